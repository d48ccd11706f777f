/*
 * Runs a new-house listing screen. A presenter fills the shortcut grid, the sales-control strip,
 * the menu data and the sort terms through the contract callbacks, and the activity itself
 * requests the tools grid and sets up the dropdown filter menu, app bar, pull-to-refresh layout
 * and banner carousel. The list itself lives in a CmsNewHouseFragment that is created about one
 * second after onCreate and is then handed the menu, city, search flags and search terms. Refresh,
 * load-more, sort picks and filter changes are forwarded to that fragment. The app bar offset
 * decides whether the back-to-top button shows and works with the fragment's mask view.
 */
package com.galtavo.newhouse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.MenuParams;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.dropdownmenu.CmsDropDownMenu;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsListToolsAdapter;
import com.galtavo.newhouse.adapter.CmsSortAdapter;
import com.galtavo.newhouse.adapter.CmsXiaoEntranceItemAdapter;
import com.galtavo.newhouse.adapter.ShortCutentryAdapter;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.CmsOrderTerm;
import com.galtavo.newhouse.entity.ShortCutentryEntity;
import com.galtavo.newhouse.entity.newhouse.CmsToolsEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaoKongEntranceEntity;
import com.galtavo.newhouse.fragment.cmsnewhouselist.CmsNewHouseFragment;
import com.galtavo.newhouse.fragment.newhouse.HomeCmsNewHouseContract;
import com.galtavo.newhouse.fragment.newhouse.HomeCmsNewHousePresenter;
import com.zhuge.common.utils.AppBarStateChangeListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * View side of HomeCmsNewHouseContract. The overridden contract methods below (hideScLayout,
 * showScLayout, xiaokongRequest, setOrderterm, initMenuData, delLine, getDropDownMenu) update the
 * widgets that ButterKnife binds from activity_cms_newhouse.
 */
public class CmsNewHouseListActivity extends BaseMVPActivity<HomeCmsNewHousePresenter> implements HomeCmsNewHouseContract.View {

    @BindView(R.id.dropDownMenu)
    CmsDropDownMenu dropDownMenu;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.root)
    View root;

    /**
     * City sent with every route and request from this screen. initExtras takes it from the intent
     * and falls back to the app's current city when the extra is empty.
     */
    private String city;
    /**
     * Optional keyword from the launching intent. When it is non-empty, initCmsNewHouseFragment
     * adds it as a "keyword" SearchType and switches the fragment into search mode.
     */
    private String word;


    /**
     * Search flag from the intent, handed to the fragment before any keyword check can override it
     * to true.
     */
    private boolean isSearch;
    /**
     * Read by the sort button to choose between dismissing and showing the popup. Every dismiss
     * path in initSortPopupWindow sets it to false.
     */
    private boolean flag;


    @BindView(R.id.sort_img)
    ImageView sortImg;

    /**
     * Created lazily on the first sort-button click, and only once sort terms exist.
     */
    private PopupWindow popupWindow;
    /**
     * After initExtras runs with an intent, this holds the intent's terms or an empty list, never
     * null. The keyword term is appended to it later.
     */
    private ArrayList<SearchType> searchTypeList;


    @BindView(R.id.house_search)
    TextView houseSearch;
    @BindView(R.id.tvMapSearch)
    TextView tvMapSearch;

    @BindView(R.id.iv_redpoint)
    ImageView ivRedpoint;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Titles of the five filter tabs. The switch listener uses a tab index both to bound-check and
     * to pick the title it logs, so the order here must match the tab order getDefaultMenuParams
     * builds.
     */
    private String[] headers = {"区域", "单价", "户型", "更多", "排序"};

    @BindView(R.id.appbarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.imageview_loading)
    ImageViewLoading imageviewLoading;

    @BindView(R.id.viewAppbar)
    View viewAppbar;

    @BindView(R.id.rv_module)
    RecyclerView rvModule;

    @BindView(R.id.rv_tools)
    RecyclerView rvTools;

    @BindView(R.id.rviaokong)
    RecyclerView rviaokong;

    /**
     * Recomputed on every app bar offset change in initAppBarLayout. The menu switch and close
     * listeners read it to decide how to show the mask and the back-to-top button.
     */
    private boolean isExpanded;

    /**
     * Supplied by the presenter through setOrderterm. While it is null or empty, the sort button
     * does nothing.
     */
    private ArrayList<CmsOrderTerm> cmsOrderTerms;
    private CmsSortAdapter sortAdapter;

    /**
     * Stays null until the 1000 ms timer in onCreate runs initCmsNewHouseFragment. Handlers that
     * run earlier either check for null or reach the fragment directly.
     */
    private CmsNewHouseFragment newHouseFragment;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, not a boolean. The call
     * is skipped when the view is not bound.
     */
    public void setEmptyView(int isEmpty) {
        if (llEmpty != null) {
            llEmpty.setVisibility(isEmpty);
        }

    }

    @BindView(R.id.famous_build_banner)
    ImageViewCycle mImageCycleView;



    @Override
    public void hideScLayout() {
        rvModule.setVisibility(View.GONE);
    }

    private ShortCutentryAdapter mModuleAdapter;

    /**
     * Uses at most five grid columns. For example, 3 entries give 3 columns in one row, and 8
     * entries give 5 columns over two rows.
     */
    @Override
    public void showScLayout(ArrayList<ShortCutentryEntity> shortCutentryEntities) {
        int size = 5;
        if (shortCutentryEntities.size() < 5) {
            size = shortCutentryEntities.size();
        }
        GridLayoutManager manager = new GridLayoutManager(this, size, GridLayoutManager.VERTICAL, false);
        rvModule.setLayoutManager(manager);
        mModuleAdapter = new ShortCutentryAdapter(shortCutentryEntities);
        // Turns off nested scrolling, so the grid scrolls with the surrounding layout instead of
        // scrolling on its own.
        rvModule.setNestedScrollingEnabled(false);
        rvModule.setAdapter(mModuleAdapter);
        // Routes a tapped shortcut. H5 entries open a web view. The two entries matched by name
        // open their own pages. Every other entry opens the child list with a search term built
        // from the entry.
        mModuleAdapter.setOnItemClickListener((adapter, view, position) -> {
            List data = adapter.getData();
            //防止下标越界
            if (position < 0 || position >= data.size()) {
                return;
            }
            ShortCutentryEntity data1 = (ShortCutentryEntity) data.get(position);
            String is_h5 = data1.getIs_h5();
            String url = data1.getUrl();
            // The user name is sent as the phone extra only when the user is logged in. Otherwise
            // null is passed.
            String address = null;
            boolean login = UserInfoUtils.getInstance().isLogin();
            if (login) {
                address = UserInfoUtils.getInstance().getUserName();
            }
            // An is_h5 value of "2" opens the web view and returns before any search term is
            // built.
            if ("2".equals(is_h5)) {
                ARouter.getInstance().build("/common/web_view")
                        .withInt("is_share", 2)
                        .withString("phone", address)
                        .withString("app_url", url)
                        .navigation();
                return;
            }
            String searchTitle = data1.getName();
            String key = data1.getKey();
            String Content = data1.getValue();
            ArrayList<SearchType> new_searchTypeList = new ArrayList<>();
            SearchType content = null;
            // A key of "all" produces no term, so the child list opens with an empty search list.
            // For any other key, a title containing "在售" or "近期" overrides the shown content. If
            // the title contains both, the later check wins and "近期" is shown.
            if (!"all".equals(key)) {
                content = new SearchType(key, searchTitle, Content);
                if (!TextUtils.isEmpty(searchTitle) && searchTitle.contains("在售")) {
                    content.setShowContent("在售");
                }
                if (!TextUtils.isEmpty(searchTitle) && searchTitle.contains("近期")) {
                    content.setShowContent("近期");
                }
            }

            if (content != null) {
                new_searchTypeList.add(content);
            }

            // For the find-house entry, a logged-out user is sent to login with request code 103.
            // onActivityResult catches that code and then continues to the same find-house page.
            if (shortCutentryEntities.get(position).getName().equals("帮你找房")) {
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin")
                            .navigation(this, 103);
                } else {
                    ARouter.getInstance().build("/new/findhouse")
                            .withString("city", city).navigation();
                }
            } else if (shortCutentryEntities.get(position).getName().equals("楼盘销控")) {
                ARouter.getInstance().build("/new/xiaokong_list")
                        .withString("city", city).navigation();

            } else {
                ARouter.getInstance().build("/new/childlist")
                        .withSerializable("searchTypeList", new_searchTypeList)
                        .navigation();
            }


        });
        rvModule.setVisibility(View.VISIBLE);
    }


    @Override
    public void xiaokongRequest(List<XiaoKongEntranceEntity> data) {

        // A null or empty list hides the strip and skips building the adapter.
        if (data != null && data .size()>0){
            // Counts entries whose count is empty or "0". The strip is hidden only when exactly
            // four entries qualify. So four zero entries hide it, while five entries with four
            // zero, or three entries that are all zero, still show it.
            int n=0;
            for (XiaoKongEntranceEntity entranceEntity:data){

                if (TextUtils.isEmpty(entranceEntity.getCount()) || "0".equals(entranceEntity.getCount()))
                    n++;
            }

            if (n!=4){
               rviaokong.setVisibility(View.VISIBLE);
            }else {
                rviaokong.setVisibility(View.GONE);
                return;
            }

            // Lays the entries out horizontally. Tapping one opens the sales-control list with
            // that entry passed as default_check_name.
            rviaokong.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            CmsXiaoEntranceItemAdapter cmsXiaoEntranceItemAdapter = new CmsXiaoEntranceItemAdapter(data);
            cmsXiaoEntranceItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    XiaoKongEntranceEntity item = cmsXiaoEntranceItemAdapter.getItem(position);

                    ARouter.getInstance().build("/new/xiaokong_list")
                            .withString("city", city).withParcelable("default_check_name",item).navigation();
                }
            });
            rviaokong.setAdapter(cmsXiaoEntranceItemAdapter);
        }else {
            rviaokong.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 103, the login started from the shortcut grid,
        // continues to the find-house page.
        if (resultCode == RESULT_OK && requestCode == 103) {

            ARouter.getInstance().build("/new/findhouse")
                    .withString("city", city).navigation();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageviewLoading.setImageView(this);
        houseSearch.setText("请输入楼盘名/商圈/地铁");
        houseSearch.setTextColor(Color.parseColor("#666666"));

        Map<String, Object> map = new HashMap<>();
        map.put("screen_name", "newhouse_list_page");
        map.put("title", "新房列表");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);

        tvMapSearch.setTextColor(getResources().getColor(R.color.color_FE7A47));
        // initExtras must run first, because the menu, presenter, tools request and fragment setup
        // all read city or the search fields it sets.
        initExtras();
        initDropDownMenu();
        initSmartRefreshLayout();
        initAppBarLayout();
        // The presenter gets the city before initXiaokong and start are called, so both of those
        // use it.
        mPresenter.setCity(city);
        mPresenter.initXiaokong();
        // The presenter starts after 600 ms and the fragment is created after 1000 ms. Both timers
        // are registered through addSubscription. Contract callbacks that arrive before the
        // fragment exists find newHouseFragment null.
        addSubscription(Observable.timer(600, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> mPresenter.start()));
        addSubscription(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> initCmsNewHouseFragment()));

        initTools();
        initListener();
    }

    /**
     * Registers a second app bar listener, this one driven by state. The overlay viewAppbar shows
     * only in the collapsed state. The expanded state also calls dropDownMenu.setExpanded(true),
     * alongside the offset-based value initAppBarLayout writes.
     */
    private void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {//展开状态
                    viewAppbar.setVisibility(View.GONE);
                    dropDownMenu.setExpanded(true);

                } else if (state == State.COLLAPSED) {//折叠状态
                    viewAppbar.setVisibility(View.VISIBLE);
                }else {
                    viewAppbar.setVisibility(View.GONE);
                }
            }
        });
        // When the menu asks to scroll to top for a tab, it is told to switch to that tab
        // position.
        dropDownMenu.setOnScrollToTopListener(position -> {
            dropDownMenu.switchMenuPositon(position);
        });

    }

    /**
     * Loads the tools grid for the current city. An error or an empty or null list hides rvTools.
     * Otherwise it builds a two-column grid.
     */
    private void initTools() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        RetrofitManager.getInstance().create(NewhouseService.class)
                .getShortcutentrytwo(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<CmsToolsEntity>>() {
                    @Override
                    protected void onError(ApiException exception) {
                        rvTools.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the request's disposable, so the request is disposed along
                        // with the activity's other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<CmsToolsEntity> list) {
                        if (list != null && !list.isEmpty()) {
                            rvTools.setLayoutManager(new GridLayoutManager(CmsNewHouseListActivity.this, 2));
                            CmsListToolsAdapter cmsListToolsAdapter = new CmsListToolsAdapter(list);
                            cmsListToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    CmsToolsEntity cmsToolsEntity = cmsListToolsAdapter.getItem(position);
                                    String name=cmsToolsEntity.getName();
                                    // An is_h5 value of "1" means a native page chosen by name,
                                    // and a name matching none of the four does nothing. Any other
                                    // is_h5 value opens the entry's URL in the web view.
                                    if (cmsToolsEntity.getIs_h5().equals("1")){
                                        if ("楼盘热榜".equals(name)) {
                                            ARouter.getInstance().build("/new/ht_bangdan")
                                                    .withString("cityareaPinyin", App.getApp().curCity.getCity_fpy())
                                                    .withString("city", city)
                                                    .navigation();
                                        }
                                        else if("楼市观影".equals(name)){
                                            // Opens the Flutter page with an empty argument map.
                                            HashMap<String, Object> params = new HashMap<>();
                                            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                                    .pageName("/estateMarketVideoPage")
                                                    .arguments(params)
                                                    .build();
                                            FlutterBoost.instance().open(options);
                                        }
                                        else if ("品牌房企".equals(name)) {
                                            ARouter.getInstance().build("/new/pinpai_fangqi")
                                                    .withString("city", city).navigation();
                                        }
                                        else if ("每日资讯".equals(name)) {
                                            ARouter.getInstance().build("/new/zixun")
                                                    .withString("city", city).navigation();
                                        }
                                    }else {
                                        ARouter.getInstance().build("/common/web_view")
                                                .withString("app_url", cmsToolsEntity.getUrl())
                                                .navigation();

                                    }
                                }
                            });
                            rvTools.setAdapter(cmsListToolsAdapter);
                        } else {
                            rvTools.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Keeps isExpanded, the dropdown menu's expanded flag and the back-to-top button in step with
     * the app bar offset.
     */
    private void initAppBarLayout() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //verticalOffset的值就是当前appBarLayout的Top坐标，
            // 因为appBarLayout是相对于父布局顶部下移的，所以这个值永远小于等于0
            // 当verticalOffset等于0的时候，说明appBarLayout完全展开；
            // 当verticalOffset等于appBarLayout高度的负数的时候，说明appBarLayout完全折叠
            isExpanded = (verticalOffset + appBarLayout.getChildAt(0).getHeight() == 0);

            if (dropDownMenu!=null)
            dropDownMenu.setExpanded(isExpanded);
            if (isExpanded) {
                if (ivBackTop != null) {
                    // While the flag is true, the button stays hidden if the fragment's mask is
                    // currently shown, so it does not sit over an open filter panel.
                    if (newHouseFragment != null && newHouseFragment.maskView.isShown()){
                        ivBackTop.setVisibility(View.GONE);
                    }else {
                        ivBackTop.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (ivBackTop != null) {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initSmartRefreshLayout() {

        // Load-more asks the fragment for the next page with loadData(false). Refresh resets the
        // fragment's hashMapNot flag before refreshData, re-requests shortcuts only if the grid is
        // currently hidden, and always re-requests the sales-control strip.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (newHouseFragment != null) {
                    newHouseFragment.loadData(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (newHouseFragment != null) {
                    newHouseFragment.hashMapNot = false;
                    newHouseFragment.refreshData();
                }
                if (rvModule != null) {
                    if (rvModule.getVisibility()==View.GONE)
                    mPresenter.getShortcutentry();
                }
                mPresenter.initXiaokong();
            }
        });
    }



    @OnClick({R.id.back, R.id.house_search,R.id.tvMapSearch, R.id.iv_back_top, R.id.sort_img})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.house_search) {
            Map<String, Object> map = new HashMap<>();
            map.put("screen_name", "newhouse_search_page");
            map.put("title", "新房搜索");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);
            // An open filter panel is closed before leaving for the search page.
            if (dropDownMenu.isShowing()) {
                dropDownMenu.closeMenu();
            }
            // House type 3 is set both on the app object and as the route extra.
            App.getApp().setHouse_type(3);
            ARouter.getInstance().build("/common/listpage_search")
                    .withInt("houseType", 3)
                    .withString("city", city)
                    .navigation();
        } else if (id == R.id.tvMapSearch) {
            Map<String, Object> map3 = new HashMap<>();
            map3.put("element_name","map_house_button_2");
            map3.put("element_type","跳转按钮");
            map3.put("element_content","图标");
            map3.put("element_class_name","图标");
            map3.put("element_target_page","map_house_page_2");
            StatisticsUtils.statisticsAppClick(this, map3);
            ARouter.getInstance().build("/map/map_search")
            .withInt("houseType", 3)
            .navigation();
        } else if (id == R.id.iv_back_top) {
            // While a refresh or load is running, it shows a toast and returns early. The click is
            // tracked here because the early return skips the tracking call at the end.
            if (smartRefreshLayout.isLoading() || smartRefreshLayout.isRefreshing()) {
                showToast("数据刷新中...");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The back-to-top tap goes through slideToTheTop.
            slideToTheTop();
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("name", "房源列表:回到顶部按钮");
            StatisticsUtils.statisticsSensorsData(this, map2);

        } else if (id == R.id.sort_img) {
            // With no sort terms the tap does nothing. Otherwise it builds the popup on first use
            // and shows it anchored at the bottom centre of root, unless flag says to dismiss.
            if (cmsOrderTerms != null && !cmsOrderTerms.isEmpty()) {
                if (popupWindow == null)
                    initSortPopupWindow();
                if (flag) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                StatisticsUtils.sdAppClick(this, "newhouse_list", "list_sort", "排序");
            }
        }
        // Every path except the early return above reaches this tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public HomeCmsNewHousePresenter getPresenter() {
        // Returns a new presenter instance each time it is called.
        return new HomeCmsNewHousePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_newhouse;
    }


    /**
     * Reads city, word, isSearch and searchTypeList from the intent. When there is no intent, all
     * four fields keep their defaults.
     */
    private void initExtras() {
        if (getIntent() != null) {
            city = getIntent().getStringExtra("city");
            word = getIntent().getStringExtra("word");
            isSearch = getIntent().getBooleanExtra("isSearch", false);
            // A missing extra is replaced with an empty list, so later code can append the keyword
            // term without a null check.
            ArrayList<SearchType> searchTypeList = (ArrayList<SearchType>) getIntent().getSerializableExtra("searchTypeList");
            if (searchTypeList == null) {
                searchTypeList = new ArrayList<>();
            }
            this.searchTypeList = searchTypeList;
            if (TextUtils.isEmpty(city)) {
                city = App.getApp().getCurCity().getCity();
            }
        }
    }

    /**
     * Runs once, from the 1000 ms timer. It configures the fragment fully before attaching it,
     * because the fragment receives the menu, flags, city and terms through setters rather than
     * arguments.
     */
    private void initCmsNewHouseFragment() {
        newHouseFragment = CmsNewHouseFragment.newInstance();
        newHouseFragment.setDropDownMenu(dropDownMenu);
        newHouseFragment.setSearch(isSearch);
        newHouseFragment.setFromCmsList(true);
        newHouseFragment.setCity(city);
        if (!TextUtils.isEmpty(word)) {
            newHouseFragment.setSearch(true);
        }
        // The keyword is added to the same list the intent supplied. For example, word "abc"
        // becomes SearchType("keyword", "abc", "abc").
        if (!TextUtil.isEmpty(word)) {
            SearchType content = new SearchType("keyword", word, word);
            searchTypeList.add(content);
        }
        // Search terms are passed only when at least one exists, whether it came from the intent
        // or from the keyword.
        if (searchTypeList != null && !searchTypeList.isEmpty()) {
            newHouseFragment.putSearchTypeList(searchTypeList);
        }

        // Uses commitAllowingStateLoss because this runs from a timer that can fire after the
        // activity state is saved, where a plain commit would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_rl, newHouseFragment, TAG)
                .commitAllowingStateLoss();
    }


    /**
     * Builds the five tabs, seeds the area data, then wires the listeners that link the menu to
     * the app bar, the fragment and the stored multi-image choice.
     */
    private void initDropDownMenu() {
        //1 初始化菜单栏
        ArrayList<MenuParams> menuParamsArrayList = dropDownMenu.getDefaultMenuParams(headers);
        dropDownMenu.setDropDownMenu(menuParamsArrayList, null, getSupportFragmentManager());

        //2 初始化区域的数据
        initAreaOneData();

        //3 设置监听
        dropDownMenu.setSwitchMenuClickListener(position -> {
            // Positions 0 to 5 pass this check, since headers has 5 entries. Position 5 gets the
            // collapse and mask handling but no statistics event, because only indexes 0 to 4 have
            // a title to log.
            if (position < 0 || position >= headers.length + 1)
                return;
            // Tapping any tab collapses the app bar first.
            appBarLayout.setExpanded(false);
            if (position < headers.length)
                StatisticsUtils.sdAppClick(CmsNewHouseListActivity.this, "newhouse_list", "list_filter", headers[position]);
            // When isExpanded is true, the mask shows and back-to-top is hidden at once. Otherwise
            // the same steps run after a 300 ms timer.
            if (isExpanded) {
                if (newHouseFragment != null) {
                    newHouseFragment.maskView.setVisibility(View.VISIBLE);
                    newHouseFragment.setShowMark(true);
                    ivBackTop.setVisibility(View.INVISIBLE);
                }

            } else {

                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (newHouseFragment != null) {
                                newHouseFragment.setShowMark(true);
                                newHouseFragment.maskView.setVisibility(View.VISIBLE);
                                ivBackTop.setVisibility(View.INVISIBLE);
                            }
                        });
            }
        });

        // Stores 1 for multi-image and 2 for single-image under NEWHOUSE_MULTI_KEY. onResume
        // treats any value other than 1, including none stored, as single-image.
        dropDownMenu.setOnMultiMapListener(multi -> {
            // The new layout choice is passed to the fragment before it is saved and logged.
            newHouseFragment.updateMulit(multi);
            String islistPic = multi ? "多图" : "单图";
            if (multi) {
                SpUtils.putPreferenceIntValue(this, "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY", 1);
            } else {
                SpUtils.putPreferenceIntValue(this, "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY", 2);
            }
            StatisticsUtils.sdAppClick(CmsNewHouseListActivity.this, "newhouse_list", "list_output", islistPic);
        });

        // Filter selections from the menu are handed straight to the fragment.
        dropDownMenu.setOnUpDateSelectedDataListener(menusSelectedData -> {
            newHouseFragment.upDateSelectedData(menusSelectedData);
        });


        // Closing the menu hides the fragment's mask. Back-to-top returns only while isExpanded is
        // true, matching how the switch listener hid it.
        dropDownMenu.setOnCloseMenuListener(() -> {
            if (newHouseFragment != null) {
                newHouseFragment.maskView.setVisibility(View.GONE);
                if (isExpanded) {
                    ivBackTop.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        // The multi/single icon and the unread red point are refreshed on every resume, so changes
        // made on other screens show up here.
        super.onResume();
        //更新多图/单图的icon状态
        if (SpUtils.getPreferenceIntValue(this, "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY") == 1) {
            dropDownMenu.updateMultiImg(true);
        } else {
            dropDownMenu.updateMultiImg(false);
        }
        setRedPoint();
    }


    /**
     * 设置消息红点
     */
    private void setRedPoint() {
        // The dot is hidden first. It comes back only when the user is logged in, the IM
        // connection is CONNECTED and the total unread count is above 0. A failed count leaves it
        // hidden.
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin()) {
            if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        ivRedpoint.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }
    }


    /**
     * Ends any pending refresh or load before jumping the fragment's list to position 0.
     */
    public void slideToTheTop() {
        smartFinish();
        if (newHouseFragment.rvHouselist != null) {
            newHouseFragment.rvHouselist.scrollToPosition(0);
        }

    }


    /**
     * Finishes each running operation with success set to true. An idle layout is left untouched.
     */
    public void smartFinish() {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh(true);
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore(true);
            }
        }
    }

    /**
     * Scrolls to top, then starts a refresh. The refresh reaches the onRefresh listener set in
     * initSmartRefreshLayout.
     */
    public void scrollToTopAutoRefresh() {
        slideToTheTop();
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public CmsDropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }


    /**
     * Removes every area entry whose shown content is "地铁" from the list getAreaData returns. It
     * uses the iterator's remove, because removing through the list while iterating would throw
     * ConcurrentModificationException.
     */
    @Override
    public void delLine() {
        if (dropDownMenu == null)
            return;
        List<MenuData> areaData = dropDownMenu.getAreaData();
        if (areaData == null || areaData.isEmpty()) {
            return;
        }
        ListIterator<MenuData> menuDataListIterator = areaData.listIterator();
        while (menuDataListIterator.hasNext()) {
            MenuData next = menuDataListIterator.next();
            if ("地铁".equals(next.getShowContent())) {
                menuDataListIterator.remove();
            }
        }
    }

    @Override
    public void setOrderterm(ArrayList<CmsOrderTerm> orderterm) {
        // The terms are always stored for the sort popup, but reach the fragment only if it
        // already exists when they arrive.
        cmsOrderTerms = orderterm;
        if (newHouseFragment != null) {
            newHouseFragment.setOrderterm(cmsOrderTerms);
        }

    }

    /**
     * Forwards the data and its menu type unchanged, and is skipped if the menu is not bound.
     */
    @Override
    public void initMenuData(List<MenuData> menuDataList, int type) {
        if (dropDownMenu != null) {
            dropDownMenu.setData(menuDataList, type);
        }
    }


    /**
     * Builds a full-screen, focusable popup. A tap on popup_window_layout or on an item dismisses
     * it.
     */
    private void initSortPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.popup_window, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(() -> flag = false);
        ListView sortListView = (ListView) contentView.findViewById(R.id.sort_list_view);
        View viewLayout = contentView.findViewById(R.id.popup_window_layout);
        viewLayout.setOnClickListener(v -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The adapter is built from the terms present at the first open, and the first term starts
        // checked.
        sortAdapter = new CmsSortAdapter(this, cmsOrderTerms);
        sortListView.setAdapter(sortAdapter);
        sortAdapter.setCheckItem(0);
        // A picked item becomes the checked one, and the fragment is asked to sort by that term
        // along with its index.
        sortListView.setOnItemClickListener((parent, sortView, position, id) -> {
            flag = false;
            sortAdapter.setCheckItem(position);
            popupWindow.dismiss();
            newHouseFragment.sort(cmsOrderTerms.get(position), position);
            SensorsDataAutoTrackHelper.trackListView(parent, sortView, position);
        });

        // A background drawable combined with outside-touchable lets touches outside the content
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

    }

    /**
     * Fills area menu type 1 from nh_area_array with the first entry pre-checked, so the first
     * entry starts as the selection.
     */
    private void initAreaOneData() {
        String[] strings = this.getResources().getStringArray(R.array.nh_area_array);
        ArrayList<MenuData> menuDataList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            MenuData menuData = new MenuData(strings[i]);
            if (i == 0) {
                menuData.setChecked(true);
            }
            menuDataList.add(menuData);
        }
        dropDownMenu.setData(menuDataList, 1);
    }

    public void setGoneLoading() {
        imageviewLoading.setVisibility(View.GONE);
    }

    /**
     * 轮播图
     */
    public void initCycleImg(final List<AdEntity> bannerBeans) {
        if (null == bannerBeans || bannerBeans.isEmpty()) {
            // 没有数据的时候隐藏view
            mImageCycleView.setVisibility(View.GONE);
            return;
        }
        List<ImageViewCycle.ImageInfo> imageInfos = new ArrayList<>();
        for (AdEntity bannerBean : bannerBeans) {
            // An ad without an image or common URL contributes an empty URL, so the page count
            // still equals the ad count.
            String imageUrl = "";
            AdEntity.ImageBean image = bannerBean.getImage();
            if (image != null) {
                AdEntity.ImageBean.CommonBean common = image.getCommon();
                if (common != null) {
                    imageUrl = common.getUrl();
                }
            }
            // Every page is given type 666, and the page loader shows tv_tag only for that type,
            // so every banner built here shows its tag.
            imageInfos.add(new ImageViewCycle.ImageInfo(imageUrl, 666));
        }
        // A single banner neither auto-cycles nor scrolls. Two or more do both.
        if (bannerBeans.size() == 1) {
            mImageCycleView.setAutoCycle(false);
            mImageCycleView.setScrollEnable(false);
        } else {
            mImageCycleView.setAutoCycle(true);
            mImageCycleView.setScrollEnable(true);
        }
        mImageCycleView.loadData(imageInfos, new ImageViewCycle.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                return null;
            }

            @Override
            public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                // Each page is inflated from item_home_banner, with the image loaded through Glide
                // using 3 dp rounded corners and the default banner icon as placeholder and error
                // image.
                View banner_view = View.inflate(CmsNewHouseListActivity.this, R.layout.item_home_banner, null);
                ImageView iv_source = banner_view.findViewById(R.id.iv_source);
                TextView tv_tag = banner_view.findViewById(R.id.tv_tag);
                if(imageInfo.type == 666){
                    tv_tag.setVisibility(View.VISIBLE);
                } else {
                    tv_tag.setVisibility(View.GONE);
                }
                GlideApp.with(CmsNewHouseListActivity.this).load(imageInfo.share_url)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(CmsNewHouseListActivity.this, 3))))
                        .placeholder(R.mipmap.default_banner_icon)
                        .error(R.mipmap.default_banner_icon)
                        .into(iv_source);
                return banner_view;
            }
        });
        //设置图片点击监听
        mImageCycleView.setOnPageClickListener((imageView, imageInfo) -> {
            for (AdEntity bannerBean : bannerBeans) {
                String imageUrl = null;
                AdEntity.ImageBean image = bannerBean.getImage();
                if (image != null) {
                    AdEntity.ImageBean.CommonBean common = image.getCommon();
                    if (common != null) {
                        imageUrl = common.getUrl();
                    }
                }
                if (!TextUtil.isEmpty(imageUrl) && imageUrl.equals(imageInfo.share_url)) {
                    AdUtils.adJumpPage(bannerBean, false);
                    break;
                }
            }
        });

        //重置轮播的起始下标
        ImageViewCycle.ImageCyclePageChangeListener listener = mImageCycleView.getListener();
        if (listener != null) {
            listener.preIndex = 0;
        }


        // The cycle delay is set to 2000, and the indicator uses translucent white for inactive
        // pages and solid white for the active one.
        mImageCycleView.setCycleDelayed(2000);
        mImageCycleView.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#b2ffffff"), Color.parseColor("#ffffff"), 1, true);
        mImageCycleView.setVisibility(View.VISIBLE);

    }


}
