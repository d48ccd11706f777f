/*
 * Lists the user's invalid coupons as a paged list, ten per request, with pull-down refresh and
 * pull-up load more. onCreate wires the list and refresh layout, then loads page 1 once. Each
 * loadData call adjusts the shared page counter, and its observer ends the running animation and
 * passes the result to filterCouponsList, which replaces or appends rows and toggles the empty
 * view. Unlike the valid-coupons screen, it adds no item click handler and keeps every coupon the
 * server returns.
 */
package com.valmeza.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.CouponsEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.valmeza.R;
import com.valmeza.adapter.CouponAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsInvalidActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.imageview_loading)
    ImageViewLoading loadingView;
    @BindView(R.id.empty_layout)
    View emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private CouponAdapter adapter;
    /**
     * Page last requested: 1 after a refresh, one higher per load more, and stepped back after a
     * failed load more.
     */
    int page = 1;
    /**
     * Rows on screen: cleared when page 1 arrives and appended to for later pages.
     */
    private List<CouponsEntity.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons_lnvalid_list;
    }

    @Override
    protected String getTitleString() {
        return "我的优惠券";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CouponAdapter(this,list);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.grid_divider), 1));

        // list is still empty here, so the adapter draws nothing until the first response arrives.
        adapter.notifyDataSetChanged();
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));

        // This object is registered as the refresh listener, so only its onRefresh matters; it
        // reloads from page 1.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // This object is registered as the load-more listener, so only its onLoadMore matters; it
        // asks for the next page.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // The user must pull up to load more; reaching the end of the list does not trigger it.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        // Unlike the valid-coupons screen, the first load happens once here in onCreate, not on
        // every resume.
        loadData(true);
    }


    /**
     * Example: with pages 1 and 2 loaded, a load more asks for page 3, while a refresh always asks
     * for page 1.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("c_id", UserInfoUtils.getInstance().getUserId());
        // Same request as the valid-coupons screen, except that coupon_type is 2.
        map.put("coupon_type", "2");
        map.put("page", page + "");
        map.put("limit", "10");
        RetrofitManager.getInstance().create(DefautService.class)
                .getCouponsList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<CouponsEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Ends only the animation that is running, in its failed state.
                        if (mSmartRefreshLayout.isRefreshing()) {
                            mSmartRefreshLayout.finishRefresh(false);
                        }
                        if (mSmartRefreshLayout.isLoading()) {
                            mSmartRefreshLayout.finishLoadMore(false);
                        }
                        // Returns page to its previous value, so a failed page 3 is asked for
                        // again as page 3 on the next pull up; a failed refresh leaves page at 1.
                        if (!isRefresh) {
                            page--;
                        }
                        loadingView.setVisibility(View.GONE);
                        // The empty view appears only when nothing had been loaded before the
                        // failure.
                        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CouponsEntity.DataBean dataBean) {
                        // A success ends the running animation before the rows are merged.
                        if (mSmartRefreshLayout.isRefreshing()) {
                            mSmartRefreshLayout.finishRefresh(true);
                        }
                        if (mSmartRefreshLayout.isLoading()) {
                            mSmartRefreshLayout.finishLoadMore(true);
                        }
                        filterCouponsList(dataBean);
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * loadData set page before the request, so page 1 means the response replaces the list and any
     * higher page appends to it.
     */
    private void filterCouponsList(CouponsEntity.DataBean dataBean) {
        if (page == 1) {
            list.clear();
        }
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                // Every returned coupon is added, with no filtering on is_invalid.
                list.addAll(dataBean.getList());
        }
        adapter.notifyDataSetChanged();
        // An empty page 1 or a null response leaves list empty and shows the empty view.
        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

}
