/*
 * Shows one broker's profile header above a paged list of that broker's house entries, and lets
 * the user call or chat with the broker. onCreate reads the broker's details from Intent extras
 * and sets up a non-scrolling RecyclerView inside a pull-to-refresh layout. It then either loads
 * the list directly or, when no city was passed, first asks the server for the broker's city.
 * loadData picks the page and brokerRequest fetches it; addOriginList appends each response to
 * originList, and formatData rebuilds the flat row list dataList from every page loaded so far.
 * dataList is the same list object the adapter draws from, and updateEmptyView switches between
 * the list and the empty view after each request ends.
 */
package com.valmeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.GlideApp;
import com.zhuge.common.adapter.BrokerAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.BrokerChatPhone;
import com.zhuge.common.entity.BrokerCityEntity;
import com.zhuge.common.model.BrokerHouseListItem;
import com.zhuge.common.model.BrokerHouseListModule;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.valmeza.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BrokerActivity extends BaseActivity implements BrokerAdapter.ClickListener {
    /**
     * Zero-based page index sent with each list request. A refresh resets it to 0, a load-more
     * adds 1, and a failed load-more takes that 1 back.
     */
    int page = 0;
    /**
     * Page size sent as the "num" parameter, kept as a string because the request parameters are a
     * string map.
     */
    String num = "10";
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageViewLoading;
    @BindView(R.id.tv_ask_broker)
    TextView tvAskBroker;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_empty)
    View llEmpty;
    @BindView(R.id.broker_header)
    CircleImageView brokerHeader;
    @BindView(R.id.recycleview)
    MyRecyclerView recycleview;
    private BrokerAdapter adapter;
    @BindView(R.id.refresh_broker)
    SmartRefreshLayout refreshBroker;
    private String city;
    private String cityName;
    String brokerHeaderPicAll;
    String brokerIdAll;
    String brokerSourceName;
    String brokerRealNameAll;
    String brokerUserNameAll;
    String sourceConsult;
    /**
     * Set while a virtual phone number is being fetched, so repeated taps on the phone button
     * start no second request. It is cleared only in the number listener.
     */
    boolean isRequesting;

    /**
     * Starts whatever Intent the caller built, so the caller must supply the extras that onCreate
     * reads.
     */
    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Packs the broker details into the extras that onCreate reads. No "cityName" extra is put
     * here, so cityName stays null when the screen is opened this way.
     */
    public static void startActivity(Activity activity, String brokerUserName, String brokerRealName, String brokerId, String brokerHeaderPic, String brokerSourceName, String city) {
        Intent intent = new Intent(activity, BrokerActivity.class);
        intent.putExtra("broker_username", brokerUserName);
        intent.putExtra("broker_realname", brokerRealName);
        intent.putExtra("broker_id", brokerId);
        intent.putExtra("broker_header_pic", brokerHeaderPic);
        intent.putExtra("broker_source_name", brokerSourceName);
        intent.putExtra("city", city);
        activity.startActivity(intent);
    }

    /**
     * Raw entries of every page loaded since the last refresh. formatData rebuilds the whole
     * display from all of them each time.
     */
    private List<BrokerHouseListModule.DataBean> originList = new ArrayList<>();
    /**
     * Flat rows the adapter draws: type 2 is an owner header, type 1 a date and type 0 a house.
     * The adapter is given this object, so it is only cleared and refilled, never replaced.
     */
    private List<BrokerHouseListItem> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            brokerUserNameAll = intent.getStringExtra("broker_username");
            brokerRealNameAll = intent.getStringExtra("broker_realname");
            brokerIdAll = intent.getStringExtra("broker_id");
            brokerHeaderPicAll = intent.getStringExtra("broker_header_pic");
            brokerSourceName = intent.getStringExtra("broker_source_name");
            city = intent.getStringExtra("city");
            cityName = intent.getStringExtra("cityName");
        }
        // The loading image stays visible until the first request ends; every response and error
        // path hides it.
        imageViewLoading.setVisibility(View.VISIBLE);
        imageViewLoading.setImageView(this);
        // Vertical scrolling is turned off on the layout manager, so the list does not scroll by
        // itself inside the refresh layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleview.setLayoutManager(linearLayoutManager);
        adapter = new BrokerAdapter(this, dataList);
        adapter.setClickListener(this);
        recycleview.setAdapter(adapter);
        // A finish duration of 0 makes the header and footer close at once when a refresh or load
        // ends.
        refreshBroker.setRefreshHeader(new ClassicsHeader(this).setFinishDuration(0));
        refreshBroker.setRefreshFooter(new ClassicsFooter(this).setFinishDuration(0));
        refreshBroker.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataOption(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                dataOption(2);
            }
        });
        // The list request needs a city. Without one, the broker's city is looked up first and
        // that response starts loadData; otherwise the first page is requested right away.
        if (TextUtils.isEmpty(city)) {
            brokerCityRequest();
        } else {
            loadData(true);
        }
        // The header is filled from the extras at once; a later city lookup may replace the name
        // and the picture.
        fillHeader(brokerUserNameAll, brokerRealNameAll, brokerIdAll, brokerHeaderPicAll, brokerSourceName);
    }

    private void brokerCityRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("broker_id", brokerIdAll);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getSelectBrokerCity(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Callbacks can arrive after the screen has started closing, and views are left
                // alone then.
                if (isFinishing()) {
                    return;
                }
                imageViewLoading.setVisibility(View.GONE);
                updateEmptyView();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                // Records whether loadData was started. If it was, brokerRequest hides the loading
                // image and updates the empty view. If not (a failed code, no data, or a parse
                // error before that point), this callback must do both.
                boolean listRequested = false;
                try {
                    BrokerCityEntity brokerCityEntity = new Gson().fromJson(response, BrokerCityEntity.class);
                    if (brokerCityEntity != null && brokerCityEntity.getCode() == 200) {
                        BrokerCityEntity.DataBean data = brokerCityEntity.getData();
                        if (data != null) {
                            city = data.getCity();
                            listRequested = true;
                            loadData(true);
                            brokerUserNameAll = data.getUsername();
                            brokerSourceName = data.getSource_name();
                            if (TextUtils.isEmpty(brokerSourceName)) {
                                brokerSourceName = "";
                            } else {
                                // The source name is stored wrapped in brackets, so "Acme" becomes
                                // "【Acme】". The chat button later passes on this bracketed value.
                                brokerSourceName = "【" + brokerSourceName + "】";
                            }
                            // The real name still comes from the extras; only the source name is
                            // taken from the response.
                            tvName.setText(brokerSourceName + (TextUtils.isEmpty(brokerRealNameAll) ? "" : brokerRealNameAll));

                            // When the picture string is empty or ends with "null", the source
                            // logo is used instead.
                            if (TextUtils.isEmpty(brokerHeaderPicAll) || brokerHeaderPicAll.endsWith("null")) {
                                // The field itself is replaced, so the chat button later passes
                                // the logo as the broker picture.
                                brokerHeaderPicAll = data.getSource_logo();
                                GlideApp.with(BrokerActivity.this).load(brokerHeaderPicAll).placeholder(R.mipmap.icon_header).error(R.mipmap.icon_header).into(brokerHeader);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!listRequested) {
                    imageViewLoading.setVisibility(View.GONE);
                    updateEmptyView();
                }
            }
        });
    }

    @OnClick({R.id.tv_phone, R.id.iv_back_left, R.id.tv_ask_broker})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // Skips the tap while an earlier number request has not yet answered.
                if (!isRequesting) {
                    isRequesting = true;
                    new VirtualPhoneUtil.Builder()
                            .with(this)
                            .setCity(city)
                            .setBrokerId(brokerIdAll)
                            .setUserName(brokerUserNameAll)
                            .setPageName("房源详情页")
                            .setVirtualPhoneListener(number -> {
                                isRequesting = false;
                                // A call is placed only when the service returned a non-empty
                                // number.
                                if (!TextUtil.isEmpty(number)) {
                                    new ChatPhoneUtil().phoneToBroker(BrokerActivity.this,
                                            "-1",
                                            number,
                                            brokerUserNameAll,
                                            brokerRealNameAll,
                                            brokerIdAll,
                                            UserInfoUtils.getInstance().getUserName(),
                                            "-1",
                                            "-1",
                                            1,
                                            city,
                                            0,
                                            "经纪人推荐详情",
                                            true );
                                }
                            })
                            .build().getVirtualPhone();

                }

                break;
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_ask_broker:
                // Opens the chat with the broker, then logs a "C_AgentChat" analytics event
                // carrying the user's phone, the user id and the broker id.
                new ChatPhoneUtil().chatWitchBroker(BrokerActivity.this, brokerIdAll, brokerRealNameAll, cityName, city, brokerUserNameAll, brokerHeaderPicAll, brokerSourceName, null);
                Map<String, Object> map = new HashMap<>();
                map.put("from", "经纪人推荐详情页");
                map.put("userPhone", UserInfoUtils.getInstance().getUserName());
                map.put("userId", UserInfoUtils.getInstance().getUserId());
                map.put("broker_id", brokerIdAll);
                StatisticsUtils.statisticsSensorsData(BrokerActivity.this, "C_AgentChat", map);
                break;
            default:
                break;
        }
    }

    /**
     * A refresh sets page to 0; otherwise the next page is taken, so after two load-mores page is
     * 2. brokerRequest reads page when it builds the request.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        } else {
            page += 1;
        }
        brokerRequest();
    }

    private void brokerRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("num", num);
        // broker_id and city come from the fields, so city must already be set, either from the
        // extras or by the city lookup.
        params.put("broker_id", brokerIdAll);
        params.put("city", city);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getBROKERHOUSELIST(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d(TAG, "onErrorResponse");
                if (isFinishing()) {
                    return;
                }
                imageViewLoading.setVisibility(View.GONE);
                // Only the gesture that is running is closed, and it is closed with a failure
                // result.
                if (refreshBroker.isRefreshing()) {
                    refreshBroker.finishRefresh(false);
                }
                if (refreshBroker.isLoading()) {
                    // The load-more had already moved page forward. Stepping it back makes the
                    // next load-more ask for the same page again: if page 2 fails, page becomes 1
                    // and the next attempt asks for 2.
                    page -= 1;
                    refreshBroker.finishLoadMore(false);
                }
                updateEmptyView();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                imageViewLoading.setVisibility(View.GONE);
                // Indicators are closed before parsing, so they end even when the body cannot be
                // parsed.
                if (refreshBroker.isRefreshing()) {
                    refreshBroker.finishRefresh(true);
                }
                if (refreshBroker.isLoading()) {
                    refreshBroker.finishLoadMore(true);
                }
                try {
                    BrokerHouseListModule brokerHouseListModule = new Gson().fromJson(response, BrokerHouseListModule.class);
                    if (brokerHouseListModule != null && brokerHouseListModule.getCode() == 200) {
                        // A page of 0 means this response answers a refresh, so earlier entries
                        // are dropped before the new ones are added. A non-200 code leaves both
                        // lists as they were.
                        addOriginList(page == 0, brokerHouseListModule.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after a parse error too, so the empty view matches the adapter after
                    // every response.
                    updateEmptyView();
                }

            }
        });
    }

    /**
     * The parameter has the same name as the field, and this.originList is the accumulated list. A
     * null or empty page adds nothing, but the display is still rebuilt.
     */
    private void addOriginList(boolean isRefresh, List<BrokerHouseListModule.DataBean> originList) {
        if (isRefresh) {
            this.originList.clear();
        }
        if (originList != null && !originList.isEmpty()) {
            this.originList.addAll(originList);
        }
        formatData(isRefresh, this.originList);
    }

    private void formatData(boolean isRefresh, List<BrokerHouseListModule.DataBean> originList) {
        // Cleared before the empty check, so with no entries dataList stays empty.
        dataList.clear();
        if (originList == null || originList.isEmpty()) {
            return;
        }
        if (originList.get(0) != null) {
            // The source id is taken from the first entry only.
            sourceConsult = originList.get(0).getBroker_source_id();
        }
        int dataSize = originList.size();
        // When isOnce is true, the last header added was for another user's entries; when false,
        // it was for the current user's. A header row is added whenever an entry's side differs
        // from that, so consecutive entries on the same side share one header. For example, owners
        // [me, me, A, B, me] get headers before entries 1, 3 and 5.
        boolean isOnce = false;
        String useId = UserInfoUtils.getInstance().getUserId();
        for (int i = 0; i < dataSize; i++) {
            BrokerHouseListModule.DataBean dataBean = originList.get(i);
            if (dataBean != null) {
                BrokerHouseListItem header = new BrokerHouseListItem();
                String userId = dataBean.getUser_id();
                if (useId.equals(userId)) {
                    // On an empty list the flag is forced so that the first entry always gets a
                    // header, whichever side it is on.
                    if (dataList.isEmpty()) {
                        isOnce = true;
                    }
                    if (isOnce) {
                        header.setUser_id(userId);
                        header.setType(2);
                        dataList.add(header);
                        isOnce = false;
                    }
                } else {
                    if (dataList.isEmpty()) {
                        isOnce = false;
                    }
                    if (!isOnce) {
                        header.setUser_id(userId);
                        header.setType(2);
                        dataList.add(header);
                        isOnce = true;
                    }
                }

                BrokerHouseListItem date = new BrokerHouseListItem();
                date.setDate(dataBean.getCreated_at());
                date.setType(1);
                dataList.add(date);
                List<Hourse> houseBeanList = dataBean.getHouse_list();
                if (houseBeanList != null && !houseBeanList.isEmpty()) {
                    int houseBeanSize = houseBeanList.size();
                    for (int j = 0; j < houseBeanSize; j++) {
                        Hourse houseBean = houseBeanList.get(j);
                        // Each house is given its entry's broker fields, so a house row carries
                        // its broker details without looking back at the entry.
                        houseBean.setBroker_id(dataBean.getBroker_id());
                        houseBean.setBroker_realname(dataBean.getBroker_realname());
                        houseBean.setBroker_username(dataBean.getBroker_username());
                        houseBean.setBroker_source_name(dataBean.getBroker_source_name());
                        houseBean.setBroker_header_pic(dataBean.getBroker_header_pic());
                        BrokerHouseListItem house = new BrokerHouseListItem();
                        house.setType(0);
                        house.setHourse(houseBean);
                        dataList.add(house);
                    }
                } else {
                    // Removes the date and header rows for an entry that has no houses. The owner
                    // toggle is put back when its header is removed.
                    dataList.remove(date);
                    // Example with owners [A with houses, me without, me with]: my first header
                    // sets isOnce to false and is then removed, which puts the flag back to true,
                    // so my next entry still gets its header.
                    if (dataList.remove(header)) {
                        isOnce = !isOnce;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void fillHeader(String brokerUserName, String brokerRealName, String brokerId, String brokerHeaderPic, String brokerSourceName) {
        // Both the placeholder and the error image show the default header icon, while loading and
        // when the picture fails.
        GlideApp.with(BrokerActivity.this).load(brokerHeaderPic).placeholder(R.mipmap.icon_header).error(R.mipmap.icon_header).into(brokerHeader);
        String brokerType = "";
        // The source name is bracketed here for display only; the field keeps the value passed in.
        if (!TextUtils.isEmpty(brokerSourceName)) {
            brokerType = "【" + brokerSourceName + "】";
        }
        tvName.setText(brokerType + (TextUtils.isEmpty(brokerRealName) ? "" : brokerRealName));
    }

    /**
     * 1 refreshes and 2 loads the next page; any other value does nothing.
     */
    private void dataOption(int dataOperation) {
        switch (dataOperation) {
            case 1:
                loadData(true);
                break;
            case 2:
                loadData(false);
                break;
        }
    }

    private void updateEmptyView() {
        // The choice follows the adapter's count. When the list is empty the refresh layout is
        // disabled, so pull gestures are off while the empty view shows.
        if (adapter.getItemCount() > 0) {
            refreshBroker.setEnabled(true);
            llEmpty.setVisibility(View.GONE);
        } else {
            refreshBroker.setEnabled(false);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void itemClick(BrokerChatPhone brokerChatPhone) {
        // The position indexes dataList directly, so it must point at a house row; other row types
        // carry no house.
        int position = brokerChatPhone.getPosition();
        BrokerHouseListItem houseListItem = dataList.get(position);
        Hourse houseBean = houseListItem.getHourse();
        // City and house type 1 are set on the shared house object before routing, and the detail
        // route takes its city from that object.
        houseBean.setCity(city);
        houseBean.setHousetype(1);
        houseItemClick(houseBean);
    }

    public void houseItemClick(Hourse houseBean) {
        ARouter.getInstance().build("/second/secondhoustdetai")
                .withString("houseId", houseBean.getId())
                .withString("city", houseBean.getCity())
                .navigation();
        ReadHistory bean = new ReadHistory();
        bean.setCity(houseBean.getCity());
        bean.setHouseid(houseBean.getId());
        // The history row id is the bean's hash code, and insertOrReplace overwrites any stored
        // row with that id instead of adding another.
        bean.setId((long) bean.hashCode());
        App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(bean);
        adapter.notifyDataSetChanged();
    }

}
