/*
 * Builds the home screen and acts as the View half of HomeContract, while the HomePresenter from
 * getPresenter calls back the init*, load* and hide* methods to fill or hide each section.
 * onCreateView binds the layout and creates the four house-list child fragments and their tab
 * bars; onViewCreated adds the banner, market and evaluation child fragments, reads permissions
 * and starts loading. The hot-information list and the KOL block can arrive in either order, so
 * informationPortOrder, HotInformationEntityList and homeKolInfoDataBean carry state between
 * initNewsHotAdapter, showKol and hideNewsHotsLayout, and onRefresh resets them. A scroll listener
 * compares on-screen positions to show a pinned search bar and a pinned copy of the house tab bar.
 */
package com.valmeza.home.fragment.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.idlefish.flutterboost.FlutterBoost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.activity.search.allsearch.AllSearchActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.HomeOperatingEntity;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.zhuge.common.bean.HouseEvaluationEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.home.BannerEntity;
import com.zhuge.common.entity.home.BottomAdvertisingEntity;
import com.zhuge.common.entity.home.HomeBuildingEntity;
import com.zhuge.common.entity.home.HomeKolInfo;
import com.zhuge.common.entity.home.HomeLikeEntity;
import com.zhuge.common.entity.home.HomeNewsEntity;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.entity.home.HomeTabEntity;
import com.zhuge.common.entity.home.HomeTopicEntity;
import com.zhuge.common.entity.home.HomeVideoListEntity;
import com.zhuge.common.entity.home.HomeZhugeEntity;
import com.zhuge.common.entity.home.HotInformationEntity;
import com.zhuge.common.entity.home.HouseOptimizationEntity;
import com.zhuge.common.entity.home.SecondhandRecommendedEntity;
import com.zhuge.common.entity.personal_center.MyAssets;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.common.widget.tab.ZhugeTabLayout;
import com.valmeza.R;
import com.valmeza.home.activity.main.MainActivity;
import com.valmeza.home.adapter.HomeTabFragmentAdapter;
import com.valmeza.home.adapter.HotInformationAdapter;
import com.valmeza.home.adapter.HouseOptimizationAdapter;
import com.valmeza.home.adapter.OperationSpaceAdapter;
import com.valmeza.home.adapter.SecondhandAdapter;
import com.valmeza.home.fragment.EvalutationSeeThemeFragment;
import com.valmeza.home.fragment.HomeBannerFragment;
import com.valmeza.home.fragment.HomeTabFragment;
import com.valmeza.home.fragment.MarketAddFindHouseFragment;
import com.valmeza.home.fragment.home.houseList.HomeNewHouseFragment;
import com.valmeza.home.fragment.home.houseList.HomeRentHouseFragment;
import com.valmeza.home.fragment.home.houseList.HomeSeconHouseFragment;
import com.valmeza.home.fragment.home.houseList.recommend.HomeRecommendHouseFragment;
import com.valmeza.home.widget.PreferenceDialog;
import com.valmeza.home.widget.WrapContentHeightViewPager;
import com.valmeza.utils.HomeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Most section callbacks assume onViewCreated has already run, because they touch child fragments
 * and adapters created there.
 */
public class HomeFragment extends BaseMVPFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.tv_home_city)
    TextView mTvCity;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;
    @BindView(R.id.iv_login_cancel)
    ImageView ivLoginCancel;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    @BindView(R.id.ll_indication)
    LinearLayout llIndicationGroup;
    HomeBannerFragment mHomeBannerFragment;
    /**
     * Dot bitmaps for the tab pager indicator; both stay null until initIndication runs, which
     * happens only when there are more than maxTab tab entries.
     */
    private Bitmap focusIndicationStyle, unFocusIndicationStyle;
    /**
     * Replaced by each initTabs call; when the entries are split into pages, dealTabData removes
     * items from this list, so it is empty afterwards.
     */
    ArrayList<HomeTabEntity> tabList = new ArrayList<>();
    /**
     * One HomeTabFragment per pager page, rebuilt by initTabs and cleared by hideNavigation.
     */
    ArrayList<HomeTabFragment> mHomeTabFragments = new ArrayList<>();
    @BindView(R.id.vp_tab)
    WrapContentHeightViewPager mVpTab;
    @BindView(R.id.view_statusbar)
    View viewStatusbar;
    private FragmentManager mFragmentManager;
    @BindView(R.id.tv_hot_information_title)
    TextView tvHotInformationTitle;
    @BindView(R.id.tv_house_optimization_title)
    TextView tvHouseOptimizationTitle;
    @BindView(R.id.tv_secondhand_title)
    TextView tvSecondhandTitle;
    @BindView(R.id.ll_recommend_house)
    LinearLayout llRecommendHouse;
    @BindView(R.id.ll_map_2)
    LinearLayout llMap2;
    /**
     * Set by initBottomImg; while it is null, a tap on the bottom image does nothing.
     */
    private BottomAdvertisingEntity mBottomAdvertisingEntity;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Kept so initTabs can remove the previous listener before adding a new one; otherwise each
     * refresh would stack another listener on the same pager.
     */
    private ViewPager.OnPageChangeListener mTabPageChangeListener;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * The permissions go under the "permissions" key, and onViewCreated reads them back from the
     * same key.
     */
    public static HomeFragment newInstance(HomePermissions permissions) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("permissions", permissions);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rl_hot_information)
    RecyclerView mRlHotInformation;
    @BindView(R.id.rl_house_optimization)
    RecyclerView mRlHouseOptimization;
    @BindView(R.id.rl_secondhand_recommended)
    RecyclerView mRlSecondhandRecommended;
    @BindView(R.id.iv_bottom)
    ImageView mIvBottom;
    @BindView(R.id.ll_hot_information)
    LinearLayout mLlHotInformation;
    @BindView(R.id.ll_house_optimization)
    LinearLayout mLlHouseOptimization;
    @BindView(R.id.ll_secondhand_recommended)
    LinearLayout mLlSecondhandRecommended;

    /**
     * Both the threshold and the page size for tab entries. With more than 10 entries the tabs are
     * split into pages of at most 10 and get an indicator row; with 10 or fewer they fit on a
     * single page.
     */
    int maxTab = 10;
    @BindView(R.id.view_first)
    View viewFirst;
    @BindView(R.id.view_last)
    View viewLast;

    /**
     * One handler for all six clickable ids. A single analytics map is reused for every event in a
     * branch.
     */
    @OnClick({R.id.iv_bottom, R.id.tv_home_city,
            R.id.ll_header_home_title_search_house, R.id.ll_login,
            R.id.iv_login_cancel, R.id.ll_map_2})
    public void onViewClicked(View view) {
        Bundle bundle;
        Map<String, Object> mData = new HashMap<>();
        switch (view.getId()) {
            case R.id.tv_home_city:
                // The map is cleared before each event because it is reused; without the clear,
                // keys such as screen_name from the view-screen event would leak into the
                // following click event.
                mData.clear();
                mData.put("screen_name", "choose_city_page");
                mData.put("title", "城市选择页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", mData);

                mData.clear();
                mData.put("element_type", "跳转按钮");
                mData.put("element_name", "choose_city-button");
                mData.put("element_class_name", "文字按钮");
                // The click reports getCity(), while the city label set in onViewCreated shows
                // getCity_name().
                mData.put("element_content", App.getApp().getCurCity().getCity());
                HomeUtils.statisticsPutContent(mData,null);
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", mData);

                ARouter.getInstance().build("/main/cityselect")
                        .withBoolean("guide", false)
                        .withInt("comeFrom", 3)
                        .navigation();
                break;
            case R.id.ll_login:
                ARouter.getInstance().build("/login/dologin").withString("from", "home").navigation();
                break;
            case R.id.iv_login_cancel:
                // The flag keeps onResume from showing the login bar again. It lives only in this
                // fragment instance and is not saved anywhere.
                llLogin.setVisibility(View.GONE);
                llLoginGone = true;
                break;
            case R.id.iv_bottom:
                // The entity fields are copied into the same bundle keys the other jump helpers
                // use, so HomeUtils.jumpActivity receives one format.
                if (mBottomAdvertisingEntity != null) {
                    bundle = new Bundle();
                    bundle.putString("house_id", mBottomAdvertisingEntity.getHouse_id());
                    bundle.putString("ad", mBottomAdvertisingEntity.getAd());
                    bundle.putString("topic_id", mBottomAdvertisingEntity.getTopic_id());
                    bundle.putString("url", mBottomAdvertisingEntity.getUrl());
                    bundle.putString("serviceType", mBottomAdvertisingEntity.getServiceType());
                    bundle.putString("sourceLogo",mBottomAdvertisingEntity.getThumb());
                    bundle.putSerializable("filter", mBottomAdvertisingEntity.getFilter());

                    mData.clear();
                    mData.put("element_type", "跳转按钮");
                    mData.put("element_name", "more_list_button");
                    mData.put("element_class_name", "图片按钮");
                    // This branch passes the jump bundle to statisticsPutContent; the other clicks
                    // pass null.
                    HomeUtils.statisticsPutContent(mData,bundle);
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", mData);

                    HomeUtils.jumpActivity(bundle, getActivity());
                }
                break;
            case R.id.ll_map_2:
                ARouter.getInstance().build("/map/map_search").withInt("houseType", 3).navigation();
                break;
            // Records two view-screen events (search_page and newhome_seach_page) around one click
            // event, then opens the search activity.
            case R.id.ll_header_home_title_search_house:
                mData.clear();
                mData.put("screen_name","search_page");
                mData.put("title","搜索页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", mData);

                mData.clear();
                mData.put("element_type", "跳转按钮");
                mData.put("element_name", "search-button");
                mData.put("element_class_name", "文字按钮");
                HomeUtils.statisticsPutContent(mData,null);
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", mData);

                mData.clear();
                mData.put("screen_name", "newhome_seach_page");
                mData.put("title", "首页搜索");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", mData);

                AllSearchActivity.startActivity(getActivity());
                break;
        }
    }

    /**
     * Copies a topic's jump fields into a bundle and hands it to HomeUtils.jumpActivity. A null
     * topic leads to no navigation.
     */
    private void topicJumpActivity(HomeTopicEntity homeTopicEntity) {
        Bundle bundle = new Bundle();
        if (homeTopicEntity != null) {
            bundle.putString("house_id", homeTopicEntity.getHouse_id());
            bundle.putString("ad", homeTopicEntity.getAd());
            bundle.putString("topic_id", homeTopicEntity.getTopic_id());
            bundle.putString("url", homeTopicEntity.getUrl());
            bundle.putString("serviceType", homeTopicEntity.getServiceType());
            bundle.putString("share_content", homeTopicEntity.getShare_content());
            bundle.putString("sourceLogo", homeTopicEntity.getThumb());
            bundle.putInt("is_share", homeTopicEntity.getIs_share());
            bundle.putSerializable("filter",homeTopicEntity.getFilter());
            HomeUtils.jumpActivity(bundle, getActivity());
        }
    }

    /**
     * Returns a new presenter on every call.
     */
    @Override
    public HomePresenter getPresenter() {
        return new HomePresenter();
    }

    /**
     * ButterKnife.bind must run before the init calls below, because each of them reads bound
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        if (getActivity() != null) {
            // With the window background set to null, the window draws no background beneath this
            // fragment's own layout.
            getActivity().getWindow().setBackgroundDrawable(null);
        }
        // Sizes the status-bar spacer, then creates the house-list fragments, then wires the tab
        // bars that switch between their containers.
        initStatusBar();
        initHouseFragment();//初始化楼盘
        initHousesTab();//tab
        return view;
    }

    @BindView(R.id.rl_recommend_house)
    LinearLayout rlRecommendHouse;
    @BindView(R.id.rl_new_house)
    LinearLayout rlNewHouse;
    @BindView(R.id.rl_second_house)
    LinearLayout rlSecondHouse;
    @BindView(R.id.rl_rent_house)
    LinearLayout rlRentHouse;
    @BindView(R.id.refresh_layout_home)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * The order of these titles in initHousesTab fixes the tab positions 0 to 3 that both tab
     * listeners map to containers.
     */
    public static String RECOMMED = "推荐";
    public static String NEWHOUSE = "新房";
    public static String SECONDHOUSE = "二手房";
    public static String RENTHOUSE = "租房";


    /**
     * Each of these is added once to its own container. Tabs switch between them by visibility
     * only, so each keeps its state when hidden.
     */
    private HomeRecommendHouseFragment homeRecommendHouseFragment;
    private HomeNewHouseFragment cmsNewHouseFragment;
    private HomeSeconHouseFragment houseListFragment;
    private HomeRentHouseFragment rentHomeListFragment;

    /*
     * 初始化楼盘
     * */
    private void initHouseFragment() {
        // The second-hand and rental lists are created for the broker's city id from
        // UserInfoUtils.
        homeRecommendHouseFragment = new HomeRecommendHouseFragment();
        cmsNewHouseFragment = HomeNewHouseFragment.newInstance();

        houseListFragment = HomeSeconHouseFragment.newInstance(false, UserInfoUtils.getInstance().getBrokerCityId(), false, (HouseListEntity.DataEntity) null);
        rentHomeListFragment = HomeRentHouseFragment.newInstance(false, UserInfoUtils.getInstance().getBrokerCityId(), false);

        // Four separate transactions use commitAllowingStateLoss, so the adds still go through if
        // the host state was already saved, at the risk of being lost on restore.
        getChildFragmentManager().beginTransaction().add(R.id.rl_recommend_house, homeRecommendHouseFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().add(R.id.rl_new_house, cmsNewHouseFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().add(R.id.rl_second_house, houseListFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().add(R.id.rl_rent_house, rentHomeListFragment).commitAllowingStateLoss();

        // The recommend container starts visible to match tab position 0.
        rlRecommendHouse.setVisibility(View.VISIBLE);
        llRecommendHouse.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.ztl_house_list)
    ZhugeTabLayout ztlHouseList;
    @BindView(R.id.ztl_house_list_top)
    ZhugeTabLayout ztlHouseListTop;

    /**
     * ztlHouseList sits in the scrolling content and ztlHouseListTop is the pinned copy shown by
     * refreshTabLayout. Both get the same titles, and each listener copies its selection to the
     * other bar.
     */
    private void initHousesTab() {
        List<String> list = new ArrayList<>();
        list.add(RECOMMED);
        list.add(NEWHOUSE);
        list.add(SECONDHOUSE);
        list.add(RENTHOUSE);

        ztlHouseList.setTitles(list);
        ztlHouseListTop.setTitles(list);

        // Hides all four containers, then shows only the one for the selected position.
        ztlHouseList.setTabSelectedLisener(new ZhugeTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                ztlHouseListTop.setSelectPosition(position);
                rlRecommendHouse.setVisibility(View.GONE);
                llRecommendHouse.setVisibility(View.GONE);
                rlNewHouse.setVisibility(View.GONE);
                rlSecondHouse.setVisibility(View.GONE);
                rlRentHouse.setVisibility(View.GONE);
                // For example, position 2 leaves only rlSecondHouse visible. A position outside 0
                // to 3 leaves every container hidden.
                if (position == 0) {
                    rlRecommendHouse.setVisibility(View.VISIBLE);
                    llRecommendHouse.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    rlNewHouse.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    rlSecondHouse.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    rlRentHouse.setVisibility(View.VISIBLE);
                }
            }

        });
        // Same mapping as the inline bar, so both bars always reveal the same container for a
        // given position.
        ztlHouseListTop.setTabSelectedLisener(new ZhugeTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                rlRecommendHouse.setVisibility(View.GONE);
                llRecommendHouse.setVisibility(View.GONE);

                ztlHouseList.setSelectPosition(position);
                rlNewHouse.setVisibility(View.GONE);
                rlSecondHouse.setVisibility(View.GONE);
                rlRentHouse.setVisibility(View.GONE);
                if (position == 0) {
                    rlRecommendHouse.setVisibility(View.VISIBLE);
                    llRecommendHouse.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    rlNewHouse.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    rlSecondHouse.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    rlRentHouse.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    /**
     * Below KitKat the spacer is removed; otherwise its height is set to the status bar height so
     * the content starts below the bar.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            viewStatusbar.setVisibility(View.GONE);
        } else {
            //沉浸式状态栏
            ViewGroup.LayoutParams layoutParams = viewStatusbar.getLayoutParams();
            // With no activity, the existing height is kept but the params are still reapplied.
            if (getActivity() != null) {
                layoutParams.height = StatusBarTools.getStatusBarHeight(getActivity());
            }
            viewStatusbar.setLayoutParams(layoutParams);
        }
    }

    /**
     * The order matters: permissions come first, then the child fragments, then the operation
     * adapters, and only then does initData start loading.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments from newInstance take priority; initData falls back to the per-city cache only
        // when none were passed.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPermissions = (HomePermissions) bundle.getSerializable("permissions");
        }
        mTvCity.setText(App.getApp().getCurCity().getCity_name());
        // Tab pages from initTabs are hosted by this child manager.
        mFragmentManager = getChildFragmentManager();

        mHomeBannerFragment = new HomeBannerFragment();
        getChildFragmentManager().beginTransaction().add(R.id.fragment_banner, mHomeBannerFragment).commitAllowingStateLoss();

        // Kept in a field because initZhugeData, hideZhugeLayout and loadMyHouse forward to it.
        marketAddFindHouseFragment = new MarketAddFindHouseFragment();
        getChildFragmentManager().beginTransaction().add(R.id.fg_market_add_find_house, marketAddFindHouseFragment).commitAllowingStateLoss();
        //评测 看热点
        evalutationSeeThemeFragment = new EvalutationSeeThemeFragment();
        // Gives the evaluation fragment a reference back to this fragment.
        evalutationSeeThemeFragment.SetHomeFragment(this);
        getChildFragmentManager().beginTransaction().add(R.id.fg_evalutation_see_theme, evalutationSeeThemeFragment).commitAllowingStateLoss();
        initOperaeVIew();
        initBannerFragment(null);
        // Runs after initOperaeVIew, so the load*Operating callbacks find non-null adapters.
        initData();
        initRefreshLayout();
        initMyScrollView();
    }

    @BindView(R.id.rv_operation)
    RecyclerView operationRv;

    @BindView(R.id.rv_new)
    RecyclerView rvNew;

    @BindView(R.id.rv_second)
    RecyclerView rvSecond;

    @BindView(R.id.rv_rent)
    RecyclerView rvRent;
    private OperationSpaceAdapter operationSpaceAdapter;
    private OperationSpaceAdapter newoperationSpaceAdapter;
    private OperationSpaceAdapter secondoperationSpaceAdapter;
    private OperationSpaceAdapter rentoperationSpaceAdapter;

    /**
     * Sets up four horizontal rows, each with an 8 dp white divider and an adapter that starts
     * empty. The load*Operating methods fill them later. These run once per view, so decorations
     * are not added twice.
     */
    private void initOperaeVIew() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        operationRv.setLayoutManager(linearLayoutManager);
        operationRv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, getResources().getColor(R.color.white), PxAndDp.dip2px(getActivity(), 8)));
        operationSpaceAdapter = new OperationSpaceAdapter(getActivity(), null);
        operationRv.setAdapter(operationSpaceAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        rvNew.setLayoutManager(linearLayoutManager1);
        rvNew.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, getResources().getColor(R.color.white), PxAndDp.dip2px(getActivity(), 8)));
        newoperationSpaceAdapter = new OperationSpaceAdapter(getActivity(), null);
        rvNew.setAdapter(newoperationSpaceAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvSecond.setLayoutManager(linearLayoutManager2);
        rvSecond.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, getResources().getColor(R.color.white), PxAndDp.dip2px(getActivity(), 8)));
        secondoperationSpaceAdapter = new OperationSpaceAdapter(getActivity(), null);
        rvSecond.setAdapter(secondoperationSpaceAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        rvRent.setLayoutManager(linearLayoutManager3);
        rvRent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, getResources().getColor(R.color.white), PxAndDp.dip2px(getActivity(), 8)));
        rentoperationSpaceAdapter = new OperationSpaceAdapter(getActivity(), null);
        rvRent.setAdapter(rentoperationSpaceAdapter);
    }

    /**
     * Comes from the arguments, the per-city cache in initData, or setPermissions.
     */
    private HomePermissions mPermissions;

    /**
     * If permissions are found neither in the arguments nor in the cache, nothing is requested and
     * the sections stay empty.
     */
    private void initData() {
        if (mPermissions == null) {
            // The cache key is "permissions" followed by the current city's getCity() value.
            mPermissions = SpUtils.readObject("permissions" + App.getApp().getCurCity().getCity(), HomePermissions.class);
        }
        // Configures the presenter's layout and permissions before onRefresh asks it to start
        // loading.
        if (mPermissions != null) {
            mPresenter.initLayout(this.mPermissions);
            mPresenter.setPermissions(mPermissions);
            onRefresh();
        }
    }

    /**
     * Hands the market data to the market child fragment.
     */
    @Override
    public void initZhugeData(HomeZhugeEntity homeZhugeEntity) {
        marketAddFindHouseFragment.setMarketData(homeZhugeEntity);
    }

    /**
     * The hot-theme load is posted 500 ms later on the main thread through the hot-information
     * view. The lambda captures the entity, so later calls do not overwrite it.
     */
    @Override
    public void initTopic(HomeTopicEntity homeTopicEntities) {
        mLlHotInformation.postDelayed(() -> evalutationSeeThemeFragment.loadHotThemeData(homeTopicEntities), 500);
    }

    /**
     * Stays null until a non-empty list arrives. Together with informationPortOrder it tells
     * showKol which block to show.
     */
    private List<HotInformationEntity> HotInformationEntityList;
    /**
     * Set true by the first of initNewsHotAdapter (given a non-empty list) or showKol (given a
     * news item) since the last onRefresh. showKol chooses its layout from it.
     */
    private boolean informationPortOrder = false;

    /**
     * Shows at most two hot-news rows. The block starts hidden; an empty list returns before any
     * state is recorded.
     */
    @Override
    public void initNewsHotAdapter(HotInformationEntity hotInformationEntity) {
        // The block stays hidden unless the list has at least two items.
        mLlHotInformation.setVisibility(View.GONE);
        List<HotInformationEntity> list = hotInformationEntity.getList();
        // An empty or null list leaves informationPortOrder unchanged, so a later showKol still
        // behaves as if this data had not arrived.
        if (list == null || list.isEmpty()) {
            return;
        }
        HotInformationEntityList = list;
        informationPortOrder = true;
        // A single item is recorded but not shown. showKol then sees a list of size 1 and shows
        // the copy KOL card instead.
        if (list.size() < 2) {
            mLlHotInformation.setVisibility(View.GONE);
            return;
        }

        tvHotInformationTitle.setVisibility(View.VISIBLE);
        mLlHotInformation.setVisibility(View.VISIBLE);
        kol_information_layout_copy.setVisibility(View.GONE);
        // Only the first two items are passed; for example, a list of 5 shows items 0 and 1.
        HotInformationAdapter adapter = new HotInformationAdapter(list.subList(0, 2), getActivity());
        // This method can run on every refresh, so the divider is added only when none exists;
        // otherwise dividers would stack.
        if (mRlHotInformation.getItemDecorationCount() == 0) {
            mRlHotInformation.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 1));
        }
        // A new layout manager and adapter are set on each call, replacing the previous rows.
        mRlHotInformation.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRlHotInformation.setAdapter(adapter);
        adapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<HotInformationEntity>) (view, entity, pos) -> {
            // Items with an empty URL ignore taps and send no analytics event.
            if (!TextUtils.isEmpty(entity.getUrl())) {
                Map<String, Object> mData = new HashMap<>();
                mData.put("element_type", "跳转按钮");
                // Positions are 1-based in the event name, so the first row reports
                // hot_news_button1.
                mData.put("element_name", "hot_news_button" + (pos + 1));
                mData.put("element_class_name", "文字按钮");
                mData.put("element_content", entity.getTitle());
                HomeUtils.statisticsPutContent(mData,null);
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", mData);

                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", entity.getUrl())
                        .withString("share_thumb", entity.getThumb())
                        .withString("share_content", entity.getShare_content())
                        .withInt("is_share", entity.getIs_share())
                        .navigation();
            }
        });
    }

    /**
     * The title is set even when the list is empty and the block is hidden.
     */
    @Override
    public void initHouseOptimizationAdapter(HouseOptimizationEntity entity) {
        // Rebuilt on each call: new adapter, layout manager and click listener.
        tvHouseOptimizationTitle.setText(entity.getTitle());
        List<HouseOptimizationEntity> list = entity.getList();
        if (list == null || list.isEmpty()) {
            mLlHouseOptimization.setVisibility(View.GONE);
            return;
        }
        mLlHouseOptimization.setVisibility(View.VISIBLE);

        HouseOptimizationAdapter adapter = new HouseOptimizationAdapter(list, getActivity());

        // Turning off vertical scrolling in this horizontal row leaves vertical drags to the
        // enclosing NestedScrollView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRlHouseOptimization.setLayoutManager(layoutManager);
        mRlHouseOptimization.setAdapter(adapter);
        // Tapping position 0 reports newhouse_subject_button1, then opens the target through
        // HomeUtils.jumpActivity.
        adapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<HouseOptimizationEntity>) (view, entity1, pos) -> {
            Bundle bundle = new Bundle();
            bundle.putString("house_id", entity1.getHouse_id());
            bundle.putString("ad", entity1.getAd());
            bundle.putString("topic_id", entity1.getTopic_id());
            bundle.putString("url", entity1.getUrl());
            bundle.putString("serviceType", entity1.getServiceType());
            bundle.putString("share_content", entity1.getShare_content());
            bundle.putString("sourceLogo",entity1.getThumb());
            bundle.putInt("is_share", entity1.getIs_share());
            bundle.putSerializable("filter",entity1.getFilter());

            Map<String, Object> mData = new HashMap<>();
            mData.put("element_type", "跳转按钮");
            mData.put("element_name", "newhouse_subject_button" + (pos + 1));
            mData.put("element_class_name", "图片按钮");
            mData.put("element_content", entity1.getTitle());
            HomeUtils.statisticsPutContent(mData,null);
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", mData);

            HomeUtils.jumpActivity(bundle, getActivity());
        });
    }

    /**
     * Same structure as initHouseOptimizationAdapter, with second-hand entities and
     * oldhouse_subject_button event names.
     */
    @Override
    public void initSecondhandAdapter(SecondhandRecommendedEntity entity) {
        List<SecondhandRecommendedEntity> list = entity.getList();
        // The title is set before the empty check, so it is updated even when the block is hidden.
        tvSecondhandTitle.setText(entity.getTitle());
        if (list == null || list.isEmpty()) {
            mLlSecondhandRecommended.setVisibility(View.GONE);
            return;
        }
        mLlSecondhandRecommended.setVisibility(View.VISIBLE);
        SecondhandAdapter adapter = new SecondhandAdapter(list, getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRlSecondhandRecommended.setLayoutManager(layoutManager);
        mRlSecondhandRecommended.setAdapter(adapter);
        adapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<SecondhandRecommendedEntity>) (view, entity1, pos) -> {
            Bundle bundle = new Bundle();
            bundle.putString("house_id", entity1.getHouse_id());
            // Appending an empty string converts whatever the getter returns into a String for
            // putString; a null reference becomes the text null.
            bundle.putString("ad", entity1.getAd() + "");
            bundle.putString("topic_id", entity1.getTopic_id() + "");
            bundle.putString("url", entity1.getUrl());
            bundle.putString("serviceType", entity1.getServiceType() + "");
            bundle.putString("share_content", entity1.getShare_content());
            bundle.putString("sourceLogo",entity1.getThumb());
            bundle.putInt("is_share", entity1.getIs_share());
            bundle.putSerializable("filter", entity1.getFilter());

            Map<String, Object> mData = new HashMap<>();
            mData.put("element_type", "跳转按钮");
            mData.put("element_name", "oldhouse_subject_button" + (pos + 1));
            mData.put("element_class_name", "图片按钮");
            mData.put("element_content", entity1.getTitle());
            HomeUtils.statisticsPutContent(mData,null);
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", mData);

            HomeUtils.jumpActivity(bundle, getActivity());
        });
    }

    /**
     * Stores the entity even when there is no image, but the view is hidden then, so it cannot be
     * tapped.
     */
    @Override
    public void initBottomImg(BottomAdvertisingEntity bottomAdvertisingEntity) {
        this.mBottomAdvertisingEntity = bottomAdvertisingEntity;
        // With a thumb URL the image is loaded with home_bottom_def as the default and then shown.
        if (TextUtils.isEmpty(bottomAdvertisingEntity.getThumb())) {
            mIvBottom.setVisibility(View.GONE);
        } else {
            ImageLoader.load(getActivity(), bottomAdvertisingEntity.getThumb(), mIvBottom, R.mipmap.home_bottom_def);
            mIvBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also called with null from onViewCreated. The check covers the window before the banner
     * fragment is created.
     */
    @Override
    public void initBannerFragment(BannerEntity bannerList) {
        if (mHomeBannerFragment != null) {
            mHomeBannerFragment.setData(bannerList);
        }
    }

    /**
     * No-op: building data is not shown in this view.
     */
    @Override
    public void initHomeBuildingAdapter(HomeBuildingEntity homeBuildingEntity) {
    }

    @Override
    public void initHomeLikeAdapter(HomeLikeEntity entity) {
    }

    /**
     * Rebuilds the tab pager from scratch. An empty or null list hides the navigation; otherwise
     * pages are built, a new adapter is set, and a dot listener is added only when there is more
     * than one page.
     */
    @Override
    public void initTabs(HomeTabEntity homeTabEntity) {
        // Pages are cleared first because addTabs appends to this list.
        mHomeTabFragments.clear();
        tabList = homeTabEntity.getList();
        if (tabList == null || tabList.isEmpty()) {
            hideNavigation();
        } else {
            addTabs();
            HomeTabFragmentAdapter adapter = new HomeTabFragmentAdapter(mFragmentManager, mHomeTabFragments);
            mVpTab.setAdapter(adapter);

            // The old listener is removed so a refresh does not leave two listeners updating the
            // dots.
            if (mTabPageChangeListener != null) {
                mVpTab.removeOnPageChangeListener(mTabPageChangeListener);
                mTabPageChangeListener = null;
            }
            // A single page has no dots, so no listener is needed.
            if (mHomeTabFragments.size() > 1) {
                mTabPageChangeListener = new ViewPager.OnPageChangeListener() {
                    // Starts at 0 to match initIndication, which focuses the first dot.
                    private int preIndex = 0;

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The checks cover a dot row shorter than the page count and dot bitmaps
                        // that were never drawn.
                        if (llIndicationGroup.getChildAt(preIndex) != null && unFocusIndicationStyle != null) {
                            ImageView preIndicationView = (ImageView) llIndicationGroup.getChildAt(preIndex);
                            preIndicationView.setImageBitmap(unFocusIndicationStyle);
                        }
                        if (llIndicationGroup.getChildAt(position) != null && focusIndicationStyle != null) {
                            ImageView curIndicationView = (ImageView) llIndicationGroup.getChildAt(position);
                            curIndicationView.setImageBitmap(focusIndicationStyle);
                        }
                        // For example, moving from page 0 to page 2 unfocuses dot 0, focuses dot 2
                        // and stores 2 here.
                        preIndex = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                };
                mVpTab.addOnPageChangeListener(mTabPageChangeListener);
            }
        }
    }

    private void addTabs() {
        // Every HomeTabFragment still held by the child manager is removed before the new
        // pages are built.
        List<Fragment> list = mFragmentManager.getFragments();
        if (list != null && !list.isEmpty()) {
            for (Fragment fragment : list) {
                if (fragment instanceof HomeTabFragment) {
                    mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
        mVpTab.setVisibility(View.VISIBLE);

        // For example, 23 entries become pages of 10, 10 and 3, followed by 3 dots. The dots are
        // built after dealTabData because initIndication counts mHomeTabFragments.
        if (this.tabList.size() > maxTab) {
            dealTabData(new ArrayList<>());
            initIndication();
        } else {
            // A single page shows viewFirst and hides the dot row and viewLast; initIndication
            // does the reverse.
            llIndicationGroup.setVisibility(View.GONE);
            viewLast.setVisibility(View.GONE);
            viewFirst.setVisibility(View.VISIBLE);
            // The single page is given tabList itself rather than a copy.
            mHomeTabFragments.add(HomeTabFragment.newInstance(tabList));
        }
    }

    /**
     * Moves entries from tabList into list one by one, removing each from tabList. When list
     * reaches maxTab it becomes a page and the method recurses with a fresh list for the rest.
     */
    public void dealTabData(ArrayList<HomeTabEntity> list) {
        Iterator<HomeTabEntity> iterator = tabList.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
            iterator.remove();
            // With exactly 20 entries, the recursive call after the second page finds tabList
            // empty, so the loop body never runs and no empty page is added.
            if (list.size() == maxTab) {
                mHomeTabFragments.add(HomeTabFragment.newInstance(list));
                dealTabData(new ArrayList<>());
                break;
            } else if (mHomeTabFragments.size() >= 1 && tabList.size() == 0) {
                mHomeTabFragments.add(HomeTabFragment.newInstance(list));
                break;
            }
        }
    }

    /**
     * Finishes only a refresh that is in progress, so a first load without a pull does not touch
     * the refresh layout.
     */
    @Override
    public void refreshFinish() {
        if (refreshLayoutHome.isRefreshing())
            refreshLayoutHome.finishRefresh(true);
    }

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.ll_headline)
    LinearLayout llHeadline;

    /**
     * Waits one second on an RxJava timer observed on the main thread, then appends one flipper
     * row per headline. The subscription is registered through addSubscription.
     */
    @Override
    public void initNews(HomeNewsEntity newsList) {
        // Rows are appended to whatever the flipper already holds; the pull-to-refresh listener
        // empties it first.
        addSubscription(Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                    List<HomeNewsEntity> list = newsList.getList();
                    if (list != null && !list.isEmpty()) {
                        for (HomeNewsEntity data : list) {
                            // Inflated with a null parent; the ViewFlipper supplies the layout
                            // params when the row is added.
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_flipper_content, null);
                            TextView tv = (TextView) view.findViewById(R.id.tv_news);
                            tv.setText(data.getTitle());
                            // Tapping a headline with an empty URL skips the event and the jump,
                            // but the click is still reported to SensorsDataAutoTrackHelper.
                            tv.setOnClickListener(view1 -> {
                                if (!TextUtil.isEmpty(data.getUrl())) {
                                    Map<String, Object> mData = new HashMap<>();
                                    mData.put("element_type", "跳转按钮");
                                    mData.put("element_name", "headline_button");
                                    mData.put("element_class_name", "文字按钮");
                                    mData.put("element_content", data.getTitle());
                                    HomeUtils.statisticsPutContent(mData,null);
                                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", mData);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("house_id", data.getHouse_id());
                                    bundle.putString("ad", data.getAd());
                                    bundle.putString("topic_id", data.getTopic_id());
                                    bundle.putString("url", data.getUrl());
                                    bundle.putString("serviceType", data.getServiceType());
                                    bundle.putString("share_content", data.getShare_content());
                                    bundle.putString("sourceLogo",data.getThumb());
                                    bundle.putInt("is_share", data.getIs_share());
                                    HomeUtils.jumpActivity(bundle, getActivity());
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                            });
                            viewFlipper.addView(view);
                        }
                        // Flips every 3000 ms, but only with more than one row; the isFlipping
                        // check keeps a running flipper from being restarted.
                        if (viewFlipper.getChildCount() > 1 && !viewFlipper.isFlipping()) {
                            viewFlipper.setFlipInterval(3000);
                            viewFlipper.startFlipping();
                        }
                        llHeadline.setVisibility(View.VISIBLE);
                    } else {
                        // An empty or null list removes the rows, stops flipping and hides the
                        // headline bar.
                        if (viewFlipper != null) {
                            if (viewFlipper.getChildCount() > 0) {
                                viewFlipper.removeAllViews();
                                if (viewFlipper.isFlipping()) {
                                    viewFlipper.stopFlipping();
                                }
                            }
                        }
                        llHeadline.setVisibility(View.GONE);
                    }
                })
        );

    }

    @Override
    public void hideNewsLayout() {
        llHeadline.setVisibility(View.GONE);
    }

    @Override
    public void hideBottomLayout() {
        mIvBottom.setVisibility(View.GONE);
    }

    /**
     * Hides the hot block only when showKol has stored a news item since the last refresh;
     * otherwise the visibility is left unchanged.
     */
    @Override
    public void hideNewsHotsLayout() {
        if (homeKolInfoDataBean != null) {
            mLlHotInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideGoodRoomLayout() {
        mLlHouseOptimization.setVisibility(View.GONE);
    }

    @Override
    public void hideHighOpinionLayout() {
    }

    /**
     * Delegates to the market fragment, which owns that layout.
     */
    @Override
    public void hideZhugeLayout() {
        marketAddFindHouseFragment.hideZhugeLayout();
    }

    @Override
    public void hideSellRecommendLayout() {
        mLlSecondhandRecommended.setVisibility(View.GONE);
    }

    @Override
    public void hideLikeLayout() {
    }

    @Override
    public void hideTopicLayout() {
    }

    @Override
    public void hideKol() {
    }

    /**
     * Empties both the pages and the tab entries and hides the pager.
     */
    @Override
    public void hideNavigation() {
        mHomeTabFragments.clear();
        if (tabList != null && !tabList.isEmpty()) {
            tabList.clear();
        }
        mVpTab.setVisibility(View.GONE);
        // removeAllViews on the pager removes its page views.
        mVpTab.removeAllViews();
    }

    @BindView(R.id.my_kol_viewcycle)
    ImageViewCycle my_kol_viewcycle;
    @BindView(R.id.kol_information_layout)
    FrameLayout kol_information_layout;
    @BindView(R.id.kol_information_layout_copy)
    LinearLayout kol_information_layout_copy;
    @BindView(R.id.kol_information_img)
    ImageView kol_information_img;
    @BindView(R.id.kol_information_title)
    TextView kol_information_title;
    @BindView(R.id.kol_information_summary)
    TextView kol_information_summary;
    @BindView(R.id.kol_information_img_copy)
    ImageView kol_information_img_copy;
    @BindView(R.id.kol_information_title_copy)
    TextView kol_information_title_copy;
    @BindView(R.id.kol_information_summary_copy)
    TextView kol_information_summary_copy;
    /**
     * The first news entry given to showKol. onRefresh clears it, and hideNewsHotsLayout checks
     * it.
     */
    private HomeKolInfo.DataBean.ListnewsBean homeKolInfoDataBean;

    /**
     * Fills two parts: a carousel from getList and a KOL news card from the first getListnews
     * entry. The card layout depends on whether hot-information data has already arrived, as
     * recorded by informationPortOrder and HotInformationEntityList.
     */
    @Override
    public void showKol(HomeKolInfo.DataBean bean) {
        List<ImageViewCycle.ImageInfo> mMyList_imageInfo_1 = new ArrayList<>();
        if (bean.getList() != null && bean.getList().size() > 0) {
            for (HomeKolInfo.DataBean.ListBean listBean : bean.getList()) {
                mMyList_imageInfo_1.add(new ImageViewCycle.ImageInfo(listBean));
            }
        }
        // An empty or null carousel list leaves the carousel hidden, as onRefresh set it.
        if (bean.getList() != null && bean.getList().size() > 0) {
            my_kol_viewcycle.setVisibility(View.VISIBLE);
            tvHotInformationTitle.setVisibility(View.VISIBLE);
            my_kol_viewcycle.setIndicationStyle(4, Color.parseColor("#FFBBBBBB"), Color.parseColor("#FF8400"), 1.5f);
            my_kol_viewcycle.setAutoCycle(false);
            my_kol_viewcycle.setIndicationMarginBottom(5);
            // Pages come from loadAndDisplayView, which inflates item_home_banner and loads the
            // entry's thumb. loadAndDisplay returns null.
            my_kol_viewcycle.loadData(mMyList_imageInfo_1, new ImageViewCycle.LoadImageCallBack() {
                @Override
                public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                    return null;
                }

                @Override
                public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                    View view = View.inflate(getActivity(), R.layout.item_home_banner, null);
                    ImageView iv_source = view.findViewById(R.id.iv_source);
                    HomeKolInfo.DataBean.ListBean listBean = (HomeKolInfo.DataBean.ListBean) imageInfo.data;
                    ImageLoader.load(getActivity(), listBean.getThumb(), iv_source);
                    return view;
                }
            });
            // Each page's data is the ListBean from the ImageInfo, so the cast matches what was
            // wrapped above.
            my_kol_viewcycle.setOnPageClickListener((view, imageInfo) -> {
                HomeKolInfo.DataBean.ListBean info = (HomeKolInfo.DataBean.ListBean) imageInfo.data;
                // A topics value of "4" posts POP_TO_INFORMATION on EventBus. Any other value
                // opens the entry URL in the web view.
                if ("4".equals(info.getTopics())) {
                    EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.POP_TO_INFORMATION));
                    // 200 ms after the event is posted, switchInformationTab is sent to Flutter
                    // with the entry's jump_type_name.
                    my_kol_viewcycle.postDelayed(() -> {
                        Map<String, Object> map = new HashMap<>();
                        map.put("jump_type_name", info.getJump_type_name());
                        FlutterBoost.instance().sendEventToFlutter("switchInformationTab", map);
                    }, 200);
                } else {
                    ARouter.getInstance().build("/common/web_view").withString("app_url", info.getUrl()).withBoolean("isCustomtitle", true).withBoolean("is_close", true).navigation();
                }
            });
        }

        // Only the first news entry is used, and a null first entry skips the card.
        if (bean.getListnews() != null && bean.getListnews().size() > 0) {
            HomeKolInfo.DataBean.ListnewsBean listnewsBean = bean.getListnews().get(0);
            if (listnewsBean != null) {
                homeKolInfoDataBean = listnewsBean;
                // If hot-information data has not been recorded yet, both card variants and the
                // hot block are shown. A later initNewsHotAdapter with at least two items hides
                // the copy again.
                if (!informationPortOrder) {
                    tvHotInformationTitle.setVisibility(View.VISIBLE);
                    mLlHotInformation.setVisibility(View.VISIBLE);
                    kol_information_layout_copy.setVisibility(View.VISIBLE);
                    kol_information_layout.setVisibility(View.VISIBLE);
                } else {
                    // The list is null here only if an earlier showKol set the flag. The hot block
                    // is hidden and the copy card stands alone.
                    if (HotInformationEntityList == null) {
                        tvHotInformationTitle.setVisibility(View.VISIBLE);
                        mLlHotInformation.setVisibility(View.GONE);
                        kol_information_layout_copy.setVisibility(View.VISIBLE);
                    } else if (HotInformationEntityList.size() >= 2) {
                        tvHotInformationTitle.setVisibility(View.VISIBLE);
                        mLlHotInformation.setVisibility(View.VISIBLE);
                        kol_information_layout.setVisibility(View.VISIBLE);
                        kol_information_layout_copy.setVisibility(View.GONE);
                    } else {
                        tvHotInformationTitle.setVisibility(View.VISIBLE);
                        mLlHotInformation.setVisibility(View.GONE);
                        kol_information_layout_copy.setVisibility(View.VISIBLE);
                    }
                }
                // Marks that KOL data has arrived, so a second showKol before the next refresh
                // takes the else branch.
                informationPortOrder = true;
                kol_information_title.setText(bean.getTitle());
                kol_information_summary.setText(listnewsBean.getTitle());

                // The thumb gets 4 dp rounded corners, with default_complex_big as both
                // placeholder and error image.
                GlideApp.with(getActivity()).load(listnewsBean.getThumb()).apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(getActivity(), 4)))).placeholder(R.mipmap.default_complex_big).error(R.mipmap.default_complex_big).into(kol_information_img);
                // Both card variants open the same m_url in the web view with the news title as
                // share content.
                kol_information_layout.setOnClickListener(v -> {
                    ARouter.getInstance().build("/common/web_view")
                            .withString("app_url", listnewsBean.getM_url())
                            .withString("share_content", listnewsBean.getTitle())
                            .withBoolean("is_close", true)
                            .withBoolean("isCustomtitle", true)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // The copy card gets the same title, summary and image as the main card, so either
                // one can be shown.
                kol_information_title_copy.setText(bean.getTitle());
                kol_information_summary_copy.setText(listnewsBean.getTitle());

                GlideApp.with(getActivity()).load(listnewsBean.getThumb()).apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(getActivity(), 4)))).placeholder(R.mipmap.default_complex_big).error(R.mipmap.default_complex_big).into(kol_information_img_copy);
                kol_information_layout_copy.setOnClickListener(v -> {
                    ARouter.getInstance().build("/common/web_view")
                            .withString("app_url", listnewsBean.getM_url())
                            .withString("share_content", listnewsBean.getTitle())
                            .withBoolean("is_close", true)
                            .withBoolean("isCustomtitle", true)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    @Override
    public void loadVideo(List<HomeVideoListEntity.DataBean> list) {
        evalutationSeeThemeFragment.loadVideoData(list);
    }

    @Override
    public void loadMyHouse(MyAssets assets) {
        marketAddFindHouseFragment.loadMyHouseData(assets);
    }

    /**
     * A null entity passes null to setNewData. The row is then shown or hidden by the adapter's
     * resulting item count.
     */
    @Override
    public void loadOperating(HomeOperatingEntity homeOperatingEntity) {
        // Unlike the other three rows, this one has no minimum or maximum size.
        operationSpaceAdapter.setNewData(homeOperatingEntity != null ? homeOperatingEntity.getData() : null);
        int count = operationSpaceAdapter.getItemCount();
        operationRv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs at least 3 items and shows at most 5; for example, 7 items show the first 5. Below 3
     * the row is hidden but keeps its previous data.
     */
    @Override
    public void loadNewHouseOperating(HomeOperatingEntity homeOperatingEntity) {
        // The same 3-to-5 rule applies in loadSecondHouseOperating and loadRentHouseOperating.
        if (homeOperatingEntity != null && homeOperatingEntity.getData() != null && homeOperatingEntity.getData().size() >= 3) {
            rvNew.setVisibility(View.VISIBLE);
            // subList returns a view of the entity's own list, not a copy.
            if (homeOperatingEntity.getData().size() > 5) {
                newoperationSpaceAdapter.setNewData(homeOperatingEntity.getData().subList(0, 5));
            } else {
                newoperationSpaceAdapter.setNewData(homeOperatingEntity.getData());
            }
        } else {
            rvNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadSecondHouseOperating(HomeOperatingEntity homeOperatingEntity) {
        if (homeOperatingEntity != null && homeOperatingEntity.getData() != null && homeOperatingEntity.getData().size() >= 3) {
            rvSecond.setVisibility(View.VISIBLE);
            if (homeOperatingEntity.getData().size() > 5) {
                secondoperationSpaceAdapter.setNewData(homeOperatingEntity.getData().subList(0, 5));
            } else {
                secondoperationSpaceAdapter.setNewData(homeOperatingEntity.getData());
            }
        } else {
            rvSecond.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadRentHouseOperating(HomeOperatingEntity homeOperatingEntity) {
        if (homeOperatingEntity != null && homeOperatingEntity.getData() != null
                && homeOperatingEntity.getData().size() >= 3) {
            rvRent.setVisibility(View.VISIBLE);
            if (homeOperatingEntity.getData().size() > 5) {
                rentoperationSpaceAdapter.setNewData(homeOperatingEntity.getData().subList(0, 5));
            } else {
                rentoperationSpaceAdapter.setNewData(homeOperatingEntity.getData());
            }

        } else {
            rvRent.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadEvaluationData(HouseEvaluationEntity evaluationEntity) {
        evalutationSeeThemeFragment.loadEvaluationData(evaluationEntity);
    }

    @Override
    public void loadRecommendData(HomeRecommendEntity recommendEntity) {
        homeRecommendHouseFragment.loadRecommendData(recommendEntity);
    }

    /**
     * Gives the dialog this fragment along with the activity.
     */
    @Override
    public void showPreference() {
        PreferenceDialog preferenceDialog = new PreferenceDialog(getActivity(), this);
        preferenceDialog.show();
    }

    /**
     * Converts dp to pixels using the activity's display metrics; for example, 5 dp at density 3.0
     * gives 15 px. When detached it returns 8 whatever the input.
     */
    public int applyDimension(int wd) {
        return getActivity() == null ? 8 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, wd, getActivity().getResources().getDisplayMetrics());
    }

    /**
     * Draws the two dot bitmaps through the presenter, then builds one dot per tab page with the
     * first one focused. It must run after the pages are built, because it counts
     * mHomeTabFragments.
     */
    private void initIndication() {
        if (getActivity() == null) {
            return;
        }
        // Both dots use size 13: a light grey for unfocused and an orange for focused, taken from
        // color resources.
        unFocusIndicationStyle = mPresenter.drawCircle(13, getActivity().getResources().getColor(R.color.color_FFd8d8d8));
        if (getActivity() != null) {
            focusIndicationStyle = mPresenter.drawCircle(13, getActivity().getResources().getColor(R.color.color_FF8400));
        }
        viewLast.setVisibility(View.VISIBLE);
        viewFirst.setVisibility(View.GONE);
        llIndicationGroup.setVisibility(View.VISIBLE);
        llIndicationGroup.removeAllViews();
        // Old dots are removed first, so a refresh replaces the row instead of extending it.
        for (int i = 0; i < mHomeTabFragments.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            // A height of -1 is LayoutParams.MATCH_PARENT, so each dot fills the row's height and
            // its width wraps the bitmap.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, -1);

            layoutParams.leftMargin = applyDimension(5);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);

            // Matches the listener's initial preIndex of 0.
            if (i == 0) {
                imageView.setImageBitmap(focusIndicationStyle);
            } else {
                imageView.setImageBitmap(unFocusIndicationStyle);
            }
            llIndicationGroup.addView(imageView);
        }
    }

    /**
     * Reused buffers for getLocationOnScreen, so no arrays are allocated on each scroll; index 1
     * holds the y coordinate.
     */
    int[] cvSeachLocation = new int[2];
    int[] llSeachLocation = new int[2];
    int[] housesPositionTabTop = new int[2];
    int[] housesPositionTab = new int[2];
    @BindView(R.id.ll_search_layout)
    LinearLayout llSearchLayout;

    /**
     * Each scroll refreshes the on-screen positions of the banner search box, the fixed search bar
     * and both tab bars, then updates the pinned search bar and pinned tab bar.
     */
    private void initMyScrollView() {
        myScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Without the banner fragment, cvSeachLocation keeps its last values, starting
                // from zeros.
                if (mHomeBannerFragment != null) {
                    mHomeBannerFragment.cv_search.getLocationOnScreen(cvSeachLocation);
                }
                llSearch.getLocationOnScreen(llSeachLocation);
                refreshSearchLayout();
                ztlHouseListTop.getLocationOnScreen(housesPositionTabTop);
                ztlHouseList.getLocationOnScreen(housesPositionTab);
                refreshTabLayout();
                // The view is at the bottom when scrollY equals the content height minus the
                // viewport height; for example, 3000 - 1800 = 1200. At the bottom, while the
                // recommend list is shown, the pinned tab bar gets setPosition(1).
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {//判断是否滑到底部
                    if (rlRecommendHouse.getVisibility() == View.VISIBLE) {
                        ztlHouseListTop.setPosition(1);
                    }
                }
            }
        });
    }

    /**
     * The pinned search layout is shown once the banner's search box reaches or passes above the
     * fixed bar. For example, with llSearch at y 80, a box at y 300 keeps it hidden and a box at y
     * 60 shows it.
     */
    private void refreshSearchLayout() {
        if (llSeachLocation[1] >= cvSeachLocation[1]) {
            llSearchLayout.setVisibility(View.VISIBLE);
        } else {
            llSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When the pinned bar reports y 0, it appears once the inline bar's y reaches the bottom of
     * the search layout (search y plus its height, e.g. 80 + 100 = 180). Otherwise it stays while
     * its own y is at or below the inline bar's.
     */
    private void refreshTabLayout() {
        if ((housesPositionTabTop[1] == 0 && housesPositionTab[1] <= (llSeachLocation[1] + llSearchLayout.getHeight())) || (housesPositionTabTop[1] > 0 && housesPositionTabTop[1] >= housesPositionTab[1])) {
            ztlHouseListTop.setVisibility(View.VISIBLE);
        } else {
            ztlHouseListTop.setVisibility(View.GONE);
        }
    }

    /**
     * Load-more does nothing here. A pull-to-refresh empties the headline flipper and asks the
     * host activity to show its city module; it does not call this fragment's onRefresh directly.
     */
    private void initRefreshLayout() {
        refreshLayoutHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // No-op: this screen does not page in more items.
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            // The flipper is stopped and emptied so the next initNews starts from an empty
            // flipper.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (viewFlipper != null) {
                    viewFlipper.stopFlipping();
                    viewFlipper.removeAllViews();
                }
                // The cast assumes the host is MainActivity; any other host would throw
                // ClassCastException here.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.showCityModule(true);
                }
            }
        });
    }

    /**
     * Restarts the presenter's loading after clearing the coordination state between
     * initNewsHotAdapter and showKol and hiding their views, so the next round of callbacks
     * rebuilds that area from scratch.
     */
    public void onRefresh() {
        // Without this reset, showKol would read hot-news data from the previous load when
        // choosing its card layout.
        informationPortOrder = false;
        HotInformationEntityList = null;
        homeKolInfoDataBean = null;

        tvHotInformationTitle.setVisibility(View.GONE);
        my_kol_viewcycle.setVisibility(View.GONE);
        mLlHotInformation.setVisibility(View.GONE);
        kol_information_layout.setVisibility(View.GONE);
        kol_information_layout_copy.setVisibility(View.GONE);

        // Skipped while there is no presenter, so calling this early is harmless.
        if (mPresenter != null)
            mPresenter.start();
    }

    /**
     * Forwards to the presenter; calls made before a presenter exists are dropped.
     */
    public void addPingCePoint(String tag, String posid, String address, int bannerId) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.addPingCePoint(tag, posid, address, bannerId);
    }

    /**
     * 是否点击登录取消
     */
    private boolean llLoginGone = false;

    /**
     * Chooses the login bar's visibility on each resume, then asks the presenter for the open id
     * and, when the stored show_preference flag is the string "true", for the buy-preference
     * state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Once dismissed, the bar stays hidden even if the user is still logged out.
        if (llLoginGone) {
            llLogin.setVisibility(View.GONE);
        } else {
            if (!UserInfoUtils.getInstance().isLogin()) {
                llLogin.setVisibility(View.VISIBLE);
            } else {
                llLogin.setVisibility(View.GONE);
            }
        }

        // mPresenter is used here without a null check, unlike onRefresh and addPingCePoint.
        mPresenter.getOpenIdByCid();
        // A missing key gives null, which the null check treats as not set.
        String show = SpUtils.getString(App.getApp(), "show_preference");
        if (show != null && show.equals("true")) {
            mPresenter.getHasBuyPreference();
        }
    }

    /**
     * Starting is allowed only with more than one row, as in initNews; passing false stops
     * flipping.
     */
    public void changeFlipper(boolean b) {
        if (viewFlipper != null) {
            if (b) {
                if (viewFlipper.getChildCount() > 1) {
                    viewFlipper.startFlipping();
                }
            } else {
                viewFlipper.stopFlipping();
            }
        }
    }

    /**
     * Safe to call before the views are bound or the banner is created; each target is skipped
     * while null.
     */
    public void setCity(String city) {
        if (mTvCity != null) {
            mTvCity.setText(city);
        }
        if (mHomeBannerFragment != null) {
            mHomeBannerFragment.setCity(city);
        }
    }

    /**
     * Updates the presenter's permissions but does not reload; the next onRefresh uses them.
     */
    public void setPermissions(HomePermissions permissions) {
        mPermissions = permissions;
        if (mPresenter != null) {
            mPresenter.initLayout(mPermissions);
            mPresenter.setPermissions(permissions);
        }
    }

    /**
     * Both are created in onViewCreated; the callbacks that forward to them assume it has run.
     */
    private MarketAddFindHouseFragment marketAddFindHouseFragment;
    private EvalutationSeeThemeFragment evalutationSeeThemeFragment;

    /**
     * Only calls super; child fragments and listeners are not released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
