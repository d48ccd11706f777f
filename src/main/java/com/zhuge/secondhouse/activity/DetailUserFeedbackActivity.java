/*
 * Shows one broker's user feedback: the broker passed in the Intent as a single-row list, that
 * broker's feedback words as tags, and a paged feedback list fetched by gov_id. onCreate wires the
 * views and fires the first request. Pull-to-refresh resets pageStart to 0 and load-more advances
 * it, and the request's observer replaces the list when a non-empty first page arrives or appends
 * later pages. Taps on the broker row arrive through mediumPhoneClick, which either asks for a
 * virtual number and dials, or sends an SMS and a card and opens a chat.
 */
package com.zhuge.secondhouse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.adapter.SearchFilterThemeAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.MessageSmsUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import com.zhuge.secondhouse.adapter.UserFeedbackRecycleAdapter;
import com.zhuge.secondhouse.api.SecondHouseService;
import com.zhuge.secondhouse.entitys.FeedbackEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailUserFeedbackActivity extends BaseActivity implements DetailRecBrokerAdapter.MediumPhoneClickListener {
    /**
     * city, house_name, borough_id, gov_id and houseType are package-visible so the Autowired
     * injector in the same package can write them from Intent extras.
     */
    String city;
    String house_name;
    String borough_id;

    private String trade_area;

    @BindView(R2.id.refresh_user_feedback)
    SmartRefreshLayout refresh_user_feedback;
    @BindView(R2.id.tv_feedback_count)
    TextView tv_feedback_count;
    @BindView(R2.id.rv_broker)
    RecyclerView rv_broker;
    @BindView(R2.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R2.id.rv_user)
    RecyclerView rv_user;

    /**
     * Holds exactly one element, the broker from the Intent, and click positions from the adapter
     * index into it.
     */
    private List<DetailRecBrokerEntity.DataBean.DataBean1> brokerList = new ArrayList<>();
    /**
     * Accumulates pages of feedback; it is given to the adapter once and then changed in place
     * before each notifyDataSetChanged.
     */
    private List<FeedbackEntity> feedbackList = new ArrayList<>();
    private UserFeedbackRecycleAdapter feedbackAdapter;

    DetailRecBrokerEntity.DataBean.DataBean1 dataBean;
    private ChatPhoneUtil chatPhoneUtil;
    String gov_id;
    /**
     * Set while a virtual-number request is pending so repeated phone taps are ignored; the
     * listener callback clears it.
     */
    private boolean isRequesting;
    private String house_id;

    private String min_price;
    private String house_room;
    private String house_hall;
    private String borough_name;

    private String house_thumb;
    private String house_title;

    int houseType;  // 1：二手房，其他：整租
    /**
     * Zero-based page index; feedBackRequest turns it into a 1-based row offset.
     */
    private int pageStart=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A finish duration of 0 means no delay before the header or footer closes after
        // finishRefresh or finishLoadMore.
        refresh_user_feedback.setRefreshHeader(new ClassicsHeader(this).setFinishDuration(0));
        refresh_user_feedback.setRefreshFooter(new ClassicsFooter(this).setFinishDuration(0));
        refresh_user_feedback.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageStart=0;
                feedBackRequest();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageStart=pageStart+1;
                feedBackRequest();
            }
        });


        // An empty or missing city extra falls back to the app's current city, which the
        // virtual-number request and the chat card then use.
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }

        chatPhoneUtil = new ChatPhoneUtil();
        chatPhoneUtil.setHouseName(house_name);
        chatPhoneUtil.setBoroughId(borough_id);

        // dataBean is read again from the Intent here. It must be present, since getFeedback_total
        // below and fillTags call methods on it and would throw NullPointerException on null.
        dataBean = (DetailRecBrokerEntity.DataBean.DataBean1) getIntent().getSerializableExtra("dataBean");
        brokerList.add(dataBean);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rv_broker.setLayoutManager(layoutManager2);
        DetailRecBrokerAdapter brokerAdapter = new DetailRecBrokerAdapter(this, brokerList, houseType);
        brokerAdapter.setMediumPhoneClickListener(this);
        brokerAdapter.setComeFrom(5);
        rv_broker.setAdapter(brokerAdapter);

        tv_feedback_count.setText(getString(R.string.feedback_count, StringEmptyUtil.isEmptyZero(dataBean.getFeedback_total())));


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_user.addItemDecoration(
                new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                        getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f)));
        rv_user.setLayoutManager(manager);

        feedbackAdapter = new UserFeedbackRecycleAdapter(this, feedbackList);
        rv_user.setAdapter(feedbackAdapter);

        // fillTags runs after dataBean is set because it reads the broker's feedback_content; the
        // first page then loads with pageStart 0.
        fillTags();
        feedBackRequest();

    }

    /**
     * Requests one page of ten feedback items for gov_id. pageStart 0 sends "1" and pageStart 2
     * sends "21", the 1-based index of the page's first row. The observer ends any running refresh
     * or load-more before it touches the list.
     */
    private void feedBackRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", (pageStart * 10 + 1)+"");
        map.put("pageLimit", 10+"");
        map.put("gov_id", gov_id);
        RetrofitManager.getInstance().create(SecondHouseService.class)
                .feedInfoByGov(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<FeedbackEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the disposable to addSubscription so the activity can track the
                        // request.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<FeedbackEntity> feedbackEntities) {
                        // Once the activity is finishing, the result is dropped without touching
                        // any view.
                        if (isFinishing()) return;
                        if (refresh_user_feedback.isRefreshing())
                            refresh_user_feedback.finishRefresh(true);
                        if (refresh_user_feedback.isLoading())
                            refresh_user_feedback.finishLoadMore(true);

                        // A null or empty page changes nothing in the list, and pageStart stays at
                        // the value the request used.
                        if (feedbackEntities == null || feedbackEntities.isEmpty()) {
                            return;
                        }
                        // Page 0, from a refresh or the first load, replaces the list; later pages
                        // append.
                        if (pageStart==0)feedbackList.clear();
                        feedbackList.addAll(feedbackEntities);
                        feedbackAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (isFinishing()) return;
                        // Only a failed load-more rolls pageStart back; a failed refresh leaves it
                        // at 0.
                        if (refresh_user_feedback.isRefreshing())
                            refresh_user_feedback.finishRefresh(false);
                        if (refresh_user_feedback.isLoading()) {
                            refresh_user_feedback.finishLoadMore(false);
                            // The failed page is asked for again on the next load-more.
                            if (pageStart > 0) pageStart = pageStart - 1;
                        }
                    }


                });
    }

    /**
     * Shows the broker's feedback words as tags through SearchFilterThemeAdapter in a
     * MyLayoutManager, or hides the tag list when there are none so no empty area remains.
     */
    private void fillTags() {
        final List<String> feedback_content = dataBean.getFeedback_content();
        if (feedback_content == null|| feedback_content.isEmpty()) {
            rv_tags.setVisibility(View.GONE);
            return;
        }

        SearchFilterThemeAdapter adapter = new SearchFilterThemeAdapter(this, feedback_content,3);
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rv_tags.setLayoutManager(layoutManager);
        rv_tags.setAdapter(adapter);
        rv_tags.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_user_feedback;
    }


    @Override
    public void mediumPhoneClick(View view, TagItem tagItem) {
        int position = tagItem.getPosition();
        int type = tagItem.getType();

        DetailRecBrokerEntity.DataBean.DataBean1 bean = brokerList.get(position);
        if (type == DetailRecBrokerAdapter.ITEM_TAG_PHONE) {

            // Ignores a tap while an earlier virtual-number request is pending.
            if (isRequesting) return;
            isRequesting = true;
            String phone = bean.getOwner_phone();

            // Uses the owner's phone, or the service phone when the owner's phone is empty.
            final String userPhone = TextUtils.isEmpty(phone) ? bean.getService_phone() : phone;
            String broker_id = bean.getBroker_id();
            final String broker_name = bean.getOwner_name();

            VirtualPhoneUtil.Builder builder = new VirtualPhoneUtil.Builder();
            builder.with(this)
                    .setCity(city)
                    .setBrokerId(broker_id)
                    .setUserName(userPhone)
                    .setHouseId(house_id)
                    .setPageName("房源详情页")
                    .setRoleType("1")
                    .setVirtualPhoneListener(virtualPhone -> {
                        // Cleared before the empty check, so a lookup that returns no number still
                        // allows another tap.
                        isRequesting = false;
                        if (!TextUtil.isEmpty(virtualPhone)) {
                            // currentType is 6 for every houseType; only the page label differs
                            // between houseType 1 and other types.
                            int currentType = houseType == 1 ? 6 : 6;
                            String currentPage = houseType == 1 ? "二手房详情页-反馈详情页" :
                                    "整租房详情页-反馈详情页";
                            // Dials only when a non-empty virtual number came back, using the
                            // field chatPhoneUtil that onCreate set up with the house name and
                            // borough id.
                            chatPhoneUtil.phoneToBroker(DetailUserFeedbackActivity.this,
                                    trade_area,
                                    virtualPhone,
                                    userPhone,
                                    broker_name,
                                    broker_id,
                                    UserInfoUtils.getInstance().getUserName(),
                                    bean.getGov_id(),
                                    bean.getSource(),
                                    houseType,
                                    city,
                                    currentType,
                                    currentPage,
                                    true);
                        }
                    })
                    .build()
                    .getVirtualPhone();

        } else if (type == DetailRecBrokerAdapter.ITEM_TAG_CHAT) {

            //发送短信
            MessageSmsUtils sms = new MessageSmsUtils();
            sms.sendMessageSms(bean.getBroker_id(), house_id, "", 1);

            //发送消息卡片
            CardUtils cardUtils = new CardUtils(this, 1, city, bean.getBroker_id());
            cardUtils.setBasicInfo(house_id, house_title, min_price, house_thumb, trade_area, "" + house_room, "" + house_hall, trade_area, borough_name);
            cardUtils.sendCard();

            //直接进入聊天页
            ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
            chatPhoneUtil.isSendCard(true);

            // The chat title is the owner name, or the source name when the owner name is empty.
            String chatName = TextUtils.isEmpty(bean.getOwner_name()) ? bean.getSource_name() : bean.getOwner_name();

            chatPhoneUtil.chatWitchBroker(DetailUserFeedbackActivity.this,
                    bean.getBroker_id(),
                    chatName,
                    App.getApp().getCurCity().getCity_name(),
                    App.getApp().getCurCity().getCity(),
                    bean.getOwner_phone(),
                    bean.getSource_logo(),
                    bean.getSource_name(),
                    bean.getSource());

            // Records the chat event with the source page label, picked by houseType as in the
            // phone branch, plus the user and broker ids.
            Map<String, Object> chatMapType = new HashMap<>();
            chatMapType.put("from", houseType == 1 ? "二手房详情页-反馈详情页" :
                    "整租房详情页-反馈详情页");
            chatMapType.put("userPhone", UserInfoUtils.getInstance().getUserName());
            chatMapType.put("userId", UserInfoUtils.getInstance().getUserId());
            chatMapType.put("broker_id", bean.getBroker_id());
            StatisticsUtils.statisticsSensorsData(this, "C_AgentChat", chatMapType);
        }
    }

    @Override
    protected String getTitleString() {
        return "用户反馈";
    }
}
