/*
 * Shows a paged list of rental listings and keeps a set of filter tags that shapes each list
 * request. requestHouses builds POST parameters from paging, city, location, sort order and
 * filterMap, then fills the adapter; when a filtered first page comes back empty it retries once
 * without filters and queues a placeholder header item. Filter edits arrive through applyFilter,
 * changeFilter, replaceFilter, setFilters or applyFilterMap, which rewrite filterMap, flatten it
 * into selectedTags and refresh the tag bar and the subscribe button. The static sortType is
 * shared by every instance and read by each request builder, and the host activity must implement
 * FilterListener and is cast to RentHomeActivity for refresh and loading calls.
 */
package com.valmeza.renthouse.fragment.renthousehome;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.PhoneLoginActivity;
import com.valmeza.activity.SubscribeCancelActivity;
import com.valmeza.adapter.SearchTypeAdapter;
import com.valmeza.adapter.SortAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.ReadHistory;
import com.valmeza.config.ApiUrls;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.entity.AddSubscribeEntity;
import com.valmeza.entity.BaseEntity;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.entity.SubscribeStatusEntity;
import com.valmeza.entity.SubscribeTag;
import com.valmeza.event.SubscribeEvent;
import com.valmeza.fragment.BaseFragment;
import com.valmeza.http.HttpManager;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.Hourse;
import com.valmeza.model.HourseFilter;
import com.valmeza.model.HouseModel;
import com.valmeza.model.Location;
import com.valmeza.model.SearchType;
import com.valmeza.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.valmeza.renthouse.activity.renthousehome.RentHomeActivity;
import com.valmeza.renthouse.adapter.RentListAdapter;
import com.valmeza.renthouse.fragment.renthousehome.contract.RentHomeCallback;
import com.valmeza.renthouse.fragment.renthousehome.contract.RentHomeData;
import com.valmeza.utils.NetUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.SpUtils;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TextUtil;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description: 租房列表页
 */

@NBSInstrumented
public class RentHomeFragment extends BaseFragment implements RentHomeCallback {
    @Bind(R.id.rv_houselist)
    public RecyclerView rv_houselist;
    /**
     * Created in onCreateView through createAdapter, over the shared houses list.
     */
    public RentListAdapter rentListAdapter;

    /**
     * Sent as house_type or houseType in requests and stored with read history and collected
     * houses; onCreate assigns 2 after reading its arguments.
     */
    protected int houseType = 2;
    /**
     * Long-press dialog; any earlier one is dismissed before a new one is built, so only one is
     * shown at a time.
     */
    protected AlertDialog dialog;
    @Bind(R.id.tv_one_key)
    TextView tv_one_key;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    protected String[] sortNames;
    protected String keyword;
    public String rentType;
    public String sourceFilter;
    public String businessType;
    protected String typeId;
    /**
     * When true, requestHouses leaves filter params out and the adapter is put into edit mode; the
     * empty-result fallback sets it and every filter change clears it.
     */
    public boolean needRefresh;
    /**
     * Selected filters grouped by key; the LinkedHashMap keeps insertion order, so tags and
     * request params follow the order keys were first added. A key maps to a list so one key can
     * carry several values.
     */
    public HashMap<String, List<SearchType>> filterMap = new LinkedHashMap<>();
    /**
     * Flat copy of filterMap's values, handed by reference to tagAdapter; it is cleared and
     * refilled, never reassigned, so the adapter keeps seeing the current tags.
     */
    protected List<SearchType> selectedTags = new ArrayList<>();
    /**
     * fromFilterFallback is true while the list was fetched without filters after a filtered
     * request came back empty; it suppresses the result-count toast for that load.
     */
    protected boolean filterTagHidden, fromFilterFallback;
    /**
     * Mirrors whether the sort popup is open; togglePopup reads it to choose between showing and
     * dismissing.
     */
    boolean popupShowing = false;
    protected PopupWindow popupWindow;
    protected ListView sortListView;
    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;

    protected View popupLayout;
    @Bind(R.id.root)
    View root;
    protected SortAdapter sortAdapter;
    @Bind(R.id.filter_tag_layout)
    View filter_tag_layout;
    protected SearchTypeAdapter tagAdapter;
    @Bind(R.id.botton_view)
    View sortBottomLayout;
    /**
     * Static, so it is shared by all instances and outlives one fragment; -1 means no explicit
     * sort, 1 to 5 select params in applySortParams. onCreate resets it to -1.
     */
    public static int sortType = -1;
    @Bind(R.id.house_subscribe)
    protected ImageView house_subscribe;//订阅按钮

    /**
     * Set optimistically when the button is tapped and rolled back if the subscribe request fails.
     */
    protected boolean subscribed;//是否订阅
    /**
     * Stays false until the first unsorted request; every later unsorted request sends type 9.
     */
    protected boolean firstLoad;

    /**
     * Zero-based page number; requestHouses turns it into a one-based pageStart.
     */
    protected int pageIndex = 0;
    protected int pageSize = 10;
    protected boolean loading = false; //加载标识
    protected boolean noBorough = false; //无楼盘标识
    protected boolean showToast;
    protected boolean firstBoroughPage = true;//第一页楼盘标识
    protected boolean boroughSelected; //是否选择楼盘
    /**
     * Set by the empty-result fallback; the next first page gets a placeholder item prepended and
     * tv_one_key shown, then the flag is cleared.
     */
    protected boolean pendingRecommend;

    protected String city; //所选城市
    protected int listType;
    protected boolean fromAi;


    protected String orderKey;

    /**
     * When non-empty this map itself becomes the request map, so everything requestHouses adds is
     * written into it.
     */
    protected HashMap<String, String> extraParams;

    protected List<HouseModel> houses = new ArrayList<>();
    protected int filterTagVisibility = View.VISIBLE;//筛选标签栏的可见性

    protected String filterJson;//筛选条件JSON
    protected String dataParam;
    protected int comeFrom = 0;

    /**
     * Host activity cast in onAttach and cleared in onDetach; callers check for null because calls
     * can come after detach.
     */
    protected FilterListener filterListener;
    HouseListCallback houseListCallback;

    public interface FilterListener {
        void onFilterChanged(String key, String secondKey, String content, String showContent, boolean filterClick);

        void clearPrice();

        void clearRoom();
    }

    public interface HouseListCallback {

    }


    /**
     * Hook run in onCreateView after the list's layout manager is set and before the divider and
     * adapter are attached; empty here.
     */
    protected void initHeader() {
    }

    @Override
    public void applyData(Object data) {
        // Expects a RentHomeData; any other object throws ClassCastException.
        setHomeData((RentHomeData) data);
    }

    /**
     * The keys written here are the ones onCreate reads back.
     */
    public static RentHomeFragment newInstance(boolean showToast, String city, boolean fromAi) {
        RentHomeFragment fragment = new RentHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAi", fromAi);
        bundle.putBoolean("isShowToast", showToast);
        bundle.putString("city", city);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared sort so a new list starts unsorted even if an earlier instance chose a
        // sort.
        RentHomeFragment.sortType = -1;
        if (getArguments() != null) {
            fromAi = getArguments().getBoolean("isFromAi");
            showToast = getArguments().getBoolean("isShowToast");
            dataParam = getArguments().getString("data");
            city = getArguments().getString("city");
            // An empty or missing city falls back to the app's current city.
            if (TextUtils.isEmpty(city)) {
                city = AppContext.getInstance().getCityInfo().getCity();
            }

            comeFrom = getArguments().getInt("comeFrom");
            // Keyword, type id and houseType are read only when comeFrom is non-zero; a missing
            // comeFrom reads as 0.
            if (comeFrom != 0) {
                keyword = getArguments().getString("word");//热词取值
                typeId = getArguments().getString("type_id");//区域id取值
                houseType = getArguments().getInt("houseType");//页面类型取值
            }
            listType = getArguments().getInt("type", 0);
        }
        houseType = 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateLayout(R.layout.fragment_rent_home, inflater, container);
        ButterKnife.bind(this, view);

        // Registration lets onEvent receive SubscribeEvent posts, including the one this fragment
        // posts after subscribing.
        EventBus.getDefault().register(this);

        rentListAdapter = createAdapter();
        // The stored display mode is applied before the adapter is attached, so the first bind
        // already uses it.
        final int displayMode = SpUtils.getPreferenceIntValue(getActivity(), "multimapfilename", "multimapkey");
        rentListAdapter.setDisplayMode(displayMode);
        LinearLayoutManager rentListLayoutManager = new LinearLayoutManager(getActivity());
        rentListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_houselist.setLayoutManager(rentListLayoutManager);
        rv_houselist.setNestedScrollingEnabled(false);
        initHeader();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f));
        rv_houselist.addItemDecoration(dividerItemDecoration);
        rv_houselist.setAdapter(rentListAdapter);
        //房源item的点击事件
        rv_houselist.addOnItemTouchListener(new ItemClickListener(rv_houselist, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // position indexes houses, which also holds borough and placeholder items; only
                // TYPE_HOUSE items with a non-empty id open the detail page.
                HouseModel model = houses.get(position);
                if (model.getType() == HouseModel.TYPE_HOUSE) {
                    Hourse hourse = model.getHouse();
                    if (!TextUtils.isEmpty(hourse.getId())) {


                        Bundle bundle = new Bundle();
                        bundle.putString("houseId", hourse.getId());
                        bundle.putString("city", city);
                        bundle.putString("tradeArea", hourse.getTrade_area());
                        bundle.putString("thumb", hourse.getHouse_thumb());
                        bundle.putString("type", hourse.business_type);
                        RentHouseDetailPageActivity.startActivity(getActivity(), bundle);
                        StatisticsUtils.statistics(getActivity(), "房源列表", "选择房源");

                        // The history row's id is taken from its hashCode, and insertOrReplace
                        // overwrites any row with the same id instead of adding another.
                        ReadHistory history = new ReadHistory();
                        history.setCity(AppContext.getInstance().getCityInfo().getCity());
                        history.setHouseid(hourse.getId());
                        history.setHouseType(hourse.getHousetype());
                        history.setId((long) history.hashCode());
                        AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(history);
                        // Rebinds the clicked row after the history write.
                        rentListAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // Dismissing and dropping the previous dialog keeps at most one on screen.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new AlertDialog.Builder(getContext())
                        .setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new String[]{"收藏"}), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The position is read from houses again when the menu item is
                                // tapped; without login the login screen opens instead of
                                // collecting.
                                if (!AppContext.getInstance().isLogin()) {
                                    PhoneLoginActivity.startActivity(getActivity(), 2);
                                } else if (houses.get(position).getType() == HouseModel.TYPE_HOUSE) {
                                    final String houseid = houses.get(position).getHouse().getId();
                                    collectHouse(houseid, houseType);
                                    StatisticsUtils.statistics(getActivity(), "房源列表", "收藏");
                                    // The analytics event name differs for houseType 1 and all
                                    // other types.
                                    if (houseType == 1) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put(StatisticsKeys.EVENT_NAME, "收藏-房源列表收藏");
                                        StatisticsUtils.statisticsSensorsData(getActivity(), map);
                                    } else {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put(StatisticsKeys.EVENT_NAME, "收藏-房源列表收藏-整租房");
                                        StatisticsUtils.statisticsSensorsData(getActivity(), map);
                                    }
                                }
                            }
                        }).create();
                dialog.show();
                // The width is applied after show(), replacing the dialog window's default width
                // with 300 dp converted to pixels.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = PxAndDp.dip2px(getContext(), 300);
                dialog.getWindow().setAttributes(params);
            }
        }));

        tagAdapter = new SearchTypeAdapter(getContext(), selectedTags);
        tagAdapter.setOnTagRemovedListener(new SearchTypeAdapter.OnTagRemovedListener() {
            @Override
            public void onTagRemoved(int position) {
                // Removes the first value under the tag's key whose content and showContent both
                // match, then drops keys left empty and rebuilds the list. Example: filterMap
                // {room:[1,2]} with tag room 2 becomes {room:[1]}; removing room 1 as well deletes
                // the room key.
                SearchType selectedTag = selectedTags.get(position);
                fromFilterFallback = false;
                needRefresh = false;
                for (Map.Entry<String, List<SearchType>> entry : filterMap.entrySet()) {
                    if (entry.getKey().equals(selectedTag.getKey())) {
                        Iterator<SearchType> iterator = entry.getValue().iterator();
                        while (iterator.hasNext()) {
                            SearchType type = iterator.next();
                            if (type.getContent().equals(selectedTag.getContent()) && type.getShowContent().equals(selectedTag.getShowContent())) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
                List<SearchType> list = new ArrayList<>();
                Iterator<Map.Entry<String, List<SearchType>>> iterator = filterMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    List<SearchType> types = iterator.next().getValue();
                    if (types == null || types.isEmpty()) {
                        iterator.remove();
                    } else {
                        list.addAll(types);
                    }
                }
                updateFilters(list);
                refreshActivity();
                // After refreshing the host, tells the listener what went: price and room use
                // their clear methods, every other key is reported as a change with filterClick
                // false.
                if (filterListener != null) {
                    switch (selectedTag.getKey()) {
                        case "price":
                            filterListener.clearPrice();
                            break;
                        case "room":
                            filterListener.clearRoom();
                            break;
                        default:
                            filterListener.onFilterChanged(
                                    selectedTag.getKey(), selectedTag.getSecondKey(), selectedTag.getContent(), selectedTag.getShowContent(), false);
                            break;
                    }
                }
            }
        });
        // Auto-measure with nested scrolling off lets the tag bar size itself to its content
        // inside the enclosing layout.
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(myLayoutManager);
        recyclerView.setAdapter(tagAdapter);

        // The loading image is set up only while the activity is not finishing.
        if (!getActivity().isFinishing()) {
            imageview_loading.setImageView(getActivity());
        }
        filter_tag_layout.setVisibility(filterTagVisibility);
        // Starts the first-page request as soon as the views are ready.
        reload(true);
        rv_houselist.setNestedScrollingEnabled(false);
        return view;
    }

    /**
     * Passes the shared houses list; subclasses override this to supply a different adapter.
     */
    @NonNull
    protected RentListAdapter createAdapter() {
        return new RentListAdapter(getContext(), houses);
    }

    /**
     * attachToRoot is false because the returned view is added to the container by the fragment
     * machinery.
     */
    protected View inflateLayout(int layoutResID, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layoutResID, container, false);
    }

    /**
     * Skipped while detached or finishing; any host other than RentHomeActivity throws
     * ClassCastException.
     */
    protected void refreshActivity() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((RentHomeActivity) getActivity()).refresh();
        }
    }

    /**
     * Clears and refills selectedTags instead of replacing it, so tagAdapter keeps its list. An
     * empty list hides the subscribe button; showFilterTags then decides visibility for non-empty
     * lists and may load subscribe status.
     */
    protected void updateFilters(List<SearchType> list) {
        selectedTags.clear();
        if (list != null && !list.isEmpty()) {
            selectedTags.addAll(list);
        }
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }
        if (selectedTags.isEmpty()) {
            house_subscribe.setVisibility(View.GONE);
        }
        showFilterTags(selectedTags);
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Location-like filters exclude one another: choosing borough, community, a city area, subway
     * line, station, distance or source first drops the other location keys, then the chosen key
     * is stored with this single value or removed. Example: with cityarea_id set, applying subway
     * removes cityarea_id and stores subway:[type]. The keyword is cleared when adding borough,
     * subway line, subway or distance, and for the rest only while boroughSelected is true.
     */
    public void applyFilter(SearchType type, boolean isRemoved) {
        switch (type.getKey()) {
            case "borough_id":
                if (!isRemoved) {
                    setKeyword(null);
                }
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("distance");
                filterMap.remove("source");//选择楼盘的时候去掉房源来源筛选
                filterMap.remove("community_id");
                break;
            case "community_id":
                if (boroughSelected) {
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("distance");
                filterMap.remove("community_id");
                filterMap.remove("cityarea_id");
                break;
            case "cityarea_id":
                if (boroughSelected) {
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("community_id");
                filterMap.remove("subway");
                filterMap.remove("distance");
                break;
            case "cityarea2_id":
                if (boroughSelected) {
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("community_id");
                filterMap.remove("distance");
                break;
            case "subwayline":
                if (!isRemoved) {
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subway");
                filterMap.remove("community_id");
                filterMap.remove("distance");
                break;
            case "subway":
                if (!isRemoved) {
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("distance");
                filterMap.remove("community_id");
                break;
            case "distance":
                if (!isRemoved) {
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("community_id");
                break;
            case "source":
                if (boroughSelected) {
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("distance");
                filterMap.remove("community_id");
                filterMap.remove("cityarea2_id");
                // Only a source change is reported to the host here, with filterClick true, before
                // the map itself is updated.
                if (filterListener != null) {
                    filterListener.onFilterChanged(
                            type.getKey(), type.getSecondKey(), type.getContent(), type.getShowContent(), true);
                }
                break;
            default:
                break;
        }
        // Adding replaces the whole list for the key, so after applyFilter a key holds exactly one
        // value.
        if (isRemoved) {
            filterMap.remove(type.getKey());
        } else {
            List<SearchType> types = new ArrayList<>();
            types.add(type);
            filterMap.put(type.getKey(), types);
        }
    }

    /**
     * Reads each key's object in filterJson into a FilterFactor with its content, and its name
     * unless tags are hidden, in which case the tag bar is hidden instead. Malformed JSON is
     * printed and ignored; an empty filterJson triggers a first-page reload.
     */
    protected void parseFilterJson() {
        if (!TextUtils.isEmpty(filterJson)) {
            HashMap<String, FilterFactor> filterFactorHashMap = new LinkedHashMap<>();
            try {
                JSONObject object = NBSJSONObjectInstrumentation.init(filterJson);
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject factorObj = object.optJSONObject(key);
                    if (factorObj != null) {
                        String name = factorObj.optString("name");
                        String content = factorObj.optString("content");
                        FilterFactor factor = new FilterFactor();
                        if (!filterTagHidden) {
                            factor.setName(name);
                        } else {
                            filter_tag_layout.setVisibility(View.GONE);
                        }
                        factor.setContent(content);
                        filterFactorHashMap.put(key, factor);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            reload(true);
        }
    }

    /**
     * Keeps only price, city area, subway, distance and room keys from the current filters, then
     * merges the incoming map on top, the incoming list winning for shared keys. Example:
     * {borough_id, price} plus {room} becomes {price, room}, and the tag list is rebuilt from it.
     */
    public void applyFilterMap(HashMap<String, List<SearchType>> filterMap) {
        needRefresh = false;
        pruneFilters();
        if (!filterMap.isEmpty()) {
            this.filterMap.putAll(filterMap);
        }
        List<SearchType> list = collectFilters();
        updateFilters(list);
    }

    /**
     * Removal goes through iterator.remove, which avoids ConcurrentModificationException while
     * walking the entry set.
     */
    protected void pruneFilters() {
        Iterator<Map.Entry<String, List<SearchType>>> iterator = filterMap.entrySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next().getKey();
            switch (key) {
                case "price":
                case "cityarea_id":
                case "cityarea2_id":
                case "subwayline":
                case "subway":
                case "distance":
                case "room":
                    break;
                default:
                    iterator.remove();
                    break;
            }
        }
    }

    /**
     * Flattens filterMap's lists in key order and drops null or empty entries on the way, so the
     * map and the returned list agree.
     */
    @NonNull
    protected List<SearchType> collectFilters() {
        Iterator<Map.Entry<String, List<SearchType>>> iterator = filterMap.entrySet().iterator();
        List<SearchType> list = new ArrayList<>();
        while (iterator.hasNext()) {
            List<SearchType> searchTypes = iterator.next().getValue();
            if (searchTypes == null || searchTypes.isEmpty()) {
                iterator.remove();
            } else {
                list.addAll(searchTypes);
            }
        }
        return list;
    }

    @OnClick({R.id.house_subscribe})
    public void onClick(View view) {
        // Tracing enter and exit calls bracket the handler.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.house_subscribe:
                // Logged in and not yet subscribed: the state and icon flip before the server
                // answers, and loadSortedHouses reverts them on failure. Already subscribed: the
                // cancel screen opens with the SubscribeTag stored by the last status or subscribe
                // response, or a failure toast shows if none is stored.
                if (AppContext.getInstance().isLogin()) {
                    if (!subscribed) {
                        subscribed = true;
                        house_subscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                        loadSortedHouses(houseType);
                        Map<String, Object> map = new HashMap<>();
                        map.put(StatisticsKeys.EVENT_NAME, "房源列表:订阅");
                        StatisticsUtils.statisticsSensorsData(getActivity(), map);
                    } else {
                        Object tag = house_subscribe.getTag();
                        if (tag != null) {
                            SubscribeCancelActivity.startActivity(getActivity(), houseType, (SubscribeTag) tag, city, 1);
                        } else {
                            toast.showToast("取消失败");
                        }
                    }
                } else {
                    PhoneLoginActivity.startActivity(getActivity(), 2);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Built lazily on the first togglePopup. The popup is focusable, so outside touches can
     * dismiss it, and the dismiss listener keeps popupShowing in step however it closes; tapping
     * the background layout also closes it.
     */
    protected void initPopup() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_window, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupShowing = false;
            }
        });
        sortListView = (ListView) view.findViewById(R.id.sort_list_view);
        popupLayout = view.findViewById(R.id.popup_window_layout);
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popupShowing = false;
                popupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        sortNames = getActivity().getResources().getStringArray(R.array.rent_sort_array);
        sortAdapter = new SortAdapter(getActivity(), sortNames);
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                popupShowing = false;
                sortAdapter.setSelectedPosition(position);
                popupWindow.dismiss();
                refreshHomeActivity();

                setSortOrder(position);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * After showing or dismissing, popupShowing is re-read from the window so it reflects the real
     * state.
     */
    public void togglePopup() {
        if (popupWindow == null) {
            initPopup();
        }
        if (popupShowing) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        popupShowing = popupWindow.isShowing();
    }

    protected void refreshHomeActivity() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((RentHomeActivity) getActivity()).refreshHome();
        }
    }

    /**
     * position indexes sortNames, so it must lie within the sort array; the stored value is read
     * by every later request builder.
     */
    public void setSortOrder(int position) {
        RentHomeFragment.sortType = position;
        refreshActivity();
        String sortName = sortNames[position];
        Map<String, String> map = new HashMap<>();
        map.put("name", "房源列表排序:" + sortName);
    }

    /**
     * Posts a subscription built from the current filters, city, location and sort. It works on a
     * copy of filterMap, so leaving out distance does not change the selected filters.
     */
    protected void loadSortedHouses(final int type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("house_type", "" + type);
        params.put("is_friend", "1");
        LinkedHashMap<String, List<SearchType>> filterFactorHashMap = new LinkedHashMap<>(filterMap);
        filterFactorHashMap.remove("distance");
        if (!filterFactorHashMap.isEmpty()) {
            putFilterParamsWithParent(params, filterFactorHashMap);
        }
        if (TextUtils.isEmpty(city)) {
            params.put("city", AppContext.getInstance().getCityInfo().getCity());
        } else {
            params.put("city", city);
        }
        //定位信息
        Location location = AppContext.getInstance().getLocation();
        // Location is sent only when both coordinates are above zero; a zero or negative latitude
        // or longitude leaves both out.
        if (null != location && 0 < location.getmLatitude() && 0 < location.getmLongitude()) {
            params.put("pos[latitude]", "" + location.getmLatitude());
            params.put("pos[longitude]", "" + location.getmLongitude());
        }

        if (-1 != RentHomeFragment.sortType) {
            applySortParams(params);
        }

        HttpManager.getInstance().post(ApiUrls.getInstance().addSubscribeUrl(), params, new com.zhy.http.okhttp.b.c() {
            @Override
            public void onError(okhttp3.e call, Exception e, int id) {
                // The response can arrive after the fragment has left its activity, so views are
                // touched only while the activity is alive.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A failed request undoes the optimistic subscribed state and icon set in onClick.
                subscribed = false;
                house_subscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                if (!NetUtils.isConnected(getActivity())) {
                    AppContext.getInstance().getToaster().showToast(R.string.net_no);
                } else {
                    AppContext.getInstance().getToaster().showToast(R.string.net_bad);
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String str, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    // A parse error is only printed, leaving the optimistic state as set in
                    // onClick.
                    AddSubscribeEntity entity = new Gson().fromJson(str, AddSubscribeEntity.class);
                    if (entity != null) {
                        if (entity.getCode() == 200) {
                            tv_one_key.setText(getString(R.string.one_key_subscribed));
                            AppContext.getInstance().getToaster().showMySubscribeToast();

                            //订阅成功，保存订阅标识
                            AddSubscribeEntity.DataBean data = entity.getData();
                            // The stored tag is what the cancel flow later reads from the button.
                            SubscribeTag tag = new SubscribeTag();
                            tag.setSub_id(data.getSub_id());
                            tag.setSub_name(data.getSub_name());
                            tag.setSub_tag(data.getSub_tag());
                            house_subscribe.setTag(tag);

                            //刷新订阅信息
                            SubscribeEvent event = new SubscribeEvent();
                            // This fragment also receives the event; type 1 with status 1 marks it
                            // subscribed again in onEvent.
                            event.status = 1;
                            event.type = 1;
                            EventBus.getDefault().post(event);

                        } else {
                            // Any code other than 200 rolls the button back to unsubscribed.
                            subscribed = false;
                            house_subscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                            tv_one_key.setText(getString(R.string.one_key_subscribe));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 按排序方式添加排序参数
     */
    protected void applySortParams(Map<String, String> params) {
        switch (RentHomeFragment.sortType) {
            case 1:
                params.put("sort[filed]", "create");
                params.put("sort[type]", "desc");
                break;
            case 2:
                params.put("sort[filed]", "price");
                params.put("sort[type]", "asc");
                break;
            case 3:
                params.put("sort[filed]", "price");
                params.put("sort[type]", "desc");
                break;
            case 4:
                params.put("sort[filed]", "area");
                params.put("sort[type]", "asc");
                break;
            case 5:
                params.put("sort[filed]", "area");
                params.put("sort[type]", "desc");
                break;
            default:
                break;
        }
    }

    /**
     * 通过房源参数获取订阅状态
     */
    protected void loadSubscribeStatus() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("token", AppContext.getInstance().getToken());
        params.put("username", AppContext.getInstance().getUsername());
        params.put("house_type", "" + houseType);
        params.put("platformType", "4");
        LinkedHashMap<String, List<SearchType>> filterFactorHashMap = new LinkedHashMap<>(filterMap);
        filterFactorHashMap.remove("distance");
        if (!filterFactorHashMap.isEmpty()) {
            putFilterParamsWithParent(params, filterFactorHashMap);
        }
        if (TextUtils.isEmpty(city)) {
            params.put("city", AppContext.getInstance().getCityInfo().getCity());
        } else {
            params.put("city", city);
        }

        if (-1 != RentHomeFragment.sortType) {
            applySortParams(params);
        }

        HttpManager.getInstance().post(ApiUrls.getInstance().subscribeStatusUrl(), params, new com.zhy.http.okhttp.b.c() {
            @Override
            public void onError(okhttp3.e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Errors are reported only when the network is down; otherwise the button keeps
                // its current state.
                if (!NetUtils.isConnected(getActivity())) {
                    AppContext.getInstance().getToaster().showToast(R.string.net_no);
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String str, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    SubscribeStatusEntity entity = new Gson().fromJson(str, SubscribeStatusEntity.class);
                    if (entity != null && entity.getCode() == 200) {
                        applySubscribeStatus(entity.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the main thread because it changes views. Type 2 asks the server again; otherwise
     * status 1 marks subscribed, status 2 clears it and resets the text, other statuses are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeEvent event) {
        if (event.type == 2) {
            loadSubscribeStatus();
        } else {
            switch (event.status) {
                case 1:
                    subscribed = true;
                    house_subscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                    break;

                case 2:
                    subscribed = false;
                    house_subscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                    tv_one_key.setText(getResources().getString(R.string.one_key_subscribe));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Null data changes nothing. When is_sub_show is 1 the button shows, its state follows is_sub,
     * and the subscription ids are stored as its tag in both states; otherwise it is hidden.
     */
    protected void applySubscribeStatus(SubscribeStatusEntity.DataBean data) {
        if (data != null) {
            if (data.getIs_sub_show() == 1) {
                house_subscribe.setVisibility(View.VISIBLE);
                if (data.getIs_sub() == 1) {
                    subscribed = true;
                    house_subscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                    tv_one_key.setText(getString(R.string.one_key_subscribed));
                } else {
                    subscribed = false;
                    house_subscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                    tv_one_key.setText(getString(R.string.one_key_subscribe));
                }
                //订阅按钮, 保存订阅标识
                SubscribeTag tag = new SubscribeTag();
                tag.setSub_id(data.getSub_id());
                tag.setSub_name(data.getSub_name());
                tag.setSub_tag(data.getSub_tag());
                house_subscribe.setTag(tag);
            } else {
                house_subscribe.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Walks tags in order: a borough key stops the walk and loads status, a distance key hides the
     * button and returns, other keys just count. Order matters: [borough_id, distance] loads
     * status, while [price, distance] hides the button. An empty or null list hides it.
     */
    protected void showFilterTags(List<SearchType> tags) {
        if (tags != null && !tags.isEmpty()) {
            int flag = 0;
            for (SearchType searchType : tags) {
                String key = searchType.getKey();
                if ("borough_id".equals(key)) {
                    flag = 2;
                    break;
                }
                if ("distance".equals(key)) {
                    house_subscribe.setVisibility(View.GONE);
                    return;
                }
                flag++;
            }
            if (flag >= 1) {
                loadSubscribeStatus();
            } else {
                house_subscribe.setVisibility(View.GONE);
            }
        } else {
            house_subscribe.setVisibility(View.GONE);
        }
    }

    /**
     * Passes display mode 11 while loading and 12 otherwise.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            rentListAdapter.setDisplayMode(11);
        } else {
            rentListAdapter.setDisplayMode(12);
        }
    }

    /**
     * Clearing the fallback flags lets the next request send filters again; this method does not
     * reload by itself.
     */
    public void changeFilter(SearchType searchType, boolean isRemoved) {
        applyFilter(searchType, isRemoved);
        fromFilterFallback = false;
        needRefresh = false;
        List<SearchType> list = collectFilters();
        updateFilters(list);
    }

    /**
     * The single tag replaces every existing filter.
     */
    public void replaceFilter(SearchType type) {
        fromFilterFallback = false;
        needRefresh = false;
        filterMap.clear();
        List<SearchType> types = new ArrayList<>();
        types.add(type);
        filterMap.put(type.getKey(), types);
        List<SearchType> list = collectFilters();
        updateFilters(list);
    }

    /**
     * The map is rebuilt by key, but the tag bar gets typeList as given, so tags keep the input
     * order.
     */
    public void setFilters(ArrayList<SearchType> typeList) {
        fromFilterFallback = false;
        needRefresh = false;
        filterMap.clear();
        groupFilters(typeList);
        updateFilters(typeList);
    }

    /**
     * Gathers distinct keys, then for each key collects matching types in input order. Example:
     * [room 1, price a, room 2] gives room:[1, 2] and price:[a]. Key order in the map follows the
     * HashSet's iteration, not the input, and any exception is printed, leaving the map as filled
     * so far.
     */
    protected void groupFilters(ArrayList<SearchType> typeList) {
        try {
            HashSet<String> typeSet = new HashSet<>();
            for (SearchType type : typeList) {
                typeSet.add(type.getKey());
            }
            Iterator<String> iterator = typeSet.iterator();
            while (iterator.hasNext()) {
                ArrayList<SearchType> sublist = new ArrayList<>();
                String key = iterator.next();
                for (SearchType type : typeList) {
                    if (key.equals(type.getKey())) {
                        sublist.add(type);
                    }
                }
                filterMap.put(key, sublist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On code 200 with error 0 the house is also recorded locally as collected, using the app's
     * current city rather than this fragment's city; other answers and transport errors show a
     * failure toast.
     */
    protected void collectHouse(final String houseid, final int houseType) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AppContext.getInstance().getUid());
        params.put("like_type", "1");
        params.put("token", AppContext.getInstance().getToken());
        params.put("city", city);
        params.put("house_type", houseType + "");
        params.put("house_id", houseid);
        params.put("platformType", "4");
        params.put("version", ApiUrls.version);
        HttpManager.getInstance().post(ApiUrls.getInstance().collectHouseUrl(), params, new com.zhy.http.okhttp.b.c() {
            @Override
            public void onError(okhttp3.e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                AppContext.getInstance().getToaster().showToast("收藏失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String str, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    BaseEntity entity = new Gson().fromJson(str, BaseEntity.class);
                    if (entity != null) {
                        if (entity.getCode() == 200 && entity.getError() == 0) {
                            CollectionHouse collectionHouse = new CollectionHouse();
                            collectionHouse.setCity(AppContext.getInstance().getCityInfo().getCity());
                            collectionHouse.setHouseid(houseid);
                            collectionHouse.setType(houseType);
                            AppContext.getInstance().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                            AppContext.getInstance().getToaster().showToast("收藏成功");
                        } else {
                            toast.showToast("收藏失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * true restarts at page 0, false advances one page before requesting; a failed request leaves
     * pageIndex advanced.
     */
    public void reload(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        requestHouses(isRefresh);
    }

    /**
     * Builds the list request from paging, type filters, selected filters, city, location, login
     * state and sort, then fills the adapter on page 0 or appends on later pages.
     */
    public void requestHouses(final boolean isRefresh) {
        loading = false;
        Map<String, String> params = new HashMap<>();
        if (null != extraParams && !extraParams.isEmpty()) {
            params = extraParams;
        }
        // pageStart is one-based: page 0 with size 10 sends 1, page 2 sends 21.
        params.put("pageStart", (pageIndex * pageSize + 1) + "");
        params.put("pageLimit", pageSize + "");
        params.put("platformType", "4");
        params.put("token", AppContext.getInstance().getToken() + "");
        //排序默认方式
        if ("1".equals(orderKey)) {
            // orderKey "1" adds newup once and is then cleared, so only this request carries it.
            params.put("newup", "1");
            orderKey = "";
        }


        if (!TextUtil.isEmpty(rentType)) {
            params.put("rent_type", rentType);

        }
        if (!TextUtil.isEmpty(businessType)) {
            params.put("business_type", businessType);
        }
        if (!TextUtil.isEmpty(sourceFilter)) {
            params.put("source", sourceFilter);
        }
        // Filters are left out while the empty-result fallback is running.
        if (!filterMap.isEmpty() && !needRefresh) {
            putFilterParams(params, filterMap);
        }
        // The adapter's edit mode follows needRefresh, so it is on for fallback results.
        rentListAdapter.setEditMode(needRefresh);
        if (TextUtils.isEmpty(city)) {
            params.put("city", AppContext.getInstance().getCityInfo().getCity());
        } else {
            params.put("city", city);
        }
        params.put("houseType", houseType + "");
        //定位信息
        Location location = AppContext.getInstance().getLocation();
        if (null != location && 0 < location.getmLatitude() && 0 < location.getmLongitude()) {
            params.put("pos[latitude]", "" + location.getmLatitude());
            params.put("pos[longitude]", "" + location.getmLongitude());
        }
        //计算用户状态
        if (AppContext.getInstance().isLogin()) {
            // Sends status 1 when logged in and 2 otherwise.
            params.put("status", "1");
        } else {
            params.put("status", "2");
        }
        // An explicit sort adds sort params and type 10; the first unsorted request only sets
        // firstLoad and sends no type, later unsorted ones send type 9.
        if (-1 != RentHomeFragment.sortType) {
            applySortParams(params);
            params.put("type", "10");
        } else if (firstLoad) {
            params.put("type", "9");
        } else {
            firstLoad = true;
        }
        HttpManager.getInstance().post(ApiUrls.getInstance().houseListUrl(), params, new com.zhy.http.okhttp.b.c() {
            @Override
            public void onError(okhttp3.e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // On a transport error the loading views are hidden and the empty layout is
                // updated against whatever the adapter already holds.
                hideLoading();
                imageview_loading.setVisibility(View.GONE);
                tv_one_key.setVisibility(View.GONE);
                if (!NetUtils.isConnected(getActivity())) {
                    AppContext.getInstance().getToaster().showToast(getResources().getString(R.string.net_no));
                } else {
                    AppContext.getInstance().getToaster().showToast(getResources().getString(R.string.net_bad));
                }
                updateEmptyState();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String str, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                hideLoading();
                imageview_loading.setVisibility(View.GONE);
                try {
                    HourseListEntity entity = new Gson().fromJson(str, HourseListEntity.class);
                    if (entity != null && entity.getCode() == 200) {
                        // A first page replaces the adapter's contents rather than appending.
                        if (pageIndex == 0) {
                            rentListAdapter.clearHouses();
                        }
                        //房源信息
                        HourseListEntity.DataEntity dataEntity = entity.getData();
                        if (dataEntity == null) {
                            return;
                        }
                        List<Hourse> hourseList = dataEntity.getList();
                        if (null != hourseList && !hourseList.isEmpty()) {
                            List<HouseModel> houseModels = new ArrayList<>();
                            //楼盘信息
                            if (!noBorough) {
                                // At most one borough item per refresh: the page-0 reset re-arms
                                // firstBoroughPage, and the first non-empty list_bor consumes it
                                // using only its first element.
                                List<HourseListEntity.DataEntity.BoroughBean> list_bor = dataEntity.getList_bor();
                                if (0 == pageIndex) {
                                    //每次刷新都重置楼盘标识
                                    firstBoroughPage = true;
                                }
                                //有楼盘数据才去添加楼盘模型
                                if (null != list_bor && !list_bor.isEmpty() && firstBoroughPage) {
                                    firstBoroughPage = false;
                                    HouseModel houseModel = new HouseModel();
                                    houseModel.setType(HouseModel.TYPE_BOROUGH);
                                    houseModel.setBoroughBean(list_bor.get(0));
                                    houseModels.add(0, houseModel);
                                }
                            }
                            if (0 == pageIndex) {
                                //加入订阅房源头View
                                if (pendingRecommend) {
                                    // The placeholder item with show_type 3 goes to index 0, ahead
                                    // of any borough item, and is added once because the flag is
                                    // cleared here.
                                    tv_one_key.setVisibility(View.VISIBLE);
                                    Hourse hourse = new Hourse();
                                    hourse.setShow_type(3);
                                    HouseModel headerModel = new HouseModel();
                                    headerModel.setType(HouseModel.TYPE_HOUSE);
                                    headerModel.setHouse(hourse);
                                    houseModels.add(0, headerModel);
                                    pendingRecommend = false;
                                } else {
                                    tv_one_key.setVisibility(View.GONE);
                                    // Without a pending placeholder, subclasses get the total
                                    // house count and the model list to add header items before
                                    // the houses are appended.
                                    onHeaderReady(entity.getData().getHousefilter().getCount_house(), houseModels);
                                }
                            }
                            // Each house is tagged with this fragment's houseType and the
                            // per-month unit string before display.
                            for (Hourse affordableHouse : hourseList) {
                                HouseModel model = new HouseModel();
                                model.setType(HouseModel.TYPE_HOUSE);
                                affordableHouse.setHousetype(houseType);//绑定房源类型
                                affordableHouse.setQuan("元/月");
                                model.setHouse(affordableHouse);
                                houseModels.add(model);
                            }
                            if (pageIndex == 0) {
                                rentListAdapter.clearHouses();
                                onListReady();
                                rentListAdapter.appendHouses(houseModels);
                                // The count toast shows on first pages once showToast is on, but
                                // not for fallback results.
                                if (showToast && !fromFilterFallback) {
                                    HourseFilter hourseFilter = entity.getData().getHousefilter();
                                    //筛选后的房源数toast提醒
                                    AppContext.getInstance().getToaster().showMySubscribeToast(hourseFilter.getCount_house(), houseType, "重组多家委托的房源");
                                }
                            } else {
                                rentListAdapter.appendHouses(houseModels);
                            }
                        } else {
                            //200没数据的情况，有筛选条件时不带筛选重新请求
                            if (pageIndex == 0 && !filterMap.isEmpty() && !needRefresh) {
                                // A filtered first page with no houses triggers one retry without
                                // filters; since needRefresh is then true, a second empty page
                                // does not loop. The return skips the steps below, which run after
                                // the retry's response.
                                needRefresh = true;
                                pendingRecommend = true;
                                fromFilterFallback = true;
                                reload(true);
                                return;
                            }
                            if (showToast) {
                                AppContext.getInstance().getToaster().showToast("暂无更多房源");
                            }
                        }
                    } else {
                        //失败的情况
                        AppContext.getInstance().getToaster().showToast(entity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From the first completed response on, later loads show toasts.
                showToast = true;
                updateEmptyState();
            }
        });
    }

    /**
     * Hook for subclasses; models added here land before this page's houses.
     */
    protected void onHeaderReady(int countHouse, List<HouseModel> houseModels) {

    }

    /**
     * Hook run on a first page after the adapter is cleared and before the new models are
     * appended.
     */
    protected void onListReady() {

    }

    /**
     * 把筛选条件拼成 filter[key][content] 和 filter[key][name] 参数
     */
    protected void putFilterParams(Map<String, String> params, HashMap<String, List<SearchType>> filterMap) {
        for (Map.Entry<String, List<SearchType>> entry : filterMap.entrySet()) {
            List<SearchType> sortFactorList = entry.getValue();
            if (null != sortFactorList && !sortFactorList.isEmpty()) {
                String content = "";
                String name = "";
                for (SearchType factor : sortFactorList) {
                    if (!TextUtil.isEmpty(factor.getSecondKey())) {
                        params.put("filter[" + factor.getSecondKey() + "][content]", factor.getContent());
                        params.put("filter[" + factor.getSecondKey() + "][name]", factor.getShowContent());
                    } else {
                        content += factor.getContent() + ",";
                        name += factor.getShowContent() + ",";
                    }
                }
                //全部条件都有第二键时content为空
                if (!TextUtil.isEmpty(content)) {
                    content = content.substring(0, content.lastIndexOf(","));
                    name = name.substring(0, name.lastIndexOf(","));
                    params.put("filter[" + entry.getKey() + "][content]", content);
                    params.put("filter[" + entry.getKey() + "][name]", name);
                }
            } else {
                //移除空的筛选项
                filterMap.remove(entry.getKey());
            }
        }
    }

    /**
     * 订阅房源进行筛选
     */
    protected void putFilterParamsWithParent(LinkedHashMap<String, String> params, LinkedHashMap<String, List<SearchType>> filterMap) {
        for (Map.Entry<String, List<SearchType>> entry : filterMap.entrySet()) {
            List<SearchType> sortFactorList = entry.getValue();
            if (null != sortFactorList && !sortFactorList.isEmpty()) {
                String content = "";
                String name = "";
                String parentNmae = "";
                for (SearchType factor : sortFactorList) {
                    if (TextUtils.isEmpty(parentNmae) && !StringEmptyUtil.isEmpty(factor.getParentName())) {
                        parentNmae = factor.getParentName() + "：";
                    }

                    if (!TextUtil.isEmpty(factor.getSecondKey())) {
                        params.put("filter[" + factor.getSecondKey() + "][content]", factor.getContent());
                        //名称前加上父级名称
                        params.put("filter[" + factor.getSecondKey() + "][name]", factor.getParentName() + "：" + factor.getShowContent());
                    } else {
                        content += factor.getContent() + ",";
                        name += factor.getShowContent() + ",";
                    }
                }
                //全部条件都有第二键时content为空
                if (!TextUtil.isEmpty(content)) {
                    content = content.substring(0, content.lastIndexOf(","));
                    name = name.substring(0, name.lastIndexOf(","));
                    params.put("filter[" + entry.getKey() + "][content]", content);
                    params.put("filter[" + entry.getKey() + "][name]", parentNmae + name);
                }
            } else {
                //移除空的筛选项
                filterMap.remove(entry.getKey());
            }
        }
    }

    /**
     * The empty layout shows whenever the adapter's list is null or empty.
     */
    protected void updateEmptyState() {
        List<HouseModel> houseList = rentListAdapter.getHouseList();
        if (null != houseList && !houseList.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires RentHomeActivity as the host; any other activity throws ClassCastException.
     */
    protected void hideLoading() {
        ((RentHomeActivity) getActivity()).hideLoading();
    }

    public void setHouseListCallback(HouseListCallback callback) {
        this.houseListCallback = callback;
    }

    /**
     * Hook with no behaviour here; applyData routes to it.
     */
    public void setHomeData(RentHomeData homeData) {

    }

    /**
     * The host must implement FilterListener; otherwise the ClassCastException is rethrown with
     * the host's description.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            filterListener = (FilterListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implement OnMoreListener");
        }
    }

    @Override
    public void onDetach() {
        // Dropping the listener lets pending callbacks detect detachment through the null checks.
        super.onDetach();
        filterListener = null;
    }
}
