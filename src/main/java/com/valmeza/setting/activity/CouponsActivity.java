/*
 * Shows the signed-in user's still-valid coupons as a paged list, ten per request, with pull-down
 * refresh and pull-up load more. onResume either sends a logged-out user to login or reloads page
 * one. loadData requests a page, and its observer ends the refresh or load-more animation and
 * hands the result to filterCouponsList, which merges it into list and toggles the empty view. The
 * page counter and list are state shared across these calls: page 1 means replace, any higher page
 * means append. Tapping an item copies its code or opens its URL in a web page, and the empty
 * layout's button leads to the invalid-coupons screen.
 */
package com.valmeza.setting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.CouponsEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.ToastUtils;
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

public class CouponsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.imageview_loading)
    ImageViewLoading loadingView;
    @BindView(R.id.empty_layout)
    View emptyView;
    @BindView(R.id.invalid_coupons_empty)
    View invalid_coupons_empty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private CouponAdapter adapter;
    /**
     * Set false once the login screen has been opened, so the next logged-out resume closes this
     * page instead of opening login again.
     */
    private boolean first = true;
    /**
     * Page number last requested: reset to 1 on refresh, raised by one per load more, and stepped
     * back if a load more fails.
     */
    int page = 1;
    /**
     * Rows currently shown. filterCouponsList clears it for page 1 and appends to it for later
     * pages, and the item click handler indexes into it by position.
     */
    private List<CouponsEntity.DataBean.ListBean> list = new ArrayList<>();

    private ClipboardManager myClipboard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons_list;
    }

    @Override
    protected String getTitleString() {
        return "我的优惠券";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here and reused by every copy action.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        adapter = new CouponAdapter(this,list);
        // The handler looks up the tapped coupon in list by position i, so the adapter's rows must
        // stay in the same order as list.
        adapter.setOnItemClickListener((view, type,i) -> {
            CouponsEntity.DataBean.ListBean bean = list.get(i);
            switch (type){
                case COPY:
                    //复制优惠码到剪贴板
                    ClipData myClip = ClipData.newPlainText("text", bean.getCode());
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtils.show("优惠码已复制成功");
                    break;
                case USED:
                    //立即使用
                    ARouter.getInstance().build("/common/web_view")
                            .withString("app_url", bean.getUrl())
                            .withInt("is_share", 2)
                            .navigation();
                    break;
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.grid_divider), 1));

        invalid_coupons_empty.setOnClickListener(this);

        // A finish duration of 0 closes the header and footer with no delay once a request ends.
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));

        // This object is registered as the refresh listener, so only its onRefresh is used:
        // pulling down reloads from page 1.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // This object is registered as the load-more listener, so only its onLoadMore is used:
        // pulling up requests the next page.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // Load more runs only when the user pulls up, not automatically on reaching the end of the
        // list.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Not logged in: open login once, close the page when the user comes back still logged out
        if (!UserInfoUtils.getInstance().isLogin()) {
            if (first) {
                ARouter.getInstance().build("/login/dologin").navigation();
                first = false;
            } else {
                finish();
            }
        } else {
            // Runs on every resume, so returning from the web page or the invalid-coupons screen
            // reloads page 1 and drops any later pages loaded before.
            loadData(true);
        }

    }

    /**
     * Works out the page to ask for, then sends one request. For example, after pages 1 and 2 are
     * shown, a load more asks for page 3.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("c_id", UserInfoUtils.getInstance().getUserId());
        // This screen asks for coupon_type 1 and the invalid-coupons screen asks for 2; with limit
        // 10, each page holds at most ten entries.
        map.put("coupon_type", "1");
        map.put("page", page + "");
        map.put("limit", "10");
        RetrofitManager.getInstance().create(DefautService.class)
                .getCouponsList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<CouponsEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Undoes the increment made in loadData. If page 3 fails, page goes back
                        // to 2, and the next pull up asks for page 3 again.
                        if (!isRefresh) {
                            page--;
                        }
                        // Passing false ends the animation in its failed state; only the animation
                        // that is running gets finished.
                        if (mSmartRefreshLayout.isRefreshing()) {
                            mSmartRefreshLayout.finishRefresh(false);
                        }
                        if (mSmartRefreshLayout.isLoading()) {
                            mSmartRefreshLayout.finishLoadMore(false);
                        }
                        loadingView.setVisibility(View.GONE);
                        // A failed request shows the empty view only when the list holds nothing.
                        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CouponsEntity.DataBean dataBean) {
                        // Ends whichever animation started this request as a success, before the
                        // rows are merged.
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
     * Relies on loadData having already set page: page 1 replaces the rows and any later page
     * appends to them. A null response or an empty list adds nothing but still refreshes the
     * adapter and the empty view.
     */
    private void filterCouponsList(CouponsEntity.DataBean dataBean) {
        if (page == 1) {
            list.clear();
        }
        // Keep only coupons that are still valid
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
            for (CouponsEntity.DataBean.ListBean item : dataBean.getList()) {
                // Only items with is_invalid equal to 0 are kept. If a page of 10 has 3 flagged
                // items, 7 rows are added; a refreshed page where every item is flagged leaves the
                // empty view showing.
                if (item.getIs_invalid() == 0) {
                    list.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Checked after filtering, so the empty view reflects what was kept, not what the server
        // sent.
        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the invalid-coupons button is registered with this listener, in onCreate.
        if (view.getId() == R.id.invalid_coupons_empty) {
            ARouter.getInstance().build("/setting/coupons_invalid").navigation();
        }
        // Reports every click to Sensors Data analytics, whichever view it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
