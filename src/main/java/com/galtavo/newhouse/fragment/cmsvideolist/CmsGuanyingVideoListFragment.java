/*
 * Shows a two-column staggered grid of videos for the category and city passed in as arguments,
 * and pages through them ten at a time using the presenter. loadVideo sets the shared page counter
 * before each request, and getVideoListResult and getVideoListError read it to decide whether to
 * replace the data, append to it, end loading or step the page back. Category strings choose the
 * behaviour: "-2" needs a login and uses the liked-creator request, "-4" uses that request only
 * when an id is given and otherwise requests nothing, and "-3" and "-4" get a grid that does not
 * scroll by itself. Follow and like events reload the list from page one.
 */
package com.galtavo.newhouse.fragment.cmsvideolist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.event.GuanzhuEvent;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsGuanyingVideoAdapter;
import com.galtavo.newhouse.entity.guanying.GuanyingVideoEntity;
import com.galtavo.newhouse.entity.guanying.RefreshDianzanEvent;
import com.galtavo.newhouse.widget.ExStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CmsGuanyingVideoListFragment extends BaseMVPFragment<CmsGuanyingVideoListPresenter> implements CmsGuanyingVideoListContract.View {

    @BindView(R2.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R2.id.ll_unlogin)
    LinearLayout llUnlogin;
    private String city;
    private String category;
    /**
     * Optional extra id; it is sent as source_id by the category request or as the creator id by
     * the liked-creator request.
     */
    private String id;
    /**
     * One-based number of the most recent requested page; it is raised before each load-more
     * request and lowered again if that request fails.
     */
    private int page = 1;
    private CmsGuanyingVideoAdapter cmsGuanyingVideoAdapter;

    public static CmsGuanyingVideoListFragment newInstance(String category, String city) {
        Bundle args = new Bundle();
        CmsGuanyingVideoListFragment fragment = new CmsGuanyingVideoListFragment();
        args.putString("category", category);
        args.putString("city", city);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory but also stores an id, which decides whether a "-4" list
     * loads anything at all.
     */
    public static CmsGuanyingVideoListFragment newInstance(String category, String city, String id) {
        Bundle args = new Bundle();
        CmsGuanyingVideoListFragment fragment = new CmsGuanyingVideoListFragment();
        args.putString("category", category);
        args.putString("city", city);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guanyingvideo, container, false);
        // Fills rvVideo and llUnlogin and wires the login button's click to onClick through the
        // generated binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are expected to come from newInstance; the two-argument factory stores no
        // "id", so id is null in that case.
        Bundle arguments = getArguments();
        city = arguments.getString("city");
        category = arguments.getString("category");
        id = arguments.getString("id");
        // The adapter must exist before loadVideo, because the results and the load-more callbacks
        // go into it.
        initVideoAdapter();
        // A logged-out user on the "-2" list sees the login prompt instead, and no request is
        // sent.
        if(!UserInfoUtils.getInstance().isLogin() && "-2".equals(category)){
            llUnlogin.setVisibility(View.VISIBLE);
            rvVideo.setVisibility(View.GONE);
        }else {
            llUnlogin.setVisibility(View.GONE);
            rvVideo.setVisibility(View.VISIBLE);
            loadVideo(true);
        }

    }

    private void initVideoAdapter() {

        if ("-3".equals(category)|| "-4".equals(category)) {
            // This subclass reports no vertical scrolling, so this RecyclerView does not scroll
            // its own content for the "-3" and "-4" lists.
            ExStaggeredGridLayoutManager extreamLayoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // GAP_HANDLING_NONE stops the grid from moving items between columns to fill gaps.
            extreamLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            rvVideo.setLayoutManager(extreamLayoutManager);
        } else {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            rvVideo.setLayoutManager(staggeredGridLayoutManager);
        }
        cmsGuanyingVideoAdapter = new CmsGuanyingVideoAdapter(new ArrayList<>());
        cmsGuanyingVideoAdapter.setLoadMoreView(new ZgLoadMoreView());
        // A tap opens the video screen with the tapped position and the adapter's full current
        // list, so playback can continue through the loaded items.
        cmsGuanyingVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/new/cms_guanying_video")
                    .withInt("pos", position)
                    .withString("category", category)
                    .withString("city", city)
                    .withSerializable("videolist", (ArrayList<GuanyingVideoEntity>) cmsGuanyingVideoAdapter.getData())
                    .navigation();
        });
        // Each load-more trigger calls loadVideo(false), which advances the page before it sends
        // the request.
        cmsGuanyingVideoAdapter.setOnLoadMoreListener(() -> {
            loadVideo(false);
        }, rvVideo);
        // Only "-2" and "-4" get an empty view; "-4" uses the same layout with a different
        // background image.
        if ("-2".equals(category)) {
            cmsGuanyingVideoAdapter.setEmptyView(View.inflate(getActivity(), R.layout.layout_empty_cmsguanying, null));
        } else if ("-4".equals(category)) {
            View emptyView = View.inflate(getContext(), R.layout.layout_empty_cmsguanying, null);
            ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
            ivEmpty.setBackgroundResource(R.mipmap.bg_tuijian_empty);
            cmsGuanyingVideoAdapter.setEmptyView(emptyView);
        }
        rvVideo.setAdapter(cmsGuanyingVideoAdapter);

    }


    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    public CmsGuanyingVideoListPresenter getPresenter() {
        return new CmsGuanyingVideoListPresenter();
    }

    @Override
    public void getVideoListResult(List<GuanyingVideoEntity> videoList) {
        // A reply always hides the login prompt, including one that arrives after a follow event
        // on the "-2" list.
        llUnlogin.setVisibility(View.GONE);
        rvVideo.setVisibility(View.VISIBLE);
        if (videoList != null && videoList.size() > 0) {
            if (page == 1) {
                cmsGuanyingVideoAdapter.setNewData(videoList);
                // Load-more stays on only after a full first page of 10; for example, a first page
                // of 7 items turns it off. Later pages are not size-checked, so paging ends when a
                // later request comes back empty.
                cmsGuanyingVideoAdapter.setEnableLoadMore(videoList.size() == 10);
            } else {
                cmsGuanyingVideoAdapter.loadMoreComplete();
                cmsGuanyingVideoAdapter.addData(videoList);
            }
            // Runs over the whole list after each page, but only entries whose scale is still 0
            // are measured.
            setImageScale(cmsGuanyingVideoAdapter.getData(), cmsGuanyingVideoAdapter);
        } else {
            // An empty later page ends loading; an empty first page clears the current data.
            if (page != 1) {
                // An empty later page marks the end, so load-more stops firing.
                cmsGuanyingVideoAdapter.loadMoreEnd();
            } else {
                cmsGuanyingVideoAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    public void getVideoListError() {
        llUnlogin.setVisibility(View.GONE);
        rvVideo.setVisibility(View.VISIBLE);
        // Only a later page rolls back, so a retry asks for the same page: a failed page 3 resets
        // page to 2, and the next load-more requests 3 again. A failed first page leaves the
        // current contents as they are.
        if (page != 1 && cmsGuanyingVideoAdapter != null) {
            page--;
            cmsGuanyingVideoAdapter.loadMoreFail();
            return;
        }

    }

    // Loads images without a known aspect ratio and stores their width/height ratio on the entity
    private void setImageScale(List<GuanyingVideoEntity> data, CmsGuanyingVideoAdapter adapter) {
        for (int i = 0; i < data.size(); i++) {
            GuanyingVideoEntity entity = data.get(i);
            // A scale of 0 means the ratio is not known yet; entries that already have one are
            // skipped.
            if (entity.getScale() == 0) {
                int finalI = i;
                // requireNonNull throws if the fragment has no activity when a page arrives.
                Glide.with(Objects.requireNonNull(getActivity()))
                        .load(entity.getImage())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Width divided by height; for example, a 600×800 image gives
                                // 0.75. The item is then refreshed at the index it had when the
                                // load started.
                                float scale = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                                entity.setScale(scale);
                                adapter.notifyItemChanged(finalI);
                            }
                        });
            }
        }
    }

    /**
     * Always asks for 10 items, which matches the full-page check in getVideoListResult.
     */
    private void loadVideo(boolean isFirst) {
        if (isFirst) {
            page = 1;
        } else {
            page++;
        }
        // "-2" always uses the liked-creator request, "-4" uses it only with a non-empty id, every
        // other category uses the category request, and "-4" without an id sends nothing.
        if ("-2".equals(category) || ("-4".equals(category) && !TextUtil.isEmpty(id))) {
            mPresenter.getLikeKolVideo(city, String.valueOf(page), String.valueOf(10), id);
        } else if(!"-4".equals(category)){
            mPresenter.getVideoList(city, String.valueOf(page), String.valueOf(10), category, id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuanzhu(GuanzhuEvent guanzhuEvent) {
        // A follow event reloads only the "-2" list, because that list is built from liked
        // creators.
        if (guanzhuEvent != null && "-2".equals(category)) {
            loadVideo(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDianzan(RefreshDianzanEvent dianzanEvent) {
        if (dianzanEvent != null) {
            // A like event reloads this list from page one only when the event names this
            // fragment's category.
            if (dianzanEvent.category.equals(category)) {
                loadVideo(true);
            }
        }
    }

    @OnClick(R2.id.tv_gologin)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_gologin) {
            // Opens the login screen with a flag showing that the request came from the follow
            // list.
            ARouter.getInstance().build("/login/dologin").withBoolean("fromGuanzhu", true).navigation();
        }
        // Reports the click to the analytics tracker for every click, whatever the view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
