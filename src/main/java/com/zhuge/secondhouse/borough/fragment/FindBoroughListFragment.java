/*
 * Shows a paged, filterable list of boroughs with a row of removable filter tags above it, a sort
 * popup and a back-to-top button. All filter state lives in paramsMap, an insertion-ordered map
 * from filter key to FilterFactor; the drop-down menu, the tag chips and incoming arguments all
 * write into it, and findBoroughRequest serialises it as the "filter" parameter. loadData resets
 * or advances pageStart, and each successful page appends type 7 rows to dataList; the first page
 * may also get one type 8 ad row taken from a list that getSecondHouseAdFLow cached through
 * SpUtils. The host activity must implement OnInteractiveListener, and setDropDownMenu must be
 * called before results arrive. Setters such as setWord, setType_id, setOther_id and setFilter are
 * read in onCreateView, so they take effect only if called before it.
 */
package com.zhuge.secondhouse.borough.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.FilterTagsAdapter;
import com.zhuge.common.adapter.SortAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.FindBoroughEntity;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.model.Location;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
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
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.borough.adapter.FindBoroughListAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小区列表
 */
public class FindBoroughListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Sort codes held in sortType. INVALID_SORT sends no sort fields; 1 and 2 map to ascending and
     * descending price sort in findBoroughRequest. The popup passes its row position straight in
     * as a code, so the row order of the sort array must match these values.
     */
    public static final int INVALID_SORT = -1;
    public static final int UNIT_PRICE_FORM_SMALL_TO_BIG__SORT = 1;
    public static final int UNIT_PRICE_FORM_BIG_TO_SMALL__SORT = 2;
    /**
     * ButterKnife binds these views in onCreateView; they are null before that, and methods that
     * touch them must not run earlier.
     */
    @BindView(R.id.show_house_list)
    public RecyclerView rvHouseList;
    @BindView(R.id.show_house_img)
    ImageViewLoading imageViewLoading;
    @BindView(R.id.refresh_houseList)
    SmartRefreshLayout refreshHouseList;
    @BindView(R.id.sort_img)
    ImageView sortImg;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.sort_bottom_layout)
    View sortBottomLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.root)
    View root;
    /**
     * Recycler inside the list header built by initTagsAdapter; resetTags needs it, so the header
     * must exist before any tags are set.
     */
    RecyclerView rvTags;
    private FilterTagsAdapter tagsAdapter;
    /**
     * Shared with tagsAdapter by reference; resetTags clears and refills this same list so the
     * adapter keeps seeing the current chips.
     */
    List<SearchType> tagsList = new ArrayList<>();
    private int sortType = INVALID_SORT;
    private PopupWindow popupWindow;
    /**
     * True while the sort popup is showing; onClick toggles it, and the dismiss listener and the
     * popup's click handlers set it back to false.
     */
    boolean flag = false;
    private String[] sortArray;
    private SortAdapter sortAdapter;
    private String word;
    /**
     * Zero-based page index; the request sends pageStart * 10 + 1 as the first item number.
     */
    private int pageStart = 0;
    /**
     * Backing list of mShowListAdapter, holding type 7 borough rows and, on the first page, at
     * most one type 8 ad row.
     */
    private List<HouseModel> dataList = new ArrayList<>();
    private FindBoroughListAdapter mShowListAdapter;
    /**
     * Location kind chosen in initFactorLayout: "1" to "5" map to cityarea_id, cityarea2_id,
     * borough_id, subwayline and subway. otherIdAll is used as that filter's content.
     */
    private String typeIdAll;
    private String otherIdAll;
    private boolean shangquan;
    /**
     * When true, the next request leaves out the filter parameter once and then resets the flag;
     * upDateSelectedData sets it to false.
     */
    private boolean hashMapNot;
    private String filter;
    /**
     * When true, parseFileter keeps only the content of each filter entry and leaves its name
     * unset.
     */
    boolean comeHotBoro;
    /**
     * Copy of the last menu selection passed to refreshTagData; removeKey uses its keys to drop
     * those filters before a new selection is applied.
     */
    private HashMap<String, List<MenuData>> params;


    /**
     * Returns the field itself, not a copy, so changes made by the caller reach the next request.
     */
    public HashMap<String, FilterFactor> getParamsMap() {
        return paramsMap;
    }

    /**
     * Applies a full drop-down selection. Keys from the previous selection are removed first, so a
     * menu the user cleared stops filtering; the new lists are then merged, the tags rebuilt, and
     * autoRefresh triggers onRefresh and so loadData(true).
     */
    public void upDateSelectedData(HashMap<String, List<MenuData>> searchParams) {
        hashMapNot = false;

        removeKey();

        // With a null or empty selection nothing is merged, but the earlier removal still runs, so
        // clearing every menu drops all of their filters.
        if (searchParams != null && !searchParams.isEmpty()) {
            this.searchParams = searchParams;
            refreshTagData(searchParams, false);
            changeHashMap(searchParams);
        }
        // Tags built here carry parent name and menu type, unlike those from changeData2Adapter.
        resetTags(changeDataAdapter(paramsMap));
        scrollToTopRefresh();

    }

    /**
     * Builds one chip per selected value. A factor whose name and content both contain commas is
     * split into one chip per piece; for example, name "1室,2室" with content "1,2" gives two chips
     * under the same key. Factors flagged isComeHotBorough get no chip. The name must not split
     * into more pieces than the content, because contents[i] is read for every name.
     */
    public List<SearchType> changeDataAdapter(HashMap<String, FilterFactor> paramsMap) {
        Set<Map.Entry<String, FilterFactor>> entries = paramsMap.entrySet();
        Iterator<Map.Entry<String, FilterFactor>> iterator = entries.iterator();
        List<SearchType> list = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, FilterFactor> next = iterator.next();
            FilterFactor filterFactor = next.getValue();
            if (filterFactor.isComeHotBorough()) continue;

            if (filterFactor.getName().contains(",") && filterFactor.getContent().contains(",")) {
                String[] names = filterFactor.getName().split(",");
                String[] contents = filterFactor.getContent().split(",");
                for (int i = 0; i < names.length; i++) {
                    SearchType searchType = new SearchType(next.getKey(), names[i], contents[i], filterFactor.getParentName());
                    // The menu type is copied only when a drop-down menu is attached.
                    if (dropDownMenu != null) {
                        searchType.setDataType(filterFactor.getMenuType());
                    }
                    list.add(searchType);
                }
            } else {
                SearchType searchType = new SearchType(next.getKey(), filterFactor.getName(), filterFactor.getContent(), filterFactor.getParentName());
                if (dropDownMenu != null) {
                    searchType.setDataType(filterFactor.getMenuType());
                }
                list.add(searchType);
            }
        }


        return list;
    }

    /**
     * Flattens each menu key's list into one FilterFactor in paramsMap. A key with an empty list
     * or a null first item is skipped and stays as removeKey left it.
     */
    private void changeHashMap(HashMap<String, List<MenuData>> searchParams) {


        if (!searchParams.isEmpty()) {
            for (Map.Entry<String, List<MenuData>> entry : searchParams.entrySet()) {
                List<MenuData> value = entry.getValue();
                if (value.size() <= 0) {
                    continue;
                }
                MenuData menuData = value.get(0);
                if (null == menuData) {
                    continue;
                }
                // For a single item, the parent's show text and content become parentName and pid,
                // which the analytics code reads for cityarea2_id.
                if (value.size() == 1) {
                    FilterFactor factor = new FilterFactor();
                    factor.setContent(menuData.getContent());
                    factor.setName(menuData.getShowContent());
                    factor.setMenuType(menuData.getDataType());
                    if (menuData.getParentData() != null) {
                        factor.setParentName(menuData.getParentData().getShowContent());
                        factor.setPid(menuData.getParentData().getContent());
                    }

                    paramsMap.put(entry.getKey(), factor);
                } else {

                    // For several items, contents and show texts are joined with commas. For
                    // example, items ("1","1室") and ("2","2室") give content "1,2" and name
                    // "1室,2室"; the menu type comes from the last item and the parent from the
                    // first.
                    String name = "";
                    StringBuilder content = new StringBuilder();
                    int dataType = 0;
                    for (MenuData item : value) {
                        if (("".equals(content.toString()))) {
                            content = new StringBuilder(item.getContent());
                        } else {
                            content.append("").append(",").append(item.getContent());
                        }

                        if ("".equals(name)) {
                            name = item.getShowContent();
                        } else {
                            name = name + "" + "," + item.getShowContent();
                        }
                        dataType = item.getDataType();
                    }
                    FilterFactor factor = new FilterFactor();
                    factor.setContent(content.toString());
                    factor.setName(name);
                    factor.setMenuType(dataType);
                    if (value.get(0).getParentData() != null) {
                        factor.setParentName(value.get(0).getParentData().getShowContent());
                        factor.setPid(value.get(0).getParentData().getContent());
                    }
                    paramsMap.put(entry.getKey(), factor);
                }
            }
        }
    }

    /**
     * Removes from paramsMap every key of the previous menu selection; nothing happens before the
     * first selection is stored.
     */
    private void removeKey() {
        if (null != this.params && !this.params.isEmpty()) {
            for (Map.Entry<String, List<MenuData>> entry : this.params.entrySet()) {
                paramsMap.remove(entry.getKey());
            }

        }
    }


    /**
     * Stores a copy of the selection's mappings in params; the MenuData lists themselves are
     * shared. When isSearch is true, it also pushes the selection into the drop-down menu.
     */
    private void refreshTagData(HashMap<String, List<MenuData>> searchParams, boolean isSearch) {
        for (Map.Entry<String, List<MenuData>> entry : searchParams.entrySet()) {
            List<MenuData> value = entry.getValue();
            // A single custom price gets the 元 unit appended to its content as show text. The
            // custom flag is then cleared so later calls do not append it again. A "price" key
            // must have a non-empty list, because its first item is read.
            if ("price".equals(entry.getKey())) {
                MenuData menuData = value.get(0);
                if (value.size() == 1 && menuData.isPriceCustom()) {
                    menuData.setShowContent(menuData.getContent() + "元");
                    menuData.setPriceCustom(false);
                }
            }
        }


        if (this.params == null) {
            this.params = new HashMap<>();

        } else {
            this.params.clear();
        }
        this.params.putAll(searchParams);

        if (isSearch) {
            if (null != dropDownMenu) {
                dropDownMenu.setSearchParams(searchParams);
            }
        }
    }

    /**
     * Needs the list bound. autoRefresh fires onRefresh, which loads page 0.
     */
    private void scrollToTopRefresh() {
        if (null != rvHouseList) {
            rvHouseList.scrollToPosition(0);
            refreshHouseList.autoRefresh();
        }

    }


    /**
     * Latest drop-down selection; updateEmptyLayout uses its size to decide whether to hide the
     * menu.
     */
    private HashMap<String, List<MenuData>> searchParams = new HashMap<>();
    /**
     * LinkedHashMap keeps insertion order, so tag order and the key order of the serialised filter
     * follow the order in which filters were added.
     */
    private HashMap<String, FilterFactor> paramsMap = new LinkedHashMap();
    private String city;
    private OnInteractiveListener onInteractiveListener;
    private AlertDialog dialog;
    private DropDownMenu dropDownMenu;
    /**
     * Sent as houseType and in the detail analytics; defaults to 1 unless arguments or
     * setHouseType change it.
     */
    private int houseType = 1;
    /**
     * Starts false, so the first unsorted request omits "type" and every later unsorted request
     * sends "9".
     */
    private boolean isNeedType;


    public FindBoroughListFragment() {
    }


    /**
     * Arguments are empty, so onCreate finds no word, type id or city unless the caller adds them
     * to the bundle.
     */
    public static FindBoroughListFragment newInstance() {
        FindBoroughListFragment fragment = new FindBoroughListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Resets the sort, reads the arguments, and falls back to the current app city when city is
     * empty or the literal text "null". It starts the ad fetch early so the cache can be filled
     * before the first page arrives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sortType = INVALID_SORT;

        if (getArguments() != null) {
            word = getArguments().getString("word");
            typeIdAll = getArguments().getString("mTypeId");
            city = getArguments().getString("city");
            houseType = getArguments().getInt("houseType", 1);

        }
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        getSecondHouseAdFLow();
    }

    /**
     * Caches the ad list under "ad_find_borough_one" plus the current city. An empty or null
     * result removes the entry so the first page shows no ad. Errors are ignored and leave the
     * cache unchanged.
     */
    private void getSecondHouseAdFLow() {
        HashMap<String, String> params = new HashMap<>();
        RetrofitManager.getInstance().create(CMSService.class)
                .getBoroughHouseAdFlowThree(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<AdEntity> data) {

                        if (data == null || data.isEmpty()) {
                            SpUtils.removeListData(getContext(), "ad_find_borough_one" + App.getApp().getCurCity().getCity());
                        } else {
                            SpUtils.putListData(getContext(), "ad_find_borough_one" + App.getApp().getCurCity().getCity(), data);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });


    }

    /**
     * Order matters: views are bound before listeners and adapters use them; the tag header is
     * created before initFactorLayout calls resetTags; parseFileter then starts the first load;
     * dealSearch runs last and mirrors paramsMap back into the menu.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_findborough, container, false);
        ButterKnife.bind(this, view);
        initListener();
        initHouseListAdapter();
        if (null != getActivity() && !getActivity().isFinishing()) {
            imageViewLoading.setImageView(getActivity());
            imageViewLoading.setVisibility(View.VISIBLE);
        }
        initFactorLayout();
        parseFileter();
        dealSearch();
        return view;
    }

    /**
     * Rebuilds menu selections from paramsMap so the drop-down shows the filters that came in
     * through arguments. Comma-joined factors are split back into one MenuData per piece; "price"
     * gets data type 2 and "room" gets 3. The result is delivered after one second on the main
     * thread, and only if a menu is attached by then.
     */
    private void dealSearch() {

        if (paramsMap.isEmpty()) {
            return;
        }

        Set<Map.Entry<String, FilterFactor>> entries = paramsMap.entrySet();
        Iterator<Map.Entry<String, FilterFactor>> iterator = entries.iterator();

        HashMap<String, List<MenuData>> parmasLast = new HashMap<>();
        while (iterator.hasNext()) {
            Map.Entry<String, FilterFactor> entry = iterator.next();
            String key = entry.getKey();
            FilterFactor filterFactor = entry.getValue();

            List<MenuData> menuDatas = new ArrayList<>();

            if (filterFactor.getContent().contains(",") && filterFactor.getName().contains(",")) {
                String[] contents = filterFactor.getContent().split(",");
                String[] names = filterFactor.getName().split(",");
                for (int i = 0; i < contents.length; i++) {
                    MenuData menuData = new MenuData(key, contents[i], names[i]);
                    if ("price".equals(menuData.getKey())) {
                        menuData.setDataType(2);
                    } else if ("room".equals(menuData.getKey())) {
                        menuData.setDataType(3);
                    }
                    menuDatas.add(menuData);

                }

            } else {

                MenuData menuData = new MenuData(key, filterFactor.getContent(), filterFactor.getName(), filterFactor.getParentName());
                if ("price".equals(menuData.getKey())) {
                    menuData.setDataType(2);
                } else if ("room".equals(menuData.getKey())) {
                    menuData.setDataType(3);
                }
                menuDatas.add(menuData);
            }


            if (parmasLast.containsKey(key)) {

                List<MenuData> menuDataList = parmasLast.get(key);

                if (null != menuDataList) {
                    menuDataList.addAll(menuDatas);
                }

            } else {
                parmasLast.put(key, menuDatas);
            }
        }


        // The timer subscription goes through addSubscription so it is handled with the fragment's
        // other subscriptions.
        Disposable subscribe = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (null != dropDownMenu) {
                        dropDownMenu.setSearchParams(parmasLast);
                    }
                });

        addSubscription(subscribe);


    }

    /**
     * The header is inflated with the list's parent for layout params but not attached to it; the
     * list adapter adds it as a header view. Deleting a chip calls onItemDeleteClick.
     */
    private View initTagsAdapter() {
        View boroughTagView = getLayoutInflater().inflate(R.layout.item_borough_tags, (ViewGroup) rvHouseList.getParent(), false);
        rvTags = boroughTagView.findViewById(R.id.recycle_view);

        tagsAdapter = new FilterTagsAdapter(getContext(), tagsList);
        tagsAdapter.setOnRecyclerViewListener(position -> onItemDeleteClick(position));
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        rvTags.setLayoutManager(myLayoutManager);
        rvTags.setAdapter(tagsAdapter);
        return boroughTagView;
    }

    /**
     * Removes the whole filter key behind a chip, even when the chip is one piece of a
     * comma-joined value. Removing the word chip also clears the search word and the hint. It then
     * tells the drop-down menu to deselect the matching items; nothing here reloads the list or
     * rebuilds the tags.
     */
    private void onItemDeleteClick(int position) {

        if (null == tagsList || tagsList.isEmpty() || position >= tagsList.size()) {
            return;
        }

        SearchType searchType = tagsList.get(position);

        if ("word".equals(searchType.getKey())) {
            paramsMap.remove("word");
            word = null;
            if (null != onInteractiveListener) {
                onInteractiveListener.updateSearchHint(null);
            }
        } else {
            paramsMap.remove(searchType.getKey());
        }


        if (null != dropDownMenu) {

            List<MenuData> menuDatas = new ArrayList<>();

            // A comma-joined chip is split into one MenuData per piece so the menu can deselect
            // each one.
            if (searchType.getContent().contains(",") && searchType.getShowContent().contains(",")) {
                String[] contents = searchType.getContent().split(",");
                String[] names = searchType.getShowContent().split(",");
                for (int i = 0; i < contents.length; i++) {
                    MenuData menuData = new MenuData();
                    menuData.setDataType(searchType.getDataType());
                    menuData.setContent(contents[i]);
                    menuData.setShowContent(names[i]);
                    menuData.setKey(searchType.getKey());
                    menuDatas.add(menuData);

                }
                dropDownMenu.removeSelect(menuDatas);

            } else {
                MenuData menuData = new MenuData();
                menuData.setDataType(searchType.getDataType());
                menuData.setContent(searchType.getContent());
                menuData.setShowContent(searchType.getShowContent());
                menuData.setKey(searchType.getKey());
                dropDownMenu.removeSelect(menuData);
            }
        }


    }


    /**
     * The tag header takes adapter position 0, so list positions are shifted by one against
     * dataList. Only type 7 rows open the detail screen, with request code 3; ad rows do nothing
     * here.
     */
    private void initHouseListAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHouseList.setLayoutManager(manager);
        mShowListAdapter = new FindBoroughListAdapter(dataList);
        rvHouseList.setAdapter(mShowListAdapter);
        mShowListAdapter.addHeaderView(initTagsAdapter());

        rvHouseList.addOnItemTouchListener(new ItemClickListener(rvHouseList, new ItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                //点击头部不处理
                if (position == 0 || position > dataList.size()) {
                    return;
                }
                position = position - 1;
                if (dataList.get(position).getType() == 7) {
                    FindBoroughEntity.DataBean findBorough = dataList.get(position).getFindBorough();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("city", App.getApp().getCurCity().getCity_name());
                    map.put("house_type", houseType);
                    // scrollIndex is the zero-based data index after the header shift.
                    map.put("scrollIndex", position + "");
                    map.put("borough_id", findBorough.getBorough_id());
                    StatisticsUtils.statisticsSensorsData(getActivity(), "C_BoroughList_InDetails", map);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", findBorough.getBorough_id());
                    bundle.putString("name", findBorough.getBorough_name());
                    bundle.putString("city", App.getApp().getCurCity().getCity());
                    bundle.putString("sourceLogo", findBorough.getPic());
                    bundle.putInt("house_type", houseType);
                    ARouter.getInstance()
                            .build("/borough/detail")
                            .withBundle("bundle", bundle)
                            .navigation(getActivity(), 3);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Estimates the scroll distance as firstPosition times the first visible item's height,
        // minus its top. For example, position 2 with height 300 and top -50 gives 650, so the
        // button shows; the header scrolled up 80 pixels gives 80, so it stays hidden. This
        // assumes rows of similar height. Any exception, such as a failed layout manager cast, is
        // caught and printed.
        rvHouseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {

                    LinearLayoutManager manager = (LinearLayoutManager) rvHouseList.getLayoutManager();
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    View firstVisibleItem = manager.findViewByPosition(firstVisibleItemPosition);

                    if (firstVisibleItem == null) {
                        return;
                    }

                    if (firstVisibleItemPosition * firstVisibleItem.getHeight() - firstVisibleItem.getTop() > (100)) {
                        //滑动超过100像素时显示返回顶部按钮
                        ivBackTop.setVisibility(View.VISIBLE);
                    } else {
                        //否则，一直都不在显示
                        ivBackTop.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });
    }


    /**
     * Pull-down calls loadData(true) to restart at page 0; load-more calls loadData(false) to
     * fetch the next page.
     */
    private void initListener() {
        sortImg.setOnClickListener(this);
        ivBackTop.setOnClickListener(this);
        // 下拉刷新，下滑加载
        refreshHouseList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    /**
     * The host activity must implement OnInteractiveListener; otherwise attaching fails with a
     * ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            onInteractiveListener = (OnInteractiveListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement onInteractiveListener");
        }
    }


    @Override
    public void onDetach() {
        // Every use of the listener checks for null, so clearing it here stops callbacks to a
        // detached activity.
        super.onDetach();
        this.onInteractiveListener = null;
    }

    /**
     * Turns the type id and word arguments into a location filter. Type "2" also sets shangquan,
     * so changeFactor clears the word for a cityarea2_id filter; type "1" keeps the word. With no
     * type id but a word, all location keys are removed so a keyword search is not combined with
     * an earlier location. Finally it rebuilds the tags.
     */
    private void initFactorLayout() {


        if (!TextUtils.isEmpty(typeIdAll)) {

            switch (typeIdAll) {
                case "1": {
                    SearchType type = new SearchType("cityarea_id", word, otherIdAll);
                    changeFactor(type, false);
                    break;
                }
                case "2": {
                    SearchType type = new SearchType("cityarea2_id", word, otherIdAll);
                    shangquan = true;
                    changeFactor(type, false);
                    break;
                }
                case "3": {
                    SearchType type = new SearchType("borough_id", word, otherIdAll);
                    changeFactor(type, false);
                    break;
                }
                case "4": {
                    SearchType type = new SearchType("subwayline", word, otherIdAll);
                    changeFactor(type, false);
                    break;
                }
                case "5": {
                    SearchType type = new SearchType("subway", word, otherIdAll);
                    changeFactor(type, false);
                    break;
                }
            }

        } else if (!TextUtils.isEmpty(word)) {
            paramsMap.remove("cityarea_id");
            paramsMap.remove("cityarea2_id");
            paramsMap.remove("subwayline");
            paramsMap.remove("subway");
            paramsMap.remove("distance");
        }
        List<SearchType> list = changeData2Adapter(paramsMap);
        resetTags(list);


    }


    /**
     * Clears the rows and notifies first so old results disappear, reapplies the type and word
     * filter, then loads page 0 directly without the refresh animation.
     */
    public void refresh() {
        if (null != mShowListAdapter) {
            dataList.clear();
            mShowListAdapter.notifyDataSetChanged();
        }
        initFactorLayout();
        loadData(true);
    }


    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    /**
     * An empty word removes the "word" filter and clears the hint. Any other word is stored as
     * both name and content under "word". No reload happens here.
     */
    public void setWord(String word) {
        this.word = word;
        if (TextUtils.isEmpty(word)) {
            paramsMap.remove("word");
            if (null != onInteractiveListener) {
                onInteractiveListener.updateSearchHint(null);
            }
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setContent(word);
            factor.setName(word);
            paramsMap.put("word", factor);
        }
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFilter(String filter, boolean comehotBorough) {
        this.filter = filter;
        this.comeHotBoro = comehotBorough;
    }

    public void setOther_id(String other_id) {
        this.otherIdAll = other_id;
    }

    public void setType_id(String type_id) {
        this.typeIdAll = type_id;
    }

    /**
     * Builds one page request of 10 items: page 0 sends pageStart 1, and page 2 sends 21. The
     * serialised paramsMap goes as "filter"; analytics parameters are collected alongside it.
     */
    private void findBoroughRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("pageStart", (pageStart * 10 + 1) + "");
        params.put("pageLimit", 10 + "");
        params.put("platformType", "4");
        params.put("find_borough", "find_borough");
        String s = new Gson().toJson(paramsMap);

        //神策参数
        HashMap<String, String> paramsSensor = new HashMap<>();
        paramsSensor.put("house_type", "3");

        // The filter is sent only when at least one filter is set.
        if (!paramsMap.isEmpty()) {
            if (!hashMapNot) {
                params.put("filter", s);
                LogUtils.d(TAG, word + "筛选:" + s);
            } else {
                hashMapNot = false;
            }
            // 筛选条件
            for (Map.Entry<String, FilterFactor> entry : paramsMap.entrySet()) {
                FilterFactor factor = entry.getValue();
                if ("borough_type".equals(entry.getKey())) {
                    paramsSensor.put("property_type", factor.getContent());
                } else if ("price".equals(entry.getKey())) {
                    paramsSensor.put("house_price", factor.getName());
                } else if ("traffic".equals(entry.getKey())) {
                    paramsSensor.put("house_tag", factor.getName());
                } else if ("borough_completion".equals(entry.getKey())) {
                    paramsSensor.put("house_build_year", factor.getName());
                } else if ("cityarea2_id".equals(entry.getKey())) {
                    paramsSensor.put("cityarea2_id", factor.getContent());
                    paramsSensor.put("cityarea2_name", factor.getName());
                    paramsSensor.put("cityarea_id", factor.getPid());
                    paramsSensor.put("cityarea_name", factor.getParentName());
                } else if ("cityarea_id".equals(entry.getKey())) {
                    paramsSensor.put("cityarea_id", factor.getContent());
                    paramsSensor.put("cityarea_name", factor.getName());
                } else {
                    paramsSensor.put(entry.getKey(), factor.getContent());
                }
                paramsSensor.put(entry.getKey() + "_name", factor.getName());
            }
        }


        StatisticsUtils.statisticsSensorsDataApi(paramsSensor,1);

        if (TextUtils.isEmpty(city)) {
            params.put("city", App.getApp().getCurCity().getCity());
        } else {
            params.put("city", city);
        }
        params.put("houseType", "" + houseType);

        Location location = App.getApp().getLocation();

        // Position is sent only when a location exists and both latitude and longitude are above
        // zero.
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            params.put("pos[latitude]", location.getmLatitude() + "");
            params.put("pos[longitude]", location.getmLongitude() + "");
        }

        // status is "1" for a logged-in user and "2" otherwise.
        if (UserInfoUtils.getInstance().isLogin()) {
            params.put("status", "1");
        } else {
            params.put("status", "2");
        }

        // Any sort code other than -1 sends "type" as "10". Codes 1 and 2 also send price with asc
        // or desc, while code 0 from the first popup row sends type "10" without sort fields.
        if (sortType != -1) {
            JsonObject obj = new JsonObject();
            switch (sortType) {
                case UNIT_PRICE_FORM_SMALL_TO_BIG__SORT:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "asc");
                    obj.addProperty("filed", "unit_price");
                    obj.addProperty("type", "asc");
                    break;
                case UNIT_PRICE_FORM_BIG_TO_SMALL__SORT:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "desc");
                    obj.addProperty("filed", "unit_price");
                    obj.addProperty("type", "desc");
                    break;
                default:
                    break;
            }
            params.put("type", "10");
        } else {
            // Without a sort, the first request skips "type" and flips isNeedType, so every later
            // unsorted request sends "9".
            if(isNeedType) {
                params.put("type", "9");
            }else{
                isNeedType = true;
            }
        }

        RetrofitManager.getInstance().create(DefautService.class)
                .getBoroughDataList(params)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // Does nothing if the fragment has finished. The list is cleared on page 0
                    // only after a successful reply, so a failed refresh keeps the old rows. A
                    // non-zero count_borough shows a toast, and each item of the "data" array
                    // becomes a type 7 row.
                    @Override
                    public void onNext(JsonObject data) {
                        if (isFinish()) return;
                        imageViewLoading.setVisibility(View.GONE);
                        smartFinish();
                        if (pageStart == 0) {
                            dataList.clear();
                        }

                        String s = data.toString();

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int count = jsonObject.optInt("count_borough");
                            if (0 != count) {
                                ToastUtils.showToast("共找到" + count + "个小区");
                            }
                            List<FindBoroughEntity.DataBean> dataBeans = new Gson().fromJson(jsonObject.optJSONArray("data").toString(), new TypeToken<List<FindBoroughEntity.DataBean>>() {
                            }.getType());
                            if (!(dataBeans == null || dataBeans.isEmpty())) {
                                for (FindBoroughEntity.DataBean dataBean : dataBeans) {

                                    HouseModel houseModel = new HouseModel();
                                    houseModel.setType(7);
                                    houseModel.setFindBorough(dataBean);
                                    dataList.add(houseModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // On the first page only, the cached ads become one type 8 row at index
                        // min(size, 6) when the list has rows. With 4 rows the ad goes last at
                        // index 4; with 10 rows it goes after the sixth borough. An empty list
                        // gets no ad, so the empty layout shows.
                        if (pageStart == 0) {
                            //首页插入广告位
                            List<AdEntity> arrayList = SpUtils.getListData(getContext(), "ad_find_borough_one" + App.getApp().getCurCity().getCity(), AdEntity.class);
                            if (dataList.size() <= 6 && dataList.size() >= 1 && null != arrayList && arrayList.size() != 0) {
                                setInsertData(dataList, arrayList, dataList.size());
                            }
                            else if (dataList.size() > 6 && null != arrayList && arrayList.size() != 0) {
                                setInsertData(dataList, arrayList, 6);
                            }
                        }
                        mShowListAdapter.notifyDataSetChanged();

                        updateEmptyLayout();

                    }

                    // The page counter is rolled back before the finished check, so the next
                    // load-more asks for the same page again. The toast depends on connectivity,
                    // and any server display message is shown after it.
                    @Override
                    protected void onError(ApiException e) {
                        if (pageStart > 0) pageStart--;
                        if (isFinish()) return;
                        imageViewLoading.setVisibility(View.GONE);
                        smartFinish();
                        if (!NetUtils.isConnected(getActivity())) {
                            ToastUtils.show(getResources().getString(R.string.net_no));

                        } else {
                            ToastUtils.show(getResources().getString(R.string.net_bad));
                        }
                        updateEmptyLayout();

                        if (!TextUtil.isEmpty(e.getDisplayMessage())) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }
                });

    }


    /**
     * One type 8 row carries the whole ad list; it is inserted at postion and shifts later rows
     * down.
     */
    private void setInsertData(List<HouseModel> dataList, List<AdEntity> arrayList, int postion) {
        HouseModel houseModel = new HouseModel();
        houseModel.setType(8);
        houseModel.setAdEntities(arrayList);
        dataList.add(postion, houseModel);
    }

    /**
     * With no rows the empty view shows. The drop-down menu is hidden when there is no menu
     * selection, or only one selection while a search word is set; otherwise it stays visible.
     * dropDownMenu must be set before this runs.
     */
    protected void updateEmptyLayout() {
        if (dataList == null || dataList.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            if (searchParams.size() == 0 || (searchParams.size() == 1 && !TextUtil.isEmpty(word))) {
                //无筛选条件，隐藏筛选栏
                dropDownMenu.setVisibility(View.GONE);
            } else {
                dropDownMenu.setVisibility(View.VISIBLE);
            }
        } else {
            llEmpty.setVisibility(View.GONE);
            dropDownMenu.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The flag only chooses between page 0 (true) and the next page (false).
     */
    public void loadData(boolean showDialog) {
        if (showDialog) {
            pageStart = 0;
        } else {
            pageStart++;
        }
        findBoroughRequest();
    }

    /**
     * Stops whichever indicator is running, refresh or load-more, and leaves the other untouched.
     */
    private void smartFinish() {
        if (refreshHouseList.isRefreshing()) {
            this.refreshHouseList.finishRefresh(true);
        }
        if (refreshHouseList.isLoading()) {
            this.refreshHouseList.finishLoadMore(true);
        }
    }


    /**
     * Dismisses the dialog and popup while their views go away, and clears the fields so
     * initPopupWindow builds a new popup next time.
     */
    @Override
    public void onDestroyView() {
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
    }


    /**
     * The popup row position becomes the sort code directly, and autoRefresh reloads page 0 with
     * it. sortArray is filled by initPopupWindow, which runs before any row can be chosen.
     */
    public void sort(int position) {
        sortType = position;
        refreshHouseList.autoRefresh();
        String select = sortArray[sortType];
        Map<String, Object> params = new HashMap<>();
        params.put("name", "小区列表排序-" + select);
    }

    /**
     * The sort button creates the popup on first use, then shows or hides it depending on flag;
     * the popup is anchored to the bottom centre of root.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_top) {
            smoothToTop();
        } else if (id == R.id.sort_img) {
            if (popupWindow == null) initPopupWindow();
            if (flag) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
            }
            flag = !flag;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Parses filter as a JSON object whose values are objects with "name" and "content"; values
     * that are not objects are skipped. When comeHotBoro is set the name stays unset. A parsed map
     * is merged and reloaded through editFilterTag. Without a filter, page 0 is loaded directly;
     * parse errors are caught and printed.
     */
    private void parseFileter() {
        if (!TextUtils.isEmpty(filter)) {
            HashMap<String, FilterFactor> map = new HashMap<>();
            try {
                JSONObject filterObj = new JSONObject(filter);
                Iterator<String> iterator = filterObj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject valueObj = filterObj.optJSONObject(key);
                    if (valueObj != null) {
                        String value1 = valueObj.optString("name");
                        String value2 = valueObj.optString("content");
                        FilterFactor factor = new FilterFactor();
                        if (!comeHotBoro) {
                            factor.setName(value1);
                        }
                        factor.setContent(value2);
                        map.put(key, factor);
                    }
                }
                editFilterTag(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadData(true);
        }
    }

    /**
     * Merges the map into paramsMap, overwriting keys already present, rebuilds the tags and
     * reloads page 0 through autoRefresh. A null or empty map changes nothing.
     */
    public void editFilterTag(HashMap<String, FilterFactor> filterMap) {
        if (filterMap != null && !filterMap.isEmpty()) {
            paramsMap.putAll(filterMap);
            List<SearchType> list = changeData2Adapter(paramsMap);
            resetTags(list);
            refreshHouseList.autoRefresh();
        }
    }

    /**
     * Drops one key and rebuilds the tags without reloading.
     */
    public void remove(String key) {
        paramsMap.remove(key);
        List<SearchType> list = changeData2Adapter(paramsMap);
        resetTags(list);
    }

    /**
     * Applies one tag change through changeFactor, then rebuilds the tags and reloads page 0.
     */
    public void editFilterTag(SearchType type, boolean isRemove) {
        LogUtils.d(TAG, "editFilterTag:" + isRemove);
        changeFactor(type, isRemove);
        List<SearchType> list = changeData2Adapter(paramsMap);
        resetTags(list);

        refreshHouseList.autoRefresh();
    }

    /**
     * Refills the shared tagsList in place and hides the tag recycler when there are no tags.
     */
    private void resetTags(List<SearchType> list) {
        tagsList.clear();
        if (null != list && !list.isEmpty()) {
            tagsList.addAll(list);
            rvTags.setVisibility(View.VISIBLE);
        } else {
            rvTags.setVisibility(View.GONE);
        }
        if (tagsAdapter != null)
            tagsAdapter.notifyDataSetChanged();
    }

    /**
     * Location filters exclude each other: setting any of borough_id, cityarea_id, cityarea2_id,
     * subwayline, subway or distance removes the others, and these removals also run when isRemove
     * is true. For example, {cityarea_id, price} plus subway becomes {price, subway}. Adding
     * subwayline, subway, borough_id or distance clears the word; cityarea2_id clears it only when
     * shangquan is set, and cityarea_id never does. The hint is then updated with the current word
     * before the key itself is put or removed.
     */
    public void changeFactor(SearchType searchType, boolean isRemove) {

        switch (searchType.getKey()) {
            case "subwayline": {
                if (!isRemove) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subway");
                paramsMap.remove("distance");
                break;
            }
            case "subway": {
                if (!isRemove) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("distance");
                break;
            }
            case "borough_id": {
                if (!isRemove) {
                    setWord(null);
                }
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                paramsMap.remove("distance");
                break;
            }
            case "cityarea_id": {
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                paramsMap.remove("distance");
                break;
            }
            case "distance": {
                if (!isRemove) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("cityarea2_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                break;
            }
            case "cityarea2_id": {
                if (shangquan) {
                    setWord(null);
                }
                paramsMap.remove("borough_id");
                paramsMap.remove("cityarea_id");
                paramsMap.remove("subwayline");
                paramsMap.remove("subway");
                paramsMap.remove("distance");
                break;
            }
        }

        if (null != onInteractiveListener) {
            onInteractiveListener.updateSearchHint(this.word);
        }


        if (isRemove) {
            paramsMap.remove(searchType.getKey());
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setName(searchType.getShowContent());
            factor.setContent(searchType.getContent());
            paramsMap.put(searchType.getKey(), factor);
        }
    }

    /**
     * Builds one chip per key with no comma splitting, parent name or menu type, and keeps entries
     * flagged isComeHotBorough.
     */
    public List<SearchType> changeData2Adapter(HashMap<String, FilterFactor> paramsMap) {
        Set<Map.Entry<String, FilterFactor>> entries = paramsMap.entrySet();
        Iterator<Map.Entry<String, FilterFactor>> iterator = entries.iterator();
        List<SearchType> list = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, FilterFactor> next = iterator.next();
            FilterFactor filterFactor = next.getValue();
            SearchType searchType = new SearchType(next.getKey(), filterFactor.getName(), filterFactor.getContent());
            list.add(searchType);
        }
        return list;
    }


    /**
     * Animated scroll to the top; this also reaches the header with the tags.
     */
    public void smoothToTop() {
        if (rvHouseList != null)
            rvHouseList.smoothScrollToPosition(0);

    }

    /**
     * The popup height is the content area height minus the sort bar height, so it ends above the
     * bar. If the bar has not been laid out its height is 0 and the popup fills the content area.
     * Tapping the popup background dismisses it. Choosing a row checks it, dismisses the popup,
     * scrolls to the top, applies the sort and logs the choice.
     */
    private void initPopupWindow() {
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window, null);
        Rect rect = new Rect();
        getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(rect);
        int screenHeight = rect.height();
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - sortBottomLayout.getHeight());
        popupWindow.setOnDismissListener(() -> {
            flag = false;
        });
        ListView listView = (ListView) popupWindow_view.findViewById(R.id.sort_list_view);

        popupWindow_view.findViewById(R.id.popup_window_layout).setOnClickListener((v) -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        sortArray = getResources().getStringArray(R.array.sort_array_find_borough);
        sortAdapter = new SortAdapter(getContext(), sortArray);
        listView.setAdapter(sortAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            flag = false;
            sortAdapter.setCheckItem(position);
            popupWindow.dismiss();
            smoothToTop();
            sort(position);
            String item = (String) parent.getAdapter().getItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put("name", "房源列表排序：" + item);
            StatisticsUtils.statisticsSensorsData(getActivity(), map);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // PopupWindow needs a background drawable for outside touches and the back key to dismiss
        // it; dismissal then resets flag through the listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Implemented by the host activity. updateSearchHint receives the current word, or null after
     * the word is cleared; updateToolbarStatus is not called in this class.
     */
    public interface OnInteractiveListener {
        void updateToolbarStatus(boolean isExpand);

        void updateSearchHint(String hint);
    }

    /**
     * Must be set before results arrive, because updateEmptyLayout uses the menu without a null
     * check.
     */
    public void setDropDownMenu(DropDownMenu dropDownMenu) {
        this.dropDownMenu = dropDownMenu;
    }
}
