/*
 * Shows a paged, filterable list of sale or rental houses in a SmartRefreshLayout, with a header
 * that holds removable filter tags and a subscribe button. The active filters live in the
 * insertion-ordered paramsMap. Tag rows, drop-down selections, the subscribe-status check and the
 * search request's filter JSON are all built from it, so each change to it is followed by
 * resetTags and a refresh. Refresh and load-more go through loadData, which either replays list
 * data from the search page or calls searchReq and doSearch. setDataToView wraps the results in
 * HouseModel rows, adds borough, expert, ad and card rows, and an empty filtered first page
 * triggers a retry without filters.
 */
package com.valmeza.home.fragment.home.houseList;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.FilterTagsAdapter;
import com.zhuge.common.adapter.SortAdapter;
import com.zhuge.common.api.CommonApi;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.ExpertListBean;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.AddSubscribeEntity;
import com.zhuge.common.entity.AgentFriendCircleEntity;
import com.zhuge.common.entity.BannerEntity;
import com.zhuge.common.entity.CardDataJjr;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.HomeTopTopicEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.SearchOtherSeeEntity;
import com.zhuge.common.entity.SubscribeStatusEntity;
import com.zhuge.common.entity.SubscribeTag;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseFilter;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.model.Location;
import com.zhuge.common.model.PushHouseList;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.FactorFormat;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;
import com.zhuge.common.widget.HomeDividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.common.widget.boroughexpert.BoroughExpertAdapter;
import com.zhuge.common.widget.boroughexpert.FragmentBoroughExpert;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.activity.HouseListPlatformSourceActivity;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;
import com.zhuge.secondhouse.adapter.HomeSecondAdapter;
import com.valmeza.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 二手房 租房 房源列表
 */
public class HomeSeconHouseFragment extends BaseFragment implements FilterTagsAdapter.OnRecyclerViewListener, View.OnClickListener,
        HomeSecondAdapter.Listener, DropDownMenu.OnUpDateSelectedListener {

    /**
     * Sort codes held in sortType, where INVALID_SORT means the user picked nothing. searchReq,
     * getFactorSubscribeStatusRequest and addSubscribeRequest each map codes 1 to 7 to a
     * sort[filed]/sort[type] pair, e.g. 3 becomes unit_price and desc. sort() receives sale popup
     * positions unchanged, so position 0 gives code 0. Code 0 matches no case and sends no sort
     * fields, yet it still counts as a chosen sort.
     */
    public static final int INVALID_SORT = -1;
    public static final int CREATE_FORM_NEW_TO_OLD__SORT = 1;
    public static final int UNIT_PRICE_FORM_SMALL_TO_BIG__SORT = 2;
    public static final int UNIT_PRICE_FORM_BIG_TO_SMALL__SORT = 3;
    public static final int PRICE_FORM_SMALL_TO_BIG_SORT = 4;
    public static final int PRICE_FORM_BIG_TO_SMALL_SORT = 5;
    public static final int SIZE_FORM_SMALL_TO_BIG__SORT = 6;
    public static final int SIZE_FORM_BIG_TO_SMALL__SORT = 7;

    /**
     * Set by the host through setDropDownMenu and may stay null; every use checks it. When it is
     * set and isSecondHouseType is true, tags are built one per selected item, and tag deletion is
     * passed to the menu instead of refreshing here.
     */
    private DropDownMenu dropDownMenu;

    @BindView(R.id.root)
    View root;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_houselist)
    public RecyclerView rvHouselist;
    /**
     * rvTags, mFilterTagLayout, mTvOneKey and mHouseSubscribe sit in the adapter's header view, so
     * initHeaderView looks them up instead of ButterKnife binding them. Methods that touch them
     * must run after onCreateView.
     */
    RecyclerView rvTags;
    @BindView(R.id.sort_bottom_layout)
    View sortBottomLayout;
    View mFilterTagLayout;
    TextView mTvOneKey;
    @BindView(R.id.ll_floating)
    public LinearLayout llFloating;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.iv_browse_history)
    ImageView mIvBrowseHistory;
    protected View popupWindowLayout;
    public ImageView mHouseSubscribe;
    /**
     * The sort popup. initPopupWindow creates it on the first sort-button click, and onDestroyView
     * dismisses it and drops it.
     */
    protected PopupWindow popupWindow;
    // 综合排序按钮
    @BindView(R.id.sort_img)
    ImageView mSortImg;
    @BindView(R.id.iv_loading)
    ImageViewLoading mImageViewLoading;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    /**
     * Active filters keyed by filter name, such as price, room, borough_id, tag or word. The
     * LinkedHashMap keeps insertion order, so tags display and the filter JSON serializes in the
     * order the filters were added. Putting an existing key replaces its value but keeps its
     * place. onDestroyView clears it.
     */
    private HashMap<String, FilterFactor> paramsMap = new LinkedHashMap<>();

    protected ListView sortListView;
    protected SortAdapter sortAdapter;
    protected OnInteractiveListener onInteractiveListener;
    /**
     * Sort option labels loaded from resources in onCreate. The popup lists one of the two arrays
     * according to houseType, and sort() looks up sortArray by the stored code.
     */
    protected String[] sortArray;
    protected String[] rentSortArray;
    private HomeSecondAdapter mShowListAdapter;
    // 分页
    protected int pageStart = 0;
    /**
     * pageStart above is zero-based. loadData sets it to 0 on refresh and increments it on
     * load-more, and doSearch's onError steps it back so the failed page is requested again.
     * searchReq sends pageStart * pageLimit + 1 as a one-based offset, e.g. the third page
     * (pageStart 2) with limit 10 sends 21.
     */
    protected int pageLimit = 10;
    /**
     * Handed to HomeSecondAdapter when the adapter is built. The item-click and onViewClick
     * handlers index it with the adapter position minus one, because position 0 is the header.
     */
    public List<HouseModel> dataList = new ArrayList<>();
    /**
     * Either 1 or 2 in the branches below. setDataToView appends the unit 万 to prices for 1 and
     * 元/月 for 2, initPopupWindow picks the sale or rental sort list, and requests send the value
     * as houseType or house_type.
     */
    protected int houseType = 1;
    /**
     * Read from the arguments. The value 17 changes the subscribe texts and the is_friend flag,
     * skips server card ads, and turns on the tag merging in setAgentHashMap. Inside onViewClick,
     * a local variable with the same name hides this field.
     */
    public int type;
    protected String data;
    protected String filter;
    /**
     * URL from the controlBroker call in getBrokerData, passed to every expert page fragment. It
     * stays null if that call fails, returns an empty URL or has not answered yet.
     */
    private String getDoubleUrl;
    protected String mIsNewup;
    boolean mIsChanged = false;
    protected String name;
    protected String city;
    protected String mTypeId;
    protected String mOtherId;
    /*搜索词*/
    protected String word;
    /*筛选条件*/
    protected FilterTagsAdapter tagsAdapter;
    protected int mFilterTagLayoutVisible = View.VISIBLE;
    protected String id;
    protected String name1;
    /**
     * A non-zero comeFrom makes onCreate also read word, mTypeId and houseType from the arguments.
     */
    protected int comeFrom = 0;
    protected boolean isFromAi;
    private String boroughNameFrom;
    protected boolean mShangQuanOrCityArea;
    /**
     * Built in initFactorLayout from the filter JSON on the AI path. searchReq starts every
     * request's params from a copy of it, so its entries go out with each page.
     */
    protected HashMap<String, String> pushExtMap;
    /**
     * isPopup is set when a filtered first page comes back empty and the unfiltered retry runs;
     * while it is set, the first-page result-count toast is skipped. Tag deletion and
     * editFilterTag(SearchType) clear it. isMask skips that toast once, and isMore records that an
     * extra tag was merged into the tag filter.
     */
    protected boolean isPopup = false;
    protected boolean isMask = false;
    protected boolean isMore = false;
    // 判断是否是首页 Home
    protected boolean isHome = true;
    /**
     * isHome above must be set through setIsHome before onCreateView. When it is false,
     * initRefreshLayout turns off pull-to-refresh and load-more and hides the floating buttons.
     * hideHead, like areaType, suppresses the borough card unless the platform host came from a
     * hot borough.
     */
    boolean hideHead = false;
    protected boolean isRecommend;
    protected boolean areaType = false;
    protected boolean mIsHideImage = false;
    /**
     * One-shot flag: the next searchReq sends no filter and no filter analytics, then clears the
     * flag. The empty-result fallback in setDataToView sets it, and upDateSelectedData clears it
     * before new menu selections load.
     */
    public boolean hashMapNot;
    boolean comeHotBorough;
    protected int content;
    protected AlertDialog dialog;
    // 筛选标签。
    List<SearchType> tagsList = new ArrayList<>();
    private int sortType = INVALID_SORT;
    // 排序弹框是否显示
    boolean flag = false;
    // 订阅状态
    public boolean subscribeStatus;
    private boolean mIsCompanyRecommend;
    /**
     * mIsCarryFilterFromOutside marks filters brought in from outside. While countOfOutsideFilter
     * is even, both editFilterTag(Map) and editFilterTag(SearchType) first wipe paramsMap, and
     * resetTags clears the flag when no tags remain. mIsCarryFilterFromOutsideLoad is set by
     * loadMore while the recommend banner shows, and it makes the next searchReq skip the filter
     * once.
     */
    public boolean mIsCarryFilterFromOutside;
    public boolean mIsCarryFilterFromOutsideLoad;
    // 带外部筛选条件进入时的计数, 默认1-首次进入列表
    private int countOfOutsideFilter = 1;
    private int scrollState;
    boolean isRequesting;
    /**
     * Set by refreshData when an expert pager adapter already exists. The expert bind callback
     * then puts the new fragments into that adapter and clears the flag. loadMore, parseFilter and
     * the empty-result fallback clear it too.
     */
    private boolean isUpData = false;
    /**
     * Pager adapter for the expert row. It is created on the first bind and reused after a
     * pull-to-refresh.
     */
    private BoroughExpertAdapter adapterBorough = null;
    int newSize = 0;
    // 判断二手房列表是否包含展馆卡片
    private boolean isHasBoroughCard = false;
    /**
     * Number of houses received since the last refresh, this page included; loadData zeroes it on
     * refresh. setFlowToData places ads by this count, e.g. a full first page leaves it at 10 and
     * a full second page at 20.
     */
    private int houseItemTotalSize = 0;
    // 判断是二手房还是租房的列表
    private boolean isSecondHouseType = false;
    /**
     * List data handed over by the search page. While it is set, loadData replays it through
     * setDataToView instead of sending a request. Tag deletion and the empty-result fallback clear
     * it.
     */
    private HouseListEntity.DataEntity mDataEntity = null;
    //搜索参数筛选
    HashMap<String, List<MenuData>> searchParams;
    /**
     * searchParams above holds the drop-down selections by filter name. searchReq builds analytics
     * fields from it, and removeKey drops its keys from paramsMap before new selections merge.
     * isShowAd controls whether the cached ad rows are added in setDataToView.
     */
    private boolean isShowAd = true;
    /**
     * Drives the expert pager's auto-advance. Each expert bind replaces it after dropping its
     * pending messages, and onDestroy clears it.
     */
    Handler handler;

    public HashMap<String, FilterFactor> getParamsMap() {
        return paramsMap;
    }

    /**
     * Factory for entries from the search page. The list data goes under come_form_search, which
     * onCreate restores into mDataEntity so the first load shows it without a request. The data
     * argument is stored under the key city.
     */
    public static HomeSeconHouseFragment newInstance(boolean isShowToast, String data, boolean isFromAi
            , HouseListEntity.DataEntity dataEntity) {
        HomeSeconHouseFragment fragment = new HomeSeconHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAi", isFromAi);
        bundle.putBoolean("isShowToast", isShowToast);
        bundle.putString("city", data);
        bundle.putSerializable("come_form_search", dataEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory carrying a borough name, which onCreate keeps in boroughNameFrom. The adapter
     * receives it, and while it is set showAfterEighteenIndex places card ads on every page.
     */
    public static HomeSeconHouseFragment newInstance(boolean isShowToast, String data, boolean isFromAi
            , String getBoroughName) {
        HomeSeconHouseFragment fragment = new HomeSeconHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAi", isFromAi);
        bundle.putBoolean("isShowToast", isShowToast);
        bundle.putString("city", data);
        bundle.putString("boroughName", getBoroughName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for tag entry points. type is always read back. name, content and areaType (from
     * isSearchPop) are read only when the host is HouseListPlatformSourceActivity, where they form
     * the initial tag filter.
     */
    public static HomeSeconHouseFragment newInstance(boolean isShowToast, String city, boolean isFromAi, String name,
                                                     int content, int type, boolean isSearchPop) {
        HomeSeconHouseFragment fragment = new HomeSeconHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAi", isFromAi);
        bundle.putBoolean("isShowToast", isShowToast);
        bundle.putString("city", city);
        bundle.putInt("content", content);
        bundle.putInt("type", type);
        bundle.putString("name", name);
        bundle.putBoolean("areaType", isSearchPop);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset before the arguments are read, so a new instance starts with no user-picked sort.
        sortType = INVALID_SORT;
        if (getArguments() != null) {

            // 搜索页带过来的列表数据
            mDataEntity = (HouseListEntity.DataEntity) getArguments().getSerializable("come_form_search");

            isFromAi = getArguments().getBoolean("isFromAi");
            isShowToast = getArguments().getBoolean("isShowToast");
            data = getArguments().getString("data");
            city = getArguments().getString("city");
            comeFrom = getArguments().getInt("comeFrom");
            if (comeFrom != 0) {
                word = getArguments().getString("word");
                mTypeId = getArguments().getString("mTypeId");
                houseType = getArguments().getInt("houseType");
            }
            type = getArguments().getInt("type", 0);
            // 标签跳转过来的
            if (getActivity() instanceof HouseListPlatformSourceActivity) {
                // Tag entry: name and content become the tag filter and are put first in
                // paramsMap, so the tag goes out with the first search.
                name = getArguments().getString("name");
                content = getArguments().getInt("content");
                areaType = getArguments().getBoolean("areaType", false);
                FilterFactor factor = new FilterFactor();
                factor.setName(name);
                factor.setContent(String.valueOf(content));
                paramsMap.put("tag", factor);
            } else {
                // 按当前定位的县市预选区域
                HashMap<String, List<MenuData>> searchParams = new HashMap<>();
                // Preselects a region from the saved local county only when the current city is
                // the one named here. The three counties map to fixed region contents. Any other
                // county still puts an empty region list, which makes searchParams non-empty.
                String curLocalCity = SpUtils.getString(getActivity(), "curLocalCity");
                String city = App.getApp().getCurCity().getCity_name();
                if (!TextUtil.isEmpty(curLocalCity) && city.equals("金华")) {
                    List<MenuData> regionMenu = new ArrayList<>();
                    if (curLocalCity.equals("义乌")) {
                        MenuData regionBean = new MenuData();
                        regionBean.setKey("region");
                        regionBean.setContent("8");
                        regionBean.setShowContent(curLocalCity);
                        regionMenu.add(regionBean);
                    } else if (curLocalCity.equals("永康")) {
                        MenuData regionBean = new MenuData();
                        regionBean.setKey("region");
                        regionBean.setContent("9");
                        regionBean.setShowContent(curLocalCity);
                        regionMenu.add(regionBean);
                    } else if (curLocalCity.equals("东阳")) {
                        MenuData regionBean = new MenuData();
                        regionBean.setKey("region");
                        regionBean.setContent("1");
                        regionBean.setShowContent(curLocalCity);
                        regionMenu.add(regionBean);
                    }
                    searchParams.put("region", regionMenu);
                }
                if (!searchParams.isEmpty()) {
                    // refreshTagData touches rvTags, which exists only after onCreateView, and
                    // pushes into the dropDownMenu set by the host. The 1.3 s timer runs it later
                    // on the main thread, after onCreate has returned.
                    addSubscription(Observable.timer(1300, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                refreshTagData(searchParams, true);
                            }));
                }
            }
            // 展馆的名字
            if (!"".equals(getArguments().getString("boroughName"))) {
                boroughNameFrom = getArguments().getString("boroughName");
            }
        }
        sortArray = getResources().getStringArray(R.array.sort_array);
        rentSortArray = getResources().getStringArray(R.array.rent_sort_array);

        // Starts the broker URL request separately from the list load. Expert pages built before
        // it answers get a null URL.
        getBrokerData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house, container, false);
        // Order matters. Views are bound first. Then come the refresh layout and the adapter,
        // whose header creates rvTags and mHouseSubscribe. Last come initFactorLayout and
        // parseFilter, which use those header views and start the first load.
        countOfOutsideFilter = 1;
        ButterKnife.bind(this, view);
        // Registered per view and unregistered in onDestroyView, so SubscribeEvent updates reach
        // only a live header.
        EventBus.getDefault().register(this);
        initClick();
        initRefreshLayout();
        initHouseListAdapter();
        if (!getActivity().isFinishing()) {
            mImageViewLoading.setImageView(getActivity());
        }
        //初始化Tag数据
        initFactorLayout();
        parseFilter();
        dealSearch();

        return view;
    }

    /**
     * Turns paramsMap into drop-down selections for the menu. An entry whose content and name both
     * contain commas becomes one MenuData per item, e.g. content 2,3 with name a,b gives (2,a) and
     * (3,b); any other entry becomes one MenuData. price and room items get data types 2 and 3.
     * The result is kept in searchParams and pushed to the menu 1.5 s later on the main thread.
     */
    private void dealSearch() {
        if (!paramsMap.isEmpty()) {
            HashMap<String, List<MenuData>> searchParams = new HashMap<>();
            for (Map.Entry<String, FilterFactor> entry : paramsMap.entrySet()) {
                String key = entry.getKey();
                FilterFactor value = entry.getValue();
                List<MenuData> menuList = new ArrayList<>();
                if (value.getContent().contains(",") && value.getName().contains(",")) {
                    String[] contentArray = value.getContent().split(",");
                    String[] nameArray = value.getName().split(",");
                    String[] pidArray = null;
                    if (value.getPid() != null && value.getPid().contains(",")) {
                        pidArray = value.getPid().split(",");
                    }

                    for (int i = 0; i < contentArray.length; i++) {
                        MenuData menuData = new MenuData(key, contentArray[i], nameArray[i]);
                        // Pids are applied only when they split into exactly as many parts as the
                        // contents. Each pid must be numeric, because Integer.parseInt throws on
                        // anything else.
                        if (pidArray != null && pidArray.length == contentArray.length) {
                            menuData.setPid(Integer.parseInt(pidArray[i]));
                        }
                        if ("price".equals(key)) {
                            menuData.setDataType(2);
                        } else if ("room".equals(key)) {
                            menuData.setDataType(3);
                        }
                        menuList.add(menuData);
                    }
                } else {
                    MenuData menuData = new MenuData(key, value.getContent(), value.getName(), value.getParentName());
                    if (!TextUtils.isEmpty(value.getPid())) {
                        menuData.setPid(Integer.parseInt(value.getPid()));
                    }
                    if ("price".equals(key)) {
                        menuData.setDataType(2);
                    } else if ("room".equals(key)) {
                        menuData.setDataType(3);
                    }
                    menuList.add(menuData);
                }
                if (searchParams.containsKey(key)) {
                    List<MenuData> menuDataList = searchParams.get(key);
                    if (menuDataList != null) {
                        menuDataList.addAll(menuList);
                    }
                } else {
                    searchParams.put(key, menuList);
                }
            }

            this.searchParams = new HashMap<>(searchParams);
            addSubscription(Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (dropDownMenu != null) {
                            dropDownMenu.setSearchParams(searchParams);
                        }
                    }));
        }
    }


    /**
     * Asks controlBroker for the current city and keeps a non-empty URL in getDoubleUrl. Errors
     * are ignored and leave the field as it was. The disposable is tracked with addSubscription,
     * like every other request here.
     */
    private void getBrokerData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        CommonApi.getInstance().controlBroker(params).subscribe(new ExceptionObserver<ControlBroker>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ControlBroker controlBroker) {
                if (!TextUtil.isEmpty(controlBroker.getUrl())) {
                    getDoubleUrl = controlBroker.getUrl();
                }
            }

            @Override
            protected void onError(ApiException apiException) {

            }
        });
    }


    /**
     * Builds the adapter over dataList, using the single or multi layout mode saved in
     * preferences, then wires scrolling, item clicks and the header. The header is added last; it
     * creates the tag views that initFactorLayout uses afterwards.
     */
    private void initHouseListAdapter() {
        mShowListAdapter = new HomeSecondAdapter(getActivity(), dataList, city);
        mShowListAdapter.setGetBoroughName(boroughNameFrom);
        int showMode = SpUtils.getPreferenceIntValue(getActivity(), "secondmultimapfilename", "secondmultimapkey");
        mShowListAdapter.setLayoutType(showMode);
        mShowListAdapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        int dividerColor = getResources().getColor(R.color.color_EEEEEE);
        mDividerLine = new HomeDividerItemDecoration(getActivity(), RecyclerView.VERTICAL, dividerColor, PxAndDp.dip2px(getActivity(), 0.5f));
        rvHouselist.setLayoutManager(manager);
        rvHouselist.setAdapter(mShowListAdapter);
        // In SecondHouseListActivity, nested scrolling is disabled and no scroll listener is
        // added. The back-to-top button and the toolbar callbacks are therefore driven here only
        // for other hosts.
        if (getActivity() instanceof SecondHouseListActivity) {
            rvHouselist.setNestedScrollingEnabled(false);
        } else {
            rvHouselist.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    try {
                        // Estimates the scroll distance as (first visible position + 1) times the
                        // first child's height, minus that child's decorated bottom, treating
                        // every row as that height. E.g. position 2, height 300 and bottom 150
                        // give 750. At 100 px or more, updateToolbarStatus gets false and
                        // back-to-top shows; below 100 it gets true and the button hides. An empty
                        // list has no child 0, so the resulting exception is caught and logged.
                        scrollState = recyclerView.getScrollState();
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstCompletelyVisibleItemPosition = manager.findFirstVisibleItemPosition();
                        mDividerLine.setFirstCompletelyVisibleItemPosition(firstCompletelyVisibleItemPosition);
                        View rowView = recyclerView.getChildAt(0);
                        int rowHeight = rowView.getHeight();
                        int droppedHeight = manager.getDecoratedBottom(rowView);
                        int rowMarginWidth = (firstCompletelyVisibleItemPosition + 1) * rowHeight - droppedHeight;
                        if (onInteractiveListener != null) {
                            onInteractiveListener.updateToolbarStatus(rowMarginWidth >= 100 ? false : true);
                        }
                        if (rowMarginWidth < 100) {
                            if (null != mIvBackTop) {
                                mIvBackTop.setVisibility(View.GONE);
                            }
                        } else {
                            if (null != mIvBackTop) {
                                mIvBackTop.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        rvHouselist.addOnItemTouchListener(new ItemClickListener(rvHouselist, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 位置0是头部，所以数据位置需要减一
                if (position == 0) return;
                // Position 0 is the header, so the data index is the position minus one. Only type
                // 2 rows, which wrap a house, open a detail page.
                if (position <= dataList.size()) {
                    final int currentPos = position - 1;
                    HouseModel model = dataList.get(currentPos);
                    if (model.getType() == 2) {
                        final Hourse house = model.getHouse();
                        // Records the visit in the local read-history table, with an id taken from
                        // the record's hashCode. It then redraws the row at currentPos + 1 to
                        // allow for the header.
                        ReadHistory readHistory = new ReadHistory();
                        readHistory.setCity(city);
                        readHistory.setHouseid(house.getId());
                        readHistory.setHouseType(house.getHousetype());
                        readHistory.setId((long) readHistory.hashCode());
                        App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                        if (mShowListAdapter != null)
                            mShowListAdapter.notifyItemChanged(currentPos + 1);
                        /*房源列表点击事件神策统计*/
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("city", App.getApp().getCurCity().getCity_name());
                        int houseType = house.getHousetype();
                        map.put("house_type", houseType + "");
                        map.put("scrollIndex", currentPos + "");
                        map.put("house_id", house.getId());
                        StatisticsUtils.statisticsSensorsData(getActivity(), "C_List_InDetails", map);
                        String history_price;
                        String now_house_price;
                        String brokerSource;
                        history_price = house.getHistory_price();
                        // Without a usable history price (empty, or the literal text null), the
                        // previous price, current price and source are all sent empty. Otherwise
                        // the house's min price and source go along with it.
                        if (TextUtils.isEmpty(history_price) || "null".equals(history_price)) {
                            history_price = "";
                            now_house_price = "";
                            brokerSource = "";
                        } else {
                            now_house_price = house.getMin_price();
                            brokerSource = house.getSource();
                        }
                        int typeFlag = 0;
                        // Houses opened from HouseListPlatformSourceActivity carry type 17 to the
                        // detail page; others carry 0.
                        if (getActivity() instanceof HouseListPlatformSourceActivity) {
                            typeFlag = 17;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("c_rec_version", house.getC_rec_version());
                        bundle.putString("ai_tag", house.getAi_tag());
                        bundle.putString("ai_type", house.getAi_type());
                        // Rental houses (housetype 2) open the rent detail route, and all others
                        // open the sale route. from_channel is 10 when there are no filters and 11
                        // when there are any.
                        ARouter.getInstance().build(house.getHousetype() == 2 ? "/rent/renthoustdetai" : "/second/secondhoustdetai").
                                withString("houseId", house.getId()).
                                withString("tradeArea", house.getTrade_area()).
                                withString("from_channel", paramsMap.isEmpty() ? "10" : "11")
                                .withString("pre_house_price", history_price)
                                .withString("now_house_price", now_house_price)
                                .withString("city", city)
                                .withString("brokerSource", brokerSource)
                                .withInt("type", typeFlag)
                                .withBundle("bundle", bundle)
                                .withBoolean("company_recommend", mIsCompanyRecommend)
                                .navigation();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // 添加二手房头部Head
        mShowListAdapter.addHeaderView(initHeaderView());
    }


    /**
     * headerView
     *
     * @return view
     */
    private View initHeaderView() {
        // Inflated against the list's parent without attaching it, so it gets layout params from
        // that parent. It sets the header views and gives the tag adapter tagsList, which
        // resetTags later refills in place before calling notifyDataSetChanged.
        View headView = getLayoutInflater().inflate(R.layout.item_new_house_header, (ViewGroup) rvHouselist.getParent(), false);
        rvTags = headView.findViewById(R.id.recycle_view);
        mTvOneKey = headView.findViewById(R.id.tv_one_key);
        mHouseSubscribe = headView.findViewById(R.id.house_subscribe);
        mFilterTagLayout = headView.findViewById(R.id.filter_tag_layout);
        // Applies the visibility chosen through setFilterTagStatus. Calls made after the header is
        // built no longer take effect.
        mFilterTagLayout.setVisibility(mFilterTagLayoutVisible);
        mHouseSubscribe.setOnClickListener(this);

        tagsAdapter = new FilterTagsAdapter(getContext(), tagsList);
        tagsAdapter.setOnRecyclerViewListener(this);
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rvTags.setLayoutManager(layoutManager);
        rvTags.setAdapter(tagsAdapter);
        return headView;
    }

    /**
     * With isHome false, the list neither refreshes nor loads more pages. Otherwise
     * pull-to-refresh runs refreshData and load-more runs loadMore.
     */
    private void initRefreshLayout() {
        if (!isHome) {
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setEnableLoadMore(false);
            mSmartRefreshLayout.setEnableAutoLoadMore(false);
            llFloating.setVisibility(View.GONE);
        } else {
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadMore();

                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshData();

                }
            });
        }
    }

    /**
     * Loads the next page. A visible recommend banner means page one came from the unfiltered
     * fallback, so the next request is told to skip the filter as well.
     */
    public void loadMore() {
        if (mTvOneKey.getVisibility() == View.VISIBLE) {
            mIsCarryFilterFromOutsideLoad = true;
        }
        isUpData = false;
        loadData(false);
    }

    protected void initClick() {
        mSortImg.setOnClickListener(this);
        mIvBackTop.setOnClickListener(this);
        mIvBrowseHistory.setOnClickListener(this);
    }

    /**
     * Runs only for logged-in users. It asks whether the current filters can be subscribed and
     * whether they already are, then updates the header through updateSubscribeStatus. The filter
     * JSON comes from a copy of paramsMap without distance, and the sort fields use the same
     * mapping as searchReq. A failure only shows a toast, and only when offline.
     */
    protected void getFactorSubscribeStatusRequest() {
        if (UserInfoUtils.getInstance().isLogin()) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("token", UserInfoUtils.getInstance().getUserToken());
            params.put("username", UserInfoUtils.getInstance().getUserName());
            params.put("house_type", "" + houseType);
            params.put("platformType", "4");
            Gson gson = new Gson();
            HashMap<String, FilterFactor> values = new LinkedHashMap<>(paramsMap);
            values.remove("distance");
            // For the platform host, getAgentHashMap refills values itself and trims the tag
            // FilterFactor in place; that is the same object held in paramsMap. The JSON is taken
            // next, so it carries the trimmed tag, and for type 17 setAgentHashMap then appends
            // name and content again. Other hosts keep values as copied above.
            getAgentHashMap(values);
            String value = gson.toJson(values);
            if (!TextUtils.isEmpty(value)) {
                params.put("filter", value);
            }
            setAgentHashMap(true);
            if (TextUtils.isEmpty(city)) {
                params.put("city", App.getApp().getCurCity().getCity());
            } else {
                params.put("city", city);
            }
            if (sortType != INVALID_SORT) {
                switch (sortType) {
                    case CREATE_FORM_NEW_TO_OLD__SORT:
                        params.put("sort[filed]", "create");
                        params.put("sort[type]", "desc");
                        break;
                    case UNIT_PRICE_FORM_SMALL_TO_BIG__SORT:
                        params.put("sort[filed]", "unit_price");
                        params.put("sort[type]", "asc");
                        break;
                    case UNIT_PRICE_FORM_BIG_TO_SMALL__SORT:
                        params.put("sort[filed]", "unit_price");
                        params.put("sort[type]", "desc");
                        break;
                    case PRICE_FORM_SMALL_TO_BIG_SORT:
                        params.put("sort[filed]", "price");
                        params.put("sort[type]", "asc");
                        break;
                    case PRICE_FORM_BIG_TO_SMALL_SORT:
                        params.put("sort[filed]", "price");
                        params.put("sort[type]", "desc");
                        break;
                    case SIZE_FORM_SMALL_TO_BIG__SORT:
                        params.put("sort[filed]", "area");
                        params.put("sort[type]", "asc");
                        break;
                    case SIZE_FORM_BIG_TO_SMALL__SORT:
                        params.put("sort[filed]", "area");
                        params.put("sort[type]", "desc");
                        break;
                    default:
                        break;
                }
            }

            RetrofitManager.getInstance().create(DefautService.class)
                    .getGetFactorSubscribeStatus(params)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ExceptionObserver<SubscribeStatusEntity.DataBean>() {
                        @Override
                        protected void onError(ApiException e) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (!NetUtils.isConnected(getActivity())) {
                                // 网络异常判断
                                ToastUtils.show(R.string.net_no);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onNext(SubscribeStatusEntity.DataBean dataEntity) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            updateSubscribeStatus(dataEntity);
                        }
                    });
        }
    }

    /**
     * Applies the server's answer. With is_sub_show 1 the button may show: on the platform host
     * only without areaType and with more than one filter or a merged tag, and on other hosts only
     * when tags exist. is_sub 1 marks it subscribed. The subscription id, name and tag are stored
     * as the button's view tag for the cancel screen. mIsHideImage hides the button in every case.
     */
    protected void updateSubscribeStatus(SubscribeStatusEntity.DataBean dataEntity) {
        if (dataEntity == null) return;
        if (dataEntity.getIs_sub_show() == 1) { //1显示
            if (getActivity() instanceof HouseListPlatformSourceActivity) {
                if (!areaType) {
                    mHouseSubscribe.setVisibility(paramsMap.size() > 1 || isMore ? View.VISIBLE : View.GONE);
                } else {
                    mHouseSubscribe.setVisibility(View.GONE);
                }
            } else {
                if (!tagsList.isEmpty()) {
                    mHouseSubscribe.setVisibility(View.VISIBLE);
                }
            }
            if (dataEntity.getIs_sub() == 1) { //1订阅
                subscribeStatus = true;
                mHouseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                // Type 17 always ends with the agent text; the check below sets it again after
                // either branch.
                if (type == 17) {
                    mTvOneKey.setText(getString(R.string.one_key_agent));
                } else {
                    mTvOneKey.setText(getString(R.string.one_key_subscribed));
                }
            } else {
                subscribeStatus = false;
                mHouseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                mTvOneKey.setText(getString(R.string.one_key_subscribe));
            }
            if (type == 17) {
                mTvOneKey.setText(getString(R.string.one_key_agent));
            }
            SubscribeTag subscribeTag = new SubscribeTag();
            subscribeTag.setSub_id(dataEntity.getSub_id());
            subscribeTag.setSub_name(dataEntity.getSub_name());
            subscribeTag.setSub_tag(dataEntity.getSub_tag());
            mHouseSubscribe.setTag(subscribeTag);
        } else {
            mHouseSubscribe.setVisibility(View.GONE);
        }
        if (mIsHideImage) {
            mHouseSubscribe.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getActivity() instanceof OnInteractiveListener) {
            onInteractiveListener = (OnInteractiveListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onInteractiveListener = null;
    }

    /**
     * 初始化筛选标签
     */
    protected void initFactorLayout() {

        // Rebuilds paramsMap for the entry path, then the tag rows. The AI path starts from an
        // empty map, adds the platform tag and the filters decoded from data, then reads word,
        // city and houseType from the push filter JSON. Otherwise mTypeId turns word into a single
        // location filter, or a bare word drops the location filters.
        List<SearchType> tags = null;


        if (isFromAi) {
            paramsMap.clear();

            // 标签跳转进房源列表
            if (getActivity() instanceof HouseListPlatformSourceActivity) {
                FilterFactor factor = new FilterFactor();
                factor.setName(name);
                factor.setContent(String.valueOf(content));
                paramsMap.put("tag", factor);
            }

            if (!TextUtils.isEmpty(data)) {
                HashMap<String, FilterFactor> factorHashMap = FactorFormat.changeData2Adapter(data);
                paramsMap.putAll(factorHashMap);
                // A borough entry becomes the search word. The key passed to changeFactor is
                // borough, not borough_id, so no location filters are cleared: the call only
                // reports word as the search hint and removes the borough key.
                if (paramsMap.containsKey("borough")) {
                    word = paramsMap.get("borough").getName();
                    SearchType searchType = new SearchType("borough", null, null);
                    paramsMap.remove("borough");
                    changeFactor(searchType, true);
                }
            }
            // The push filter sets pushExtMap, word, city and houseType. Parse errors are logged
            // and leave whatever fields were already set.
            if (!TextUtils.isEmpty(filter)) {
                try {
                    PushHouseList pushHouseList = new Gson().fromJson(filter, PushHouseList.class);
                    pushExtMap = FactorFormat.changeMap(pushHouseList);
                    word = pushExtMap.get("word");
                    city = pushExtMap.get("city");
                    houseType = Integer.parseInt(pushExtMap.get("houseType"));
                    SearchType searchType = new SearchType("borough", null, null);
                    paramsMap.remove("borough");
                    changeFactor(searchType, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tags = changeData2Adapter(paramsMap);
        } else {
            // mTypeId picks the filter key for the searched place, with word as the display text
            // and mOtherId as the content. Ids 1, 2, 7 and 8 also set mShangQuanOrCityArea, which
            // lets changeFactor clear word for those keys.
            if (!TextUtils.isEmpty(mTypeId)) {
                SearchType searchType;
                switch (mTypeId) {
                    case "1":
                        searchType = new SearchType("cityarea_id", word, mOtherId);
                        mShangQuanOrCityArea = true;
                        break;
                    case "2":
                        searchType = new SearchType("cityarea2_id", word, mOtherId);
                        mShangQuanOrCityArea = true;
                        break;
                    case "3":
                        searchType = new SearchType("borough_id", word, mOtherId);
                        break;
                    case "4":
                        searchType = new SearchType("subwayline", word, mOtherId);
                        break;
                    case "5":
                        searchType = new SearchType("subway", word, mOtherId);
                        break;
                    case "7":
                        searchType = new SearchType("source", word, mOtherId);
                        mShangQuanOrCityArea = true;
                        break;
                    case "8":
                        searchType = new SearchType("community_id", word, mOtherId);
                        mShangQuanOrCityArea = true;
                        break;
                    default:
                        searchType = null;
                        break;
                }
                changeFactor(searchType, false);
            } else if (!TextUtils.isEmpty(word)) {
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                paramsMap.remove("distance");
                paramsMap.remove("source");
                paramsMap.remove("community_id");
            }
            tags = changeData2Adapter(paramsMap);
        }
        resetTags(tags);
    }

    /**
     * Clears the shown rows, rebuilds the filters and tags, applies any outside filter, then
     * refreshes from the top.
     */
    public void refresh() {
        if (mShowListAdapter != null) {
            mShowListAdapter.clearData();
        }
        initFactorLayout();
        parseFilter();
        autoRefresh();
    }

    /**
     * Adds the guolv filter with a fixed content and refreshes. It is reached through
     * SubscribeEvent type 3.
     */
    public void notSearchExceptionHouse() {
        FilterFactor factor = new FilterFactor();
        factor.setName("房源过滤:不看异常房源");
        factor.setContent("-1,");
        paramsMap.put("guolv", factor);
        refresh();
    }

    public void setIsFromAi(boolean isFromAi) {
        this.isFromAi = isFromAi;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    /**
     * Keeps word both in the field and as the word filter, using the text as both name and
     * content. Null or empty removes the filter. changeFactor calls setWord(null) to drop the
     * keyword when a location filter replaces it.
     */
    public void setWord(String word) {
        this.word = word;
        if (TextUtils.isEmpty(word)) {
            paramsMap.remove("word");
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setContent(word);
            factor.setName(word);
            paramsMap.put("word", factor);
        }
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setIsNewup(String isNewup) {
        this.mIsNewup = isNewup;
    }

    /**
     * comeHotBorough is copied into every factor that parseFilter builds. changeData2Adapter
     * leaves such factors out of the tag rows and hides the subscribe button.
     */
    public void setFilter(String filter, boolean hotBorough) {
        this.filter = filter;
        comeHotBorough = hotBorough;
    }

    public void setOtherId(String otherId) {
        this.mOtherId = otherId;
    }

    public void setTypeId(String typeId) {
        this.mTypeId = typeId;
    }


    /**
     * 根据paramsMap搜索
     */
    protected void searchReq() {
        // When push extras exist, params starts as a copy of pushExtMap, so entries put below do
        // not stay in pushExtMap for later requests.
        Map<String, String> params = new HashMap<>();
        if (pushExtMap != null && !pushExtMap.isEmpty()) {
            params = new HashMap<>(pushExtMap);
        }
        params.put("pageStart", "" + (pageStart * pageLimit + 1));
        params.put("pageLimit", "" + pageLimit);
        if ("1".equals(mIsNewup)) {
            params.put("newup", "1");
        }
        Gson gson = new Gson();
        // The company-recommend tag is put into paramsMap itself, so it stays in later requests,
        // tag rebuilds and subscribe calls.
        if (mIsCompanyRecommend && !paramsMap.containsKey("channelTag")) {
            FilterFactor factor = new FilterFactor();
            factor.setContent("26");
            factor.setName("");
            paramsMap.put("channelTag", factor);
        }
        // Serialized before the analytics branch. It is sent as filter only when paramsMap is
        // non-empty and neither one-shot flag below is set.
        String mJson = gson.toJson(paramsMap);
        // 神策搜索统计参数
        HashMap<String, String> tagsMap = new HashMap<>();
        if (mIsCompanyRecommend) {
            tagsMap.put("house_type", "9");
        } else {
            tagsMap.put("house_type", 1 + "");
        }
        // hashMapNot skips the filter once for the empty-result retry, and the load flag skips it
        // once for the page after that. Otherwise the analytics fields come from searchParams when
        // the drop-down supplied them, or else from paramsMap, and the filter JSON is attached.
        if (!paramsMap.isEmpty()) {

            if (hashMapNot) {
                hashMapNot = false;
            } else if (mIsCarryFilterFromOutsideLoad) {
                mIsCarryFilterFromOutsideLoad = false;
            } else {
                // 设置神策筛选
                if (searchParams != null && !searchParams.isEmpty()) {
                    StatisticsUtils.dealSensorsParams(tagsMap, searchParams);
                } else {
                    // Maps each filter to analytics fields. The key always gets the content, and
                    // known keys add readable names. tag and channelTag names are joined into
                    // house_tag (e.g. tag a then channelTag b gives a,b), and any other key adds
                    // key_name.
                    for (Map.Entry entry : paramsMap.entrySet()) {
                        FilterFactor factory = (FilterFactor) entry.getValue();
                        tagsMap.put((String) entry.getKey(), factory.getContent());
                        if (((String) entry.getKey()).equals("borough_id")) {
                            tagsMap.put("borough_name", factory.getName());
                        } else if ("price".equals(entry.getKey())) {
                            tagsMap.put("house_total_price", factory.getName());
                        } else if ("area".equals(entry.getKey())) {
                            tagsMap.put("house_area", factory.getName());
                        } else if ("chaoxiang".equals(entry.getKey())) {
                            tagsMap.put("house_toward", factory.getName());
                        } else if ("tag".equals(entry.getKey())) {
                            if (!tagsMap.containsKey("house_tag")) {
                                tagsMap.put("house_tag", factory.getName());
                            } else {
                                tagsMap.put("house_tag", tagsMap.get("house_tag") + "," + factory.getName());
                            }
                        } else if ("channelTag".equals(entry.getKey())) {
                            if (!tagsMap.containsKey("house_tag")) {
                                tagsMap.put("house_tag", factory.getName());
                            } else {
                                tagsMap.put("house_tag", tagsMap.get("house_tag") + "," + factory.getName());
                            }
                        } else if ("louceng".equals(entry.getKey())) {
                            tagsMap.put("house_topfloor", factory.getName());
                        } else if ("zhuangxiu".equals(entry.getKey())) {
                            tagsMap.put("house_fitment", factory.getName());
                        } else if ("source".equals(entry.getKey())) {
                            tagsMap.put("house_origin", factory.getName());
                        } else if ("room".equals(entry.getKey())) {
                            tagsMap.put("room_type", factory.getName());
                        } else if ("subway".equals(entry.getKey())) {
                            // A subway station picked in the drop-down also reports its parent
                            // line. Otherwise the name is reported as the line.
                            if (searchParams != null && searchParams.get("subway") != null && searchParams.get("subway").size() > 0
                                    && searchParams.get("subway").get(0).getParentData() != null) {
                                tagsMap.put("subway_line", searchParams.get("subway").get(0).getParentData().getShowContent());
                                tagsMap.put("subway_station", factory.getName());
                            } else {
                                tagsMap.put("subway_line", factory.getName());
                            }
                        } else if ("louling".equals(entry.getKey())) {
                            tagsMap.put("house_build_year", factory.getName());
                        } else if ("cityarea2_id".equals(entry.getKey())) {
                            tagsMap.put("cityarea2_id", factory.getContent());
                            tagsMap.put("cityarea2_name", factory.getName());
                            tagsMap.put("cityarea_id", factory.getPid());
                            tagsMap.put("cityarea_name", factory.getParentName());
                        } else if ("cityarea_id".equals(entry.getKey())) {
                            tagsMap.put("cityarea_id", factory.getContent());
                            tagsMap.put("cityarea_name", factory.getName());
                        } else {
                            tagsMap.put(entry.getKey() + "_name", factory.getName());
                        }
                    }
                }

                params.put("filter", mJson);
            }
        }
        // Sent for every request; it carries only house_type when no filter analytics were added.
        StatisticsUtils.statisticsSensorsDataApi(tagsMap, 1);
        if (TextUtils.isEmpty(city)) {
            params.put("city", App.getApp().getCurCity().getCity());
        } else {
            params.put("city", city);
        }
        params.put("houseType", houseType + "");
        Location location = App.getApp().getLocation();
        // Coordinates are sent only when both are strictly positive.
        if (null != location && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            params.put("pos[latitude]", "" + location.getmLatitude());
            params.put("pos[longitude]", "" + location.getmLongitude());
        }
        if (UserInfoUtils.getInstance().isLogin()) {
            params.put("status", "1");
        } else {
            //2未登录
            params.put("status", "2");
        }

        // A chosen sort also sends type 10. Without one, the first unsorted request sends no type
        // and every later one sends 9, because isNeedType is set true here and never reset in this
        // class.
        if (sortType != INVALID_SORT) {
            final JsonObject jsonObject = new JsonObject();
            switch (sortType) {
                case CREATE_FORM_NEW_TO_OLD__SORT:
                    params.put("sort[filed]", "create");
                    params.put("sort[type]", "desc");
                    jsonObject.addProperty("filed", "create");
                    jsonObject.addProperty("type", "desc");
                    break;
                case UNIT_PRICE_FORM_SMALL_TO_BIG__SORT:
                    params.put("sort[filed]", "unit_price");
                    params.put("sort[type]", "asc");
                    jsonObject.addProperty("filed", "unit_price");
                    jsonObject.addProperty("type", "asc");
                    break;
                case UNIT_PRICE_FORM_BIG_TO_SMALL__SORT:
                    params.put("sort[filed]", "unit_price");
                    params.put("sort[type]", "desc");
                    jsonObject.addProperty("filed", "unit_price");
                    jsonObject.addProperty("type", "desc");
                    break;
                case PRICE_FORM_SMALL_TO_BIG_SORT:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "asc");
                    jsonObject.addProperty("filed", "price");
                    jsonObject.addProperty("type", "asc");
                    break;
                case PRICE_FORM_BIG_TO_SMALL_SORT:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "desc");
                    jsonObject.addProperty("filed", "price");
                    jsonObject.addProperty("type", "desc");
                    break;
                case SIZE_FORM_SMALL_TO_BIG__SORT:
                    params.put("sort[filed]", "area");
                    params.put("sort[type]", "asc");
                    jsonObject.addProperty("filed", "area");
                    jsonObject.addProperty("type", "asc");
                    break;
                case SIZE_FORM_BIG_TO_SMALL__SORT:
                    params.put("sort[filed]", "area");
                    params.put("sort[type]", "desc");
                    jsonObject.addProperty("filed", "area");
                    jsonObject.addProperty("type", "desc");
                    break;
                default:
                    break;
            }
            params.put("type", "10");
        } else {
            if (isNeedType) {
                params.put("type", "9");
            } else {
                // 首次请求不带type，之后的请求带上
                isNeedType = true;
            }
        }
        // Company-recommend lists overwrite any chosen sort with sort_weight DESC, because these
        // puts replace the earlier sort keys.
        if (mIsCompanyRecommend) {
            params.put("sort[filed]", "sort_weight");
            params.put("sort[type]", "DESC");
            params.put("company_recommend", "1");
        }
        doSearch(params);
    }

    protected boolean isNeedType = false;

    /**
     * On error, the page counter steps back so the next load-more repeats the page. The loading
     * image and banner hide, the refresh and load animations stop, and a toast shows when offline.
     * The empty layout appears if the adapter holds no rows.
     */
    private void doSearch(Map<String, String> params) {
        RetrofitManager.getInstance().create(DefautService.class)
                .getBoroughSearch(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<HouseListEntity.DataEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (pageStart > 0) {
                            pageStart--;
                        }
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            mImageViewLoading.setVisibility(View.GONE);
                            mTvOneKey.setVisibility(View.GONE);
                            smartFinish();
                            if (!NetUtils.isConnected(getActivity())) {
                                // 网络异常判断
                                ToastUtils.show(getResources().getString(R.string.net_no));
                            }
                            updateEmptyLayout();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(HouseListEntity.DataEntity dataEntity) {
                        setDataToView(dataEntity);
                    }
                });
    }

    // 是否需要添加展馆卡片
    protected boolean addBorough = true;

    /**
     * Turns one response into rows. searchStatus 2 only shows a toast. Status 1 with houses builds
     * type 2 rows and then inserts, in order, the recommend row, a borough card, cached ads, a
     * server card, an agent card and the expert row. Page 0 replaces the adapter's rows and later
     * pages append. Status 1 without houses on a filtered first page retries without filters.
     * Exceptions are logged, and isShowToast always ends true.
     */
    public void setDataToView(HouseListEntity.DataEntity dataEntity) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mImageViewLoading.setVisibility(View.GONE);
        smartFinish();
        try {
            String searchStatus = dataEntity.getSearchStatus();
            if ("2".equals(searchStatus)) {
                // 暂无更多房源提示
                ToastUtils.show("暂无更多房源");
            } else if ("1".equals(searchStatus)) {
                List<Hourse> datas = dataEntity.getList();
                if (datas != null && !datas.isEmpty()) {
                    // Adding 2 keeps the parity of countOfOutsideFilter.
                    countOfOutsideFilter += 2;
                    List<HouseModel> homeList = new ArrayList<>();
                    // 封装成二手房，租房类
                    for (Hourse hourse : datas) {
                        houseItemTotalSize++;
                        HouseModel model = new HouseModel();
                        model.setType(2);
                        hourse.setHousetype(houseType);
                        if (houseType == 1) {
                            hourse.setQuan("万");
                        } else if (houseType == 2) {
                            hourse.setQuan("元/月");
                        }
                        model.setHouse(hourse);
                        homeList.add(model);
                    }
                    // Only the empty-result fallback sets isRecommend. That retry's first page
                    // gets a show_type 3 placeholder house on top plus the one-key banner, once;
                    // other first pages hide the banner.
                    if (pageStart == 0) {
                        if (isRecommend) {
                            mTvOneKey.setVisibility(View.VISIBLE);
                            Hourse hourse = new Hourse();
                            hourse.setShow_type(3);
                            HouseModel model = new HouseModel();
                            model.setType(2);
                            model.setHouse(hourse);
                            homeList.add(0, model);
                            isRecommend = false;
                        } else {
                            mTvOneKey.setVisibility(View.GONE);
                        }
                    }

                    // 添加展馆卡片
                    if (!hideHead && !areaType || getActivity() instanceof HouseListPlatformSourceActivity && comeHotBorough) {
                        // 二手房展馆
                        List<HouseListEntity.DataEntity.BoroughBean> dataEntityList = dataEntity.getList_bor();
                        // Because && binds tighter than ||, this block runs when neither hideHead
                        // nor areaType is set, or on the platform host coming from a hot borough.
                        // addBorough is re-armed on each first page, so at most one borough card,
                        // the first of list_bor, appears per refresh.
                        if (pageStart == 0) {
                            addBorough = true;
                        }
                        if (null != dataEntityList && !dataEntityList.isEmpty() && addBorough) {
                            addBorough = false;
                            HouseModel install = new HouseModel();
                            install.setType(1);
                            install.setBoroughBean(dataEntityList.get(0));
                            homeList.add(0, install);
                            isHasBoroughCard = true;
                        } else {
                            isHasBoroughCard = false;
                        }

                    }

                    if (isShowAd)
                        setFlowToData(homeList);


                    // 列表卡片广告位
                    if (dataEntity.getCard_data() != null && type != 17) {
                        // Server card ads are skipped for type 17. Each card type is used only
                        // when its payload is present, and type 7 only when big_img converts to a
                        // non-empty banner list.
                        HouseListEntity.DataEntity.CardDataBean cardDataBean = dataEntity.getCard_data();
                        int cardType = cardDataBean.getType();
                        if (cardType == 4 && cardDataBean.getCard_broker() != null) {//经纪人广告
                            fillCardData(homeList, cardDataBean);
                        } else if (cardType == 6 && cardDataBean.getCard_hot_topic() != null) {//热门话题广告位
                            fillCardData(homeList, cardDataBean);
                        } else if (cardType == 5 && cardDataBean.getCard_tag() != null && !cardDataBean.getCard_tag().isEmpty()) {//标签推荐广告位
                            fillCardData(homeList, cardDataBean);
                        } else if (cardType == 7 && cardDataBean.getBig_img() != null) {//大图推荐广告位
                            ArrayList<BannerEntity.DataBean> dataBeans = ObjectUtil.changeToList(cardDataBean.getBig_img(), BannerEntity.DataBean[].class);
                            if (dataBeans != null && !dataBeans.isEmpty()) {
                                fillCardData(homeList, cardDataBean);
                            }
                        }
                    }

                    /**
                     * 是否有经纪人的广告卡片
                     */
                    CardDataJjr cardDataJjr = dataEntity.getCard_data_jjr();
                    // Agent cards need pc_type 8 and a non-empty image.
                    if (cardDataJjr != null) {
                        AgentFriendCircleEntity agentFriendCircleEntity = cardDataJjr.getJjr_house_card();
                        if (agentFriendCircleEntity != null && agentFriendCircleEntity.getPc_type() == 8) {
                            // 有图片才展示
                            if (!StringEmptyUtil.isEmpty(agentFriendCircleEntity.getImg())) {
                                fillCardAgentData(homeList, agentFriendCircleEntity);
                            }
                        }
                    }

                    /*增加专区咨询师*/
                    List<ExpertListBean> bday = dataEntity.getExpert_list();
                    // First page only. With more than three rows, the expert row goes right after
                    // a borough card (which then clears the flag), or at the top if there is no
                    // card. With three or fewer rows it goes before the last row, e.g. two rows
                    // put it at index 1. homeList holds at least one house here, so size - 1 is
                    // never negative.
                    if (pageStart == 0 && null != bday && bday.size() != 0) {
                        HouseModel model = new HouseModel();
                        model.setType(5);
                        model.setExpertListBean((ArrayList<ExpertListBean>) bday);
                        int size = homeList.size();
                        if (size > 3) {
                            if (isHasBoroughCard) {
                                homeList.add(1, model);
                                isHasBoroughCard = false;
                            } else {
                                homeList.add(0, model);
                            }
                        } else {
                            homeList.add(size - 1, model);
                        }
                        setExpertCallback();
                    }
                    // Page 0 replaces the adapter's rows. The result-count toast needs isShowToast
                    // and no pending fallback (isPopup); isMask suppresses it once.
                    if (pageStart == 0) {
                        mShowListAdapter.clearData();
                        mShowListAdapter.addListData(homeList);
                        if (isShowToast && !isPopup) {
                            if (!isMask) {
                                HouseFilter houseFilter = dataEntity.getHousefilter();
                                // 订阅的名称
                                String name = type == 17 ? "重组经纪人朋友圈房源" : "重组多家委托的房源";
                                ToastUtils.showMySubscribeToast(houseFilter.getCount_house(), houseType, name);
                            } else {
                                isMask = false;
                            }

                        }
                        isShowToast = true;
                    } else {
                        mShowListAdapter.addListData(homeList);
                    }
                } else {
                    // Empty first page with filters. The outside-filter flag survives only on
                    // first entry, when the count is 1. The count drops to 0, the fallback flags
                    // are set, the handed-over data is dropped, and page one is requested again
                    // without filters. Returning here skips the no-more toast.
                    if (pageStart == 0) {
                        if (!paramsMap.isEmpty()) {
                            if (mIsCarryFilterFromOutside) {
                                if (countOfOutsideFilter != 1) mIsCarryFilterFromOutside = false;
                            }
                            // 无结果时不带筛选条件重新请求推荐房源
                            countOfOutsideFilter = 0;
                            hashMapNot = true;
                            isRecommend = true;
                            isPopup = true;
                            isUpData = false;
                            mDataEntity = null;
                            loadData(true);
                            if (getActivity() instanceof SecondHouseListActivity) {
                                ((SecondHouseListActivity) getActivity()).setEmptyView(View.GONE);
                            }
                            return;
                        } else {
                            // 仅仅是搜索为空的时候
                            if (getActivity() instanceof SecondHouseListActivity) {
                                ((SecondHouseListActivity) getActivity()).setEmptyView(View.VISIBLE);
                            }
                        }
                    }
                    if (isShowToast) {
                        // 没有更多房源提示
                        ToastUtils.show("暂无更多房源");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isShowToast = true;
    }

    /**
     * 根据条件处理广告位数据来源
     */
    private void setFlowToData(List<HouseModel> homeList) {
        // Places up to three cached ad groups, read per city from preferences, according to
        // houseItemTotalSize n, which includes this page. First page: n of 1 to 6 puts group one
        // after the last house; n of 7 to 9 puts group one at 6 and group two after the last
        // house; n of 10 puts group one at 6. setIndexAboutBorough shifts each by one when a
        // borough card is on top. Second page: n of 10 to 12 puts group two at n - 10; 13 to 17
        // puts two at 2 and three at n - 9; 18 to 20 puts two at 2 and three at 9.
        List<AdEntity> listDataOne = SpUtils.getListData(getContext(), "ad_second_one" + city, AdEntity.class);
        List<AdEntity> listDataTwo = SpUtils.getListData(getContext(), "ad_second_two" + city, AdEntity.class);
        List<AdEntity> listDataThree = SpUtils.getListData(getContext(), "ad_second_three" + city, AdEntity.class);
        if (pageStart == 0) {
            if (houseItemTotalSize <= 6 && houseItemTotalSize >= 1) {
                if (listDataOne != null && listDataOne.size() != 0) {
                    setIndexAboutBorough(homeList, listDataOne, houseItemTotalSize + 1, houseItemTotalSize);
                }
            }
            if (houseItemTotalSize < 10 && houseItemTotalSize > 6) {
                if (listDataOne != null && listDataOne.size() != 0) {
                    setIndexAboutBorough(homeList, listDataOne, 7, 6);
                }
                if (listDataTwo != null && listDataTwo.size() != 0) {
                    setIndexAboutBorough(homeList, listDataTwo, houseItemTotalSize + 2, houseItemTotalSize + 1);
                }
            }
            if (houseItemTotalSize == 10) {
                if (listDataOne != null && listDataOne.size() != 0) {
                    setIndexAboutBorough(homeList, listDataOne, 7, 6);
                }

            }
        }

        if (pageStart == 1) {
            if (houseItemTotalSize >= 10 && houseItemTotalSize <= 12) {
                if (listDataTwo != null && listDataTwo.size() != 0) {
                    setInsertData(homeList, listDataTwo, houseItemTotalSize - 10);

                }
            }
            if (houseItemTotalSize > 12 && houseItemTotalSize < 18) {
                if (listDataTwo != null && listDataTwo.size() != 0) {
                    setInsertData(homeList, listDataTwo, 2);

                }
                if (listDataThree != null && listDataThree.size() != 0) {
                    setInsertData(homeList, listDataThree, houseItemTotalSize - 10 + 1);

                }
            }
            if (houseItemTotalSize >= 18 && houseItemTotalSize <= 20) {
                if (listDataTwo != null && listDataTwo.size() != 0) {
                    setInsertData(homeList, listDataTwo, 2);
                }
                if (listDataThree != null && listDataThree.size() != 0) {
                    setInsertData(homeList, listDataThree, 9);

                }
            }
        }

    }

    /**
     * 区分是否有展馆数据
     */

    private void setIndexAboutBorough(List<HouseModel> homeList, List<AdEntity> list, int position, int type) {
        // Uses the shifted index when a borough card or recommend row sits on top, and otherwise
        // the plain one, the parameter named type. It clears isRecommend after use.
        if (isHasBoroughCard || isRecommend) {
            setInsertData(homeList, list, position);
            isRecommend = false;
        } else {
            setInsertData(homeList, list, type);
        }

    }

    /**
     * Adds a type 6 row that holds the whole ad group. List.add throws when the index is larger
     * than the list size; setDataToView catches that, and that page's rows are not shown.
     */
    private void setInsertData(List<HouseModel> homeList, List<AdEntity> list, int type) {
        HouseModel model = new HouseModel();
        model.setType(6);
        model.setAdEntities(list);
        homeList.add(type, model);
    }

    /**
     * 设置经纪人广告位
     */
    private void setExpertCallback() {

        // Registers a bind callback for expert rows. Several experts get n + 2 pages: the last
        // expert, then all of them, then the first again, starting at page 1, e.g. A, B, C gives
        // C, A, B, C, A. A single expert gets one page at 0. newSize ends equal to the number of
        // experts.
        mShowListAdapter.setExpertDataToView(((holder, expertListBeans, boroughName) -> {
            ViewPager viewPagerExpert = (ViewPager) holder.getView(R.id.view_pager_expert);
            if (newSize != 0) {
                newSize = 0;
            }
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.clear();
            // 是否是单个广告位？
            final boolean isSingle;
            if (1 == expertListBeans.size()) {
                fragmentList.add(FragmentBoroughExpert.newInstance(expertListBeans.get(0), boroughName, city, getDoubleUrl));
                isSingle = true;
            } else {
                fragmentList.add(FragmentBoroughExpert.newInstance(expertListBeans.get(expertListBeans.size() - 1), boroughName, city, getDoubleUrl));
                for (int i = 0; i < expertListBeans.size(); i++) {
                    fragmentList.add(FragmentBoroughExpert.newInstance(expertListBeans.get(i), boroughName, city, getDoubleUrl));
                    newSize++;
                }
                fragmentList.add(FragmentBoroughExpert.newInstance(expertListBeans.get(0), boroughName, city, getDoubleUrl));
                isSingle = false;
            }
            // After refreshData, the existing pager adapter gets the new fragments. Otherwise a
            // new adapter is created on the child fragment manager.
            if (isUpData) {
                if (adapterBorough != null) {
                    adapterBorough.setFragments(fragmentList);
                    isUpData = false;
                }
            } else {
                adapterBorough = new BoroughExpertAdapter(getChildFragmentManager(), fragmentList);
            }

            // Doubles the duration of every page scroll; see setViewPagerScrollerTime.
            setViewPagerScrollerTime(viewPagerExpert, 2);
            viewPagerExpert.setAdapter(adapterBorough);
            if (isSingle) {
                viewPagerExpert.setCurrentItem(0);
            } else {
                viewPagerExpert.setCurrentItem(1);
            }
            // Each page change, whether swiped or automatic, restarts the 3 s countdown for
            // multi-page pagers.
            viewPagerExpert.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i1) {
                    if (!isSingle) {
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                            sendMessage();
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Only one handler is kept: the previous pager's pending advance is dropped before the
            // new handler is made.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            // Built on the calling thread's looper, which is the main thread during binding. Each
            // message moves the pager one page forward, which fires onPageSelected and schedules
            // the next message.
            handler = new Handler(msg -> {
                viewPagerExpert.setCurrentItem(viewPagerExpert.getCurrentItem() + 1);
                return false;
            });

            if (!isSingle) {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Removes pending auto-advance messages so none reach the pager after destruction.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * The caller must make sure handler is non-null; onPageSelected checks this first.
     */
    private void sendMessage() {
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Uses reflection to replace ViewPager's private mScroller with a Scroller that keeps the
     * class's own interpolator and multiplies every requested duration by moveTime, e.g. 300 ms
     * becomes 600 ms with 2. If either field is missing, the default scroller stays.
     */
    private void setViewPagerScrollerTime(ViewPager view, int moveTime) {
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            Scroller scroller = new Scroller(getActivity(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, duration * moveTime);
                }
            };
            mScroller.set(view, scroller);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {

        }

    }
    /**
     * 停止刷新动画和加载动画
     */
    private void smartFinish() {
        // In SecondHouseListActivity, finishing is handed to the host. Otherwise refresh and
        // load-more are finished only if they are running.
        if (getActivity() instanceof SecondHouseListActivity) {
            ((SecondHouseListActivity) getActivity()).smartFinish();
        } else {
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh(true);
            }
            if (mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadMore(true);
            }
        }
    }

    /**
     * 填充卡片广告位数据
     */
    private void fillCardData(List<HouseModel> homeList, HouseListEntity.DataEntity.CardDataBean cardDataBean) {

        // Inserts a server card as a type 3 row. When the list is longer than the card's index,
        // showAfterEighteenIndex decides. When it is not, the card is appended whatever the page,
        // e.g. five rows with index 8 put it at 5. An empty list gets nothing.
        HouseModel model = new HouseModel();
        model.setType(3);
        model.setCardDataBean(cardDataBean);
        int index = cardDataBean.getIndex();
        int size = homeList.size();
        if (size > index) {
            showAfterEighteenIndex(homeList, model, index);
        } else if (size <= index && size >= 1) {
            homeList.add(size, model);
        }
    }

    /**
     * 填充经纪人广告卡片数据
     */
    protected void fillCardAgentData(List<HouseModel> homeList, AgentFriendCircleEntity agentFriendCircleEntity) {

        HouseModel model = new HouseModel();
        model.setType(3);
        model.setAgentFriendCircleEntity(agentFriendCircleEntity);
        // The agent card's index arrives as text. Integer.valueOf throws on non-numeric text, and
        // setDataToView catches that.
        int index = Integer.valueOf(agentFriendCircleEntity.getIndex());
        int size = homeList.size();
        if (size > index) {
            showAfterEighteenIndex(homeList, model, index);
        } else if (size <= index && size >= 1) {
            homeList.add(size, model);
        }

    }

    /**
     * 首页不插入，第二页只在8之后的位置插入广告位
     */
    private void showAfterEighteenIndex(List<HouseModel> homeList, HouseModel model, int index) {
        // Without a borough name, page one never gets the card, page two gets it only at an index
        // above 8, and later pages always get it. With a borough name, the card is always
        // inserted.
        if (TextUtil.isEmpty(boroughNameFrom)) {
            switch (pageStart) {
                case 0:
                    break;
                case 1:
                    if (index > 8) {
                        homeList.add(index, model);
                    }
                    break;
                default:
                    homeList.add(index, model);
                    break;
            }
        } else {
            homeList.add(index, model);
        }
    }

    /**
     * 数据异常显示
     */
    protected void updateEmptyLayout() {
        // Shows the empty layout only when the adapter holds no rows; a failed load-more with rows
        // already shown leaves it hidden.
        List<HouseModel> list = mShowListAdapter.getData();
        if (list == null || list.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加订阅
     */
    public void addSubscribeRequest(int houseType) {
        // Subscribes the current filters for the given house type; is_friend is 2 for type 17 and
        // 1 otherwise. On success the text changes, the subscription tag is stored on the button,
        // and a SubscribeEvent (type 1, from 1) is posted, which this fragment also receives. On
        // failure only the text is reset; the icon and subscribeStatus set by onClick stay as they
        // are.
        Map<String, String> params = new HashMap<>();
        params.put("token", UserInfoUtils.getInstance().getUserToken());
        params.put("house_type", "" + houseType);
        params.put("platformType", "4");
        params.put("is_friend", type == 17 ? "2" : "1");
        Gson gson = new Gson();
        // On the platform host this is paramsMap with the merged tag trimmed; on other hosts it is
        // a plain copy of paramsMap. setAgentHashMap below adds the tag text back for type 17.
        HashMap<String, FilterFactor> values = getAgentHashMap(new LinkedHashMap<>());
        values.remove("distance");
        String value = gson.toJson(values);
        if (!TextUtils.isEmpty(value)) {
            params.put("filter", value);
        }
        setAgentHashMap(true);
        if (TextUtils.isEmpty(city)) {
            params.put("city", App.getApp().getCurCity().getCity());
        } else {
            params.put("city", city);
        }

        Location location = App.getApp().getLocation();
        if (null != location && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            params.put("pos[latitude]", "" + location.getmLatitude());
            params.put("pos[longitude]", "" + location.getmLongitude());
        }

        if (sortType != INVALID_SORT) {
            switch (sortType) {
                case CREATE_FORM_NEW_TO_OLD__SORT:
                    params.put("sort[filed]", "create");
                    params.put("sort[type]", "desc");
                    break;
                case UNIT_PRICE_FORM_SMALL_TO_BIG__SORT:
                    params.put("sort[filed]", "unit_price");
                    params.put("sort[type]", "asc");
                    break;
                case UNIT_PRICE_FORM_BIG_TO_SMALL__SORT:
                    params.put("sort[filed]", "unit_price");
                    params.put("sort[type]", "desc");
                    break;
                case PRICE_FORM_SMALL_TO_BIG_SORT:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "asc");
                    break;
                case PRICE_FORM_BIG_TO_SMALL_SORT:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "desc");
                    break;
                case SIZE_FORM_SMALL_TO_BIG__SORT:
                    params.put("sort[filed]", "area");
                    params.put("sort[type]", "asc");
                    break;
                case SIZE_FORM_BIG_TO_SMALL__SORT:
                    params.put("sort[filed]", "area");
                    params.put("sort[type]", "desc");
                    break;
                default:
                    break;
            }
        }
        if (mIsCompanyRecommend) {
            params.put("company_recommend", "1");
        }

        RetrofitManager.getInstance().create(DefautService.class).getAddFactorSubscribe(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<AddSubscribeEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            //网络异常判断
                            if (!NetUtils.isConnected(getActivity())) {
                                ToastUtils.show(R.string.net_no);
                            } else {
                                ToastUtils.show(R.string.net_bad);
                            }
                            mTvOneKey.setText(getString(R.string.one_key_subscribe));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(final AddSubscribeEntity.DataBean dataBean) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            try {
                                if (type == 17) {
                                    mTvOneKey.setText(getString(R.string.one_key_agent));
                                } else {
                                    mTvOneKey.setText(getString(R.string.one_key_subscribed));
                                }
                                ToastUtils.showMySubscribeToast();
                                SubscribeTag subscribeTag = new SubscribeTag();
                                subscribeTag.setSub_id(dataBean.getSub_id());
                                subscribeTag.setSub_name(dataBean.getSub_name());
                                subscribeTag.setSub_tag(dataBean.getSub_tag());
                                mHouseSubscribe.setTag(subscribeTag);
                                SubscribeEvent event = new SubscribeEvent();
                                event.type = 1;
                                event.from = 1;
                                EventBus.getDefault().post(event);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 标签跳转进入时，把标签拼接进筛选条件
     */
    protected void setAgentHashMap(boolean isAdd) {
        // Type 17 only. With isMore and an existing tag, it appends a comma and name to the tag's
        // name, and appends content to the tag's content with no separator, so any separator must
        // already end the existing content. Otherwise the tag is replaced by name and content
        // alone. getAgentHashMap reverses the append.
        if (type == 17 && isAdd) {
            FilterFactor factor = paramsMap.get("tag");
            if (factor != null && isMore) {
                factor.setName(factor.getName() + "," + name);
                factor.setContent(factor.getContent() + content);
                paramsMap.put("tag", factor);
            } else {
                factor = new FilterFactor();
                factor.setName(name);
                factor.setContent(String.valueOf(content));
                paramsMap.put("tag", factor);
            }
        }
    }

    /**
     * Reverses setAgentHashMap for the platform host. It fills value from paramsMap, and for a
     * multi-item tag it strips the trailing comma and name and the trailing content, e.g. name a,b
     * with name b gives a, and content 5,7 with content 7 gives 5,. A single-item tag is dropped.
     * It edits the FilterFactor shared with paramsMap. Other hosts get a fresh copy of paramsMap,
     * and the passed map is ignored.
     */
    protected HashMap<String, FilterFactor> getAgentHashMap(HashMap<String, FilterFactor> value) {
        // 标签跳转过来的进行标签的特殊处理
        if (getActivity() instanceof HouseListPlatformSourceActivity) {
            value.putAll(paramsMap);
            FilterFactor value1 = value.get("tag");
            if (value1 != null) {
                if (value1.getContent().split(",").length > 1) {
                    value1.setName(value1.getName().substring(0, value1.getName().length() - name.length() - 1));
                    String content = String.valueOf(this.content);
                    value1.setContent(value1.getContent().substring(0, value1.getContent().length() - content.length()));
                    value.put("tag", value1);
                } else {
                    value.remove("tag");
                }
            }

        } else {
            value = new LinkedHashMap<>(paramsMap);
        }
        return value;
    }

    /**
     * 收藏房源请求逻辑
     */
    protected void mCollectionRequest(final String houseId, final int houseType) {
        // Records a like for the house on the server, then stores a CollectionHouse row locally
        // and shows a toast. Failures show a toast only while the activity is alive.
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserInfoUtils.getInstance().getUserId());
        params.put("like_type", "1");
        params.put("token", UserInfoUtils.getInstance().getUserToken());
        params.put("city", city);
        params.put("house_type", "" + houseType);
        params.put("house_id", houseId);
        params.put("platformType", "4");
        params.put("version", "/addon/V3_1_4");
        RetrofitManager.getInstance().create(DefautService.class).likeattitude(params)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ToastUtils.show("收藏失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject1) {

                        final CollectionHouse collectionHouse = new CollectionHouse();
                        collectionHouse.setCity(city);
                        collectionHouse.setHouseid(houseId);
                        collectionHouse.setType(houseType);
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                        ToastUtils.show("收藏成功");
                    }
                });
    }

    /**
     * Refresh resets the page and the ad counter; load-more advances the page. While mDataEntity
     * is set, the handed-over data is replayed through setDataToView with the new pageStart
     * instead of sending a request.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageStart = 0;
            houseItemTotalSize = 0;
        } else {
            pageStart++;
        }
        if (null != mDataEntity) {
            setDataToView(mDataEntity);
        } else {
            searchReq();
        }
    }

    protected boolean isShowToast;

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreateView and drops the dialog, popup and filters; a
        // rebuilt view starts without filters.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        paramsMap.clear();
    }

    @Override
    public void onTagsItemDeleteClick(int position) {
        // 删除标签后不再使用外部带进来的列表数据
        if (mDataEntity != null) {
            mDataEntity = null;
        }
        // Removes the filter behind the tapped tag. Deleting word also clears the host's search
        // hint.
        if (tagsList != null && !tagsList.isEmpty()) {
            if (position < tagsList.size()) {
                SearchType searchType = tagsList.get(position);
                if ("word".equals(searchType.getKey())) {
                    paramsMap.remove("word");
                    if (onInteractiveListener != null) {
                        onInteractiveListener.updateSearchHint(null);
                    }
                } else {
                    paramsMap.remove(searchType.getKey());
                }
                // 这里只针对type =17 的标签跳转的特殊处理
                if (type == 17 && "tag".equals(searchType.getKey())) {
                    // Cuts this.content's digits off the end of the tag's content. setAgentHashMap
                    // then adds back the base tag, which the remove above dropped.
                    isMore = false;
                    String showName = searchType.getShowContent();
                    searchType.setShowContent(showName);
                    String content = String.valueOf(this.content);
                    String oldContent = searchType.getContent();
                    oldContent = oldContent.substring(0, oldContent.length() - content.length());
                    searchType.setContent(oldContent);
                    setAgentHashMap(true);
                }

                // When the drop-down drives a second-hand list, the matching item or items are
                // deselected in the menu, and tags are not rebuilt here. Otherwise tags are
                // rebuilt and the list refreshes.
                if (dropDownMenu != null && isSecondHouseType) {
                    String contentBean = searchType.getShowContent();
                    // The show text is cut after its first colon, e.g. x:y becomes y. Comma lists
                    // are split into one menu item each.
                    if (contentBean.contains(":")) {
                        contentBean = contentBean.substring(contentBean.indexOf(":") + 1);
                    }
                    List<MenuData> menuDataList = new ArrayList<>();
                    if (searchType.getContent().contains(",") && contentBean.contains(",")) {//多选
                        String[] contentArray = searchType.getContent().split(",");
                        String[] nameArray = contentBean.split(",");
                        for (int i = 0; i < contentArray.length; i++) {
                            MenuData menuData = new MenuData();
                            menuData.setDataType(searchType.getDataType());
                            menuData.setContent(contentArray[i]);
                            menuData.setShowContent(nameArray[i]);
                            menuData.setKey(searchType.getKey());
                            menuDataList.add(menuData);
                        }
                        dropDownMenu.removeSelect(menuDataList);
                    } else {
                        MenuData menuData = new MenuData();
                        menuData.setDataType(searchType.getDataType());
                        menuData.setContent(searchType.getContent());
                        menuData.setShowContent(contentBean);
                        menuData.setKey(searchType.getKey());
                        dropDownMenu.removeSelect(menuData);
                    }
                } else {
                    resetTags(changeData2Adapter(paramsMap));
                    autoRefresh();
                }
                isPopup = false;
                if (onInteractiveListener != null) {
                    // Tells the host which filter was removed, with isAdd false.
                    onInteractiveListener.onRefresh(searchType.getKey(), searchType.getContent(), searchType.getShowContent(), false);
                }
            }
        }
    }

    /**
     * Stores the code and refreshes from the top. In SecondHouseListActivity the host does this;
     * otherwise autoRefresh does, and its listener calls refreshData.
     */
    public void sort(int sortWay) {
        sortType = sortWay;
        if (getActivity() instanceof SecondHouseListActivity) {
            ((SecondHouseListActivity) getActivity()).scrollToTopAutoRefresh();
        } else {
            autoRefresh();
        }
        String value = sortArray[sortWay];
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "房源列表排序:" + value);
    }

    @Override
    public void onClick(View v) {
        // flag tracks whether the popup is open. The popup's dismiss listener resets it when the
        // popup closes any other way.
        switch (v.getId()) {
            case R.id.sort_img:
                if (popupWindow == null) {
                    initPopupWindow();
                }
                if (flag == true) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                flag = !flag;
                break;
            // Logged in and not subscribed: the icon switches at once and the request runs.
            // Subscribed: the stored SubscribeTag opens the cancel screen (type 17 adds its type),
            // or a toast shows if no tag is stored. Logged out: the login screen opens.
            case R.id.house_subscribe:
                if (UserInfoUtils.getInstance().isLogin()) { //账号是否登录
                    if (!subscribeStatus) { //未订阅
                        subscribeStatus = true;
                        mHouseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                        addSubscribeRequest(houseType);

                        Map<String, Object> subscribeMap = new HashMap<>();
                        subscribeMap.put("name", "房源列表:订阅");
                        StatisticsUtils.statisticsSensorsData(getActivity(), subscribeMap);
                    } else { //已订阅
                        Object object = mHouseSubscribe.getTag();
                        if (object != null) {
                            if (type == 17) {
                                ARouter.getInstance().build("/setting/subscribe_cancel")
                                        .withSerializable("bean", (SubscribeTag) object)
                                        .withInt("house_type", houseType)
                                        .withString("city", city)
                                        .withInt("type", 17)
                                        .withInt("from", 1)
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/setting/subscribe_cancel")
                                        .withSerializable("bean", (SubscribeTag) object)
                                        .withInt("house_type", houseType)
                                        .withString("city", city)
                                        .withInt("from", 1)
                                        .navigation();
                            }
                        } else {
                            showToast("取消失败");
                        }
                    }
                } else {//未登录
                    ARouter.getInstance().build("/login/atensition").navigation();
                }
                break;
            case R.id.iv_back_top:
                smoothToTop();
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", "房源列表:回到顶部按钮");
                StatisticsUtils.statisticsSensorsData(getActivity(), map);
                break;
            // Opens the footprint page registered with FlutterBoost, passing no arguments.
            case R.id.iv_browse_history://浏览足迹
                HashMap<String, Object> params = new HashMap<>();
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        //使用 registerPageBuilders()中注册的名字
                        .pageName("/myFootPrintPage")
                        .arguments(params)
                        .build();
                FlutterBoost.instance().open(options);
                break;
            default:
                break;
        }
        // Reports every click to the analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 解析外部带进来的筛选条件
     */
    protected void parseFilter() {
        // Parses the outside filter JSON. Every top-level key whose value is an object becomes a
        // FilterFactor, and optString gives empty text for missing fields; e.g. a key price
        // holding name a and content 1 gives a price factor named a. The map goes through
        // editFilterTag, which refreshes. Malformed JSON is logged and nothing loads. Without a
        // filter, page one loads directly.
        if (!TextUtils.isEmpty(filter)) {
            Map<String, FilterFactor> filterTag = new LinkedHashMap<>();
            try {
                JSONObject jsonObject = new JSONObject(filter);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    JSONObject value = jsonObject.optJSONObject(key);
                    if (value != null) {
                        String itemName = value.optString("name");
                        String itemKey = value.optString("key");
                        String itemPid = value.optString("pid");
                        String itemParentName = value.optString("parentName");
                        String itemContent = value.optString("content");

                        FilterFactor factor = new FilterFactor();
                        factor.setName(itemName);
                        factor.setKey(itemKey);
                        factor.setPid(itemPid);
                        factor.setParentName(itemParentName);
                        factor.setComeHotBorough(comeHotBorough);
                        factor.setContent(itemContent);
                        filterTag.put(key, factor);
                    }
                }
                editFilterTag(filterTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            isUpData = false;
            loadData(true);
        }
    }

    public void editFilterTag(Map<String, FilterFactor> factorMap) {

        // countOfOutsideFilter starts at 1, grows by 2, and is set to 0 by the empty-result
        // fallback. An even value can therefore only follow that fallback, and in that case
        // outside filters are wiped before the new ones merge.
        if (mIsCarryFilterFromOutside) {
            if (countOfOutsideFilter % 2 == 0) {
                paramsMap.clear();
                mIsCarryFilterFromOutside = false;
            }
        }

        // Incoming keys replace existing ones. Tags are split per item only when the drop-down
        // drives a second-hand list.
        if (factorMap != null && !factorMap.isEmpty()) {
            paramsMap.putAll(factorMap);
            List<SearchType> mTags = dropDownMenu != null && isSecondHouseType ? changeDataAdapter(paramsMap) : changeData2Adapter(paramsMap);
            resetTags(mTags);
        }
        autoRefresh();
        getFactorSubscribeStatusRequest();
    }

    public void editFilterTag(Map<String, FilterFactor> factorMap, boolean isAdd) {

        // Merges a tag from outside with this fragment's own tag: a comma plus name and the
        // content are appended, and isMore is set. Without an incoming tag, the old tag is removed
        // and, for type 17 with isAdd, replaced by the base tag.
        if (factorMap != null && !factorMap.isEmpty()) {
            FilterFactor factor = factorMap.get("tag");
            if (factor != null) {
                factor.setName(factor.getName() + "," + name);
                factor.setContent(factor.getContent() + content);
                paramsMap.put("tag", factor);
                factorMap.remove("tag");
                paramsMap.putAll(factorMap);
                isMore = true;
            } else {
                paramsMap.remove("tag");
                setAgentHashMap(isAdd);
                paramsMap.putAll(factorMap);
            }
            List<SearchType> mTags = changeData2Adapter(paramsMap);
            resetTags(mTags);
        }
        autoRefresh();
        getFactorSubscribeStatusRequest();
    }


    /**
     * Drops one filter and rebuilds the tags without refreshing the list.
     */
    public void remove(String filterTag) {
        paramsMap.remove(filterTag);
        List<SearchType> mTags = changeData2Adapter(paramsMap);
        resetTags(mTags);
    }

    /**
     * 更新List
     */
    public void editFilterTag(SearchType type, boolean isRemove) {
        // Applies one tapped filter through changeFactor, which also clears conflicting location
        // filters, then rebuilds the tags and refreshes.
        if (mIsCarryFilterFromOutside) {
            if (countOfOutsideFilter % 2 == 0) {
                paramsMap.clear();
                mIsCarryFilterFromOutside = false;
            }
        }
        changeFactor(type, isRemove);
        List<SearchType> searchTypes = changeData2Adapter(paramsMap);
        resetTags(searchTypes);
        autoRefresh();
        isPopup = false;
    }

    protected void resetTags(List<SearchType> tags) {

        // Refills tagsList in place for the tag adapter. On the platform host with areaType set,
        // it returns right after clearing, before notifying the adapter or touching subscribe
        // state. Otherwise a tag entry shows only when it holds more than one item, with the
        // trailing comma and name removed, so the base tag stays hidden. Other hosts hide
        // borough_id tags when mIsHideImage is set.
        tagsList.clear();
        if (tags != null && !tags.isEmpty()) {
            rvTags.setVisibility(View.VISIBLE);
            if (getActivity() instanceof HouseListPlatformSourceActivity) {
                if (areaType) {
                    return;
                }
                for (SearchType type : tags) {
                    if ("tag".equals(type.getKey())) {
                        if (type.getContent().split(",").length > 1) {
                            String showName = type.getShowContent();
                            showName = showName.substring(0, showName.length() - name.length() - 1);
                            SearchType searchType = new SearchType(type.getKey(), showName, type.getContent());
                            tagsList.add(searchType);
                        }
                    } else {
                        tagsList.add(type);
                    }
                }
            } else {
                if (mIsHideImage) {
                    // 不显示展馆的筛选标签
                    for (SearchType type : tags) {
                        if (!TextUtils.equals("borough_id", type.getKey())) {
                            tagsList.add(type);
                        }
                    }
                } else {
                    tagsList.addAll(tags);
                }

            }
        }
        if (tagsAdapter != null)
            tagsAdapter.notifyDataSetChanged();
        // With no tags left, the tag row and subscribe button hide and the outside-filter flag is
        // cleared.
        if (tagsList.isEmpty()) {
            rvTags.setVisibility(View.GONE);
            mIsCarryFilterFromOutside = false;
            mHouseSubscribe.setVisibility(View.GONE);
        }
        updateSubscribeStatus(tagsList);
    }

    /**
     * Scrolls to the top and triggers SmartRefreshLayout's refresh; its listener, set when isHome
     * is true, calls refreshData. SecondHouseListActivity handles this itself.
     */
    private void autoRefresh() {
        if (getActivity() instanceof SecondHouseListActivity) {
            ((SecondHouseListActivity) getActivity()).scrollToTopAutoRefresh();
        } else {
            if (rvHouselist != null) {
                rvHouselist.scrollToPosition(0);
            }
            mSmartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Counts the subscribable filters, ignoring distance; borough_id counts as 2. Any count of at
     * least 1 asks the server, e.g. distance alone gives 0 and hides the button, while price gives
     * 1.
     */
    protected void updateSubscribeStatus(List<SearchType> searchTypes) {
        if (searchTypes != null && !searchTypes.isEmpty()) {
            String key;
            int count = 0;
            for (SearchType searchType : searchTypes) {
                key = searchType.getKey();
                if ("borough_id".equals(key)) {
                    count = 2;
                    break;
                } else if ("distance".equals(key)) {
                    // 距离不计数
                    continue;
                }
                count++;
            }

            // 请求可订阅状态接口
            if (count >= 1) {
                getFactorSubscribeStatusRequest();
            } else {
                mHouseSubscribe.setVisibility(View.GONE);
            }
        } else {
            mHouseSubscribe.setVisibility(View.GONE);
        }
        if (mIsHideImage)
            mHouseSubscribe.setVisibility(View.GONE);
    }

    // 位置类筛选条件互斥，设置一个时移除其他的
    public void changeFactor(SearchType type, boolean isRemove) {
        // Location filters exclude each other. borough_id, distance, subway and subwayline clear
        // word when added; cityarea_id, cityarea2_id, community_id and source clear it only when
        // mShangQuanOrCityArea is set. cityarea_id and cityarea2_id keep source. After that, the
        // hint shows word and the entry is removed or put, with the show text as its name. Keys
        // outside this switch are only put or removed.
        switch (type.getKey()) {
            case "borough_id":
                if (!isRemove) {
                    setWord(null);
                }
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                paramsMap.remove("distance");
                paramsMap.remove("source");
                paramsMap.remove("community_id");
                break;
            case "cityarea_id":
                if (mShangQuanOrCityArea) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("community_id");
                paramsMap.remove("subway");
                paramsMap.remove("distance");
                break;
            case "cityarea2_id":
                if (mShangQuanOrCityArea) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                paramsMap.remove("community_id");
                paramsMap.remove("distance");
                break;
            case "distance":
                // 最近
                if (!isRemove) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                paramsMap.remove("community_id");
                break;
            case "subway":
                if (!isRemove) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("distance");
                paramsMap.remove("community_id");
                break;
            case "subwayline":
                if (!isRemove) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subway");
                paramsMap.remove("community_id");
                paramsMap.remove("distance");
                break;
            case "community_id":
                if (mShangQuanOrCityArea) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                paramsMap.remove("distance");
                paramsMap.remove("community_id");
                paramsMap.remove("cityarea_id");
                break;
            case "source":
                if (mShangQuanOrCityArea) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                paramsMap.remove("distance");
                paramsMap.remove("community_id");
                paramsMap.remove("cityarea2_id");
                // source also reports itself to the host as added, even when isRemove is true.
                if (onInteractiveListener != null) {
                    onInteractiveListener.onRefresh(type.getKey(), type.getContent(), type.getShowContent(), true);
                }
                break;
            default:
                break;
        }
        // 更新房源搜索框热词的显示
        if (onInteractiveListener != null) {
            onInteractiveListener.updateSearchHint(word);
        }
        if (isRemove) {
            paramsMap.remove(type.getKey());
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setName(type.getShowContent());
            factor.setContent(type.getContent());
            paramsMap.put(type.getKey(), factor);
        }

    }

    /**
     * One tag per filter, skipping hot-borough factors. Each entry sets the subscribe button, so
     * the last entry decides whether it shows, and each shown entry resets the icon to
     * unsubscribed. Data types are copied only when the drop-down drives a second-hand list.
     */
    public List<SearchType> changeData2Adapter(HashMap<String, FilterFactor> hashMap) {
        Iterator<Map.Entry<String, FilterFactor>> iterator = hashMap.entrySet().iterator();
        List<SearchType> adapterTypeList = new ArrayList<>();
        Map.Entry<String, FilterFactor> entry;
        FilterFactor value;
        while (iterator.hasNext()) {
            entry = iterator.next();
            value = entry.getValue();
            if (!value.isComeHotBorough()) {
                mHouseSubscribe.setVisibility(View.VISIBLE);
                mHouseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                SearchType searchType = new SearchType(entry.getKey(), value.getName(), value.getContent());
                searchType.setPid(value.getPid());
                if (dropDownMenu != null && isSecondHouseType) {
                    searchType.setDataType(value.getMenuType());
                }
                adapterTypeList.add(searchType);
            } else {
                mHouseSubscribe.setVisibility(View.GONE);
            }
        }
        return adapterTypeList;
    }

    /**
     * Like changeData2Adapter, but splits entries whose name and content both hold commas into one
     * tag per item. Pids are split too. When their count differs from the contents, every item
     * gets -1, e.g. names a,b with contents 1,2 and no pid give pids -1 and -1. Items follow the
     * count of names, so the contents must have at least as many parts.
     */
    public List<SearchType> changeDataAdapter(HashMap<String, FilterFactor> hashMap) {
        Iterator<Map.Entry<String, FilterFactor>> iterator = hashMap.entrySet().iterator();
        List<SearchType> adapterTypeList = new ArrayList<>();
        Map.Entry<String, FilterFactor> entry;
        FilterFactor value;
        while (iterator.hasNext()) {
            entry = iterator.next();
            value = entry.getValue();
            if (!value.isComeHotBorough()) {
                mHouseSubscribe.setVisibility(View.VISIBLE);
                mHouseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                if (value.getName().contains(",") && value.getContent().contains(",")) {
                    String[] nameArray = value.getName().split(",");
                    String[] contentArray = value.getContent().split(",");
                    String[] pidArray = value.getPid() != null ? value.getPid().split(",") : new String[0];
                    if (pidArray.length != contentArray.length) {
                        pidArray = new String[contentArray.length];
                        for (int i = 0; i < pidArray.length; i++) {
                            pidArray[i] = "-1";
                        }
                    }
                    for (int i = 0; i < nameArray.length; i++) {
                        SearchType searchType = new SearchType(entry.getKey(), nameArray[i], contentArray[i], value.getParentName());
                        searchType.setPid(pidArray[i]);
                        if (dropDownMenu != null && isSecondHouseType) {
                            searchType.setDataType(value.getMenuType());
                        }
                        adapterTypeList.add(searchType);
                    }
                } else {
                    SearchType searchType = new SearchType(entry.getKey(), value.getName(), value.getContent(), value.getParentName());
                    searchType.setPid(value.getPid());
                    if (dropDownMenu != null && isSecondHouseType) {
                        searchType.setDataType(value.getMenuType());
                    }
                    adapterTypeList.add(searchType);
                }
            } else {
                mHouseSubscribe.setVisibility(View.GONE);
            }
        }
        return adapterTypeList;
    }

    public void smoothToTop() {
        rvHouselist.smoothScrollToPosition(0);
    }

    // 自定义接口，实现父子的调用关系
    public interface OnInteractiveListener {
        /**
         * Gets true while the list is scrolled less than 100 px, and false beyond that.
         */
        void updateToolbarStatus(boolean isHiding);

        /**
         * Receives the current word, or null after it is cleared.
         */
        void updateSearchHint(String name);

        /**
         * Reports a filter change; isAdd is false when a tag is deleted.
         */
        void onRefresh(String key, String content, String name, boolean isAdd);
    }

    private void initPopupWindow() {
        // The popup's height is the content area's height minus the bottom sort bar's height, and
        // the popup is shown at the bottom of root.
        View popupWindowView = getActivity().getLayoutInflater().inflate(R.layout.popup_window, null);
        Rect rect = new Rect();
        Window window = getActivity().getWindow();
        window.findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(rect);
        int height = rect.height();

        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, height - sortBottomLayout.getHeight());
        popupWindow.setOnDismissListener(() -> flag = false);
        sortListView = (ListView) popupWindowView.findViewById(R.id.sort_list_view);
        popupWindowLayout = popupWindowView.findViewById(R.id.popup_window_layout);
        popupWindowLayout.setOnClickListener((view1) -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        // Sale lists show sortArray and rental lists show rentSortArray.
        if (houseType == 1) {
            sortAdapter = new SortAdapter(getContext(), sortArray);
        } else if (houseType == 2) {
            sortAdapter = new SortAdapter(getContext(), rentSortArray);
        }
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            flag = false;
            sortAdapter.setCheckItem(position);
            popupWindow.dismiss();
            smoothToTop();
            // 租房的排序项没有单价排序
            if (houseType == 1) {
                sort(position);
            } else if (houseType == 2) {
                // Rental lists lack the two unit-price options. Positions 0 and 1 map directly,
                // and later positions skip two codes, e.g. position 2 becomes code 4, price
                // ascending.
                if (position == 0 || position == 1) {
                    sort(position);
                } else {
                    sort(position + 2);
                }
            }
            String value = (String) parent.getAdapter().getItem(position);
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", "房源列表排序：" + value);
            StatisticsUtils.statisticsSensorsData(getActivity(), map);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // A background drawable plus outside-touch and focus lets a tap outside or the back key
        // dismiss the popup, which runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * Pull-to-refresh: reuses the expert pager adapter if one exists, reloads page one and asks
     * for the subscribe status again.
     */
    public void refreshData() {
        if(adapterBorough != null){
            isUpData = true;
        } else {
            isUpData = false;
        }
        loadData(true);
        getFactorSubscribeStatusRequest();
    }

    /**
     * Read only when the header is built, so it must be set before onCreateView.
     */
    public void setFilterTagStatus(int visible) {
        mFilterTagLayoutVisible = visible;
    }

    /**
     * Hides the subscribe button in every status update, and makes resetTags hide the borough_id
     * tag.
     */
    public void setFilterTagImage(boolean hide) {
        mIsHideImage = hide;
    }

    /**
     * 设置蒙层进来的 标识位
     *
     * @param isMask
     */
    public void setisMask(boolean isMask) {
        this.isMask = isMask;
    }

    /**
     * Makes searchReq add the channelTag filter and the company-recommend sort, and adds the
     * company_recommend flag to subscriptions and detail navigation.
     */
    public void setCompanyRecommend(boolean isCompanyRecommend) {
        mIsCompanyRecommend = isCompanyRecommend;
    }

    public void setHideHead(boolean hideHead) {
        this.hideHead = hideHead;
    }


    /**
     * from 2 asks for the subscribe status again. Otherwise type 1 marks the list subscribed (this
     * fragment posts it after subscribing), type 2 marks it unsubscribed and resets the text, and
     * type 3 adds the exception-house filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeEvent event) {
        if (event.from == 2) {
            getFactorSubscribeStatusRequest();
        } else {
            switch (event.type) {
                case 1:
                    subscribeStatus = true;
                    mHouseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                    break;
                case 2:
                    subscribeStatus = false;
                    mHouseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                    if (type == 17) {
                        mTvOneKey.setText(getString(R.string.one_key_agent));
                    } else {
                        mTvOneKey.setText(getResources().getString(R.string.one_key_subscribe));
                    }
                    break;
                case 3:
                    notSearchExceptionHouse();
                    break;
                default:
                    break;
            }
            if (mIsHideImage)
                mHouseSubscribe.setVisibility(View.GONE);
        }
    }


    /**
     * Here type is the clicked element's code, which hides the field of the same name. Position 0
     * is the header, so rows are read at position minus one. Codes: 13 chats with the card's
     * broker, 14 calls through a virtual number, 15 applies a tag card's filter, 2 opens borough
     * detail, 6 replaces the filters with a hot topic's, 8 opens the platform source list, and the
     * head view id opens the broker's shop.
     */
    @Override
    public void onViewClick(TagItem tagItem) {
        int type = tagItem.getType();
        int tagPosition = tagItem.getPosition();
        if (tagPosition == 0) return;
        int position = tagPosition - 1;
        HouseModel model = dataList.get(position);
        if (type == 13) {
            // 经纪人卡片聊天
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("ad_type", "borker");
            map1.put("pageName", "经纪人卡片-聊天-列表页");
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map1);
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("from","列表页-广告位聊天");
            map2.put("userPhone", UserInfoUtils.getInstance().getUserName());
            map2.put("userId", UserInfoUtils.getInstance().getUserId());
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_AgentChat", map2);

            HouseListEntity.DataEntity.CardDataBean.CardBrokerBean cardBrokerBean = model.getCardDataBean().getCard_broker();
            if (getActivity() != null && !getActivity().isFinishing()) {
                new ChatPhoneUtil().chatWitchBroker(getActivity(), cardBrokerBean.getBroker_id(), cardBrokerBean.getOwner_name(),
                        App.getApp().getCurCity().getCity_name(), App.getApp().getCurCity().getCity()
                        , cardBrokerBean.getOwner_phone(), cardBrokerBean.getSource_logo(), cardBrokerBean.getSource_name(), cardBrokerBean.getSource());
            }
            //拨打电话
        } else if (type == 14) {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("ad_type", "borker");
            map1.put("pageName", "经纪人卡片-打电话-列表页");
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map1);
            isRequesting = true;
            if (null == model.getCardDataBean().getCard_broker()) return;
            HouseListEntity.DataEntity.CardDataBean.CardBrokerBean cardBrokerBean = model.getCardDataBean().getCard_broker();
            String houseId = cardBrokerBean.getHouse_id();
            String houseType = String.valueOf(this.houseType);
            String userPhone = cardBrokerBean.getOwner_phone();
            String brokerId = cardBrokerBean.getBroker_id();
            // Requests a virtual number for the broker. Only a non-empty number leads to the call
            // screen, and the callback clears isRequesting.
            new VirtualPhoneUtil.Builder()
                    .with(getActivity())
                    .setCity(city)
                    .setBrokerId(brokerId)
                    .setUserName(userPhone)
                    .setPageName("房源详情页")
                    .setRoleType(houseType)
                    .setVirtualPhoneListener(phone -> {
                        isRequesting = false;
                        if (!TextUtil.isEmpty(phone)) {
                            new ChatPhoneUtil().phoneToBroker(getActivity(), houseId, phone,
                                    userPhone, cardBrokerBean.getOwner_name(), brokerId,
                                    UserInfoUtils.getInstance().getUserName(), cardBrokerBean.getGov_id(), cardBrokerBean.getSource(),
                                    this.houseType, city, 7, "列表页广告位",
                                    false, type);
                        }
                    })
                    .build()
                    .getVirtualPhone();
        } else if (type == 15) {  //点击标签推荐广告位
            // The inner position picks the tag within the card. Its filter merges into the current
            // filters through editFilterTag, which refreshes.
            int tagColumn = tagItem.getInnerPosition();
            List<SearchOtherSeeEntity.DataBean> dataBeans = model.getCardDataBean().getCard_tag();
            FilterFactor factor = new FilterFactor();
            SearchOtherSeeEntity.DataBean bean = dataBeans.get(tagColumn);
            if (onInteractiveListener != null)
                onInteractiveListener.onRefresh(bean.getKey(), bean.getContent(), bean.getName(), true);
            factor.setName(bean.getName());
            factor.setContent(bean.getContent());
            HashMap<String, FilterFactor> map = new HashMap<>();
            map.put(bean.getKey(), factor);
            smoothToTop();
            editFilterTag(map);
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("name", bean.getName());
            map1.put("content", bean.getContent());
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_List_Tag", map1);
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("name", "label");
            map2.put("pageName", "标签-列表页");
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map2);
        } else if (type == 2) {
            //列表内进入楼盘详情页面
            HouseListEntity.DataEntity.BoroughBean bean = model.getBoroughBean();
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("name", bean.getName());
            bundle.putString("city", city);
            bundle.putInt("house_type", houseType);
            ARouter.getInstance().build("/borough/detail")
                    .withBundle("bundle", bundle)
                    .navigation(getActivity(), 3);
        } else if (type == 6) {
            /*热点话题统计*/
            HomeTopTopicEntity.DataBean hotTopic = model.getCardDataBean().getCard_hot_topic();
            if (hotTopic == null) return;
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("ad_type", "subject");
            map1.put("pageName", getString(R.string.buried_point_hot_houselist, hotTopic.getName()));
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map1);
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("name", hotTopic.getName());
            map2.put("pageName", "列表页");
            List<HomeTopTopicEntity.DataBean.TypeBean> tag = hotTopic.getType();
            if (tag != null && !tag.isEmpty()) {
                HashMap<String, FilterFactor> map = new LinkedHashMap<>();
                HomeTopTopicEntity.DataBean.TypeBean bean;
                for (int a = 0; a < tag.size(); a++) {
                    bean = tag.get(a);
                    if (bean == null) continue;
                    FilterFactor factor = new FilterFactor();
                    factor.setName(bean.getName());
                    factor.setContent(bean.getContent());
                    map.put(bean.getKey(), factor);
                    map2.put(bean.getKey(), bean.getContent());
                    if (onInteractiveListener != null)
                        onInteractiveListener.onRefresh(bean.getKey(), bean.getContent(), bean.getName(), true);
                }
                smoothToTop();
                // 清除原有条件后用话题条件重新筛选
                if (!map.isEmpty()) {
                    // A hot topic replaces all filters. An empty type list, or one holding only
                    // nulls, leaves the current filters as they are.
                    paramsMap.clear();
                    editFilterTag(map);
                }
            }
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Hot_Sub", map2);
        } else if (type == 8) {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("ad_type", "platform");
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map1);
            //经纪人朋友圈广告位点击跳转房源专区
            AgentFriendCircleEntity circleEntity = model.getAgentFriendCircleEntity();
            int active_id = 0;
            String tagName = "";
            // Without a filter on the card, active_id stays 0 and tagName stays empty.
            if (circleEntity != null && circleEntity.getFilter() != null) {
                AgentFriendCircleEntity.FilterBean filter = circleEntity.getFilter();
                active_id = filter.getTag().getContent();
                tagName = filter.getTag().getName();
            }
            // 热点楼盘进入时带上楼盘信息
            if (getActivity() instanceof SecondHouseListActivity) {
                // The hot-borough entry expects a borough_id filter in paramsMap and passes that
                // filter's content and name along.
                boolean hotBorough = ((SecondHouseListActivity) getActivity()).isHotBorough();
                if (hotBorough) {
                    FilterFactor factor = paramsMap.get("borough_id");
                    id = factor.getContent();
                    name1 = factor.getName();
                    HouseListPlatformSourceActivity.startActivity(getActivity(), App.getApp().getCurCity().getCity(), 1,
                            paramsMap, 16, active_id, tagName, id, name1, false, hotBorough);
                    return;
                }
            }
            HouseListPlatformSourceActivity.startActivity(getActivity(), city, 1, paramsMap, 16
                    , active_id, tagName, id, name1, false);
        } else if (type == R.id.iv_head) {
            // 点击经纪人头像广告位
            if (model.getCardDataBean() == null) return;
            if (model.getCardDataBean().getCard_broker() == null) return;
            AppUtils.jumpToBrokerShop(model.getCardDataBean().getCard_broker().getBroker_id(), city);
        }

    }


    private HomeDividerItemDecoration mDividerLine;

    /**
     * 切换列表布局样式
     */
    public void updateMulti(boolean isMulti) {
        // Passes layout code 11 to the adapter for multi and 12 otherwise.
        if (mShowListAdapter != null) {
            if (isMulti) {
                mShowListAdapter.setLayoutType(11);
            } else {
                mShowListAdapter.setLayoutType(12);
            }
        }
    }

    public void setParamsMap(HashMap<String, FilterFactor> paramsMap) {
        // Merges into the existing filters instead of replacing them.
        this.paramsMap.putAll(paramsMap);
    }

    /*标签专区请求房源赋值*/
    public void setSearchHashMap(HashMap<String, FilterFactor> value) {
        // Replaces all filters. On the platform host, the base tag is first put into the caller's
        // map, so this method changes that map.
        paramsMap.clear();
        if (getActivity() instanceof HouseListPlatformSourceActivity) {
            FilterFactor factor = new FilterFactor();
            factor.setName(name);
            factor.setContent(String.valueOf(content));
            value.put("tag", factor);
        }
        paramsMap.putAll(value);
    }

    public void setAreaType(boolean isSelected) {
        this.areaType = isSelected;
    }

    @Override
    public void upDateSelectedData(HashMap<String, List<MenuData>> searchParams) {
        removeKey();
        if (searchParams != null && !searchParams.isEmpty()) {
            hashMapNot = false;
            refreshTagData(searchParams, false);
            //更新参数
            changeHashMap(searchParams);
        }
        resetTags(changeDataAdapter(paramsMap));
        // 回到顶部刷新
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof SecondHouseListActivity) {
            ((SecondHouseListActivity) getActivity()).scrollToTopAutoRefresh();
        } else {
            scrollToTopRefresh();
        }
    }

    /**
     * Only keys from the previous selection are removed, so filters set elsewhere, such as tag or
     * word, survive a menu change.
     */
    private void removeKey() {
        if (searchParams != null && !searchParams.isEmpty()) {
            for (Map.Entry<String, List<MenuData>> entry : searchParams.entrySet()) {
                paramsMap.remove(entry.getKey());
            }
        }
    }

    private void changeHashMap(HashMap<String, List<MenuData>> searchParams) {
        // A single item gives a factor with its own pid and parent name; cityarea2_id takes both
        // from its parent menu item when one exists. Several items are joined with commas, e.g.
        // contents 2 and 3 give 2,3, and menuType comes from the last item. Empty lists and a null
        // first item are skipped.
        if (!searchParams.isEmpty()) {
            for (Map.Entry<String, List<MenuData>> entry : searchParams.entrySet()) {
                List<MenuData> menuDataList = entry.getValue();
                if (menuDataList.size() <= 0) continue;
                MenuData menuData = menuDataList.get(0);
                if (menuData == null) continue;
                String parentName = menuData.getParentName();
                if (menuDataList.size() == 1) {
                    FilterFactor factor = new FilterFactor();
                    factor.setContent(menuData.getContent());
                    if ("cityarea2_id".equals(entry.getKey()) && menuData.getParentData() != null) {
                        factor.setParentName(menuData.getParentData().getShowContent());
                        factor.setPid(menuData.getParentData().getContent());
                    } else {
                        factor.setParentName(parentName);
                        factor.setPid("" + menuData.getPid());
                    }
                    factor.setName(menuData.getShowContent());
                    factor.setMenuType(menuData.getDataType());
                    paramsMap.put(entry.getKey(), factor);
                } else {
                    FilterFactor factor = new FilterFactor();
                    String content = "";
                    String showContent = "";
                    String mPid = "";
                    int menuType = 0;
                    for (MenuData menuData1 : menuDataList) {
                        if ("".equals(content)) {
                            content = menuData1.getContent();
                        } else {
                            content = content + "," + menuData1.getContent();
                        }
                        if ("".equals(showContent)) {
                            showContent = menuData1.getShowContent();
                        } else {
                            showContent = showContent + "," + menuData1.getShowContent();
                        }
                        if ("".equals(mPid)) {
                            mPid = menuData1.getPid() + "";
                        } else {
                            mPid = mPid + "," + menuData1.getPid();
                        }
                        menuType = menuData1.getDataType();
                    }
                    factor.setContent(content);
                    factor.setName(showContent);
                    if ("cityarea2_id".equals(entry.getKey()) && entry.getValue().get(0).getParentData() != null) {
                        factor.setParentName(entry.getValue().get(0).getParentData().getShowContent());
                        factor.setPid(entry.getValue().get(0).getParentData().getContent());
                    } else {
                        factor.setPid(mPid);
                    }
                    factor.setMenuType(menuType);
                    paramsMap.put(entry.getKey(), factor);
                }
            }
        }
    }

    private void refreshTagData(HashMap<String, List<MenuData>> searchTypes, boolean isRefresh) {
        // A single custom price gets the 万 unit appended and its custom flag cleared, so a
        // repeated call adds the unit only once. searchParams is then replaced by the new
        // selection, and with isRefresh the menu is updated too.
        for (Map.Entry<String, List<MenuData>> entry : searchTypes.entrySet()) {
            List<MenuData> menuDataList = entry.getValue();
            if ("price".equals(entry.getKey())) {
                MenuData menuData = menuDataList.get(0);
                if (menuDataList.size() == 1 && menuData.isPriceCustom()) {
                    menuData.setShowContent(menuData.getContent() + "万");
                    menuData.setPriceCustom(false);
                }
            }
        }

        rvTags.setVisibility(View.VISIBLE);
        if (this.searchParams == null) {
            this.searchParams = new HashMap<>();
        } else {
            this.searchParams.clear();
        }
        this.searchParams.putAll(searchTypes);
        if (isRefresh) {
            if (dropDownMenu != null) {
                dropDownMenu.setSearchParams(searchTypes);
            }
        }
    }

    private void scrollToTopRefresh() {
        // Does nothing before the view exists.
        if (rvHouselist != null) {
            rvHouselist.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    public void setDropDownMenu(DropDownMenu dropDownMenu) {
        this.dropDownMenu = dropDownMenu;
    }

    public void setSelect(boolean select) {
        isSecondHouseType = select;
    }

    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

    public void setIsShowAd(boolean isShow) {
        this.isShowAd = isShow;
    }

}
