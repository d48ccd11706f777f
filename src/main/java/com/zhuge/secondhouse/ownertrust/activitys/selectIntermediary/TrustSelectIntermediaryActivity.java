/*
 * Shows a paged list of brokers for the property the owner is listing and lets the owner pick one
 * or more of them. onCreate reads the intent extras, sets up the list and listeners, then loads
 * page 1. The presenter answers through updateListView and finishRefresh. Pull-to-refresh resets
 * the shared page counter to 1, and load-more advances it. Submitting sends the order id and the
 * selected broker ids, joined by commas. On success the screen opens TrustPerfectBaseInfoActivity
 * with the same order id and bean, then finishes itself.
 */
package com.zhuge.secondhouse.ownertrust.activitys.selectIntermediary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.SearchAllBean;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.TrustInterimdiaryInfo;
import com.zhuge.secondhouse.ownertrust.activitys.manager.ActivityControllManager;
import com.zhuge.secondhouse.ownertrust.activitys.perfectinfo.TrustPerfectBaseInfoActivity;
import com.zhuge.secondhouse.ownertrust.adapter.TrustSelectIntermediaryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自主委托 -- 选择委托中介
 *
 */
public class TrustSelectIntermediaryActivity extends BaseMVPActivity<TrustSelectIntermediaryPresenter> implements TrustSelectIntermediaryCotract.ISelectIntermediary {

    @BindView(R.id.rv_inter_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.refresh_house_list)
    SmartRefreshLayout refreshHouseList;

    private TrustSelectIntermediaryAdapter trustSelectIntermediaryAdapter;
    private List<TrustInterimdiaryInfo.DataBean.BrokerListBean> mlist = new ArrayList<>();
    private int page = 1;
    private String borough;
    private SearchAllBean allBean;
    private String oid;
    private String phone;

    /**
     * The extra keys "all_bean", "oid" and "phone" must match the ones initData reads back.
     */
    public static void startActivity(Activity activity, SearchAllBean allBean, String order_ids,String phone) {
        App.getApp().getCurCity().getId();
        Intent intent = new Intent(activity, TrustSelectIntermediaryActivity.class);
        intent.putExtra("all_bean", allBean);
        intent.putExtra("oid", order_ids);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setOnClick();
        loadData(true);
    }

    private void setOnClick() {
        // Both gestures go through loadData, so the page counter changes in one place only.
        refreshHouseList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    private void initData() {
        allBean = (SearchAllBean) getIntent().getSerializableExtra("all_bean");
        // Without the bean, borough stays null and that null is still sent as borough_id.
        if (allBean != null) {
            borough = allBean.getKeywordBean().getOther_id();
        }
        oid = getIntent().getStringExtra("oid");
        phone = getIntent().getStringExtra("phone");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        trustSelectIntermediaryAdapter = new TrustSelectIntermediaryAdapter(TrustSelectIntermediaryActivity.this, mlist);
        recyclerView.setAdapter(trustSelectIntermediaryAdapter);
        // A tap on the phone action asks for call permission with the broker's username, and a tap
        // on the shop action opens the broker's shop by id.
        trustSelectIntermediaryAdapter.setiOnItemClick(new TrustSelectIntermediaryAdapter.IOnItemClick() {
            @Override
            public void clickTel(TrustInterimdiaryInfo.DataBean.BrokerListBean bean) {
                checkPhonePermission(bean.getUsername());
            }

            @Override
            public void clickToShop(TrustInterimdiaryInfo.DataBean.BrokerListBean bean) {
                AppUtils.jumpToBrokerShop(bean.getId(), "");
            }
        });

        tvCommit.setOnClickListener(v -> {
            // Submitting needs at least one selected broker; otherwise the user sees a prompt
            // toast and no request is made.
            if (trustSelectIntermediaryAdapter.getSelectList() != null && trustSelectIntermediaryAdapter.getSelectList().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                List<TrustInterimdiaryInfo.DataBean.BrokerListBean> hisList = trustSelectIntermediaryAdapter.getSelectList();
                // The first id is written alone and each later id gets a leading comma, so ids 12,
                // 34 and 56 become "12,34,56" with no trailing comma.
                if (hisList.size() == 1) {
                    stringBuilder.append(hisList.get(0).getId());
                } else {
                    stringBuilder.append(hisList.get(0).getId());
                    for (int i = 1; i < hisList.size(); i++) {
                        stringBuilder.append(",");
                        stringBuilder.append(hisList.get(i).getId());
                    }
                }
                Map<String, String> pMap = new HashMap<>();
                pMap.put("oid", oid);
                pMap.put("agents", stringBuilder.toString());
                mPresenter.toRequestInter(pMap);
            } else {
                showToast("请选择委托中介");
            }
            // The click is tracked whether or not a request was sent.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trust_select_ingtermediary_activity;
    }

    @Override
    public void updateListView(List<TrustInterimdiaryInfo.DataBean.BrokerListBean> list) {
        // loadData has already set page before the request, so page 1 replaces the adapter
        // contents and any later page appends to them.
        if (page == 1) {
            trustSelectIntermediaryAdapter.updateView(list);
        } else {
            trustSelectIntermediaryAdapter.addUpdateView(list);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Refresh restarts at page 1 and load-more asks for the next page, e.g. 1 to 2, each
        // holding 10 items.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        mPresenter.toGetInterRequest(borough, String.valueOf(page), String.valueOf(10),phone);
    }

    @Override
    public void requestSecceed() {
        // The activity registers itself with ActivityControllManager before it opens the next step
        // and finishes.
        ActivityControllManager.getAppManager().addActivity(this);//把当前页加入act栈

        //跳转到填写个人信息
        TrustPerfectBaseInfoActivity.startActivity(this, oid, allBean);
        finish();
    }

    @Override
    public void finishRefresh() {
        // The views are checked for null because the binding's unbind clears them, while presenter
        // callbacks may still arrive. Only the animation that is running is stopped, whether
        // refresh or load-more.
        if (refreshHouseList != null) {
            if (refreshHouseList.isRefreshing()) {
                refreshHouseList.finishRefresh(true);
            }
            if (refreshHouseList.isLoading()) {
                refreshHouseList.finishLoadMore(true);
            }
        }
    }

    @Override
    public TrustSelectIntermediaryPresenter getPresenter() {
        return new TrustSelectIntermediaryPresenter();
    }
}
