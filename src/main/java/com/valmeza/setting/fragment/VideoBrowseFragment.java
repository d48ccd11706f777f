/*
 * Shows the user's browsed videos in a two-column grid, loaded page by page from the browse-list
 * endpoint. onCreateView binds the views and wires the refresh layout: pull-down sets pageStart to
 * 1 and pull-up increments it, and each then calls getVideoListData. It also builds the adapter
 * over dataList and issues the first request. Responses arrive on the main thread, where page 1
 * replaces dataList and later pages append to it; the adapter is then notified and updateEmptyView
 * runs. Tapping an item that is not marked deleted opens the Flutter video detail page through
 * FlutterBoost.
 */
package com.valmeza.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.home.HomeVideoListEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.GsonUtils;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.valmeza.R;
import com.valmeza.adapter.VideoCBrowserListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoBrowseFragment extends BaseFragment {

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

    private VideoCBrowserListAdapter showListAdapter;
    /**
     * Passed to the adapter's constructor; getVideoListData mutates it in place and then calls
     * notifyDataSetChanged, so nothing else should replace this reference.
     */
    private List<HomeVideoListEntity.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based page index that the refresh listeners set before each request, and that
     * getVideoListData reads to choose between replacing and appending.
     */
    private int pageStart = 1;

    public static VideoBrowseFragment newInstance() {
        VideoBrowseFragment fragment = new VideoBrowseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse_house_list, container, false);
        ButterKnife.bind(this, view);

        // The loading image stays visible until the first response or error hides it in
        // getVideoListData.
        imageview_loading.setImageView(getActivity());
        imageview_loading.setVisibility(View.VISIBLE);

        // A finish duration of 0 lets the header and footer collapse as soon as finishRefresh or
        // finishLoadMore is called.
        refresh_nh_collection.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0)); //刷新头部
        refresh_nh_collection.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0)); //加载底部
        refresh_nh_collection.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() { //刷新加载
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {  //下拉刷新 为1
                pageStart = 1;
                getVideoListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {   //上拉加载
                // The increment happens before the request, so a failed load-more has to undo it
                // in onError.
                pageStart++;
                getVideoListData();
            }
        });

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(manager);
        showListAdapter = new VideoCBrowserListAdapter(dataList);
        rv.setAdapter(showListAdapter);
        showListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item is read from the adapter's data at the tapped position, which is the
                // same list that getVideoListData fills.
                HomeVideoListEntity.DataBean item = (HomeVideoListEntity.DataBean)adapter.getData().get(position);
                // An item whose is_delete is "2" only shows a toast and never opens the detail
                // page.
                if (item.getIs_delete().equals("2")) {  //被删除
                    ToastUtils.show("视频已删除");
                    return;
                }

                HashMap<String, Object> params = new HashMap<>();
                // The item is serialized with Gson and re-parsed by fastjson, so the route
                // arguments carry a JSONObject under videoModel together with fromType 2.
                JSONObject jsonObject = JSON.parseObject(GsonUtils.toJson(item));
                params.put("videoModel", jsonObject);
                params.put("fromType", 2);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("/videoDetailPage").arguments(params).build();
                FlutterBoost.instance().open(options);

            }
        });


        // The first fetch uses the initial pageStart of 1. Neither the header nor the footer is
        // active at that point, so only the loading image tracks it.
        getVideoListData();
        return view;
    }

    /**
     * An empty list hides tv_see_to and shows ll_empty. A non-empty list only hides ll_empty and
     * leaves tv_see_to as it was.
     */
    private void updateEmptyView() {
        if (!dataList.isEmpty()) {
            ll_empty.setVisibility(View.GONE);
        } else {
            tv_see_to.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    //浏览的视频列表
    public void getVideoListData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", pageStart + "");
        // Each call asks for page pageStart with a page length of 1000; after two pull-ups, for
        // example, page is sent as "3".
        params.put("pageLen", "1000");

        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // handlers below can touch views and dataList directly.
        RetrofitManager.getInstance().create(DefautService.class)
                .getVideoBrowserList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<HomeVideoListEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        // When the activity is gone or finishing, the callback returns before
                        // touching any view.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        imageview_loading.setVisibility(View.GONE);
                        if (refresh_nh_collection.isRefreshing()) {
                            refresh_nh_collection.finishRefresh(false);
                        }
                        if (refresh_nh_collection.isLoading()) {
                            // Rolls back the pull-up increment so the next pull-up re-requests the
                            // same page; if page 3 fails, pageStart returns to 2 and the next
                            // pull-up asks for 3 again. The guard keeps it from dropping below 1.
                            if (pageStart > 1) {
                                pageStart--;
                            }
                            refresh_nh_collection.finishLoadMore(false);
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(HomeVideoListEntity entity) {
                        if (getActivity() == null || getActivity().isFinishing()) return;

                        imageview_loading.setVisibility(View.GONE);
                        // Only the header or footer that started this request is active, so each
                        // finish call runs only in that case.
                        if (refresh_nh_collection.isRefreshing()) {
                            refresh_nh_collection.finishRefresh(true);
                        }

                        if (refresh_nh_collection.isLoading()) {
                            refresh_nh_collection.finishLoadMore(true);
                        }

                        try {
                            // Clearing happens before the empty check, so a refresh that returns
                            // no items leaves dataList empty and the empty view appears.
                            if (pageStart == 1) {
                                dataList.clear();
                            }


                            // On a load-more, an empty or null page keeps the existing items and
                            // leaves pageStart at the incremented value.
                            if (entity == null || entity.getData() == null || entity.getData().isEmpty()) {
                                showListAdapter.notifyDataSetChanged();
                                return;
                            }

                            List<HomeVideoListEntity.DataBean> lisData = entity.getData();
                            dataList.addAll(lisData);
                            showListAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // Any exception while updating the list is only logged; the finally
                            // block still updates the empty view.
                            LogUtils.d(TAG, e.getMessage());
                        } finally {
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
