/*
 * Shows a paged list of buying consultants for the app's current city, using the same layout and
 * flow as the agent list. onBeforeView sets up the loading image, the refresh and load-more
 * listeners, and an adapter over dataList, then fetches page 1. Each fetch sends pageStart, a page
 * length of 20 and the city, runs on the io scheduler and handles the result on the main thread.
 * There, page 1 replaces the list and later pages are appended, while a failed load-more rolls
 * pageStart back. Every response ends by updating the empty view.
 */
package com.valmeza.home.fragment.home.houseList.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.ConsultantsEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.valmeza.R;
import com.valmeza.home.fragment.home.houseList.recommend.adapter.ConsultantAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultantActivity extends BaseActivity {

    @BindView(R.id.refresh_browse_house)
    SmartRefreshLayout refresh_nh_collection;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R.id.tv_see_to)
    TextView tv_see_to;

    @BindView(R.id.recycleview)
    RecyclerView rv;

    @BindView(R.id.ll_empty)
    View ll_empty;

    private ConsultantAdapter showListAdapter;
    /**
     * Shared by reference with the adapter, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<ConsultantsEntity.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * 1-based page counter, changed by both listeners and by onError.
     */
    private int pageStart = 1;

    @Override
    protected int getLayoutId() {
        // Reuses the agent list's layout, so this class binds the same view ids.
        return R.layout.activity_agent;
    }

    @Override
    protected String getTitleString() {
        return "优秀置业顾问";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs, and onBeforeView relies on them.
        ButterKnife.bind(this);
    }

    @Override
    public void onBeforeView() {
        super.onBeforeView();

        imageview_loading.setImageView(this);
        imageview_loading.setVisibility(View.VISIBLE);
        // A finish duration of 0 makes the header and footer disappear as soon as they are
        // finished.
        refresh_nh_collection.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_nh_collection.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        refresh_nh_collection.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onNext clear the list before adding the fresh results.
                pageStart = 1;
                getVideoListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request. For example, a load-more from page 2
                // asks for 3, and if it fails onError returns pageStart to 2.
                pageStart++;
                getVideoListData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        showListAdapter = new ConsultantAdapter(this, dataList);
        rv.setAdapter(showListAdapter);

        getVideoListData();

    }

    /* 更新空页面 */
    private void updateEmptyView() {
        if (!dataList.isEmpty()) {
            ll_empty.setVisibility(View.GONE);
        } else {
            // The tv_see_to view is hidden only in the empty case, and nothing here shows it
            // again.
            tv_see_to.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    public void getVideoListData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageStart);
        map.put("pageLen", "20");
        // The request depends on the app's current city being set.
        map.put("city", App.getApp().curCity.getCity());
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .getBuyConsultants(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<ConsultantsEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        imageview_loading.setVisibility(View.GONE);
                        // Only the gesture that is running is finished, with failure. For the
                        // first load, only the loading image is hidden.
                        if (refresh_nh_collection.isRefreshing()) {
                            refresh_nh_collection.finishRefresh(false);
                        }
                        if (refresh_nh_collection.isLoading()) {
                            pageStart--;
                            refresh_nh_collection.finishLoadMore(false);
                        }

                        updateEmptyView();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base activity through
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ConsultantsEntity bean) {
                        imageview_loading.setVisibility(View.GONE);

                        if (refresh_nh_collection.isRefreshing()) {
                            refresh_nh_collection.finishRefresh(true);
                        }
                        if (refresh_nh_collection.isLoading()) {
                            refresh_nh_collection.finishLoadMore(true);
                        }
                        try {
                            // Page 1 means a first load or a refresh, so the old items are cleared
                            // before the new page is added.
                            if (pageStart == 1) {
                                dataList.clear();
                            }
                            if (bean != null && bean.getData() != null) {

                                List<ConsultantsEntity.DataBean.ListBean> list = bean.getData().getList();
                                // Unlike the agent list, there is no null check before addAll.
                                dataList.addAll(list);
                                showListAdapter.notifyDataSetChanged();

                            } else {
                                showListAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // If getList returns null, addAll throws. The exception is logged,
                            // the adapter is notified, and finally still updates the empty view.
                            LogUtils.d(TAG, e.getMessage());
                            // dataList may already have been cleared for page 1 before the throw,
                            // so notifying keeps the adapter in step with the list.
                            showListAdapter.notifyDataSetChanged();
                        } finally {
                            // Runs after both the normal path and the caught exception, so the
                            // empty layout always reflects dataList.
                            updateEmptyView();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
