/*
 * Shows the broker comments for one second-hand listing and acts on taps in each row. onCreate
 * reads listing and broker details from the launching Intent's extras, builds the list and
 * requests the first page. Pull-to-refresh restarts at offset 1, while load-more advances the
 * offset by pageLimit. Each response either replaces or extends dataList, which the adapter
 * renders. Row taps arrive in btnHouseDescribe with a type code that picks a web page, a broker
 * shop, a phone call or an IM chat. A call-state listener runs from onCreate until onDestroy,
 * timing calls and reporting them with the last called broker's username.
 */
package com.zhuge.secondhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.HouseDescriptionEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.detailentity.SecondChatPhoneEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.greendao.RongYunUserDao;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CallingStateListener;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.MessageSmsUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.api.SecondHouseService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：二手房房屋描述页面
 */
public class HouseDescriptionActivity extends BaseActivity implements HouseDescriptionAdapter.ItemClickListener {

    /**
     * Set from the layout by HouseDescriptionActivity_ViewBinding.
     */
    @BindView(R.id.recycler_house_description)
    RecyclerView recyclerHouseDescription;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageViewLoading;

    private HouseDescriptionAdapter houseDescriptionAdapter;
    /**
     * The adapter receives this same list object, so it is cleared and appended in place rather
     * than replaced. Tap positions index into it.
     */
    private List<HouseDescriptionEntity.DataBean.CommentsListBean> dataList = new ArrayList<>();
    private String houseId;
    private String minPrice;
    private String city;
    private String houseTitle;
    private String houseRoom;
    private String houseHall;
    private String totalArea;
    private String thumb;//房屋封面
    /**
     * Raw listing JSON from the extras. It is parsed into dataBean for chat cards, forwarded
     * unchanged in phone and chat entities, and parsed again on each hang-up for statistics.
     */
    private String json;
    private HouseSourceInfoEntity.DataBean dataBean;
    /**
     * Needed before a chat can start; the chat tap stops with a toast when it is null.
     */
    private ImHtmlEntity imHEntity;// 卡片

    private String boroughId;
    private String boroughName;
    private String tradeArea; // 区域
    private ControlBroker controlBroker;
    /**
     * When true, the list comes from the company-recommend endpoint and taps on a broker shop do
     * nothing.
     */
    private boolean mCompanyRecommend;

    /**
     * Offset of the first row requested. It starts at 1 and moves in steps of pageLimit, giving 1,
     * 11, 21 with the default of 10.
     */
    private int pageStart = 1;
    private int pageLimit = 10;

    /**
     * 最近一次拨打电话的经纪人账号
     */
    private String brokerPhone;

    /**
     * Copies every entry of bundle into the Intent extras; onCreate reads keys such as house_id,
     * city, json and company_recommend from there.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, HouseDescriptionActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no extras every field stays null, and the first request is built with null house_id
        // and city.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            boroughId = bundle.getString("borough_id");
            controlBroker = (ControlBroker) bundle.getSerializable("controlBroker");
            houseId = bundle.getString("house_id");
            city = bundle.getString("city");
            minPrice = bundle.getString("min_price");
            houseTitle = bundle.getString("house_title");
            houseRoom = bundle.getString("house_room");
            houseHall = bundle.getString("house_hall");
            totalArea = bundle.getString("total_area");
            thumb = bundle.getString("thumb");
            tradeArea = bundle.getString("tradeArea");
            json = bundle.getString("json");
            boroughName = bundle.getString("borough_name");
            // Parsed only when present, so dataBean stays null for an empty or missing json.
            if (!TextUtils.isEmpty(json)) {
                dataBean = new Gson().fromJson(json, HouseSourceInfoEntity.DataBean.class);
            }
            imHEntity = (ImHtmlEntity) bundle.getSerializable("imHEntity");
            // Read through the Intent rather than the bundle, but both see the same extras; the
            // default is false.
            mCompanyRecommend = intent.getBooleanExtra("company_recommend", false);
        }
        // Must exist before any phone tap, because that tap uses this field.
        mChatPhoneUtil = new ChatPhoneUtil();
        //初始化界面
        initView();
        // The loading image stays visible until the first response or error hides it.
        imageViewLoading.setVisibility(View.VISIBLE);
        requestHouseDecData(true);
        setCallingStateListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_description;
    }

    @Override
    protected String getTitleString() {
        return "房屋描述";
    }

    /**
     * Wires the list to dataList and sets the refresh callbacks. It must run before
     * requestHouseDecData, because the response handlers use the adapter, the refresh layout and
     * the loading view.
     */
    private void initView() {
        imageViewLoading.setImageView(this);
        //房屋描述列表
        recyclerHouseDescription.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MyItemDecoration itemDecoration = new MyItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 2);
        recyclerHouseDescription.addItemDecoration(itemDecoration);
        houseDescriptionAdapter = new HouseDescriptionAdapter(this, dataList);
        recyclerHouseDescription.setAdapter(houseDescriptionAdapter);
        houseDescriptionAdapter.setItemClickListener(this);
        // A finish duration of 0 closes the header and footer with no delay once a request
        // completes.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setFinishDuration(0));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setFinishDuration(0));
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            pageStart = 1;
            requestHouseDecData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The offset advances before the request; onError subtracts pageLimit again, so a
            // failed load-more retries from the same offset.
            pageStart = pageStart + pageLimit;
            requestHouseDecData(false);
        });
    }

    @Override
    public void btnHouseDescribe(TagItem tagItem) {

        // The position indexes dataList directly, so it must match the adapter's current rows.
        int pos = tagItem.getPosition();
        HouseDescriptionEntity.DataBean.CommentsListBean broker = dataList.get(pos);

        String payStatus = broker.pay_status;
        String brokerId = broker.broker_id;
        String companyName = broker.company_name;
        String brokerUserName = broker.broker_username;
        String letter = broker.project_letter;
        String name = !TextUtils.isEmpty(broker.real_name) ? broker.real_name : broker.company_name;

        // Codes 10, 11 and 9 open web_view with jump_type company, company_register and agent.
        // Code 4 opens the broker shop, 3 opens source_url, 2 places a call and 1 starts a chat.
        // Any other code does nothing.
        switch (tagItem.getType()) {
            case 10://公司信息
                // Without a server URL from controlBroker nothing opens, including the
                // fall-through into case 11.
                if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                    return;
                }
                String picUrl = broker.business_pic_url;
                if (!TextUtils.isEmpty(picUrl)) {
                    String serverUrl = controlBroker.getUrl();
                    // Values are appended without encoding, so a null field appears as the text
                    // null in the query.
                    String url = serverUrl + "?broker_id=" + broker.broker_id +
                            "&city=" + city +
                            "&broker_tel=" + broker.broker_phone +
                            "&source_id=" + broker.source_url +
                            "&gov_id=" + broker.gov_id +
                            "&house_type=" + broker.house_desc + "&ish5=false&house_id=" +
                            houseId + "&jump_type=company";
                    ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
                }
                //继续执行公司注册信息跳转
            case 11://公司注册信息
                // Case 10 has no break and also reaches this point. With business_pic_url set it
                // opens the company page and then this registration page; without it, only this
                // page opens.
                if (controlBroker != null && !TextUtils.isEmpty(controlBroker.getUrl())) {
                    String serverUrl = controlBroker.getUrl();
                    String url = serverUrl + "?broker_id=" + broker.broker_id +
                            "&city=" + city +
                            "&broker_tel=" + broker.broker_phone +
                            "&source_id=" + broker.source_url +
                            "&gov_id=" + broker.gov_id +
                            "&house_type=" + broker.house_desc + "&ish5=false&house_id=" +
                            houseId + "&jump_type=company_register";
                    ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
                }
                break;
            case 9://经纪人信息
                if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                    return;
                }
                String serverUrl = controlBroker.getUrl();
                // Same query as cases 10 and 11, but with jump_type=agent.
                String url = serverUrl + "?broker_id=" + broker.broker_id +
                        "&city=" + city +
                        "&broker_tel=" + broker.broker_phone +
                        "&source_id=" + broker.source_url +
                        "&gov_id=" + broker.gov_id +
                        "&house_type=" + broker.house_desc + "&ish5=false&house_id=" +
                        houseId + "&jump_type=agent";
                ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
                break;
            case 4://经纪人主页
                //公司推荐列表不跳转
                if (mCompanyRecommend) {
                    return;
                }
                // Only a pay_status of "1" opens the shop; any other value, including null, shows
                // a toast.
                if (!"1".equals(payStatus)) {
                    showToast("该经纪人暂未开通云门店");
                    return;
                }
                // A missing id or the literal string "null" counts as absent.
                if (TextUtils.isEmpty(brokerId) ||
                        "null".equals(brokerId)) {
                    showToast("获取该经纪人信息失败");
                } else {
                    //跳转经纪人主页
                    RongYunUserDao rongYunUserDao = App.getApp().getDaoSession().getRongYunUserDao();
                    // The IM user id is the broker id with "J_" in front, so "123" becomes
                    // "J_123". A stored user supplies the shop's city; otherwise the listing city
                    // is used.
                    String rongYunUserId = "J_" + brokerId;
                    RongYunUser rongYunUser = rongYunUserDao.queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq(rongYunUserId)).unique();
                    if (rongYunUser != null) {
                        AppUtils.jumpToBrokerShop(brokerId, letter, rongYunUser.getCity());
                    } else {
                        AppUtils.jumpToBrokerShop(brokerId, letter, city);
                    }
                }
                break;
            case 3://公司主页
                String sourceUrl = broker.source_url;
                if (TextUtils.isEmpty(sourceUrl)) {
                    showToast("暂无来源");
                    return;
                }
                String rightUrl = sourceUrl.startsWith("http") ? sourceUrl : "http://" + sourceUrl;
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", rightUrl)
                        .withString("share_title", broker.company_name)
                        .navigation();
                break;
            case 2://电话
                // Remembered so the hang-up handler can attach broker_username to the
                // call-duration event.
                brokerPhone = brokerUserName;
                SecondChatPhoneEntity entity = new SecondChatPhoneEntity();
                entity.setBoroughId(boroughId);
                entity.setCity(city);
                entity.setHouseId(houseId);
                entity.setDescribeBean(broker);
                entity.setHouseSourceInfoJson(json);
                entity.setFromType(4);
                // Reads a nested bundle stored under the key "bundle" in the extras; this is null
                // when the launcher added none.
                mChatPhoneUtil.virtualSecondPhone(this, entity, 4, getIntent().getBundleExtra("bundle"));
                // Records the tap through addClicktel with "1" as the second argument, whereas
                // chat passes "2".
                CardUtils.addClicktel(new ClickTelEntity(broker.broker_id, "1", "1", houseId));
                break;
            case 1://聊天
                // Guests are sent to the login screen, and nothing else happens for this tap.
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").navigation();
                    return;
                }
                if (imHEntity == null) {
                    ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                    return;
                }
                // The statistics below are sent only after chat runs, never on the early returns
                // above.
                chat(broker);

                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("from", "二手房房屋描述页");
                stringObjectMap.put("userPhone", UserInfoUtils.getInstance().getUserName());
                stringObjectMap.put("userId", UserInfoUtils.getInstance().getUserId());
                stringObjectMap.put("broker_id", broker.broker_id);
                StatisticsUtils.statisticsSensorsData(this, "C_AgentChat", stringObjectMap);
                break;
        }
    }

    /**
     * 请求房屋评论列表
     */
    public void requestHouseDecData(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("house_id", houseId);
        map.put("city", city);
        map.put("page_start", "" + pageStart);
        map.put("page_limit", "" + pageLimit);
        Observable<String> observable;
        // Recommend mode uses a separate endpoint and sends neither house_type nor token.
        if (mCompanyRecommend) {
            observable = RetrofitManager.getInstance().create(SecondHouseService.class).getCompanyRecommendBrokerCommentList(map);
        } else {
            map.put("house_type", "1");
            map.put("token", UserInfoUtils.getInstance().getUserToken());
            observable = RetrofitManager.getInstance().create(SecondHouseService.class).getHouseDescriptionStr(map);
        }

        observable.compose(TransformUtils.strSchedulers())
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Skips view updates once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            // Undoes the offset that the load-more listener advanced.
                            pageStart = pageStart - pageLimit;
                        }
                        imageViewLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with BaseActivity through addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String str) {
                        if (isFinishing()) {
                            return;
                        }
                        // The spinners stop and the loading view hides before parsing, so a parse
                        // failure still ends the loading state.
                        if (isRefresh) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        imageViewLoading.setVisibility(View.GONE);
                        try {
                            Gson gson = new Gson();
                            HouseDescriptionEntity unifyEntity = gson.fromJson(str, HouseDescriptionEntity.class);
                            // Only code 200 with error 0 is applied; any other response leaves the
                            // list unchanged.
                            if (unifyEntity != null && unifyEntity.code == 200 && unifyEntity.error == 0) {
                                // An empty page returns early. On a refresh the old rows therefore
                                // remain, and on a load-more the advanced offset is not rolled
                                // back.
                                if (unifyEntity.data.comments_list == null ||
                                        unifyEntity.data.comments_list.isEmpty()) {
                                    return;
                                }
                                if (isRefresh) {
                                    dataList.clear();
                                }
                                dataList.addAll(unifyEntity.data.comments_list);
                                houseDescriptionAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 经纪人聊天
     */
    private void chat(Serializable serializable) {
        // The cast expects a CommentsListBean; anything else throws ClassCastException.
        HouseDescriptionEntity.DataBean.CommentsListBean broker = (HouseDescriptionEntity.DataBean.CommentsListBean) serializable;
        //聊天
        //点击IM，请求clicktel接口
        CardUtils.addClicktel(new ClickTelEntity(broker.broker_id, "2", "1", houseId));
        //发送卡片
        ChatPhoneUtil mChatPhoneUtil = new ChatPhoneUtil();
        if (!"6".equals(broker.source_type)) {
            new MessageSmsUtils().sendMessageSms(broker.broker_id, houseId, "", 1);
        }
        CardUtils cardUtils = new CardUtils(1, city, broker.broker_id, broker.project_letter, broker.broker_phone);
        // dataBean is null when no json extra was given, and it is passed along unchanged.
        cardUtils.setSecondBasicInfo(dataBean, houseId);
        cardUtils.setImHtmlData(imHEntity);
        cardUtils.sendSecondCard();
        mChatPhoneUtil.isSendCard(true);

        SecondChatPhoneEntity entity = new SecondChatPhoneEntity();
        entity.setCity(city);
        entity.setFromType(4);
        entity.setHouseSourceInfoJson(json);
        entity.setDescribeBean(broker);
        entity.setHouseId(houseId);
        entity.setBoroughId(boroughId);
        // The city name comes from App's current city, not from the listing city used elsewhere in
        // this method.
        mChatPhoneUtil.chatWitchSecondBroker(entity, 4, App.getApp().getCurCity().getCity_name());
    }

    /**
     * Non-null only between setCallingStateListener and stopCallingStateListener.
     */
    private CallingStateListener mCallingStateListener = null;
    private ChatPhoneUtil mChatPhoneUtil;

    /**
     * Calling it again does nothing, because the field is cleared once the listener stops.
     */
    public void stopCallingStateListener() {
        if (mCallingStateListener != null) {
            mCallingStateListener.stopListener();
            mCallingStateListener = null;
        }
    }

    private void setCallingStateListener() {
        mCallingStateListener = new CallingStateListener(this);
        // OFFHOOK starts the duration_tel timer. IDLE ends it with listing details, or clears all
        // Sensors timers when there are none. Other states are ignored.
        mCallingStateListener.setOnCallStateChangedListener((state, phoneNumber) -> {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: //挂断
                    HashMap<String, Object> map = getStringObjectHashMap();
                    // Without listing JSON there is nothing to report, so pending timers are
                    // cleared instead of ending duration_tel.
                    if (map == null || map.isEmpty()) {
                        if (SensorsDataAPI.sharedInstance() != null) {
                            SensorsDataAPI.sharedInstance().clearTrackTimer();
                        }
                        return;
                    }
                    // brokerPhone is still null if a call happens without an earlier phone tap on
                    // this page.
                    map.put("broker_username", brokerPhone);
                    StatisticsUtils.trackTimerEnd("duration_tel", map);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://拨打出去
                    StatisticsUtils.trackTimerStart("duration_tel");
                    break;
            }
        });
        mCallingStateListener.startListener();
    }


    /**
     * Parses json again on each call and copies the area, listing and borough fields for the
     * statistics event. It returns null when json is empty and an empty map when parsing yields
     * null.
     */
    private HashMap<String, Object> getStringObjectHashMap() {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        HouseSourceInfoEntity.DataBean sourceInfoEntity = gson.fromJson(json, HouseSourceInfoEntity.DataBean.class);
        if (sourceInfoEntity != null) {
            String cityareaName2 = sourceInfoEntity.getCityarea2_name();
            String cityareaId2 = sourceInfoEntity.getCityarea2_id();
            String cityareaName = sourceInfoEntity.getCityarea_name();
            String cityareaId = sourceInfoEntity.getCityarea_id();
            // These locals shadow the houseId and boroughId fields, so the values come from the
            // JSON rather than the extras.
            String houseId = sourceInfoEntity.getId();
            String houseName = sourceInfoEntity.getHouse_title();
            String boroughId = sourceInfoEntity.getBorough_id();
            String boroughName = sourceInfoEntity.getBorough_name();
            map.put("cityarea2_name", cityareaName2);
            map.put("cityarea2_id", cityareaId2);
            map.put("cityarea_name", cityareaName);
            map.put("cityarea_id", cityareaId);
            map.put("house_id", houseId);
            map.put("house_name", houseName);
            // house_type is fixed at "1", the same value the non-recommend list request sends.
            map.put("house_type", "1");
            map.put("borough_id", boroughId);
            map.put("borough_name", boroughName);
        }
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops call monitoring so the listener does not outlive the activity.
        stopCallingStateListener();
    }
}
