/*
 * Runs the combined search screen in one of two modes, chosen by the launch bundle. Input mode
 * shows an editable search box, a cancel button and a suggestion list, while result mode shows the
 * submitted keyword as plain text above an AllSearchFragment built from a result bean. Typing
 * sends the text to the presenter for suggestions, which come back through allSearchGuessUpdate.
 * Submitting, or picking the leading whole-search row, asks the presenter for a full result, and
 * allSearchResult then relaunches this activity in result mode. Picking any other suggestion saves
 * it to history, logs it and opens another screen through ARouter based on its house type. The
 * field word holds the latest text and is read by the suggestion, result and statistics paths.
 */
package com.zhuge.common.activity.search.allsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.activity.search.adapter.AllGuessWordAdapter;
import com.zhuge.common.activity.search.fragment.AllSearchFragment;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchHotEntity;
import com.zhuge.common.entity.AllSearchResultEntity;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.MySearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AllSearchActivity extends BaseMVPActivity<AllSearchPresenter> implements AllSearchContact.ALlSearchView, AllSearchFragment.IAllSearchFragmentListtener {
    @BindView(R.id.tv_search_view)
    public TextView tvSearchView;
    @BindView(R.id.search_view)
    public MySearchView searchView;
    @BindView(R.id.all_search_guess_word_list)
    ListView allSearchGuessWordListView;
    @BindView(R.id.search_cancle)
    TextView searchCancle;
    @BindView(R.id.tv_return_all_search)
    TextView returnAllSearch;
    /**
     * Created in initData, either with the result bean and keyword in result mode or empty in
     * input mode, and it reports back through IAllSearchFragmentListtener.
     */
    protected AllSearchFragment allSearchFragment;
    /**
     * Read from the "isresult" bundle entry and false when launched without a bundle; it selects
     * the layout mode and decides whether allSearchResult finishes the current instance.
     */
    private boolean isResult;
    private boolean isBorough;
    /**
     * Latest query text: null after a bundle-less launch until the user types, set to "" by
     * onClearWord, and overwritten on every text change and submit.
     */
    private String word;
    private AllGuessWordAdapter allGuessWordAdapter;
    /**
     * Result payload from the launch bundle; it is only handed on to the fragment in result mode.
     */
    private AllSearchResultEntity.DataBean bean;

    /**
     * Launches in result mode; the three values go into a nested Bundle stored under "bundle", and
     * initIntent reads them back with the same keys.
     */
    public static void startActivity(Activity activity, AllSearchResultEntity.DataBean bean, boolean isResult, String keyWord) {
        Intent intent = new Intent(activity, AllSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putBoolean("isresult", isResult);
        bundle.putString("keyWord", keyWord);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    /**
     * Launches in input mode; no bundle is attached, so initIntent leaves isResult false and word
     * and bean null.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, AllSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public AllSearchPresenter getPresenter() {
        return new AllSearchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initData();
        onclick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_search_activity_layout;
    }


    /**
     * Suggestion responses are asynchronous and can arrive after the text was cleared. When word
     * is exactly "" the list is hidden instead of showing stale rows; a null word takes the else
     * branch.
     */
    @Override
    public void allSearchGuessUpdate(List<AllSearchEntity.DataBean.ListBean> data) {
        if ("".equals(word)) {
            setGuessAdapgterAndList();
        } else {
            allSearchGuessWordListView.setVisibility(View.VISIBLE);
            // A synthetic first row with house_type "all" is prepended so the user can run a whole
            // search for the typed word; the item click listener treats that type specially. For
            // example, typing "abc" with two server suggestions shows three rows, with row 0 being
            // the "abc" whole-search row.
            AllSearchEntity.DataBean.ListBean listBean = new AllSearchEntity.DataBean.ListBean();
            listBean.setKeyword(word);
            listBean.setHouse_count("全网搜索");
            listBean.setHouse_type("all");
            // A null list from the presenter is replaced so the whole-search row still appears
            // when the server returned no suggestions.
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(0, listBean);
            allGuessWordAdapter.resetData(data, word);
        }
    }

    /**
     * Logs a screen view, then opens a new result-mode instance with the current word. A result
     * screen finishes itself so result screens do not pile up, while an input screen stays
     * underneath so back returns to it.
     */
    @Override
    public void allSearchResult(AllSearchResultEntity.DataBean dataBean) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("screen_name", "newhome_seach_result_page");
        maps.put("title", "首页搜索结果");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", maps);
        startActivity(this, dataBean, true, word);
        if (isResult) {
            finish();
        }
    }

    @Override
    public void allSearchRequestError() {
        // Only hides the list; the adapter keeps whatever rows it held before.
        allSearchGuessWordListView.setVisibility(View.GONE);
    }

    @Override
    public void allSearchResultRequestError() {
        ToastUtils.show("网络请求失败，请稍后重试");
    }

    private void initIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Without a bundle every field keeps its default, which is what the no-argument
        // startActivity relies on.
        if (bundle != null) {
            this.bean = (AllSearchResultEntity.DataBean) bundle.get("bean");
            this.isResult = bundle.getBoolean("isresult");
            this.word = bundle.getString("keyWord");
            this.isBorough = bundle.getBoolean("isBorough");
        }
    }

    private void initData() {
        searchView.setLayoutBackground();
        searchView.setClearBackground();
        searchView.setTextColor();

        // Result mode swaps the editable search view for a read-only text view showing word.
        // word.length() requires a non-null keyword, so result-mode launches must pass one.
        if (isResult) {
            tvSearchView.setText(word);
            tvSearchView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            searchView.refreshHint(word);
            searchView.setSelection(word.length());
            allSearchFragment = AllSearchFragment.newInstance(bean, isResult, word);
            returnAllSearch.setVisibility(View.VISIBLE);
            searchCancle.setVisibility(View.GONE);
        } else {
            tvSearchView.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            allSearchFragment = AllSearchFragment.newInstance();
            returnAllSearch.setVisibility(View.GONE);
            searchCancle.setVisibility(View.VISIBLE);
        }
        // The listener is set before the commit, so fragment callbacks such as getResult, insert
        // and inSertDao reach this activity.
        allSearchFragment.setIAllSearchFragmentListtener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_layout, allSearchFragment, "SearchFragment").commit();

        // The adapter starts empty and is filled only by allSearchGuessUpdate and cleared by
        // setGuessAdapgterAndList.
        allGuessWordAdapter = new AllGuessWordAdapter(this, new ArrayList<AllSearchEntity.DataBean.ListBean>());
        allSearchGuessWordListView.setAdapter(allGuessWordAdapter);
        allSearchGuessWordListView.setBackgroundColor(getResources().getColor(R.color.white));
        searchView.setImageSearch();
        searchView.refresh("请输入城区/商圈/地铁/关键词");
    }

    private void onclick() {
        searchView.setOnQueryTextListener(new MySearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                word = query;
                if (!TextUtils.isEmpty(query)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("element_type", "跳转按钮");
                    map.put("element_name", "search_button");
                    map.put("element_class_name", "文字按钮");
                    map.put("element_content", "搜索词");
                    map.put("screen_name", "newhome_seach_page");
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);

                    Map<String, Object> data = new HashMap<>();
                    data.put("search_keyword", word);
                    data.put("search_house", 0);
                    data.put("search_origin", "0");
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "search_house", data);
                    if (!query.contains("\n")) {
                        if (!"".equals(query.replace(" ", ""))) {
                            getResult(word);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onClearWord() {
                word = "";
                setGuessAdapgterAndList();
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                word = newText;
                if (!newText.contains("\n")) {
                    if (!TextUtils.isEmpty(newText)) {
                        if (!"".equals(newText.replace(" ", ""))) {
                            mPresenter.getAllSearchGuessWord(word);
                        }
                    } else {
                        setGuessAdapgterAndList();
                    }
                }
                return true;
            }
        });

        allSearchGuessWordListView.setOnItemClickListener((parent, view, position, id) -> {
            // The synthetic whole-search row is kept out of history; every other picked row is
            // stored through the presenter before navigation.
            AllSearchEntity.DataBean.ListBean listBean = (AllSearchEntity.DataBean.ListBean) allGuessWordAdapter.getItem(position);
            if (!"all".equals(listBean.getHouse_type())) {
                mPresenter.inSertDao(listBean, this);
            }
            hideInputKeyboard();
            guessWordStatistics(listBean);
            // A row with an empty house type still gets history, statistics and list tracking, but
            // opens no screen.
            if (!TextUtils.isEmpty(listBean.getHouse_type())) {
                switch (listBean.getHouse_type()) {
                    case "complex"://楼盘
                        // Only rows whose type name equals this label open the detail page by id;
                        // other complex rows open the list filtered by getCms_filter.
                        if ("楼盘".equals(listBean.getType_name())) {
                            ARouter.getInstance().build("/new/cms_newhoustdetai")
                                    .withString("city", App.getApp().getCurCity().getCity())
                                    .withString("complex_id", listBean.getOther_id())
                                    .navigation();
                        } else {
                            ArrayList<SearchType> searchTypeList = new ArrayList<>();
                            SearchType searchType = new SearchType(listBean.getCms_filter(), listBean.getKeyword(), listBean.getOther_id());
                            searchType.setPid(listBean.getPid());
                            searchTypeList.add(searchType);
                            ARouter.getInstance().build("/new/cms_newhoustlist")
                                    .withSerializable("searchTypeList", searchTypeList)
                                    .withBoolean("isSearch", true)
                                    .navigation();
                        }
                        break;
                    case "sell"://二手房
                        ArrayList<SearchType> searchTypeList = new ArrayList<>();
                        SearchType searchType = new SearchType(listBean.getFitler(), listBean.getKeyword(), listBean.getOther_id());
                        // The name is set explicitly because startSecondActivity drops entries
                        // whose name is empty, which would leave the filter without this entry.
                        searchType.setName(listBean.getKeyword());
                        searchType.setPid(listBean.getPid());
                        searchTypeList.add(searchType);
                        String filter = startSecondActivity(searchTypeList);
                        ARouter.getInstance().build("/second/house_list")
                                .withString("filter", filter)
                                .navigation();
                        break;
                    case "rent":
                        // Unlike the sell case, the rent list receives the SearchType list
                        // directly rather than a JSON filter string.
                        ArrayList<SearchType> searchTypeList2 = new ArrayList<>();
                        SearchType searchType1 = new SearchType(listBean.getFitler(), listBean.getKeyword(), listBean.getOther_id());
                        searchType1.setPid(listBean.getPid());
                        searchTypeList2.add(searchType1);
                        ARouter.getInstance().build("/rent/renthomelist")
                                .withBoolean("isShowToast", true)
                                .withSerializable("searchTypeList", searchTypeList2)
                                .navigation();
                        break;
                    case "city"://城市行情
                        ARouter.getInstance()
                                .build("/common/web_view")
                                .withBoolean("is_close", true)
                                .withString("app_url", APIConstants.getInstance().getZhugeIndex() + App.getApp().getCurCity().getCity() + "/")
                                .withString("app_title", "青禾行情")
                                .navigation();
                        break;
                    case "all":
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("element_type", "跳转按钮");
                        map.put("element_name", "all_search_button");
                        map.put("element_class_name", "文字按钮");
                        map.put("element_content", "搜索词");
                        map.put("screen_name", "newhome_seach_page");
                        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                        // Runs the full search for the current word; the response arrives at
                        // allSearchResult, which opens the result screen.
                        mPresenter.getAllSearchResult(word);
                        break;
                }
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);

        });

        // All three close controls hide the keyboard and finish. In result mode that returns to
        // the screen that opened it, which is the input screen when the search started there.
        searchCancle.setOnClickListener((view) -> {
            hideInputKeyboard();
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        returnAllSearch.setOnClickListener(view -> {
            hideInputKeyboard();
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        tvSearchView.setOnClickListener(view -> {
            hideInputKeyboard();
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * Reports the "search_house" statistics event for a clicked guess word.
     */
    private void guessWordStatistics(AllSearchEntity.DataBean.ListBean listBean) {
        String typeName = listBean.getType_name();
        Map<String, Object> map = new HashMap<>();
        String houseType = listBean.getHouse_type();
        if (!TextUtils.isEmpty(houseType)) {
            switch (houseType) {
                // The whole-search row logs only the keyword and count, then returns without the
                // field mapping below.
                case "all":
                    Map<String, Object> data = new HashMap<>();
                    data.put("search_keyword", word);
                    data.put("search_house", 0);
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "search_house", data);
                    return;
                // With no break and no later case, control leaves the switch here. The search_type
                // of 2 set for this case can still be overwritten by the housetype checks that
                // follow.
                case "complex":
                    if ("楼盘".equals(listBean.getType_name())) {
                        map.put("search_type", 2);
                        map.put("complex_id", listBean.getOther_id());
                        map.put("complex_name", listBean.getKeyword());
                    }
            }
        }
        // Later puts replace earlier ones with the same key, so the order matters. For example, a
        // complex row with the second-hand housetype label ends with search_type 1, and a row
        // typed as the 小区 label always ends with search_type 3.
        if ("二手房".equals(listBean.getHousetype())) {
            map.put("search_type", 1);
        } else if ("租房".equals(listBean.getHousetype())) {
            map.put("search_type", 4);
        } else if ("新房".equals(listBean.getHousetype())) {
            map.put("search_type", 2);
        }
        map.put("search_origin", "0");
        if ("经纪公司".equals(typeName)) {
            map.put("company_id", listBean.getOther_id());
            map.put("company_name", listBean.getKeyword());
        }
        if ("品牌公寓".equals(typeName)) {
            map.put("brand_apartment_id", listBean.getOther_id());
            map.put("brand_apartment_name", listBean.getKeyword());
        }
        // These area names are overwritten just below for district and business-area rows, where
        // the row's own keyword becomes the name.
        map.put("cityarea_name", listBean.getCityarea_name());
        map.put("cityarea2_name", listBean.getCityarea2_name());
        if ("地铁站".equals(typeName)) {
            if ("subwayline".equals(listBean.getFitler())) {
                map.put("subway_line", listBean.getKeyword());
            } else {
                map.put("subway_station", listBean.getKeyword());
            }
        }
        if ("城区".equals(typeName)) {
            map.put("cityarea_id", listBean.getOther_id());
            map.put("cityarea_name", listBean.getKeyword());
        }
        if ("商圈".equals(typeName)) {
            // For business-area rows the parent id is reported as the district id and the row's
            // own id as the business-area id.
            map.put("cityarea_id", listBean.getPid());
            map.put("cityarea2_id", listBean.getOther_id());
            map.put("cityarea2_name", listBean.getKeyword());
        }
        if ("社区".equals(typeName)) {
            map.put("community_id", listBean.getOther_id());
            map.put("community_name", listBean.getKeyword());
        }
        if ("小区".equals(typeName)) {
            map.put("borough_id", listBean.getOther_id());
            map.put("borough_name", listBean.getKeyword());
            map.put("search_type", 3);
        }
        map.put("search_house", 0);
        map.put("search_keyword", listBean.getKeyword());
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "search_house", map);
    }


    /**
     * Hides the list and resets the adapter with null rows while passing the current word.
     */
    private void setGuessAdapgterAndList() {
        allSearchGuessWordListView.setVisibility(View.GONE);
        allGuessWordAdapter.resetData(null, word);
    }


    protected void hideInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token of the search box's edit view is used even in result mode, where that view is
        // hidden, since the view belongs to the same window.
        imm.hideSoftInputFromWindow(searchView.searchEditView.getWindowToken(), 0);
    }


    @Override
    public void getResult(String s) {
        word = s;
        hideInputKeyboard();
        mPresenter.getAllSearchResult(word);
    }

    @Override
    public void insert(int i, String highlightStr, String houseType, AllSearchHotEntity.DataBean.ListBean listBean) {
        AllSearchEntity.DataBean.ListBean bean = new AllSearchEntity.DataBean.ListBean();
        bean.setKeyword(highlightStr);
        bean.setAllSearch(true);
        bean.setStatus(i);
        bean.setHousetype(houseType);
        if (listBean != null) {
            bean.setBean(listBean);
        }
        mPresenter.inSertDao(bean, this);
    }

    @Override
    public void inSertDao(AllSearchEntity.DataBean.ListBean listBean) {
        mPresenter.inSertDao(listBean, this);
    }

    /**
     * Turns the list into a JSON object keyed by each entry's key, with a FilterFactor holding its
     * name, content and pid. Entries missing a key, content or name are skipped, and a null or
     * empty list returns "". The LinkedHashMap keeps the list order, and a repeated key keeps the
     * last entry. For example, one entry with key k, content c and name n becomes a JSON object
     * with a single member k.
     */
    public String startSecondActivity(ArrayList<SearchType> searchType) {
        if (searchType == null || searchType.isEmpty())
            return "";
        Map<String, FilterFactor> dataSelect = new LinkedHashMap<>();
        for (SearchType s : searchType) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setName(s.getName());
            filterFactor.setContent(s.getContent());
            filterFactor.setPid(s.getPid());
            if (TextUtils.isEmpty(s.getKey()) || TextUtils.isEmpty(s.getContent()) || TextUtils.isEmpty(s.getName())) {
                continue;
            }
            dataSelect.put(s.getKey(), filterFactor);
        }

        Gson gson = new Gson();
        //转换成json,将FilterFactor对象转换成json类型的字符串
        return gson.toJson(dataSelect);
    }
}
