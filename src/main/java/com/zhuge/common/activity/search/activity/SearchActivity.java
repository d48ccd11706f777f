/*
 * Runs a house search screen. On creation it reads intent extras and the app-wide house type into
 * houseType, configures the search box, and builds the guess-word, subscription and other-see
 * lists, plus the keyword-ad list when houseType is 3; it then asks SearchPresenter for data
 * through req(). Typed text goes to the presenter. Its replies come back through the view
 * callbacks, which fill or hide each section. Tapping a row builds a filter, either a SearchType
 * list or a Gson-serialized LinkedHashMap of FilterFactor, and opens an ARouter route chosen by
 * houseType or by the row's own type. Most taps and submits also send a Sensors Data event whose
 * search_origin is derived from houseType.
 */
package com.zhuge.common.activity.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.activity.search.adapter.AllGuessWordAdapter;
import com.zhuge.common.activity.search.adapter.NewHouseAdAdapter;
import com.zhuge.common.activity.search.fragment.AllSearchFragment;
import com.zhuge.common.adapter.OtherSeeAdapter;
import com.zhuge.common.adapter.ThemeAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.NewHotSearchBean;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchEntity.DataBean.ListBean;
import com.zhuge.common.entity.AllSearchHotEntity;
import com.zhuge.common.entity.SearchOtherSeeEntity;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.model.Subscribe;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.common.widget.MySearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields below are shared by the setup methods, the click handlers and the presenter
 * callbacks. The callbacks therefore assume that initCreate has already built the adapters they
 * notify.
 */
public class SearchActivity extends BaseMVPActivity<SearchPresenter> implements View.OnClickListener, SearchContact.SearchContacthView, AllSearchFragment.IAllSearchFragmentListtener {
    protected boolean isVisible;
    protected int content;
    protected String name;
    /**
     * Public so the autowiring injector can assign it. initExtras replaces an empty value with the
     * app's current city and then hands it to the presenter.
     */
    public String city;
    protected int mSearchFrom;
    protected TextView tvNewHouse;
    protected TextView tvSecond;
    protected TextView tvRent;

    @BindView(R2.id.tv_other_see)
    TextView tvOtherSee;
    public static final int SEARCH_FROM_HOME = 1;

    public static final int TYPE_OTHER_SEE = 256;
    public static final int TYPE_NORMAL = 257;

    @BindView(R2.id.search_subscribe_rv)
    RecyclerView rvSubscribe;
    @BindView(R2.id.search_others_rv)
    RecyclerView rvOtherSearch;
    /**
     * Only the initial data given to guessWordAdapter; later suggestion updates reach the adapter
     * through resetData.
     */
    private List mList = new ArrayList();
    private AllGuessWordAdapter guessWordAdapter;

    @BindView(R2.id.search_cancle)
    TextView searchCancel;
    @BindView(R2.id.search_more_layout)
    View searchSubscribeLayout;
    @BindView(R2.id.search_others_layout)
    View othersSearchLayout;

    @BindView(R2.id.guess_word_listview)
    ListView guessWordListView;

    @BindView(R2.id.newhouse_ad_listview)
    ListView lvNewhouseAd;
    private NewHouseAdAdapter newHouseAdAdapter;


    /**
     * Read from the "isBorough" extra only in initExtras and passed to the guess-word adapter;
     * onNewIntent does not refresh it.
     */
    public boolean isBorough;
    protected AllSearchFragment searchFragment;
    /**
     * Holds the trimmed search text, set on change, submit and clear. searchGuessUpdate compares
     * it with "" to drop replies that arrive after a clear, and the "all" row's statistics send
     * it.
     */
    protected String keyWord;
    @BindView(R2.id.search_view)
    public MySearchView searchView;
    /**
     * The default of 3 is overwritten by initExtras from the app before any use. Routes used
     * below: 1 opens /second lists, 2 /rent, 3 /new and 4 /borough. Any other value matches no
     * branch, so a keyword submit opens nothing and no search_origin is sent.
     */
    protected int houseType = 3;
    protected ThemeAdapter subscribeAdapter;
    protected OtherSeeAdapter otherSeeAdapter;
    protected List<Subscribe.DataBean> subscribeList = new ArrayList<>();
    protected List<SearchOtherSeeEntity.DataBean> othersList = new ArrayList<>();
    protected String communityType = "1";
    /**
     * Together with houseType 3, picks the OtherSeeAdapter mode in initOhterSee. onNewIntent
     * refreshes it, but the adapter is not rebuilt there.
     */
    private boolean isGoToCms;
    /**
     * The "type" extra, read once in initExtras. A value of 17 makes initExtras read name and
     * content, and makes other-see taps open the platform list for a result.
     */
    private int typeVal = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guessWordListView.setBackgroundColor(getResources().getColor(R.color.white));
        initCreate();
    }

    /**
     * Order matters here. initExtras sets city and houseType, which dealHouseType, the ad request,
     * the fragment, the adapters and req() all read. Only houseType 3 builds the keyword-ad list
     * and requests its ads; setSearchKeyWordAdDataToView builds the adapter lazily if ads arrive
     * in any other case.
     */
    protected void initCreate() {
        initExtras();
        dealHouseType();
        if (houseType == 3) {
            initNewhouseAdAdapter();
            mPresenter.getSearchKeyWordAdData(city, "1");
        }
        initSearchFragment();
        initGuessWordAdapter();
        initThemeAdapter();
        // The typeVal passed here is captured by the other-see tap listener, so later changes to
        // the field do not reach that listener.
        initOhterSee(typeVal);
        req();
    }

    /**
     * The list starts hidden with an empty adapter and is shown only when
     * setSearchKeyWordAdDataToView receives at least one ad. A tap hands the ad to
     * AdUtils.adJumpPage and then reports the click.
     */
    private void initNewhouseAdAdapter() {
        newHouseAdAdapter = new NewHouseAdAdapter(this, new ArrayList<AdEntity>());
        lvNewhouseAd.setAdapter(newHouseAdAdapter);
        lvNewhouseAd.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdEntity adEntity = (AdEntity) parent.getAdapter().getItem(position);
                AdUtils.adJumpPage(adEntity, false);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        lvNewhouseAd.setVisibility(View.GONE);
    }

    /**
     * A null or empty reply hides the ad list; otherwise the adapter's data is replaced and the
     * list is shown.
     */
    @Override
    public void setSearchKeyWordAdDataToView(ArrayList<AdEntity> adEntityList) {
        if (adEntityList == null || adEntityList.isEmpty()) {
            lvNewhouseAd.setVisibility(View.GONE);
        } else {
            if (newHouseAdAdapter == null) {
                initNewhouseAdAdapter();
            }
            newHouseAdAdapter.resetData(adEntityList);
            lvNewhouseAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also installs the cancel and search-box listeners, so it must run before the user can type.
     * Text changes ask the presenter for guesses, which return through searchGuessUpdate. Picking
     * a guess routes by the item's own house_type.
     */
    private void initGuessWordAdapter() {
        guessWordAdapter = new AllGuessWordAdapter(this, mList);
        guessWordAdapter.setAllSearch(false);
        guessWordAdapter.setFromBorough(isBorough);
        guessWordListView.setAdapter(guessWordAdapter);


        searchCancel.setOnClickListener(this);
        searchView.setOnQueryTextListener(new MySearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Whitespace-only input passes this check. keyWord then becomes "", the event is
                // still sent with an empty keyword, and the inner check below skips navigation.
                if (!TextUtils.isEmpty(s)) {
                    keyWord = s.trim();
                    final Map<String, Object> params = new HashMap<>();
                    // Maps the page type to search_origin: houseType 3 gives 2, 1 gives 1, 2 gives
                    // 4 and 4 gives 3. Any other houseType sends no search_origin.
                    // guessWordStatistics repeats the same mapping.
                    if (houseType == 3) {
                        params.put("search_origin", 2);
                    } else if (houseType == 1) {
                        params.put("search_origin", 1);
                    } else if (houseType == 2) {
                        params.put("search_origin", 4);
                    } else if (houseType == 4) {
                        params.put("search_origin", 3);
                    }
                    params.put("search_keyword", keyWord);
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "search_house", params);
                    if (!TextUtils.isEmpty(keyWord)) {
                        jumpToHouseType(keyWord);
                    }
                }
                return true;
            }

            @Override
            public void onClearWord() {
                // Resetting to "" makes searchGuessUpdate drop a late guess reply instead of
                // reopening the list.
                keyWord = "";
                setGuessAdapgterAndList();
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty or whitespace-only text hides the list without calling the presenter. Any
                // other change sends a new guess request for the trimmed text and current
                // houseType.
                if (!TextUtils.isEmpty(newText)) {
                    keyWord = newText.trim();
                    if (!TextUtils.isEmpty(keyWord)) {
                        mPresenter.getSearchGuessWord(keyWord, houseType);
                        //调用接口
                    } else {
                        setGuessAdapgterAndList();
                    }
                } else {
                    setGuessAdapgterAndList();
                }
                return true;
            }

        });
        // The position indexes the adapter's rows, where row 0 is the synthetic "all" row that
        // searchGuessUpdate inserts. Statistics are sent before any navigation.
        guessWordListView.setOnItemClickListener((parent, view, position, id) -> {
            AllSearchEntity.DataBean.ListBean item = (ListBean) guessWordAdapter.getItem(position);
            guessWordStatistics(item);
            // Every real suggestion is saved to search history through the presenter with the
            // current city; the "all" row is not. On a houseType 4 page, any real suggestion,
            // whatever its own house_type, opens the borough list with a filter JSON and returns
            // early. In that case the keyboard is not hidden and the switch below is skipped.
            if (!"all".equals(item.getHouse_type())) {
                //录入搜索的记录
                mPresenter.inSertDao(item, this, city);
                if (houseType == 4) {   //小区
                    ArrayList<SearchType> searchTypeList = new ArrayList<>();
                    // The name is set explicitly to the keyword because startSecondActivity drops
                    // entries whose name is empty.
                    SearchType mListType = new SearchType(item.getFitler(), item.getKeyword(), item.getOther_id());
                    mListType.setName(item.getKeyword());
                    mListType.setPid(item.getPid());
                    searchTypeList.add(mListType);
                    String searchType = startSecondActivity(searchTypeList);
                    ARouter.getInstance().build("/borough/list")
                            .withString("filter", searchType)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
            }
            hideInputKeyboard();
            // Routes by the suggestion's own house_type, not by the page's houseType. The
            // exception is the "all" row, which opens the page's own list with the keyword.
            if (!TextUtils.isEmpty(item.getHouse_type())) {
                switch (item.getHouse_type()) {
                    case "all":   //全网搜索
                        jumpToHouseType(item);
                        break;
                    // The web page URL is the configured index URL, then the app's current city,
                    // then a trailing slash.
                    case "city":   //诸葛行情
                        ARouter.getInstance().build("/common/web_view")
                                .withBoolean("is_close", true)
                                .withString("app_url", APIConstants.getInstance().getZhugeIndex() + App.getApp().getCurCity().getCity() + "/")
                                .withString("app_title", "诸葛行情").navigation();
                        break;
                    // The rent list receives the SearchType list itself as a Serializable extra
                    // rather than a JSON filter.
                    case "rent":   //租房
                        ArrayList<SearchType> searchTypeList2 = new ArrayList<>();
                        SearchType mListType2 = new SearchType(item.getFitler(), item.getKeyword(), item.getOther_id());
                        mListType2.setPid(item.getPid());
                        searchTypeList2.add(mListType2);
                        ARouter.getInstance().build("/rent/renthouselist")
                                .withBoolean("isShowToast", true)
                                .withSerializable("searchTypeList", searchTypeList2)
                                .navigation();
                        break;
                    case "sell"://二手房
                        ArrayList<SearchType> searchTypeList3 = new ArrayList<>();
                        SearchType mListType3 = new SearchType(item.getFitler(), item.getKeyword(), item.getOther_id());
                        mListType3.setName(item.getKeyword());
                        mListType3.setPid(item.getPid());
                        // getFitler() is dereferenced here, so this branch requires a non-null
                        // filter. Only "cityarea2_id" filters carry the parent area name.
                        if (item.getFitler().equals("cityarea2_id")) {
                            mListType3.setParentName(item.getCityarea_name());
                        }
                        searchTypeList3.add(mListType3);
                        String str = startSecondActivity(searchTypeList3);
                        ARouter.getInstance().build("/second/childlist")
                                .withString("filter", str)
                                .navigation();
                        break;
                    case "complex":   //新盘
                        // Items typed "楼盘" go straight to the detail page using other_id. All
                        // other items build the filter key from cms_filter rather than fitler, and
                        // "cate_circle" filters also carry the parent area name.
                        if ("楼盘".equals(item.getType_name())) {
                            ARouter.getInstance().build("/new/cms_newhoustdetai")
                                    .withString("city", App.getApp().getCurCity().getCity())
                                    .withString("complex_id", item.getOther_id()).navigation();
                        } else {
                            ArrayList<SearchType> searchTypeList1 = new ArrayList<>();
                            SearchType mListType1 = new SearchType(item.getCms_filter(), item.getKeyword(), item.getOther_id());
                            if ("cate_circle".equals(item.getCms_filter())) {
                                mListType1.setParentName(item.getCityarea_name());
                            }
                            mListType1.setPid(item.getPid());
                            searchTypeList1.add(mListType1);
                            ARouter.getInstance().build("/new/childlist")
                                    .withSerializable("searchTypeList", searchTypeList1)
                                    .withBoolean("isSearch", true)
                                    .navigation();
                        }
                        break;
                    default:
                        break;
                }
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });


    }


    /**
     * Opens the list for the page's houseType with the raw text as "word". houseType values
     * outside 1–4 open nothing.
     */
    private void jumpToHouseType(String text) {
        if (houseType == 1) {
            ARouter.getInstance().build("/second/childlist").withString("word", text).navigation();
        } else if (houseType == 3) {
            ARouter.getInstance().build("/new/childlist").withString("word", text).navigation();
        } else if (houseType == 2) {
            ARouter.getInstance().build("/rent/renthouselist").withString("word", text).navigation();
        } else if (houseType == 4) {
            ARouter.getInstance().build("/borough/list").withString("word", text).navigation();
        }
    }


    /**
     * Same routing as the String overload, using the item's keyword; for the "all" row that
     * keyword is the keyWord typed when the row was built.
     */
    private void jumpToHouseType(ListBean item) {
        if (houseType == 1) {
            ARouter.getInstance().build("/second/childlist").withString("word", item.getKeyword()).navigation();
        } else if (houseType == 3) {
            ARouter.getInstance().build("/new/childlist").withString("word", item.getKeyword()).navigation();
        } else if (houseType == 2) {
            ARouter.getInstance().build("/rent/renthouselist").withString("word", item.getKeyword()).navigation();
        } else if (houseType == 4) {
            ARouter.getInstance().build("/borough/list").withString("word", item.getKeyword()).navigation();
        }
    }

    /**
     * 把搜索条件转成筛选用的 JSON 字符串
     *
     * @param searchTypeList 搜索条件，为空时返回空字符串
     */
    public String startSecondActivity(ArrayList<SearchType> searchTypeList) {
        String searchTypeString = "";
        // Null or empty input leaves the result as the empty string.
        if (searchTypeList != null && !searchTypeList.isEmpty()) {
            SearchType mListType;
            // The LinkedHashMap keeps input order in the JSON. A repeated key replaces the earlier
            // FilterFactor but keeps its original position.
            LinkedHashMap<String, FilterFactor> map = new LinkedHashMap<>();
            for (int i = 0; i < searchTypeList.size(); i++) {
                mListType = searchTypeList.get(i);
                FilterFactor factor = new FilterFactor();
                factor.setName(mListType.getName());
                factor.setContent(mListType.getContent());
                factor.setPid(mListType.getPid());
                factor.setParentName(mListType.getParentName());
                // Entries missing a key, content or name are dropped. A non-empty list whose
                // entries are all dropped still yields Gson's "{}" rather than "". Example: one
                // SearchType with key "cityarea2_id", content "12" and name "X" becomes a
                // one-entry object keyed "cityarea2_id" that holds that factor's fields.
                if (!TextUtils.isEmpty(mListType.getKey()) && !TextUtils.isEmpty(mListType.getContent()) && !TextUtils.isEmpty(mListType.getName())) {
                    map.put(mListType.getKey(), factor);
                }
            }
            searchTypeString = new Gson().toJson(map);
        }
        return searchTypeString;
    }

    /**
     * The local houseType is the item's type and shadows the field; the page's type is read as
     * this.houseType. The "all" row sends only keyword and origin.
     */
    private void guessWordStatistics(ListBean item) {
        String type_name = item.getType_name();
        String houseType = item.getHouse_type();

        // Later puts override earlier ones for the same key, so the order of the checks below
        // decides the final values.
        final Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(houseType)) {
            switch (houseType) {
                case "all":   //全网搜索
                    HashMap<String, Object> params1 = new HashMap<>();
                    params1.put("search_keyword", keyWord);
                    if (this.houseType == 3) {
                        params1.put("search_origin", 2);
                    } else if (this.houseType == 1) {
                        params1.put("search_origin", 1);
                    } else if (this.houseType == 2) {
                        params1.put("search_origin", 4);
                    } else if (this.houseType == 4) {
                        params1.put("search_origin", 3);
                    }
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "search_house", params1);
                    return;
                // A "complex" item typed "楼盘" adds its id, its name and search_type 2 and then
                // breaks. Any other "complex" item leaves the switch with nothing added and
                // continues on the common path below.
                case "complex":
                    if ("楼盘".equals(item.getType_name())) {
                        params.put("complex_id", item.getOther_id());
                        params.put("complex_name", item.getKeyword());
                        params.put("search_type", 2);
                        break;
                    }
            }
        }

        if (this.houseType == 3) {
            params.put("search_origin", 2);
        } else if (this.houseType == 1) {
            params.put("search_origin", 1);
        } else if (this.houseType == 2) {
            params.put("search_origin", 4);
        } else if (this.houseType == 4) {
            params.put("search_origin", 3);
        }

        if ("经纪公司".equals(type_name))
        {
            params.put("company_id", item.getOther_id());
            params.put("company_name", item.getKeyword());
        }

        if ("品牌公寓".equals(type_name))
        {
            params.put("brand_apartment_id", item.getOther_id());
            params.put("brand_apartment_name", item.getKeyword());
        }
        // These values are overwritten below: "城区" items replace cityarea_name with the keyword,
        // and "商圈" items replace cityarea2_name with the keyword.
        params.put("cityarea_name", item.getCityarea_name());
        params.put("cityarea2_name", item.getCityarea2_name());
        // search_type set here can be overwritten by the "小区" check. For example, a "小区" item with
        // housetype "二手房" first gets 1, then 3. A "楼盘" complex item keeps 2 unless its housetype
        // is "二手房" or "租房".
        if ("二手房".equals(item.getHousetype()))
        {
            params.put("search_type", 1);
        }
        else if ("租房".equals(item.getHousetype()))
        {
            params.put("search_type", 4);
        }
        // For "地铁站" items, a fitler of "subwayline" marks a line; any other fitler value counts as
        // a station.
        if ("地铁站".equals(type_name)) {
            if ("subwayline".equals(item.getFitler())) {
                params.put("subway_line", item.getKeyword());
            } else {
                params.put("subway_station", item.getKeyword());
            }
        }
        if ("城区".equals(type_name))
        {
            params.put("cityarea_id", item.getOther_id());
            params.put("cityarea_name", item.getKeyword());
        }
        if ("商圈".equals(type_name))
        {
            params.put("cityarea_id", item.getPid());
            params.put("cityarea2_id", item.getOther_id());
            params.put("cityarea2_name", item.getKeyword());
        }
        if ("社区".equals(type_name))
        {
            params.put("community_id", item.getOther_id());
            params.put("community_name", item.getKeyword());
        }
        if ("小区".equals(type_name))
        {
            params.put("borough_id", item.getOther_id());
            params.put("borough_name", item.getKeyword());
            params.put("search_type", 3);
        }
        // On this path the item's keyword, not the typed text, is sent as search_keyword.
        params.put("search_keyword", item.getKeyword());
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "search_house", params);
    }


    /**
     * 初始化订阅适配器
     */
    private void initThemeAdapter() {
        // Taps index subscribeList, the same list object that initSubscribeAdapter clears and
        // refills before notifying this adapter.
        subscribeAdapter = new ThemeAdapter(this, subscribeList);
        subscribeAdapter.setLimit(true);
        rvSubscribe.setAdapter(subscribeAdapter);
        rvSubscribe.setLayoutManager(new LinearLayoutManager(this));
        rvSubscribe.setNestedScrollingEnabled(false);
        rvSubscribe.addItemDecoration(new MyItemDecoration(this, LinearLayout.VERTICAL,
                getResources().getColor(R.color.grid_divider), 1));
        rvSubscribe.addOnItemTouchListener(new ItemClickListener(rvSubscribe, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final HashMap<String, Object> params = new HashMap<>();
                params.put("name", "搜索页-搜索订阅");
                StatisticsUtils.statisticsSensorsData(SearchActivity.this, params);

                Subscribe.DataBean dataBean = subscribeList.get(position);
                // Rent pages (houseType 2) get a SearchType list built from rent_filter_an. Every
                // other page gets filter_an as a key-to-FilterFactor JSON on /second/house_list.
                // Unlike startSecondActivity, no entry is filtered out here.
                if (houseType == 2) {
                    List<Subscribe.DataBean.FilterAnBean> rent_filter_an = dataBean.getRent_filter_an();
                    ArrayList<SearchType> searchTypeList = new ArrayList<>();
                    for (Subscribe.DataBean.FilterAnBean bean : rent_filter_an) {
                        String key = bean.getKey();
                        String name = bean.getName();
                        String content = bean.getContent();
                        String parentName = bean.getParentName();
                        SearchType searchType = new SearchType(key, name, content, parentName);
                        searchType.setPid(bean.getPid());
                        searchTypeList.add(searchType);
                    }
                    ARouter.getInstance().build("/rent/renthouselist")
                            .withSerializable("searchTypeList", searchTypeList)
                            .navigation();
                } else {
                    List<Subscribe.DataBean.FilterAnBean> filter_an = dataBean.getFilter_an();
                    LinkedHashMap<String, FilterFactor> map = new LinkedHashMap<>();
                    for (Subscribe.DataBean.FilterAnBean bean : filter_an) {
                        FilterFactor factor = new FilterFactor();
                        String name = bean.getName();
                        factor.setName(name);
                        String content = bean.getContent();
                        factor.setContent(content);
                        factor.setPid(bean.getPid());
                        String key = bean.getKey();
                        map.put(key, factor);
                    }
                    String json = new Gson().toJson(map);
                    Postcard build = ARouter.getInstance().build("/second/house_list");
                    build.withString("filter", json);
                    try {
                        // The subscription's house_type becomes the target's houseType, defaulting
                        // to "1" when it is empty or the text "null". A non-numeric value is
                        // caught, and the extra is left out while navigation still happens.
                        build.withInt("houseType", Integer.parseInt(!TextUtils.isEmpty(dataBean.getHouse_type()) && !"null".equals(dataBean.getHouse_type()) ? dataBean.getHouse_type() : "1"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    build.navigation();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }


    /**
     * The fragment is configured before the transaction. The listener is set after commit(), which
     * only schedules the transaction on the main thread, so the listener is in place before the
     * transaction executes.
     */
    private void initSearchFragment() {
        searchFragment = AllSearchFragment.newInstance();
        searchFragment.setIsHot(false);
        searchFragment.setHouseType(houseType);
        searchFragment.setFrom(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.search_container, searchFragment, "SearchFragment").commit();
        searchFragment.setIAllSearchFragmentListtener(this);

    }

    /**
     * Must run after initExtras so the presenter receives the app's house type rather than the
     * field default of 3.
     */
    private void dealHouseType() {
        if (houseType == 3) {
            searchView.searchEditView.setHint("请输入楼盘名/商圈/地铁");
        }

        mPresenter.setHouseType(houseType);
    }


    private void initExtras() {
        // An empty city, including the case where no "city" extra was injected, falls back to the
        // app's current city.
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }

        isGoToCms = App.getApp().getIsGoToCms();
        // Only type 17 reads name and content; other-see taps later pass both to
        // /second/secondhoustplatlist.
        typeVal = getIntent().getIntExtra("type", 0);
        if (typeVal == 17) {
            name = getIntent().getStringExtra("name");
            content = getIntent().getIntExtra("content", 0);
        }
        isVisible = getIntent().getBooleanExtra("isVisible", true);
        isBorough = getIntent().getBooleanExtra("isBorough", false);
        mSearchFrom = getIntent().getIntExtra("search_from", 0);
        // houseType comes from the app-wide setting, not from an intent extra.
        houseType = App.getApp().getHouse_type();
        mPresenter.setCity(city);

    }


    /**
     * 大家都在看
     */
    private void initOhterSee(int type) {
        // Mode 1 is used only for houseType 3 with isGoToCms; otherwise mode 3. Either way the
        // adapter shares othersList, which initOthersSearchLayout and setSearchHotWordAdDataToView
        // refill in place.
        if (houseType == 3 && isGoToCms) {
            otherSeeAdapter = new OtherSeeAdapter(this, othersList, 1);
        } else {
            otherSeeAdapter = new OtherSeeAdapter(this, othersList, 3);
        }
        MyLayoutManager manager = new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);
        rvOtherSearch.setLayoutManager(manager);
        rvOtherSearch.setAdapter(otherSeeAdapter);
        rvOtherSearch.setNestedScrollingEnabled(false);
        rvOtherSearch.addOnItemTouchListener(new ItemClickListener(rvOtherSearch, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // For non-new-house pages, othersList holds server rows. For houseType 3 it holds
                // name-and-id rows built from hot words.
                SearchOtherSeeEntity.DataBean search = othersList.get(position);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();

                stringObjectHashMap.put("name", "搜索页-大家都在看-" + search.getName());
                StatisticsUtils.statisticsSensorsData(SearchActivity.this, stringObjectHashMap);

                // type is the typeVal captured at setup. For 17, the filter map is passed as a
                // Serializable rather than JSON, together with name and content from the intent.
                // The page is opened for a result with request code 17.
                if (type == 17) {
                    LinkedHashMap<String, FilterFactor> searchTypeList = new LinkedHashMap<>();
                    FilterFactor factor = new FilterFactor();
                    factor.setName(search.getName());
                    factor.setContent(search.getContent());
                    factor.setPid(search.getPid());
                    searchTypeList.put(search.getKey(), factor);

                    ARouter.getInstance().build("/second/secondhoustplatlist")
                            .withString("city", city)
                            .withInt("houseType", 1)
                            .withSerializable("filter", searchTypeList)
                            .withInt("source", 16)
                            .withInt("content", content)
                            .withString("name", name)
                            .navigation(SearchActivity.this, 17);
                } else {
                    // houseType 3 rows open the new-house detail by id. Rows built from hot words
                    // have no thumb set, so no real share image is passed for them.
                    if (houseType == 3) {
                        ARouter.getInstance().build("/new/cms_newhoustdetai")
                                .withString("city", city)
                                .withString("complex_id", search.getId())
                                .withString("shareImgUrl", search.getThumb()).navigation();
                    } else {
                        // Re-reads the app's house type into a local that shadows the field. Only
                        // 1 and 2 navigate; any other value does nothing after the event is sent.
                        int houseType = App.getApp().getHouse_type();
                        if (houseType == 1) {
                            LinkedHashMap<String, FilterFactor> searchTypeList = new LinkedHashMap<>();
                            FilterFactor factor = new FilterFactor();
                            factor.setName(search.getName());
                            factor.setContent(search.getContent());
                            factor.setPid(search.getPid());
                            searchTypeList.put(search.getKey(), factor);
                            String searchType = new Gson().toJson(searchTypeList);
                            ARouter.getInstance().build("/second/childlist")
                                    .withString("filter", searchType)
                                    .withString("city", city)
                                    .navigation();
                        } else if (houseType == 2) {
                            SearchType searchType = new SearchType(search.getKey(), search.getName(), search.getContent());
                            searchType.setPid(search.getPid());
                            ARouter.getInstance().build("/rent/renthouselist")
                                    .withString("city", city)
                                    .withSerializable("searchType", searchType)
                                    .navigation();
                        }
                    }
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }


    /**
     * Does nothing when isVisible is false. Subscriptions return through initSubscribeAdapter,
     * other-see rows through initOthersSearchLayout, and hot words for houseType 3 through
     * setSearchHotWordAdDataToView. The section title is switched to match.
     */
    protected void req() {
        // 非新房且已登录时请求订阅列表
        if (isVisible) {
            if (houseType != 3) {
                if (UserInfoUtils.getInstance().isLogin()) {
                    mPresenter.subscribeRequest(houseType);
                }
            }
            if (houseType != 3) {
                tvOtherSee.setText("大家都在看");
                mPresenter.otherSeeRequest(houseType);
            } else if (houseType == 3) {
                tvOtherSee.setText("热门搜索");
                mPresenter.getSearchHotWordAdData(city,"1");
            }

        }
    }

    /**
     * Refreshes houseType, isGoToCms, isVisible, search_from and, for type 17, name and content
     * from the new intent, then re-requests data. city, isBorough and typeVal keep their first
     * values. The adapters, fragment and ad list from initCreate are not rebuilt for a new
     * houseType. getIntent() still returns the original intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        houseType = App.getApp().getHouse_type();
        isGoToCms = App.getApp().getIsGoToCms();
        if (intent.getIntExtra("type", 0) == 17) {
            name = intent.getStringExtra("name");
            content = intent.getIntExtra("content", 0);
        }
        isVisible = intent.getBooleanExtra("isVisible", true);
        mSearchFrom = intent.getIntExtra("search_from", 0);
        req();
    }

    /**
     * Hides the three sections and clears the box, then calls req(). Each section reappears only
     * when its data arrives non-empty.
     */
    protected void hideReq() {
        searchSubscribeLayout.setVisibility(View.GONE);
        othersSearchLayout.setVisibility(View.GONE);
        guessWordListView.setVisibility(View.GONE);
        searchView.searchEditView.setText("");
        req();
    }


    /**
     * Clears the search box on every return to the screen, including the first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        searchView.searchEditView.setText("");
    }

    /**
     * Only the cancel button is handled. The tracking helper receives the click for every view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_cancle) {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("name", "搜索页-取消按钮");
            StatisticsUtils.statisticsSensorsData(SearchActivity.this, params);
            hideInputKeyboard();
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides the soft keyboard using the search field's window token. It is called before finishing
     * and before navigating from a suggestion.
     */
    protected void hideInputKeyboard() {
        InputMethodManager imimm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imimm.hideSoftInputFromWindow(searchView.searchEditView.getWindowToken(), 0);
    }

    @Override
    public SearchPresenter getPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void getResult(String msgCount) {

    }

    @Override
    public void insert(int ids, String searchName, String housetype, AllSearchHotEntity.DataBean.ListBean item) {

    }

    /**
     * Handles the reply to getSearchGuessWord. A keyWord of "" means the box was cleared after the
     * request, so the list is hidden instead. Otherwise an "all" row for the typed keyword is
     * inserted at index 0; for example, 3 guesses become 4 rows with the "all" row first.
     */
    @Override
    public void searchGuessUpdate(List<ListBean> guessWord) {
        if ("".equals(keyWord)) {
            setGuessAdapgterAndList();
        } else {
            guessWordListView.setVisibility(View.VISIBLE);
            ListBean dateBean = new ListBean();
            dateBean.setKeyword(keyWord);
            dateBean.setHouse_count("全网搜索");
            dateBean.setHouse_type("all");
            if (guessWord == null) {
                guessWord = new ArrayList<>();
            }
            // The presenter's list is modified in place by this insert, and a null reply has
            // already been replaced with a new empty list.
            guessWord.add(0, dateBean);
            guessWordAdapter.resetData(guessWord, keyWord);
        }
    }


    /**
     * The null check covers an unbound list view. Otherwise the list is hidden and the adapter is
     * reset with no data and the current keyWord.
     */
    private void setGuessAdapgterAndList() {
        if (guessWordListView != null) {
            guessWordListView.setVisibility(View.GONE);
            guessWordAdapter.resetData(null, keyWord);
        }
    }


    /**
     * Contents are replaced inside the same subscribeList object that the adapter and tap handler
     * were given. A null or empty reply, or any exception while updating, hides the section.
     */
    @Override
    public void initSubscribeAdapter(List<Subscribe.DataBean> dataBeans) {
        try {
            if (dataBeans != null && !dataBeans.isEmpty()) {
                subscribeList.clear();
                subscribeList.addAll(dataBeans);
                searchSubscribeLayout.setVisibility(View.VISIBLE);
                subscribeAdapter.notifyDataSetChanged();
            } else {
                searchSubscribeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            searchSubscribeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Same in-place refill as initSubscribeAdapter, applied to othersList and the other-see
     * section.
     */
    @Override
    public void initOthersSearchLayout(List<SearchOtherSeeEntity.DataBean> otherSearch) {
        try {
            if (otherSearch != null && !otherSearch.isEmpty()) {
                othersSearchLayout.setVisibility(View.VISIBLE);
                othersList.clear();
                othersList.addAll(otherSearch);
                otherSeeAdapter.notifyDataSetChanged();
            } else {
                othersSearchLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            othersSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Any failed guess request hides the suggestion list.
     */
    @Override
    public void searchRequestError() {
        if (guessWordListView != null) {
            guessWordListView.setVisibility(View.GONE);
        }
    }

    /**
     * Hot words become other-see rows holding only a name and the id as a string, so taps on a
     * houseType 3 page open the detail by that id. A null or empty reply hides the section and
     * leaves othersList unchanged.
     */
    @Override
    public void setSearchHotWordAdDataToView(List<NewHotSearchBean> result) {

        List<SearchOtherSeeEntity.DataBean> list = new ArrayList<>();
        if (result != null && result.size() != 0) {
            for (NewHotSearchBean bean : result) {
                SearchOtherSeeEntity.DataBean dataBean = new SearchOtherSeeEntity.DataBean();
                dataBean.setName(bean.getName());
                dataBean.setId(String.valueOf(bean.getId()));
                list.add(dataBean);
            }
            othersSearchLayout.setVisibility(View.VISIBLE);
            othersList.clear();
            othersList.addAll(list);
            otherSeeAdapter.notifyDataSetChanged();
        } else {
            othersSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates history saving to the presenter with the current city; nothing happens when no
     * presenter exists.
     */
    @Override
    public void inSertDao(ListBean listBean) {
        if (mPresenter != null) {
            mPresenter.inSertDao(listBean,this,city);
        }
    }


}
