/*
 * Shows a paged list of agents for the app's current city. onBeforeView sets up the loading image,
 * the pull-to-refresh and load-more listeners, and an adapter over dataList, then requests page 1.
 * getVideoListData sends pageStart with a page length of 20, runs on the io scheduler and delivers
 * results on the main thread. There, page 1 replaces the list and later pages are appended; a
 * failed load-more rolls pageStart back. Each response, good or failed, ends by updating the empty
 * view.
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
import com.zhuge.common.entity.AgentEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.valmeza.R;
import com.valmeza.home.fragment.home.houseList.recommend.adapter.AgentAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentActivity extends BaseActivity {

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

    private AgentAdapter showListAdapter;
    /**
     * The adapter gets this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<AgentEntity.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Pages are 1-based. The refresh listener, the load-more listener and the response callbacks
     * all read and change this value.
     */
    private int pageStart = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent;
    }

    @Override
    protected String getTitleString() {
        return "优秀经纪人";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs, and onBeforeView uses them.
        ButterKnife.bind(this);
    }

    @Override
    public void onBeforeView() {
        super.onBeforeView();

        imageview_loading.setImageView(this);
        imageview_loading.setVisibility(View.VISIBLE);
        // A finish duration of 0 makes the header and footer close as soon as finishRefresh or
        // finishLoadMore is called.
        refresh_nh_collection.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_nh_collection.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        refresh_nh_collection.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onNext clear the old items, so a refresh replaces the list
                // instead of adding to it.
                pageStart = 1;
                getVideoListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, onError steps it
                // back: at page 3, a load-more asks for 4, and a failure returns pageStart to 3,
                // so the next attempt asks for 4 again.
                pageStart++;
                getVideoListData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        showListAdapter = new AgentAdapter(this, dataList);
        rv.setAdapter(showListAdapter);

        getVideoListData();

    }

    /* 更新空页面 */
    private void updateEmptyView() {
        if (!dataList.isEmpty()) {
            ll_empty.setVisibility(View.GONE);
        } else {
            // tv_see_to is hidden only when the list is empty and is never shown again here.
            tv_see_to.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    public void getVideoListData() {
        Map<String, String> map = new HashMap<>();
        // All query values are sent as strings. Concatenation turns the page number 2 into "2".
        map.put("page", "" + pageStart);
        map.put("pageLen", "20");
        // Reads the city from the app's current city, so curCity must be set before this runs.
        map.put("city", App.getApp().curCity.getCity());
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .getAgent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<AgentEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        imageview_loading.setVisibility(View.GONE);
                        // Only the gesture that is active is finished, with the failure flag. The
                        // initial load has no gesture, so only the loading image is hidden.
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
                        // Hands the subscription to the base activity through addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(AgentEntity bean) {
                        imageview_loading.setVisibility(View.GONE);

                        if (refresh_nh_collection.isRefreshing()) {
                            refresh_nh_collection.finishRefresh(true);
                        }
                        if (refresh_nh_collection.isLoading()) {
                            refresh_nh_collection.finishLoadMore(true);
                        }
                        try {
                            // Page 1 means a first load or a refresh, so the earlier items are
                            // dropped before the new ones are added.
                            if (pageStart == 1) {
                                dataList.clear();
                            }
                            if (bean != null && bean.getData() != null) {

                                List<AgentEntity.DataBean.ListBean> list = bean.getData().getList();
                                // A null list is skipped, so an empty or malformed response leaves
                                // the existing items in place.
                                if (list != null) {
                                    dataList.addAll(list);
                                }
                                showListAdapter.notifyDataSetChanged();

                            } else {
                                showListAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // An exception here is only logged, and finally still updates the
                            // empty view.
                            LogUtils.d(TAG, e.getMessage());
                        } finally {
                            // Runs whether or not an exception was caught, so the empty layout
                            // always matches dataList after each response.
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
