/*
 * Shows a paged list of boroughs fetched from the find-borough endpoint, with removable filter
 * tags, a sort popup, pull-to-refresh and load-more; tapping a row opens the borough detail
 * screen. All filter state lives in filterMap. Each change to it goes through applyFilterType,
 * applyFilters, removeFilter, setKeyword or tag removal, and the tag strip is rebuilt through
 * toSearchTypes and updateTagAdapter. loadPage first sets pageIndex (0 on reset, otherwise one
 * more), then loadHouses builds the request from filterMap, sortType, city, location and login
 * state. A page-0 response replaces the list, later pages append, and failures step pageIndex
 * back. The host activity must implement SearchToolbarListener, which receives toolbar-collapse
 * and search-hint updates.
 */
package com.valmeza.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.BoroughDetailActivity;
import com.valmeza.activity.LoginAtensitionActivity;
import com.valmeza.activity.SearchSubActivity;
import com.valmeza.adapter.FindBoroughListAdapter;
import com.valmeza.adapter.SortAdapter;
import com.valmeza.adapter.SearchTypeAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.bean.FindBoroughEntity;
import com.valmeza.config.ApiUrls;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.http.HttpManager;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.Location;
import com.valmeza.model.SearchType;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.NetUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 小区列表
 */
@NBSInstrumented
public class FindBoroughListlFragment extends BaseFragment implements View.OnClickListener, d, SearchTypeAdapter.OnTagRemovedListener {
    /**
     * Static, so one value is shared by every instance. -1 means no sort, 1 sorts price ascending
     * and 2 sorts price descending. onCreate resets it, so each new fragment starts unsorted.
     */
    public static int sortType = -1;
    public FindBoroughListAdapter houseAdapter;
    /**
     * The LinkedHashMap keeps insertion order. Tags appear in the order their filters were added,
     * and the Gson filter JSON sent by loadHouses lists its keys in that same order.
     */
    public HashMap<String,FilterFactor> filterMap = new LinkedHashMap<>();
    /**
     * Backing list of searchTypeAdapter. updateTagAdapter refills it, and onFilterTagRemoved
     * indexes into it with the adapter position.
     */
    List<SearchType> searchTypes = new ArrayList<>();
    @Bind(R.id.appbar_tag)
    AppBarLayout appbar_tag;
    @Bind(R.id.iv_back_top)
    ImageView iv_back_top;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.sort_img)
    ImageView sort_img;
    @Bind(R.id.root)
    View root;
    /**
     * Tracks whether the sort popup is showing. It is set back to false by the popup's dismiss
     * listener, the backdrop tap and a list item tap.
     */
    boolean popupVisible = false;
    @Bind(R.id.botton_view)
    View sortBottomLayout;
    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_house_list)
    SmartRefreshLayout refresh_house_list;
    @Bind(R.id.rv_houselist)
    public RecyclerView rv_houselist;
    @Bind(R.id.filter_tag_layout)
    View filter_tag_layout;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    private PopupWindow sortPopup;
    private ListView sortListView;
    private String[] sortItems;
    private SortAdapter sortAdapter;
    private View popupLayout;

    private SearchToolbarListener toolbarListener;
    /**
     * Set when typeId is "2". It makes applyFilterType clear the keyword when a cityarea2_id
     * filter is applied.
     */
    private boolean cityArea2Selected;

    private String data;
    private String keyword;
    private String typeId;
    private String city;
    private String filterJson;
    private String filterContent;
    private SearchTypeAdapter searchTypeAdapter;
    /**
     * When set and non-empty, loadHouses uses this map itself as the request parameters, so the
     * page, filter and other entries are written into it.
     */
    private HashMap<String, String> extraParams;
    /**
     * Zero-based page number. loadHouses turns it into a one-based pageStart row number.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private List<FindBoroughEntity.DataBean> houseList = new ArrayList<>();
    private int houseType = 1;
    private int filterTagVisibility = View.VISIBLE;
    private boolean loadEnabled = true;
    /**
     * One-shot flag. When true and filterMap is not empty, the next loadHouses omits the filter
     * parameter and resets the flag.
     */
    private boolean skipNextFilter;
    private AlertDialog alertDialog;
    boolean hideFilterTags;
    /**
     * Separates the first unsorted request, which sends no "type" parameter, from later unsorted
     * requests, which send type 9.
     */
    private boolean hasRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared here because the static value would otherwise carry over from a previous
        // instance.
        sortType = -1;
        if (getArguments() != null) {
            data = getArguments().getString("data");
            keyword = getArguments().getString("word");
            typeId = getArguments().getString("type_id");
            city = getArguments().getString("city");
            houseType = getArguments().getInt("houseType", 1);
        }
        // An empty city and the literal text "null" both count as missing, and both fall back to
        // the app's current city.
        if(TextUtils.isEmpty(city) || "null".equals(city)){
            city = AppContext.getInstance().getCityInfo().getCity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        toolbarListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_findborough, container, false);
        // Must run before any bound field is used below; until then those fields are null.
        ButterKnife.bind(this, view);
        sort_img.setOnClickListener(this);
        iv_back_top.setOnClickListener(this);
        refresh_house_list.a(new ClassicsHeader(getContext()).c(0));
        refresh_house_list.a(new ClassicsFooter(getContext()).c(0));
        refresh_house_list.a(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_houselist.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.color_efefef), PxAndDp.dip2px(getActivity(),0.5f));
        rv_houselist.addItemDecoration(dividerItemDecoration);
        // handleResponse changes houseList and then calls notifyDataSetChanged on this adapter.
        houseAdapter = new FindBoroughListAdapter(getActivity(), houseList);
        rv_houselist.setAdapter(houseAdapter);
        //添加itemlistener
        rv_houselist.addOnItemTouchListener(new ItemClickListener(rv_houselist, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The touch position indexes houseList directly, so adapter rows must match list
                // entries one to one.
                FindBoroughEntity.DataBean houseEntity =  houseList.get(position);
                HashMap<String,Object> map = new HashMap<>();
                map.put(StatisticsKeys.CITY_NAME, AppContext.getInstance().getCityInfo().getCity_name());
                map.put(StatisticsKeys.HOUSE_TYPE,houseType);
                // The row position is sent as a string in the statistics event, while houseType is
                // sent as an int.
                map.put(StatisticsKeys.POSITION,position+"");
                map.put(StatisticsKeys.BOROUGH_ID,houseEntity.getBorough_id());
                StatisticsUtils.statisticsSensorsData(getActivity(),"C_BoroughList_InDetails",map);
                Bundle bundle = new Bundle();
                bundle.putString("id", houseEntity.getBorough_id());
                bundle.putString("name", houseEntity.getBorough_name());
                bundle.putString("city", AppContext.getInstance().getCityInfo().getCity());
                bundle.putString("sourceLogo",houseEntity.getPic());
                bundle.putInt("house_type", houseType);
                BoroughDetailActivity.startActivity(getActivity(), bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        searchTypeAdapter = new SearchTypeAdapter(getContext(), searchTypes);
        searchTypeAdapter.setOnTagRemovedListener(this);
        MyLayoutManager manager = new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(searchTypeAdapter);
        // The loading image is shown only while the activity is alive. Both the response and error
        // paths of loadHouses hide it again.
        if (!getActivity().isFinishing()) {
            imageview_loading.setImageView(getActivity());
            imageview_loading.setVisibility(View.VISIBLE);
        }
        // filterTagVisibility starts as VISIBLE. loadFilterTags can hide the strip afterwards when
        // hideFilterTags is set.
        filter_tag_layout.setVisibility(filterTagVisibility);
        // Order matters. buildFilters applies the typeId filter first, then loadFilterTags merges
        // in the filters from filterJson on top of it.
        buildFilters();
        loadFilterTags();
        rv_houselist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    LinearLayoutManager llm = (LinearLayoutManager) rv_houselist.getLayoutManager();
                    int fIndex = llm.findFirstVisibleItemPosition();
                    View firstView = llm.findViewByPosition(fIndex);
                    // Approximates the scrolled distance by assuming equal row heights. For
                    // example, rows 200 px tall with first visible index 3 and top -50 give 600 +
                    // 50 = 650. That is not under 100, so the toolbar is reported as not
                    // collapsed. A null firstView throws into the catch, and no update is sent.
                    int heightDistance = firstView.getHeight() * fIndex - firstView.getTop();
                    if(toolbarListener!=null){
                        toolbarListener.updateToolbarStatus(heightDistance < 100);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    LinearLayoutManager llm = (LinearLayoutManager) rv_houselist.getLayoutManager();
                    int firstPosition = llm.findFirstVisibleItemPosition();
                    View firstView = llm.findViewByPosition(firstPosition);
                    if (firstView != null) {
                        int heightDistance = firstView.getHeight() * firstPosition - firstView.getTop();
                        // Uses the same measure as above. For example, index 0 with top -80 gives
                        // 80, which hides the back-to-top button; any distance over 100 shows it.
                        if (heightDistance > 100) {
                            iv_back_top.setVisibility(View.VISIBLE);
                        } else {
                            iv_back_top.setVisibility(View.GONE);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Requests the current page, which is page 0 on first creation. loadFilterTags may already
        // have started a request through loadPage(true).
        loadHouses();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement SearchToolbarListener. If it does not, a
            // ClassCastException with a new message is thrown from onAttach.
            toolbarListener = (SearchToolbarListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement onInteractiveListener");
        }

    }

    private void buildFilters() {
        if (!TextUtils.isEmpty(typeId)) {
            // typeId picks the filter key: 1 cityarea_id, 2 cityarea2_id, 3 borough_id, 4
            // subwayline, 5 subway. In each case keyword is the shown text and filterContent is
            // the content. Any other value adds nothing.
            switch (typeId) {
                case "1":
                    applyFilterType(new SearchType("cityarea_id", keyword, filterContent), false);
                    break;
                case "2":
                    SearchType filter = new SearchType("cityarea2_id", keyword, filterContent);
                    cityArea2Selected = true;
                    applyFilterType(filter, false);
                    break;
                case "3":
                    applyFilterType(new SearchType("borough_id", keyword, filterContent), false);
                    break;
                case "4":
                    applyFilterType(new SearchType("subwayline", keyword, filterContent), false);
                    break;
                case "5":
                    applyFilterType(new SearchType("subway", keyword, filterContent), false);
                    break;
            }
        } else if (!TextUtils.isEmpty(keyword)) {   //输入关键词
            filterMap.remove("cityarea_id");
            filterMap.remove("cityarea2_id");
            filterMap.remove("subwayline");
            filterMap.remove("subway");
            filterMap.remove("distance");
        }
        // The tags are rebuilt in every branch, including when filterMap did not change.
        updateTagAdapter(toSearchTypes(filterMap));
    }

    /**
     * Empties the visible list at once, then re-applies the typeId filter and requests page 0. The
     * adapter check skips clearing when no view has been created yet.
     */
    public void refresh() {
        if (houseAdapter != null) {
            houseList.clear();
            houseAdapter.notifyDataSetChanged();
        }
        buildFilters();
        LogUtils.d("aaa", "refresh:" + filterMap);
        loadPage(true);
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    /**
     * Does not reload. A null or empty keyword removes the "word" filter and clears the toolbar
     * hint. Otherwise the keyword is stored as both the shown name and the content of the "word"
     * filter.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            filterMap.remove("word");
            if (toolbarListener != null) {
                toolbarListener.updateSearchHint(null);
            }
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setContent(keyword);
            factor.setName(keyword);
            filterMap.put("word", factor);
        }
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFilterJson(String json) {
        this.filterJson = json;
    }

    /**
     * The hide flag is read only by loadFilterTags, which runs from onCreateView. It therefore
     * takes effect only if set before the view is created.
     */
    public void setFilterJsonWithHide(String json, boolean hide) {
        this.filterJson = json;
        this.hideFilterTags = hide;
    }

    public void setFilterContent(String content) {
        this.filterContent = content;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    private void loadHouses() {
        // Started before the parameters are built.
        refresh_house_list.k();
        Map<String, String> params = new HashMap<>();
        if (extraParams != null && !extraParams.isEmpty()) {
            params = extraParams;
        }
        // Example: with pageIndex 2 and pageSize 10, pageStart is 21 and pageLimit is 10, so rows
        // 21 to 30 are requested.
        params.put("pageStart", (pageIndex * pageSize + 1) + "");
        params.put("pageLimit", pageSize + "");
        params.put("platformType","4");
        // String concatenation turns a null token into the text "null", so the key is always
        // present.
        params.put("token", AppContext.getInstance().getToken()+"");
        params.put("find_borough","find_borough");
        String jsonTag = new Gson().toJson(filterMap);
        if (!filterMap.isEmpty()) {
            // The one-shot skip is used up only when there is a filter to skip. With an empty
            // filterMap, the flag stays set.
            if(skipNextFilter){
                skipNextFilter = false;
            }else {
                params.put("filter", jsonTag);
                LogUtils.d(tag, keyword + "筛选:" + jsonTag);
            }
        }
        // Uses the app's current city when no city was given, or when setCity stored an empty one.
        if (TextUtils.isEmpty(city))
            params.put("city", AppContext.getInstance().getCityInfo().getCity());
        else
            params.put("city", city);
        params.put("houseType", houseType+"");
        Location location = AppContext.getInstance().getLocation();
        if (location != null) {
            // Coordinates are sent only when both are above zero, so a zeroed location sends no
            // position.
            if (location.getmLatitude() > 0 && location.getmLongitude() > 0) {
                params.put("pos[latitude]", location.getmLatitude() + "");
                params.put("pos[longitude]", location.getmLongitude() + "");
            }
        }
        // Login state is sent as status 1 when logged in and 2 when not.
        if (AppContext.getInstance().isLogin()) {
            params.put("status", "1");
        }else {
            params.put("status", "2");
        }
        // sortType 1 sends price ascending and 2 sends price descending. Any other non -1 value,
        // such as 0, sends no sort fields but still sends type 10.
        if (sortType != -1) {
            JsonObject jsonObject = new JsonObject();
            switch (sortType) {
                case 1:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "asc");
                    jsonObject.addProperty("filed","unit_price");
                    jsonObject.addProperty("type","asc");
                    break;
                case 2:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "desc");
                    jsonObject.addProperty("filed","unit_price");
                    jsonObject.addProperty("type","desc");
                    break;
            }
            params.put("type", "10");
        } else {
            // The first unsorted request of this instance omits "type"; every later unsorted
            // request sends 9. hasRequested is never reset, so a refresh keeps sending 9.
            if (hasRequested) {
                params.put("type", "9");
            } else {
                hasRequested = true;
            }
        }
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getFindBoroughListUrl(), params, new com.zhy.http.okhttp.b.c() {

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(okhttp3.e call, Exception e, int id) {
                // Steps back the increment made by loadPage(false), so the next load-more asks for
                // the same page again. This runs before the lifecycle check, so it happens even
                // when the view is gone.
                if (pageIndex > 0) pageIndex--;
                // The views may already be unbound by ButterKnife.unbind, so nothing past this
                // line may run without an attached, live view.
                if (getActivity() == null || getActivity().isFinishing() || getView() == null) return;
                imageview_loading.setVisibility(View.GONE);
                finishRefresh();
                if (!NetUtils.isConnected(getActivity())) {
                    // The toast text depends on connectivity: with no connection it shows the
                    // no-network message, otherwise the bad-network message.
                    AppContext.getInstance().getToastUtils().showToast(getResources().getString(R.string.net_no));
                } else {
                    AppContext.getInstance().getToastUtils().showToast(getResources().getString(R.string.net_bad));
                }
                updateEmptyView();
            }

            // Only code 200 changes the list. Page 0 replaces houseList and later pages append,
            // and an empty page still notifies the adapter. Other codes step pageIndex back and
            // show the server message. Parse errors are only printed and leave the list as it was.
            // updateEmptyView runs in every case that passes the lifecycle check.
            public void handleResponse(String response, int id) {
                LogUtils.d(tag, "-----" + response);
                if (getActivity() == null || getActivity().isFinishing() || getView() == null) return;
                imageview_loading.setVisibility(View.GONE);
                finishRefresh();
                try {
                    FindBoroughEntity entity = new Gson().fromJson(response, FindBoroughEntity.class);
                    if(null != entity){
                        if (entity.getCode() == 200) {
                            List<FindBoroughEntity.DataBean> houses = entity.getData();
                            if (pageIndex == 0) {
                                houseList.clear();
                            }
                            if (houses != null && !houses.isEmpty()) {
                                houseList.addAll(houses);
                            }
                            houseAdapter.notifyDataSetChanged();
                        } else {
                            if (pageIndex > 0) pageIndex--;
                            AppContext.getInstance().getToastUtils().showToast(entity.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateEmptyView();
            }
        });
    }

    /**
     * Shown whenever houseList is empty, which includes after a failed first page or a page-0
     * reply with no rows.
     */
    protected void updateEmptyView() {
        if (houseList == null || houseList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * pageIndex must change before loadHouses reads it. Refresh, filter changes and sorting pass
     * true; load-more passes false.
     */
    public void loadPage(boolean reset) {
        if (reset) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        loadHouses();
    }

    /**
     * Called from both the response and error paths of loadHouses, after their lifecycle checks.
     */
    private void finishRefresh() {
        if (refresh_house_list.i())
            refresh_house_list.c(true);
        if (refresh_house_list.j())
            refresh_house_list.d(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every bound field is null, which is why the request callbacks check
        // getView() before touching views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        // Nulling the popup means the next sort tap builds a new one against the current view's
        // layout.
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        }
    }

    @Override
    public void onFilterTagRemoved(int position) {
        SearchType filter = searchTypes.get(position);
        if ("word".equals(filter.getKey())) {
            filterMap.remove("word");
            if (toolbarListener != null) {
                toolbarListener.updateSearchHint(null);
            }
        } else {
            filterMap.remove(filter.getKey());
        }
        updateTagAdapter(toSearchTypes(filterMap));
        loadPage(true);
    }

    /**
     * 排序
     */
    public void applySort(int position) {
        sortType = position;
        loadPage(true);
        String sortName = sortItems[position];
        HashMap<String, String> values = new HashMap<>();
        values.put("name", "小区列表排序-"+ sortName);
    }

    @Override
    public void onClick(View view) {
        // Every return path must reach onClickEventExit so that each enter call stays paired with
        // an exit call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_back_top:
                scrollToTop();
                break;
            case R.id.iv_subscribe_quick_entry:
                // A user who is not logged in is sent to the login screen instead, and the method
                // returns early after the trace exit call.
                if (!AppContext.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginAtensitionActivity.class));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                SearchSubActivity.startActivity(getActivity(), city);
                break;
            case R.id.sort_img:
                // Built lazily on first tap, after layout, because its height depends on
                // sortBottomLayout's measured height.
                if (sortPopup == null) {
                    createSortPopup();
                }
                if (popupVisible) {
                    sortPopup.dismiss();
                } else {
                    sortPopup.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
                }
                popupVisible = !popupVisible;
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }




    /**
     * updateToolbarStatus receives whether the scroll distance is under 100 px. updateSearchHint
     * receives the current keyword, or null when the keyword is cleared.
     */
    public interface SearchToolbarListener {
        void updateToolbarStatus(boolean collapsed);

        void updateSearchHint(String tagName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the HTTP requests made under this fragment's tag.
        HttpManager.getInstance().cancel(tag);
    }

    /**
     * Reads filterJson as an object whose values are objects with "name" and "content". Non-object
     * values are skipped. With hideFilterTags set, names are left unset and the tag strip is
     * hidden. The entries are merged through applyFilters, which reloads page 0 only when at least
     * one entry was read. A parse error is printed and sends no request. An empty filterJson loads
     * page 0 directly.
     */
    private void loadFilterTags() {
        if (!TextUtils.isEmpty(filterJson)) {
            HashMap<String,FilterFactor> factorHashMap = new HashMap<>();
            JSONObject filterObj;
            try {
                filterObj = NBSJSONObjectInstrumentation.init(filterJson);
                Iterator<String> keys = filterObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject obj = filterObj.optJSONObject(key);
                    if (obj != null) {
                        String name = obj.optString("name");
                        String content = obj.optString("content");
                        FilterFactor factor = new FilterFactor();
                        if (!hideFilterTags)
                            factor.setName(name);
                        else {
                            filter_tag_layout.setVisibility(View.GONE);
                        }
                        factor.setContent(content);
                        factorHashMap.put(key,factor);
                    }
                }
                applyFilters(factorHashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadPage(true);
        }
    }

    /**
     * Null or empty input does nothing and starts no request. putAll overwrites entries with the
     * same key, and unlike applyFilterType it does not remove filters that conflict with each
     * other.
     */
    public void applyFilters(HashMap<String, FilterFactor> filters) {
        if (filters == null || filters.isEmpty()) return;
        filterMap.putAll(filters);
        updateTagAdapter(toSearchTypes(filterMap));
        loadPage(true);
    }

    /**
     * Rebuilds the tags but does not reload; the caller must start a load to refresh the list.
     */
    public void removeFilter(String key) {
        filterMap.remove(key);
        updateTagAdapter(toSearchTypes(filterMap));
    }

    /**
     * Unlike removeFilter and applyFilterType alone, this also reloads page 0.
     */
    public void editFilterTag(SearchType tag, boolean skipFilter) {
        LogUtils.d(this.tag, "editFilterTag:" + skipFilter);
        applyFilterType(tag, skipFilter);
        updateTagAdapter(toSearchTypes(filterMap));
        loadPage(true);
    }

    /**
     * Clears searchTypes even when filters is null or empty, so the strip then shows no tags. The
     * adapter is notified only once it exists.
     */
    private void updateTagAdapter(List<SearchType> filters) {
        searchTypes.clear();
        if (filters != null && !filters.isEmpty()) {
            searchTypes.addAll(filters);
        }
        if (searchTypeAdapter != null) {
            searchTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each location-type key removes the other five, so the last one applied through here is the
     * only one left. The keyword is cleared for subwayline, subway, distance and borough_id unless
     * skipFilter is set. It is never cleared for cityarea_id, and for cityarea2_id only when
     * cityArea2Selected. Example: applying cityarea_id to {word, subway} removes subway, keeps
     * word and adds cityarea_id at the end.
     */
    public void applyFilterType(SearchType tag, boolean skipFilter) {
        switch (tag.getKey()) {
            case "cityarea_id":
                filterMap.remove("borough_id");
                //选择了板块就要删除范围
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("distance");
                break;
            case "cityarea2_id":
                if (cityArea2Selected) {
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                //选择了范围搜索要删除板块
                filterMap.remove("cityarea_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("distance");
                break;
            case "subwayline":
                if (!skipFilter) {
                    //删除keyword
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subway");
                filterMap.remove("distance");
                break;
            case "subway":
                if (!skipFilter) {
                    //删除keyword
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("distance");
                break;
            case "distance":
                if (!skipFilter) {
                    //删除keyword
                    setKeyword(null);
                }
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                break;
            case "borough_id":
                if (!skipFilter) {
                    //删除keyword
                    setKeyword(null);
                }
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("distance");
                break;
        }
        // Runs after any setKeyword(null) above, so the hint is null whenever the keyword was just
        // cleared.
        if(toolbarListener!=null){
            toolbarListener.updateSearchHint(keyword);
        }
        // With skipFilter set, the tag's own key is removed instead of stored, so that category
        // ends up empty.
        if (skipFilter) {
            filterMap.remove(tag.getKey());
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setName(tag.getShowContent());
            factor.setContent(tag.getContent());
            filterMap.put(tag.getKey(), factor);
        }
    }

    /**
     * Builds one SearchType per entry in map order. The stored name becomes the shown text, so a
     * hidden tag from loadFilterTags has no name.
     */
    public List<SearchType> toSearchTypes(HashMap<String, FilterFactor> filterMap) {
        Iterator<Map.Entry<String, FilterFactor>> it = filterMap.entrySet().iterator();
        List<SearchType> list = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, FilterFactor> entry = it.next();
            FilterFactor factor = entry.getValue();
            list.add(new SearchType(entry.getKey(), factor.getName(),factor.getContent()));
        }
        return list;
    }

    public void scrollToTop() {
        rv_houselist.smoothScrollToPosition(0);
        // Expands the app bar as well as scrolling the list, so the header is visible again at the
        // top.
        appbar_tag.setExpanded(true);
    }

    //排序
    private void createSortPopup() {

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popup_window, null);

        Rect frame = new Rect();
        getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(frame);
        //高度为全屏
        int height = frame.height();
        // The popup is the content area's height minus the bottom bar's height, so it ends above
        // that bar. For example, 1800 - 150 gives 1650 px.
        sortPopup = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, height - sortBottomLayout.getHeight());
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupVisible = false;
            }
        });
        sortListView = (ListView) contentView.findViewById(R.id.sort_list_view);
        popupLayout = contentView.findViewById(R.id.popup_window_layout);
        // A tap on the area around the list closes the popup.
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popupVisible = false;
                sortPopup.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //设置各个数据
        sortItems = getResources().getStringArray(R.array.sort_array_find_borough);
        sortAdapter = new SortAdapter(getContext(), sortItems);
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                popupVisible = false;
                // The popup is dismissed and the list scrolled to the top before applySort starts
                // the new page-0 request.
                sortAdapter.setSelectedPosition(position);
                sortPopup.dismiss();
                scrollToTop();
                applySort(position);
                StatisticsUtils.statistics(getActivity(), "房源列表", (String) parent.getAdapter().getItem(position));
                String des = (String) parent.getAdapter().getItem(position);
                HashMap<String, String> values = new HashMap<>();
                values.put("name", "房源列表排序：" + des);
                StatisticsUtils.statisticsSensorsData(getActivity(),values);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // A background drawable, together with setting the popup outside-touchable and focusable,
        // lets outside taps and the back key close the popup on older Android versions.
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        sortPopup.setOutsideTouchable(true);
        sortPopup.setFocusable(true);

    }

    @Override
    public void onLoadMore(j refreshLayout) {
        // Requests the next page; on failure onError or a non-200 response steps pageIndex back.
        loadPage(false);
    }

    @Override
    public void onRefresh(j refreshLayout) {
        // Pull-to-refresh reloads page 0 with the current filters and sort.
        loadPage(true);
    }
}
