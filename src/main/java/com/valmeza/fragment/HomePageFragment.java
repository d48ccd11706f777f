/*
 * Builds the home screen for the city held by AppContext. The screen is a pull-to-refresh scroll
 * page with banners, a grid of entry buttons, quick filter entries, market figures, hot topics and
 * two paged house lists behind a pair of tabs. onCreateView binds the views, registers with
 * EventBus, sets up every list and adapter, and then calls refreshData. refreshData reads the
 * city's open type string and decides which sections to show and which HTTP loaders to start. Each
 * loader parses JSON with Gson, refills a list that an adapter shares, and notifies that adapter.
 * A CityChangedEvent rebuilds the adapters, refreshes the page and sets a persisted flag that the
 * next onResume consumes to reload the ads.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.i;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.CitySelectActivity1;
import com.valmeza.activity.FindBoroughListActivity;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.activity.MainActivity;
import com.valmeza.activity.NewHouseDetailActivity;
import com.valmeza.activity.NewHouseListActivity;
import com.valmeza.activity.SearchActivity;
import com.valmeza.activity.WebviewActivity;
import com.valmeza.activity.ZhugeIndexActivity;
import com.valmeza.adapter.ChoiceHouseAdapter;
import com.valmeza.adapter.ChoiceHouseOnlyNewAdapter;
import com.valmeza.adapter.CityOperationAdapter;
import com.valmeza.adapter.HomeHotTopicAdapter;
import com.valmeza.adapter.HomePriceRoomAreaAdapter;
import com.valmeza.adapter.HotAreaNewHouseAdapter;
import com.valmeza.adapter.PreferredHouseAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.cms.newhouse.activity.newhousedetail.CmsNewHouseDetailActivity;
import com.valmeza.cms.newhouse.activity.newhouselist.CmsNewHouseListActivity;
import com.valmeza.constant.ApiUrls;
import com.valmeza.constant.StatisticsKeys;
import com.valmeza.entity.ActivityEntity;
import com.valmeza.entity.AdSameEntity;
import com.valmeza.entity.BannerEntity;
import com.valmeza.entity.CityOperationEntity;
import com.valmeza.entity.HomePriceRoomAreaEntity;
import com.valmeza.entity.HomeTopTopicEntity;
import com.valmeza.entity.HotAreaNewHouseEntity;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.entity.NewHouseEntity;
import com.valmeza.entity.NewHouseOnlyEntity;
import com.valmeza.entity.TodayNewUpDownEntity;
import com.valmeza.event.CityChangedEvent;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.Hourse;
import com.valmeza.model.HouseModel;
import com.valmeza.model.NHListModel;
import com.valmeza.net.HttpManager;
import com.valmeza.net.JsonUtils;
import com.valmeza.renthouse.activity.renthousehome.RentHomeActivity;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.utils.ExecutorTask;
import com.valmeza.utils.FileUtils;
import com.valmeza.utils.NetUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.ScreenUtils;
import com.valmeza.utils.SpUtils;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TextUtil;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyItemDecoration;
import com.valmeza.widget.MyRecyclerView;
import com.valmeza.widget.RiseNumberTextView;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.e;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Fragment
 */

public class HomePageFragment extends BaseFragment {

    @Bind(R.id.header_select_city)
    TextView headerSelectCity;
    @Bind(R.id.header_title_layout)
    LinearLayout header_title_layout;
    @Bind(R.id.refresh_layout_home)
    SmartRefreshLayout refresh_layout_home;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;

    //全网精选房源
    @Bind(R.id.layout_full)
    View layout_full;
    @Bind(R.id.full_net_layout)
    LinearLayout full_net_layout;
    @Bind(R.id.tv_full_net)
    TextView tv_full_net;
    @Bind(R.id.iv_full_net)
    View iv_full_net;

    //精选楼盘tab
    @Bind(R.id.layout_broker)
    View layout_broker;
    @Bind(R.id.tv_rec)
    TextView tv_rec;
    @Bind(R.id.iv_rec)
    View iv_rec;

    /**
     * Floating copy of the tab bar. updateTabVisibility shows it only when the open type contains
     * both "1" and "3" and the scroll position condition holds; switchTab always hides it.
     */
    @Bind(R.id.tab_layout)
    View tab_layout;
    /**
     * Bound to tv_city but holds the same city name as headerSelectCity. onCreateView and
     * refreshData both set the two views, and a click on either one opens city selection.
     */
    @Bind(R.id.tv_city)
    TextView header_select_city_suspen;

    /**
     * The screen position of this view is compared with the list title's position to decide
     * whether the floating tab bar appears.
     */
    @Bind(R.id.search_bottom)
    View search_bottom;

    @Bind(R.id.full_net_select_layout)
    View full_net_select_layout;
    @Bind(R.id.rv_full)
    RecyclerView rv_full;
    /**
     * Shows houseModels; loadFullHouseList notifies it without a null check, so it must be created
     * before refreshData runs.
     */
    private PreferredHouseAdapter preferredHouseAdapter;

    @Bind(R.id.layout_hot_banner)
    View layout_hot_banner;

    @Bind(R.id.rv_broker)
    RecyclerView rv_broker;
    @Bind(R.id.empty_broker)
    View empty_broker;
    @Bind(R.id.empty_full)
    View empty_full;

    /**
     * Only one of these two adapters is attached to rv_broker at a time, chosen by initBrokerList
     * from the open type and the CMS flag. Each one reads its own backing list.
     */
    private ChoiceHouseAdapter choiceHouseAdapter;
    private ChoiceHouseOnlyNewAdapter choiceNewHouseAdapter;

    /**
     * 今日行情
     */
    @Bind(R.id.chart_fragment_desc_title)
    TextView chart_fragment_desc_title;// 今日行情标题
    @Bind(R.id.char_fragment_price_desc)
    TextView tv_avg;// 环比上月情况
    @Bind(R.id.riseNumber_average)
    RiseNumberTextView riseNumber_average;// 均价


    @Bind(R.id.price_up_riseNumber)//价格上涨
            RiseNumberTextView riseNumber_up;
    @Bind(R.id.price_down_riseNumber)//价格下降
            RiseNumberTextView riseNumber_down;

    @Bind(R.id.new_riseNumber)//新上房源
            RiseNumberTextView riseNumber_new;

    /**
     * These three filters are filled by loadTodayMarket from the up, down and new blocks of the
     * market response, and read by the ll_up, ll_down and ll_new clicks. Until a successful
     * response arrives they stay null, and openFilterList then does nothing.
     */
    private TodayNewUpDownEntity.DataBean.NewLowUpBean.FilterBean upFilter;
    private TodayNewUpDownEntity.DataBean.NewLowUpBean.FilterBean downFilter;
    private TodayNewUpDownEntity.DataBean.NewLowUpBean.FilterBean newFilter;


    /**
     * 热门话题
     **/
    @Bind(R.id.hot_topic_layout)
    LinearLayout hot_topic_layout;
    @Bind(R.id.rv_hot_topic)
    MyRecyclerView rv_hot_topic;

    /**
     * This is read when the fragment is created and again on each refresh, and the city-operation
     * cache uses this value.
     */
    public String currentCity = AppContext.getInstance().getCurrentCity().getCity();

    private int pageIndex = 0;
    /**
     * Backing list of rv_full. It is cleared when a full-list response arrives while fullPageNo is
     * 0, and appended to otherwise.
     */
    private List<HouseModel> houseModels = new ArrayList<>();
    /**
     * Backing list of ChoiceHouseAdapter. Every entry wraps one server list item and has its type
     * set to 11.
     */
    List<NHListModel> newHouseModels = new ArrayList<>();

    /**
     * Backing list of the grid adapter. The grid click handler indexes into it, so the list is
     * replaced only after the response is parsed.
     */
    public List<CityOperationEntity.DataBean> cityOperations = new ArrayList<>();
    @Bind(R.id.city_gv)
    GridView city_gv;
    private CityOperationAdapter cityOperationAdapter;

    @Bind(R.id.layout_zhuge_data)
    LinearLayout layout_zhuge_data;

    boolean isLoading = false;

    @Bind(R.id.tv_full_boroker_title)
    TextView tv_full_boroker_title;
    @Bind(R.id.tv_full_boroker_title_des)
    TextView tv_full_boroker_title_des;

    /**
     * Set by refreshData: true when the open type contains "1". When it is false, refreshData
     * forces the broker tab. setTabState uses it to title the broker tab.
     */
    boolean isBuildingMode;
    /**
     * Set by refreshData: true when the open type contains "3". setTabState uses it to choose the
     * title of the full tab.
     */
    boolean isPreferredMode;
    /**
     * 新盘单独开放
     */
    private List<NewHouseOnlyEntity.DataBean> newHouseOnlyList = new ArrayList<>();
    /**
     * Cached open type of the current city. initPriceRoomArea reads it again, so it follows city
     * changes through onEvent.
     */
    private String openType;

    @Bind(R.id.rv_price_room_area)
    RecyclerView rv_price_room_area;
    @Bind(R.id.view_price_room_area)
    View view_price_room_area;

    private HomePriceRoomAreaAdapter priceRoomAreaAdapter;
    /**
     * Shared with priceRoomAreaAdapter. initPriceRoomAdapter empties it each time it runs, so
     * entries from the previous city disappear until loadPriceRoomArea answers.
     */
    private List<HomePriceRoomAreaEntity.DataBean> priceRoomAreaList = new ArrayList<>();

    private HotAreaNewHouseAdapter hotAreaAdapter;
    private List<HotAreaNewHouseEntity.DataBean> hotAreaList = new ArrayList<>();

    HomeHotTopicAdapter hotTopicAdapter;

    /**
     * Set to true only in the fallback branch of receiveAdSame and never reset in this class. Once
     * it is true, pull-to-refresh reloads the default banner and encyclopedia fragments directly
     * instead of requesting the ad configuration.
     */
    private boolean useDefaultBanner = false;//是否使用默认的广告图

    /**
     * Both fragments are created only in the fallback branch of receiveAdSame. onRefresh
     * dereferences them only when useDefaultBanner is true, and that same branch sets the flag
     * just before creating them.
     */
    private BannerFragment topBannerFragment;
    private BaikeFragment baikeFragment;

    /**
     * Screen coordinates (x, y) that getLocationOnScreen fills in the scroll listener. Index 1,
     * the y value, is the one updateTabVisibility compares.
     */
    private int[] titleLocation = new int[2];
    private int[] searchBottomLocation = new int[2];
    private int[] scrollViewLocation = new int[2];

    @Bind(R.id.rl_encyclopedia)
    RelativeLayout rl_encyclopedia;

    /**
     * 热门话题的数据
     **/
    private List<HomeTopTopicEntity.DataBean> hotTopics = new ArrayList<>();

    /**
     * Page counter and size for the broker or new-only list. The request offset is pageNo *
     * pageSize + 1, so page 0 starts at 1 and page 1 starts at 6.
     */
    private int pageNo = 0;
    private int pageSize = 5;

    /**
     * Separate counter for the full list, so both lists can be paged independently. refreshData
     * resets both counters to 0.
     */
    private int fullPageNo = 0;
    private int fullPageSize = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Being offline only raises a toast. Setup continues, and each loader handles its own
        // failure.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtils2.showToast(getResources().getString(R.string.net_no));
        }
        // Binding must come before EventBus registration. receiveAdSame is a sticky main-thread
        // subscriber, so a stored AdSameEntity can be delivered during register(), and that
        // handler touches bound views such as layout_hot_banner.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);

        // Starts before the hot-area adapter exists. Its response handler notifies hotAreaAdapter
        // only when it is non-null.
        loadHotArea();

        refresh_layout_home.a(new ClassicsHeader(getContext()).c(0));
        refresh_layout_home.a(new ClassicsFooter(getContext()).c(0));

        // onRefresh reloads the whole page. onLoadMore pages whichever list matches the open type
        // and the tab saved for this city.
        refresh_layout_home.a(new d() {
            @Override
            public void onRefresh(j refreshlayout) {

                // In default banner mode the banner, encyclopedia and hot banner reload directly.
                // Otherwise the ad configuration is fetched again, and its outcome decides what
                // the banners show.
                if (useDefaultBanner) {
                    topBannerFragment.requestBanners();
                    baikeFragment.loadBaikeData();
                    loadHotBanner();
                } else {
                    loadAdSame();
                }
                refreshData();
                refreshlayout.c(1000, true);
            }

            @Override
            public void onLoadMore(j refreshlayout) {
                // This is the tab choice persisted for the current city by OnClick: 0 for the full
                // tab, 1 for the broker tab.
                int fullBro = SpUtils.getFullBro(getActivity(), "HOME_FULL_BROKER", AppContext.getInstance().getCurrentCity().getCity());
                // For a city whose open type is exactly "3", the full list is never paged. The
                // counter is incremented before the request because the loaders compute their
                // offset from it; for example, pageNo moving from 0 to 1 requests items from 6.
                if (AppContext.getInstance().getCurrentCity().getOpen_type().equals(String.valueOf(3))) {// 仅新房
                    pageNo++;
                    if (AppContext.getInstance().isCmsNewHouse()) {
                        loadNewHouseOnlyList();
                    } else {
                        loadBrokerList();
                    }
                } else {
                    if (fullBro == 0) {
                        fullPageNo++;
                        loadFullHouseList();
                    } else {
                        pageNo++;
                        // Uses the same test as initBrokerList uses to pick the adapter, so the
                        // loaded page lands in the list that rv_broker is showing.
                        if (AppContext.getInstance().getCurrentCity().getOpen_type().contains("3") && AppContext.getInstance().isCmsNewHouse())
                            loadNewHouseOnlyList();
                        else
                            loadBrokerList();
                    }
                }
            }
        });
        // The city name goes on both the header and the floating tab bar.
        String city_name = AppContext.getInstance().getCurrentCity().getCity_name();
        headerSelectCity.setText(city_name);
        header_select_city_suspen.setText(city_name);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The refresh layout is consulted only when the content moves upward. After that,
                // the screen positions are captured on every scroll so updateTabVisibility
                // compares fresh values.
                if (oldScrollY > scrollY) {
                    if (refresh_layout_home.j()) {
                        refresh_layout_home.h();
                    }
                }
                search_bottom.getLocationOnScreen(searchBottomLocation);
                tv_full_boroker_title.getLocationOnScreen(titleLocation);
                scrollView.getLocationOnScreen(scrollViewLocation);
                updateTabVisibility();
            }
        });
        openType = AppContext.getInstance().getCurrentCity().getOpen_type();
        // The init calls must run before refreshData, because the loaders notify adapters that
        // these calls create.
        initCityGrid();
        initScrollView();
        initHotTopics();
        initPriceRoomArea();
        initPreferredList();
        initBrokerList();

        refreshData();
        return rootView;
    }

    private void loadAdSame() {
        // The home section of the shared ad entity is emptied before the request, so no home ads
        // from the earlier set remain while it runs or after it fails.
        AppContext.getInstance().getAdSame().data.home = new AdSameEntity.DataBean.HomeBean();
        // Sent without the fragment's tag, so cancel(tag) in onDestroyView does not cover this
        // request.
        HttpManager.getInstance().request(ApiUrls.getInstance().getAdSameUrl(AppContext.getInstance().getCurrentCity().getCity()), new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(e call, Exception e, int id) {
                // On a network error, receiveAdSame is called directly with a newly built entity
                // instead of waiting for an event.
                receiveAdSame(new AdSameEntity());
            }

            public void handleResponse(String res, int id) {
                try {
                    AdSameEntity adsRootEntity = new Gson().fromJson(res, AdSameEntity.class);
                    // A response counts as valid only if it is non-null with code 200 and error 0.
                    // Any other result takes the same fallback as a network error.
                    if (null == adsRootEntity || adsRootEntity.code != 200 || adsRootEntity.error != 0) {
                        receiveAdSame(new AdSameEntity());
                    } else {
                        // The success path only stores the entity through AppContext.saveAdSame;
                        // it does not call receiveAdSame here.
                        AppContext.saveAdSame(adsRootEntity);
                    }
                } catch (JsonSyntaxException e) {
                    receiveAdSame(new AdSameEntity());
                    e.printStackTrace();
                }
            }
        });
    }

    private void initCityGrid() {
        // The adapter is created now, but it is attached to the grid only when operation data
        // arrives, together with the column count.
        cityOperationAdapter = new CityOperationAdapter(getActivity(), cityOperations);

        city_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every return path calls onItemClickExit, so each enter call is paired with
                // exactly one exit.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The bounds and null checks make a click on a position that is no longer in
                // cityOperations do nothing beyond the trace calls.
                if (position < 0 || position >= cityOperations.size()) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                CityOperationEntity.DataBean item = cityOperations.get(position);
                if (item == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                // Tracking name format: an item named 二手房 is reported as "首页-二手房按钮".
                map.put("name", "首页-" + item.getName() + "按钮");

                StatisticsUtils.statisticsSensorsData(getActivity(), map);
                // The item type picks the destination. Types outside 1 to 6 are tracked and then
                // do nothing.
                switch (item.getType()) {
                    case 1:// 二手房列表
                        // Each list entry records the house type on AppContext before navigating.
                        AppContext.getInstance().setHouseType(1);
                        HouseListActivity.startActivity(getActivity(), AppContext.getInstance().getCurrentCity().getCity(), 1);
                        break;
                    case 2://租房列表
                        AppContext.getInstance().setHouseType(2);
                        RentHomeActivity.startActivity(getActivity(), AppContext.getInstance().getCurrentCity().getCity());
                        break;
                    case 3:
                        AppContext.getInstance().setHouseType(3);
                        // In H5 mode the token and a weak flag are appended. A URL that already
                        // has "?" gets "&app_token=…&is_weak=1" when isWeak is true; a URL without
                        // "?" starts the query with "?app_token=". The flag is "2" when isWeak is
                        // false.
                        if (AppContext.getInstance().isNewHouseH5()) {
                            String url = "";
                            if (item.getUrl().contains("?")) {
                                url = item.getUrl() + "&app_token=" + AppContext.getInstance().getToken() + "&is_weak=" + (AppContext.getInstance().isWeak() ? "1" : "2");
                            } else {
                                url = item.getUrl() + "?app_token=" + AppContext.getInstance().getToken() + "&is_weak=" + (AppContext.getInstance().isWeak() ? "1" : "2");
                            }
                            WebviewActivity.startActivity(getActivity(), url, "新房H5");
                        } else {
                            // Without H5, the CMS flag picks which native list activity opens.
                            if (AppContext.getInstance().isCmsNewHouse()) {
                                startActivity(new Intent(getActivity(), CmsNewHouseListActivity.class));
                            } else {
                                //首页新房入口 按钮点击进入
                                startActivity(new Intent(getActivity(), NewHouseListActivity.class));
                            }
                        }
                        break;
                    case 4: //楼盘词典
                        AppContext.getInstance().setHouseType(1);
                        FindBoroughListActivity.startActivity(getActivity(), 1);
                        break;
                    case 5:
                        // Acts only when the host is MainActivity. It switches the pager to page 2
                        // and swaps the icon and hint color of two tab indicators, so the selected
                        // tab matches the visible page.
                        if (getActivity() instanceof MainActivity) {
                            MainActivity activity = (MainActivity) getActivity();
                            activity.articlesIndicator.setTabIcon(R.mipmap.personal_center);
                            activity.articlesIndicator.setTabHintColor(true);
                            activity.viewpager.setCurrentItem(2);
                            activity.mHomePageIndicator.setTabIcon(R.mipmap.icon_home_page_unselect);
                            activity.mHomePageIndicator.setTabHintColor(false);
                        }
                        break;
                    case 6:
                        // An empty URL makes this entry do nothing. The URL gets the same token
                        // and weak flag as type 3, plus group=android.
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            String url = "";
                            if (item.getUrl().contains("?")) {
                                url = item.getUrl() + "&app_token=" + AppContext.getInstance().getToken() + "&is_weak=" + (AppContext.getInstance().isWeak() ? "1" : "2") + "&group=android";
                            } else {
                                url = item.getUrl() + "?app_token=" + AppContext.getInstance().getToken() + "&is_weak=" + (AppContext.getInstance().isWeak() ? "1" : "2") + "&group=android";
                            }
                            WebviewActivity.startActivity(getActivity(), url, "新房H5");
                        }
                        break;
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Shows layout_full or layout_broker; every caller in this class passes opposite values. The
     * selected tab text turns black with its indicator visible; the other turns grey with its
     * indicator INVISIBLE, so the layout keeps its space.
     */
    public void setTabState(boolean is_full, boolean is_broker) {
        layout_full.setVisibility(is_full ? View.VISIBLE : View.GONE);
        layout_broker.setVisibility(is_broker ? View.VISIBLE : View.GONE);
        if (is_full) {
            tv_full_net.setTextColor(getActivity().getResources().getColor(R.color.black));
            iv_full_net.setVisibility(View.VISIBLE);

            tv_rec.setTextColor(getActivity().getResources().getColor(R.color.color_bbbbbb));
            iv_rec.setVisibility(View.INVISIBLE);
            // The full tab is titled 优选好房 when new houses are open, and 全网精选房源 otherwise; the
            // description is the same in both cases.
            if (isPreferredMode) {
                tv_full_boroker_title.setText("优选好房");
                tv_full_boroker_title_des.setText("为你推荐全网优质二手房源 ");

            } else {
                tv_full_boroker_title.setText("全网精选房源");
                tv_full_boroker_title_des.setText("为你推荐全网优质二手房源 ");
            }
        } else {
            tv_rec.setTextColor(getActivity().getResources().getColor(R.color.black));
            iv_rec.setVisibility(View.VISIBLE);

            tv_full_net.setTextColor(getActivity().getResources().getColor(R.color.color_bbbbbb));
            iv_full_net.setVisibility(View.INVISIBLE);
            // The broker tab is titled 精选楼盘 when second-hand houses are open, and falls back to
            // the full-net wording when they are not.
            if (isBuildingMode) {
                /**
                 * 精选楼盘
                 * **/
                tv_full_boroker_title.setText("精选楼盘");

                tv_full_boroker_title_des.setText("为你推荐全网优质新盘房源 ");
            } else {
                tv_full_boroker_title.setText("全网精选房源");
                tv_full_boroker_title_des.setText("为你推荐全网优质二手房源 ");
            }

        }
        // For an open type of exactly "3", the description is overridden to the new-house wording,
        // whichever tab was chosen.
        if (AppContext.getInstance().getCurrentCity().getOpen_type().equals("3")) {

            tv_full_boroker_title_des.setText("为你推荐全网优质新盘房源 ");
        }

    }

    /**
     * 初始化精选楼盘列表
     */
    private void initBrokerList() {
        // The manager refuses vertical scrolling and nested scrolling is turned off, so the list
        // lays out all its rows inside the NestedScrollView and the outer view does the scrolling.
        // More rows come only from load-more on the refresh layout.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_broker.setNestedScrollingEnabled(false);
        rv_broker.setLayoutManager(manager);
        // Two item decorations are added: MyItemDecoration with #DDDDDD, and a
        // DividerItemDecoration with color_EEEEEE and 0.5 dp converted to pixels.
        rv_broker.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, Color.parseColor("#DDDDDD"), PxAndDp.px2dip(getActivity(), 1.0f)));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.color_EEEEEE),
                PxAndDp.dip2px(getActivity(), 0.5f));
        rv_broker.addItemDecoration(divider);

        // The CMS new-only adapter is used when the open type contains "3" and the CMS flag is on;
        // otherwise the choice adapter is used. onLoadMore and refreshData apply the same test to
        // pick the loader.
        if (AppContext.getInstance().getCurrentCity().getOpen_type().contains("3") && AppContext.getInstance().isCmsNewHouse())
            initNewHouseOnlyAdapter();
        else
            initChoiceAdapter();
    }

    private void initChoiceAdapter() {
        // Shares newHouseModels, which loadBrokerList fills.
        choiceHouseAdapter = new ChoiceHouseAdapter(getActivity(), newHouseModels);
        rv_broker.setAdapter(choiceHouseAdapter);
        choiceHouseAdapter.setOnItemClickListener(new ChoiceHouseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position indexes newHouseModels directly, because the adapter displays that
                // same list.
                NHListModel nhListModel = newHouseModels.get(position);
                NewHouseDetailActivity.startActivity(getActivity(),
                        AppContext.getInstance().getCurrentCity().getCity(),
                        nhListModel.getListBean().getComplex_id(),
                        nhListModel.getListBean().getPic_url());

                //保存历史浏览
                ReadHistory readHistory = new ReadHistory();
                readHistory.setCity(AppContext.getInstance().getCurrentCity().getCity());
                readHistory.setHouseid(nhListModel.getListBean().getComplex_id());
                readHistory.setHouseType(3);
                // The record's key is the hash code of the populated record, so insertOrReplace
                // overwrites any stored history row with the same key instead of adding a
                // duplicate.
                readHistory.setId((long) readHistory.hashCode());
                AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);

                // Rebinds the clicked row after its history row has been written.
                choiceHouseAdapter.notifyItemChanged(position);
            }
        });
    }

    private void initNewHouseOnlyAdapter() {
        // Also called lazily from loadNewHouseOnlyList when this adapter is still null.
        choiceNewHouseAdapter = new ChoiceHouseOnlyNewAdapter(getActivity(), newHouseOnlyList);
        rv_broker.setAdapter(choiceNewHouseAdapter);

        choiceNewHouseAdapter.setOnItemClickListener(new ChoiceHouseOnlyNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                NewHouseOnlyEntity.DataBean nhListModel = newHouseOnlyList.get(position);
                // In H5 mode the detail opens in a web view with the token, the weak flag and
                // newhousedetail=android appended, using the same "?" or "&" rule as the grid
                // entries. Otherwise the CMS detail receives the numeric id as a string.
                if (AppContext.getInstance().isNewHouseH5()) {
                    String url = "";
                    if (nhListModel.url.contains("?")) {
                        url = nhListModel.url + "&app_token=" + AppContext.getInstance().getToken() + "&is_weak=" + (AppContext.getInstance().isWeak() ? "1" : "2") + "&newhousedetail=android";
                    } else {
                        url = nhListModel.url + "?app_token=" + AppContext.getInstance().getToken() + "&is_weak=" + (AppContext.getInstance().isWeak() ? "1" : "2") + "&newhousedetail=android";
                    }
                    WebviewActivity.startActivity(getActivity(), url, "新房H5");
                } else {
                    CmsNewHouseDetailActivity.startActivity(getActivity(), AppContext.getInstance().getCurrentCity().getCity(), String.valueOf(nhListModel.id), nhListModel.url);
                }
                //保存历史浏览
                ReadHistory readHistory = new ReadHistory();
                readHistory.setCity(AppContext.getInstance().getCurrentCity().getCity());
                // The numeric id is stored as a string, and the house type 3 marks the record as a
                // new house.
                readHistory.setHouseid(nhListModel.id + "");
                readHistory.setHouseType(3);
                readHistory.setId((long) readHistory.hashCode());
                AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);

                choiceNewHouseAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 初始化全网精选房列表
     */
    private void initPreferredList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_full.setNestedScrollingEnabled(false);
        rv_full.setLayoutManager(manager);
        rv_full.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, Color.parseColor("#DDDDDD"), PxAndDp.px2dip(getActivity(), 1.0f)));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.color_EEEEEE),
                PxAndDp.dip2px(getActivity(), 0.5f));
        rv_full.addItemDecoration(divider);
        // Shares houseModels, which loadFullHouseList fills.
        preferredHouseAdapter = new PreferredHouseAdapter(getActivity(), houseModels);
        rv_full.setAdapter(preferredHouseAdapter);
        // Clicks are detected by a touch listener on the RecyclerView, not by the adapter. Long
        // clicks are ignored.
        rv_full.addOnItemTouchListener(new ItemClickListener(rv_full, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //统计房源点击
                HouseModel houseModel = houseModels.get(position);
                // Two tracking calls are made per click: the page/action pair and a named sensors
                // event.
                StatisticsUtils.statistics(getActivity(), "首页", "查看房源详情");
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("name", "首页-全网精选房源点击");
                StatisticsUtils.statisticsSensorsData(getActivity(), map);
                Hourse hourse = houseModel.getHouse();
                Intent intent;
                // The detail screen receives the house id, trade area and thumbnail, and
                // from_channel "4" marks the home page as the source.
                intent = new Intent(getActivity(), SecondHandHouseDetailActivity.class);
                // 将房源id传递给二手房详情界面
                intent.putExtra("houseId", hourse.getId());
                intent.putExtra("tradeArea", hourse.getTrade_area());
                //将房源图片传给二手房详情
                intent.putExtra("thumb", hourse.getHouse_thumb());
                intent.putExtra("from_channel", "4");

                startActivity(intent);

                //保存历史浏览
                ReadHistory readHistory = new ReadHistory();
                readHistory.setCity(AppContext.getInstance().getCurrentCity().getCity());
                readHistory.setHouseid(hourse.getId());
                // House type 1 marks these history records as second-hand, while the new-house
                // lists write 3.
                readHistory.setHouseType(1);
                readHistory.setId((long) readHistory.hashCode());
                AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);

                preferredHouseAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }


    private void initHotTopics() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_hot_topic.setLayoutManager(linearLayoutManager);

        // Horizontal list with a white divider of 20 between items.
        rv_hot_topic.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                getResources().getColor(R.color.white), 20));

        hotTopicAdapter = new HomeHotTopicAdapter(getActivity(), hotTopics);
        rv_hot_topic.setAdapter(hotTopicAdapter);

        rv_hot_topic.addOnItemTouchListener(new ItemClickListener(rv_hot_topic,
                new ItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        HomeTopTopicEntity.DataBean dataBean = hotTopics.get(position);

                        // A null topic is ignored. The ad click is tracked before the types are
                        // checked, so it is sent even when an empty type list ends the handler
                        // early.
                        if (dataBean == null) return;
                        HashMap<String, Object> b1Map = new HashMap<String, Object>();
                        b1Map.put(StatisticsKeys.KEY_AD_TYPE, StatisticsKeys.AD_TYPE_HOT_TOPIC);
                        b1Map.put(StatisticsKeys.KEY_SOURCE, getString(R.string.buried_point_hot_homepage, dataBean.getName()));
                        StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", b1Map);

                        //热门话题埋点
                        HashMap<String, Object> b2Map = new HashMap<String, Object>();
                        b2Map.put(StatisticsKeys.KEY_CLICK_NAME, dataBean.getName());//筛选项
                        b2Map.put(StatisticsKeys.KEY_SOURCE, StatisticsKeys.SOURCE_HOME);
                        List<HomeTopTopicEntity.DataBean.TypeBean> type = dataBean.getType();
                        if (type == null || type.isEmpty()) return;
                        // LinkedHashMap keeps the server's type order in the JSON. If two types
                        // share a key, the later one wins in both this map and b2Map, and null
                        // type entries are skipped.
                        Map<String, FilterFactor> map = new LinkedHashMap<>();

                        for (int i = 0; i < type.size(); i++) {
                            HomeTopTopicEntity.DataBean.TypeBean typeBean = type.get(i);
                            if (typeBean == null) continue;

                            FilterFactor factor = new FilterFactor();
                            factor.setName(typeBean.getName());
                            b2Map.put(typeBean.getKey(), typeBean.getContent());
                            factor.setContent(typeBean.getContent());
                            map.put(typeBean.getKey(), factor);
                        }
                        // The filter map is passed as JSON under the "filter" extra, the same
                        // extra the price-room entries and the market figures use.
                        String json = new Gson().toJson(map);
                        Intent intent = new Intent(getActivity(), HouseListActivity.class);
                        intent.putExtra("filter", json);

                        // C_Hot_Sub carries the topic name, the home source, and one key/content
                        // pair per type.
                        StatisticsUtils.statisticsSensorsData(getActivity(), "C_Hot_Sub", b2Map);

                        startActivity(intent);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }

    /**
     * 初始化特色房入口
     */
    private void initPriceRoomArea() {
        // Read again here because onEvent calls this method after a city change.
        openType = AppContext.getInstance().getCurrentCity().getOpen_type();

        // Four columns: for example, eight hot areas fill two rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        rv_price_room_area.setLayoutManager(manager);

        // Only an open type of exactly "3" with the CMS flag shows hot areas. A combined open type
        // keeps the price/room entries.
        if (openType.equals("3") && AppContext.getInstance().isCmsNewHouse()) {//仅新房
            initHotAreaAdapter();
        } else {
            initPriceRoomAdapter();
        }
    }

    private void initPriceRoomAdapter() {
        // Cleared before the new adapter is attached, so the grid starts empty until
        // loadPriceRoomArea answers.
        priceRoomAreaList.clear();
        priceRoomAreaAdapter = new HomePriceRoomAreaAdapter(getActivity(), priceRoomAreaList);
        rv_price_room_area.setAdapter(priceRoomAreaAdapter);
        priceRoomAreaAdapter.setOnItemClickListener(new HomePriceRoomAreaAdapter.PriceRoomItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each entry becomes a one-entry filter map keyed by the entry's key, with its
                // name and content.
                HomePriceRoomAreaEntity.DataBean dataBean = priceRoomAreaList.get(position);
                Map<String, FilterFactor> map = new LinkedHashMap<>();
                FilterFactor factor = new FilterFactor();
                factor.setName(dataBean.getName());
                factor.setContent(dataBean.getContent());
                map.put(dataBean.getKey(), factor);
                String json = new Gson().toJson(map);

                Intent intent = new Intent(getActivity(), HouseListActivity.class);
                intent.putExtra("filter", json);

                //统计
                Map<String, Object> paramsMap = new HashMap<String, Object>();
                // Tracked as "首页-快速入口-" followed by the entry name, e.g. "首页-快速入口-两居".
                paramsMap.put("name", "首页-快速入口-" + dataBean.getName());
                StatisticsUtils.statisticsSensorsData(getActivity(), paramsMap);

                startActivity(intent);
            }
        });
    }

    //仅新房专用
    private void initHotAreaAdapter() {
        // Cleared so that entries from the previous city do not show until loadHotArea answers.
        hotAreaList.clear();
        hotAreaAdapter = new HotAreaNewHouseAdapter(getActivity(), hotAreaList);
        rv_price_room_area.setAdapter(hotAreaAdapter);
        hotAreaAdapter.setOnItemClickListener(new HotAreaNewHouseAdapter.HotAreaItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The H5 flag is checked at click time, so changing it takes effect without
                // rebuilding the adapter.
                if (AppContext.getInstance().isNewHouseH5()) {
                    HotAreaNewHouseEntity.DataBean databean = hotAreaList.get(position);
                    String url = "";
                    if (databean.url.contains("?")) {
                        url = databean.url + "&app_token=" + AppContext.getInstance().getToken() + "&is_weak=" + (AppContext.getInstance().isWeak() ? "1" : "2");
                    } else {
                        url = databean.url + "?app_token=" + AppContext.getInstance().getToken() + "&is_weak=" + (AppContext.getInstance().isWeak() ? "1" : "2");
                    }
                    WebviewActivity.startActivity(getActivity(), url, "新房H5");
                } else {
                    //跳转CMS新房列表
                    HotAreaNewHouseEntity.DataBean databean = hotAreaList.get(position);
                    // The native path opens the CMS list with the area's type, id and name, plus
                    // 3.
                    CmsNewHouseListActivity.startActivity(getActivity(), databean.type, databean.id, databean.name, 3);
                }

            }
        });
    }

    /**
     * 初始化ScrollView
     */
    private void initScrollView() {
        // The scroll view takes focus ahead of its descendants, so a child cannot claim focus on
        // its own, which would scroll the page to that child.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch event unconsumed, so normal scrolling and
                // clicks still happen.
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    private void refreshData() {
        // currentCity is updated first, so loadCityOperations caches under the new city and the
        // fallback reads from it.
        currentCity = AppContext.getInstance().getCurrentCity().getCity();
        // Both counters go back to 0, so the first response of each list clears the old items
        // instead of appending.
        fullPageNo = 0;
        pageNo = 0;

        //查询运营数据
        loadCityOperations();
        String city_name = AppContext.getInstance().getCurrentCity().getCity_name();
        // Null checks cover a call that arrives after ButterKnife.unbind has cleared these fields.
        if (headerSelectCity != null)
            headerSelectCity.setText(city_name);
        if (header_select_city_suspen != null)
            header_select_city_suspen.setText(city_name);
        if (chart_fragment_desc_title != null)
            chart_fragment_desc_title.setText(String.format(getString(R.string.today_market), city_name, "二手房"));
        String open_type = AppContext.getInstance().getCurrentCity().getOpen_type();//1：全网二手房，3：新房
        // With an empty open type nothing loads, and both mode flags keep their previous values.
        if (!TextUtils.isEmpty(open_type)) {
            // A "1" in the open type enables the full list, the quick entries, the market figures
            // and the hot topics.
            if (open_type.contains("1")) {
                loadFullHouseList();
                isBuildingMode = true;
                setPriceRoomHidden(false);//显示特色房入口
                loadPriceRoomArea();//加载特色房
                layout_zhuge_data.setVisibility(View.VISIBLE);//显示诸葛行情
                loadTodayMarket();//加载诸葛行情
                hot_topic_layout.setVisibility(View.VISIBLE);//热门话题
                loadHotTopics();//加载热门话题
            } else {
                isBuildingMode = false;
                layout_zhuge_data.setVisibility(View.GONE);//隐藏诸葛行情
                hot_topic_layout.setVisibility(View.GONE);//取消 热门话题
            }
            // A "3" in the open type enables the broker-side list. With the CMS flag it is the
            // new-only list; without it, the plain new-house list.
            if (open_type.contains("3")) {
                if (AppContext.getInstance().isCmsNewHouse()) {
                    // With the CMS flag the new-only list is loaded. Only an open type of exactly
                    // "3" also loads the hot areas.
                    if (open_type.equals("3")) {//仅新房
                        loadNewHouseOnlyList();
                        setPriceRoomHidden(false);//显示特色房入口
                        loadHotArea();//仅新房时 显示热门楼盘
                    } else {
                        loadNewHouseOnlyList();
                    }
                } else {
                    loadBrokerList();
                }
                isPreferredMode = true;
            } else {
                isPreferredMode = false;
            }

        }

        // Without second-hand houses the broker tab is forced. Otherwise the tab saved for this
        // city is restored.
        if (!isBuildingMode) { //不开通 二手房
            switchTab(1);
        } else {
            int fullBro = SpUtils.getFullBro(getActivity(), "HOME_FULL_BROKER", AppContext.getInstance().getCurrentCity().getCity());
            switchTab(fullBro);
        }
    }

    /**
     * Sticky, so an entity posted before registration is still delivered. Main thread mode allows
     * it to change views and fragments.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveAdSame(AdSameEntity adSame) {
        // Ignores delivery while the fragment has no activity.
        if (getActivity() == null) return;
        // A type of "1" means the entity supplies the banner lists. Any other value switches to
        // the default banner mode handled by the else branch.
        if (adSame != null && adSame.data != null && adSame.data.type.equals("1")) {
            // The top banner always gets a BannerFragment: with the server list when it is
            // non-empty, or with null otherwise.
            if (adSame.data != null && adSame.data.home != null && adSame.data.home.hengfu != null && adSame.data.home.hengfu.size() > 0) {
                //设置背景banner
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.header_background_layout_viewpager, BannerFragment.newInstance(adSame.data.home.hengfu, 1, 1), "bannerFragment")
                        .commitAllowingStateLoss();
            } else {
                //设置默认背景banner
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.header_background_layout_viewpager, BannerFragment.newInstance(null, 1, 1), "bannerFragment")
                        .commitAllowingStateLoss();
            }

            // The section is hidden first and shown again only when its list is non-empty; the
            // encyclopedia below follows the same rule.
            layout_hot_banner.setVisibility(View.GONE);
            if (adSame.data != null && adSame.data.home != null && adSame.data.home.xinxiliu != null && adSame.data.home.xinxiliu.size() > 0) {
                layout_hot_banner.setVisibility(View.VISIBLE);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container_hot_banner, BannerFragment.newInstance(adSame.data.home.xinxiliu, 1, 2), "informationFragment")
                        .commitAllowingStateLoss();
            }
            rl_encyclopedia.setVisibility(View.GONE);
            if (adSame.data != null && adSame.data.home != null && adSame.data.home.wenzilian != null && adSame.data.home.wenzilian.size() > 0) {
                rl_encyclopedia.setVisibility(View.VISIBLE);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.rl_encyclopedia, BaikeFragment.newInstanceWithIds(3, adSame.data.home.wenzilian))
                        .commitAllowingStateLoss();
            }
        } else {
            // Entering default mode is permanent for this fragment instance, as useDefaultBanner
            // is never cleared.
            useDefaultBanner = true;

            topBannerFragment = BannerFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.header_background_layout_viewpager, topBannerFragment, "bannerFragment")
                    .commitAllowingStateLoss();

            layout_hot_banner.setVisibility(View.GONE);
            // In default mode the hot banner comes from its own request instead of the ad entity.
            loadHotBanner();

            baikeFragment = BaikeFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.rl_encyclopedia, baikeFragment, "baikeFragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 加载热门横幅
     */
    protected void loadHotBanner() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", AppContext.getInstance().getCurrentCity().getCity());

        // Tagged, so onDestroyView cancels it. An error leaves the section as it was.
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getHotBannerUrl(), map, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(e call, Exception e, int id) {

            }

            public void handleResponse(String res, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // Hidden before parsing and shown only after a non-empty list has been converted
                // with JsonUtils.toList.
                layout_hot_banner.setVisibility(View.GONE);
                try {
                    BannerEntity bannerEntity = new Gson().fromJson(res, BannerEntity.class);
                    if (bannerEntity != null && bannerEntity.getCode() == 200 && bannerEntity.getError() == 0) {
                        List<Object> data = bannerEntity.getData();
                        if (data == null) return;
                        ArrayList<BannerEntity.DataBean> dataBeans = JsonUtils.toList(data, BannerEntity.DataBean[].class);
                        if (dataBeans == null || dataBeans.isEmpty()) return;
                        layout_hot_banner.setVisibility(View.VISIBLE);
                        getChildFragmentManager().beginTransaction().replace(R.id.container_hot_banner, HotBannerFragment.newInstance(dataBeans)).commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Position 0 selects the full tab; any other value selects the broker tab.
     */
    private void switchTab(int position) {
        if (position == 0) {
            setTabState(true, false);
        } else {
            setTabState(false, true);
        }
        tab_layout.setVisibility(View.GONE);
        // Posted so the scroll to the top runs after the pending layout pass, once the tab change
        // has resized the content.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // 将ScrollView滚动到顶
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Both y values come from the scroll listener. With the search bar's bottom at y 300 and the
     * title at y 180, 300 >= 280 holds and the bar shows; with the title at y 250 it stays hidden.
     */
    private void updateTabVisibility() {
        String open_type = AppContext.getInstance().getCurrentCity().getOpen_type();
        if (!StringEmptyUtil.isEmpty(open_type) && open_type.contains("3") && open_type.contains("1")
                && searchBottomLocation[1] >= titleLocation[1] + 100) {
            tab_layout.setVisibility(View.VISIBLE);
        } else {
            tab_layout.setVisibility(View.GONE);
        }
    }

    private void showEmptyState(boolean isFull) {

        // The placeholder fills the screen below the tab row and header; for example, 1920 - 120 -
        // 150 gives 1650 pixels.
        int height = ScreenUtils.getScreenHeight() - full_net_layout.getHeight() - header_title_layout.getHeight();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        if (isFull) {
            empty_full.setLayoutParams(lp);
            empty_full.setVisibility(View.VISIBLE);
            rv_full.setVisibility(View.GONE);
        } else {
            empty_broker.setLayoutParams(lp);
            empty_broker.setVisibility(View.VISIBLE);
            rv_broker.setVisibility(View.GONE);
        }

    }

    /**
     * 加载精选楼盘列表
     */
    private void loadBrokerList() {
        Map<String, String> map = new HashMap<String, String>();
        // The offset starts at 1: pageNo 0 sends from=1 and size=5, and pageNo 2 sends from=11.
        map.put("from", "" + (pageNo * pageSize + 1));
        map.put("size", "" + pageSize);
        map.put("city", AppContext.getInstance().getCurrentCity().getCity());

        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getNewHouseListUrl(), map, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (refresh_layout_home.i()) {
                    refresh_layout_home.c(false);
                }
                if (refresh_layout_home.j()) {
                    refresh_layout_home.d(false);
                }
            }

            // Returns early once the activity is gone. Otherwise the refresh layout is updated
            // with true, before parsing, whatever the body turns out to hold.
            public void handleResponse(String res, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (refresh_layout_home.i()) {
                    refresh_layout_home.c(true);
                }
                if (refresh_layout_home.j()) {
                    refresh_layout_home.d(true);
                }

                try {
                    NewHouseEntity newHouseEntity = new Gson().fromJson(res, NewHouseEntity.class);
                    // A return inside the try still runs the finally block, so the empty state or
                    // list visibility is updated on every parsed response.
                    if (newHouseEntity == null) return;
                    if (newHouseEntity.getCode() == 200) {
                        NewHouseEntity.DataBean newHouseDatabean = newHouseEntity.getData();
                        if (newHouseDatabean != null) {
                            List<NewHouseEntity.DataBean.ListBean> datalist = newHouseDatabean.getList();
                            // On page 0 the old items are cleared whenever a data block arrives,
                            // even if its list is empty; that case ends in the empty state.
                            if (pageNo == 0) {
                                newHouseModels.clear();
                            }
                            if (datalist != null && !datalist.isEmpty()) {
                                for (NewHouseEntity.DataBean.ListBean listBean : datalist) {
                                    if (listBean == null) continue;
                                    NHListModel model = new NHListModel();
                                    model.setType(11);
                                    model.setListBean(listBean);
                                    newHouseModels.add(model);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The visible state follows the whole list, not just this page. A later page
                    // with no rows keeps the rows already shown.
                    if (newHouseModels.isEmpty()) {
                        showEmptyState(false);
                    } else {
                        rv_broker.setVisibility(View.VISIBLE);
                        empty_broker.setVisibility(View.GONE);
                        if (choiceHouseAdapter != null) {
                            choiceHouseAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * 仅新房时的精选楼盘列表
     */
    private void loadNewHouseOnlyList() {
        // The query is concatenated by hand: pageNo 2 gives page=11 and limit=5 for the current
        // city.
        String url = ApiUrls.getInstance().getNewHouseOnlyListUrl() + "?city=" + AppContext.getInstance().getCurrentCity().getCity() + "&page=" +
                (pageNo * pageSize + 1) + "&limit=" + pageSize;
        HttpManager.getInstance().request(url, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(e call, Exception e, int id) {
                // The extra null check covers a response that arrives after the bound fields were
                // cleared, since this untagged request is not cancelled in onDestroyView.
                if (getActivity() == null || getActivity().isFinishing() || refresh_layout_home == null)
                    return;
                if (refresh_layout_home.i()) {
                    refresh_layout_home.c(false);
                }
                if (refresh_layout_home.j()) {
                    refresh_layout_home.d(false);
                }
            }

            public void handleResponse(String res, int id) {
                if (getActivity() == null || getActivity().isFinishing() || refresh_layout_home == null)
                    return;
                if (refresh_layout_home.i()) {
                    refresh_layout_home.c(true);
                }
                if (refresh_layout_home.j()) {
                    refresh_layout_home.d(true);
                }

                try {
                    NewHouseOnlyEntity newHouseEntity = new Gson().fromJson(res, NewHouseOnlyEntity.class);
                    if (newHouseEntity == null)
                        return;
                    if (newHouseEntity.code == 200) {
                        List<NewHouseOnlyEntity.DataBean> data = newHouseEntity.data.data;
                        // Empty data returns before the page-0 clear, so a refresh that finds
                        // nothing keeps the previous items; finally then shows them, or the empty
                        // state if there were none.
                        if (data == null || data.isEmpty())
                            return;
                        if (pageNo == 0) {
                            newHouseOnlyList.clear();
                        }
                        newHouseOnlyList.addAll(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (newHouseOnlyList.isEmpty()) {
                        showEmptyState(false);
                    } else {
                        rv_broker.setVisibility(View.VISIBLE);
                        empty_broker.setVisibility(View.GONE);
                        // Creates the adapter on demand when rv_broker was set up for the choice
                        // adapter. This reattaches rv_broker to newHouseOnlyList.
                        if (choiceNewHouseAdapter == null)
                            initNewHouseOnlyAdapter();
                        choiceNewHouseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 全网精选房源列表
     */
    private void loadFullHouseList() {
        Map<String, String> map = new HashMap<String, String>();
        // Same offset rule as the broker list: fullPageNo 1 sends from=6 and size=5.
        map.put("from", "" + (fullPageNo * fullPageSize + 1));
        map.put("size", "" + fullPageSize);
        map.put("city", AppContext.getInstance().getCurrentCity().getCity());
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getPreferredHouseListUrl(), map, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (refresh_layout_home.i()) {
                    refresh_layout_home.c(false);
                }
                if (refresh_layout_home.j()) {
                    refresh_layout_home.d(false);
                }
            }

            public void handleResponse(String res, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (refresh_layout_home.i()) {
                    refresh_layout_home.c(true);
                }
                if (refresh_layout_home.j()) {
                    refresh_layout_home.d(true);
                }

                try {
                    HourseListEntity houseEntity = new Gson().fromJson(res, HourseListEntity.class);
                    if (houseEntity == null)
                        return;
                    if (houseEntity.getCode() == 200) {
                        HourseListEntity.DataEntity hourseDatas = houseEntity.getData();
                        if (hourseDatas != null) {
                            List<Hourse> houses = hourseDatas.getList();
                            // Page 0 replaces the old list once a data block arrives, even an
                            // empty one.
                            if (fullPageNo == 0) {
                                houseModels.clear();
                            }

                            if (houses != null && !houses.isEmpty()) {
                                for (Hourse house : houses) {
                                    // Every house is marked as type 1 with the unit 万 before it is
                                    // wrapped as a TYPE_HOUSE model.
                                    house.setHousetype(1);
                                    house.setQuan("万");
                                    HouseModel model = new HouseModel();
                                    model.setType(HouseModel.TYPE_HOUSE);
                                    model.setHouse(house);
                                    houseModels.add(model);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Shows the full-tab placeholder while no house is held; otherwise the list
                    // replaces it.
                    if (houseModels.isEmpty()) {
                        showEmptyState(true);
                    } else {
                        empty_full.setVisibility(View.GONE);
                        rv_full.setVisibility(View.VISIBLE);
                        preferredHouseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 加载热门话题
     */
    private void loadHotTopics() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", AppContext.getInstance().getCurrentCity().getCity());

        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getHotTopicUrl(), map, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(e call, Exception e, int id) {
            }

            public void handleResponse(String res, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                try {
                    HomeTopTopicEntity topicEntity = new Gson().fromJson(res, HomeTopTopicEntity.class);
                    if (topicEntity == null) return;
                    if (topicEntity.getError() == 0 && topicEntity.getCode() == 200) {
                        List<HomeTopTopicEntity.DataBean> datas = topicEntity.getData();
                        // A failed or empty response keeps the previous topics, as the list is
                        // replaced only with non-empty data.
                        if (datas == null || datas.isEmpty()) return;
                        hotTopics.clear();
                        hotTopics.addAll(datas);
                        hotTopicAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 加载今日行情
     */
    private void loadTodayMarket() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", AppContext.getInstance().getCurrentCity().getCity());
        // Adds the user token and house_type 1 to the city.
        map.put("token", AppContext.getInstance().getToken());
        map.put("house_type", "1");

        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getTodayMarketUrl(), map, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(e call, Exception e, int id) {
            }

            public void handleResponse(String res, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                try {
                    TodayNewUpDownEntity newUpDownEntity = new Gson().fromJson(res, TodayNewUpDownEntity.class);

                    if (newUpDownEntity == null) return;
                    if (newUpDownEntity.getCode() == 200 && newUpDownEntity.getError() == 0) {
                        TodayNewUpDownEntity.DataBean dataBean = newUpDownEntity.getData();
                        if (dataBean == null) return;
                        // The average and the three counts start their animations. The counts come
                        // from the new, heig and low blocks, shown as new, up and down.
                        showAveragePrice(dataBean.getAverage_price());
                        showRiseNumber(1, dataBean.getNew_house());
                        showRiseNumber(2, dataBean.getHeig_house());
                        showRiseNumber(3, dataBean.getLow_house());
                        tv_avg.setText(buildPriceText(dataBean.getPercentage(), dataBean.getStatus()));

                        // The filters are stored for the click handlers; a missing block leaves
                        // its previous filter in place.
                        TodayNewUpDownEntity.DataBean.NewLowUpBean heigHouse = dataBean.getHeig_house();
                        if (heigHouse != null) {
                            upFilter = heigHouse.getFilter_heig_count();
                        }

                        TodayNewUpDownEntity.DataBean.NewLowUpBean newLowUpBean = dataBean.getLow_house();
                        if (newLowUpBean != null) {
                            downFilter = newLowUpBean.getFilter_low_count();
                        }

                        TodayNewUpDownEntity.DataBean.NewLowUpBean newHouse = dataBean.getNew_house();
                        if (newHouse != null) {
                            newFilter = newHouse.getFilter_new_count();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 环比上月涨跌的描述文字
     *
     * @param status 为"1"时表示上涨，其他表示下降
     */
    public CharSequence buildPriceText(String percentage, String status) {
        // Status "1" means a rise and anything else, null included, a fall. For example,
        // percentage "2.5" with status "1" gives "环比上月涨2.5%\n元/平". No spans are applied.
        String text = "环比上月" + ("1".equals(status) ? "涨" : "降") + percentage + "%\n元/平";
        SpannableString spannableString = new SpannableString(text);
        return spannableString;
    }

    public void showRiseNumber(int type, TodayNewUpDownEntity.DataBean.NewLowUpBean bean) {
        if (bean == null)
            return;
        String count_house = bean.getCount_house();
        // An empty value or the literal string "null" leaves the number as it was.
        if (TextUtils.isEmpty(count_house) || "null".equals(count_house)) return;
        try {
            // Parsed as a float and truncated, so "123.9" animates from 0 to 123; non-numeric text
            // is caught and ignored.
            int count = (int) Float.parseFloat(count_house);
            // 1 is new listings, 2 is price rises and 3 is price drops; any other type does
            // nothing.
            switch (type) {
                case 1://新上
                    riseNumber_new.initAnimator(0, count, 1000);
                    riseNumber_new.start();
                    break;
                case 2://上涨
                    riseNumber_up.initAnimator(0, count, 1000);
                    riseNumber_up.start();
                    break;
                case 3://降价
                    riseNumber_down.initAnimator(0, count, 1000);
                    riseNumber_down.start();
                    break;
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void showAveragePrice(String average_price) {
        if (TextUtils.isEmpty(average_price) || "null".equals(average_price)) return;
        try {
            // Same truncation as the counts: "35210.6" animates from 0 to 35210.
            int count = (int) Float.parseFloat(average_price);
            riseNumber_average.initAnimator(0, count, 1000);
            riseNumber_average.start();

        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * 首页加载特色房
     */
    private void loadPriceRoomArea() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", AppContext.getInstance().getCurrentCity().getCity());
        map.put("token", AppContext.getInstance().getToken());
        map.put("house_type", "1");
        // Untagged, so it can answer after onDestroyView; the activity checks and the view null
        // check in setPriceRoomHidden cover that case.
        HttpManager.getInstance().request(ApiUrls.getInstance().getPriceRoomAreaUrl(), map, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // A network error hides the quick entries, while an empty response leaves them as
                // they are.
                setPriceRoomHidden(true);
            }

            public void handleResponse(String res, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                try {
                    HomePriceRoomAreaEntity roomAreaEntity = new Gson().fromJson(res, HomePriceRoomAreaEntity.class);
                    if (roomAreaEntity == null)
                        return;
                    if (roomAreaEntity.getError() == 0 && roomAreaEntity.getCode() == 200) {
                        List<HomePriceRoomAreaEntity.DataBean> datas = roomAreaEntity.getData();
                        // Non-empty data replaces the list shared with priceRoomAreaAdapter, and
                        // the adapter is notified only if it exists.
                        if (datas == null || datas.isEmpty()) return;
                        priceRoomAreaList.clear();
                        priceRoomAreaList.addAll(datas);
                        if (priceRoomAreaAdapter != null)
                            priceRoomAreaAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载热门区域新房
     */
    private void loadHotArea() {
        // Asks for eight hot areas of the current city.
        String url = ApiUrls.getInstance().getHotAreaUrl() + "?city=" + AppContext.getInstance().getCurrentCity().getCity() + "&number=8";
        HttpManager.getInstance().request(url, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // A network error hides the entry grid, because for new-only cities that grid
                // shows these areas.
                setPriceRoomHidden(true);
            }

            public void handleResponse(String res, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                try {
                    HotAreaNewHouseEntity hotAreaNewHouseEntity = new Gson().fromJson(res, HotAreaNewHouseEntity.class);
                    if (hotAreaNewHouseEntity == null)
                        return;
                    if (hotAreaNewHouseEntity.error == 0 && hotAreaNewHouseEntity.code == 200) {
                        List<HotAreaNewHouseEntity.DataBean> datas = hotAreaNewHouseEntity.data;
                        if (datas == null || datas.isEmpty()) return;
                        hotAreaList.clear();
                        hotAreaList.addAll(datas);
                        if (hotAreaAdapter != null)
                            hotAreaAdapter.notifyDataSetChanged();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置特色房是否隐藏
     */
    public void setPriceRoomHidden(boolean hidden) {
        // Returns early once ButterKnife.unbind has cleared the bound views.
        if (rv_price_room_area == null) return;
        if (hidden) {
            rv_price_room_area.setVisibility(View.GONE);
            view_price_room_area.setVisibility(View.GONE);
        } else {
            rv_price_room_area.setVisibility(View.VISIBLE);
            view_price_room_area.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.broker_rec_layout, R.id.full_net_layout, R.id.rl_average_price_layout, R.id.ll_new,
            R.id.ll_up, R.id.ll_down, R.id.rl_zhugeIndex, R.id.header_select_city,
            R.id.tv_city, R.id.header_title_layout, R.id.ll_header_search_house})
    public void OnClick(View view) {
        // Only the two tab cases put an entry in map, so the shared tracking call at the end fires
        // just for them.
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.broker_rec_layout://点击精选楼盘
                setTabState(false, true);
                //记录用户选择
                SpUtils.setFullBro(getActivity(), "HOME_FULL_BROKER", AppContext.getInstance().getCurrentCity().getCity(), 1);
                // Scrolls to 200 pixels below the top of the list section.
                int top = full_net_select_layout.getTop();
                scrollView.scrollTo(0, top + 200);
                map.put(StatisticsKeys.KEY_CLICK_NAME, "首页-精选楼盘");
                break;
            case R.id.full_net_layout://点击优选好房
                setTabState(true, false);
                //记录用户选择
                SpUtils.setFullBro(getActivity(), "HOME_FULL_BROKER", AppContext.getInstance().getCurrentCity().getCity(), 0);
                int pos = full_net_select_layout.getTop();
                scrollView.scrollTo(0, pos + 200);
                map.put(StatisticsKeys.KEY_CLICK_NAME, "首页-优选好房");
                break;
            case R.id.header_select_city:
            case R.id.tv_city:
                StatisticsUtils.statistics(getActivity(), "首页", "选择城市");

                Map<String, Object> map1 = new HashMap<>();
                map1.put("name", "首页-城市选择");
                StatisticsUtils.statisticsSensorsData(getActivity(), map1);

                Intent intent1 = new Intent(getActivity(), CitySelectActivity1.class);
                intent1.putExtra("guide", false);
                intent1.putExtra("comeFrom", 3);//跳转来源
                // City selection is started with request code 256, and guide false and comeFrom 3
                // describe the entry point.
                startActivityForResult(intent1, 256);
                break;
            case R.id.ll_new:
                // A figure still showing 暂无 opens nothing; otherwise the click is tracked and the
                // matching filter opens.
                if ("暂无".equals(riseNumber_new.getText())) return;
                //统计
                HashMap<String, Object> paramsMap = new HashMap<String, Object>();
                paramsMap.put("name", "首页-诸葛指数新上房源");
                StatisticsUtils.statisticsSensorsData(getActivity(), paramsMap);
                openFilterList(newFilter);
                break;
            case R.id.ll_up:
                if ("暂无".equals(riseNumber_up.getText())) return;
                HashMap<String, Object> paramsMap1 = new HashMap<String, Object>();
                paramsMap1.put("name", "首页-诸葛指数涨价房源");
                StatisticsUtils.statisticsSensorsData(getActivity(), paramsMap1);
                openFilterList(upFilter);
                break;
            case R.id.ll_down:
                if ("暂无".equals(riseNumber_down.getText())) return;
                HashMap<String, Object> paramsMap2 = new HashMap<String, Object>();
                paramsMap2.put("name", "首页-诸葛指数降价房源");
                StatisticsUtils.statisticsSensorsData(getActivity(), paramsMap2);
                openFilterList(downFilter);
                break;
            case R.id.rl_zhugeIndex:
            case R.id.rl_average_price_layout://诸葛指数
                HashMap<String, Object> paramsMap3 = new HashMap<String, Object>();
                paramsMap3.put("name", "首页-诸葛指数点击");
                StatisticsUtils.statisticsSensorsData(getActivity(), paramsMap3);
                startActivity(new Intent(getActivity(), ZhugeIndexActivity.class));
                break;
            case R.id.header_title_layout://跳转到搜索页
            case R.id.ll_header_search_house:
                StatisticsUtils.statistics(getActivity(), "首页", "搜索");
                HashMap<String, Object> paramsMa4 = new HashMap<String, Object>();
                paramsMa4.put("name", "首页-搜索栏点击");
                StatisticsUtils.statisticsSensorsData(getActivity(), paramsMa4);
                AppContext.getInstance().setHouseType(1);//给一个默认值 跳到二手房列表
                SearchActivity.startActivity(getActivity(), true);
                break;
        }
        if (map.size() > 0)
            StatisticsUtils.statisticsSensorsData(getActivity(), map);

    }

    private void openFilterList(TodayNewUpDownEntity.DataBean.NewLowUpBean.FilterBean bean) {
        if (bean == null) return;

        Map<String, FilterFactor> map = new LinkedHashMap<>();
        FilterFactor factor = new FilterFactor();
        // The filter's value becomes the name and its key becomes the content, under the single
        // map key "tag".
        factor.setName(bean.getValue());
        factor.setContent(bean.getKey());
        map.put("tag", factor);
        String json = new Gson().toJson(map);
        Intent intent = new Intent(getActivity(), HouseListActivity.class);
        intent.putExtra("filter", json);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity is checked first, since onResume can run while it is being torn down.
        if (getActivity() != null && !NetUtils.isConnected(getActivity())) {
            ToastUtils2.showToast(getResources().getString(R.string.net_no));
        }
        // The flag is read off the main thread. onEvent sets it after a city change, and it is
        // consumed here once.
        ExecutorTask.executorService.execute(new Runnable() {
            @Override
            public void run() {
                boolean isCityChanged = SpUtils.getBooleanSp(getActivity(),
                        SpUtils.FILE_HOME_CITY_CHANGED, SpUtils.KEY_HOME_CITY_CHANGED,
                        false);
                // The ads reload only when the host is MainActivity: the home ad section is
                // emptied, the configuration is fetched again, and the flag is reset.
                if (isCityChanged && getActivity() != null && getActivity() instanceof MainActivity) {
                    MainActivity.isChuanYangTanPing = false;
                    AppContext.getInstance().getAdSame().data.home = new AdSameEntity.DataBean.HomeBean();
                    loadAdSame();
                    SpUtils.setBooleanSP(getActivity(), SpUtils.FILE_HOME_CITY_CHANGED,
                            SpUtils.KEY_HOME_CITY_CHANGED, false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds views, unregisters from EventBus and cancels tagged requests. Untagged requests
        // can still answer, which is why their handlers check getActivity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        HttpManager.getInstance().cancel(tag);
    }

    /**
     * 切换城市 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CityChangedEvent event) {
        // The adapters and entry grid are rebuilt first, because the new city's open type may need
        // different ones before refreshData loads into them.
        initBrokerList();
        initPriceRoomArea();
        refreshData();
        ExecutorTask.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The background task clears the stored activity ad, requests new activity info,
                // deletes the cached activity file and sets the city-changed flag for onResume.
                SpUtils.setADSP(getActivity(), "", "", "");//清空banner图数据
                loadActivityInfo();//穿屏广告
                FileUtils.deleteFile(getActivity(), "activity_info_1");
                SpUtils.setBooleanSP(getActivity(), SpUtils.FILE_HOME_CITY_CHANGED,
                        SpUtils.KEY_HOME_CITY_CHANGED, true);
            }
        });
    }

    public void loadActivityInfo() {
        // Requests the activity for position type 1 in the current city, with the app name and
        // broker id.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        params.put("appName", "zgzf");
        params.put("broker_id", AppContext.getInstance().getBrokerId());
        params.put("position_type", "1");
        HttpManager.getInstance().request(ApiUrls.getInstance().getActivityInfoUrl(), params, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(e call, Exception e, int id) {

            }

            public void handleResponse(final String res, int id) {
                // Parsing and storage run on the executor thread instead of the callback thread.
                ExecutorTask.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActivityEntity activityEntity = new Gson().fromJson(res, ActivityEntity.class);
                            if (activityEntity != null && activityEntity.getCode() == 200) {
                                ActivityEntity.DataBean dataBean = activityEntity.getData();
                                if (dataBean != null) {
                                    String url = dataBean.getActivity_pic();
                                    // The picture, name and app URL are stored together; an empty
                                    // picture URL skips the final image call.
                                    SpUtils.setADSP(getActivity(), url,
                                            dataBean.getActivity_name(),
                                            dataBean.getApp_url());
                                    if (!TextUtil.isEmpty(url)) {
                                        i.a(getActivity()).a(url);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    // 加载运营位置
    private void loadCityOperations() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getCityOperationUrl(), params,
                new c() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(e call, Exception e, int id) {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        loadCachedCityOperations();
                    }

                    public void handleResponse(String res, int id) {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        try {
                            CityOperationEntity cityOperationEntity = new Gson().fromJson(res, CityOperationEntity.class);
                            // A non-empty list with code 200 sets the column count to the number
                            // of items, so five entries give five columns in one row. It then
                            // attaches the adapter, replaces the list and caches it in the
                            // background.
                            if (cityOperationEntity != null && cityOperationEntity.getCode() == 200) {
                                final List<CityOperationEntity.DataBean> datas = cityOperationEntity.getData();
                                if (datas != null && !datas.isEmpty()) {
                                    //设置 列数
                                    city_gv.setNumColumns(datas.size());
                                    //设置适配器
                                    city_gv.setAdapter(cityOperationAdapter);
                                    cityOperations.clear();
                                    cityOperations.addAll(datas);
                                    cityOperationAdapter.notifyDataSetChanged();
                                    //缓存
                                    ExecutorTask.executorService.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Entries are cached under currentCity, the value read
                                            // on the last refresh.
                                            AppContext.getInstance().cacheCityOperations(currentCity, datas);
                                        }
                                    });
                                    // Returning here is the only way to skip the cache fallback; a
                                    // parse error, an empty list or any other code loads the
                                    // cached entries.
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loadCachedCityOperations();
                    }
                });
    }

    // 加载本地缓存的运营位置
    private void loadCachedCityOperations() {
        // Reads the cache under currentCity, the value refreshData set. An empty or missing cache
        // leaves the grid as it was.
        List<CityOperationEntity.DataBean> datas = AppContext.getInstance().getCachedCityOperations(currentCity);
        if (datas != null && !datas.isEmpty()) {
            //设置 列数
            city_gv.setNumColumns(datas.size());
            //设置适配器
            city_gv.setAdapter(cityOperationAdapter);
            cityOperations.clear();
            cityOperations.addAll(datas);
            cityOperationAdapter.notifyDataSetChanged();
        }
    }
}
