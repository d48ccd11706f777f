/*
 * Shows a paged, pull-to-refresh list of broker-recommended houses for one city, ten items per
 * page. onCreate sets up the refresh layout, adapter and back button, then calls loadData(true).
 * Refresh and load-more gestures go through dataOption to loadData, which sets page and calls
 * brokerRecommenRequest. The response callback replaces or extends dataList, which the adapter
 * shares by reference. It also registers each broker in the local user table and the IM user
 * cache, and updateEmptyView then shows or hides the empty view by the adapter's item count. Item
 * clicks open the broker's page or the house detail, and leaving saves the exit time in
 * preferences.
 */
package com.valmeza.home.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.BrokerChatPhone;
import com.zhuge.common.model.HomeBrokerRecommend;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;
import com.valmeza.activity.BrokerActivity;
import com.valmeza.adapter.BrokerRecommendHouseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeBrokerRecommendHouseListActivity extends BaseActivity implements BrokerRecommendHouseAdapter.ItemClickListener {

    @BindView(R.id.imageview_loading)
    ImageViewLoading imageViewLoading;
    @BindView(R.id.refresh_broker_recommend)
    SmartRefreshLayout refreshBrokerRecommend;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_empty)
    View llEmpty;
    private BrokerRecommendHouseAdapter adapter;

    /**
     * The same list instance is given to the adapter and is only changed in place (clear/addAll),
     * so notifyDataSetChanged is enough to show new rows.
     */
    private List<HomeBrokerRecommend.DataBean> dataList = new ArrayList<>();
    /**
     * One-based page number sent with each request; loadData sets it to 1 or increments it before
     * the request goes out.
     */
    int page = 1;
    /**
     * Page size sent as the "num" request parameter.
     */
    String num = "10";

    /**
     * City code used in the query: the "city" intent extra, or the app's current city when that
     * extra is missing or empty.
     */
    private String city;
    private CardUtils card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator stays visible until the first response or error hides it.
        imageViewLoading.setVisibility(View.VISIBLE);

        // A zero finish duration makes the header and footer close as soon as the request
        // finishes.
        refreshBrokerRecommend.setRefreshHeader(new ClassicsHeader(this).setFinishDuration(0));
        refreshBrokerRecommend.setRefreshFooter(new ClassicsFooter(this).setFinishDuration(0));
        refreshBrokerRecommend.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataOption(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                dataOption(2);
            }
        });
        if (getIntent() != null) {
            city = getIntent().getStringExtra("city");
        }
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeBrokerRecommendHouseListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        adapter = new BrokerRecommendHouseAdapter(HomeBrokerRecommendHouseListActivity.this, dataList, 1);
        adapter.setItemClickListener(this);
        adapter.setFromBrokerRec(true);
        recycleview.setAdapter(adapter);
        imageViewLoading.setImageView(HomeBrokerRecommendHouseListActivity.this);

        // Saves the exit time as epoch milliseconds under the same preference key the back key
        // uses, then closes the screen.
        leftImg.setOnClickListener((v) -> {
            SpUtils.putPreferenceStringValue(HomeBrokerRecommendHouseListActivity.this, "BROKER_RECOMMEND", "BROKER_RECOMMEND_KEY", "" + System.currentTimeMillis());
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The initial load resets page to 1 and sends the first request.
        loadData(true);
    }

    /**
     * Posts page, num and city to the broker-recommend endpoint. Both callbacks return early once
     * the activity is finishing, so a closing screen's views are not touched.
     */
    private void brokerRecommenRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("num", num);
        map.put("city", city);

        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getBROKERRECOMMEND(), map,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        imageViewLoading.setVisibility(View.GONE);
                        // Only the gesture that is actually running is closed, with a failure
                        // flag.
                        if (refreshBrokerRecommend.isRefreshing()) {
                            refreshBrokerRecommend.finishRefresh(false);
                        }
                        if (refreshBrokerRecommend.isLoading()) {
                            refreshBrokerRecommend.finishLoadMore(false);
                            // Rolls back the increment made by loadData(false), so the next
                            // load-more asks for the same page again. For example, if page 3
                            // fails, page goes back to 2 and the next load-more requests 3.
                            page--;
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        imageViewLoading.setVisibility(View.GONE);
                        if (refreshBrokerRecommend.isRefreshing()) {
                            refreshBrokerRecommend.finishRefresh(true);
                        }
                        if (refreshBrokerRecommend.isLoading()) {
                            refreshBrokerRecommend.finishLoadMore(true);
                        }

                        try {
                            // Any parse or processing exception is caught below, and the finally
                            // block still updates the empty view.
                            HomeBrokerRecommend homeBrokerRecommend = new Gson().fromJson(response, HomeBrokerRecommend.class);
                            if (homeBrokerRecommend != null) {
                                // A non-200 code leaves the list unchanged without a message; only
                                // a null parse result shows the network toast.
                                if (homeBrokerRecommend.getCode() == 200) {
                                    List<HomeBrokerRecommend.DataBean> data = homeBrokerRecommend.getData();
                                    // Null or empty data leaves dataList as it was, so a refresh
                                    // that returns nothing keeps the old rows.
                                    if (data != null && !data.isEmpty()) {
                                        // Page 1 means a refresh, so the old rows are replaced;
                                        // any later page is appended.
                                        if (page == 1) {
                                            dataList.clear();
                                        }
                                        dataList.addAll(data);
                                        int size = data.size();

                                        // Each broker is stored in the local user table and, when
                                        // the IM client is connected, in its user-info cache. A
                                        // failure for one broker is logged and the loop goes on
                                        // with the next.
                                        for (int i = 0; i < size; i++) {
                                            //融云插入经纪人
                                            HomeBrokerRecommend.DataBean dataBean = data.get(i);
                                            try {
                                                RongYunUser rongYunUser = RongYunUser.addToRongYunUser(
                                                        dataBean.getBroker_username(),
                                                        dataBean.getBroker_realname(),
                                                        dataBean.getBroker_source_name(),
                                                        dataBean.getSource(),
                                                        dataBean.getBroker_id(),
                                                        dataBean.getBroker_header_pic(),
                                                        App.getApp().getCurCity().getCity(),
                                                        App.getApp().getCurCity().getCity_name());
                                                App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);
                                                if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(rongYunUser.getRongYunUserId(), rongYunUser.getName(), Uri.parse(rongYunUser.getPortraitUri())));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                LogUtils.d(TAG, "融云经纪人列表用户表插入失败");
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                showToast(R.string.net_bad);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            updateEmptyView();
                        }
                    }
                });
    }

    /**
     * With no items, pull-to-refresh is disabled and the empty view is shown; with any items, the
     * opposite.
     */
    private void updateEmptyView() {
        if (adapter.getItemCount() > 0) {
            refreshBrokerRecommend.setEnabled(true);
            llEmpty.setVisibility(View.GONE);
        } else {
            refreshBrokerRecommend.setEnabled(false);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 1 refreshes and 2 loads the next page; any other value does nothing.
     */
    private void dataOption(int i) {
        switch (i) {
            case 1:
                loadData(true);
                break;
            case 2:
                loadData(false);
                break;
        }
    }

    /**
     * True resets to page 1 and false advances by one. Either way a request is sent at once.
     */
    public void loadData(boolean mIsRefresh) {
        if (mIsRefresh) {
            page = 1;
        } else {
            page++;
        }

        brokerRecommenRequest();
    }

    @Override
    public void btnItemClickListener(BrokerChatPhone brokerChatPhone) {
        int position = brokerChatPhone.getPosition();
        int type = brokerChatPhone.getType();

        // position indexes dataList directly, so it must be within the current list size.
        HomeBrokerRecommend.DataBean item = dataList.get(position);
        String targetId = item.getBroker_username();
        String headUrl = item.getBroker_header_pic();
        String sourceName = item.getBroker_source_name();
        String accId = item.getBroker_id();
        String name = item.getBroker_realname();

        // Types other than LL_AGENCY and LL_HOUSE are ignored.
        switch (type) {
            case BrokerRecommendHouseAdapter.LL_AGENCY://进入经纪人详情
                // Passes the app's current city, not the city field used for the query.
                BrokerActivity.startActivity(HomeBrokerRecommendHouseListActivity.this, targetId, name, accId, headUrl, sourceName, App.getApp().getCurCity().getCity());
                break;
            case BrokerRecommendHouseAdapter.LL_HOUSE://点击房源详情
                // Routes to the house detail with the item's house id and the app's current city
                // as extras.
                ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", item.getHouse_id()).withString("city", App.getApp().getCurCity().getCity()).navigation();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key stores the exit time and finishes. Returning true consumes the
        // event.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Base key handling runs first, then the exit time is saved the same way as the back
        // button does.
        super.onKeyDown(keyCode, event);
        SpUtils.putPreferenceStringValue(HomeBrokerRecommendHouseListActivity.this, "BROKER_RECOMMEND", "BROKER_RECOMMEND_KEY", "" + System.currentTimeMillis());
        finish();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broker_recommend_house_list;
    }

    @Override
    protected String getTitleString() {
        return "经纪人推荐房源";
    }
}
