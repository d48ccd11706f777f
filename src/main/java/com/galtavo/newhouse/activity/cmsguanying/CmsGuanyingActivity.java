/*
 * Shows the housing video screen: a horizontal strip of recommended channels with follow buttons
 * sits above a tab pager whose pages each list videos of one type. onCreate sets up the pager and
 * strip, then loadData asks the presenter for video types and, half a second later, for the
 * recommended list. The view callbacks receive the results, rebuild the tabs and fill the strip.
 * When the user is logged in, follow and unfollow go through the presenter. Otherwise the pending
 * action is stored in fields, the login screen opens for a result, and onActivityResult replays
 * the action.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.adapter.ViewPagerAdapter;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.event.CancelGuanzhuEvent;
import com.zhuge.common.event.GuanzhuEvent;
import com.zhuge.common.utils.TabLayoutUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsGuanyingTopAdapter;
import com.galtavo.newhouse.entity.guanying.BokeRecEntity;
import com.galtavo.newhouse.entity.guanying.VideoTypeEntity;
import com.galtavo.newhouse.fragment.cmsvideolist.CmsGuanyingVideoListFragment;
import com.zhuge.common.utils.AppBarStateChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CmsGuanyingActivity extends BaseMVPActivity<CmsGuanyingPresenter> implements CmsGuanyingContract.View {

    /**
     * Set from the "city" intent extra and passed to every request, fragment and navigation on
     * this screen; it may be null if the extra is missing.
     */
    @Autowired(name = "city")
    String city;

    @BindView(R.id.rv_top_guanzhu)
    RecyclerView rvTopGuanzhu;

    @BindView(R.id.tb_guanying)
    TabLayout tbGuanying;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.vp_guanying)
    ViewPager vpGuanying;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Tab model in display order; index i matches fragment i in mFragmentList and title i in
     * listTitle.
     */
    private List<VideoTypeEntity> typeList;
    private List<Fragment> mFragmentList;
    private ViewPagerAdapter mViewPagerAdapter;

    private CmsGuanyingTopAdapter cmsGuanyingTopAdapter;
    /**
     * Channel and row position of a follow action interrupted by login, replayed in
     * onActivityResult together with isAddGuanzhu.
     */
    private BokeRecEntity guanzhuEntity;
    private int guanzhuPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmsguanying;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ivShare.setVisibility(View.GONE);
        rlMsg.setVisibility(View.GONE);
        // The pager and top adapter are created before loadData runs, because the result callbacks
        // write into them; getVideoTypeResult closes the progress dialog shown here.
        getMaggicTitle();
        setTopView();
        showProgress("加载中...");
        loadData();
        // Pull-to-refresh repeats the whole load, and the spinner stops only when the recommended
        // list callback calls finishRefresh.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        initListener();
    }

    private void loadData() {
        Handler handler = new Handler();
        // The recommended list is requested 500 ms after the video types, on a Handler tied to the
        // current thread's looper; each refresh posts a new delayed request.
        handler.postDelayed(() -> getVideoData(), 500);
        mPresenter.getVideoType(city);
    }

    private void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded and in-between states give the tabs a light grey background; only a
                // fully collapsed bar turns it white.
                if (state == State.EXPANDED) {
                    tbGuanying.setBackgroundColor(Color.parseColor("#F8F9FB"));
                } else if (state == State.COLLAPSED) {
                    tbGuanying.setBackgroundColor(Color.WHITE);
                } else {
                    tbGuanying.setBackgroundColor(Color.parseColor("#F8F9FB"));
                }
            }
        });
    }


    @Override
    public CmsGuanyingPresenter getPresenter() {
        return new CmsGuanyingPresenter();
    }

    @Override
    protected String getTitleString() {
        return "楼市观影";
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    /**
     * Tab titles, rebuilt from typeList on each type result.
     */
    List<String> listTitle = new ArrayList<>();

    /**
     * Creates the empty tab lists and the pager adapter over mFragmentList. The same list instance
     * is refilled in getVideoTypeResult before notifyDataSetChanged. An offscreen limit of 4 keeps
     * up to four pages on each side of the current one alive.
     */
    private void getMaggicTitle() {

        typeList = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                mFragmentList);
        vpGuanying.setOffscreenPageLimit(4);

        vpGuanying.setAdapter(mViewPagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes every fragment the manager holds. The commits allow state loss because the
        // activity's state may already be saved at this point.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (!fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }

        if (mFragmentList != null) mFragmentList.clear();
    }

    @Override
    public void getVideoTypeResult(List<VideoTypeEntity> videoTypeEntityList) {
        // The progress dialog closes on any result; a null list leaves the existing tabs as they
        // are.
        hideProgress();
        if (videoTypeEntityList != null) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            // Old fragments are removed before new ones are made, so a refresh does not leave
            // earlier pages attached to the manager.
            if (!fragmentList.isEmpty()) {
                for (Fragment fragment : fragmentList) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }

            if (mFragmentList != null) mFragmentList.clear();

            typeList.clear();
            // Two fixed tabs, with ids "-1" and "-2", come before the server types. A server list
            // of 3 types yields 5 titles and 5 fragments, with the first server type at index 2.
            VideoTypeEntity allTab = new VideoTypeEntity();
            allTab.setId("-1");
            allTab.setName("全部");
            typeList.add(allTab);
            VideoTypeEntity followTab = new VideoTypeEntity();
            followTab.setId("-2");
            followTab.setName("关注");
            typeList.add(followTab);

            typeList.addAll(videoTypeEntityList);

            listTitle.clear();
            for (VideoTypeEntity videoType : typeList) {
                listTitle.add(videoType.getName());
            }

            // One list fragment per tab, each given its type id and the screen's city.
            for (int i = 0; i < typeList.size(); i++) {
                CmsGuanyingVideoListFragment cmsGuanyingVideoListFragment = CmsGuanyingVideoListFragment.newInstance(typeList.get(i).getId(), city);
                mFragmentList.add(cmsGuanyingVideoListFragment);
            }

            mViewPagerAdapter.notifyDataSetChanged();
            vpGuanying.setCurrentItem(0);
            // Tab titles are bound after the pager has been refilled and reset to page 0. The
            // first tab is selected and drawn larger and bold.
            new TabLayoutUtil()
                    .setTabLayout(tbGuanying)
                    .setTabTitles(listTitle)
                    .setSelTabPos(0)
                    .setTabSize(15)
                    .setSelTabSize(18)
                    .setSelTabBold(true)
                    .setTabSelColor(Color.parseColor("#333333"))
                    .setTabColor(Color.parseColor("#666666"))
                    .setViewPager(vpGuanying)
                    .build();
        }

    }

    @Override
    public void getBokeRecListResult(List<BokeRecEntity> bokeRecEntityList) {
        // Ends the pull-to-refresh animation whatever the result, so a failed or empty load does
        // not leave it spinning.
        swipeRefreshLayout.finishRefresh(true);
        if (bokeRecEntityList != null && bokeRecEntityList.size() > 0) {
            rvTopGuanzhu.setVisibility(View.VISIBLE);
            cmsGuanyingTopAdapter.setNewData(bokeRecEntityList);
        } else {
            // An empty or null list clears the adapter's data and hides the strip.
            cmsGuanyingTopAdapter.getData().clear();
            rvTopGuanzhu.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the recommended-channel strip. Tapping a row opens the channel center with its
     * source_id; follow and unfollow taps check login first.
     */
    private void setTopView() {
        rvTopGuanzhu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        cmsGuanyingTopAdapter = new CmsGuanyingTopAdapter(new ArrayList<>());
        cmsGuanyingTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            BokeRecEntity bokeRecEntity = cmsGuanyingTopAdapter.getItem(position);
            ARouter.getInstance().build("/new/cms_guanying_center")
                    .withString("city", city)
                    .withString("source_id", bokeRecEntity.getSource_id())
                    .navigation();
        });

        cmsGuanyingTopAdapter.setOnAddGuanZhuListener((bokeRecEntity, pos) -> {
            // Without a login, the action, row and channel are stored and the login screen opens
            // with request code 100; onActivityResult finishes the action.
            if (!UserInfoUtils.getInstance().isLogin()) {
                isAddGuanzhu = true;
                guanzhuPos = pos;
                guanzhuEntity = bokeRecEntity;
                ARouter.getInstance().build("/login/dologin")
                        .navigation(CmsGuanyingActivity.this, 100);
            } else {
                mPresenter.addFollow(city, bokeRecEntity, pos);
            }
        });

        cmsGuanyingTopAdapter.setOnCancelGuanZhuListener((bokeRecEntity, pos) -> {
            if (!UserInfoUtils.getInstance().isLogin()) {
                isAddGuanzhu = false;
                guanzhuPos = pos;
                guanzhuEntity = bokeRecEntity;
                ARouter.getInstance().build("/login/dologin")
                        .navigation(CmsGuanyingActivity.this, 100);
            } else {
                mPresenter.cancelFollow(city, bokeRecEntity, pos);
            }
        });
        rvTopGuanzhu.setAdapter(cmsGuanyingTopAdapter);
    }


    @Override
    public void addFollowSuccess(BokeRecEntity bokeRecEntity, int pos) {
        ToastUtils.show(getString(R.string.follow_success));
        // The flag is changed on the same object the adapter holds, so refreshing just that row
        // redraws its button.
        bokeRecEntity.setIs_followed("1");
        cmsGuanyingTopAdapter.notifyItemChanged(pos);
    }

    /**
     * 获取视频列表
     */
    private void getVideoData() {
        // First page, 15 items.
        mPresenter.getBokeRecList(city, String.valueOf(1), String.valueOf(15));
    }

    private float applyDimension(int num) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, num, getResources().getDisplayMetrics());
    }

    @Override
    public void cancelFollowSuccess(BokeRecEntity bokeRecEntity, int pos) {
        ToastUtils.show(getString(R.string.cancel_follow_success));
        bokeRecEntity.setIs_followed("0");
        cmsGuanyingTopAdapter.notifyItemChanged(pos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuanzhu(GuanzhuEvent guanzhuEvent) {
        // Marks the first strip row whose id equals the event's followid as followed and redraws
        // only that row; no match leaves the strip unchanged.
        if (guanzhuEvent != null) {
            for (int i = 0; i < cmsGuanyingTopAdapter.getData().size(); i++) {
                BokeRecEntity bokeRecEntity = cmsGuanyingTopAdapter.getData().get(i);
                if (guanzhuEvent.followid.equals(bokeRecEntity.getId())) {
                    bokeRecEntity.setIs_followed("1");
                    cmsGuanyingTopAdapter.notifyItemChanged(i);

                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelGuanzhu(CancelGuanzhuEvent event) {
        // Same lookup as onGuanzhu, setting the matching row to not followed.
        if (event != null) {
            for (int i = 0; i < cmsGuanyingTopAdapter.getData().size(); i++) {
                BokeRecEntity bokeRecEntity = cmsGuanyingTopAdapter.getData().get(i);
                if (event.followid.equals(bokeRecEntity.getId())) {
                    bokeRecEntity.setIs_followed("0");
                    cmsGuanyingTopAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * true when the stored pending action is a follow, false when it is an unfollow.
     */
    private boolean isAddGuanzhu = false;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from login request 100 replays the stored action. A cancelled
        // login drops it, and nothing happens when no channel is stored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (guanzhuEntity == null) {
                    return;
                }
                if (isAddGuanzhu) {
                    mPresenter.addFollow(city, guanzhuEntity, guanzhuPos);
                } else {
                    mPresenter.cancelFollow(city, guanzhuEntity, guanzhuPos);
                }
            }
        }
    }
}
