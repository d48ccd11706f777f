/*
 * Shows one house type's videos as a two-column grid with pull-to-refresh and paging, and opens a
 * Flutter detail page when a tile is tapped. Each fetch goes through the presenter's
 * getVideoListData with the current page, the houseType argument and the optional id or title
 * filter. The presenter answers through upData, failed and setRefreshLayoutStatus. pageStart is
 * the shared page cursor: refresh resets it to 1, load-more raises it, a failed load-more lowers
 * it back, and upData clears the list only when it is 1.
 */
package com.zhuge.common.activity.videolist.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.adapter.VideoListAdapter;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.bean.VideolistEntity;
import com.zhuge.common.flutter.FlutterUtil;
import com.zhuge.common.utils.GsonUtils;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class VideoListFragment extends BaseMVPFragment<VideoListFragmentPresent> implements VideoListFragmentConstact.View, OnRefreshLoadMoreListener
{
    private VideoListAdapter homeVideoAdapter;

    /**
     * Replacing the filter restarts from page 1 at once; the presenter sends borough_id when id is
     * non-empty and falls back to title only otherwise.
     */
    public void setId(String id) {
        this.id = id;
        onRefresh(null);
    }

    private String id;

    /**
     * Same restart as setId; when both id and title are set, title is not sent, so a caller clears
     * id to search by title.
     */
    public void setTitle(String title) {
        this.title = title;
        onRefresh(null);
    }

    private String title;
    @BindView(R2.id.information_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.information_empty_layout)
    LinearLayout llEmpty;

    @BindView(R2.id.rv_video_list)
    RecyclerView rvVideoList;

    /**
     * 1-based page cursor; it is advanced before a request is sent and rolled back in
     * setRefreshLayoutStatus if that request fails.
     */
    private int pageStart = 1;
    /**
     * The adapter holds this same list, so upData changes it in place and then notifies the
     * adapter.
     */
    private List<VideolistEntity.DataBean.ListBean> mListData = new ArrayList<>();

    @Override
    public VideoListFragmentPresent getPresenter() {
        return new VideoListFragmentPresent();
    }

    /**
     * houseType travels in the arguments and is read again on every request; null leaves the type
     * parameter out of the query.
     */
    public static VideoListFragment newInstance(String houseType) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putSerializable("houseType", houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        ButterKnife.bind(this, view);
        //布局管理
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvVideoList.setLayoutManager(gridLayoutManager);
        homeVideoAdapter = new VideoListAdapter(mListData);
        rvVideoList.setAdapter(homeVideoAdapter);

        //跳转视频详情页
        homeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, Object> params = new HashMap<>();
                // The tapped item is serialized with Gson and reparsed by fastjson so the Flutter
                // page gets it as a map under pageParams, merged with the shared init parameters.
                params.put("pageParams", JSON.parseObject(GsonUtils.toJson(homeVideoAdapter.getData().get(position))));
                params.putAll(FlutterUtil.getInitParam());
                // Opens the Flutter route on a cached engine that outlives this activity, with an
                // opaque background.
                Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity.class)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .destroyEngineWithActivity(false)
                        .url("/videoDetailPage")
                        .urlParams(params)
                        .build(requireContext());
                startActivity(intent);
            }
        });

        initSmartRefreshLayout();
        // The first load waits until the main looper is idle after view creation; returning false
        // removes the handler so it runs once.
        Looper.myQueue().addIdleHandler(() -> {
            if (mPresenter != null) {

                pageStart = 1;
                mPresenter.getVideoListData(true, pageStart, getArguments().getString("houseType"), id, title);
            }
            return false;
        });
        return view;
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        Context context = getContext();
        Objects.requireNonNull(context);
        // A finish duration of 0 hides the header as soon as the refresh ends.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(context).setFinishDuration(0));
    }

    @Override
    public void setRefreshLayoutStatus(boolean isDropdown, boolean isSuccess) {
        if (isSuccess) {
            if (isDropdown) {
                smartRefreshLayout.finishRefresh(true);
            } else {
                smartRefreshLayout.finishLoadMore(true);
            }
        } else {
            if (isDropdown) {
                smartRefreshLayout.finishRefresh(false);
            } else {
                // A failed load-more undoes the increment from onLoadMore, e.g. if page 3 fails
                // pageStart returns to 2 and the next pull asks for page 3 again.
                pageStart = pageStart - 1;
                smartRefreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageStart = pageStart + 1;
        mPresenter.getVideoListData(false, pageStart, getArguments().getString("houseType"), id, title);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageStart = 1;
        mPresenter.getVideoListData(true, pageStart, getArguments().getString("houseType"), id, title);
    }

    @Override
    public void failed() {

        rvVideoList.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRefreshOrLoadMore() {

    }

    @Override
    public void upData(List<VideolistEntity.DataBean.ListBean> list) {

        rvVideoList.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // Page 1 replaces the list, since it comes from a refresh or a new filter; later pages
        // append, e.g. page 2 adds its up to 20 items after page 1's.
        if (pageStart == 1) {
            mListData.clear();
        }
        mListData.addAll(list);

        homeVideoAdapter.notifyDataSetChanged();
    }
}
