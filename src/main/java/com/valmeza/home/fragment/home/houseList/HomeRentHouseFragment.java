/*
 * Shows a paged list of rental houses filtered by the user's chosen conditions, with removable
 * filter tags and a subscribe button in the list header. Active filters live in searchTypeMap,
 * grouped by filter key. They come from putSearchType/putSearchTypeList before the view is built,
 * or from the drop-down menu through upDateSelectedData, and they flow back to that menu. loadData
 * sets the page and either replays a preloaded result or calls searchReq, whose response is turned
 * into adapter rows by showDataToView. When the host is RentHomeActivity, refreshing, scrolling
 * and the empty view are delegated to that activity instead of this fragment's own
 * SmartRefreshLayout.
 */
package com.valmeza.home.fragment.home.houseList;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.FilterTagsAdapter;
import com.zhuge.common.adapter.SortAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.SubscribeTag;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.Location;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.zhuge.renthouse.activity.renthouselist.RentHomeActivity;
import com.zhuge.renthouse.adapter.HomeRentHouseAdapter;
import com.zhuge.renthouse.api.RentHouseDetailPageApi;
import com.zhuge.renthouse.entity.HouseModel;
import com.zhuge.renthouse.entity.SubscribeStatusEntity;
import com.zhuge.renthouse.fragment.renthouselist.RentHomeListContract;
import com.zhuge.renthouse.fragment.renthouselist.RentHomeListPresenter;
import com.valmeza.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the drop-down menu's selection callback and the list contract's view side, so the
 * presenter can report subscribe status and failures back here.
 */
public class HomeRentHouseFragment extends BaseMVPFragment<RentHomeListPresenter> implements DropDownMenu.OnUpDateSelectedListener,
        RentHomeListContract.View {
    /**
     * Marker for "no sort chosen"; any other value is a row index in the sort popup's list.
     */
    public static final int INVALID_SORT = -1;

    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    @BindView(R.id.image_view_loading)
    ImageViewLoading imageViewLoading;
    @BindView(R.id.ll_sort)
    public LinearLayout llSort;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.sort_img)
    ImageView mSortImg;
    @BindView(R.id.rv_house_list)
    public RecyclerView rvHouseList;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.fragment_root)
    View root;
    protected boolean hideHead = false;
    View filterTagLayout;
    TextView tvOneKey;
    RecyclerView rvTags;
    protected FilterTagsAdapter tagsAdapter;
    protected HashMap<String, String> pushExtMap;
    protected String word;
    protected boolean isRecommend;
    protected ImageView houseSubscribe;

    protected String data;
    protected String city;
    //     是否是智能选房
    protected boolean isFromAi;
    /**
     * Starts at INVALID_SORT, so searchReq sends no sort parameters until sort() stores a popup
     * row index.
     */
    private int sortType = INVALID_SORT;
    protected int type;
    protected String name, id;
    public String source;

    public String rentType;
    public String businessType;

    /**
     * Filter key to the conditions chosen under it. The LinkedHashMap keeps insertion order, so
     * tags are flattened in the order their keys were first added, and lists left empty are pruned
     * when the map is flattened.
     */
    public HashMap<String, List<SearchType>> searchTypeMap = new LinkedHashMap<>();
    protected List<SearchType> tagsList = new ArrayList<>();
    /**
     * A result handed in from outside. While it is non-null, a fresh load redraws it instead of
     * calling the server; removing a tag or an empty filtered page sets it back to null.
     */
    public HouseListEntity.DataEntity dataEntityFromSearch;
    //    是否是租房下面的猜你喜欢，
    public boolean hashMapNot;
    /**
     * Zero-based page index; searchReq turns it into a one-based offset with pageStart * pageLimit
     * + 1.
     */
    protected int pageStart = 0;
    protected int pageLimit = 10;
    /**
     * Always 2 once onCreate finishes, because it is reassigned after the arguments are read; it
     * is sent as houseType and stamped on every house row.
     */
    protected int houseType = 2;
    protected int comeFrom = 0;
    protected AlertDialog dialog;
    /**
     * Lets the borough header row be inserted at most once per fresh list; showDataToView sets it
     * back to true whenever page 0 loads.
     */
    protected boolean addBorough = true;
    /**
     * False only until the first unsorted request, which sends no "type"; every later unsorted
     * request sends "type" = "9".
     */
    protected boolean isNeedType;
    protected boolean isShowToast;
    /**
     * A value of "1" adds newup=1 to the next request only, after which searchReq clears it.
     */
    protected String isNewUp;
    /**
     * True while results are a no-match fallback, which stops the result-count toast on page 0.
     */
    protected boolean isPopup = false;
    protected boolean isShowNoDataTitle = false;
    /**
     * Whether the current filters are shown as subscribed; it drives the header icon and decides
     * whether a tap subscribes or opens the cancel screen.
     */
    protected boolean subscribeStatus;
    protected int content;
    protected PopupWindow popupWindow;
    protected View popupWindowLayout;
    protected String[] sortArray;
    protected ListView sortListView;
    protected SortAdapter sortAdapter;
    /**
     * Optional; every use is null-checked, so the fragment works with no menu attached through
     * setDropDownMenu.
     */
    private DropDownMenu dropDownMenu;
    /**
     * The last selection received from the menu, kept so the next selection can first remove those
     * keys from searchTypeMap; it also feeds the analytics filter report in searchReq.
     */
    private HashMap<String, List<MenuData>> searchParams;
    /**
     * True while the sort popup is meant to be shown; toastPopWindow toggles it and the popup's
     * dismiss paths set it back to false.
     */
    boolean flag = false;
    public HomeRentHouseAdapter rentListAdapter;
    //    是否是中介推广进来的房源
    private boolean mIsCompanyRecommend;
    /**
     * Counts empty filtered page-0 responses; on the third it resets to 0 and the fallback retry
     * stops.
     */
    private int requestNumber = 0;

    /**
     * Called with the menu's full current selection. The old selection's keys are removed first
     * because refreshTagData then overwrites searchParams; without that, a changed choice would be
     * added on top of the old one. An empty or null selection only clears those keys. The tags are
     * then rebuilt and the list reloads from page 0.
     */
    @Override
    public void upDateSelectedData(HashMap<String, List<MenuData>> selectedData) {
        hashMapNot = false;
        removeKey();
        if (selectedData != null && !selectedData.isEmpty()) {
            refreshTagData(selectedData, false);
        }
        resetTags(getSearchTypesList());
        manualRefresh();
    }

    //    删除最后一次筛选的条件
    private void removeKey() {
        // Nothing to remove before the first selection arrives, or after an empty one.
        if (this.searchParams == null || this.searchParams.isEmpty()) {
            return;
        }
        for (Map.Entry<String, List<MenuData>> entry : searchParams.entrySet()) {
            searchTypeMap.remove(entry.getKey());
        }
    }

    /**
     * Turns each MenuData into a SearchType and merges it into searchTypeMap. An existing list for
     * the key is appended to, and a missing or null list is replaced. Example: if "room" already
     * holds [A] and the selection brings [B], the key ends up with [A, B].
     */
    private void refreshTagData(HashMap<String, List<MenuData>> selectedData, boolean isNotify) {
        for (Map.Entry<String, List<MenuData>> entry : selectedData.entrySet()) {
            List<MenuData> menuData = entry.getValue();
            List<SearchType> arrayList = new ArrayList<>();
            for (MenuData md : menuData) {
                SearchType st = new SearchType(md.getKey(), md.getShowContent(), md.getContent(), md.getParentName());
                st.setDataType(md.getDataType());
                st.setPid(md.getPid() + "");
                arrayList.add(st);
            }
            if (searchTypeMap.containsKey(entry.getKey())) {
                List<SearchType> searchTypes = searchTypeMap.get(entry.getKey());
                if (searchTypes != null) {
                    searchTypes.addAll(arrayList);
                } else {
                    searchTypeMap.put(entry.getKey(), arrayList);
                }
            } else {
                searchTypeMap.put(entry.getKey(), arrayList);
            }
        }

        // The fields are copied into this fragment's own map rather than kept as the caller's map,
        // so later clears here do not empty the caller's selection.
        if (this.searchParams == null) {
            searchParams = new HashMap<>();
        } else {
            searchParams.clear();
        }
        searchParams.putAll(selectedData);

        // Only callers passing true push the selection back to the menu; upDateSelectedData passes
        // false because the menu is the source.
        if (isNotify && dropDownMenu != null) {
            dropDownMenu.setSearchParams(selectedData);
        }

    }

    /**
     * 筛选条件适配器
     */
    private void setTagsAdapter() {
        // Builds the adapter for the header's filter tags and binds it to tagsList, the same list
        // that resetTags refills in place. Must run after initHeaderView has found rvTags and
        // filterTagLayout.
        if (tagsList.isEmpty()) {
            rvTags.setVisibility(View.GONE);
        } else {
            rvTags.setVisibility(View.VISIBLE);
        }
        this.tagsAdapter = new FilterTagsAdapter(getContext(), tagsList);

        // Tapping a tag removes that condition. Only the first entry under the same key whose
        // content and showContent are both non-empty and equal to the tapped tag's is removed. An
        // entry with an empty content or showContent is never matched.
        this.tagsAdapter.setOnRecyclerViewListener(position -> {
            if (tagsList == null || tagsList.isEmpty()) {
                return;
            }
            SearchType searchType = tagsList.get(position);
            isPopup = false;
            hashMapNot = false;
            for (Map.Entry<String, List<SearchType>> pair : searchTypeMap.entrySet()) {
                if (pair.getKey().equals(searchType.getKey())) {
                    List<SearchType> arrayList = pair.getValue();
                    Iterator<SearchType> i = arrayList.iterator();
                    while (i.hasNext()) {
                        SearchType s = i.next();
                        if (!TextUtil.isEmpty(s.getContent()) && !TextUtil.isEmpty(searchType.getContent()) && !TextUtil.isEmpty(s.getShowContent()) && !TextUtil.isEmpty(searchType.getShowContent())
                                && s.getContent().equals(searchType.getContent()) && s.getShowContent().equals(searchType.getShowContent())) {
                            i.remove();
                            // Dropping the preloaded result makes the next fresh load query the
                            // server with the reduced filters.
                            if (dataEntityFromSearch != null) {
                                dataEntityFromSearch = null;
                            }
                            break;
                        }
                    }
                }
            }
            List<SearchType> mSearchTypeList = new ArrayList<>();
            // Keys whose list became empty are removed so searchReq does not treat them as active
            // filters.
            for (Iterator<Map.Entry<String, List<SearchType>>> it = searchTypeMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, List<SearchType>> pair = it.next();
                List<SearchType> arrayList = pair.getValue();
                if (arrayList == null || arrayList.isEmpty()) {
                    it.remove();
                } else {
                    mSearchTypeList.addAll(arrayList);
                }
            }
            // Also tells the menu to deselect the same condition; the tag list itself is not
            // rebuilt in this listener.
            if (dropDownMenu != null) {
                MenuData menuData = new MenuData(searchType.getKey(), searchType.getContent(), searchType.getShowContent());
                menuData.setParentName(searchType.getParentName());
                menuData.setDataType(searchType.getDataType());
                dropDownMenu.removeSelect(menuData);
            }
        });

        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        rvTags.setNestedScrollingEnabled(false);
        rvTags.setLayoutManager(myLayoutManager);
        rvTags.setAdapter(tagsAdapter);
        // isFinish() comes from the base class; the loading image is only set up while it returns
        // false.
        if (!isFinish()) {
            imageViewLoading.setImageView(getActivity());
        }
        filterTagLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only isFromAi, isShowToast and city are put here; the other argument keys read in onCreate
     * keep their defaults (false, 0 or null) when built this way.
     */
    public static HomeRentHouseFragment newInstance(boolean isShowToast, String city, boolean isFromAi) {
        HomeRentHouseFragment fragment = new HomeRentHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAi", isFromAi);
        bundle.putBoolean("isShowToast", isShowToast);
        bundle.putString("city", city);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortType = INVALID_SORT;
        // isShowToast defaults to true when the argument is missing, and an empty city falls back
        // to the app's current city.
        if (getArguments() != null) {
            isFromAi = getArguments().getBoolean("isFromAi");
            isShowToast = getArguments().getBoolean("isShowToast", true);
            data = getArguments().getString("data");
            city = getArguments().getString("city");
            word = getArguments().getString("word");
            if (TextUtils.isEmpty(city)) {
                city = App.getApp().getCurCity().getCity();
            }
            comeFrom = getArguments().getInt("comeFrom");
            if (comeFrom != 0) {
                houseType = getArguments().getInt("houseType");
            }
            type = getArguments().getInt("type", 0);
        }
        // Overrides any houseType read from the arguments above.
        houseType = 2;
        mPresenter.setCommpanRecommend(mIsCompanyRecommend);
    }

    @Override
    public RentHomeListPresenter getPresenter() {
        return new RentHomeListPresenter();
    }

    /**
     * Order matters: views are bound first, then initListAdapter builds the header that assigns
     * rvTags, tvOneKey and houseSubscribe, and only then can resetTags use them, since it calls
     * houseSubscribe without a null check. The EventBus registration here is paired with the
     * unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getInflate(R.layout.fragment_rent_home, inflater, container);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        llSort.setVisibility(View.GONE);
        // Inside RentHomeActivity the host owns pull-to-refresh and the back-to-top control, so
        // this fragment turns both off.
        if (getActivity() instanceof RentHomeActivity) {
            mIvBackTop.setVisibility(View.GONE);
            mSortImg.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableAutoLoadMore(false);
        } else {
            mSortImg.setVisibility(View.VISIBLE);
            initRefreshLayout();
        }

        initListAdapter();
        resetTags(getSearchTypesList());
        dealSearch();
        // A preloaded result is drawn directly and no request is made; otherwise page 0 is
        // fetched.
        if (dataEntityFromSearch != null) {
            showDataToView(dataEntityFromSearch);
        } else {
            loadData(true);
        }
        return view;
    }

    /**
     * Runs only when filters were put in before the view existed. It converts them into the menu's
     * MenuData form, with "price" forced to data type 2 and "room" to 3. Each SearchType's pid
     * must be empty or a decimal integer, because Integer.parseInt throws otherwise.
     */
    private void dealSearch() {
        if (!searchTypeMap.isEmpty()) {
            HashMap<String, List<MenuData>> temp = new HashMap<>();
            for (Iterator<Map.Entry<String, List<SearchType>>> it = searchTypeMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, List<SearchType>> pair = it.next();
                String key = pair.getKey();
                List<SearchType> arrayList = pair.getValue();
                List<MenuData> menuDatas = new ArrayList<>();
                for (SearchType t : arrayList) {
                    MenuData data = new MenuData(t.getKey(), t.getContent(), t.getShowContent(), t.getParentName());
                    if (!TextUtils.isEmpty(t.getPid())) {
                        data.setPid(Integer.parseInt(t.getPid()));
                    }
                    if ("price".equals(data.getKey())) {
                        data.setDataType(2);
                    } else if ("room".equals(data.getKey())) {

                        data.setDataType(3);
                    } else {
                        data.setDataType(t.getDataType());
                    }
                    data.setApartment(t.isApartment());
                    menuDatas.add(data);
                }

                temp.put(key, menuDatas);
            }
            // searchParams gets a new outer map, but the MenuData lists inside it are the same
            // objects the timer later hands to the menu.
            setSearchParams(new HashMap<>(temp));
            // The menu receives the selection 1.5 s later on the main thread, and only if a menu
            // has been attached by then; the timer is registered through addSubscription.
            addSubscription(Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe((Long aLong) -> {
                        if (dropDownMenu != null) {
                            dropDownMenu.setSearchParams(temp);
                        }
                    })
            );
        }
    }


    /**
     * Creates the list adapter with the filter header as its first row and restores the saved
     * layout type from preferences.
     */
    private void initListAdapter() {
        rentListAdapter = createAdapter();
        rentListAdapter.addHeaderView(initHeaderView());
        int anInt = SpUtils.getPreferenceIntValue(getActivity(), "rentmultimapfilename", "rentmultimapkey");
        rentListAdapter.setLayoutType(anInt);
        rvHouseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHouseList.setAdapter(rentListAdapter);

        rvHouseList.addOnItemTouchListener(new ItemClickListener(rvHouseList, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                HouseModel model = null;
                // Adapter position 0 is the header, so only positions 1..size map to data, at
                // index i - 1. Example: tapping position 3 opens data item 2.
                if (i != 0 && i <= rentListAdapter.getData().size()) {
                    // 列表第 0 项是头部，数据下标需减一
                    int pos = i - 1;
                    model = rentListAdapter.getData().get(pos);
                    // Only type-2 rows are houses; type 1 is the borough header row built in
                    // showDataToView.
                    if (model.getType() == 2) {
                        Hourse house = model.getHouse();
                        if (TextUtils.isEmpty(house.getId())) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("houseId", house.getId());
                        bundle.putString("city", city);
                        bundle.putString("tradeArea", house.getTrade_area());
                        bundle.putString("thumb", house.getHouse_thumb());
                        bundle.putString("type", house.business_type);
                        bundle.putBoolean("company_recommend", mIsCompanyRecommend);
                        RentHouseDetailPageActivity.startActivity(getActivity(), bundle);

                        // Records the visit in the local read-history table before redrawing the
                        // row.
                        ReadHistory readHistory = new ReadHistory();
                        readHistory.setCity(App.getApp().getCurCity().getCity());
                        readHistory.setHouseid(house.getId());
                        readHistory.setHouseType(house.getHousetype());
                        readHistory.setId((long) readHistory.hashCode());
                        App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                        // pos + 1 turns the data index back into an adapter position to account
                        // for the header.
                        rentListAdapter.notifyItemChanged(pos + 1);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        if (getActivity() instanceof RentHomeActivity) {
            rvHouseList.setNestedScrollingEnabled(false);
        } else {
            // Shows the back-to-top button once the list is scrolled about 100 px or more. The
            // offset is estimated as if every row were as tall as the first visible one. Example:
            // first visible index 3, row height 200, its bottom at 50 gives (3 + 1) * 200 - 50 =
            // 750, so the button shows.
            rvHouseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // With no child views, getChildAt(0) returns null; the resulting exception is
                    // caught here and the button state is left unchanged.
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        View firstView = recyclerView.getChildAt(0);
                        int itemHeight = firstView.getHeight();
                        int counts = (firstVisibleItemPosition + 1) * itemHeight;
                        int scrollY = counts - layoutManager.getDecoratedBottom(firstView);
                        boolean appbarOffsest = scrollY < 100;

                        if (appbarOffsest) {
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
    }

    /**
     * Inflates the header that holds the filter tags, the one-key text and the subscribe icon, and
     * stores those views in fields that later code uses.
     */
    private View initHeaderView() {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.item_new_house_header, (ViewGroup) rvHouseList.getParent(), false);
        rvTags = view.findViewById(R.id.recycle_view);
        tvOneKey = view.findViewById(R.id.tv_one_key);
        houseSubscribe = view.findViewById(R.id.house_subscribe);
        filterTagLayout = view.findViewById(R.id.filter_tag_layout);
        // When logged in and not subscribed, the icon switches to subscribed before the presenter
        // request is sent, and subscribeFailed switches it back. When already subscribed, the
        // SubscribeTag stored by updateSubscribeStatus is passed to the cancel screen. When logged
        // out, the login screen opens.
        houseSubscribe.setOnClickListener(v -> {
            if (UserInfoUtils.getInstance().isLogin()) {
                if (!subscribeStatus) {
                    subscribeStatus = true;
                    houseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                    addSubscribeRequest(houseType);
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "房源列表:订阅");
                    StatisticsUtils.statisticsSensorsData(getActivity(), map);
                } else {
                    Object object = houseSubscribe.getTag();
                    if (object != null) {
                        ARouter.getInstance().build("/setting/subscribe_cancel")
                                .withSerializable("bean", (SubscribeTag) object)
                                .withInt("house_type", houseType)
                                .withString("city", city)
                                .withInt("from", 1)
                                .navigation();
                    } else {
                        ToastUtils.show("取消失败");
                    }
                }
            } else {
                ARouter.getInstance().build("/login/dologin")
                        .withInt("flag", 2)
                        .navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setTagsAdapter();
        return view;
    }

    /**
     * Pull-down reloads page 0 with filters enabled again (hashMapNot = false), and load-more
     * fetches the next page.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    loadData(false);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    hashMapNot = false;
                    loadData(true);
                }
            });

        }
    }

    /**
     * Subclasses can return a different adapter; the base version starts empty.
     */
    protected HomeRentHouseAdapter createAdapter() {
        return new HomeRentHouseAdapter(new ArrayList<>());
    }

    /**
     * 子类重写该方法实现自己的子布局样式
     */
    protected View getInflate(int resource, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(resource, container, false);
    }

    /**
     * Reloads from the top. RentHomeActivity hosts do this themselves; otherwise the fragment's
     * own refresh layout is used.
     */
    public void manualRefresh() {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof RentHomeActivity) {
            ((RentHomeActivity) getActivity()).scrollToTopAutoRefresh();
        } else {
            scrollToTopAutoRefresh();
        }
    }

    private void scrollToTopAutoRefresh() {
        // autoRefresh shows the refresh animation and fires the onRefresh listener set in
        // initRefreshLayout, which loads page 0.
        if (refreshLayout != null && refreshLayout.isEnableRefresh()) {
            smoothToTop();
            refreshLayout.autoRefresh();
        } else if (refreshLayout != null) {
            loadData(true);
        }
    }

    /**
     * 添加 清空标签
     */
    protected void resetTags(List<SearchType> typeList) {
        tagsList.clear();
        if (typeList != null && !typeList.isEmpty()) {
            if (rvTags != null) {
                rvTags.setVisibility(View.VISIBLE);
            }
            // In company-recommend mode, conditions whose content is "26" are kept as filters but
            // are not shown as tags.
            if (mIsCompanyRecommend) {
                for (SearchType type : typeList) {
                    if (TextUtils.equals(type.getContent(), "26") == false) {
                        tagsList.add(type);
                    }
                }
            } else {
                tagsList.addAll(typeList);
            }
        }
        if (tagsAdapter != null) {
            tagsAdapter.notifyDataSetChanged();
        }
        if (tagsList.isEmpty()) {
            houseSubscribe.setVisibility(View.GONE);
        }
        updateSubscribeStatus(tagsList);
    }

    /**
     * Flattens searchTypeMap into one list, in key order and then list order. It also removes keys
     * whose list is null or empty, so calling it changes the map.
     */
    protected List<SearchType> getSearchTypesList() {
        Iterator<Map.Entry<String, List<SearchType>>> iterator = searchTypeMap.entrySet().iterator();
        List<SearchType> searchTypeList = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, List<SearchType>> pair = iterator.next();
            List<SearchType> arrayList = pair.getValue();
            if (arrayList == null || arrayList.isEmpty()) {
                iterator.remove();
            } else {
                searchTypeList.addAll(arrayList);
            }
        }
        return searchTypeList;
    }

    /**
     * Builds the sort popup once: a full-screen window whose background tap or row choice
     * dismisses it. Picking a row scrolls to the top and reloads with that sort.
     */
    protected void initPopupWindow() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(() -> flag = false);
        sortListView = inflate.findViewById(R.id.sort_list_view);
        popupWindowLayout = inflate.findViewById(R.id.popup_window_layout);
        popupWindowLayout.setOnClickListener(v -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //      设置listView的数据
        sortArray = getActivity().getResources().getStringArray(R.array.rent_sort_array);
        sortAdapter = new SortAdapter(getActivity(), sortArray);
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            flag = false;
            sortAdapter.setCheckItem(position);
            popupWindow.dismiss();
            smoothToTop();
            sort(position);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * Creates the popup on first use, then alternates between showing it at the bottom of the root
     * view and dismissing it.
     */
    public void toastPopWindow() {
        if (popupWindow == null) {
            initPopupWindow();
        }
        if (flag) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        flag = !flag;
    }

    /**
     * Scrolls the list to the top, through the host when it is RentHomeActivity.
     */
    public void smoothToTop() {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof RentHomeActivity) {
            RentHomeActivity activity = (RentHomeActivity) getActivity();
            activity.smootoToTop();
        } else {
            rvHouseList.smoothScrollToPosition(0);
        }
    }

    /**
     * position indexes both the server sort mapping in the presenter and sortArray, which is used
     * for the analytics label. The reload is started before the analytics call.
     */
    public void sort(int position) {
        sortType = position;
        manualRefresh();
        String content = sortArray[position];
        Map<String, Object> properties = new HashMap<>();
        properties.put("name", "房源列表排序:" + content);
        StatisticsUtils.statisticsSensorsData(getActivity(), properties);
    }

    /**
     * The presenter receives the current city, sort, filters and the header views, so it can
     * update the icon and text itself.
     */
    protected void addSubscribeRequest(int houseType) {
        mPresenter.addSubscribeRequest(city, sortType, searchTypeMap, houseSubscribe, houseType, tvOneKey);
    }

    /**
     * Logged-in users get their real status from the presenter. For logged-out users the icon is
     * shown as unsubscribed after a 1 s delay on the main thread, so tapping it leads to login.
     */
    protected void getFactorSubscribeStatusRequest() {
        if (UserInfoUtils.getInstance().isLogin()) {
            mPresenter.getGetFactorSubscribeStatus(houseType, searchTypeMap, city, sortType);
        } else {
            addSubscription(Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe((Long aLong) -> {
                        if (houseSubscribe != null) {
                            houseSubscribe.setVisibility(View.VISIBLE);
                            houseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                        }
                    }));
        }

    }

    /**
     * Delivered on the main thread. from == 2 triggers a fresh status query. Otherwise, type 2
     * marks the filters as unsubscribed and restores the one-key text, type 1 marks them as
     * subscribed, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeEvent event) {
        if (event.from == 2) {
            getFactorSubscribeStatusRequest();
        } else {
            switch (event.type) {
                case 2:
                    subscribeStatus = false;
                    houseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                    tvOneKey.setText(getResources().getString(R.string.one_key_subscribe));
                    break;
                case 1:
                    subscribeStatus = true;
                    houseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updateSubscribeStatus(SubscribeStatusEntity.DataBean data) {
        if (data == null) return;
        if (data.getIs_sub_show() == 1) {
            houseSubscribe.setVisibility(View.VISIBLE);
            if (data.getIs_sub() == 1) {
                subscribeStatus = true;
                houseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                tvOneKey.setText(getString(R.string.one_key_subscribed));
            } else {
                subscribeStatus = false;
                houseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                tvOneKey.setText(getString(R.string.one_key_subscribe));
            }
            SubscribeTag subscribeTag = new SubscribeTag();
            subscribeTag.setSub_id(data.getSub_id());
            subscribeTag.setSub_name(data.getSub_name());
            subscribeTag.setSub_tag(data.getSub_tag());
            houseSubscribe.setTag(subscribeTag);
        } else {
            houseSubscribe.setVisibility(View.GONE);
        }
    }

    @Override
    public void subscribeFailed() {
        subscribeStatus = false;
        houseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
    }

    /**
     * Checks the tags in order. A "distance" tag reached before any "borough_id" hides the icon
     * and stops. Otherwise a non-empty list always queries the subscribe status. Example: [room,
     * distance] hides it, while [borough_id, distance] stops at borough_id and queries.
     */
    protected void updateSubscribeStatus(List<SearchType> arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            int i = 0;
            for (SearchType searchType : arrayList) {
                String key = searchType.getKey();
                if ("borough_id".equals(key)) {
                    i++;
                    break;
                }
                if ("distance".equals(key)) {
                    houseSubscribe.setVisibility(View.GONE);
                    return;
                }
                i++;
            }
            if (i >= 1) {
                getFactorSubscribeStatusRequest();
            } else {
                houseSubscribe.setVisibility(View.GONE);
            }
            if (rvTags != null) {
                rvTags.setVisibility(View.VISIBLE);
            }
        } else {
            if (rvTags != null) {
                rvTags.setVisibility(View.GONE);
            }
            houseSubscribe.setVisibility(View.GONE);
        }
    }

    /**
     * 11 and 12 are the adapter layout types for multi-column and single-column rows.
     */
    public void updateMulit(boolean isMulit) {
        if (isMulit) {
            rentListAdapter.setLayoutType(11);
        } else {
            rentListAdapter.setLayoutType(12);
        }
    }

    /**
     * Replaces every filter with this single condition. A "tag" condition also sets
     * company-recommend mode, which changes the tags shown, the analytics type and the request's
     * sort. A null argument changes nothing.
     */
    public void putSearchType(SearchType searchType) {
        if (searchType != null) {
            isPopup = false;
            hashMapNot = false;
            searchTypeMap.clear();

            if (TextUtils.equals(searchType.getKey(), "tag")) {
                mIsCompanyRecommend = searchType.isCompanyRecommend();
            }

            List<SearchType> arrayList = new ArrayList<>();
            arrayList.add(searchType);
            searchTypeMap.put(searchType.getKey(), arrayList);
        }
    }

    /**
     * Replaces every filter with the given list, grouped by key; a null or empty list leaves the
     * current filters untouched.
     */
    public void putSearchTypeList(ArrayList<SearchType> searchTypeList) {
        if (searchTypeList != null && !searchTypeList.isEmpty()) {
            isPopup = false;
            hashMapNot = false;

            searchTypeMap.clear();
            searchTypeListToHashMap(searchTypeList);
        }
    }

    /**
     * Groups conditions by key. The order of keys comes from a HashSet, so it is not the input
     * order, but each key keeps its conditions in input order. Any exception is printed and leaves
     * the map partly filled.
     */
    protected void searchTypeListToHashMap(ArrayList<SearchType> searchTypeList) {
        try {
            HashSet<String> mHashSet = new HashSet<>();
            for (SearchType s : searchTypeList) {
                mHashSet.add(s.getKey());
            }
            Iterator<String> it = mHashSet.iterator();
            while (it.hasNext()) {
                List<SearchType> arrayList = new ArrayList<>();
                String str = it.next();
                for (SearchType t : searchTypeList) {
                    if (str.equals(t.getKey())) {
                        arrayList.add(t);
                    }
                }
                searchTypeMap.put(str, arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void mCollectionRequest(String id, int type) {
        mPresenter.mCollectionRequest(id, type, city);
    }

    /**
     * 加载数据
     */
    public void loadData(boolean isNew) {
        if (isNew) {
            pageStart = 0;
        } else {
            pageStart++;
        }
        // While a preloaded result is present, a new load shows it again, and load-more requests
        // the next page.
        if (this.dataEntityFromSearch != null && isNew) {
            showDataToView(this.dataEntityFromSearch);
        } else {
            searchReq();
        }
    }

    /**
     * Builds the request from paging, the fixed platform type, the optional rent/business/source
     * values, the filters, the location, login status and sort, then sends it. Results go to
     * showDataToView. Example: with pageStart 2 and pageLimit 10, pageStart is sent as "21" and
     * pageLimit as "10".
     */
    public void searchReq() {
        isShowNoDataTitle = false;
        HashMap<String, String> map = new HashMap<>();
        // A non-empty pushExtMap is used as the base map, so its entries go out with every
        // request.
        if (pushExtMap != null && !pushExtMap.isEmpty()) {
            map = this.pushExtMap;
        }
        map.put("pageStart", (pageStart * pageLimit + 1) + "");
        map.put("pageLimit", (pageLimit) + "");
        map.put("platformType", 4 + "");
        if ("1".equals(isNewUp)) {
            map.put("newup", "1");
            isNewUp = "";
        }
        if (!TextUtil.isEmpty(rentType)) {
            map.put("rent_type", rentType);
        }
        if (!TextUtil.isEmpty(businessType)) {
            map.put("business_type", businessType);
        }
        if (!TextUtil.isEmpty(source)) {
            map.put("source", source);
        }
        HashMap<String, String> statisticsHashMap = new HashMap<>();
        if (mIsCompanyRecommend) {
            //中介推广房源为 9，其他为 2
            statisticsHashMap.put("house_type", "9");
        } else {
            statisticsHashMap.put("house_type", "2");
        }
        // Filters are left out while hashMapNot is set, which is how the no-match fallback
        // requests unfiltered houses.
        if (!searchTypeMap.isEmpty() && !hashMapNot) {
            mPresenter.putFilter(map, searchTypeMap);
            //处理神策上报数据
            StatisticsUtils.dealSensorsParams(statisticsHashMap, searchParams);
        }
        StatisticsUtils.statisticsSensorsDataApi(statisticsHashMap, 1);

        if (rentListAdapter != null) {
            rentListAdapter.setHashMapNot(hashMapNot);
        }
        // The city sent is the app's current city, not this fragment's city field.
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("houseType", houseType + "");
        Location location = App.getApp().getLocation();
        // Coordinates are sent only when both are above zero.
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            map.put("pos[latitude]", location.getmLatitude() + "");
            map.put("pos[longitude]", location.getmLongitude() + "");
        }
        if (UserInfoUtils.getInstance().isLogin()) {
            map.put("status", "1");
        } else {
            map.put("status", "2");
        }
        // A chosen sort adds the presenter's sort fields plus type 10. Without one, the first
        // request sends no type and every later one sends type 9.
        if (sortType != INVALID_SORT) {
            mPresenter.putSortParams(map, sortType);
            map.put("type", "10");
        } else {
            if (isNeedType) {
                map.put("type", "9");
            } else {
                isNeedType = true;
            }
        }
        // Company-recommend lists are always ordered by sort_weight descending, whatever sort is
        // chosen.
        if (mIsCompanyRecommend) {
            map.put("sort[filed]", "sort_weight");
            map.put("sort[type]", "DESC");
            map.put("company_recommend", "1");

        }
        RentHouseDetailPageApi.getInstance()
                .searchRentList(map)
                .subscribe(new ExceptionObserver<HouseListEntity.DataEntity>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // Moves back to the page that last loaded, so the next load-more asks for
                        // the failed page again.
                        if (pageStart > 0) {
                            pageStart--;
                        }
                        // The views are touched only while the activity is still alive.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            smartFinish();
                            imageViewLoading.setVisibility(View.GONE);
                            tvOneKey.setVisibility(View.GONE);
                            if (!NetUtils.isConnected(getActivity())) {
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
                    public void onNext(HouseListEntity.DataEntity entityDataEntity) {
                        showDataToView(entityDataEntity);
                    }
                });
    }

    /**
     * Turns a response into adapter rows. Page 0 replaces the list and may put extra rows before
     * the houses; later pages are appended. An empty page 0 with filters starts the unfiltered
     * fallback, and the empty view is updated at the end.
     */
    public void showDataToView(HouseListEntity.DataEntity entityDataEntity) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        imageViewLoading.setVisibility(View.GONE);
        if (entityDataEntity == null) {
            return;
        }
        List<Hourse> result = entityDataEntity.getList();
        if (result != null && !result.isEmpty()) {
            smartFinish();
            List<HouseModel> houseModels = new ArrayList<>();
            // The first borough from the response becomes a type-1 row, added at most once per
            // fresh list because addBorough is cleared after use.
            if (!hideHead) {
                List<HouseListEntity.DataEntity.BoroughBean> boroughBeans = entityDataEntity.getRent_list_bor();
                if (pageStart == 0) {
                    addBorough = true;
                }
                if (boroughBeans != null && !boroughBeans.isEmpty() && addBorough) {
                    addBorough = false;
                    HouseModel houseModel = new HouseModel();
                    houseModel.setType(1);
                    houseModel.setRentBoroughBean(boroughBeans.get(0));
                    houseModels.add(0, houseModel);
                }
            }
            // On page 0 the fallback adds a type-2 row whose house has show_type 3 at index 0,
            // ahead of any borough row, and shows the one-key text. It applies only once, since
            // isRecommend is cleared. A normal first page calls the fillOther hook with the total
            // house count.
            if (pageStart == 0) {
                if (isRecommend) {
                    tvOneKey.setVisibility(View.VISIBLE);
                    Hourse hourse = new Hourse();
                    hourse.setShow_type(3);
                    HouseModel houseModel = new HouseModel();
                    houseModel.setType(2);
                    houseModel.setHouse(hourse);
                    houseModels.add(0, houseModel);
                    isRecommend = false;
                } else {
                    tvOneKey.setVisibility(View.GONE);
                    fillOther(entityDataEntity.getHousefilter().getCount_house(), houseModels);
                }
            }
            // Each house is stamped with this fragment's houseType and a price unit before being
            // wrapped as a type-2 row.
            for (Hourse h : result) {
                HouseModel houseModel = new HouseModel();
                houseModel.setType(2);
                h.setHousetype(houseType);
                h.setQuan("元/月");
                houseModel.setHouse(h);
                houseModels.add(houseModel);
            }
            if (pageStart == 0) {
                rentListAdapter.setNewData(houseModels);
                // The count toast shows only when enabled and when the results are not the
                // no-match fallback.
                if (isShowToast && !isPopup) {
                    ToastUtils.showMySubscribeToast(entityDataEntity.getHousefilter().getCount_house(), houseType, "重组多家委托的房源");
                }
            } else {
                rentListAdapter.addListData(houseModels);
            }
        } else {
            if (pageStart == 0) {
                // Example: the first empty filtered page makes requestNumber 1 and retries with
                // filters off. If that is also empty, it becomes 2 and retries again. A third
                // empty result makes it 3, so it resets to 0 and stops loading. This early return
                // skips the toast flag reset and updateEmptyLayout.
                if (!searchTypeMap.isEmpty()) {
                    // 带筛选条件无结果时，去掉条件重新请求推荐房源，最多重试两次
                    hashMapNot = true;
                    isRecommend = true;
                    isPopup = true;
                    dataEntityFromSearch = null;
                    if (++requestNumber > 2) {
                        requestNumber = 0;
                        smartFinish();
                        return;
                    }
                    loadData(true);
                    if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof RentHomeActivity) {
                        RentHomeActivity rentHomeActivity = (RentHomeActivity) getActivity();
                        rentHomeActivity.setEmptyView(View.GONE);
                    }
                    return;
                } else {
                    // No filters and no results leaves an empty list and, in RentHomeActivity,
                    // shows the host's empty view.
                    smartFinish();
                    rentListAdapter.setNewData(new ArrayList<>());
                    if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof RentHomeActivity) {
                        RentHomeActivity rentHomeActivity = (RentHomeActivity) getActivity();
                        rentHomeActivity.setEmptyView(View.VISIBLE);
                    }
                }
            } else {
                smartFinish();
            }
        }
//        首次加载后 设置参数  更改文案
        isShowToast = true;
        updateEmptyLayout();
    }

    /**
     * The header is not part of getData(), but the borough, placeholder and house rows are, so any
     * of them hides the empty layout.
     */
    protected void updateEmptyLayout() {
        if (rentListAdapter.getData().isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stops whichever of refresh or load-more is running, in the host when the host is
     * RentHomeActivity.
     */
    protected void smartFinish() {
        if (getActivity() instanceof RentHomeActivity) {
            ((RentHomeActivity) getActivity()).smartFinish();
        } else if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    /**
     * Subclass hook for adding rows to a normal first page; the base version adds nothing.
     */
    protected void fillOther(int tCount, List<HouseModel> houseModels) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The sort button toggles the sort popup. Back-to-top goes through the host in
     * RentHomeActivity; otherwise it ends any refresh or load in progress and scrolls to position
     * 0.
     */
    @OnClick({R.id.sort_img, R.id.iv_back_top})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.sort_img) {
            toastPopWindow();
        } else if (viewId == R.id.iv_back_top) {
            if (getActivity() instanceof RentHomeActivity) {
                ((RentHomeActivity) getActivity()).slideToTheTop();
            } else {
                smartFinish();
                smoothToTop();
            }
        }
    }


    /**
     * Replaces the stored selection that removeKey and the analytics report read; the map passed
     * in is kept as it is.
     */
    public void setSearchParams(HashMap<String, List<MenuData>> searchParams) {
        this.searchParams = searchParams;
    }

    /**
     * Attach the menu before filters change if the menu should stay in sync; every use of it
     * checks for null.
     */
    public void setDropDownMenu(DropDownMenu dropDownMenu) {
        this.dropDownMenu = dropDownMenu;
    }
}
