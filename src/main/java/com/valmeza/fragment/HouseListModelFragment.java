/*
 * Shows a paged, filterable list of sale or rental listings in a fragment and mixes in borough,
 * promotion, agent and one-key-subscribe cards. The current filters live in the ordered map
 * filterMap; chip removal, host calls, card taps and pushed JSON edit it, toSearchTypes turns it
 * into the chip row, and requestHouseList serialises it with sort, location and paging values into
 * each page request. When a first page comes back empty while filters are set, the fragment
 * retries once without the filter and marks the one-key subscribe card for display. A second
 * request flow queries or adds a saved search built from the same filters, keeping the subscribe
 * icon, its SubscribeTag and the subscribed flag in step, while EventBus events keep them in sync.
 * The host activity must implement OnHouseListListener, arguments are read in onCreate, and the
 * bound views exist only between onCreateView and onDestroyView.
 */
package com.valmeza.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.BoroughDetailActivity;
import com.valmeza.activity.BoroughListActivity;
import com.valmeza.activity.BrowseHouseActivity;
import com.valmeza.activity.CloudShopActivity;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.activity.HouseListPlatformSourceActivity;
import com.valmeza.activity.LoginAtensitionActivity;
import com.valmeza.activity.SearchSubActivity;
import com.valmeza.activity.SubscribeCancelActivity;
import com.valmeza.adapter.HouseListRecycleviewAdapter;
import com.valmeza.adapter.SortAdapter;
import com.valmeza.adapter.SearchTypeAdapter;
import com.valmeza.constant.ApiUrls;
import com.valmeza.constant.StatisticsKeys;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.ReadHistory;
import com.valmeza.event.SubscribeEvent;
import com.valmeza.entity.AddSubscribeEntity;
import com.valmeza.entity.AgentFriendCircleEntity;
import com.valmeza.entity.BannerEntity;
import com.valmeza.entity.BaseEntity;
import com.valmeza.entity.CardDataJjr;
import com.valmeza.entity.ClientVirtualPhoneEntity;
import com.valmeza.entity.HomeTopTopicEntity;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.entity.SearchOtherSeeEntity;
import com.valmeza.entity.SubscribeStatusEntity;
import com.valmeza.entity.SubscribeTag;
import com.valmeza.app.AppContext;
import com.valmeza.net.HttpManager;
import com.valmeza.net.JsonUtils;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.Hourse;
import com.valmeza.model.HourseFilter;
import com.valmeza.model.HouseModel;
import com.valmeza.model.Location;
import com.valmeza.model.PushHouseList;
import com.valmeza.model.SearchType;
import com.valmeza.model.TagItem;
import com.valmeza.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.utils.ChatPhoneUtil;
import com.valmeza.utils.FactorFormat;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.NetUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.SpUtils;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyLayoutManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 通用房源列表界面
 */
@NBSInstrumented
public class HouseListModelFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshLoadMoreListener, HouseListRecycleviewAdapter.ItemClickListener2, SearchTypeAdapter.OnTagRemovedListener {
    @Nullable
    @Bind(R.id.iv_back_top)
    ImageView iv_back_top;
    @Nullable
    @Bind(R.id.iv_subscribe_quick_entry)
    ImageView iv_subscribe_quick_entry;
    @Nullable
    @Bind(R.id.iv_browse_history)
    ImageView iv_browse_history;

    /**
     * When true, refreshFilters rebuilds filterMap from dataJson and pushJson instead of from
     * typeId and keyword.
     */
    protected boolean isFromAi;
    //筛选条件的json
    protected String dataJson;
    //是否显示重组提示
    protected boolean isShowToast;
    //城市id
    protected String city;
    //搜索类型id
    protected String typeId;
    //搜索类型对应的值
    protected String typeValue;
    //搜索关键字
    protected String keyword;
    //推送的参数对象
    protected HashMap<String, String> pushParams;
    //是否在列表顶部插入一键订阅卡片
    protected boolean showOneKeyCard;
    /**
     * When set, the next applyFilterMap or applySearchType made while pageCount is even clears
     * filterMap before merging, then drops the flag; refreshSearchTypes also drops it whenever the
     * chip row ends up empty.
     */
    public boolean resetFilterFlag = false;//是否只保留最近一次配置的筛选条件
    private boolean resetFilterSnapshot = false;
    /**
     * Parity marker read with resetFilterFlag. It starts at 1 in onCreateView and grows by 2 for
     * each non-empty page, so it stays odd (1, 3, 5). The empty-first-page fallback sets it to 0,
     * and after that it stays even (0, 2, 4), so the next filter change clears the old filters
     * when resetFilterFlag is set.
     */
    private int pageCount = 1;//用于记录查找筛选条件的次数
    /**
     * Set by onLoadMore only while the one-key card is visible; the next requestHouseList consumes
     * it and leaves out the filter parameter, so later pages match the unfiltered fallback page.
     */
    public boolean loadMoreFlag;//false-说明来自于刷新或者筛选改变

    //请求房源列表的参数
    protected String pushJson;
    //查看最新上架
    protected String newUpFlag;

    /**
     * Long-press dialog; at most one is kept, and the previous one is dismissed before a new one
     * is built and again in onDestroyView.
     */
    protected AlertDialog filterDialog;
    /**
     * Built lazily on the first sort tap by initSortPopup; sortPopupShowing mirrors whether it is
     * open.
     */
    protected PopupWindow sortPopup;
    protected ListView sortListView;
    protected View sortPopupLayout;
    @Bind(R.id.refresh_house_list)
    SmartRefreshLayout refresh_house_list;
    @Bind(R.id.rv_houselist)
    public RecyclerView rv_houselist;
    @Nullable
    @Bind(R.id.sort_img)
    ImageView sort_img;
    @Bind(R.id.house_subscribe)
    ImageView house_subscribe;
    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    @Bind(R.id.botton_view)
    View sortBottomLayout;
    @Bind(R.id.appbar_tag)
    AppBarLayout appbar_tag;
    @Bind(R.id.root)
    View root;
    @Bind(R.id.filter_tag_layout)
    View filter_tag_layout;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.tv_one_key)
    TextView tv_one_key;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;

    /**
     * Set through setPushJsonAndFlag. When true, pushed filters keep no display name and the chip
     * row is hidden; on the platform-source list it also allows the borough card.
     */
    boolean hideFilterTag;
    /**
     * True from the moment a virtual phone number is requested on a broker card until that request
     * answers or fails.
     */
    boolean phoneRequesting;
    protected SortAdapter sortAdapter;
    protected SearchTypeAdapter tagAdapter;

    //房源类型：1二手 2租房
    protected int houseType = 1;

    /**
     * Loaded in initSortPopup; setSortType indexes sortNames with the sort code, so it relies on
     * the popup having been built first.
     */
    protected String[] sortNames, rentSortNames;
    protected int filterTagVisibility = View.VISIBLE;

    //当前筛选项
    public HashMap<String, FilterFactor> filterMap = new LinkedHashMap<>();
    /**
     * Chip list shared with tagAdapter. refreshSearchTypes clears and refills it in place, so the
     * adapter's reference stays valid.
     */
    List<SearchType> searchTypes = new ArrayList<>();
    public HouseListRecycleviewAdapter houseAdapter;
    /**
     * Toggled by the sort button and reset by the popup's dismiss listener, so an outside tap does
     * not leave it stale.
     */
    boolean sortPopupShowing = false;
    /**
     * Static, so every instance of this fragment shares one sort order; onCreate resets it to -1
     * (no sort). Codes 1 to 7 map to a field and a direction in each request builder; code 0 adds
     * no sort field.
     */
    public static int sortType = -1;
    /**
     * Zero-based page number: reloadHouses(true) resets it to 0 and reloadHouses(false) increments
     * it; the request's start offset is derived from it.
     */
    protected int pageIndex = 0;//LoadMore时累加，刷新时设为0
    protected int pageSize = 10;
    //列表数据
    protected List<HouseModel> houseModels = new ArrayList<>();
    //普通和搜索
    protected int comeFrom = 0;
    //是否显示小区卡片,
    protected boolean boroughCardPending = true;
    //房源是否搜索完成
    protected boolean searchExhausted = false;
    /**
     * One-shot flag set by the empty-first-page fallback so the retry request carries no filter;
     * requestHouseList clears it when it is used.
     */
    protected boolean skipFilterOnce = false;
    //是否在下次刷新时隐藏重组房源提示
    protected boolean skipNextRefresh = false;
    //是否添加了平台标签
    protected boolean platformTagAdded = false;
    //是否显示无更多数据提示
    protected boolean noDataShown = false;
    /**
     * Platform name and numeric content read from the arguments on the platform-source list;
     * together they form the platform tag that addPlatformTag appends and filterWithPlatformTag
     * strips.
     */
    protected String platformName;
    protected int platformContent;
    protected String boroughId, boroughName;
    /**
     * areaType hides the chip row and the subscribe icon on the platform list and suppresses the
     * borough card; hasAreaFilter is set when the search type is 1, 2, 7 or 8, and it makes those
     * location filters clear the keyword.
     */
    protected boolean areaType, hasAreaFilter;
    //友圈或多家委托相关
    @Bind(R.id.no_data_title)
    TextView mNoDataTitle;
    @Bind(R.id.no_data_underline)
    View mNoDataUnderline;
    //是否隐藏订阅图标
    protected boolean hideSubscribe = false;
    /**
     * The first request of the fragment's life is sent without a type parameter; every later
     * unsorted request sends type 9.
     */
    protected boolean firstRequestDone;
    /**
     * Taken from the "type" argument; when it equals AGENT_CIRCLE_OF_FRIENDS, the platform tag,
     * the subscribe text and the card handling follow their friend-circle branches.
     */
    protected int listType;
    //是否已订阅
    protected boolean subscribed;

    //搜索活动需要的回调
    protected OnHouseListListener listener_;

    /**
     * Builds the fragment with only the flags and the city; onCreate reads these back under the
     * same keys.
     */
    public static HouseListModelFragment newInstance(boolean isShowToast, String city, boolean isFromAi) {
        HouseListModelFragment fragment = new HouseListModelFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromAi", isFromAi);
        args.putBoolean("isShowToast", isShowToast);
        args.putString("city", city);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the platform name, content, list type and area flag. onCreate reads name, content and
     * areaType only when the host is HouseListPlatformSourceActivity, while "type" is always read
     * into listType.
     */
    public static HouseListModelFragment newInstanceDetailed(boolean isShowToast, String city, boolean isFromAi,
                                                             String name, int content, int type, boolean areaType) {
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
        // sortType is static, so a new instance must reset the sort left by an earlier list.
        sortType = -1;
        if (getArguments() != null) {
            isFromAi = getArguments().getBoolean("isFromAi");
            isShowToast = getArguments().getBoolean("isShowToast");
            dataJson = getArguments().getString("data");
            city = getArguments().getString("city");
            comeFrom = getArguments().getInt("comeFrom");
            // The keyword, search type and house type are read only for a non-zero comeFrom;
            // otherwise houseType keeps its default of 1.
            if (comeFrom != 0) {
                keyword = getArguments().getString("word");
                typeId = getArguments().getString("type_id");
                houseType = getArguments().getInt("houseType");
            }
            listType = getArguments().getInt("type", 0);
            // On the platform list the platform tag goes into filterMap from the start, so the
            // first request is already limited to that platform.
            if (getActivity() instanceof HouseListPlatformSourceActivity) {
                platformName = getArguments().getString("name");
                platformContent = getArguments().getInt("content");
                areaType = getArguments().getBoolean("areaType", false);
                FilterFactor factor = new FilterFactor();
                factor.setName(platformName);
                factor.setContent(String.valueOf(platformContent));
                filterMap.put("tag", factor);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_house, container, false);
        resetFilterSnapshot = resetFilterFlag;
        // Odd start value; see the parity rule on the pageCount field.
        pageCount = 1;
        ButterKnife.bind(this, v);
        // Registration is paired with the unregister in onDestroyView; onEvent runs only while the
        // view exists.
        EventBus.getDefault().register(this);
        bindListeners();
        house_subscribe.setOnClickListener(this);
        ClassicsHeader refreshHeaderView = new ClassicsHeader(getContext());
        refreshHeaderView.c(0);
        refresh_house_list.a(refreshHeaderView);
        ClassicsFooter mRefreshFooter = new ClassicsFooter(getContext());
        mRefreshFooter.c(0);
        refresh_house_list.a(mRefreshFooter);
        refresh_house_list.a(this);
        houseAdapter = new HouseListRecycleviewAdapter(getContext(), houseModels);
        // The adapter's display mode comes from a saved preference, so the list and card choice
        // survives restarts; setListViewType changes it later.
        int  showMode= SpUtils.getPreferenceIntValue(getActivity(),"multimapfilename","multimapkey");
        houseAdapter.setShowMode(showMode);
        houseAdapter.setItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_houselist.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), 1,
                getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f));
        rv_houselist.addItemDecoration(decoration);
        rv_houselist.setAdapter(houseAdapter);
        // Row taps are handled by a touch listener on the RecyclerView instead of by the adapter;
        // the position indexes houseModels, the same list that was passed to the adapter.
        rv_houselist.addOnItemTouchListener(new com.valmeza.widget.ItemClickListener(rv_houselist, new com.valmeza.widget.ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HouseModel houseModel = houseModels.get(position);
                // Borough, card and other non-house rows are ignored here; their taps reach
                // onViewClick through the adapter.
                if (houseModel.getType() == HouseModel.TYPE_HOUSE) {
                    StatisticsUtils.statistics(getActivity(), "房源列表", "选择房源");
                    Hourse house = houseModel.getHouse();
                    /*记录浏览过的房子*/
                    ReadHistory readHistory = new ReadHistory();
                    readHistory.setCity(AppContext.getInstance().getCurrentCity().getCity());
                    readHistory.setHouseid(house.getId());
                    readHistory.setHouseType(house.getHousetype());
                    // The record id comes from the object's own hash, and insertOrReplace
                    // overwrites a row with the same id instead of adding a duplicate history
                    // entry.
                    readHistory.setId((long) readHistory.hashCode());
                    AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                    // Rebinds every row, so the adapter can show the house as visited right away.
                    houseAdapter.notifyDataSetChanged();

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put(StatisticsKeys.CITY_NAME, AppContext.getInstance().getCurrentCity().getCity_name());
                    hashMap.put(StatisticsKeys.HOUSE_TYPE, house.getHousetype() + "");
                    hashMap.put(StatisticsKeys.POSITION, position + "");
                    hashMap.put(StatisticsKeys.HOUSE_ID, house.getId());
                    StatisticsUtils.statisticsSensorsData(getActivity(), "C_List_InDetails", hashMap);

                    // Housetype 2 opens the rental detail page; any other value opens the
                    // second-hand detail page.
                    Intent intent = new Intent(getContext(), house.getHousetype() == 2 ? RentHouseDetailPageActivity.class
                            : SecondHandHouseDetailActivity.class);
                    intent.putExtra("houseId", house.getId());
                    intent.putExtra("tradeArea", house.getTrade_area());
                    intent.putExtra("thumb", house.getHouse_thumb());
                    // The detail page gets channel "10" when no filter is active and "11"
                    // otherwise.
                    if (filterMap.isEmpty()) {
                        intent.putExtra("from_channel", "10");
                    } else {
                        intent.putExtra("from_channel", "11");
                    }
                    String history_price = house.getHistory_price();
                    // The earlier price is passed only when it is present and not the literal text
                    // "null", which the server can send in place of a missing value.
                    if (!TextUtils.isEmpty(history_price) && !"null".equals(history_price)) {
                        intent.putExtra("pre_house_price", history_price);
                        intent.putExtra("now_house_price", house.getMin_price());
                        intent.putExtra("brokerSource", house.getSource());
                    }
                    if ((getActivity() instanceof HouseListPlatformSourceActivity)) {
                        intent.putExtra("type", HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("c_rec_version", house.getC_rec_version());
                    bundle.putString("ai_tag", house.getAi_tag());
                    bundle.putString("ai_type", house.getAi_type());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // A second long press replaces the open dialog instead of stacking two.
                if (filterDialog != null) {
                    filterDialog.dismiss();
                    filterDialog = null;
                }
                filterDialog = new AlertDialog.Builder(getContext()).setAdapter(new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_list_item_1, new String[]{"收藏"}), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saving a listing needs a login; without one the login page opens and the
                        // dialog item does nothing else.
                        if (!AppContext.getInstance().isLogin()) {
                            getContext().startActivity(new Intent(getContext(), LoginAtensitionActivity.class));
                            return;
                        }
                        // 触发长按事件时所对应的条目
                        Hourse hourse = houseModels.get(position).getHouse();
                        String id = hourse.getId();
                        // Uses the fragment's houseType, not the tapped house's own type, for the
                        // saved record.
                        collectHouse(id, houseType);
                        StatisticsUtils.statistics(getActivity(), "房源列表", "收藏");
                        if (houseType == 1) {
                            Map<String, Object> map = new HashMap<>();
                            map.put(StatisticsKeys.CLICK_NAME, "收藏-房源列表收藏");
                            StatisticsUtils.statisticsSensorsData(getActivity(), map);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put(StatisticsKeys.CLICK_NAME, "收藏-房源列表收藏-整租房");
                            StatisticsUtils.statisticsSensorsData(getActivity(), map);
                        }
                    }
                }).create();
                filterDialog.show();
                // The width is set after show(), once the dialog window exists, and overrides the
                // default width with 300dp.
                WindowManager.LayoutParams params = filterDialog.getWindow().getAttributes();
                params.width = PxAndDp.dip2px(getContext(), 300);
                filterDialog.getWindow().setAttributes(params);
            }
        }));
        // The chip row uses the custom layout manager with auto-measure, so its height follows the
        // number of chip lines.
        tagAdapter = new SearchTypeAdapter(getContext(), searchTypes);
        tagAdapter.setOnTagRemovedListener(this);
        MyLayoutManager layoutManager1 = new MyLayoutManager();
        layoutManager1.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setAdapter(tagAdapter);
        if (!getActivity().isFinishing())
            imageview_loading.setImageView(getActivity());
        filter_tag_layout.setVisibility(filterTagVisibility);
        // 根据初始化参数初始筛选项
        refreshFilters();
        // Either applies pushed filters, which reach the request through applyFilterMap, or loads
        // page 0 directly; either way the first page is requested from here.
        initFilterFromJson();
        return v;
    }

    protected void bindListeners() {
        sort_img.setOnClickListener(this);
        iv_back_top.setOnClickListener(this);
        iv_subscribe_quick_entry.setOnClickListener(this);
        iv_browse_history.setOnClickListener(this);
        rv_houselist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With no child rows getChildAt(0) returns null; the exception is caught and the
                // scroll update is skipped.
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int level1FirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int firstHeight = recyclerView.getChildAt(0).getHeight();
                    // Estimates how far the list has scrolled, assuming each row is as tall as the
                    // first visible child. Example: first visible position 2, height 300,
                    // decorated bottom 120 gives 3*300-120=780, so back-to-top shows; position 0
                    // with bottom 300 gives 0, so it hides.
                    int distance = (level1FirstVisibleItemPosition + 1) * firstHeight - layoutManager.getDecoratedBottom(recyclerView.getChildAt(0));
                    // Passes true while the list is near the top (under 100 px) so the host can
                    // show its toolbar.
                    if (listener_ != null) {
                        listener_.updateToolbarStatus(distance < 100);
                    }
                    if (distance < 100) {
                        iv_back_top.setVisibility(View.GONE);
                    } else {
                        iv_back_top.setVisibility(View.VISIBLE);
                    }
                    // The no-more-data line appears only once scrolling stops at the bottom and
                    // the last response set noDataShown; any movement hides it again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!rv_houselist.canScrollVertically(1) && noDataShown) {
                            mNoDataTitle.setVisibility(View.VISIBLE);
                            mNoDataUnderline.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mNoDataTitle.setVisibility(View.GONE);
                        mNoDataUnderline.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    // 判断房源是否被订阅
    protected void requestSubscribeStatus() {
        // Asks the server whether the current filters already form a saved search. The request
        // uses a copy of filterMap without the platform suffix and without "distance", plus city
        // and sort; updateSubscribeView applies the answer.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("token", AppContext.getInstance().getToken());
        params.put("username", AppContext.getInstance().getUsername());
        params.put("house_type", houseType + "");
        params.put("platformType","4");
        Gson gson = new Gson();
        // filterWithPlatformTag trims the tag factor, which is the same object as in filterMap, so
        // the live tag is trimmed as well until addPlatformTag restores it below.
        HashMap<String, FilterFactor> filterMapClone = filterWithPlatformTag(new LinkedHashMap<String, FilterFactor>(filterMap));
        filterMapClone.remove("distance");
        String json = gson.toJson(filterMapClone);
        if(! TextUtils.isEmpty(json))
            params.put("filter", json);
        // Must run after the JSON has been built: it puts the platform suffix back into filterMap
        // on the friend-circle list, while the request keeps the trimmed copy.
        addPlatformTag(true);
        // An empty city field falls back to the app's current city.
        if (TextUtils.isEmpty(city))
            params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        else
            params.put("city", city);
        // Same code table as requestHouseList: 1 by creation time descending, 2 and 3 by unit
        // price ascending and descending, 4 and 5 by price, 6 and 7 by area; other codes add
        // nothing.
        if (sortType != -1) {
            switch (sortType) {
                case 1:
                    params.put("sort[filed]", "create");
                    params.put("sort[type]", "desc");
                    break;
                case 2:
                    params.put("sort[filed]", "unit_price");
                    params.put("sort[type]", "asc");
                    break;
                case 3:
                    params.put("sort[filed]", "unit_price");
                    params.put("sort[type]", "desc");
                    break;
                case 4:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "asc");
                    break;
                case 5:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "desc");
                    break;
                case 6:
                    params.put("sort[filed]", "area");
                    params.put("sort[type]", "asc");
                    break;
                case 7:
                    params.put("sort[filed]", "area");
                    params.put("sort[type]", "desc");
                    break;
                default:
                    break;
            }
        }

        HttpManager.getInstance().request(ApiUrls.getInstance().getSubscribeStatusUrl(), params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The answer can arrive after the page has closed; then nothing is touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    // 将json字符串转换为实体对象
                    SubscribeStatusEntity entity = new Gson().fromJson(response, SubscribeStatusEntity.class);
                    if (entity != null) {
                        // Only code 200 updates the icon; other codes and parse errors leave it
                        // unchanged.
                        if (entity.getCode() == 200) {
                            SubscribeStatusEntity.DataBean dataBean = entity.getData();
                            updateSubscribeView(dataBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (!NetUtils.isConnected(getActivity())) {
                    AppContext.getInstance().getToastUtil().showToast(R.string.net_no);
                }
            }
        });
    }

    /**
     * Applies the server's answer. is_sub_show decides visibility, is_sub picks the icon, the
     * subscribed flag and the one-key text, and the returned ids are stored as a SubscribeTag on
     * the icon for later cancellation.
     */
    protected void updateSubscribeView(SubscribeStatusEntity.DataBean dataBean) {
        if (dataBean != null) {
            if (dataBean.getIs_sub_show() == 1) {
                if (getActivity() instanceof HouseListPlatformSourceActivity) {
                    // On the platform list the icon needs more than the seeded platform tag: with
                    // filterMap size 1 and no added platform tag it stays hidden, and with a
                    // second filter it shows; area lists never show it.
                    if (!areaType)
                        house_subscribe.setVisibility(filterMap.size() <= 1 && !platformTagAdded ? View.GONE : View.VISIBLE);
                    else {
                        house_subscribe.setVisibility(View.GONE);
                    }
                } else {
                    house_subscribe.setVisibility(View.VISIBLE);
                }
                // subscribed decides what a tap on the icon does: add a subscription or open the
                // cancel page.
                if (dataBean.getIs_sub() == 1) {
                    subscribed = true;
                    house_subscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                    if(listType==HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS){
                        tv_one_key.setText(getString(R.string.one_key_agent));
                    }else {
                        tv_one_key.setText(getString(R.string.one_key_subscribed));
                    }
                } else {
                    subscribed = false;
                    house_subscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                    tv_one_key.setText(getString(R.string.one_key_subscribe));
                }
                // Friend-circle lists always show their own one-key text, replacing what either
                // branch above set.
                if(listType==HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS){
                    tv_one_key.setText(getString(R.string.one_key_agent));
                }
                // onClick casts this view tag back to SubscribeTag to cancel; without it,
                // cancelling shows a failure toast.
                SubscribeTag tag = new SubscribeTag();
                tag.setSub_id(dataBean.getSub_id());
                tag.setSub_name(dataBean.getSub_name());
                tag.setSub_tag(dataBean.getSub_tag());
                house_subscribe.setTag(tag);
            } else {
                house_subscribe.setVisibility(View.GONE);
            }
           // hideSubscribe wins over every branch above.
           if(this.hideSubscribe) {house_subscribe.setVisibility(View.GONE);}
        }
    }

    /**
     * Callbacks the host activity must provide. updateToolbarStatus reports whether the list is
     * near the top, updateSearchHint pushes the current keyword, and onMoreRefresh tells the host
     * about a filter that was added or removed, with forceRefresh marking card and source changes.
     */
    public interface OnHouseListListener {
        void updateToolbarStatus(boolean isShow);

        void updateSearchHint(String hint);

        void onMoreRefresh(String key, String id, String name, boolean forceRefresh);
    }

    /**
     * Fragment和activity建立关联的时候调用的方法
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //判断activity是否实现了指定的接口
        try {
            // A host that does not implement the interface fails at attach time with a
            // ClassCastException instead of later at a callback.
            listener_ = (OnHouseListListener) activity;
        } catch (ClassCastException e) {
            //如果没有实现就抛出异常
            throw new ClassCastException(activity.toString()
                    + "must implement onInteractiveListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late network callbacks and scroll events do not call into a detached
        // activity; every use checks for null.
        listener_ = null;
    }

    /**
     * Rebuilds filterMap from the fragment's inputs and refreshes the chips. The AI path starts
     * from an empty map; the normal path merges the search type or clears the location filters
     * when only a keyword is set.
     */
    protected void refreshFilters() {
        List<SearchType> sts = null;
        if (isFromAi) {
            filterMap.clear();
            // Clearing dropped the platform tag seeded in onCreate, so it is put back first.
            if (getActivity() instanceof HouseListPlatformSourceActivity) {
                FilterFactor factor = new FilterFactor();
                factor.setName(platformName);
                factor.setContent(String.valueOf(platformContent));
                filterMap.put("tag", factor);
            }
            if (!TextUtils.isEmpty(dataJson)) {
                // A borough entry from the AI filters is not sent as a filter: its name becomes
                // the keyword, the entry is removed, and applyFilterKey with key "borough" matches
                // no case, so it only pushes the keyword to the host's hint.
                HashMap<String, FilterFactor> sampleHashMap = FactorFormat.changeData2Adapter(dataJson);
                filterMap.putAll(sampleHashMap);
                if (filterMap.containsKey("borough")) {
                    keyword = filterMap.get("borough").getName();
                    SearchType st = new SearchType("borough", null, null);
                    filterMap.remove("borough");
                    applyFilterKey(st, true);
                }
            }
            if (!TextUtils.isEmpty(pushJson)) {
                try {
                    // Push parameters later form the base of every list request. A missing or
                    // non-numeric houseType makes parseInt throw; the exception is caught, and
                    // anything set before it stays.
                    pushParams = FactorFormat.changeMap(new Gson().fromJson(pushJson, PushHouseList.class));
                    keyword = pushParams.get("word");
                    city = pushParams.get("city");
                    houseType = Integer.parseInt(pushParams.get("houseType"));
                    SearchType st = new SearchType("borough", null, null);
                    filterMap.remove("borough");
                    applyFilterKey(st, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Taken after all edits, so the chips match what the next request sends.
            sts = toSearchTypes(filterMap);

        } else {
            if (!TextUtils.isEmpty(typeId)) {
                SearchType st = null;
                // Search type ids 1, 2, 3, 4, 5, 7 and 8 map to a filter key. applyFilterKey then
                // removes the conflicting location filters and stores this one with keyword as its
                // label and typeValue as its value.
                switch (typeId) {
                    case "1":
                        st = new SearchType("cityarea_id", keyword, typeValue);
                        hasAreaFilter = true;
                        break;
                    case "2":
                        st = new SearchType("cityarea2_id", keyword, typeValue);
                        hasAreaFilter = true;
                        break;
                    case "3":
                        st = new SearchType("borough_id", keyword, typeValue); //关键字==》小区
                        break;
                    case "4":
                        st = new SearchType("subwayline", keyword, typeValue); //关键字==》地铁线
                        break;
                    case "5":
                        st = new SearchType("subway", keyword, typeValue); //关键字==》地铁站
                        break;
                    case "7":
                        st = new SearchType("source", keyword, typeValue);
                        hasAreaFilter = true;
                        break;
                    case "8":
                        st = new SearchType("community_id", keyword, typeValue);
                        hasAreaFilter = true;
                        break;
                }
                applyFilterKey(st, false);
            } else if (!TextUtils.isEmpty(keyword)) {
                // A keyword-only search drops every location-type filter, so the keyword is not
                // combined with an unrelated area.
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("distance");
                filterMap.remove("source");
                filterMap.remove("community_id");
            }
            sts = toSearchTypes(filterMap);
        }
        updateSearchTypes(sts);
    }

    /**
     * Full reload for the host: the adapter is emptied first, so stale rows do not flash while
     * filters are rebuilt and page 0 is requested.
     */
    public void refresh() {
        if (houseAdapter != null) {
            houseAdapter.clearModels();
        }
        // initFilterFromJson may request page 0 itself when no pushJson is set.
        refreshFilters();
        initFilterFromJson();
        LogUtils.d("aaa","refresh:"+filterMap);
        refresh_house_list.k();
    }

    /**
     * Adds the filter under the key "guolv" and reloads; a filter already stored under that key is
     * replaced.
     */
    public void hideAbnormalHouses() {
        FilterFactor factor = new FilterFactor();
        factor.setName("房源过滤:不看异常房源");
        factor.setContent("-1,");
        filterMap.put("guolv", factor);
        refresh();
    }

    public void setFromAi(boolean fromAi) {
        isFromAi = fromAi;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    /**
     * An empty or null keyword removes the "word" filter and clears the host's hint; a non-empty
     * one is stored as both the label and the value, and the hint is not updated here.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            filterMap.remove("word");
            if (listener_ != null)
                listener_.updateSearchHint(null);
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setContent(keyword);
            factor.setName(keyword);
            filterMap.put("word", factor);
        }
    }

    public void setDataJson(String jsonString) {
        dataJson = jsonString;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Read by refreshFilters on the AI path and by initFilterFromJson, so it affects the list only
     * on the next onCreateView or refresh().
     */
    public void setPushJson(String pushJson) {
        this.pushJson = pushJson;
    }

    public void setNewUpFlag(String newUp) {
        this.newUpFlag = newUp;
    }

    /**
     * hideFilterTag decides whether pushed filters keep their names and whether the chip row is
     * hidden.
     */
    public void setPushJsonAndFlag(String json, boolean hideFilterTag) {
        this.pushJson = json;
        this.hideFilterTag = hideFilterTag;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }


    /**
     * Builds and sends the request for page pageIndex. The optional push parameters form the base;
     * paging, filter, city, house type, position, login state and sort are added on top, and the
     * response builds that page's rows.
     */
    protected void requestHouseList(final boolean refresh) {
        // Reset before each request; only an empty friend-circle page sets it again.
        noDataShown = false;
        Map<String, String> params = new HashMap<String, String>();
        if (pushParams != null && !pushParams.isEmpty()) {
            params = new HashMap<String, String>(pushParams);
        }
        // Offsets start at 1: pageIndex 2 with pageSize 10 gives pageStart 21.
        params.put("pageStart", "" + (pageIndex * pageSize + 1));
        params.put("pageLimit", "" + pageSize);
        params.put("platformType", "4");
        params.put("token", "" + AppContext.getInstance().getToken());
        // The "newup" switch is sent once and then cleared, so load-more pages and refreshes do
        // not repeat it.
        if ("1".equals(newUpFlag)) {
            params.put("newup", "1");
            newUpFlag = "";
        }
        String filter = new Gson().toJson(filterMap);
        // With filters present, skipFilterOnce or loadMoreFlag each suppresses the filter for
        // exactly one request and is then cleared; skipFilterOnce is checked first. An empty map
        // never sends a filter and leaves both flags untouched.
        if (!filterMap.isEmpty()) {
            if (skipFilterOnce) {
                skipFilterOnce = false;
            } else if (loadMoreFlag) {
                loadMoreFlag = false;
            } else {
                params.put("filter", filter);
            }
        }
        if (TextUtils.isEmpty(city)) {
            params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        } else {
            params.put("city", city);
        }
        params.put("houseType", "" + houseType);
        // Coordinates are sent only when both are positive; a missing or zero fix sends none.
        Location location = AppContext.getInstance().getLocation();
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            params.put("pos[latitude]", "" + location.getmLatitude());
            params.put("pos[longitude]", "" + location.getmLongitude());
        }
        if (AppContext.getInstance().isLogin()) {
            params.put("status", "1");
        } else {
            params.put("status", "2");
        }
        // Any sort, including code 0, marks the request as type 10. Unsorted requests send type 9
        // except the very first, which sets firstRequestDone and sends no type.
        if (sortType != -1) {
            JsonObject sortType2 = new JsonObject();
            switch (sortType) {
                case 1:
                    params.put("sort[filed]", "create");
                    params.put("sort[type]", "desc");
                    sortType2.addProperty("filed", "create");
                    sortType2.addProperty("type", "desc");
                    break;
                case 2:
                    params.put("sort[filed]", "unit_price");
                    params.put("sort[type]", "asc");
                    sortType2.addProperty("filed", "unit_price");
                    sortType2.addProperty("type", "asc");
                    break;
                case 3:
                    params.put("sort[filed]", "unit_price");
                    params.put("sort[type]", "desc");
                    sortType2.addProperty("filed", "unit_price");
                    sortType2.addProperty("type", "desc");
                    break;
                case 4:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "asc");
                    sortType2.addProperty("filed", "price");
                    sortType2.addProperty("type", "asc");
                    break;
                case 5:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "desc");
                    sortType2.addProperty("filed", "price");
                    sortType2.addProperty("type", "desc");
                    break;
                case 6:
                    params.put("sort[filed]", "area");
                    params.put("sort[type]", "asc");
                    sortType2.addProperty("filed", "area");
                    sortType2.addProperty("type", "asc");
                    break;
                case 7:
                    params.put("sort[filed]", "area");
                    params.put("sort[type]", "desc");
                    sortType2.addProperty("filed", "area");
                    sortType2.addProperty("type", "desc");
                    break;
                default:
                    break;
            }
            params.put("type", "10");
        } else {
            if (firstRequestDone) {
                params.put("type", "9");
            } else {
                firstRequestDone = true;
            }

        }
        HttpManager.getInstance().request(ApiUrls.getInstance().getHouseListUrl(), params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // A response that arrives after the activity is gone is ignored entirely,
                // including the loading indicator.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    mNoDataTitle.setVisibility(View.GONE);
                    mNoDataUnderline.setVisibility(View.GONE);
                    imageview_loading.setVisibility(View.GONE);
                    // The refresh and load-more states are closed before parsing, so a parse
                    // failure does not leave the spinner running.
                    finishRefreshLoad();
                    try {
                        HourseListEntity result = new Gson().fromJson(response, HourseListEntity.class);
                        if (result != null && result.getCode() == 200) {
                            HourseListEntity.DataEntity data = result.getData();
                            if (data == null)
                                return;
                            String searchStatus = data.getSearchStatus();
                            // searchStatus "2" means the search has no more results: only a toast
                            // is shown and the rows stay as they are.
                            if ("2".equals(searchStatus)) {
                                AppContext.getInstance().getToastUtil().showToast("暂无更多房源");
                            } else if ("1".equals(searchStatus)) {
                                List<Hourse> hours0 = data.getList();
                                if (hours0 != null && !hours0.isEmpty()) {
                                    // Keeps pageCount odd after a non-empty page (1 to 3, or 0 to
                                    // 2 after a fallback).
                                    pageCount = pageCount + 2;
                                    List<HouseModel> addPlaceList = new ArrayList<>();
                                    // The borough card appears when neither noBoroughCard nor
                                    // areaType is set, or on the platform list when hideFilterTag
                                    // is set.
                                    if ((!noBoroughCard && !areaType) || (getActivity() instanceof HouseListPlatformSourceActivity && hideFilterTag)) {//小区卡片
                                        List<HourseListEntity.DataEntity.BoroughBean> boroughBeans = data.getList_bor();
                                        // Page 0 re-arms the card, so it is added at most once per
                                        // refresh, using the first borough returned with any later
                                        // page's results.
                                        if (pageIndex == 0)
                                            boroughCardPending = true;
                                        if (boroughBeans != null && !boroughBeans.isEmpty() && boroughCardPending) {
                                            boroughCardPending = false;
                                            HouseModel addBoroughBean = new HouseModel();
                                            addBoroughBean.setType(HouseModel.TYPE_BOROUGH);
                                            addBoroughBean.setBoroughBean(boroughBeans.get(0));
                                            addPlaceList.add(0, addBoroughBean);
                                        }
                                    }
                                    // The one-key card appears only on the page 0 that follows an
                                    // empty-first-page fallback. It is put at index 0, ahead of a
                                    // borough card added above, and the flag is cleared so later
                                    // refreshes drop it.
                                    if (pageIndex == 0) {
                                        if (showOneKeyCard) {
                                            tv_one_key.setVisibility(View.VISIBLE);
                                            Hourse house = new Hourse();
                                            house.setShow_type(3);
                                            HouseModel houseModel = new HouseModel();
                                            houseModel.setType(HouseModel.TYPE_HOUSE);
                                            houseModel.setHouse(house);
                                            addPlaceList.add(0, houseModel);
                                            showOneKeyCard = false;
                                        } else
                                            tv_one_key.setVisibility(View.GONE);
                                    }
                                    for (Hourse house : hours0) {
                                        HouseModel houseModel = new HouseModel();
                                        houseModel.setType(HouseModel.TYPE_HOUSE);
                                        // Each house gets the list's house type and a unit suffix:
                                        // type 1 gets the sale-price unit and type 2 the
                                        // monthly-rent unit.
                                        house.setHousetype(houseType);
                                        if (houseType == 1) {
                                            house.setQuan("万");
                                        } else if (houseType == 2) {
                                            house.setQuan("元/月");
                                        }
                                        houseModel.setHouse(house);
                                        addPlaceList.add(houseModel);
                                    }
                                    HourseListEntity.DataEntity.CardDataBean cardDataBean = data.getCard_data();
                                    // Cards are skipped on friend-circle lists. On the borough
                                    // list they are added only when the callback id is 0.
                                    if (cardDataBean != null && listType != HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS &&
                                            (!(getActivity() instanceof BoroughListActivity) || id == 0)) {
                                            // Card types 4, 6, 5 and 7 are kept only when their
                                            // payload is present; type 7 also needs its image JSON
                                            // to decode into at least one banner.
                                            int type = cardDataBean.getType();
                                            if (type == 4 && cardDataBean.getCard_broker() != null) {
                                                addCardData(addPlaceList, cardDataBean);
                                            } else if (type == 6 && cardDataBean.getCard_hot_topic() != null) {
                                                addCardData(addPlaceList, cardDataBean);
                                            } else if (type == 5 && cardDataBean.getCard_tag() != null && !cardDataBean.getCard_tag().isEmpty()) {
                                                addCardData(addPlaceList, cardDataBean);
                                            } else if (type == 7 && cardDataBean.getBig_img() != null) {
                                                List<BannerEntity.DataBean> beans = (List<BannerEntity.DataBean>) JsonUtils.jsonToList(
                                                        cardDataBean.getBig_img(), BannerEntity.DataBean[].class);
                                                if (beans != null && !beans.isEmpty()) {
                                                    addCardData(addPlaceList, cardDataBean);
                                                }
                                            }
                                    }
                                    CardDataJjr dataJjrs = data.getCard_data_jjr();
                                    if (dataJjrs != null) {
                                        AgentFriendCircleEntity agentEntity = dataJjrs.getJjr_house_card();
                                        if (agentEntity != null ) {
                                            // Only agent cards with pc_type 8 and a non-empty
                                            // image are inserted.
                                            if (agentEntity.getPc_type() == 8) {
                                                if (!StringEmptyUtil.isEmpty(agentEntity.getImg()))
                                                    addAgentCard(addPlaceList, agentEntity);
                                            }
                                        }
                                    }
                                    if (pageIndex == 0) {
                                        // Page 0 replaces all rows; later pages append.
                                        houseAdapter.clearModels();
                                        houseAdapter.addModels(addPlaceList);
                                        // The regroup-summary toast needs isShowToast, a normal
                                        // (not fallback) search and no pending skipNextRefresh;
                                        // skipNextRefresh suppresses one toast and is then
                                        // cleared.
                                        if (isShowToast) {
                                            if (!searchExhausted) {
                                                if (!skipNextRefresh) {
                                                    HourseFilter housefilter = result.getData().getHousefilter();
                                                    String source = listType == HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS ? "重组经纪人朋友圈房源" : "重组多家委托的房源";
                                                    AppContext.getInstance().getToastUtil().showMySubscribeToast(housefilter.getCount_house(), houseType, source);
                                                } else {
                                                    skipNextRefresh = false;
                                                }
                                            }
                                        }
                                    } else {
                                        houseAdapter.addModels(addPlaceList);
                                    }

                                } else {
                                    // Fallback for an empty page 0 with filters set: reload page 0
                                    // once without the filter, show the one-key card and mark the
                                    // search as exhausted. The early return skips isShowToast and
                                    // the empty view until the retry answers.
                                    if (pageIndex == 0 && !filterMap.isEmpty()) {
                                        // resetFilterFlag survives only while pageCount is still
                                        // 1, that is when no non-empty page has arrived since
                                        // onCreateView or the last fallback.
                                        if (resetFilterFlag && pageCount != 1) {
                                            resetFilterFlag = false;
                                        }
                                        // Makes pageCount even, so the next filter change with
                                        // resetFilterFlag set clears the old filters.
                                        pageCount = 0;
                                        skipFilterOnce = true;
                                        showOneKeyCard = true;
                                        searchExhausted = true;
                                        reloadHouses(true);
                                        return;
                                    }
                                    // Empty later pages, or empty unfiltered first pages, tell the
                                    // user that nothing is left: friend-circle lists show the
                                    // inline no-data line and other lists show a toast.
                                    if(isShowToast) {
                                        if(listType==HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS){
                                                noDataShown = true;
                                                mNoDataTitle.setVisibility(View.VISIBLE);
                                                mNoDataUnderline.setVisibility(View.VISIBLE);
                                            }else {
                                            AppContext.getInstance().getToastUtil().showToast("暂无更多房源");
                                        }
                                    }
                                }
                            }
                        } else {
                            AppContext.getInstance().getToastUtil().showToast(result.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The first response may stay silent when the fragment was created with
                    // isShowToast false; every later response can show toasts.
                    isShowToast = true;
                    updateEmptyView();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the loading view and the one-key text are hidden, and the message
                // depends on whether the device is offline or the request failed.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                tv_one_key.setVisibility(View.GONE);
                finishRefreshLoad();
                if (!NetUtils.isConnected(getActivity())) {
                    AppContext.getInstance().getToastUtil().showToast(getResources().getString(R.string.net_no));
                } else {
                    AppContext.getInstance().getToastUtil().showToast(getResources().getString(R.string.net_bad));
                }
                updateEmptyView();
            }
        });
    }

    private void finishRefreshLoad() {
        if (refresh_house_list.i()) {
            refresh_house_list.c(true);//传入false表示刷新失败
        }
        if (refresh_house_list.j()) {
            refresh_house_list.d(true);//传入false表示刷新失败
        }
    }

    /**
     * Inserts a card at the index the server gave. Example: with 5 rows, index 3 puts it at
     * position 3 and index 8 appends it at position 5; with no rows nothing is added.
     */
    private void addCardData(List<HouseModel> addPlaceList, HourseListEntity.DataEntity.CardDataBean cardDataBean) {
        HouseModel boroughBean = new HouseModel();
        boroughBean.setType(HouseModel.TYPE_CARDDATA);
        boroughBean.setCardDataBean(cardDataBean);
        int rightPosition = cardDataBean.getIndex();
        int currentSize = addPlaceList.size();
        if (currentSize > rightPosition) {
            addPlaceList.add(rightPosition, boroughBean);
        } else if (currentSize <= rightPosition && currentSize >= 1) {
            addPlaceList.add(currentSize, boroughBean);
        }
    }

    /**
     * Same placement as addCardData, but the index arrives as text; a non-numeric value throws
     * inside the response handler's try block, and the rows for that page are not shown.
     */
    protected void addAgentCard(List<HouseModel> addPlaceList, AgentFriendCircleEntity card) {
        HouseModel boroughBean = new HouseModel();
        boroughBean.setType(HouseModel.TYPE_CARDDATA);
        boroughBean.setAgentFriendCircleEntity(card);
        int rightPosition = Integer.valueOf(card.getIndex());
        int currentSize = addPlaceList.size();
        if (currentSize > rightPosition) {
            addPlaceList.add(rightPosition, boroughBean);
        } else if (currentSize <= rightPosition && currentSize >= 1) {
            addPlaceList.add(currentSize, boroughBean);
        }
    }

    /**
     * Shows the empty layout whenever the adapter has no rows, including after a failed first
     * request.
     */
    protected void updateEmptyView() {
        List<HouseModel> curModelList = houseAdapter.getModels();
        if (curModelList == null || curModelList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加订阅
     *
     * @param houseType 房源类型：1二手 2 租房
     */
    protected void requestAddSubscribe(final int houseType) {
        // Creates a saved search from the current filters. is_friend is 2 on friend-circle lists
        // and 1 otherwise; the filter is built as in requestSubscribeStatus, and a successful
        // answer stores the new SubscribeTag and broadcasts a SubscribeEvent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppContext.getInstance().getToken());
        params.put("house_type", houseType + "");
        params.put("platformType","4");
        if(listType==HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS){
            params.put("is_friend", "2");
        }else{
            params.put("is_friend", "1");
        }
        // Passing an empty map means that on the platform list it is filled from filterMap with
        // the suffix stripped, and elsewhere it is replaced by a plain copy.
        HashMap<String, FilterFactor> filterMapClone = filterWithPlatformTag(new LinkedHashMap<String, FilterFactor>());
        filterMapClone.remove("distance");
        String json = new Gson().toJson(filterMapClone);
        if(! TextUtils.isEmpty(json))
            params.put("filter", json);
        // Restores the platform suffix on the live tag that the trimming above changed; see
        // requestSubscribeStatus.
        addPlatformTag(true);
        if (TextUtils.isEmpty(city)) {
            params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        } else {
            params.put("city", city);
        }
        Location location = AppContext.getInstance().getLocation();
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            params.put("pos[latitude]", "" + location.getmLatitude());
            params.put("pos[longitude]", "" + location.getmLongitude());
        }
        if (sortType != -1) {
            switch (sortType) {
                case 1:
                    params.put("sort[filed]", "create");
                    params.put("sort[type]", "desc");
                    break;
                case 2:
                    params.put("sort[filed]", "unit_price");
                    params.put("sort[type]", "asc");
                    break;
                case 3:
                    params.put("sort[filed]", "unit_price");
                    params.put("sort[type]", "desc");
                    break;
                case 4:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "asc");
                    break;
                case 5:
                    params.put("sort[filed]", "price");
                    params.put("sort[type]", "desc");
                    break;
                case 6:
                    params.put("sort[filed]", "area");
                    params.put("sort[type]", "asc");
                    break;
                case 7:
                    params.put("sort[filed]", "area");
                    params.put("sort[type]", "desc");
                    break;
                default:
                    break;
            }
        }

        HttpManager.getInstance().request(ApiUrls.getInstance().getAddSubscribeUrl(), params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    // 将json字符串转换为实体对象
                    AddSubscribeEntity entity = new Gson().fromJson(response, AddSubscribeEntity.class);
                    if (entity != null) {
                        if (entity.getCode() == 200) {
                            if(listType==HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS){
                                tv_one_key.setText(getString(R.string.one_key_agent));
                            }else {
                                tv_one_key.setText(getString(R.string.one_key_subscribed));
                            }
                            // onClick already set the icon and the subscribed flag before sending;
                            // success keeps them and records the server's ids.
                            AppContext.getInstance().getToastUtil().showMySubscribeToast();
                            AddSubscribeEntity.DataBean dataBean = entity.getData();
                            SubscribeTag tag = new SubscribeTag();
                            tag.setSub_id(dataBean.getSub_id());
                            tag.setSub_name(dataBean.getSub_name());
                            tag.setSub_tag(dataBean.getSub_tag());
                            house_subscribe.setTag(tag);
                            // Status 1 and type 1 mean added; this fragment receives its own event
                            // in onEvent and other registered screens are updated as well.
                            SubscribeEvent event = new SubscribeEvent();
                            event.status = 1;
                            event.type = 1;
                            EventBus.getDefault().post(event);
                        } else {
                            // A non-200 answer undoes the change onClick made ahead of the
                            // request.
                            tv_one_key.setText(getString(R.string.one_key_subscribe));
                            subscribed = false;
                            house_subscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A network failure also undoes that change.
                subscribed = false;
                house_subscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                if (!NetUtils.isConnected(getActivity()))
                    AppContext.getInstance().getToastUtil().showToast(R.string.net_no);
                else
                    AppContext.getInstance().getToastUtil().showToast(R.string.net_bad);
            }
        });
    }

    /**
     * Only on friend-circle lists and only when addTag is true. Without a tag, or when no platform
     * tag was added, the tag becomes the platform alone. Otherwise the platform is appended: name
     * "A" and content "5," with platform "P" and 16 become "A,P" and "5,16".
     */
    protected void addPlatformTag(boolean addTag) {
        if (listType == HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS && addTag) {//经纪人朋友圈
            FilterFactor factor = filterMap.get("tag");
            if (factor == null || !platformTagAdded) {
                FilterFactor factor1 = new FilterFactor();
                factor1.setName(platformName);
                factor1.setContent(String.valueOf(platformContent));
                filterMap.put("tag", factor1);
            } else {
                factor.setName(factor.getName() + "," + platformName);
                factor.setContent(factor.getContent() + platformContent);
                filterMap.put("tag", factor);
            }
        }
    }

    /**
     * Returns the filters to send to the subscribe endpoints. On the platform list it strips the
     * suffix that addPlatformTag appended, or drops a tag that holds only the platform; elsewhere
     * the argument is discarded and a fresh copy of filterMap is returned.
     */
    protected HashMap<String, FilterFactor> filterWithPlatformTag(HashMap<String, FilterFactor> filterMapClone1) {
        if (getActivity() instanceof HouseListPlatformSourceActivity) {//经纪人朋友圈
            filterMapClone1.putAll(filterMap);
            // The factor is the same object that filterMap holds, so the edits below also change
            // the live tag.
            FilterFactor factor = filterMapClone1.get("tag");
            if (factor != null) {
                // More than one comma-separated part means a user tag plus the platform. Example:
                // content "5,16" and name "A,P" with platform "P" and 16 become content "5," and
                // name "A".
                String[] split = factor.getContent().split(",");
                if (split.length > 1) {
                    factor.setName(factor.getName().substring(0, factor.getName().length() - platformName.length() - 1));
                    String content = String.valueOf(platformContent);
                    factor.setContent(factor.getContent().substring(0, factor.getContent().length() - content.length()));
                    filterMapClone1.put("tag", factor);
                } else {
                    // A single part is the platform tag alone, so only the copy loses it;
                    // filterMap keeps its tag.
                    filterMapClone1.remove("tag");
                }
            }
        } else {
            filterMapClone1 = new LinkedHashMap<>(filterMap);
        }
        return filterMapClone1;
    }

    /**
     * Saves a listing as a favourite on the server with the fragment's city; only when both code
     * is 200 and error is 0 is it also written to the local collection table and a success toast
     * shown.
     */
    protected void collectHouse(final String houseId, final int houseType) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", AppContext.getInstance().getUid());
        map.put("like_type", "1");
        map.put("token", AppContext.getInstance().getToken());
        map.put("city", city);
        map.put("house_type", houseType + "");
        map.put("house_id", houseId);
        map.put("platformType", "4");
        map.put("version", ApiUrls.VERSION);
        HttpManager.getInstance().request(ApiUrls.getInstance().getCollectHouseUrl(), map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    BaseEntity result = new Gson().fromJson(response, BaseEntity.class);
                    if (result != null) {
                        if (result.getCode() == 200 && result.getError() == 0) {
                            CollectionHouse hourse = new CollectionHouse();
                            hourse.setCity(AppContext.getInstance().getCurrentCity().getCity());
                            hourse.setHouseid(houseId);
                            hourse.setType(houseType);
                            AppContext.getInstance().getDaoSession().getCollectionHouseDao().insertInTx(hourse);
                            AppContext.getInstance().getToastUtil().showToast("收藏成功");
                        } else {
                            toast.showToast("收藏失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                AppContext.getInstance().getToastUtil().showToast("收藏失败");
            }
        });
    }

    /**
     * retry=true reloads from page 0; false moves to the next page. The boolean is passed on to
     * requestHouseList.
     */
    public void reloadHouses(boolean retry) {
        if (retry) {
            pageIndex = 0;
        } else {
            ++pageIndex;
        }
        requestHouseList(retry);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before the cleanup below, and the EventBus registration from
        // onCreateView ends here.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        }
        // Filters do not outlive the view; the next onCreateView rebuilds them through
        // refreshFilters and initFilterFromJson.
        filterMap.clear();
    }

    // 取消条件
    @Override
    public void onSearchTypeRemoved(int position) {
        // Handles a chip's delete button: the key leaves filterMap, the chips are rebuilt, the
        // search is no longer marked exhausted and the host hears about the removal with
        // forceRefresh false.
        SearchType searchType = searchTypes.get(position);
        // Removing the keyword chip also clears the host's search hint.
        if ("word".equals(searchType.getKey())) {
            filterMap.remove("word");
            if (listener_ != null)
                listener_.updateSearchHint(null);
        } else
            filterMap.remove(searchType.getKey());
        // On the friend-circle list the platform tag cannot be removed. The chip text was built
        // without the platform suffix, so only the content is cut; both are passed to
        // onMoreRefresh below. With
        // platformTagAdded cleared, addPlatformTag then re-adds a platform-only tag.
        if (listType == HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS && searchType.getKey().equals("tag")) {//友圈tag要特殊处理
            platformTagAdded = false;
            String content = String.valueOf(platformContent);
            searchType.setContent(searchType.getContent().substring(0, searchType.getContent().length() - content.length()));
            addPlatformTag(true);
        }
        updateSearchTypes(toSearchTypes(filterMap));
        // A new filter set must be able to show the regroup toast again.
        searchExhausted = false;
        refresh_house_list.k();
        if (listener_ != null) {
            listener_.onMoreRefresh(searchType.getKey(), searchType.getContent(), searchType.getShowContent(), false);
        }
    }

    /**
     * Stores the shared sort code and reads its label from the sale sort names; the request built
     * from the new code uses it. Rental positions arrive already shifted by the popup.
     */
    public void setSortType(int type) {
        sortType = type;
        refresh_house_list.k();
        String content = sortNames[type];
        Map<String, String> map = new HashMap<>();
        map.put("name", "房源列表排序:" + content);
    }

    @Override
    public void onClick(View view) {
        // Each return path calls onClickEventExit, so every enter call has a matching exit.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.sort_img:// 排序
                // The popup opens above the bottom bar, anchored to the root view; a second tap
                // closes it.
                if (sortPopup == null) {
                    initSortPopup();
                }
                if (sortPopupShowing) {
                    sortPopup.dismiss();
                } else {
                    sortPopup.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                sortPopupShowing = !sortPopupShowing;
                break;
            case R.id.house_subscribe:
                // Without a login the login page opens instead.
                if (AppContext.getInstance().isLogin()) {
                    // The icon is flipped before the request and reverted by requestAddSubscribe
                    // on failure.
                    if (!subscribed) {
                        subscribed = true;
                        house_subscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                        requestAddSubscribe(houseType);
                        Map<String, Object> map = new HashMap<>();
                        map.put(StatisticsKeys.CLICK_NAME, "房源列表:订阅");
                        StatisticsUtils.statisticsSensorsData(getActivity(), map);
                    }else {
                        // Cancelling needs the SubscribeTag stored by updateSubscribeView or
                        // requestAddSubscribe; friend-circle lists pass their list type to the
                        // cancel page.
                        Object tag = house_subscribe.getTag();
                        if(tag!=null){
                            if(listType==HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS){
                                SubscribeCancelActivity.startActivity(getActivity(),houseType,(SubscribeTag) tag,city,HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS,1);
                            }else {
                                SubscribeCancelActivity.startActivity(getActivity(),houseType,(SubscribeTag) tag,city,1);
                            }
                        }else {
                            toast.showToast("取消失败");
                        }
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginAtensitionActivity.class));
                }
                break;
            case R.id.iv_back_top:
                scrollToTop();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("name", "房源列表:" + "回到顶部按钮");
                StatisticsUtils.statisticsSensorsData(getActivity(), hashMap);
                break;
            case R.id.iv_browse_history:
                BrowseHouseActivity.startActivity(getActivity(), houseType);
                break;
            case R.id.iv_subscribe_quick_entry:
                // Needs a login; otherwise the login page opens and the method returns after
                // closing the trace.
                if (!AppContext.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginAtensitionActivity.class));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("name", "房源列表:" + "我的订阅快捷入口");
                    StatisticsUtils.statisticsSensorsData(getActivity(), map);
                    SearchSubActivity.startActivity(getActivity(), city);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Turns pushJson into filters: each top-level key whose value is a JSON object becomes a
     * factor holding its name and content, and other keys are skipped. Without pushJson page 0 is
     * loaded directly.
     */
    protected void initFilterFromJson() {
        if (!TextUtils.isEmpty(pushJson)) {
            // This local map shadows the field; applyFilterMap merges it into the field.
            LinkedHashMap<String, FilterFactor> filterMap = new LinkedHashMap<>();
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(pushJson);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    JSONObject v = jsonObject.optJSONObject(key);
                    if (v == null)
                        continue;
                    String name = v.optString("name");
                    String content = v.optString("content");
                    FilterFactor filterFactor = new FilterFactor();
                    // With hideFilterTag set, factors get no name and the whole chip row is
                    // hidden; the content is still sent.
                    if (!hideFilterTag) {
                        filterFactor.setName(name);
                    } else {
                        filter_tag_layout.setVisibility(View.GONE);
                    }
                    filterFactor.setContent(content);
                    filterMap.put(key, filterFactor);
                }
                applyFilterMap(filterMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            reloadHouses(true);
        }
    }

    /**
     * 应用本地筛选项
     *
     * @param map 要添加的筛选项
     */
    public void applyFilterMap(Map<String, FilterFactor> map) {
        // Merges filters into filterMap, replacing entries with the same key, and refreshes the
        // chips and the subscribe state. With resetFilterFlag set and pageCount even, the old
        // filters are dropped first.
        if (resetFilterFlag && pageCount % 2 == 0) {
            filterMap.clear();
            resetFilterFlag = false;
        }
        // An empty or null map leaves the filters and chips as they are.
        if (map != null && !map.isEmpty()) {
            //map中原先有的，用map中新的替换
            filterMap.putAll(map);
            updateSearchTypes(toSearchTypes(filterMap));
        }
        refresh_house_list.k();
        requestSubscribeStatus();
    }

    /**
     * 应用本地筛选项
     *
     * @param map 要添加的筛选项
     */
    public void applyFilterMapWithTag(Map<String, FilterFactor> map, boolean isFromCard) {
        // Merges filters on the platform list. A tag in the map gets the platform suffix and sets
        // platformTagAdded; without one, the old tag is removed and, when the change comes from a
        // card, replaced by the platform tag alone.
        if (map != null && !map.isEmpty()) {
            FilterFactor factor = map.get("tag");
            if (factor != null) {
                // The caller's factor is changed in place and the "tag" key is removed from the
                // caller's map.
                factor.setName(factor.getName() + "," + platformName);
                factor.setContent(factor.getContent() + platformContent);
                filterMap.put("tag", factor);
                map.remove("tag");
                filterMap.putAll(map);
                platformTagAdded = true;
            } else {
                filterMap.remove("tag");
                addPlatformTag(isFromCard);
                filterMap.putAll(map);
            }
            // isFromCard is passed on; refreshSearchTypes currently treats both values the same
            // way.
            refreshSearchTypes(toSearchTypes(filterMap), isFromCard);
        }
        refresh_house_list.k();
        requestSubscribeStatus();
    }

    /**
     * 从本地筛选项中删除筛选项
     *
     * @param key 要移除的筛选项
     */
    public void removeFilter(String key) {
        // Only the map and the chips change; the list is not reloaded here.
        filterMap.remove(key);
        updateSearchTypes(toSearchTypes(filterMap));
    }


    /**
     * 实现筛选项中删除确认项，添加未确认的筛选项
     *
     * @param type       要添加的筛选项
     * @param removeCurr true表示是要删除未确认的筛选项
     */
    public void applySearchType(SearchType type, boolean removeCurr) {
        // Adds or removes one chip filter. The same reset rule as applyFilterMap applies, then
        // applyFilterKey keeps the location filters exclusive and the search is no longer marked
        // exhausted.
        if (resetFilterFlag && pageCount % 2 == 0) {
            filterMap.clear();
            resetFilterFlag = false;
        }
        applyFilterKey(type, removeCurr);
        updateSearchTypes(toSearchTypes(filterMap));
        refresh_house_list.k();
        searchExhausted = false;
    }

    /**
     * 更新上方筛选项界面
     *
     * @param sts 筛选项内容集合
     */
    protected void updateSearchTypes(List<SearchType> sts) {
        refreshSearchTypes(sts, false);
    }

    /**
     * Rebuilds the chip list shown by tagAdapter from sts and then re-evaluates the subscribe icon
     * from the chips that remain.
     */
    protected void refreshSearchTypes(List<SearchType> sts, boolean isFromCard) {
        searchTypes.clear();
        if (sts != null && !sts.isEmpty()) {
            if ((getActivity() instanceof HouseListPlatformSourceActivity)) {//区域面板不显示筛选项
                // Area lists show no chips; the early return also skips the adapter update and the
                // subscribe check.
                if (areaType)
                    return;
                for (SearchType searchType : sts) {
                    if ("tag".equals(searchType.getKey())) {
                        String[] split = searchType.getContent().split(",");
                        // A platform-only tag makes no chip; a combined tag shows its name without
                        // the ",platform" suffix while keeping the full content.
                        if (split.length > 1) {
                            String content = searchType.getShowContent().substring(0, searchType.getShowContent().length() - platformName.length() - 1);
                            SearchType factor = new SearchType(searchType.getKey(), content, searchType.getContent());
                            searchTypes.add(factor);
                        }
                    } else
                        searchTypes.add(searchType);
                }
            } else if(this.hideSubscribe){
                // With hideSubscribe, borough chips are left out of the row.
                for (SearchType searchType : sts) {
                    if(!TextUtils.equals("borough_id",searchType.getKey())){
                        searchTypes.add(searchType);
                    }
                }
            }else
                searchTypes.addAll(sts);
        }
        if (tagAdapter != null)
            tagAdapter.notifyDataSetChanged();
        // An empty row also ends resetFilterFlag and hides the subscribe icon.
        if (searchTypes.isEmpty()) {
            resetFilterFlag = false;
            house_subscribe.setVisibility(View.GONE);
        }
        updateSubscribeVisibility(searchTypes);
    }

    /**
     * Decides whether subscribing makes sense for the shown chips. A borough chip counts as 2 and
     * ends the count, distance chips are ignored, and others count 1: [distance] hides the icon,
     * while [distance, price] asks the server.
     */
    protected void updateSubscribeVisibility(List<SearchType> sts) {
        if (sts != null && !sts.isEmpty()) {
            int coreFilterNum = 0;
            for (SearchType searchType : sts) {
                String key = searchType.getKey();
                if ("borough_id".equals(key)) {
                    coreFilterNum = 2;
                    break;
                }
                if ("distance".equals(key))
                    continue;
                coreFilterNum++;
            }
            if (coreFilterNum >= 1) {
                requestSubscribeStatus();
            } else {
                house_subscribe.setVisibility(View.GONE);
            }
        } else {
            house_subscribe.setVisibility(View.GONE);
        }
        if (listType == HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS) {
        }
        // hideSubscribe overrides the result.
        if(this.hideSubscribe){
            house_subscribe.setVisibility(View.GONE);
        }
    }

    /**
     * 添加或删除筛选项，并移除与之互斥的位置类筛选项。
     *
     * @param type       要添加或者删除的筛选项
     * @param removeCurr true表示是要删除未确认的筛选项
     */
    public void applyFilterKey(SearchType type, boolean removeCurr) {
        // Keeps location filters mutually exclusive: choosing a borough, district, sub-district,
        // metro line or station, distance, source or community drops the others. Removal is done
        // before the new entry is stored, so the new key itself survives.
        switch (type.getKey()) {
            // Borough, distance and metro choices clear the keyword only when a filter is being
            // added; district, community and source choices clear it only when the fragment was
            // opened from an area-type search.
            case "borough_id":
                if (!removeCurr)
                    setKeyword(null);
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("distance");
                filterMap.remove("source");
                filterMap.remove("community_id");
                break;
            case "community_id":
                if (hasAreaFilter)
                    setKeyword(null);
                filterMap.remove("borough_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("distance");
                filterMap.remove("community_id");
                filterMap.remove("cityarea_id");
                break;
            case "cityarea_id":
                if (hasAreaFilter)
                    setKeyword(null);
                filterMap.remove("borough_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("community_id");
                filterMap.remove("subway");
                filterMap.remove("distance");
                break;
            case "cityarea2_id":
                if (hasAreaFilter)
                    setKeyword(null);
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("community_id");
                filterMap.remove("distance");
                break;
            case "distance":
                if (!removeCurr)
                    setKeyword(null);
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("community_id");
                break;
            case "subway":
                if (!removeCurr)
                    setKeyword(null);
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subwayline");
                filterMap.remove("distance");
                filterMap.remove("community_id");
                break;
            case "subwayline":
                if (!removeCurr)
                    setKeyword(null);
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("cityarea2_id");
                filterMap.remove("subway");
                filterMap.remove("community_id");
                filterMap.remove("distance");
                break;
            // A source change is also reported to the host at once, with forceRefresh true.
            case "source":
                if (hasAreaFilter)
                    setKeyword(null);
                filterMap.remove("borough_id");
                filterMap.remove("cityarea_id");
                filterMap.remove("subwayline");
                filterMap.remove("subway");
                filterMap.remove("distance");
                filterMap.remove("community_id");
                filterMap.remove("cityarea2_id");
                if (listener_ != null) {
                    listener_.onMoreRefresh(type.getKey(), type.getContent(), type.getShowContent(), true);
                }
                break;
        }
        // Runs for every key, so the host's hint always matches the keyword after the change.
        if (listener_ != null) {
            listener_.updateSearchHint(keyword);
        }
        // removeCurr removes the key; otherwise the chip's label and value are stored as a new
        // factor under the key.
        if (removeCurr)
            filterMap.remove(type.getKey());
        else {
            FilterFactor factor = new FilterFactor();
            factor.setName(type.getShowContent());
            factor.setContent(type.getContent());
            filterMap.put(type.getKey(), factor);
        }
    }

    /**
     * Maps each entry to a chip holding key, label and value, in the map's iteration order;
     * filterMap is a LinkedHashMap, so its chips follow insertion order.
     */
    public List<SearchType> toSearchTypes(HashMap<String, FilterFactor> filterMap) {
        Iterator entries = filterMap.entrySet().iterator();
        List<SearchType> filters = new ArrayList<>();
        while (entries.hasNext()) {
            Map.Entry<String, FilterFactor> entry = (Map.Entry<String, FilterFactor>) entries.next();
            FilterFactor factor = entry.getValue();
            SearchType tag = new SearchType(entry.getKey(), factor.getName(), factor.getContent());
            filters.add(tag);
        }
        return filters;
    }

    /**
     * Also expands the app bar so the chip row is visible again.
     */
    public void scrollToTop() {
        rv_houselist.smoothScrollToPosition(0);
        appbar_tag.setExpanded(true);
    }

    /**
     * Builds the sort popup once. Its height is the content area minus the bottom bar, so the bar
     * stays visible; tapping the dim layout closes it, and picking an item sets the sort and
     * reloads.
     */
    private void initSortPopup() {
        final View view = getActivity().getLayoutInflater().inflate(R.layout.popup_window, null);
        Rect outRect = new Rect();
        getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(outRect);
        int viewHeight = outRect.height();
        sortPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, viewHeight - sortBottomLayout.getHeight());
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortPopupShowing = false;
            }
        });
        sortListView = (ListView) view.findViewById(R.id.sort_list_view);
        sortPopupLayout = view.findViewById(R.id.popup_window_layout);
        sortPopupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                sortPopupShowing = false;
                sortPopup.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        sortNames = getResources().getStringArray(R.array.sort_array);
        rentSortNames = getResources().getStringArray(R.array.rent_sort_array);
        // The adapter shows the sale names for type 1 and the rental names for type 2; any other
        // house type leaves sortAdapter unset.
        if (houseType == 1) {
            sortAdapter = new SortAdapter(getContext(), sortNames);
        } else if (houseType == 2) {
            sortAdapter = new SortAdapter(getContext(), rentSortNames);
        }
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                sortPopupShowing = false;
                sortAdapter.setSelectedPosition(position);
                sortPopup.dismiss();
                scrollToTop();
                if(houseType==1){
                    setSortType(position);
                }else if(houseType==2){
                    // The rental list has no unit-price rows, so positions 0 and 1 map directly
                    // and later positions skip codes 2 and 3: position 2 becomes code 4 (price
                    // ascending) and 5 becomes 7 (area descending).
                    if(position==0||position==1)
                        setSortType(position);
                    else
                        setSortType(position+2);
                }
                StatisticsUtils.statistics(getActivity(), "房源列表", (String) parent.getAdapter().getItem(position));
                String content = (String) parent.getAdapter().getItem(position);
                Map<String, Object> map = new HashMap<>();
                map.put("name", "房源列表排序：" + content);
                StatisticsUtils.statisticsSensorsData(getActivity(), map);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // With a background set, the popup can be closed by an outside touch or the back key.
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        sortPopup.setOutsideTouchable(true);
        sortPopup.setFocusable(true);
    }

    /**
     * A pull-to-refresh reloads page 0 and re-checks the subscribe state.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        reloadHouses(true);
        requestSubscribeStatus();
    }

    public void setFilterTagVisibility(int filterTagVisibility) {
        this.filterTagVisibility = filterTagVisibility;
    }

    public void setHideSubscribe(boolean hideSubscribe) {
        this.hideSubscribe = hideSubscribe;
    }

    public void setSkipNextRefresh(boolean skipNextRefresh) {
        this.skipNextRefresh = skipNextRefresh;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {//来自于loadMore
        // A visible one-key card means the current rows came from the unfiltered fallback, so the
        // next page is also requested without the filter.
        if (tv_one_key.getVisibility() == View.VISIBLE)
            loadMoreFlag = true;
        reloadHouses(false);
    }

    /**
     * When true, the borough card is never added on this list, except on the platform list with
     * hideFilterTag set.
     */
    boolean noBoroughCard = false;

    public void setNoBoroughCard(boolean noBoroughCard) {
        this.noBoroughCard = noBoroughCard;
    }

    /**
     * Type 2 makes the fragment ask the server again; any other type carries the state directly,
     * with status 1 for subscribed and 2 for cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeEvent event) {
        if (event.type == 2) {
            requestSubscribeStatus();
        } else {
            switch (event.status){
                case 1:
                    subscribed = true;
                    house_subscribe.setImageResource(R.mipmap.icon_already_subscribe_houselist);
                    break;
                case 2:
                    subscribed = false;
                    house_subscribe.setImageResource(R.mipmap.icon_subscribe_houselist);
                    if(listType==HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS){
                        tv_one_key.setText(getString(R.string.one_key_agent));
                    }else {
                        tv_one_key.setText(getResources().getString(R.string.one_key_subscribe));
                    }
                    break;
            }
           if(this.hideSubscribe) {house_subscribe.setVisibility(View.GONE);}
        }
    }

    /**
     * Dispatches taps inside cards by type code: 14 calls a broker through a virtual number, 2
     * opens the borough, 6 and 15 apply the card's filters, 8 opens the platform list, 13 starts a
     * chat and the head view opens the broker's shop.
     */
    @Override
    public void onViewClick(TagItem tagItem) {
        int type = tagItem.getType();
        int position = tagItem.getPosition();
        // The position is taken from the tag item and indexes the same list the adapter shows.
        HouseModel boroughBean = houseModels.get(position);
        switch (type) {
            case 14:
                HashMap<String, Object> phoneProperties = new HashMap<>();
                phoneProperties.put(StatisticsKeys.AD_TYPE, StatisticsKeys.AD_BROKER);
                phoneProperties.put(StatisticsKeys.AD_CONTENT, "经纪人卡片-打电话-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", phoneProperties);
                phoneRequesting = true;
                HourseListEntity.DataEntity.CardDataBean.CardBrokerBean cardBroker = boroughBean.getCardDataBean().getCard_broker();
                // A virtual number is requested first; the call starts only when the answer has
                // code 200 and a non-empty number, and every other outcome shows a toast.
                if (cardBroker != null) {
                    final String houseId = cardBroker.getHouse_id();
                    final String house_type = cardBroker.getHouse_type();
                    String ownerPhone = cardBroker.getOwner_phone();
                    final String  brokerId = cardBroker.getBroker_id();
                    final String city = cardBroker.getCity();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("city", city);
                    map.put("broker_phone", ownerPhone);
                    map.put("broker_id", brokerId);
                    map.put("house_type", house_type);
                    map.put("house_id", houseId);
                    HttpManager.getInstance().request(ApiUrls.getInstance().getVirtualPhoneUrl(), map, new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    phoneRequesting = false;
                                    toast.showToast(R.string.net_bad);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        phoneRequesting = false;
                                        try {
                                            ClientVirtualPhoneEntity result = new Gson().fromJson(response, ClientVirtualPhoneEntity.class);
                                            if (result!=null) {
                                                if (result.getCode() == 200) {
                                                    ClientVirtualPhoneEntity.DataBean dataBean = JsonUtils.jsonToBean(result.getData(), ClientVirtualPhoneEntity.DataBean.class);
                                                    if (dataBean != null) {
                                                        String virtual_phone = dataBean.getVirtual_phone();
                                                        if (!TextUtils.isEmpty(virtual_phone)) {
                                                            new ChatPhoneUtil().phoneToBroker(getActivity(), houseId, virtual_phone, ownerPhone,
                                                                    cardBroker.getOwner_name(), brokerId,
                                                                    AppContext.getInstance().getUsername(), cardBroker.getGov_id(), cardBroker.getSource(),
                                                                    houseType, city, 7, "列表页广告位", false, type);
                                                        }else {
                                                            toast.showToast(R.string.net_bad);
                                                        }
                                                    } else {
                                                        toast.showToast(R.string.net_bad);
                                                    }
                                                } else {
                                                    toast.showToast(result.getMessage());
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                    );
                }
                break;
            case 2:
                HourseListEntity.DataEntity.BoroughBean bean = boroughBean.getBoroughBean();
                StatisticsUtils.statistics(getActivity(), "进入小区", "列表页进入");
                Bundle boroughBundle = new Bundle();
                boroughBundle.putString("id", bean.getId());
                boroughBundle.putString("name", bean.getName());
                boroughBundle.putString("city", AppContext.getInstance().getCurrentCity().getCity());
                boroughBundle.putInt("house_type", houseType);
                BoroughDetailActivity.startActivity(getActivity(), boroughBundle);
                break;
            // A hot-topic card replaces all filters: each of its entries is reported to the host,
            // filterMap is cleared, and the card's filters become the new set.
            case 6:
                FilterFactor factor;
                HomeTopTopicEntity.DataBean dataBean = boroughBean.getCardDataBean().getCard_hot_topic();
                if (dataBean != null) {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put(StatisticsKeys.AD_TYPE, StatisticsKeys.AD_HOT_TOPIC);
                    properties.put(StatisticsKeys.AD_CONTENT, getString(R.string.buried_point_hot_houselist, dataBean.getName()));
                    StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", properties);
                    Map<String, Object> map = new HashMap<>();
                    map.put(StatisticsKeys.NAME, dataBean.getName());
                    map.put(StatisticsKeys.AD_CONTENT, StatisticsKeys.HOT_SUB_CONTENT);
                    List<HomeTopTopicEntity.DataBean.TypeBean> beanList = dataBean.getType();
                    if (beanList != null && !beanList.isEmpty()) {
                        HashMap<String, FilterFactor> hotFilters = new LinkedHashMap<>();
                        for (int i = 0; i < beanList.size(); i++) {
                            HomeTopTopicEntity.DataBean.TypeBean typeBean = beanList.get(i);
                            if (typeBean != null) {
                                factor = new FilterFactor();
                                factor.setName(typeBean.getName());
                                factor.setContent(typeBean.getContent());
                                hotFilters.put(typeBean.getKey(), factor);
                                map.put(typeBean.getKey(), typeBean.getContent());
                                if (listener_ != null)
                                    listener_.onMoreRefresh(typeBean.getKey(), typeBean.getContent(), typeBean.getName(), true);
                            }
                        }
                        scrollToTop();
                        if (!hotFilters.isEmpty()) {
                            filterMap.clear();
                            applyFilterMap(hotFilters);
                        }
                    }
                    StatisticsUtils.statisticsSensorsData(getActivity(), "C_Hot_Sub", map);
                }
                break;
            // A tag card adds one filter without clearing the others; innerPosition picks the tag
            // inside the card.
            case 15:
                int index = tagItem.getInnerPosition();
                List<SearchOtherSeeEntity.DataBean> beenList = boroughBean.getCardDataBean().getCard_tag();
                factor = new FilterFactor();
                SearchOtherSeeEntity.DataBean beanTag = beenList.get(index);
                if (listener_ != null)
                    listener_.onMoreRefresh(beanTag.getKey(), beanTag.getContent(), beanTag.getName(), true);
                factor.setName(beanTag.getName());
                factor.setContent(beanTag.getContent());
                HashMap<String, FilterFactor> tagFilters = new HashMap<>();
                tagFilters.put(beanTag.getKey(), factor);
                scrollToTop();
                applyFilterMap(tagFilters);
                HashMap<String, Object> objectHashMap = new HashMap<>();
                objectHashMap.put(StatisticsKeys.NAME, beanTag.getName());
                objectHashMap.put(StatisticsKeys.TAG_CONTENT, beanTag.getContent());
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_List_Tag", objectHashMap);
                HashMap<String, Object> objectHashMap1 = new HashMap<>();
                objectHashMap1.put(StatisticsKeys.NAME, StatisticsKeys.AD_TAG);
                objectHashMap1.put(StatisticsKeys.AD_CONTENT, "标签-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", objectHashMap1);
                break;
            // Opens the platform-source list with the current filters and the card's tag. On the
            // borough list the borough comes from the host activity; on a hot-borough house list
            // it comes from the borough_id filter.
            case 8:
                HashMap<String, Object> properties = new HashMap<>();
                properties.put(StatisticsKeys.AD_TYPE, "platform");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", properties);
                Log.d("HouseListLog", "123" + filterMap.toString());
                AgentFriendCircleEntity data = boroughBean.getAgentFriendCircleEntity();
                int tagContent = data.getFilter().getTag().getContent();
                String tagName = data.getFilter().getTag().getName();
                if(getActivity() instanceof BoroughListActivity){
                    boroughId=((BoroughListActivity)getActivity()).getId();
                    boroughName=((BoroughListActivity)getActivity()).getName();
                }
                if(getActivity() instanceof HouseListActivity){
                    boolean hotBorough = ((HouseListActivity) getActivity()).isHotBorough();
                    if(hotBorough){
                        FilterFactor borough_id = filterMap.get("borough_id");
                        boroughId = borough_id.getContent();
                        boroughName = borough_id.getName();
                        HouseListPlatformSourceActivity.startActivity(getActivity(), AppContext.getInstance().getCurrentCity().getCity(), 1, filterMap, 16, tagContent, tagName,boroughId,boroughName,false,hotBorough);
                        break;
                    }
                }
                // Used on every host except a hot-borough house list, which returns through the
                // break inside the branch above.
                HouseListPlatformSourceActivity.startActivity(getActivity(), AppContext.getInstance().getCurrentCity().getCity(), 1, filterMap, 16, tagContent, tagName,boroughId,boroughName,false);
                break;
            case R.id.iv_head:
                if (boroughBean.getCardDataBean() != null && boroughBean.getCardDataBean().getCard_broker() != null) {
                    HourseListEntity.DataEntity.CardDataBean.CardBrokerBean cardBrokerBean = boroughBean.getCardDataBean().getCard_broker();
                    CloudShopActivity.startActivity(getActivity(), cardBrokerBean.getOwner_phone(), cardBrokerBean.getOwner_name(), cardBrokerBean.getBroker_id(),cardBrokerBean.getSource_logo(), cardBrokerBean.getSource_name(), cardBrokerBean.getSource(), AppContext.getInstance().getCurrentCity().getCity());
                }
                break;
            case 13:
                HashMap<String, Object> properties1 = new HashMap<>();
                properties1.put(StatisticsKeys.AD_TYPE, StatisticsKeys.AD_BROKER);
                properties1.put(StatisticsKeys.AD_CONTENT, "经纪人卡片-聊天-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", properties1);
                Map<String, Object> jsonObject = new HashMap<>();
                jsonObject.put(StatisticsKeys.CHAT_SOURCE, "列表页-广告位聊天");
                jsonObject.put(StatisticsKeys.USERNAME, AppContext.getInstance().getUsername());
                jsonObject.put(StatisticsKeys.UID, AppContext.getInstance().getUid());
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_AgentChat", jsonObject);
                HourseListEntity.DataEntity.CardDataBean.CardBrokerBean broker = boroughBean.getCardDataBean().getCard_broker();
                if (getActivity() != null && !getActivity().isFinishing())
                    new ChatPhoneUtil().chatWitchBroker(getActivity(), broker.getBroker_id(), broker.getOwner_name(),AppContext.getInstance().getCurrentCity().getCity_name(), AppContext.getInstance().getCurrentCity().getCity(), broker.getOwner_phone(),broker.getSource_logo(),broker.getSource_name(),broker.getSource());
                break;
        }
    }

    /**
     * Cancels pending requests registered under requestTag so their callbacks do not run after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.getInstance().cancel(requestTag);
    }


    //listview模式切换
    public void setListViewType(boolean isListView) {
        // Mode 11 is the list layout and 12 the other layout; the saved preference read in
        // onCreateView is not updated here.
        if (isListView) houseAdapter.setShowMode(11);
        else houseAdapter.setShowMode(12);
    }

    /**
     * Merges the filters without clearing, replacing equal keys, and does not reload or refresh
     * the chips.
     */
    public void replaceFilters(HashMap<String, FilterFactor> filters) {
        filterMap.putAll(filters);
    }
    /**
     * Replaces all filters with the given set. On the platform list the platform tag is first put
     * into the caller's map, so the argument is changed as well.
     */
    public void addFilters(HashMap<String, FilterFactor> filters) {
        filterMap.clear();
        if ((getActivity() instanceof HouseListPlatformSourceActivity)) {
            FilterFactor factor = new FilterFactor();
            factor.setName(platformName);
            factor.setContent(String.valueOf(platformContent));
            filters.put("tag", factor);
        }

        filterMap.putAll(filters);
    }

    /**
     * Changes only the flag; the chips and the subscribe icon follow it on their next update.
     */
    public void setAreaType(boolean areaType) {
        this.areaType=areaType;
    }
}
