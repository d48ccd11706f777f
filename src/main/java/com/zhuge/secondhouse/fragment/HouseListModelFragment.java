/*
 * Shows a paged, filterable list of house listings with tag chips, sorting, subscription and card
 * rows mixed in. Filters live in paramsMap, keyed by filter name; arguments, setters, the
 * drop-down menu, tag deletion and card clicks all edit it, after which resetTags redraws the
 * chips and autoRefresh starts a reload. loadData either replays a DataEntity handed in from
 * outside or goes through searchReq and doSearch, and setDataToView turns each response page into
 * HouseModel rows, inserting borough, ad, card and expert rows before giving them to the adapter.
 * pageStart, houseItemTotalSize and several one-shot flags are shared between these steps and are
 * reset only when a first page loads. Subscription state is read and written with the same filter
 * JSON and kept in step through SubscribeEvent.
 */
package com.zhuge.secondhouse.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.ArrayAdapter;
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
import com.zhuge.common.entity.HouseListEntity.DataEntity;
import com.zhuge.common.entity.HouseListEntity.DataEntity.CardDataBean.CardBrokerBean;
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
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.activity.HouseListPlatformSourceActivity;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;
import com.zhuge.secondhouse.adapter.HomeSecondAdapter;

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
 * 房源列表页
 */
public class HouseListModelFragment extends BaseFragment implements FilterTagsAdapter.OnRecyclerViewListener, View.OnClickListener, HomeSecondAdapter.Listener, DropDownMenu.OnUpDateSelectedListener {

    /**
     * Callbacks to the host activity, wired in onAttach only when the host implements this
     * interface and cleared in onDetach. updateToolbarStatus receives true while the list is
     * scrolled less than 100 px from the top, updateSearchHint receives the current word (null
     * when the word tag is deleted), and onRefresh receives the key, content and display name of a
     * filter being applied or removed, with the last flag telling the host whether to always
     * remove it.
     */
    public interface OnInteractiveListener {
        void updateToolbarStatus(boolean isShow);

        void updateSearchHint(String word);

        void onRefresh(String key, String content, String name, boolean isAlwaysRemove);
    }

    /**
     * Sort codes stored in sortType. INVALID_SORT sends no sort keys; codes 1 to 7 are each turned
     * into a "sort[filed]" and "sort[type]" pair by the identical switches in searchReq,
     * getFactorSubscribeStatusRequest and addSubscribeRequest. For sale lists the sort popup
     * passes its row position straight in as the code, so the order of the sort_array resource has
     * to match these values.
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
     * Reset to INVALID_SORT in onCreate, so a recreated fragment starts unsorted; sort() is the
     * only other writer.
     */
    private int sortType = INVALID_SORT;

    RecyclerView rvTags;
    TextView mTvOneKey;
    View mFilterTagLayout;
    public ImageView mHouseSubscribe;

    /**
     * Declared as HashMap but created as a LinkedHashMap, so iteration follows insertion order;
     * that order decides the order of the tag chips and of the keys in the Gson "filter" JSON sent
     * with searches and subscriptions.
     */
    private HashMap<String, FilterFactor> paramsMap = new LinkedHashMap<>();
    /**
     * One-shot flag set just before the recommend reload after an empty filtered first page.
     * searchReq clears it and, on that one request, sends no "filter" parameter and records no
     * filter statistics, so the reload returns unfiltered houses.
     */
    public boolean hashMapNot;

    public HashMap<String, FilterFactor> getParamsMap() {
        return paramsMap;
    }

    protected String word, data, filter;
    protected String city;
    /**
     * Zero-based page index. searchReq turns it into a one-based row offset: pageStart 1 with
     * pageLimit 10 sends pageStart=11. loadData(true) resets it to 0 and loadData(false)
     * increments it before the request is built.
     */
    protected int pageStart = 0;
    protected int pageLimit = 10;
    /**
     * Handed to the adapter when it is created. The item click, long-click and onViewClick
     * handlers read rows from this list by position, with the click handlers subtracting one for
     * the header view.
     */
    public List<HouseModel> dataList = new ArrayList<>();
    @BindView(R.id.ll_floating)
    public LinearLayout llFloating;
    protected int houseType = 1;
    public int type;
    protected String mTypeId;
    protected String mOtherId;
    public boolean subscribeStatus;
    protected int mFilterTagLayoutVisible = View.VISIBLE;
    protected int comeFrom = 0;//来自外部是 不为0
    protected String boroughId, boroughName, name;
    boolean comeHotBorough;
    protected int content;
    /**
     * Allows one borough card per refresh: setDataToView sets it back to true on every first page
     * and clears it once the card is inserted, so later pages never add another.
     */
    protected boolean addBorough = true;
    protected boolean isNeedType;
    /**
     * Set when an empty filtered first page triggers the recommend reload; the next non-empty
     * first page then shows the one-key text, puts a subscribe row (show_type 3) at the top and
     * clears it.
     */
    protected boolean isRecommend;
    protected boolean areaType = false;
    /**
     * Suppresses the house-count toast on the recommend reload; every filter edit through tag
     * deletion or editFilterTag(SearchType, boolean) resets it to false.
     */
    protected boolean isPopup = false;
    protected boolean isMask = false;
    /**
     * Set by editFilterTag(Map, boolean) when a type 17 tag has extra values appended;
     * setAgentHashMap then concatenates name and content onto the existing tag, and
     * updateSubscribeStatus shows the subscribe icon even with a single filter.
     */
    protected boolean isMore = false;
    protected boolean isHome = true;
    protected boolean mIsHideImage = false;
    private boolean isShowAd = true;

    protected boolean isShowToast;
    protected boolean isFromAi;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.iv_image_loading)
    ImageViewLoading mImageViewLoading;
    List<SearchType> tagsList = new ArrayList<>();
    protected FilterTagsAdapter tagsAdapter;
    @BindView(R.id.rv_houselist)
    public RecyclerView rvHouselist;
    @BindView(R.id.sort_img)
    ImageView mSortImg;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.iv_browse_history)
    ImageView mIvBrowseHistory;
    @BindView(R.id.sort_bottom_layout)
    View sortBottomLayout;
    protected ListView sortListView;
    protected View popupWindowLayout;
    protected OnInteractiveListener onInteractiveListener;
    @BindView(R.id.root)
    View root;
    protected PopupWindow popupWindow;
    protected AlertDialog dialog;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    protected SortAdapter sortAdapter;
    protected String[] sortArray, rentSortArray;
    /**
     * 排序弹窗是否正在显示
     */
    boolean flag = false;
    /**
     * When set, setDataToView skips the borough card unless the platform-source activity was
     * reached from a hot borough.
     */
    boolean hideHead = false;
    /**
     * 是否携带外部传入的筛选条件
     */
    public boolean mIsCarryFilterFromOutside;
    public boolean mIsCarryFilterFromOutsideLoad;

    /**
     * Starts at 1 in onCreateView and grows by 2 for each non-empty result page, so it stays odd
     * while searches keep returning houses. An empty filtered first page sets it to 0; from then
     * on it is even, and editFilterTag drops every existing filter before applying new ones while
     * mIsCarryFilterFromOutside is still set.
     */
    private int countOfOutsideFilter = 1;
    /**
     * True when a refresh starts while an expert pager adapter already exists, so the expert
     * binder swaps new fragments into that adapter instead of building a new one; the binder
     * clears it after the swap.
     */
    private boolean isUpData = false;
    protected String mIsNewup;
    boolean mIsChanged = false;
    private BoroughExpertAdapter adapterBorough = null;
    Handler handler;
    /**
     * Number of real expert pages in the looping pager, counted while the fragments are built; the
     * page listeners jump to it when the leading copy of the last expert is reached.
     */
    int newSize = 0;
    private boolean isHasBoroughCard = false;
    /**
     * Count of house rows received since the last refresh, including the current page;
     * setFlowToData uses this running total, not the page size, to choose ad positions.
     * loadData(true) resets it to 0.
     */
    private int houseItemTotalSize = 0;
    private boolean isSecondHouseType = false;
    private DropDownMenu dropDownMenu;
    HashMap<String, List<MenuData>> searchParams;


    /**
     * ai跳转时解析出的请求参数
     */
    protected HashMap<String, String> pushExtMap;
    protected boolean mShangQuanOrCityArea;
    private String boroughNameFrom;
    private boolean mIsCompanyRecommend;
    /**
     * Search result passed in through the "come_form_search" argument. While it is non-null,
     * loadData redraws from it instead of calling the server, so tag deletion and the empty-result
     * recommend path set it to null to force real requests.
     */
    private DataEntity mDataEntity = null;
    boolean isRequesting;
    /**
     * Last RecyclerView scroll state seen by the scroll listener; the long-press handler ignores
     * presses unless it is 0 (idle). It is only updated outside SecondHouseListActivity, where the
     * listener is added.
     */
    private int scrollState;
    private HomeDividerItemDecoration mDividerLine;
    private HomeSecondAdapter mShowListAdapter;

    /**
     * Factory for opening from a search screen; onCreate reads the result back from
     * "come_form_search" and replays it as the first page instead of requesting.
     */
    public static HouseListModelFragment newInstance(boolean isShowToast, String city, boolean isFromAi, DataEntity data) {
        HouseListModelFragment fragment = new HouseListModelFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromAi", isFromAi);
        args.putBoolean("isShowToast", isShowToast);
        args.putString("city", city);
        args.putSerializable("come_form_search", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory that passes a borough name; onCreate stores it in boroughNameFrom, which the adapter
     * receives and which lets card rows be inserted on any page.
     */
    public static HouseListModelFragment newInstance(boolean isShowToast, String city, boolean isFromAi, String boroughName) {
        HouseListModelFragment fragment = new HouseListModelFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromAi", isFromAi);
        args.putBoolean("isShowToast", isShowToast);
        args.putString("city", city);
        args.putString("boroughName", boroughName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the platform-source list; in that activity onCreate turns name and content into
     * the initial "tag" filter and areaType hides the tag chips and the borough card.
     */
    public static HouseListModelFragment newInstance(boolean isShowToast, String city, boolean isFromAi, String name, int content, int type, boolean areaType) {
        HouseListModelFragment fragment = new HouseListModelFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromAi", isFromAi);
        args.putBoolean("isShowToast", isShowToast);
        args.putString("city", city);
        args.putInt("content", content);
        args.putInt("type", type);
        args.putString("name", name);
        args.putBoolean("areaType", areaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortType = INVALID_SORT;
        if (getArguments() != null) {
            mDataEntity = (DataEntity) getArguments().getSerializable("come_form_search");
            isFromAi = getArguments().getBoolean("isFromAi");
            isShowToast = getArguments().getBoolean("isShowToast");
            // The "data" argument feeds initFactorLayout, which parses it into filters when
            // isFromAi is set.
            data = getArguments().getString("data");
            city = getArguments().getString("city");
            comeFrom = getArguments().getInt("comeFrom");
            // word, mTypeId and houseType are read only for launches from outside (comeFrom
            // non-zero); otherwise the defaults or the setters stay in effect.
            if (comeFrom != 0) {
                word = getArguments().getString("word");
                mTypeId = getArguments().getString("mTypeId");
                houseType = getArguments().getInt("houseType");
            }
            type = getArguments().getInt("type", 0);
            // In the platform-source activity name and content become the "tag" filter, with the
            // int content stored as its decimal string. The same pair is re-added by
            // initFactorLayout, setAgentHashMap and setSearchHashMap.
            if (getActivity() instanceof HouseListPlatformSourceActivity) {
                name = getArguments().getString("name");
                content = getArguments().getInt("content");
                areaType = getArguments().getBoolean("areaType", false);
                FilterFactor ff = new FilterFactor();
                ff.setName(name);
                ff.setContent(String.valueOf(content));
                paramsMap.put("tag", ff);
            } else {
                // For the city named here, a stored local sub-city is turned into a preselected
                // "region" menu entry with a fixed region id. A local city other than the three
                // listed still puts an empty region list into the map, so the timer below fires in
                // that case too.
                HashMap<String, List<MenuData>> hashMap = new HashMap<>();
                String localCity = SpUtils.getString(getActivity(), "curLocalCity");
                String city_name = App.getApp().getCurCity().getCity_name();
                if (!TextUtil.isEmpty(localCity) && city_name.equals("金华")) {
                    List<MenuData> hourse = new ArrayList<>();
                    if (localCity.equals("义乌")) {
                        MenuData regionYiwu = new MenuData();
                        regionYiwu.setKey("region");
                        regionYiwu.setContent("8");
                        regionYiwu.setShowContent(localCity);
                        hourse.add(regionYiwu);
                    } else if (localCity.equals("永康")) {
                        MenuData regionYongkang = new MenuData();
                        regionYongkang.setKey("region");
                        regionYongkang.setContent("9");
                        regionYongkang.setShowContent(localCity);
                        hourse.add(regionYongkang);
                    } else if (localCity.equals("东阳")) {
                        MenuData regionDongyang = new MenuData();
                        regionDongyang.setKey("region");
                        regionDongyang.setContent("1");
                        regionDongyang.setShowContent(localCity);
                        hourse.add(regionDongyang);
                    }
                    hashMap.put("region", hourse);
                }

                if (!hashMap.isEmpty()) {
                    // Runs on the main thread after a fixed 1300 ms. refreshTagData touches
                    // rvTags, which only exists after onCreateView has built the header, and it
                    // pushes the selection to dropDownMenu only if the host has set it by then.
                    addSubscription(Observable.timer(1300, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> refreshTagData(hashMap, true)));

                }
            }
            // getString returns null for a missing key and null is not equal to "", so without the
            // argument boroughNameFrom is set to null.
            if (!"".equals(getArguments().getString("boroughName"))) {
                boroughNameFrom = getArguments().getString("boroughName");
            }
        }
        // Both arrays feed the sort popup; sortArray is also indexed by the sort code inside
        // sort().
        sortArray = getResources().getStringArray(R.array.sort_array);
        rentSortArray = getResources().getStringArray(R.array.rent_sort_array);
        // Fetches the URL handed to every expert page as getDoubleUrl; if the request fails the
        // field stays null.
        getBrokerData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_house, container, false);
        // Reset here, not in onCreate, so each new view starts the odd/even outside-filter count
        // afresh.
        countOfOutsideFilter = 1;
        ButterKnife.bind(this, contentView);
        // Registration pairs with the unregister in onDestroyView; onEvent only receives
        // SubscribeEvent while the view exists.
        EventBus.getDefault().register(this);
        initClick();
        initRefreshLayout();
        // Has to run before initFactorLayout and parseFilter: it builds the header that creates
        // rvTags, mTvOneKey and mHouseSubscribe, which resetTags and changeData2Adapter use
        // without null checks.
        initHouseListAdapter();
        if (!getActivity().isFinishing()) {
            mImageViewLoading.setImageView(getActivity());
        }
        initFactorLayout();
        // Either starts the first load directly (no filter string) or applies the parsed filters
        // through editFilterTag, which itself starts a refresh.
        parseFilter();
        dealSearch();
        return contentView;
    }

    /**
     * Turns paramsMap into the per-key MenuData lists the drop-down menu uses for its selection. A
     * comma-separated entry is split into parallel parts: content "2,3" with name "2室,3室" gives
     * two items with contents "2" and "3". The name must have at least as many parts as the
     * content, and pids are set only when their count matches exactly.
     */
    private void dealSearch() {
        if (!paramsMap.isEmpty()) {
            HashMap<String, List<MenuData>> hashMap = new HashMap<>();
            for (Map.Entry<String, FilterFactor> entry : paramsMap.entrySet()) {
                String key = entry.getKey();
                FilterFactor filterFactor = entry.getValue();
                List<MenuData> list = new ArrayList<>();
                if (filterFactor.getContent().contains(",") && filterFactor.getName().contains(",")) {
                    String[] content = filterFactor.getContent().split(",");
                    String[] name = filterFactor.getName().split(",");
                    String[] pidStr = null;
                    if (filterFactor.getPid() != null && filterFactor.getPid().contains(",")) {
                        pidStr = filterFactor.getPid().split(",");
                    }
                    for (int i = 0; i < content.length; i++) {
                        MenuData menuItem = new MenuData(key, content[i], name[i]);
                        if (pidStr != null && pidStr.length == content.length) {
                            menuItem.setPid(Integer.parseInt(pidStr[i]));
                        }
                        // Price and room items get menu data types 2 and 3 so the menu matches
                        // them to its own entries; other keys keep the default.
                        if ("price".equals(key)) {
                            menuItem.setDataType(2);
                        } else if ("room".equals(key)) {
                            menuItem.setDataType(3);
                        }
                        list.add(menuItem);
                    }

                } else {
                    MenuData menuItem = new MenuData(key, filterFactor.getContent(), filterFactor.getName(), filterFactor.getParentName());
                    if (!TextUtils.isEmpty(filterFactor.getPid())) {
                        // An empty pid is skipped; a non-numeric pid would throw
                        // NumberFormatException out of this method.
                        menuItem.setPid(Integer.parseInt(filterFactor.getPid()));
                    }
                    if ("price".equals(key)) {
                        menuItem.setDataType(2);
                    } else if ("room".equals(key)) {
                        menuItem.setDataType(3);
                    }
                    list.add(menuItem);
                }
                if (hashMap.containsKey(key)) {
                    List<MenuData> menuItem1 = hashMap.get(key);
                    if (menuItem1 != null) {
                        menuItem1.addAll(list);
                    }
                } else {
                    hashMap.put(key, list);
                }
            }
            // Kept at once so searchReq can report statistics from the menu form, while the menu
            // itself receives the map after a fixed 1500 ms on the main thread, and only if
            // dropDownMenu has been set by then.
            searchParams = new HashMap(hashMap);
            addSubscription(Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (dropDownMenu != null) {
                            dropDownMenu.setSearchParams(hashMap);
                        }
                    }));
        }
    }

    /**
     * Asks for the broker control settings for the current city; only a non-empty URL is kept, and
     * errors are ignored.
     */
    private void getBrokerData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        CommonApi.getInstance().controlBroker(map)
                .subscribe(new ExceptionObserver<ControlBroker>() {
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
                    protected void onError(ApiException e) {

                    }
                });
    }

    private void initHouseListAdapter() {
        mShowListAdapter = new HomeSecondAdapter(getActivity(), dataList, city);
        mShowListAdapter.setGetBoroughName(boroughNameFrom);
        // The saved list layout type is applied before the adapter is attached, so the first rows
        // are drawn with it.
        int layoutType = SpUtils.getPreferenceIntValue(getActivity(), "secondmultimapfilename", "secondmultimapkey");
        mShowListAdapter.setLayoutType(layoutType);
        mShowListAdapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider is told the first visible position on each scroll state change; it is
        // created here but not added to the list in this method.
        mDividerLine = new HomeDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f));
        rvHouselist.setLayoutManager(linearLayoutManager);
        rvHouselist.setAdapter(mShowListAdapter);
        // Inside SecondHouseListActivity nested scrolling is turned off and no scroll listener is
        // added, so the toolbar callback, the back-to-top button and scrollState are not driven
        // from here.
        if (getActivity() instanceof SecondHouseListActivity) {
            rvHouselist.setNestedScrollingEnabled(false);
        } else {
            rvHouselist.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    try {
                        scrollState = recyclerView.getScrollState();
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        mDividerLine.setFirstCompletelyVisibleItemPosition(firstCompletelyVisibleItemPosition);
                        View firstView = recyclerView.getChildAt(0);
                        int itemHeight = firstView.getHeight();
                        int itemBottom = layoutManager.getDecoratedBottom(firstView);
                        // Approximate scroll offset in pixels, assuming all rows are as tall as
                        // the first visible one: position 2, height 300 and bottom 250 give 3 ×
                        // 300 − 250 = 650, so the toolbar callback gets false and the back-to-top
                        // button shows. At position 0 with bottom 250 the offset is 50, under the
                        // 100 px threshold.
                        int i = (firstCompletelyVisibleItemPosition + 1) * itemHeight - itemBottom;
                        if (onInteractiveListener != null) {
                            onInteractiveListener.updateToolbarStatus(i < 100);
                        }
                        if (i < 100) {
                            if (mIvBackTop != null) {
                                mIvBackTop.setVisibility(View.GONE);
                            }
                        } else {
                            if (mIvBackTop != null) {
                                mIvBackTop.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        mShowListAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Presses that arrive while the list is still moving are not consumed.
            if (scrollState != 0) {
                return false;
            }
            // Only one long-press dialog exists at a time; the previous one is dismissed before a
            // new one is built.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            HouseModel item = dataList.get(position);
            // Only house rows (type 2) offer the single collect option; other row types are
            // consumed with no dialog.
            if (item.getType() == 2) {
                dialog = new AlertDialog.Builder(getContext()).setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, new String[]{"收藏"}), (dialog, which) -> {
                    // Without login the tap only opens the login route; nothing is collected and
                    // no statistics are sent.
                    if (!UserInfoUtils.getInstance().isLogin()) {
                        ARouter.getInstance().build("/login/atensition").navigation();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        return;
                    }
                    mCollectionRequest(item.getHouse().getId(), houseType);
                    // The statistics name depends on houseType: 1 gets the sale name, any other
                    // value the whole-rent name.
                    if (houseType == 1) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", "收藏-房源列表收藏");
                        StatisticsUtils.statisticsSensorsData(getActivity(), map);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", "收藏-房源列表收藏-整租房");
                        StatisticsUtils.statisticsSensorsData(getActivity(), map);
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).create();
                dialog.show();

                // Window attributes can only be changed after show(), which creates the window;
                // the width is set to 300 dp.
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                p.width = PxAndDp.dip2px(getContext(), 300);//定义宽度
                dialog.getWindow().setAttributes(p);
            }
            return true;
        });


        rvHouselist.addOnItemTouchListener(new ItemClickListener(rvHouselist, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int innerPosition) {
                //这是第一个 头部 代码不执行
                if (innerPosition == 0) {
                    return;
                }
                if (innerPosition <= dataList.size()) {
                    int i = innerPosition - 1;
                    HouseModel item = dataList.get(i);
                    if (item.getType() == 2) {
                        Hourse house = item.getHouse();
                        ReadHistory history = new ReadHistory();
                        history.setCity(city);
                        history.setHouseid(house.getId());
                        history.setHouseType(house.getHousetype());
                        // The record id is the hash code of the history object, and
                        // insertOrReplace overwrites any stored row with that id.
                        history.setId((long) history.hashCode());
                        App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(history);
                        if (mShowListAdapter != null) {
                            // Redraws the clicked row so it can show its read state; the adapter
                            // position is the list index plus one for the header.
                            mShowListAdapter.notifyItemChanged(i + 1);//如果点删更新数据角标就变化需要+1
                        }
                        HashMap<String, Object> dataMaps = new HashMap<>();
                        dataMaps.put("city", App.getApp().getCurCity().getCity_name());
                        dataMaps.put("house_type", house.getHousetype() + "");
                        dataMaps.put("scrollIndex", i + "");
                        dataMaps.put("house_id", house.getId());
                        StatisticsUtils.statisticsSensorsData(getActivity(), "C_List_InDetails", dataMaps);
                        String pre_price = "";
                        String history_price = house.getHistory_price(),min_price = "",broker_source = "";
                        // Previous price, current minimum price and broker source are sent only
                        // when a real history price exists; an empty value or the literal text
                        // "null" leaves all three empty.
                        if (!TextUtils.isEmpty(history_price) && !"null".equals(history_price)) {
                            pre_price = history_price;
                            min_price = house.getMin_price();
                            broker_source = house.getSource();
                        }
                        int type = 0;
                        // Detail screens opened from the platform-source activity receive type 17;
                        // elsewhere they receive 0.
                        if(getActivity() instanceof HouseListPlatformSourceActivity){
                            type = 17;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("c_rec_version",house.getC_rec_version());
                        bundle.putString("ai_tag",house.getAi_tag());
                        bundle.putString("ai_type",house.getAi_type());
                        ARouter.getInstance().build(house.getHousetype() == 2 ? "/rent/renthoustdetai" : "/second/secondhoustdetai")//
                                .withString("houseId", house.getId())//
                                .withString("tradeArea", house.getTrade_area())
                                .withString("from_channel", paramsMap.isEmpty() ? "10" : "11")//房源列表点击和筛选标签点击
                                .withString("pre_house_price",pre_price)
                                .withString("now_house_price",min_price)
                                .withString("city",city)
                                .withString("brokerSource",broker_source)
                                .withInt("type",type)
                                .withBundle("bundle",bundle)
                                .withBoolean("company_recommend",mIsCompanyRecommend)
                                .navigation();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // The header is added after the adapter is attached, which is why click positions are
        // shifted by one.
        mShowListAdapter.addHeaderView(initHeaderView());
    }

    /**
     * Creates the header with the filter chips and the subscribe icon. rvTags, mTvOneKey,
     * mHouseSubscribe and mFilterTagLayout get their only values here, and the chip adapter shares
     * tagsList, so resetTags only has to refill that list and notify.
     */
    private View initHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.item_new_house_header, (ViewGroup) rvHouselist.getParent(), false);
        rvTags = view.findViewById(R.id.recycle_view);
        mTvOneKey = view.findViewById(R.id.tv_one_key);
        mHouseSubscribe = view.findViewById(R.id.house_subscribe);
        mFilterTagLayout = view.findViewById(R.id.filter_tag_layout);
        // Uses the value set through setFilterTagStatus, so that setter must be called before the
        // view is created to have any effect.
        mFilterTagLayout.setVisibility(mFilterTagLayoutVisible);
        mHouseSubscribe.setOnClickListener(this);
        tagsAdapter = new FilterTagsAdapter(getContext(), tagsList);
        tagsAdapter.setOnRecyclerViewListener(this);
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rvTags.setLayoutManager(layoutManager);
        rvTags.setAdapter(tagsAdapter);
        return view;
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        // isHome is read once here, so setIsHome must be called before the view is created. With
        // it off, pull-to-refresh, load-more and the floating buttons are disabled, and no
        // listener calls refreshData.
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

    public void loadMore() {
        // A visible one-key text means the current list came from the recommend reload; the flag
        // makes the next searchReq skip the filter JSON and statistics, so later pages stay
        // unfiltered too.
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
     * 查询当前筛选条件的订阅状态
     */
    protected void getFactorSubscribeStatusRequest() {
        if (!UserInfoUtils.getInstance().isLogin()) {
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", UserInfoUtils.getInstance().getUserToken());
        map.put("username", UserInfoUtils.getInstance().getUserName());
        map.put("house_type", houseType + "");
        map.put("platformType", "4");
        Gson gson = new Gson();
        // In the platform-source activity this fills the copy in place and trims the shared tag
        // object. Otherwise it returns a fresh copy with the same entries.
        HashMap<String, FilterFactor> paramsClone = getAgentHashMap(new LinkedHashMap<>(paramsMap));
        // Distance is never part of a subscription filter, matching updateSubscribeStatus, which
        // does not count distance as a filter.
        paramsClone.remove("distance");
        String json = gson.toJson(paramsClone);
        // Gson writes an empty map as "{}", so the filter parameter is sent even with no filters.
        if (!TextUtils.isEmpty(json)) {
            map.put("filter", json);
        }
        // Puts the full platform tag back into paramsMap for type 17 after getAgentHashMap has
        // shortened the shared tag object.
        setAgentHashMap(true);
        if (TextUtils.isEmpty(city)) {
            map.put("city", App.getApp().getCurCity().getCity());
        } else {
            map.put("city", city);
        }
        if (sortType != INVALID_SORT) {
            switch (sortType) {
                case CREATE_FORM_NEW_TO_OLD__SORT:
                    map.put("sort[filed]", "create");
                    map.put("sort[type]", "desc");
                    break;
                case UNIT_PRICE_FORM_SMALL_TO_BIG__SORT:
                    map.put("sort[filed]", "unit_price");
                    map.put("sort[type]", "asc");
                    break;
                case UNIT_PRICE_FORM_BIG_TO_SMALL__SORT:
                    map.put("sort[filed]", "unit_price");
                    map.put("sort[type]", "desc");
                    break;
                case PRICE_FORM_SMALL_TO_BIG_SORT:
                    map.put("sort[filed]", "price");
                    map.put("sort[type]", "asc");
                    break;
                case PRICE_FORM_BIG_TO_SMALL_SORT:
                    map.put("sort[filed]", "price");
                    map.put("sort[type]", "desc");
                    break;
                case SIZE_FORM_SMALL_TO_BIG__SORT:
                    map.put("sort[filed]", "area");
                    map.put("sort[type]", "asc");
                    break;
                case SIZE_FORM_BIG_TO_SMALL__SORT:
                    map.put("sort[filed]", "area");
                    map.put("sort[type]", "desc");
                    break;
            }
        }
        RetrofitManager.getInstance().create(DefautService.class).getGetFactorSubscribeStatus(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<SubscribeStatusEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // A failure is reported only when the device is offline; other errors
                            // leave the icon as it is.
                            if (!NetUtils.isConnected(getActivity())) {
                                ToastUtils.show(R.string.net_no);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SubscribeStatusEntity.DataBean dataBean) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            updateSubscribeStatus(dataBean);
                        }
                    }
                });
    }

    /**
     * 更新订阅状态
     */
    protected void updateSubscribeStatus(SubscribeStatusEntity.DataBean item) {
        if (item == null) {
            return;
        }
        if (item.getIs_sub_show() == 1) {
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
            if (item.getIs_sub() == 1) {
                subscribeStatus = true;
                mHouseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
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
            // For type 17 the one-key text is always the agent text, whatever the subscribed
            // state.
            if (type == 17) {
                mTvOneKey.setText(getString(R.string.one_key_agent));
            }
            SubscribeTag bean = new SubscribeTag();
            bean.setSub_id(item.getSub_id());
            bean.setSub_name(item.getSub_name());
            bean.setSub_tag(item.getSub_tag());
            mHouseSubscribe.setTag(bean);
        } else {
            mHouseSubscribe.setVisibility(View.GONE);
        }
        // setFilterTagImage(true) hides the icon after every other rule has run.
        if (mIsHideImage) {
            mHouseSubscribe.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The instanceof test uses getActivity(), which after super.onAttach is the same host as
        // the activity argument that gets cast.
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
     * 初始化筛选标签,进入
     */
    protected void initFactorLayout() {
        List<SearchType> list = null;
        if (isFromAi) {
            paramsMap.clear();
            if (getActivity() instanceof HouseListPlatformSourceActivity) {
                FilterFactor ff = new FilterFactor();
                ff.setName(name);
                ff.setContent(String.valueOf(content));
                paramsMap.put("tag", ff);
            }
            if (!TextUtils.isEmpty(data)) {
                // The key "borough" matches no case in changeFactor, so the call below only pushes
                // the borough name, now in word, to the search hint; the remove before it keeps
                // the key out of the filters.
                HashMap<String, FilterFactor> dataMap = FactorFormat.changeData2Adapter(data);
                paramsMap.putAll(dataMap);
                //当有小区信息时，搜索框显示小区信息
                if (paramsMap.containsKey("borough")) {
                    word = paramsMap.get("borough").getName();
                    SearchType searchType = new SearchType("borough", null, null);
                    paramsMap.remove("borough");
                    changeFactor(searchType, true);
                }
            }
            if (!TextUtils.isEmpty(filter)) {
                try {
                    // The filter JSON becomes pushExtMap, which searchReq later uses as the base
                    // of its request. A parse failure or a missing houseType (Integer.parseInt on
                    // null) is caught after any earlier assignments in the block have already
                    // happened.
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
            list = changeData2Adapter(paramsMap);
        } else {
            if (!TextUtils.isEmpty(mTypeId)) {
                SearchType searchType = null;
                // Each id selects the filter key for the location the word names. Ids 1, 2, 7 and
                // 8 also set mShangQuanOrCityArea, which makes changeFactor clear the word for
                // those keys. changeFactor needs a non-null searchType, so only the listed ids are
                // handled.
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
                    case "8":
                        searchType = new SearchType("community_id", word, mOtherId);
                        mShangQuanOrCityArea = true;
                        break;
                    case "7":
                        searchType = new SearchType("source" , word, mOtherId);
                        mShangQuanOrCityArea = true;
                        break;
                }
                changeFactor(searchType, false);
            } else {
                if (!TextUtils.isEmpty(word)) {
                    // A plain word search drops every location-type filter so earlier area,
                    // subway, distance, source or community choices do not narrow it.
                    paramsMap.remove("cityarea_id");
                    paramsMap.remove("cityarea2_id");
                    paramsMap.remove("subwayline");
                    paramsMap.remove("subway");
                    paramsMap.remove("distance");
                    paramsMap.remove("source");
                    paramsMap.remove("community_id");
                }
            }
            list = changeData2Adapter(paramsMap);
        }
        resetTags(list);
    }

    /**
     * 刷新筛选和数据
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
     * Adds the filter that excludes abnormal listings under the key "guolv" and reloads; onEvent
     * calls this for SubscribeEvent type 3. The display name holds a prefix before ":", which tag
     * deletion strips when matching menu items.
     */
    public void notSearchExceptionHouse() {
        FilterFactor ff = new FilterFactor();
        ff.setName("房源过滤:不看异常房源");
        ff.setContent("-1,");
        paramsMap.put("guolv", ff);
        refresh();
    }

    public void setIsFromAi(boolean isFromAi) {
        this.isFromAi = isFromAi;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    /**
     * The word is kept both in the field and as a "word" filter, so it is sent in the filter JSON
     * and shown as a chip; null or empty removes the filter.
     */
    public void setWord(String word) {
        this.word = word;
        if (TextUtils.isEmpty(word)) {
            paramsMap.remove("word");
        } else {
            FilterFactor ff = new FilterFactor();
            ff.setContent(word);
            ff.setName(word);
            paramsMap.put("word", ff);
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

    public void setIsNewup(String mIsNewup) {
        this.mIsNewup = mIsNewup;
    }

    /**
     * comeHotBorough is copied onto every factor parsed from this filter string, and
     * changeData2Adapter hides those factors as chips and hides the subscribe icon.
     */
    public void setFilter(String filter, boolean comeHotBorough) {
        this.filter = filter;
        this.comeHotBorough = comeHotBorough;
    }

    public void setOtherId(String otherId) {
        mOtherId = otherId;
    }

    public void setTypeId(String typeId) {
        mTypeId = typeId;
    }

    /**
     * 搜索请求
     */
    protected void searchReq() {
        Map<String, String> map = new HashMap<>();
        if (pushExtMap != null && !pushExtMap.isEmpty()) {
            // The map becomes pushExtMap itself, not a copy, so the paging, filter and sort keys
            // written below stay in pushExtMap between requests.
            map = pushExtMap;
        }
        map.put("pageStart", (pageStart * pageLimit + 1) + "");
        map.put("pageLimit", pageLimit + "");
        if ("1".equals(mIsNewup)) {
            map.put("newup", "1");
        }
        Gson gson = new Gson();
        // In company-recommend mode a fixed channelTag filter is added to paramsMap once and stays
        // there for later requests and subscriptions.
        if (mIsCompanyRecommend && !paramsMap.containsKey("channelTag")) {
            FilterFactor ff = new FilterFactor();
            ff.setContent("26");
            ff.setName("");
            paramsMap.put("channelTag", ff);
        }
        String json = gson.toJson(paramsMap);
        HashMap<String, String> sensorsHashMap = new HashMap<>();
        if (mIsCompanyRecommend) {
            sensorsHashMap.put("house_type", "9");
        } else {
            sensorsHashMap.put("house_type", "1");
        }
        // With filters present, exactly one of three things happens: the hashMapNot reload or an
        // outside-filter load-more skips both statistics and the filter parameter once, or else
        // statistics are recorded and the filter JSON is sent. With no filters, no filter
        // parameter is sent.
        if (!paramsMap.isEmpty()) {
            if (hashMapNot) {
                hashMapNot = false;
            } else if (mIsCarryFilterFromOutsideLoad) {
                mIsCarryFilterFromOutsideLoad = false;
            } else {
                // Menu selections, when present, are reported in their menu form; otherwise each
                // paramsMap entry is reported by hand below.
                if (searchParams != null && !searchParams.isEmpty()) {
                    StatisticsUtils.dealSensorsParams(sensorsHashMap, searchParams);
                } else {
                    // Each key is recorded with its raw content plus a readable name under an
                    // analytics key. tag and channelTag names are joined into house_tag with
                    // commas, so tag "A" followed by channelTag "B" gives "A,B". Keys without a
                    // mapping get their name under key + "_name".
                    for (Map.Entry<String, FilterFactor> query : paramsMap.entrySet()) {
                        FilterFactor factor = query.getValue();
                        sensorsHashMap.put(query.getKey(), factor.getContent());
                        if (query.getKey().equals("borough_id")) {
                            sensorsHashMap.put("borough_name", factor.getName());
                        } else if ("price".equals(query.getKey())) {
                            sensorsHashMap.put("house_total_price", factor.getName());
                        } else if ("area".equals(query.getKey())) {
                            sensorsHashMap.put("house_area", factor.getName());
                        } else if ("chaoxiang".equals(query.getKey())) {
                            sensorsHashMap.put("house_toward", factor.getName());
                        } else if ("tag".equals(query.getKey())) {
                            if (!sensorsHashMap.containsKey("house_tag")) {
                                sensorsHashMap.put("house_tag", factor.getName());
                            } else {
                                String houseTag = sensorsHashMap.get("house_tag");
                                String houseTags = houseTag + "," + factor.getName();
                                sensorsHashMap.put("house_tag", houseTags);
                            }
                        } else if ("channelTag".equals(query.getKey())) {
                            //与tag相同，统计到house_tag中
                            if (!sensorsHashMap.containsKey("house_tag")) {
                                sensorsHashMap.put("house_tag", factor.getName());
                            } else {
                                String houseTag = sensorsHashMap.get("house_tag");
                                String houseTags = houseTag + "," + factor.getName();
                                sensorsHashMap.put("house_tag", houseTags);
                            }
                        } else if ("louceng".equals(query.getKey())) {
                            sensorsHashMap.put("house_topfloor", factor.getName());
                        } else if ("zhuangxiu".equals(query.getKey())) {
                            sensorsHashMap.put("house_fitment", factor.getName());
                        } else if ("source".equals(query.getKey())) {
                            sensorsHashMap.put("house_origin", factor.getName());
                        } else if ("room".equals(query.getKey())) {
                            sensorsHashMap.put("room_type", factor.getName());
                        } else if ("subway".equals(query.getKey())) {
                            // The subway line name comes from the menu item's parent when the menu
                            // holds a subway selection; then the factor name is reported as the
                            // station. Otherwise the factor name is reported as the line.
                            if (searchParams == null
                                    || searchParams.get("subway") == null
                                    || searchParams.get("subway").size() <= 0
                                    || searchParams.get("subway").get(0).getParentData() == null) {
                                sensorsHashMap.put("subway_line", factor.getName());
                            } else {
                                sensorsHashMap.put("subway_line", searchParams.get("subway").get(0).getParentData().getShowContent());
                                sensorsHashMap.put("subway_station", factor.getName());
                            }
                        } else if ("louling".equals(query.getKey())) {
                            sensorsHashMap.put("house_build_year", factor.getName());
                        } else if ("cityarea2_id".equals(query.getKey())) {
                            sensorsHashMap.put("cityarea2_id", factor.getContent());
                            sensorsHashMap.put("cityarea2_name", factor.getName());
                            sensorsHashMap.put("cityarea_id", factor.getPid());
                            sensorsHashMap.put("cityarea_name", factor.getParentName());
                        } else if ("cityarea_id".equals(query.getKey())) {
                            sensorsHashMap.put("cityarea_id", factor.getContent());
                            sensorsHashMap.put("cityarea_name", factor.getName());
                        } else {
                            sensorsHashMap.put(query.getKey() + "_name", factor.getName());
                        }
                    }
                }
                // Written after the statistics only in the branch that reports them, which is why
                // the one-shot branches above leave the request unfiltered.
                map.put("filter", json);
            }
        }
        StatisticsUtils.statisticsSensorsDataApi(sensorsHashMap, 1);

        if (TextUtils.isEmpty(city)) {
            map.put("city", App.getApp().getCurCity().getCity());
        } else {
            map.put("city", city);
        }
        map.put("houseType", houseType + "");
        Location location = App.getApp().getLocation();
        // Location is sent only when both coordinates are positive; zero, and any negative
        // latitude or longitude, count as no location.
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            map.put("pos[latitude]", location.getmLatitude() + "");
            map.put("pos[longitude]", location.getmLongitude() + "");
        }
        if (UserInfoUtils.getInstance().isLogin()) {
            map.put("status", "1");
        } else {
            map.put("status", "2");
        }
        // A chosen sort sends type "10". Without a sort the first request sends no type and sets
        // isNeedType, so later unsorted requests send "9". sort(0) has no matching case, so it
        // sends type "10" with no sort keys.
        if (sortType != INVALID_SORT) {
            JsonObject jsonObject = new JsonObject();
            switch (sortType) {
                case CREATE_FORM_NEW_TO_OLD__SORT:
                    map.put("sort[filed]", "create");
                    map.put("sort[type]", "desc");
                    jsonObject.addProperty("filed", "create");
                    jsonObject.addProperty("type", "desc");
                    break;
                case UNIT_PRICE_FORM_SMALL_TO_BIG__SORT:
                    map.put("sort[filed]", "unit_price");
                    map.put("sort[type]", "asc");
                    jsonObject.addProperty("filed", "unit_price");
                    jsonObject.addProperty("type", "asc");
                    break;
                case UNIT_PRICE_FORM_BIG_TO_SMALL__SORT:
                    map.put("sort[filed]", "unit_price");
                    map.put("sort[type]", "desc");
                    jsonObject.addProperty("filed", "unit_price");
                    jsonObject.addProperty("type", "desc");
                    break;
                case PRICE_FORM_SMALL_TO_BIG_SORT:
                    map.put("sort[filed]", "price");
                    map.put("sort[type]", "asc");
                    jsonObject.addProperty("filed", "price");
                    jsonObject.addProperty("type", "asc");
                    break;
                case PRICE_FORM_BIG_TO_SMALL_SORT:
                    map.put("sort[filed]", "price");
                    map.put("sort[type]", "desc");
                    jsonObject.addProperty("filed", "price");
                    jsonObject.addProperty("type", "desc");
                    break;
                case SIZE_FORM_SMALL_TO_BIG__SORT:
                    map.put("sort[filed]", "area");
                    map.put("sort[type]", "asc");
                    jsonObject.addProperty("filed", "area");
                    jsonObject.addProperty("type", "asc");
                    break;
                case SIZE_FORM_BIG_TO_SMALL__SORT:
                    map.put("sort[filed]", "area");
                    map.put("sort[type]", "desc");
                    jsonObject.addProperty("filed", "area");
                    jsonObject.addProperty("type", "desc");
                    break;
            }
            map.put("type", "10");
        } else if (isNeedType) {
            map.put("type", "9");
        } else {
            isNeedType = true;
        }

        // Put after the user sort, so in company-recommend mode sort_weight descending always
        // replaces any chosen sort.
        if (mIsCompanyRecommend) {
            map.put("sort[filed]", "sort_weight");
            map.put("sort[type]", "DESC");
            map.put("company_recommend", "1");
        }

        doSearch(map);
    }

    /**
     * 开始搜索
     *
     * @param map 请求参数
     */
    private void doSearch(Map<String, String> map) {
        RetrofitManager.getInstance().create(DefautService.class).getBoroughSearch(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<DataEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            mImageViewLoading.setVisibility(View.GONE);
                            mTvOneKey.setVisibility(View.GONE);
                            smartFinish();
                            if (!NetUtils.isConnected(getActivity())) {
                                ToastUtils.show(getResources().getString(R.string.net_no));
                            } else {
                                ToastUtils.show(getResources().getString(R.string.net_bad));
                            }
                            updateEmptyLayout();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(DataEntity dataEntity) {
                        setDataToView(dataEntity);
                    }
                });
    }

    /**
     * Turns one result page into adapter rows. Status "2" only shows a no-more toast and status
     * "1" builds rows; any other status just stops the loading state. Each insertion below shifts
     * the rows added before it, so the order of the steps fixes the final layout.
     */
    public void setDataToView(DataEntity dataEntity) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            mImageViewLoading.setVisibility(View.GONE);
            smartFinish();
            try {
                String searchStatus = dataEntity.getSearchStatus();
                if ("2".equals(searchStatus)) {
                    ToastUtils.show("暂无更多房源");
                } else if ("1".equals(searchStatus)) {
                    List<Hourse> list = dataEntity.getList();
                    if (list != null && !list.isEmpty()) {
                        // Grows by 2 per non-empty page so the count stays odd; see
                        // countOfOutsideFilter.
                        countOfOutsideFilter = countOfOutsideFilter + 2;
                        List<HouseModel> dataList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            houseItemTotalSize++;
                            HouseModel houseModel = new HouseModel();
                            houseModel.setType(2);
                            Hourse house = list.get(i);
                            // Every house row gets the fragment's houseType and a price unit: 1
                            // gives "万", 2 gives "元/月", other values no unit.
                            house.setHousetype(houseType);
                            if (houseType == 1) {
                                house.setQuan("万");
                            } else if (houseType == 2) {
                                house.setQuan("元/月");
                            }
                            houseModel.setHouse(house);
                            dataList.add(houseModel);
                        }
                        // On the first page the recommend flag decides whether a subscribe row
                        // goes to the top and the one-key text shows; otherwise the text is
                        // hidden.
                        if (pageStart == 0) {
                            if (isRecommend) {
                                mTvOneKey.setVisibility(View.VISIBLE);
                                Hourse hourse = new Hourse();
                                hourse.setShow_type(3);
                                HouseModel houseModel = new HouseModel();
                                houseModel.setType(2);
                                houseModel.setHouse(hourse);
                                //表示 头部需要添加 订阅的项
                                dataList.add(0, houseModel);
                                isRecommend = false;
                            } else {
                                mTvOneKey.setVisibility(View.GONE);
                            }
                        }
                        // && binds tighter than ||, so this reads as (no hidden head and not
                        // areaType) or (platform-source activity reached from a hot borough).
                        if (!hideHead && !areaType || (getActivity() instanceof HouseListPlatformSourceActivity && comeHotBorough)) {
                            List<DataEntity.BoroughBean> borough = dataEntity.getList_bor();
                            if (pageStart == 0) {
                                addBorough = true;
                            }
                            // Only the first borough of the response becomes a card, inserted at
                            // index 0 ahead of everything added so far.
                            if (borough != null && !borough.isEmpty() && addBorough) {
                                addBorough = false;
                                HouseModel houseModel = new HouseModel();
                                houseModel.setType(1);
                                houseModel.setBoroughBean(borough.get(0));
                                dataList.add(0, houseModel);
                                isHasBoroughCard = true;
                            } else {
                                isHasBoroughCard = false;
                            }
                        }
                        // Ads are placed before the card rows, so a card's server index counts the
                        // ad rows already inserted.
                        if (isShowAd) {
                            setFlowToData(dataList);
                        }

                        // Card rows are skipped when the fragment's type is 17. Inside the block
                        // the local type is the card's own type: 4 broker, 6 hot topic, 5 search
                        // tags, 7 multi-image banner, each inserted only when its payload is
                        // present.
                        DataEntity.CardDataBean cardDataBean = dataEntity.getCard_data();
                        if (cardDataBean != null && type != 17) {
                            int type = cardDataBean.getType();
                            if (type == 4) {
                                // 经纪人卡片
                                if (cardDataBean.getCard_broker() != null) {
                                    fillCardData(dataList, cardDataBean);
                                }
                            } else if (type == 6) {
                                //热门话题
                                if (cardDataBean.getCard_hot_topic() != null) {
                                    fillCardData(dataList, cardDataBean);
                                }
                            } else if (type == 5) {
                                //搜索标签
                                if (cardDataBean.getCard_tag() != null && !cardDataBean.getCard_tag().isEmpty()) {
                                    fillCardData(dataList, cardDataBean);
                                }
                            } else if (type == 7) {
                                //多图轮播
                                if (cardDataBean.getBig_img() != null) {
                                    ArrayList<BannerEntity.DataBean> image = ObjectUtil.changeToList(cardDataBean.getBig_img(), BannerEntity.DataBean[].class);
                                    if (image != null && !image.isEmpty()) {
                                        fillCardData(dataList, cardDataBean);
                                    }
                                }
                            }
                        }
                        CardDataJjr cardDataJjr = dataEntity.getCard_data_jjr();
                        if (cardDataJjr != null) {
                            AgentFriendCircleEntity house_card = cardDataJjr.getJjr_house_card();//经纪人房源PC卡片
                            // The broker source card is added only for pc_type 8 with a non-empty
                            // image.
                            if (house_card != null && house_card.getPc_type() == 8 && !StringEmptyUtil.isEmpty(house_card.getImg())) {
                                fillCardAgentData(dataList, house_card);
                            }
                        }
                        List<ExpertListBean> data = dataEntity.getExpert_list();
                        // Experts are shown on the first page only. With more than three rows they
                        // go to index 1 behind a borough card, or to index 0; with three or fewer
                        // they go before the last row, so three rows put them at index 2.
                        if (pageStart == 0 && data != null && data.size() != 0) {
                            HouseModel houseModel = new HouseModel();
                            houseModel.setType(5);
                            houseModel.setExpertListBean((ArrayList) data);
                            int size = dataList.size();
                            if (size > 3) {
                                if (isHasBoroughCard) {
                                    dataList.add(1, houseModel);
                                    isHasBoroughCard = false;
                                } else {
                                    dataList.add(0, houseModel);
                                }
                            } else {
                                dataList.add(size - 1, houseModel);
                            }
                            // Registers the pager binder each time, so a refresh rebinds the
                            // expert pager with the new data.
                            setExpertCallback();
                        }
                        if (pageStart == 0) {
                            // The first page replaces the adapter's rows and later pages append.
                            // The count toast needs isShowToast and no isPopup, and a set isMask
                            // swallows one toast.
                            mShowListAdapter.clearData();
                            mShowListAdapter.addListData(dataList);
                            if (isShowToast && !isPopup) {
                                if (!isMask) {
                                    HouseFilter houseFilter = dataEntity.getHousefilter();
                                    String tag = "重组多家委托的房源";
                                    if (type == 17) {
                                        tag = "重组经纪人朋友圈房源";
                                    }
                                    ToastUtils.showMySubscribeToast(houseFilter.getCount_house(), houseType, tag);
                                } else {
                                    isMask = false;
                                }
                            }
                            isShowToast = true;
                        } else {
                            mShowListAdapter.addListData(dataList);
                        }
                    } else {
                        if (pageStart == 0) {
                            // An empty first page with filters reloads immediately as an
                            // unfiltered recommend list: hashMapNot drops the filter from the next
                            // request, isRecommend adds the subscribe row, isPopup suppresses the
                            // count toast and mDataEntity is dropped so a real request is made.
                            if (!paramsMap.isEmpty()) {
                                // The outside-filter flag survives only if this is the very first
                                // search (count still 1); the count then becomes 0, which lets
                                // editFilterTag clear the old filters on the next edit.
                                if (mIsCarryFilterFromOutside && (countOfOutsideFilter != 1)) {
                                    mIsCarryFilterFromOutside = false;
                                }
                                countOfOutsideFilter = 0;
                                hashMapNot = true;
                                isRecommend = true;
                                isPopup = true;
                                isUpData = false;
                                mDataEntity = null;
                                loadData(true);
                                //获取商圈小区数据为空的情况
                                if (getActivity() instanceof SecondHouseListActivity) {
                                    ((SecondHouseListActivity) getActivity()).setEmptyView(View.GONE);
                                }

                                return;
                            } else {
                                // An empty first page without filters shows the host's empty view.
                                if (getActivity() instanceof SecondHouseListActivity) {
                                    ((SecondHouseListActivity) getActivity()).setEmptyView(View.VISIBLE);
                                }
                            }
                        }
                        if (isShowToast) {
                            ToastUtils.show("暂无更多房源");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first response after a creation may skip the count toast when isShowToast was
            // passed as false; every later one shows it.
            isShowToast = true;
        }

    }

    /**
     * 插入广告卡片
     *
     * @param dataList 当前页数据
     */
    private void setFlowToData(List<HouseModel> dataList) {
        List<AdEntity> adsOne = SpUtils.getListData(getContext(), "ad_second_one" + city, AdEntity.class);
        List<AdEntity> adsTwo = SpUtils.getListData(getContext(), "ad_second_two" + city, AdEntity.class);
        List<AdEntity> adsThree = SpUtils.getListData(getContext(), "ad_second_three" + city, AdEntity.class);

        //第一页数据
        if (pageStart == 0) {
            //根本没有一条房源数据，不添加广告
            if (houseItemTotalSize <= 6 && houseItemTotalSize >= 1 && (adsOne != null && adsOne.size() != 0)) {
                // With 4 houses and no borough card the ad goes to index 4, after the last house;
                // with a borough card at the top it goes to 5.
                setIndexAboutBorough(dataList, adsOne, houseItemTotalSize + 1, houseItemTotalSize);
            }
            if (houseItemTotalSize < 10 && houseItemTotalSize > 6) {
                if (adsOne != null && adsOne.size() != 0) {
                    setIndexAboutBorough(dataList, adsOne, 7, 6);
                }
                if (adsTwo != null && adsTwo.size() != 0) {
                    setIndexAboutBorough(dataList, adsTwo, houseItemTotalSize + 2, houseItemTotalSize + 1);
                }
            }

            if (houseItemTotalSize == 10 && adsOne != null && adsOne.size() != 0) {
                setIndexAboutBorough(dataList, adsOne, 7, 6);
            }
        }
        //第二页数据
        if (pageStart == 1) {
            if (houseItemTotalSize >= 10 && houseItemTotalSize <= 12 && adsTwo != null && adsTwo.size() != 0) {
                // houseItemTotalSize already counts this page, so 12 houses in total puts ad two
                // at index 2 of the second-page list.
                setInsertData(dataList, adsTwo, houseItemTotalSize - 10);
            }

            if (houseItemTotalSize > 12 && houseItemTotalSize < 18) {
                if (adsTwo != null && adsTwo.size() != 0) {
                    setInsertData(dataList, adsTwo, 2);
                }
                if (adsThree != null && adsThree.size() != 0) {
                    // Ad two has already been inserted at 2, so with 15 houses ad three lands at 6
                    // in a list that now holds one extra row.
                    setInsertData(dataList, adsThree, houseItemTotalSize - 10 + 1);
                }

            }
            if (houseItemTotalSize >= 18 && houseItemTotalSize <= 20) {
                if (adsTwo != null && adsTwo.size() != 0) {
                    setInsertData(dataList, adsTwo, 2);
                }
                if (adsThree != null && adsThree.size() != 0) {
                    setInsertData(dataList, adsThree, 9);
                }

            }
        }
    }

    /**
     * Moves the ad one row down when a borough card or the recommend row sits at the top, and
     * clears isRecommend once it has been used.
     */
    private void setIndexAboutBorough(List<HouseModel> dataList, List<AdEntity> adsOne, int index, int i) {
        //有小区卡片或订阅项时，广告位置后移一位
        if (isHasBoroughCard || isRecommend) {
            setInsertData(dataList, adsOne, index);
            isRecommend = false;
        } else {
            setInsertData(dataList, adsOne, i);
        }
    }

    /**
     * 插入广告数据
     *
     * @param dataList 当前页数据
     * @param adsOne   广告
     * @param i        插入位置（一条在前的广告未到时，放在末尾）
     */
    private void setInsertData(List<HouseModel> dataList, List<AdEntity> adsOne, int i) {
        HouseModel houseModel = new HouseModel();
        houseModel.setType(6);
        houseModel.setAdEntities(adsOne);
        dataList.add(Math.min(i, dataList.size()), houseModel);
    }

    /**
     * URL from getBrokerData passed to every expert page; null until that request succeeds.
     */
    private String getDoubleUrl;

    /**
     * Registers how the adapter fills the expert pager row. With one expert the pager holds that
     * page alone; with n > 1 it holds n + 2 pages, [last, 0 … n − 1, first], and starts on page 1
     * so both ends can be swiped past. The page listeners jump from the copies to the matching
     * real page without animation, and a Handler advances one page 3 s after binding.
     */
    private void setExpertCallback() {
        mShowListAdapter.setExpertDataToView((helper, data, colorType) -> {
            ViewPager mViewPager = helper.getView(R.id.view_pager_expert);
            // Reset before counting so repeated binds do not add up.
            if (newSize != 0) {
                newSize = 0;
            }
            List<Fragment> fragments = new ArrayList<Fragment>();
            fragments.clear();
            boolean isBoolean = false;
            if (1 == data.size()) {
                fragments.add(FragmentBoroughExpert.newInstance(data.get(0), colorType, city, getDoubleUrl));
                isBoolean = true;
            } else {
                fragments.add(FragmentBoroughExpert.newInstance(data.get(data.size() - 1), colorType, city, getDoubleUrl));
                for (int i = 0; i < data.size(); i++) {
                    fragments.add(FragmentBoroughExpert.newInstance(data.get(i), colorType, city, getDoubleUrl));
                    newSize++;
                }
                fragments.add(FragmentBoroughExpert.newInstance(data.get(0), colorType, city, getDoubleUrl));
                isBoolean = false;
            }
            /**
             * 数据更新新更换FragmentPagerAdapter中的 mFragments！
             */
            if (isUpData) {
                if (adapterBorough != null) {
                    adapterBorough.setFragments(fragments);
                    isUpData = false;
                }
            } else {
                adapterBorough = new BoroughExpertAdapter(getChildFragmentManager(), fragments);
            }
            //放慢ViewPager的滑动动画
            setViewPagerScrollerTime(mViewPager, 2);
            mViewPager.setAdapter(adapterBorough);
            final boolean finalIsBoolean = isBoolean;
            if (finalIsBoolean) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(1);
            }
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (finalIsBoolean) {
                        return;
                    }
                    // Position 0 is the copy of the last expert, so it jumps to newSize, the real
                    // last page. With five experts the pages run 0–6 and page 6 is the copy of the
                    // first, so it jumps to 1.
                    switch (position) {
                        case 0:
                            mViewPager.setCurrentItem(newSize, false);
                            break;
                        case 1:
                            mViewPager.setCurrentItem(1, false);
                            break;
                        case 6:
                            mViewPager.setCurrentItem(1, false);
                            break;
                        case 7:
                            mViewPager.setCurrentItem(2, false);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (finalIsBoolean) {
                        return;
                    }
                    // Also checked when scrolling stops, so a copy page reached by a fling is
                    // corrected once the pager is idle.
                    if (state != ViewPager.SCROLL_STATE_IDLE) return;
                    switch (mViewPager.getCurrentItem()) {
                        case 0:
                            mViewPager.setCurrentItem(newSize, false);
                            break;
                        case 1:
                            mViewPager.setCurrentItem(1, false);
                            break;
                        case 6:
                            mViewPager.setCurrentItem(1, false);
                            break;
                        case 7:
                            mViewPager.setCurrentItem(2, false);
                            break;
                        default:
                            break;
                    }
                }
            });
            // Drops any pending advance from an earlier bind before a new Handler replaces the old
            // one.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Advances one page per message; handleMessage does not send another, so each
                    // bind schedules a single advance.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    return false;
                }
            });
            if (!finalIsBoolean) {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        });
    }

    /**
     * Stops a pending pager advance once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 经纪人滑动时间
     *
     * @param mViewPager
     * @param time
     */
    private void setViewPagerScrollerTime(ViewPager mViewPager, int time) {
        try {
            Field mField;
            Field sInterpolatorField;
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            sInterpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolatorField.setAccessible(true);
            Scroller mScroller = new Scroller(getActivity(), (Interpolator) sInterpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, duration * time);
                }
            };
            mField.set(mViewPager, mScroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {

        }
    }

    private void smartFinish() {
        // Inside SecondHouseListActivity the host owns the refresh layout; elsewhere whichever of
        // refresh and load-more is running is finished.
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
     * FeedCardModel  卡片
     *
     * @param dataList
     * @param cardDataBean card卡片数据
     */
    private void fillCardData(List<HouseModel> dataList, DataEntity.CardDataBean cardDataBean) {
        HouseModel houseModel = new HouseModel();
        houseModel.setType(3);
        houseModel.setCardDataBean(cardDataBean);
        int index = cardDataBean.getIndex();
        int size = dataList.size();
        if (size > index) {
            showAfterEighteenIndex(dataList, houseModel, index);
        } else if (size <= index && size >= 1) {
            dataList.add(size, houseModel);
        }
    }

    protected void fillCardAgentData(List<HouseModel> dataList, AgentFriendCircleEntity face) {
        HouseModel houseModel = new HouseModel();
        houseModel.setType(3);
        houseModel.setAgentFriendCircleEntity(face);
        // Integer.valueOf throws on a non-numeric index; the exception is caught by
        // setDataToView's try block, which drops the rest of the page.
        int index = Integer.valueOf(face.getIndex());
        int size = dataList.size();
        if (size > index) {
            showAfterEighteenIndex(dataList, houseModel, index);
        } else if (size <= index && size >= 1) {
            dataList.add(size, houseModel);
        }
    }

    /**
     * Without a borough name from the caller, cards never go on the first page, go on the second
     * page only at an index above 8, and go anywhere on later pages; a card at index 5 on the
     * second page is dropped. With a borough name the card always goes at its index.
     */
    private void showAfterEighteenIndex(List<HouseModel> dataList, HouseModel houseModel, int index) {
        if (TextUtil.isEmpty(boroughNameFrom)) {
            if (pageStart != 0) {
                if (pageStart == 1) {
                    if (index > 8) {
                        dataList.add(index, houseModel);
                    }
                } else {
                    dataList.add(index, houseModel);
                }
            }
        } else {
            dataList.add(index, houseModel);
        }
    }

    /**
     * 更新无房源布局的显示和隐藏
     */
    protected void updateEmptyLayout() {
        List<HouseModel> data = mShowListAdapter.getData();

        if (data == null || data.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 订阅筛选
     */
    public void addSubscribeRequest(int houseType) {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserInfoUtils.getInstance().getUserToken());
        map.put("house_type", houseType + "");
        map.put("platformType", "4");
        // is_friend is "2" for type 17 lists and "1" for all others.
        map.put("is_friend", type == 17 ? "2" : "1");
        HashMap<String, FilterFactor> paramsClone = new LinkedHashMap<>();
        // Outside the platform-source activity the empty map passed in is ignored and a fresh copy
        // of paramsMap comes back.
        paramsClone = getAgentHashMap(paramsClone);
        paramsClone.remove("distance");
        Gson gson = new Gson();
        String json = gson.toJson(paramsClone);
        if (!TextUtils.isEmpty(json)) {
            map.put("filter", json);
        }
        // Restores the full type 17 tag after getAgentHashMap has shortened it, as in the status
        // request.
        setAgentHashMap(true);
        if (TextUtils.isEmpty(city)) {
            map.put("city", App.getApp().getCurCity().getCity());
        } else {
            map.put("city", city);
        }
        Location location = App.getApp().getLocation();
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            map.put("pos[latitude]", location.getmLatitude() + "");
            map.put("pos[longitude]", location.getmLongitude() + "");
        }

        if (sortType != INVALID_SORT) {
            switch (sortType) {
                case CREATE_FORM_NEW_TO_OLD__SORT:
                    map.put("sort[filed]", "create");
                    map.put("sort[type]", "desc");
                    break;
                case UNIT_PRICE_FORM_SMALL_TO_BIG__SORT:
                    map.put("sort[filed]", "unit_price");
                    map.put("sort[type]", "asc");
                    break;
                case UNIT_PRICE_FORM_BIG_TO_SMALL__SORT:
                    map.put("sort[filed]", "unit_price");
                    map.put("sort[type]", "desc");
                    break;
                case PRICE_FORM_SMALL_TO_BIG_SORT:
                    map.put("sort[filed]", "price");
                    map.put("sort[type]", "asc");
                    break;
                case PRICE_FORM_BIG_TO_SMALL_SORT:
                    map.put("sort[filed]", "price");
                    map.put("sort[type]", "desc");
                    break;
                case SIZE_FORM_SMALL_TO_BIG__SORT:
                    map.put("sort[filed]", "area");
                    map.put("sort[type]", "asc");
                    break;
                case SIZE_FORM_BIG_TO_SMALL__SORT:
                    map.put("sort[filed]", "area");
                    map.put("sort[type]", "desc");
                    break;
            }
        }
        if (mIsCompanyRecommend) {
            map.put("company_recommend", "1");
        }
        RetrofitManager.getInstance().create(DefautService.class).getAddFactorSubscribe(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<AddSubscribeEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (!NetUtils.isConnected(getActivity())) {
                                ToastUtils.show(R.string.net_no);
                            } else {
                                ToastUtils.show(R.string.net_bad);
                            }
                            mTvOneKey.setText(getString(R.string.one_key_subscribe));
                            subscribeStatus = false;
                            mHouseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(AddSubscribeEntity.DataBean item) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            try {
                                if (type == 17) {
                                    mTvOneKey.setText(getString(R.string.one_key_agent));
                                } else {
                                    mTvOneKey.setText(getString(R.string.one_key_subscribed));
                                }
                                ToastUtils.showMySubscribeToast();
                                SubscribeTag bean = new SubscribeTag();
                                bean.setSub_id(item.getSub_id());
                                bean.setSub_name(item.getSub_name());
                                bean.setSub_tag(item.getSub_tag());
                                mHouseSubscribe.setTag(bean);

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
     * Only for type 17 with isAdd. With an existing tag and isMore, the platform name is appended
     * after a comma and the content digits are appended directly: name "A" and content "5" with
     * name "B" and content 12 become "A,B" and "512". Otherwise the tag is replaced by the
     * platform pair alone.
     */
    protected void setAgentHashMap(boolean isAdd) {
        if (type == 17 && isAdd) {
            FilterFactor tagFactorItem = paramsMap.get("tag");
            if (tagFactorItem != null && isMore) {
                tagFactorItem.setName(tagFactorItem.getName() + "," + name);
                tagFactorItem.setContent(tagFactorItem.getContent() + content);
                paramsMap.put("tag", tagFactorItem);
            } else {
                FilterFactor ff = new FilterFactor();
                ff.setName(name);
                ff.setContent(String.valueOf(content));
                paramsMap.put("tag", ff);
            }
        }
    }

    /**
     * Example of the trimming below: name "A,B" with name "B" loses the last 2 characters and
     * becomes "A", and content "3,512" with content 12 loses its last 2 digits and becomes "3,5".
     * A tag whose content has no comma holds only the platform value and is removed from the copy.
     */
    protected HashMap<String, FilterFactor> getAgentHashMap(HashMap<String, FilterFactor> paramsClone) {
        if (getActivity() instanceof HouseListPlatformSourceActivity) {
            paramsClone.putAll(paramsMap);
            FilterFactor tagFactorItem = paramsClone.get("tag");
            if (tagFactorItem != null) {
                String strName = tagFactorItem.getName();
                String[] split = tagFactorItem.getContent().split(",");
                if (split.length > 1) {
                    strName = strName.substring(0, strName.length() - name.length() - 1);
                    int length = String.valueOf(content).length();
                    String strContent = tagFactorItem.getContent().substring(0, tagFactorItem.getContent().length() - length);
                    tagFactorItem.setName(strName);
                    tagFactorItem.setContent(strContent);
                    paramsClone.put("tag", tagFactorItem);
                } else {
                    paramsClone.remove("tag");
                }
            }
        } else {
            paramsClone = new LinkedHashMap<>(paramsMap);
        }
        return paramsClone;
    }

    /**
     * 收藏请求
     */
    protected void mCollectionRequest(String id, int houseType) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("like_type", "1");
        map.put("token", UserInfoUtils.getInstance().getUserToken());
        map.put("city", city);
        map.put("house_type", houseType + "");
        map.put("house_id", id);
        map.put("platformType", "4");
        map.put("version", "/addon/V3_1_4");

        RetrofitManager.getInstance().create(DefautService.class).likeattitude(map)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ToastUtils.show("收藏失败");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        CollectionHouse ch = new CollectionHouse();
                        ch.setCity(city);
                        ch.setHouseid(id);
                        ch.setType(houseType);
                        // Written only after the server accepts the request, so the local table
                        // never records a failed collect.
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(ch);
                        ToastUtils.show("收藏成功");
                    }
                });
    }

    /**
     * A refresh resets the page index and the running house count; a load-more advances the page.
     * While a passed-in result exists, every call redraws that same result instead of requesting.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageStart = 0;
            houseItemTotalSize = 0;
        } else {
            pageStart++;
        }
        if (mDataEntity != null) {
            setDataToView(mDataEntity);
        } else {
            searchReq();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView.
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // Clears every filter, including any added in onCreate, which does not run again when only
        // the view is recreated.
        paramsMap.clear();
    }

    /**
     * 删除标签
     *
     * @param position 索引
     */
    @Override
    public void onTagsItemDeleteClick(int position) {
        //清除外部传入的数据，否则删除标签后不会重新请求
        if (mDataEntity != null) {
            mDataEntity = null;
        }
        if (tagsList != null && !tagsList.isEmpty()) {
            if (position < tagsList.size()) {
                SearchType searchType = tagsList.get(position);
                // Deleting the word chip also clears the host's search hint.
                if ("word".equals(searchType.getKey())) {
                    paramsMap.remove("word");
                    if (onInteractiveListener != null) {
                        onInteractiveListener.updateSearchHint(null);
                    }
                } else {
                    paramsMap.remove(searchType.getKey());
                }
                // For type 17, deleting the tag keeps the platform part. The shown name was cut
                // in resetTags already, so only the content suffix is cut here, isMore is
                // cleared, and setAgentHashMap puts back the platform-only tag.
                if (type == 17 && "tag".equals(searchType.getKey())) {
                    isMore = false;
                    int length = String.valueOf(content).length();
                    String strContent = searchType.getContent().substring(0, searchType.getContent().length() - length);
                    searchType.setContent(strContent);
                    setAgentHashMap(true);
                }
                // In drop-down mode the chip's values are unselected in the menu and no reload is
                // started here; otherwise the chips are rebuilt and a reload starts.
                if (dropDownMenu != null && isSecondHouseType) {
                    String tag = searchType.getShowContent();
                    // Display names may carry a prefix before ":"; "房源过滤:不看异常房源" becomes "不看异常房源"
                    // so it matches the menu item's text.
                    if (tag.contains(":")) {
                        int indexOf = tag.indexOf(":");
                        tag = tag.substring(indexOf + 1);
                    }
                    List<MenuData> list = new ArrayList<>();
                    // A multi-value chip is split into one MenuData per value, content and text
                    // paired by index, so the content and text need the same number of parts.
                    if (searchType.getContent().contains(",") && tag.contains(",")) {
                        String[] content = searchType.getContent().split(",");
                        String[] name = tag.split(",");
                        for (int i = 0; i < content.length; i++) {
                            MenuData item = new MenuData();
                            item.setDataType(searchType.getDataType());
                            item.setContent(content[i]);
                            item.setShowContent(name[i]);
                            item.setKey(searchType.getKey());
                            list.add(item);
                        }
                        dropDownMenu.removeSelect(list);
                    } else {
                        MenuData item = new MenuData();
                        item.setDataType(searchType.getDataType());
                        item.setContent(searchType.getContent());
                        item.setShowContent(tag);
                        item.setKey(searchType.getKey());
                        dropDownMenu.removeSelect(item);
                    }
                } else {
                    resetTags(changeData2Adapter(paramsMap));
                    autoRefresh();
                }
                // Clears the popup flag so the next result shows the count toast again.
                isPopup = false;
                if (onInteractiveListener != null) {
                    onInteractiveListener.onRefresh(searchType.getKey(), searchType.getContent(), searchType.getShowContent(), false);
                }
            }
        }
    }

    /**
     * 调用排序查询方法
     *
     * @param sortType 类型
     */
    public void sort(int sortType) {
        this.sortType = sortType;
        if (getActivity() != null) {
            if (getActivity() instanceof SecondHouseListActivity) {
                ((SecondHouseListActivity) getActivity()).scrollToTopAutoRefresh();
            } else {
                autoRefresh();
            }
        }
        String content = sortArray[sortType];
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "房源列表排序:" + content);
    }

    @Override
    public void onClick(View view) {
        // The browse-history button opens a Flutter page through FlutterBoost, the back-to-top
        // button scrolls up and logs the tap, the subscribe icon subscribes or opens the cancel
        // screen, and the sort button toggles the sort popup.
        int id = view.getId();
        if (id == R.id.iv_browse_history) {
            HashMap<String, Object> map = new HashMap<>();
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                    .pageName("/myFootPrintPage")
                    .arguments(map)
                    .build();
            FlutterBoost.instance().open(options);
        } else if (id == R.id.iv_back_top) {
            smoothToTop();
            HashMap<String, Object> map01 = new HashMap<>();
            map01.put("name", "房源列表:回到顶部按钮");
            StatisticsUtils.statisticsSensorsData(getActivity(), map01);
        } else if (id == R.id.house_subscribe) {
            if (UserInfoUtils.getInstance().isLogin()) {
                // Subscribing sets the icon to subscribed before the request; addSubscribeRequest
                // sets it back if the request fails.
                if (!subscribeStatus) {
                    //订阅
                    subscribeStatus = true;
                    mHouseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                    addSubscribeRequest(houseType);
                    HashMap<String, Object> map02 = new HashMap<>();
                    map02.put("name", "房源列表:订阅");
                    StatisticsUtils.statisticsSensorsData(getActivity(), map02);
                } else {
                    //取消订阅
                    Object tag = mHouseSubscribe.getTag();
                    // The tag holds the SubscribeTag stored by updateSubscribeStatus or by a
                    // successful subscribe; without it the cancel screen cannot be opened and a
                    // failure toast is shown.
                    if (tag != null) {
                        if (type == 17) {
                            ARouter.getInstance().build("/setting/subscribe_cancel")
                                    .withSerializable("bean", (SubscribeTag) tag)
                                    .withInt("house_type", houseType)
                                    .withString("city", city)
                                    .withInt("type", 17)
                                    .withInt("from", 1)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/setting/subscribe_cancel")
                                    .withSerializable("bean", (SubscribeTag) tag)
                                    .withInt("house_type", houseType)
                                    .withString("city", city)
                                    .withInt("from", 1)
                                    .navigation();
                        }

                    } else {
                        showToast("取消失败");
                    }
                }
            } else {
                // Logged-out users are sent to login whichever state the icon shows.
                ARouter.getInstance().build("/login/atensition").navigation();
            }
        } else if (id == R.id.sort_img) {
            //排序
            if (popupWindow == null) {
                initPopupWindow();
            }
            // flag mirrors whether the popup is shown; its dismiss listener and both in-popup
            // handlers clear it so the next tap shows it again.
            if (flag) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            flag = !flag;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 解析过滤字段
     */
    protected void parseFilter() {
        if (!TextUtils.isEmpty(filter)) {
            Map<String, FilterFactor> map = new LinkedHashMap<>();
            try {

                JSONObject jsonObject = new JSONObject(filter);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jo = jsonObject.optJSONObject(key);
                    if (jo != null) {
                        FilterFactor item = new FilterFactor();
                        String name = jo.optString("name");
                        String pKey = jo.optString("key");
                        String pid = jo.optString("pid");
                        String parentName = jo.optString("parentName");
                        String content = jo.optString("content");
                        item.setName(name);
                        item.setKey(pKey);
                        item.setPid(pid);
                        item.setParentName(parentName);
                        item.setComeHotBorough(comeHotBorough);
                        item.setContent(content);
                        map.put(key, item);
                    }
                }
                editFilterTag(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            isUpData = false;
            loadData(true);
        }
    }

    /**
     * 设置筛选条件
     */
    public void editFilterTag(Map<String, FilterFactor> map) {
        // While an outside filter is carried and the count is even, meaning an earlier filtered
        // search came back empty, the old filters are dropped before the new ones are added.
        if ((mIsCarryFilterFromOutside) && (countOfOutsideFilter % 2 == 0)) {
            //移除其他的筛选
            paramsMap.clear();
            mIsCarryFilterFromOutside = false;
        }
        if (map != null && !map.isEmpty()) {
            paramsMap.putAll(map);
            // Drop-down mode shows one chip per value; otherwise one chip per key.
            resetTags(dropDownMenu != null && isSecondHouseType ? changeDataAdapter(paramsMap) : changeData2Adapter(paramsMap));
        }
        // Reloads and re-checks the subscription even when the map is empty.
        autoRefresh();
        getFactorSubscribeStatusRequest();
    }

    /**
     * Merge used for the type 17 list. An incoming tag gets the platform name and content appended
     * and sets isMore; without one the tag in paramsMap is replaced by the platform tag alone. The
     * caller's map loses its "tag" entry in the first case.
     */
    public void editFilterTag(Map<String, FilterFactor> map, boolean isAdd) {
        if (map != null && !map.isEmpty()) {
            FilterFactor tagFactorItem = map.get("tag");
            if (tagFactorItem != null) {
                tagFactorItem.setName(tagFactorItem.getName() + "," + name);
                tagFactorItem.setContent(tagFactorItem.getContent() + content);
                paramsMap.put("tag", tagFactorItem);
                map.remove("tag");
                paramsMap.putAll(map);
                isMore = true;
            } else {
                paramsMap.remove("tag");
                setAgentHashMap(isAdd);
                paramsMap.putAll(map);
            }
            resetTags(changeData2Adapter(paramsMap));
        }
        autoRefresh();
        getFactorSubscribeStatusRequest();
    }

    /**
     * Updates filters and chips only; no reload is started.
     */
    public void remove(String key) {
        paramsMap.remove(key);
        resetTags(changeData2Adapter(paramsMap));
    }

    /**
     * 设置单个筛选条件
     */
    public void editFilterTag(SearchType searchType, boolean isDeleteState) {
        // Same outside-filter reset as editFilterTag(Map): it runs only after an empty filtered
        // search has made the count even.
        if ((mIsCarryFilterFromOutside) && (countOfOutsideFilter % 2 == 0)) {
            //移除其他的筛选
            paramsMap.clear();
            mIsCarryFilterFromOutside = false;
        }
        changeFactor(searchType, isDeleteState);
        resetTags(changeData2Adapter(paramsMap));
        autoRefresh();
        isPopup = false;
    }

    /**
     * 设置标签
     */
    protected void resetTags(List<SearchType> data) {
        tagsList.clear();
        if (data != null && !data.isEmpty()) {
            rvTags.setVisibility(View.VISIBLE);
            if (getActivity() instanceof HouseListPlatformSourceActivity) {
                if (areaType) {
                    return;
                }
                for (SearchType searchType : data) {
                    if ("tag".equals(searchType.getKey())) {
                        String[] content = searchType.getContent().split(",");
                        if (content.length > 1) {
                            String strName = searchType.getShowContent();
                            strName = strName.substring(0, strName.length() - name.length() - 1);
                            SearchType tagSearchType = new SearchType(searchType.getKey(), strName, searchType.getContent());
                            tagsList.add(tagSearchType);
                        }
                    } else {
                        tagsList.add(searchType);
                    }
                }
            } else {
                if (!mIsHideImage) {
                    tagsList.addAll(data);
                } else {
                    for (SearchType searchType : data) {
                        if (!(TextUtils.equals("borough_id", searchType.getKey()))) {
                            tagsList.add(searchType);
                        }
                    }
                }
            }
        }
        if (tagsAdapter != null) {
            tagsAdapter.notifyDataSetChanged();
        }
        // With no chips left the list and the subscribe icon are hidden and the outside-filter
        // flag is cleared, so a later edit no longer drops filters.
        if (tagsList.isEmpty()) {
            rvTags.setVisibility(View.GONE);
            mIsCarryFilterFromOutside = false;
            mHouseSubscribe.setVisibility(View.GONE);
        }
        updateSubscribeStatus(tagsList);
    }

    /**
     * 自动刷新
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
     * 根据标签显示订阅图标的状态
     */
    protected void updateSubscribeStatus(List<SearchType> data) {
        if (data == null || data.isEmpty()) {
            mHouseSubscribe.setVisibility(View.GONE);
        } else {
            //除距离外至少有一个筛选条件时查询订阅状态
            int num = 0;
            for (SearchType searchType : data) {
                String key = searchType.getKey();
                if ("borough_id".equals(key)) {
                    num = 2;
                    break;
                } else {
                    if ("distance".equals(key)) {
                        continue;
                    } else {
                        num++;
                    }
                }
            }
            if (num >= 1) {
                getFactorSubscribeStatusRequest();
            } else {
                mHouseSubscribe.setVisibility(View.GONE);
            }
        }
        if (mIsHideImage) {
            mHouseSubscribe.setVisibility(View.GONE);
        }
    }

    /**
     * Location-type filters exclude one another: setting or clearing one of borough_id,
     * cityarea_id, cityarea2_id, subwayline, subway, distance, source or community_id removes the
     * others listed in its case, and the removed sets differ slightly (cityarea_id keeps source).
     * The word is cleared when choosing borough, subway or distance, and for the area, source and
     * community keys only when mShangQuanOrCityArea is set. The chosen filter is then added, or
     * removed when isDeleteState.
     */
    public void changeFactor(SearchType searchType, boolean isDeleteState) {

        switch (searchType.getKey()) {
            case "borough_id":
                if (!isDeleteState) {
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
            case "subwayline":
                if (!isDeleteState) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subway");
                paramsMap.remove("community_id");
                paramsMap.remove("distance");
                break;
            case "subway":
                if (!isDeleteState) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("distance");
                paramsMap.remove("community_id");
                break;
            case "distance":
                if (!isDeleteState) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                paramsMap.remove("community_id");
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
                // A source choice also tells the host with isAlwaysRemove true.
                if (onInteractiveListener != null) {
                    onInteractiveListener.onRefresh(searchType.getKey(), searchType.getContent(), searchType.getShowContent(), true);
                }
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
                // community_id is removed here too, but the entry is put back below unless this is
                // a delete.
                paramsMap.remove("community_id");
                paramsMap.remove("cityarea_id");
                break;
            default:
                break;
        }
        if (onInteractiveListener != null) {
            onInteractiveListener.updateSearchHint(word);
        }
        if (isDeleteState) {
            paramsMap.remove(searchType.getKey());
        } else {
            FilterFactor ff = new FilterFactor();
            ff.setName(searchType.getShowContent());//list的详情
            ff.setContent(searchType.getContent());
            paramsMap.put(searchType.getKey(), ff);
        }
    }

    /**
     * 将筛选Map转换成标签列表
     *
     * @param paramsMap map
     */
    public List<SearchType> changeData2Adapter(HashMap<String, FilterFactor> paramsMap) {
        Iterator<Map.Entry<String, FilterFactor>> its = paramsMap.entrySet().iterator();
        List<SearchType> list = new ArrayList<>();
        while (its.hasNext()) {
            Map.Entry<String, FilterFactor> entry = its.next();
            FilterFactor item = entry.getValue();
            if (!item.isComeHotBorough()) {
                SearchType searchType = new SearchType(entry.getKey(), item.getName(), item.getContent());
                mHouseSubscribe.setVisibility(View.VISIBLE);
                mHouseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                searchType.setPid(item.getPid());
                if (dropDownMenu != null && isSecondHouseType) {
                    searchType.setDataType(item.getMenuType());
                }
                list.add(searchType);
            } else {
                mHouseSubscribe.setVisibility(View.GONE);
            }
        }
        return list;
    }

    /**
     * 将筛选Map转换成标签列表，多选项拆分为多个标签
     *
     * @param paramsMap Map
     */
    public List<SearchType> changeDataAdapter(HashMap<String, FilterFactor> paramsMap) {
        Iterator<Map.Entry<String, FilterFactor>> its = paramsMap.entrySet().iterator();
        List<SearchType> list = new ArrayList<>();
        while (its.hasNext()) {
            Map.Entry<String, FilterFactor> entry = its.next();
            FilterFactor ff = entry.getValue();
            boolean comeHotBorough = ff.isComeHotBorough();
            if (!comeHotBorough) {
                mHouseSubscribe.setVisibility(View.VISIBLE);
                mHouseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                if (ff.getName().contains(",") && ff.getContent().contains(",")) {
                    String[] name = ff.getName().split(",");
                    String[] content = ff.getContent().split(",");
                    String[] pids = ff.getPid().split(",");
                    if (pids.length != content.length) {
                        pids = new String[content.length];
                        for (int j = 0; j < content.length; j++) {
                            pids[j] = "-1";
                        }
                    }
                    for (int i = 0; i < name.length; i++) {
                        SearchType item = new SearchType(entry.getKey(), name[i], content[i], ff.getParentName());
                        item.setPid(pids[i]);
                        if (dropDownMenu != null && isSecondHouseType) {
                            item.setDataType(ff.getMenuType());
                        }
                        list.add(item);
                    }
                } else {
                    SearchType item = new SearchType(entry.getKey(), ff.getName(), ff.getContent(), ff.getParentName());
                    item.setPid(ff.getPid());
                    if (dropDownMenu != null && isSecondHouseType) {
                        item.setDataType(ff.getMenuType());
                    }
                    list.add(item);
                }
            } else {
                mHouseSubscribe.setVisibility(View.GONE);
            }
        }
        return list;
    }

    /**
     * 一键置顶
     */
    public void smoothToTop() {
        rvHouselist.smoothScrollToPosition(0);
    }

    /**
     * Builds the sort popup once, sized to the content area minus the sort bar's height so the bar
     * stays visible below it. A background plus outside-touchable and focusable lets outside taps
     * and back dismiss it, which the dismiss listener records by clearing flag.
     */
    private void initPopupWindow() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_window, null);
        Rect rectgle = new Rect();
        Window window = getActivity().getWindow();
        View viewTwo = window.findViewById(Window.ID_ANDROID_CONTENT);
        viewTwo.getDrawingRect(rectgle);

        int height = rectgle.height();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height - sortBottomLayout.getHeight());

        popupWindow.setOnDismissListener(() -> {
            flag = false;
        });
        sortListView = view.findViewById(R.id.sort_list_view);
        popupWindowLayout = view.findViewById(R.id.popup_window_layout);
        popupWindowLayout.setOnClickListener(v -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Sale lists use sortArray and rent lists rentSortArray; any other houseType leaves
        // sortAdapter as it was.
        if (houseType == 1) {
            sortAdapter = new SortAdapter(getContext(), sortArray);
        } else if (houseType == 2) {
            sortAdapter = new SortAdapter(getContext(), rentSortArray);
        }
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener((parent, itemView, position, id) -> {
            flag = false;
            sortAdapter.setCheckItem(position);
            popupWindow.dismiss();
            smoothToTop();
            if (houseType == 1) {
                sort(position);
            } else if (houseType == 2) {
                // Rent rows 0 and 1 map directly; later rows skip the two unit-price codes, so row
                // 2 gives code 4 (price low to high) and row 5 gives 7.
                if (position != 0 && position != 1) {
                    sort(position + 2);
                } else {
                    sort(position);
                }
            }
            String content = (String) parent.getAdapter().getItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put("name", "房源列表排序：" + content);
            StatisticsUtils.statisticsSensorsData(getActivity(), map);
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        if (adapterBorough != null) {
            isUpData = true;
        } else {
            isUpData = false;
        }
        loadData(true);
        getFactorSubscribeStatusRequest();
    }

    /**
     * 是否有删除栏目
     *
     * @param filterTagLayoutVisible 是否显示
     */
    public void setFilterTagStatus(int filterTagLayoutVisible) {
        // Read only in initHeaderView, so it has to be set before the view is created.
        this.mFilterTagLayoutVisible = filterTagLayoutVisible;
    }

    public void setFilterTagImage(boolean isHide) {
        this.mIsHideImage = isHide;
    }

    public void setisMask(boolean isMask) {
        this.isMask = isMask;
    }

    public void setCompanyRecommend(boolean companyRecommend) {
        mIsCompanyRecommend = companyRecommend;
    }

    public void setHideHead(boolean hideHead) {
        this.hideHead = hideHead;
    }

    /**
     * 刷新筛选状态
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
            }
            if (mIsHideImage) {
                mHouseSubscribe.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewClick(TagItem item) {
        int type = item.getType();
        int position = item.getPosition();
        if (position == 0) {
            return;
        }
        position = position - 1;
        HouseModel model = dataList.get(position);
        if (type == 13) {
            //聊天
            HashMap<String, Object> map = new HashMap<>();
            map.put("ad_type", "borker");
            map.put("pageName", "经纪人卡片-聊天-列表页");
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map);
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("from", "列表页-广告位聊天");
            maps.put("userPhone", UserInfoUtils.getInstance().getUserName());
            maps.put("userId", UserInfoUtils.getInstance().getUserId());
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_AgentChat", maps);
            CardBrokerBean broker = model.getCardDataBean().getCard_broker();
            if (getActivity() != null && !getActivity().isFinishing()) {
                ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
                chatPhoneUtil.chatWitchBroker(getActivity(), broker.getBroker_id(), broker.getOwner_name(), App.getApp().getCurCity().getCity_name(), App.getApp().getCurCity().getCity()
                        , broker.getOwner_phone(), broker.getSource_logo(), broker.getSource_name(), broker.getSource());
            }

        } else if (type == 14) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ad_type", "borker");
            map.put("pageName", "经纪人卡片-打电话-列表页");
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map);

            //防止多次点击电话 造成重复下单
            isRequesting = true;
            CardBrokerBean broker = model.getCardDataBean().getCard_broker();
            if (broker == null) {
                return;
            }

            String specifiedHouseId = broker.getHouse_id();
            String brokerRoleType = String.valueOf(houseType);
            String brokerPhone = broker.getOwner_phone();
            String brokerID = broker.getBroker_id();
            new VirtualPhoneUtil.Builder()
                    .with(getActivity())
                    .setCity(city)
                    .setBrokerId(brokerID)
                    .setUserName(brokerPhone)
                    .setPageName("房源详情页")
                    .setRoleType(brokerRoleType)
                    .setVirtualPhoneListener(result -> {
                        isRequesting = false;
                        if (!TextUtil.isEmpty(result)) {
                            ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
                            chatPhoneUtil.phoneToBroker(getActivity(), specifiedHouseId, result, brokerPhone, broker.getOwner_name(), brokerID, UserInfoUtils.getInstance().getUserName()
                                    , broker.getGov_id(), broker.getSource(), houseType, city, 7, "列表页广告位", false, type);
                        }
                    })
                    .build().getVirtualPhone();

        } else if (type == 15) {
            // Applies the tapped search tag on top of the current filters, tells the host, scrolls
            // up and reloads through editFilterTag.
            int innerPosition = item.getInnerPosition();
            List<SearchOtherSeeEntity.DataBean> tagList = model.getCardDataBean().getCard_tag();
            FilterFactor ff = new FilterFactor();
            SearchOtherSeeEntity.DataBean dataBean = tagList.get(innerPosition);
            if (onInteractiveListener != null) {
                onInteractiveListener.onRefresh(dataBean.getKey(), dataBean.getContent(), dataBean.getName(), true);
            }
            ff.setName(dataBean.getName());
            ff.setContent(dataBean.getContent());
            HashMap<String, FilterFactor> tempMap = new HashMap<>();
            tempMap.put(dataBean.getKey(), ff);
            smoothToTop();
            editFilterTag(tempMap);

            HashMap<String, Object> map = new HashMap<>();
            map.put("name", dataBean.getName());
            map.put("content", dataBean.getContent());
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_List_Tag", map);
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("name", "label");
            stringObjectHashMap.put("pageName", "标签-列表页");
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", stringObjectHashMap);

        } else if (type == 2) {
            //点击小区
            DataEntity.BoroughBean borough = model.getBoroughBean();
            Bundle bundle = new Bundle();
            bundle.putString("id", borough.getId());
            bundle.putString("name", borough.getName());
            bundle.putString("city", city);
            bundle.putInt("house_type", houseType);
            // The borough detail screen is started for a result on the host activity, with request
            // code 0x3.
            ARouter.getInstance().build("/borough/detail").withBundle("bundle", bundle).navigation(getActivity(), 0x3);

        } else if (type == 6) {
            HomeTopTopicEntity.DataBean tag = model.getCardDataBean().getCard_hot_topic();
            if (tag == null) {
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("ad_type", "subject");
            map.put("pageName", getString(R.string.buried_point_hot_houselist, tag.getName()));
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map);

            HashMap<String, Object> mapOne = new HashMap<>();
            mapOne.put("name", tag.getName());
            mapOne.put("pageName", "列表页");
            List<HomeTopTopicEntity.DataBean.TypeBean> list = tag.getType();

            // A hot topic replaces all current filters with the topic's own key/content pairs; a
            // topic with no usable pairs leaves the filters alone.
            if (list != null && !list.isEmpty()) {
                HashMap<String, FilterFactor> tempMap = new LinkedHashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    HomeTopTopicEntity.DataBean.TypeBean typeBean = list.get(i);
                    if (typeBean != null) {
                        FilterFactor ff = new FilterFactor();
                        ff.setName(typeBean.getName());
                        ff.setContent(typeBean.getContent());
                        tempMap.put(typeBean.getKey(), ff);
                        mapOne.put(typeBean.getKey(), typeBean.getContent());

                        if (onInteractiveListener != null) {
                            onInteractiveListener.onRefresh(typeBean.getKey(), typeBean.getContent(), typeBean.getName(), true);
                        }

                    }
                }
                smoothToTop();
                if (!tempMap.isEmpty()) {
                    paramsMap.clear();
                    editFilterTag(tempMap);
                }
            }
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Hot_Sub", mapOne);

        } else if (type == 8) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ad_type", "platform");
            StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map);
            // contents and name stay 0 and "" when the card has no filter.
            int contents = 0;
            String name = "";
            //中介跳转
            AgentFriendCircleEntity face = model.getAgentFriendCircleEntity();
            if (face != null && face.getFilter() != null) {
                AgentFriendCircleEntity.FilterBean filter = face.getFilter();
                contents = filter.getTag().getContent();
                name = filter.getTag().getName();
            }
            if (getActivity() instanceof SecondHouseListActivity) {
                boolean hotBorough = ((SecondHouseListActivity) getActivity()).isHotBorough();
                // The hot-borough path needs a "borough_id" filter in paramsMap. boroughId and boroughName
                // keep their last values for the other path.
                if (hotBorough) {
                    //带上当前的小区筛选条件
                    FilterFactor factor = paramsMap.get("borough_id");
                    boroughId = factor.getContent();
                    boroughName = factor.getName();
                    HouseListPlatformSourceActivity.startActivity(getActivity(), App.getApp().getCurCity().getCity(), 1, paramsMap, 16, contents, name, boroughId, boroughName, false, hotBorough);
                    return;
                }
            }
            HouseListPlatformSourceActivity.startActivity(getActivity(), city, 1, paramsMap, 16, contents, name, boroughId, boroughName, false);

        } else if (type == R.id.iv_head) {
            //头像
            if (model.getCardDataBean() != null && model.getCardDataBean().getCard_broker() != null) {
                AppUtils.jumpToBrokerShop(model.getCardDataBean().getCard_broker().getBroker_id(), "", city);
            }
        }
    }

    /**
     * The adapter layout is 11 for the multi-image layout and 12 otherwise; nothing changes before
     * the adapter exists.
     */
    public void updateMulti(boolean isMulti) {
        if (mShowListAdapter != null) {
            if (isMulti) {
                mShowListAdapter.setLayoutType(11);
            } else {
                mShowListAdapter.setLayoutType(12);
            }
        }
    }

    /**
     * Merges the given filters without redrawing chips or reloading.
     */
    public void setParamsMap(HashMap<String, FilterFactor> mParams) {
        paramsMap.putAll(mParams);
    }

    /**
     * Replaces all filters. In the platform-source activity the platform tag is first added to the
     * caller's map, so that map changes too.
     */
    public void setSearchHashMap(HashMap<String, FilterFactor> tempMap) {
        paramsMap.clear();
        if (getActivity() instanceof HouseListPlatformSourceActivity) {
            FilterFactor ff = new FilterFactor();
            ff.setName(name);
            ff.setContent(String.valueOf(content));
            tempMap.put("tag", ff);
        }
        paramsMap.putAll(tempMap);
    }

    public void setAreaType(boolean areaType) {
        this.areaType = areaType;
    }

    /**
     * Callback from the drop-down menu with its full selection. Every key of the previous
     * selection is removed from paramsMap, the new selection is recorded and converted back into
     * filters, so a key the user deselected disappears; then the chips are rebuilt in split form
     * and the list reloads.
     */
    @Override
    public void upDateSelectedData(HashMap<String, List<MenuData>> searchData) {
        removeKey();
        if (searchData != null && !searchData.isEmpty()) {
            hashMapNot = false;
            refreshTagData(searchData, false);
            changeHashMap(searchData);
        }
        resetTags(changeDataAdapter(paramsMap));

        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof SecondHouseListActivity) {
            ((SecondHouseListActivity) getActivity()).scrollToTopAutoRefresh();
        } else {
            scrollToTopRefresh();
        }
    }

    /**
     * Uses the previous selection's keys, so it must run before refreshTagData replaces
     * searchParams.
     */
    private void removeKey() {
        if (searchParams != null && !searchParams.isEmpty()) {
            for (Map.Entry<String, List<MenuData>> entry : searchParams.entrySet()) {
                paramsMap.remove(entry.getKey());
            }
        }
    }

    /**
     * Converts each non-empty menu list into one FilterFactor. A single item keeps its content,
     * text and pid; for cityarea2_id the parent area supplies the parent name and pid. Several
     * items are joined with commas: contents "2","3", texts "2室","3室" and pids 0, 0 give content
     * "2,3", name "2室,3室", pid "0,0", with the menu type taken from the last item.
     */
    private void changeHashMap(HashMap<String, List<MenuData>> searchData) {
        if (!searchData.isEmpty()) {
            for (Map.Entry<String, List<MenuData>> entry : searchData.entrySet()) {
                List<MenuData> menuItemList = entry.getValue();
                if (menuItemList.size() <= 0) {
                    continue;
                }
                MenuData menuItem = menuItemList.get(0);
                if (menuItem == null) {
                    continue;
                }
                String mSelectName = menuItem.getParentName();
                if (menuItemList.size() == 1) {
                    FilterFactor filterFactor = new FilterFactor();
                    filterFactor.setContent(menuItem.getContent());
                    if ("cityarea2_id".equals(entry.getKey()) && menuItem.getParentData() != null) {
                        MenuData parentData = menuItem.getParentData();
                        filterFactor.setParentName(parentData.getShowContent());
                        filterFactor.setPid(parentData.getContent());
                    } else {
                        filterFactor.setParentName(mSelectName);
                        filterFactor.setPid(menuItem.getPid() + "");
                    }
                    filterFactor.setName(menuItem.getShowContent());
                    filterFactor.setMenuType(menuItem.getDataType());
                    paramsMap.put(entry.getKey(), filterFactor);
                } else {
                    int type = 0;
                    FilterFactor filterFactor = new FilterFactor();
                    StringBuilder idBuilder = new StringBuilder();
                    String contentName = "";
                    String contentId = "";
                    for (MenuData menuItem1 : menuItemList) {
                        if ("".equals(idBuilder.toString())) {
                            idBuilder = new StringBuilder(menuItem1.getContent());
                        } else {
                            idBuilder.append(",");
                            idBuilder.append(menuItem1.getContent());
                        }
                        if ("".equals(contentName)) {
                            contentName = menuItem1.getShowContent();
                        } else {
                            contentName = contentName + "," + menuItem1.getShowContent();
                        }
                        if ("".equals(contentId)) {
                            contentId = menuItem1.getPid() + "";
                        } else {
                            contentId = contentId + "," + menuItem1.getPid();
                        }
                        type = menuItem1.getDataType();
                    }
                    filterFactor.setContent(idBuilder.toString());
                    filterFactor.setName(contentName);
                    if ("cityarea2_id".equals(entry.getKey())) {
                        List<MenuData> adapterList = entry.getValue();
                        filterFactor.setParentName(adapterList.get(0).getParentData().getShowContent());
                        filterFactor.setPid(adapterList.get(0).getParentData().getContent());
                    } else {
                        filterFactor.setPid(contentId);
                    }
                    filterFactor.setMenuType(type);
                    paramsMap.put(entry.getKey(), filterFactor);
                }
            }
        }
    }

    /**
     * A single custom price gets its unit added once, content "100-200" showing as "100-200万", and
     * its custom flag cleared so a repeat does not add it again. The selection is then copied into
     * searchParams and, when asked, pushed back to the menu.
     */
    private void refreshTagData(HashMap<String, List<MenuData>> searchData, boolean isRefreshView) {
        for (Map.Entry<String, List<MenuData>> entry : searchData.entrySet()) {
            List<MenuData> menuItemList1 = entry.getValue();
            if ("price".equals(entry.getKey())) {
                MenuData menuItem1 = menuItemList1.get(0);
                if (menuItemList1.size() == 1 && menuItem1.isPriceCustom()) {
                    menuItem1.setShowContent(menuItem1.getContent() + "万");
                    menuItem1.setPriceCustom(false);
                }
            }
        }
        rvTags.setVisibility(View.VISIBLE);
        if (searchParams == null) {
            searchParams = new HashMap<>();
        } else {
            searchParams.clear();
        }
        searchParams.putAll(searchData);
        if (isRefreshView) {
            if (dropDownMenu != null) {
                dropDownMenu.setSearchParams(searchData);
            }
        }
    }

    /**
     * Unlike autoRefresh this never delegates to the host; it refreshes only when the list view
     * exists.
     */
    private void scrollToTopRefresh() {
        if (rvHouselist != null) {
            rvHouselist.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    public void setDropDownMenu(DropDownMenu mDropDownMenu) {
        this.dropDownMenu = mDropDownMenu;
    }

    /**
     * Turns on drop-down mode: chips are split per value, carry menu data types, and deleting a
     * chip unselects it in the menu instead of reloading directly.
     */
    public void setSelect(boolean isSelect) {
        isSecondHouseType = isSelect;
    }

    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

    public void setIsShowAd(boolean isShowAd){
        this.isShowAd = isShowAd;
    }

}
