/*
 * Shows a paged list of rental houses, with a row of removable filter tags, a subscribe button and
 * a sort popup above it. The active filters live in searchTypeMap, keyed by filter key. They
 * arrive from putSearchType or putSearchTypeList, from the drop-down menu through
 * upDateSelectedData, and from dealSearch when the view is built. resetTags turns them into tags
 * and then asks whether this filter set can be subscribed. loadData picks the page and then either
 * shows cached search data or calls searchReq, which builds the request and passes the reply to
 * showDataToView. When the host is RentHomeActivity, refreshing, scrolling and finishing the
 * refresh are handed to that activity rather than done with this fragment's own refresh layout.
 */
package com.zhuge.renthouse.fragment.renthouselist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zhuge.common.event.CityChangeEvent;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.Location;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.PxAndDp;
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
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.zhuge.renthouse.activity.renthouselist.RentHomeActivity;
import com.zhuge.renthouse.adapter.HomeRentHouseAdapter;
import com.zhuge.renthouse.api.RentHouseDetailPageApi;
import com.zhuge.renthouse.entity.HouseModel;
import com.zhuge.renthouse.entity.SubscribeStatusEntity;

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

public class RentHomeListFragment extends BaseMVPFragment<RentHomeListPresenter>
        implements DropDownMenu.OnUpDateSelectedListener, RentHomeListContract.View {

    /**
     * Marks that no sort option has been chosen. searchReq then sends no sort parameters, and it
     * sends type "9" instead of "10", except on its first call.
     */
    public static final int INVALID_SORT = -1;
    @BindView(R.id.imageViewLoading)
    ImageViewLoading imageViewLoading;
    @BindView(R.id.rv_house_list)
    public RecyclerView rvHouseList;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.root)
    View root;
    RecyclerView rvTags;
    TextView tvOneKey;
    protected ImageView houseSubscribe;
    public String rentType;
    public String businessType;
    public String source;
    public HomeRentHouseAdapter rentListAdapter;
    @BindView(R.id.sort_img)
    ImageView mSortImg;
    /**
     * When true, searchReq leaves the filters out of the request. showDataToView sets it after a
     * filtered first page comes back empty, and every new filter action clears it again.
     */
    public boolean hashMapNot;
    /**
     * Holds a result already fetched elsewhere. A refresh shows it in place of a network call, and
     * it is dropped once a tag is removed or a filtered search comes back empty.
     */
    public HouseListEntity.DataEntity dataEntityFromSearch;
    protected boolean isNeedType;
    /**
     * Read from the "type" argument in onCreate. Nothing in this class reads it afterwards.
     */
    protected int type;
    protected int content;
    protected String filter;
    /**
     * Zero-based page index. searchReq turns it into a one-based row offset with pageLimit.
     */
    protected int pageStart = 0;
    protected int pageLimit = 10;
    protected PopupWindow popupWindow;
    protected ListView sortListView;
    protected View popupWindowLayout;
    protected SortAdapter sortAdapter;
    protected String[] sortArray;
    protected boolean subscribeStatus;
    protected AlertDialog dialog;
    protected HashMap<String, String> pushExtMap;
    View filterTagLayout;
    protected String data;
    protected String city;
    protected String word;
    protected int houseType = 2;
    protected int comeFrom = 0;
    protected boolean isFromAi;
    private DropDownMenu dropDownMenu;
    /**
     * The drop-down selection that was last applied. removeKey uses its keys to drop those filters
     * before a new selection is merged in, and searchReq passes it to the analytics parameters.
     */
    private HashMap<String, List<MenuData>> searchParams;
    protected boolean isShowToast;
    protected boolean isPopup = false;
    protected boolean isShowNoDataTitle = false;
    protected boolean hideHead = false;
    protected String isNewUp;
    // 小区页进来 不添加一居室 顶部
    protected boolean addBorough = true;
    protected String name;
    protected String id_2;
    protected boolean isRecommend;
    /**
     * Index into rent_sort_array chosen in the sort popup. It is sent with list, subscribe and
     * subscribe-status requests.
     */
    private int sortType = INVALID_SORT;
    private boolean mIsCompanyRecommend;

    /**
     * Filter key mapped to its selected values. A LinkedHashMap keeps keys in insertion order, so
     * the tags appear in the order the keys were added.
     */
    public HashMap<String, List<SearchType>> searchTypeMap = new LinkedHashMap<>();

    protected List<SearchType> tagsList = new ArrayList<>();
    protected FilterTagsAdapter tagsAdapter;
    /**
     * True while the sort popup is shown, so toastPopWindow knows whether to open or close it.
     */
    boolean flag = false;
    /**
     * Counts how many times in a row a filtered first page has come back empty. showDataToView
     * uses it to stop retrying after the third empty reply.
     */
    private int requestNumber = 0;

    @Override
    public void upDateSelectedData(HashMap<String, List<MenuData>> seletedValues) {
        // A new selection always brings the filters back into the request, even if an earlier
        // empty result had switched them off.
        hashMapNot = false;
        // Removes the keys of the previous selection first, so the new selection replaces them
        // rather than piling on top of them. Filters under other keys stay.
        removeKey();
        if (seletedValues != null && !seletedValues.isEmpty()) {
            refreshTagData(seletedValues, false);
        }
        resetTags(getSearchTypesList());
        // manualRefresh scrolls to the top and reloads page 0, either here or through
        // RentHomeActivity.
        manualRefresh();
    }

    /**
     * 移除前一次筛选的key和item
     */
    private void removeKey() {
        // On the first call searchParams is still null, so nothing is removed.
        if (searchParams != null && !searchParams.isEmpty()) {
            for (Map.Entry<String, List<MenuData>> entry : searchParams.entrySet()) {
                searchTypeMap.remove(entry.getKey());
            }
        }
    }

    /**
     * 刷新tag列表数据
     *
     * @param seletedValues 选中标签信息
     * @param isToast       是否同步到下拉菜单
     */
    private void refreshTagData(HashMap<String, List<MenuData>> seletedValues, boolean isToast) {
        // Each MenuData becomes a SearchType, and pid is stored as a string. Values for a key that
        // is already in searchTypeMap are appended to its list. For example, an existing "tag"
        // list of [A] plus a selection of [B] gives [A, B].
        for (Map.Entry<String, List<MenuData>> entry : seletedValues.entrySet()) {
            List<MenuData> list = entry.getValue();
            List<SearchType> typeList = new ArrayList<>();
            for (MenuData bean : list) {
                SearchType searchType = new SearchType(bean.getKey(), bean.getShowContent(), bean.getContent(), bean.getParentName());
                searchType.setDataType(bean.getDataType());
                searchType.setPid(bean.getPid() + "");
                typeList.add(searchType);
            }
            if (searchTypeMap.containsKey(entry.getKey())) {
                List<SearchType> existList = searchTypeMap.get(entry.getKey());
                if (existList != null) {
                    existList.addAll(typeList);
                } else {
                    searchTypeMap.put(entry.getKey(), typeList);
                }
            } else {
                searchTypeMap.put(entry.getKey(), typeList);
            }
        }
        // searchParams keeps its own map, filled with the new selection's entries, so later
        // changes to the caller's map do not reach it.
        if (searchParams == null) {
            searchParams = new HashMap<>();
        } else {
            searchParams.clear();
        }
        searchParams.putAll(seletedValues);
        // Only when isToast is true is the selection pushed back into the menu. upDateSelectedData
        // passes false, since that selection came from the menu in the first place.
        if (isToast && dropDownMenu != null) {
            dropDownMenu.setSearchParams(seletedValues);
        }
    }

    //筛选标签设配器
    private void setTagsAdapter() {
        // The tags list is shared with the adapter created below, so resetTags can refill it and
        // just notify the adapter.
        if (tagsList.isEmpty()) {
            rvTags.setVisibility(View.GONE);
        } else {
            rvTags.setVisibility(View.VISIBLE);
        }
        tagsAdapter = new FilterTagsAdapter(getContext(), tagsList);
        // Tapping a tag removes its value from searchTypeMap and tells the menu to unselect it.
        // The list is not reloaded here.
        tagsAdapter.setOnRecyclerViewListener(position -> {
            if (tagsList == null || tagsList.isEmpty()) {
                return;
            }
            SearchType searchType = tagsList.get(position);
            isPopup = false;
            hashMapNot = false;
            // Only the first value under the tag's key that has the same content and show text is
            // removed. The break leaves the inner loop once it has removed that value.
            for (Map.Entry<String, List<SearchType>> entry : searchTypeMap.entrySet()) {
                if (entry.getKey().equals(searchType.getKey())) {
                    for (Iterator<SearchType> iterator = entry.getValue().iterator(); iterator.hasNext(); ) {
                        SearchType value = iterator.next();
                        if (!TextUtil.isEmpty(value.getContent()) && !TextUtil.isEmpty(searchType.getContent()) && !TextUtil.isEmpty(value.getShowContent()) && !TextUtil.isEmpty(searchType.getShowContent())) {
                            if (value.getContent().equals(searchType.getContent()) && value.getShowContent().equals(searchType.getShowContent())) {
                                iterator.remove();
                                // Once a filter is removed, a cached search result no longer
                                // matches, so the next refresh has to go to the network.
                                if (dataEntityFromSearch != null) {
                                    dataEntityFromSearch = null;
                                }
                                break;
                            }
                        }
                    }
                }
            }
            List<SearchType> list = new ArrayList<>();
            // Drops keys whose value list is now empty, so searchReq and subscribe requests do not
            // see filters with nothing in them.
            for (Iterator<Map.Entry<String, List<SearchType>>> iterator = searchTypeMap.entrySet().iterator(); iterator.hasNext(); ) {
                List<SearchType> value = iterator.next().getValue();
                if (null != value && !value.isEmpty()) {
                    list.addAll(value);
                } else {
                    iterator.remove();
                }
            }
            if (dropDownMenu != null) {
                // Rebuilds the menu's own item form from the tag so the drop-down menu can find
                // and unselect it.
                MenuData data = new MenuData(searchType.getKey(), searchType.getContent(), searchType.getShowContent());
                data.setParentName(searchType.getParentName());
                data.setDataType(searchType.getDataType());
                dropDownMenu.removeSelect(data);
            }
        });
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        rvTags.setNestedScrollingEnabled(false);
        rvTags.setLayoutManager(myLayoutManager);
        rvTags.setAdapter(tagsAdapter);
        // The loading image is only set up while the host activity is still running.
        if (!isFinish()) {
            imageViewLoading.setImageView(getActivity());
        }
        filterTagLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Packs the flags and city into the fragment arguments, which onCreate reads back.
     */
    public static RentHomeListFragment newInstance(boolean isShowToast, String city, boolean isFromAi) {
        RentHomeListFragment fragment = new RentHomeListFragment();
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
        // A new instance always starts unsorted.
        sortType = INVALID_SORT;
        if (getArguments() != null) {
            isFromAi = getArguments().getBoolean("isFromAi");
            // If the argument is missing the default is true, so the count toast appears unless
            // the caller turns it off.
            isShowToast = getArguments().getBoolean("isShowToast", true);
            data = getArguments().getString("data");
            city = getArguments().getString("city");
            word = getArguments().getString("word");
            // If no city argument was given, the app's current city is used.
            if (TextUtils.isEmpty(city)) {
                city = App.getApp().getCurCity().getCity();
            }
            comeFrom = getArguments().getInt("comeFrom");
            if (comeFrom != 0) {
                houseType = getArguments().getInt("houseType");
            }
            //类型
            type = getArguments().getInt("type", 0);
        }
        houseType = 2;
        // Passes the presenter the company-recommend flag as it stands now. putSearchType can set
        // that flag before the fragment is created.
        mPresenter.setCommpanRecommend(mIsCompanyRecommend);
    }

    @Override
    public RentHomeListPresenter getPresenter() {
        return new RentHomeListPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getInflate is overridable, so a subclass can change how the root layout is inflated.
        View view = getInflate(R.layout.fragment_rent_home, inflater, container);
        ButterKnife.bind(this, view);
        // Registers for SubscribeEvent and CityChangeEvent. The matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        // Inside RentHomeActivity this fragment's own refresh, load-more and back-to-top controls
        // are switched off, and the activity's versions are used through the delegating methods.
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
        // The adapter and header, including rvTags and houseSubscribe, must exist before
        // resetTags, which uses them.
        initListAdapter();
        resetTags(getSearchTypesList());
        dealSearch();
        // A cached search result is shown right away. Otherwise page 0 is requested.
        if (dataEntityFromSearch != null) {
            showDataToView(dataEntityFromSearch);
        } else {
            loadData(true);
        }
        return view;
    }

    /**
     * Copies any filters set before the view existed into the drop-down menu's own item form, so
     * the menu shows them as selected.
     */
    private void dealSearch() {
        if (!searchTypeMap.isEmpty()) {
            HashMap<String, List<MenuData>> dataMap = new HashMap<>();
            for (Map.Entry<String, List<SearchType>> mEntry : searchTypeMap.entrySet()) {
                String key = mEntry.getKey();
                List<SearchType> list = mEntry.getValue();
                List<MenuData> menuList = new ArrayList<>();
                for (SearchType searchType : list) {
                    MenuData data = new MenuData(searchType.getKey(), searchType.getContent(), searchType.getShowContent(), searchType.getParentName());
                    if (!TextUtils.isEmpty(searchType.getPid())) {
                        // pid is kept as a string on SearchType but the menu stores it as an int,
                        // so it is parsed here.
                        data.setPid(Integer.parseInt(searchType.getPid()));
                    }
                    // "price" and "room" always get data types 2 and 3. Every other key keeps the
                    // data type from its SearchType.
                    if ("price".equals(data.getKey())) {
                        data.setDataType(2);
                    } else if ("room".equals(data.getKey())) {
                        data.setDataType(3);
                    } else {
                        data.setDataType(searchType.getDataType());
                    }
                    data.setApartment(searchType.isApartment());

                    menuList.add(data);
                }
                dataMap.put(key, menuList);
            }
            // searchParams gets a copy of the outer map, so removeKey can later remove these keys
            // from searchTypeMap.
            setSearchParams(new HashMap<>(dataMap));
            // The menu gets the same selection 1500 ms later on the main thread. The timer is
            // registered through addSubscription, and the null check covers a menu that has not
            // been attached yet.
            addSubscription(Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (dropDownMenu != null) {
                    dropDownMenu.setSearchParams(dataMap);
                }
            }));
        }
    }

    private void initListAdapter() {
        rentListAdapter = createAdapter();
        View headview = initHeaderView();
        // The header inflated by initHeaderView takes adapter position 0, so every house row sits
        // one position after its data index.
        rentListAdapter.addHeaderView(headview);
        //读取存储的排版样式
        int layoutType = SpUtils.getPreferenceIntValue(getActivity(), "rentmultimapfilename", "rentmultimapkey");
        rentListAdapter.setLayoutType(layoutType);
        rvHouseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHouseList.setAdapter(rentListAdapter);
        rvHouseList.addOnItemTouchListener(new ItemClickListener(rvHouseList, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the header and positions past the data size have no model, so both
                // are ignored. For example, position 1 maps to data index 0.
                if (position == 0 || position > rentListAdapter.getData().size()) {
                    return;
                }
                int itemPosition = position - 1;
                HouseModel model = rentListAdapter.getData().get(itemPosition);
                // Only house rows open a detail page. Borough rows are skipped, and so are rows
                // whose house has an empty id, such as the marker row showDataToView adds.
                if (model.getType() == HouseModel.TYPE_HOUSE) {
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

                    // Records the opened house as read history for the current city, using
                    // insertOrReplace.
                    ReadHistory readHistory = new ReadHistory();
                    readHistory.setCity(App.getApp().getCurCity().getCity());
                    readHistory.setHouseid(house.getId());
                    readHistory.setHouseType(house.getHousetype());
                    readHistory.setId((long) readHistory.hashCode());
                    App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                    // Adds 1 back to the data index because adapter positions count the header.
                    rentListAdapter.notifyItemChanged(itemPosition + 1);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (position == 0 || position > rentListAdapter.getData().size()) {
                    return;
                }
                int itemPosition = position - 1;
                // Any dialog still open from an earlier long press is closed first, so there is
                // only ever one.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                dialog = new AlertDialog.Builder(getActivity())
                        .setAdapter(
                                new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new String[]{"收藏"})
                                , (dialog, which) -> {

                                    // Favouriting needs a login, so a logged-out user is sent to
                                    // the login route instead.
                                    if (!UserInfoUtils.getInstance().isLogin()) {
                                        ARouter.getInstance()
                                                .build("/login/dologin")
                                                .withInt("flag", 2)
                                                .navigation();
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        return;
                                    }
                                    // itemPosition is captured at long-press time and read again
                                    // when the choice is made.
                                    // Only type 2 rows carry a house; the borough header has none.
                                    if (rentListAdapter.getData().get(itemPosition).getType() != HouseModel.TYPE_HOUSE) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        return;
                                    }
                                    String houseId = rentListAdapter.getData().get(itemPosition).getHouse().getId();
                                    mCollectionRequest(houseId, houseType);
                                    // Both branches send the same favourite request. Only the
                                    // analytics event name depends on houseType.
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
                                }
                        ).create();
                dialog.show();
                // After the dialog is shown, its window is set to 300 dp wide.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = PxAndDp.dip2px(getContext(), 300);
                dialog.getWindow().setAttributes(params);
            }
        }));

        // Inside RentHomeActivity nested scrolling is turned off and no back-to-top listener is
        // added, since the activity handles that.
        if (getActivity() instanceof RentHomeActivity) {
            rvHouseList.setNestedScrollingEnabled(false);
        } else {
            rvHouseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    try {
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                        View item = recyclerView.getChildAt(0);
                        int itemHeight = item.getHeight();
                        // Estimates how far the list has scrolled, assuming every row is as tall
                        // as the first visible child. For example, first visible position 3,
                        // height 200 and decorated bottom 150 give 800 - 150 = 650, which is at
                        // least 100, so the back-to-top button is shown.
                        int positionSumHeight = (firstVisiblePosition + 1) * itemHeight;
                        int itemBottomCoordinate = mLayoutManager.getDecoratedBottom(item);
                        int distance = positionSumHeight - itemBottomCoordinate;
                        if (distance < 100) {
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

    //搜索结果筛选区
    private View initHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_house_header, (ViewGroup) rvHouseList.getParent(), false);
        rvTags = view.findViewById(R.id.recycle_view);
        tvOneKey = view.findViewById(R.id.tv_one_key);
        houseSubscribe = view.findViewById(R.id.house_subscribe);
        filterTagLayout = view.findViewById(R.id.filter_tag_layout);
        // Subscribing updates the icon before the request is sent. subscribeFailed puts it back if
        // the request fails.
        houseSubscribe.setOnClickListener(v -> {
            if (UserInfoUtils.getInstance().isLogin()) {
                if (!subscribeStatus) {
                    subscribeStatus = true;
                    houseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                    addSubscribeRequest(houseType);
                    //房源列表页:订阅
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "房源列表:订阅");
                    StatisticsUtils.statisticsSensorsData(getActivity(), map);
                } else {
                    // The SubscribeTag stored by updateSubscribeStatus(DataBean) identifies the
                    // subscription to cancel. Without it, cancelling is not possible and a failure
                    // toast is shown.
                    Object param = houseSubscribe.getTag();
                    if (param != null) {
                        //跳转取消订阅
                        ARouter.getInstance()
                                .build("/setting/subscribe_cancel")
                                .withSerializable("bean", (SubscribeTag) param)
                                .withInt("house_type", houseType)
                                .withString("city", city)
                                .withInt("from", 1).navigation();
                    } else {
                        ToastUtils.show("取消失败");
                    }

                }
            } else {
                ARouter.getInstance().build("/login/dologin").withInt("flag", 2).navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // setTagsAdapter needs rvTags and filterTagLayout, which are assigned above.
        setTagsAdapter();
        return view;
    }


    private void initRefreshLayout() {
        if (refreshLayout != null) {
            // Pull-to-refresh reloads page 0 with the filters turned back on. Load-more requests
            // the next page.
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadData(false);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    hashMapNot = false;
                    loadData(true);
                }
            });
        }
    }

    /**
     * A subclass can override this to supply a different list adapter.
     */
    protected HomeRentHouseAdapter createAdapter() {
        return new HomeRentHouseAdapter(new ArrayList<>());
    }

    protected View getInflate(int id, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(id, container, false);
    }

    public void manualRefresh() {
        // When hosted in RentHomeActivity, the activity does the scroll and refresh. Otherwise
        // this fragment does it.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof RentHomeActivity) {
            ((RentHomeActivity) getActivity()).scrollToTopAutoRefresh();
        } else {
            scrollToTopAutoRefresh();
        }
    }

    private void scrollToTopAutoRefresh() {
        // If refreshing is enabled, autoRefresh shows the refresh animation and ends up in
        // onRefresh, which loads page 0. If it is disabled, page 0 is loaded directly.
        if (refreshLayout != null && refreshLayout.isEnableRefresh()) {
            smoothToTop();
            refreshLayout.autoRefresh();
        } else if (refreshLayout != null) {
            loadData(true);
        }
    }

    /**
     * Rebuilds tagsList in place, because setTagsAdapter gave that same list to the adapter.
     */
    protected void resetTags(List<SearchType> searchTypes) {
        tagsList.clear();
        if (searchTypes != null && !searchTypes.isEmpty()) {
            if (rvTags != null) {
                rvTags.setVisibility(View.VISIBLE);
            }
            // In company-recommend mode, tags whose content is "26" are not shown. They stay in
            // searchTypeMap, so they are still sent with the request.
            if (mIsCompanyRecommend) {
                for (SearchType searchType : searchTypes) {
                    if (TextUtils.equals(searchType.getContent(), "26")) {
                        continue;
                    }
                    tagsList.add(searchType);
                }
            } else {
                tagsList.addAll(searchTypes);
            }
        }
        if (tagsAdapter != null) {
            tagsAdapter.notifyDataSetChanged();
        }

        // houseSubscribe must already exist, so this must not be called before initHeaderView.
        if (tagsList.isEmpty()) {
            houseSubscribe.setVisibility(View.GONE);
        }
        updateSubscribeStatus(tagsList);
    }

    /**
     * Flattens searchTypeMap into one list in key order and removes keys whose lists are null or
     * empty while it does so.
     */
    protected List<SearchType> getSearchTypesList() {
        List<SearchType> searchTypes = new ArrayList<>();
        for (Iterator<Map.Entry<String, List<SearchType>>> iterator = searchTypeMap.entrySet().iterator(); iterator.hasNext(); ) {
            List<SearchType> value = iterator.next().getValue();
            if (null != value && !value.isEmpty()) {
                searchTypes.addAll(value);
            } else {
                iterator.remove();
            }
        }
        return searchTypes;
    }

    protected void initPopupWindow() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window, null);
        // A focusable popup that fills the screen (-1 is MATCH_PARENT). Tapping the outer layout
        // closes it, and the dismiss listener keeps flag in step however it closes.
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setOnDismissListener(() -> flag = false);
        sortListView = contentView.findViewById(R.id.sort_list_view);
        popupWindowLayout = contentView.findViewById(R.id.popup_window_layout);
        popupWindowLayout.setOnClickListener(v -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The sort labels come from the same array that sort() indexes, so a list position is also
        // a sort index.
        sortArray = getActivity().getResources().getStringArray(R.array.rent_sort_array);
        sortAdapter = new SortAdapter(getActivity(), sortArray);
        sortListView.setAdapter(sortAdapter);
        // 排序条件选择
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            flag = false;
            sortAdapter.setCheckItem(position);
            popupWindow.dismiss();
            smoothToTop();
            // sort stores the index and reloads page 0, so the new order starts from the top.
            sort(position);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }


    /**
     * The popup is built on first use. After that this toggles between show and dismiss, using
     * flag.
     */
    public void toastPopWindow() {
        if (null == popupWindow) {
            initPopupWindow();
        }
        if (flag) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        flag = !flag;
    }

    public void smoothToTop() {
        // Delegates to RentHomeActivity when that is the host, because there the activity owns the
        // scrolling.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof RentHomeActivity) {
            ((RentHomeActivity) getActivity()).smootoToTop();
        } else {
            rvHouseList.smoothScrollToPosition(0);
        }
    }

    public void sort(int index) {
        // This becomes the sortType that searchReq and the subscribe requests send.
        sortType = index;
        // sortArray is loaded here as well, so sort also works before the popup has ever been
        // built.
        if (sortArray == null) {
            sortArray = getResources().getStringArray(R.array.rent_sort_array);
        }
        manualRefresh();
        //房源列表排序
        String sortTxt = sortArray[index];
        Map<String, String> params = new HashMap<>();
        params.put("name", "房源列表排序:" + sortTxt);
    }

    /**
     * 添加订阅接口
     */
    protected void addSubscribeRequest(int houType) {
        // Sends the current city, sort and filters, plus the views the presenter updates with the
        // result.
        mPresenter.addSubscribeRequest(city, sortType, searchTypeMap, houseSubscribe, houType, tvOneKey);
    }

    /**
     * 获取筛选因子订阅状态接口
     */
    protected void getFactorSubscribeStatusRequest() {
        // 获取筛选因子订阅状态
        if (UserInfoUtils.getInstance().isLogin()) {
            // Logged in: the presenter asks the server for this filter set's subscribe status, and
            // the reply comes back in updateSubscribeStatus(DataBean).
            mPresenter.getGetFactorSubscribeStatus(houseType, searchTypeMap, city, sortType);
        } else {
            //未登录时 默认展示未订阅
            addSubscription(Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                // Logged out: after one second the button is shown in its unsubscribed state. The
                // null check covers a view that may have gone by then.
                if (houseSubscribe != null) {
                    houseSubscribe.setVisibility(View.VISIBLE);
                    houseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                }
            }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeEvent events) {
        // An event with from == 2 asks the server for the status again. Otherwise type 1 marks the
        // filter set as subscribed and type 2 marks it unsubscribed, and any other type is
        // ignored.
        if (events.from == 2) {
            getFactorSubscribeStatusRequest();
        } else {
            switch (events.type) {
                case 1:
                    subscribeStatus = true;
                    houseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                    break;
                case 2:
                    subscribeStatus = false;
                    houseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                    tvOneKey.setText(getResources().getString(R.string.one_key_subscribe));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void subscribeFailed() {
        // Puts back the state that the subscribe click set before its request.
        subscribeStatus = false;
        houseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
    }

    /**
     * 根据筛选因子更新订阅状态
     */
    @Override
    public void updateSubscribeStatus(SubscribeStatusEntity.DataBean dataBean) {
        if (null == dataBean) {
            return;
        }
        // is_sub_show controls whether the button appears at all, and is_sub controls which icon
        // and label it shows.
        if (dataBean.getIs_sub_show() == 1) {
            houseSubscribe.setVisibility(View.VISIBLE);
            if (dataBean.getIs_sub() == 1) {
                subscribeStatus = true;
                houseSubscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                tvOneKey.setText(getString(R.string.one_key_subscribed));
            } else {
                subscribeStatus = false;
                houseSubscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                tvOneKey.setText(getString(R.string.one_key_subscribe));
            }
            // The subscription's id, name and tag are stored on the view so that a later click can
            // open the cancel page with them.
            SubscribeTag tag = new SubscribeTag();
            tag.setSub_id(dataBean.getSub_id());
            tag.setSub_name(dataBean.getSub_name());
            tag.setSub_tag(dataBean.getSub_tag());
            houseSubscribe.setTag(tag);
        } else {
            houseSubscribe.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty filter list triggers a status request unless a "distance" key comes before any
     * "borough_id" key. In that case, and for an empty list, the button is hidden. For example,
     * [price, distance] hides it and [borough_id, distance] requests the status.
     */
    protected void updateSubscribeStatus(List<SearchType> searchTypes) {
        if (searchTypes != null && !searchTypes.isEmpty()) {
            int i = 0;
            boolean isShow = false;
            for (SearchType searchType : searchTypes) {
                String key = searchType.getKey();
                if ("borough_id".equals(key)) {
                    isShow = true;
                    break;
                }
                if ("distance".equals(key)) {
                    houseSubscribe.setVisibility(View.GONE);
                    return;
                }
                i++;
            }
            // i counts entries checked before the loop stops. Any list that runs to the end
            // without hitting "distance" has i of at least 1, so it is shown.
            if (i >= 1) {
                isShow = true;
            }
            // 根据状态判断是否展示
            if (isShow) {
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
     * The adapter gets layout type 11 for multi and 12 otherwise.
     */
    public void updateMulit(boolean isMulti) {
        if (isMulti) {
            rentListAdapter.setLayoutType(11);
        } else {
            rentListAdapter.setLayoutType(12);
        }
    }

    /**
     * Replaces all current filters with this one value. isPopup and hashMapNot are cleared so the
     * next search sends it.
     */
    public void putSearchType(SearchType searchType) {
        if (null == searchType) {
            return;
        }

        isPopup = false;
        hashMapNot = false;
        searchTypeMap.clear();

        // Only a "tag" filter changes company-recommend mode, which controls house_type, sort
        // fields and the hidden "26" tag in searchReq and resetTags.
        if (TextUtils.equals(searchType.getKey(), "tag")) {
            mIsCompanyRecommend = searchType.isCompanyRecommend();
        }
        List<SearchType> user = new ArrayList<>();
        user.add(searchType);
        searchTypeMap.put(searchType.getKey(), user);
    }

    /**
     * A null or empty list is ignored and keeps the current filters. Any other list replaces them
     * completely.
     */
    public void putSearchTypeList(ArrayList<SearchType> searchTypes) {
        if (null == searchTypes || searchTypes.isEmpty()) {
            return;
        }
        isPopup = false;
        hashMapNot = false;
        searchTypeMap.clear();

        searchTypeListToHashMap(searchTypes);
    }

    /**
     * Groups the values by key, each group keeping its input order. Keys go in in HashSet
     * iteration order, so the tag order can differ from the input order.
     */
    protected void searchTypeListToHashMap(ArrayList<SearchType> searchTypes) {
        try {
            HashSet<String> hashSet = new HashSet<>();
            for (SearchType searchType : searchTypes) {
                hashSet.add(searchType.getKey());
            }
            Iterator<String> iterator = hashSet.iterator();
            while (iterator.hasNext()) {
                List<SearchType> list = new ArrayList<>();
                String key = iterator.next();
                for (SearchType searchType : searchTypes) {
                    if (key.equals(searchType.getKey())) {
                        list.add(searchType);
                    }
                }
                searchTypeMap.put(key, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void mCollectionRequest(String houseId, int houType) {
        mPresenter.mCollectionRequest(houseId, houType, city);
    }

    /**
     * A refresh restarts at page 0; load-more advances one page. Cached search results are shown
     * only on a refresh; load-more requests the next page.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageStart = 0;
        } else {
            // Load-more moves to the next page before the request, so searchReq works out the
            // offset from the new page.
            pageStart++;
        }
        // Cached data is shown only on a refresh. Load-more always goes to the network.
        if (dataEntityFromSearch != null && isRefresh) {
            showDataToView(dataEntityFromSearch);
        } else {
            searchReq();
        }
    }

    public void searchReq() {
        isShowNoDataTitle = false;
        Map<String, String> params = new HashMap<>();
        // When pushExtMap has entries, params is that same map object, so the keys added below are
        // written into pushExtMap and stay there for later calls.
        if (pushExtMap != null && !pushExtMap.isEmpty()) {
            params = pushExtMap;
        }
        // Turns the page into a one-based row offset. For example, page 2 with limit 10 sends
        // pageStart "21".
        params.put("pageStart", "" + (pageStart * pageLimit + 1));
        params.put("pageLimit", "" + pageLimit);
        params.put("platformType", "4");
        // The "newup" flag is sent once and then cleared, so later pages and refreshes leave it
        // out.
        if ("1".equals(isNewUp)) {
            params.put("newup", "1");
            isNewUp = "";
        }

        if (!TextUtil.isEmpty(rentType)) {
            params.put("rent_type", rentType);
        }
        if (!TextUtil.isEmpty(businessType)) {
            params.put("business_type", businessType);
        }
        if (!TextUtil.isEmpty(source)) {
            params.put("source", source);
        }

        HashMap<String, String> innerParamsMap = new HashMap<>();
        if (mIsCompanyRecommend) {
            innerParamsMap.put("house_type", "9");
        } else {
            innerParamsMap.put("house_type", "2");
        }
        // Filters are sent only while hashMapNot is false. After an empty filtered result the
        // retry asks for unfiltered houses.
        if (!searchTypeMap.isEmpty() && !hashMapNot) {
            mPresenter.putFilter(params, searchTypeMap);
            // innerParamsMap feeds only the analytics call. The selected drop-down values are
            // added to it only when filters are sent.
            StatisticsUtils.dealSensorsParams(innerParamsMap, searchParams);
        }
        StatisticsUtils.statisticsSensorsDataApi(innerParamsMap, 1);

        if (rentListAdapter != null) {
            rentListAdapter.setHashMapNot(hashMapNot);
        }

        params.put("city", App.getApp().getCurCity().getCity());
        params.put("houseType", houseType + "");
        //定位
        Location location = App.getApp().getLocation();
        // Coordinates are sent only when both are positive. A missing or zero location adds no
        // position.
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            params.put("pos[latitude]", location.getmLatitude() + "");
            params.put("pos[longitude]", location.getmLongitude() + "");
        }
        //用户登录状态
        if (UserInfoUtils.getInstance().isLogin()) {
            params.put("status", "1");
        } else {
            params.put("status", "2");
        }
        // With a sort chosen, the presenter adds the sort fields and type is "10". Without one,
        // the first request sends no type and every later request sends "9".
        if (sortType != INVALID_SORT) {
            mPresenter.putSortParams(params, sortType);
            params.put("type", "10");
        } else {
            if (isNeedType) {
                params.put("type", "9");
            } else {
                isNeedType = true;
            }
        }
        // Company-recommend mode always sorts by sort_weight, highest first, and flags the
        // request.
        if (mIsCompanyRecommend) {
            params.put("sort[filed]", "sort_weight");
            params.put("sort[type]", "DESC");
            params.put("company_recommend", "1");
        }
        RentHouseDetailPageApi.getInstance().searchRentList(params)
                .subscribe(new ExceptionObserver<HouseListEntity.DataEntity>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // A reply that arrives after the activity is gone or finishing is ignored.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        smartFinish();
                        imageViewLoading.setVisibility(View.GONE);
                        tvOneKey.setVisibility(View.GONE);
                        // The toast text depends on whether the device has any network connection
                        // at all.
                        if (!NetUtils.isConnected(getActivity())) {
                            ToastUtils.show(getResources().getString(R.string.net_no));
                        } else {
                            ToastUtils.show(getResources().getString(R.string.net_bad));
                        }
                        updateEmptyLayout();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The request is registered through addSubscription.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(HouseListEntity.DataEntity listEntity) {
                        showDataToView(listEntity);

                    }
                });
    }

    /**
     * Page 0 replaces the list and later pages append to it. An empty filtered first page starts
     * an unfiltered retry, and a later empty page only ends the load-more.
     */
    public void showDataToView(HouseListEntity.DataEntity listEntity) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        imageViewLoading.setVisibility(View.GONE);
        if (null == listEntity) {
            return;
        }
        List<Hourse> houses = listEntity.getList();
        if (houses == null || houses.isEmpty()) {
            if (pageStart == 0) {
                // An empty filtered first page turns the filters off, marks the next result as a
                // recommendation and drops the cached result, then reloads. requestNumber rises to
                // 1 and then 2 with a reload each time. At 3 it resets to 0 and stops.
                if (!searchTypeMap.isEmpty()) {
                    hashMapNot = true;
                    isRecommend = true;
                    isPopup = true;
                    dataEntityFromSearch = null;
                    requestNumber++;
                    if (requestNumber > 2) {
                        requestNumber = 0;
                        smartFinish();
                        return;
                    } else {
                        loadData(true);
                        // While the retry is running, RentHomeActivity's empty view stays hidden.
                        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof RentHomeActivity) {
                            ((RentHomeActivity) getActivity()).setEmptyView(View.GONE);
                        }
                        return;
                    }
                } else {
                    // With no filters there is nothing to retry, so RentHomeActivity shows its
                    // empty view.
                    if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof RentHomeActivity) {
                        ((RentHomeActivity) getActivity()).setEmptyView(View.VISIBLE);
                    }
                }
            } else {
                smartFinish();
            }
        } else {
            smartFinish();

            List<HouseModel> houseModels = new ArrayList<>();
            if (!hideHead) {// hideHead为false,会有个一居室的头
                List<HouseListEntity.DataEntity.BoroughBean> rent_list_bor = listEntity.getRent_list_bor();
                // The borough row is added at most once per refresh. Page 0 allows it again, and
                // adding it blocks it on later pages.
                if (pageStart == 0) {
                    addBorough = true;
                }
                if (rent_list_bor != null && !rent_list_bor.isEmpty() && addBorough) {
                    addBorough = false;
                    HouseModel boroghModel = new HouseModel();
                    boroghModel.setType(HouseModel.TYPE_BOROUGH);
                    boroghModel.setRentBoroughBean(rent_list_bor.get(0));
                    houseModels.add(0, boroghModel);
                }
            }
            if (pageStart == 0) {
                // After a retry, a marker row with show_type 3 and no house id goes at index 0,
                // above any borough row, and the "one key" text is shown.
                if (isRecommend) {
                    tvOneKey.setVisibility(View.VISIBLE);
                    // 在第一个位置添加标签
                    Hourse hourse = new Hourse();
                    hourse.setShow_type(3);
                    HouseModel listhasHeader = new HouseModel();
                    listhasHeader.setType(HouseModel.TYPE_HOUSE);
                    listhasHeader.setHouse(hourse);
                    houseModels.add(0, listhasHeader);
                    isRecommend = false;
                } else {
                    tvOneKey.setVisibility(View.GONE);
                    // Subclasses can add rows through fillOther. It is given the total house count
                    // and gets no call for a recommendation page.
                    fillOther(listEntity.getHousefilter().getCount_house(), houseModels);
                }
            }
            for (Hourse hourse : houses) {
                HouseModel houseModel = new HouseModel();
                houseModel.setType(HouseModel.TYPE_HOUSE);
                // Every house on this page gets the fragment's houseType and the per-month price
                // unit before it is wrapped.
                hourse.setHousetype(houseType);
                hourse.setQuan("元/月");
                houseModel.setHouse(hourse);
                houseModels.add(houseModel);
            }
            if (pageStart == 0) {
                rentListAdapter.setNewData(houseModels);
                // The count toast appears only if isShowToast is true and this is not a
                // recommendation result.
                if (isShowToast) {
                    if (!isPopup) {
                        ToastUtils.showMySubscribeToast(listEntity.getHousefilter().getCount_house(), houseType, "重组多家委托的房源");
                    }
                }
            } else {
                rentListAdapter.addListData(houseModels);
            }
        }
        // Turned back on after every reply, so hiding the toast after a city change lasts for one
        // load only.
        isShowToast = true;
        updateEmptyLayout();
    }

    /**
     * Empty hook that showDataToView calls on a normal first page.
     */
    protected void fillOther(int totalNumber, List<HouseModel> itemModelList) {// 供子类覆盖
    }

    protected void updateEmptyLayout() {
        // The empty layout is based on what the adapter holds after the update, so a failed
        // load-more keeps the earlier rows visible.
        if (rentListAdapter.getData().isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    protected void smartFinish() {
        // RentHomeActivity ends its own refresh state. Otherwise only a refresh or load-more that
        // is actually running is finished.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.sort_img, R.id.iv_back_top})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.sort_img) {
            toastPopWindow();
        } else if (id == R.id.iv_back_top) {
            // RentHomeActivity does the scroll itself. Otherwise any refresh in progress is
            // finished before scrolling.
            if (getActivity() instanceof RentHomeActivity) {
                ((RentHomeActivity) getActivity()).slideToTheTop();
                return;
            }
            smartFinish();
            smoothToTop();
        }
    }

    public void setSearchParams(HashMap<String, List<MenuData>> searchParams) {
        this.searchParams = searchParams;
    }


    /**
     * The menu is optional. Every use of it checks for null first.
     */
    public void setDropDownMenu(DropDownMenu dropDownMenu) {
        this.dropDownMenu = dropDownMenu;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(CityChangeEvent event) {
        // A city change clears every filter and the menu, then reloads page 0 without the count
        // toast. showDataToView turns the toast back on for later loads.
        isShowToast = false;
        searchTypeMap.clear();
        resetTags(new ArrayList<>());
        if (dropDownMenu != null) {
            dropDownMenu.reset();
        }
        loadData(true);
    }
}
