/*
 * Shows a search screen with up to three parts: a stored search history, a list of hot words
 * fetched from the server, and, in result mode, a summary of how many matches a keyword has in
 * each category. Arguments read in onCreate and setters called before the view is built decide the
 * mode: isresult turns on the result summary, isHot turns on the hot-word list, and houseType and
 * isHome pick storage keys and navigation routes. A tap on any list builds an ARouter navigation
 * from the tapped entry and then reports the search to the host through
 * IAllSearchFragmentListtener. History is read from SpUtils on each resume outside result mode and
 * removed by the clear button.
 */
package com.zhuge.common.activity.search.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.adapter.AllSearchHistoryAdapter;
import com.zhuge.common.adapter.AllSearchHotAdapter;
import com.zhuge.common.adapter.AllSearchResultAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchHotEntity;
import com.zhuge.common.entity.AllSearchResultEntity;
import com.zhuge.common.entity.AllSearchResultInfo;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts should call setIAllSearchFragmentListtener before the user can tap anything, because the
 * navigation paths in the click handlers call the listener directly after navigating.
 */
public class AllSearchFragment extends BaseFragment {

    /**
     * Result-mode list of per-category counts; its adapter is created in initResultListView and
     * filled by initView only when the total is positive.
     */
    @BindView(R2.id.all_listView)
    ListView allListView;

    /**
     * Receives the summary text with the keyword highlighted, built in initView.
     */
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.all_search_result_layout)
    LinearLayout allResultLayout;
    @BindView(R2.id.recyclerview)
    RecyclerView historyRecyclerView;
    @BindView(R2.id.history_rel_layout)
    RelativeLayout historyRelLayout;

    @BindView(R2.id.all_search_hot_city_recycler)
    RecyclerView hotCityRecyclerView;

    @BindView(R2.id.rl_allsearch_hot)
    RelativeLayout rlAllSearchHot;
    /**
     * Starts empty and is handed to the history adapter when it is created; loadHistory later
     * replaces the adapter's contents through updateView.
     */
    private List<AllSearchEntity.DataBean.ListBean> othersList = new ArrayList<>();

    private AllSearchResultAdapter adapter;

    private AllSearchHistoryAdapter historyAdapter;

    private AllSearchHotAdapter allSearchHotAdapter;

    /**
     * Per-category counts passed in through the entity argument; null when no entity was stored,
     * in which case initView shows the not-found message.
     */
    private AllSearchResultEntity.DataBean resultEntity;
    /**
     * True only when the result-mode factory set it; it shows the summary in initView and stops
     * onResume from reloading history.
     */
    private boolean isresult;
    /**
     * Keyword from the arguments; defaults to empty, and an empty keyword leaves the summary text
     * unset.
     */
    private String word = "";

    /**
     * Defaults to true and can be changed by setIsHot, which has to run before onCreateView
     * because that is where the hot list and its click handlers are wired. It also selects which
     * history storage key is used.
     */
    private boolean isHot = true;
    /**
     * Chooses between paired routes, for example /second/house_list versus /second/childlist, and
     * is handed to the history adapter; set through setFrom.
     */
    private boolean isHome = true;
    /**
     * Set through setHouseType; the value 4 sends non-search history taps to the borough list, and
     * when isHot is false the value becomes part of the history storage key.
     */
    private int houseType;


    /**
     * Hot words from the last successful request, in the same order given to the hot adapter, so a
     * tapped position indexes this list directly; null until a response arrives.
     */
    private List<AllSearchHotEntity.DataBean.ListBean> listBeans;

    /**
     * Creates a fragment whose arguments carry no entity and no result flag, so onCreate leaves it
     * in history mode with an empty keyword.
     */
    public static AllSearchFragment newInstance(int houseType, boolean isHot,int searchFrom) {
        AllSearchFragment fragment = new AllSearchFragment();
        Bundle args = new Bundle();
        args.putInt("houseType", houseType);
        args.putInt("search_from",searchFrom);
        args.putBoolean("isVisible", isHot);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Result-mode factory: the entity holds the per-category counts and word is the keyword
     * highlighted in the summary.
     */
    public static AllSearchFragment newInstance(AllSearchResultEntity.DataBean entity, boolean isResult, String word) {
        AllSearchFragment fragment = new AllSearchFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putBoolean("isresult", isResult);
        args.putString("keyWord", word);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments getArguments returns null, so onCreate keeps the field defaults: history
     * mode and an empty keyword.
     */
    public static AllSearchFragment newInstance() {
        return new AllSearchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializable yields null when no entity was stored, and getString falls back to an
        // empty keyword, so a missing key never leaves word null.
        if (getArguments() != null) {
            resultEntity = (AllSearchResultEntity.DataBean) getArguments().getSerializable("entity");
            isresult = getArguments().getBoolean("isresult", false);
            word = getArguments().getString("keyWord", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_search_layout, container, false);
        // Views have to be bound before the init methods run, since they use them;
        // initResultListView comes before initView because initView may call adapter.resetData.
        ButterKnife.bind(this, rootView);
        initResultListView();
        initHistoryRecycleView();
        initView();
        // The hot recycler is set up before the request is sent so its adapter exists when onNext
        // delivers words.
        if (isHot) {
            initHotRecycleView();
            getHotWord();
        }
        // Wired last because the listeners read adapters created by the calls above.
        onClickListener();
        return rootView;
    }

    private void initResultListView() {
        // Starts with an empty list; initView fills it only when the keyword has at least one
        // match.
        adapter = new AllSearchResultAdapter(getActivity(), new ArrayList<>());
        allListView.setAdapter(adapter);
    }

    private void initView() {
        // Outside result mode the summary layout is hidden and no text is set.
        if (isresult) {
            if (allResultLayout != null) {
                allResultLayout.setVisibility(View.VISIBLE);
            }
            if (resultEntity == null) {
                // An empty keyword leaves tvSearch with whatever text the layout gave it.
                if (!"".equals(word)) {
                    String toastStr = "没有找到\"" + word + "\"的相关房源，换个关键词试试吧";
                    SpannableString spannableString = new SpannableString(toastStr);
                    //设置字体颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF8400"));
                    // The text before the keyword is five characters, four letters plus the
                    // opening quote, so the highlight runs from index 5 to 5 plus the keyword
                    // length; a three-character keyword is coloured at indices 5 to 8.
                    spannableString.setSpan(colorSpan, 5, word.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSearch.setText(spannableString);
                }
            } else {
                if (!"".equals(word)) {
                    // Sums the three category counts, skipping empty ones; each non-empty count
                    // has to be a decimal integer string, as Integer.parseInt throws
                    // NumberFormatException otherwise. For example complex "3", sell "" and rent
                    // "5" give a total of 8.
                    int total = 0;
                    if (!TextUtils.isEmpty(resultEntity.getComplex())) {
                        total = total + Integer.parseInt(resultEntity.getComplex());
                    }
                    if (!TextUtils.isEmpty(resultEntity.getSell())) {
                        total = total + Integer.parseInt(resultEntity.getSell());
                    }
                    if (!TextUtils.isEmpty(resultEntity.getRent())) {
                        total = total + Integer.parseInt(resultEntity.getRent());
                    }
                    // A positive total shows the summary and one row per non-zero category; a
                    // total of zero falls back to the same not-found message used when the entity
                    // is null and hides the list.
                    if (total > 0) {
                        String toastStr = "\"" + word + "\"约" + total + "个搜索结果，请您选择查看";
                        SpannableString spannableString = new SpannableString(toastStr);
                        //设置字体颜色
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF8400"));
                        // Only the opening quote precedes the keyword here, so the highlight
                        // starts at index 1; keyword "abc" is coloured at indices 1 to 4.
                        spannableString.setSpan(colorSpan, 1, word.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSearch.setText(spannableString);
                        List<AllSearchResultInfo> modelList = getModelList(resultEntity);
                        adapter.resetData(modelList, word);
                        allListView.setVisibility(View.VISIBLE);
                    } else {
                        String toastStr = "没有找到\"" + word + "\"的相关房源，换个关键词试试吧";
                        SpannableString spannableString = new SpannableString(toastStr);
                        //设置字体颜色
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF8400"));
                        spannableString.setSpan(colorSpan, 5, word.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSearch.setText(spannableString);
                        allListView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            allResultLayout.setVisibility(View.GONE);
        }
    }

    private void initHistoryRecycleView() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        // Lets the recycler size itself from what the layout manager measures for its content.
        layoutManager.setAutoMeasureEnabled(true);
        historyAdapter = new AllSearchHistoryAdapter(getActivity(), othersList);
        // The adapter receives isHome once here, so setFrom has to be called before the view is
        // created for the value to reach it.
        historyAdapter.setIsHome(isHome);

        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(historyAdapter);

    }

    private void initHotRecycleView() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        // Starts empty; filled only when getHotWord's onNext calls updateView.
        allSearchHotAdapter = new AllSearchHotAdapter(getActivity(), new ArrayList<>());

        hotCityRecyclerView.setLayoutManager(layoutManager);
        hotCityRecyclerView.setAdapter(allSearchHotAdapter);
    }


    private void onClickListener() {
        // ItemClickListener reports taps by adapter position, and the history adapter's item at
        // that position decides the route.
        historyRecyclerView.addOnItemTouchListener(new ItemClickListener(historyRecyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AllSearchEntity.DataBean.ListBean bean = historyAdapter.getItem(position);
                if (bean != null) {
                    //是否是搜索返回
                    if (bean.isAllSearch()) {
                        // Status 4 is the same value toJumpHotActivity passes to insert; such an
                        // entry with its hot bean is replayed through toJumpHotActivity, while any
                        // other status goes to toJumpActivity, which acts only on 1, 2 and 3.
                        if (bean.getStatus() == 4 && bean.getBean() != null) {
                            toJumpHotActivity(bean.getBean());
                        } else {
                            toJumpActivity(bean.getStatus(), bean.getKeyword());
                        }
                    } else {
                        // houseType 4 builds a one-entry filter from the entry's filter key,
                        // keyword and other_id and opens the borough list with it.
                        if (houseType == 4) {
                            ArrayList<SearchType> typeList = new ArrayList<>();
                            SearchType searchType = new SearchType(bean.getFitler(),
                                    bean.getKeyword(), bean.getOther_id());
                            searchType.setName(bean.getKeyword());
                            searchType.setPid(bean.getPid());
                            typeList.add(searchType);
                            String filter = startSecondActivity(typeList);
                            ARouter.getInstance()
                                    .build("/borough/list")
                                    .withString("filter", filter)
                                    .navigation();
                        } else {
                            // An empty house_type, or a value other than sell, rent, complex or
                            // city, leads to no navigation and no listener call.
                            if (!TextUtils.isEmpty(bean.getHouse_type())) {
                                switch (bean.getHouse_type()) {
                                    case "sell":
                                        ArrayList<SearchType> typeList2 = new ArrayList<>();
                                        SearchType searchType2 = new SearchType(bean.getFitler(),
                                                bean.getKeyword(), bean.getOther_id());
                                        searchType2.setName(bean.getKeyword());
                                        searchType2.setPid(bean.getPid());
                                        typeList2.add(searchType2);
                                        // Area names are appended as extra filter entries only
                                        // when present; startSecondActivity still drops any entry
                                        // whose key, content or name is empty.
                                        if (!TextUtils.isEmpty(bean.getCityarea2_name())) {
                                            typeList2.add(new SearchType("cityarea2_name", bean.getCityarea2_name(), ""));
                                        }
                                        if (!TextUtils.isEmpty(bean.getCityarea_name())) {
                                            typeList2.add(new SearchType("cityarea_name", bean.getCityarea_name(), ""));
                                        }
                                        String filter2 = startSecondActivity(typeList2);
                                        if (isHome) {
                                            ARouter.getInstance()
                                                    .build("/second/house_list")
                                                    .withString("filter", filter2)
                                                    .navigation();
                                        } else {
                                            ARouter.getInstance()
                                                    .build("/second/childlist")
                                                    .withString("filter", filter2)
                                                    .navigation();
                                        }
                                        // Hands the tapped entry to the host once the navigation
                                        // has been started.
                                        iAllSearchFragmentListtener.inSertDao(bean);
                                        break;
                                    case "rent":
                                        // The rent lists receive the SearchType list itself as a
                                        // serialized extra, not a JSON filter string; this entry
                                        // gets no name, only the pid.
                                        ArrayList<SearchType> typeList = new ArrayList<>();
                                        SearchType searchType = new SearchType(bean.getFitler(),
                                                bean.getKeyword(), bean.getOther_id());
                                        searchType.setPid(bean.getPid());
                                        typeList.add(searchType);
                                        if (isHome) {
                                            ARouter.getInstance()
                                                    .build("/rent/renthomelist")
                                                    .withBoolean("isShowToast", true)
                                                    .withSerializable("searchTypeList", typeList)
                                                    .navigation();
                                        } else {
                                            ARouter.getInstance()
                                                    .build("/rent/renthouselist")
                                                    .withBoolean("isShowToast", true)
                                                    .withSerializable("searchTypeList", typeList)
                                                    .navigation();
                                        }
                                        iAllSearchFragmentListtener.inSertDao(bean);
                                        break;
                                    case "complex":
                                        // A complex entry whose type_name is "楼盘" opens a detail
                                        // page keyed by other_id; any other complex entry opens a
                                        // list filtered by cms_filter instead of the plain filter.
                                        if ("楼盘".equals(bean.getType_name())) {
                                            // getIsGoToCms picks between the cms route and the old
                                            // route, both here and for the list pages below.
                                            if (App.getApp().getIsGoToCms()){//跳cms
                                                ARouter.getInstance()
                                                        .build("/new/cms_newhoustdetai")
                                                        .withString("city", App.getApp().getCurCity().getCity())
                                                        .withString("complex_id", bean.getOther_id())
                                                        .navigation();
                                            }else{
                                                ARouter.getInstance()
                                                        .build("/new/old_newhoustdetai")
                                                        .withString("city", App.getApp().getCurCity().getCity())
                                                        .withString("complex_id", bean.getOther_id())
                                                        .navigation();
                                            }
                                        } else {
                                            ArrayList<SearchType> typeList1 = new ArrayList<>();
                                            SearchType searchType1 = new SearchType(bean.getCms_filter(),
                                                    bean.getKeyword(), bean.getOther_id());
                                            searchType1.setPid(bean.getPid());
                                            typeList1.add(searchType1);
                                            if (App.getApp().getIsGoToCms()) {//走cms

                                                if (isHome){
                                                    ARouter.getInstance()
                                                            .build("/new/cms_newhoustlist")
                                                            .withSerializable("searchTypeList", typeList1)
                                                            .withBoolean("isSearch", true)
                                                            .navigation();
                                                }else{
                                                    ARouter.getInstance()
                                                            .build("/new/childlist")
                                                            .withSerializable("searchTypeList", typeList1)
                                                            .withBoolean("isSearch", true)
                                                            .navigation();
                                                }
                                            } else {
                                                ARouter.getInstance()
                                                        .build("/new/old_newhouse")
                                                        .withSerializable("searchTypeList", typeList1)
                                                        .navigation();
                                            }

                                        }
                                        iAllSearchFragmentListtener.inSertDao(bean);
                                        break;
                                    // City entries open a web view whose URL is the index URL from
                                    // APIConstants followed by the current city and a slash.
                                    case "city":
                                        ARouter.getInstance()
                                                .build("/common/web_view")
                                                .withBoolean("is_close", true)
                                                .withString("app_url", APIConstants.getInstance().getZhugeIndex() + App.getApp().getCurCity().getCity() + "/")
                                                .withString("app_title", "诸葛行情").navigation();

                                        iAllSearchFragmentListtener.inSertDao(bean);
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        if (isHot) {
            hotCityRecyclerView.addOnItemTouchListener(new ItemClickListener(hotCityRecyclerView, new ItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Taps made before the hot-word response arrives find listBeans null or empty
                    // and do nothing.
                    if (listBeans != null && listBeans.size() > 0) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("element_type", "跳转按钮");
                        map.put("element_name", "top_search_terms_button");
                        map.put("element_class_name", "文字按钮");
                        map.put("element_content", "热门词内容");
                        map.put("screen_name", "newhome_seach_page");
                        // Sends a $AppClick event with fixed element properties before navigating;
                        // the tapped word itself is not part of the event map.
                        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                        AllSearchHotEntity.DataBean.ListBean bean = listBeans.get(position);
                        toJumpHotActivity(bean);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
            // Registered inside the isHot branch, so the result list reacts to taps only when
            // isHot is true. The row's type, 1, 2 or 3 from getModelList, is passed as the status,
            // so a tap reruns the current keyword in that category.
            allListView.setOnItemClickListener((parent, view, position, id) -> {
                //默认搜索
                AllSearchResultInfo info = (AllSearchResultInfo) adapter.getItem(position);
                toJumpActivity(info.getType(), word);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            });
        }
    }

    /**
     * Routes a hot word by its house_type string: "1" opens /second/secondhoustdetai by id, "3" a
     * new-house detail by id, "4" a second-hand list filtered by the title, and an empty type with
     * a non-empty URL a web view. Each of these then reports type 4 with the bean to the listener;
     * any other combination does nothing.
     */
    private void toJumpHotActivity(AllSearchHotEntity.DataBean.ListBean bean) {
        //跳转死的熱詞
        String house_type = bean.getHouse_type();
        if ("1".equals(house_type)) {
            ARouter.getInstance()
                    .build("/second/secondhoustdetai")
                    .withString("houseId", bean.getId())
                    .navigation();
            iAllSearchFragmentListtener.insert(4, bean.getTitle(), "", bean);
        } else if ("3".equals(house_type)) {
            if (App.getApp().getIsGoToCms()){//跳cms
                ARouter.getInstance()
                        .build("/new/cms_newhoustdetai")
                        .withString("city", App.getApp().getCurCity().getCity())
                        .withString("complex_id", bean.getId())
                        .navigation();
            }else{
                ARouter.getInstance()
                        .build("/new/old_newhoustdetai")
                        .withString("city", App.getApp().getCurCity().getCity())
                        .withString("complex_id", bean.getId())
                        .navigation();
            }
            iAllSearchFragmentListtener.insert(4, bean.getTitle(), "", bean);
        } else if ("4".equals(house_type)) {
            ArrayList<SearchType> typeList = new ArrayList<>();
            SearchType searchType = new SearchType(bean.getFitler(),
                    bean.getTitle(), bean.getId());
            searchType.setName(bean.getTitle());
            searchType.setPid(bean.getPid());
            typeList.add(searchType);
            String filter = startSecondActivity(typeList);
            if (isHome) {
                ARouter.getInstance()
                        .build("/second/house_list")
                        .withString("filter", filter)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/second/childlist")
                        .withString("filter", filter)
                        .navigation();
            }
            iAllSearchFragmentListtener.insert(4, bean.getTitle(), "", bean);
        } else if (TextUtils.isEmpty(house_type) && !TextUtils.isEmpty(bean.getUrl())) {
            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url", bean.getUrl())
                    .navigation();
            iAllSearchFragmentListtener.insert(4, bean.getTitle(), "", bean);
        }
    }

    /**
     * Runs a keyword search in one category: status 1 opens a new-house list, 2 a second-hand list
     * and 3 a rent list, each reporting the same number and a matching label to insert. Any other
     * status does nothing.
     */
    public void toJumpActivity(int status, String text) {
        if (status == 1) {
            if (App.getApp().getIsGoToCms()){//跳cms
                if (isHome){
                    ARouter.getInstance()
                            .build("/new/cms_newhoustlist")
                            .withBoolean("isSearch", true)
                            .withString("word", text)
                            .navigation();
                }else{
                    ARouter.getInstance()
                            .build("/new/childlist")
                            .withBoolean("isSearch", true)
                            .withString("word", text)
                            .navigation();
                }

            }else{
                ARouter.getInstance()
                        .build("/new/old_newhouse")
                        .withString("word", text)
                        .navigation();
            }

            iAllSearchFragmentListtener.insert(1, text, "新房", null);

        } else if (status == 2) {
            // Second-hand lists take a JSON filter; this builds the same shape startSecondActivity
            // produces, a single "word" key whose FilterFactor has the keyword as both name and
            // content and no pid.
            Map<String, FilterFactor> map = new LinkedHashMap<>();
            FilterFactor factor = new FilterFactor();
            factor.setName(text);
            factor.setContent(text);
            map.put("word", factor);
            Gson gson = new Gson();
            String venueJson = gson.toJson(map);
            if (isHome) {
                ARouter.getInstance()
                        .build("/second/house_list")
                        .withString("filter", venueJson)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/second/childlist")
                        .withString("filter", venueJson)
                        .navigation();
            }
            iAllSearchFragmentListtener.insert(2, text, "二手房", null);
        } else if (status == 3) {
            // Rent lists get a serialized SearchType under the searchType extra, built with key
            // "word" and the keyword in both remaining arguments.
            SearchType searchType = new SearchType("word", text, text);
            if (isHome) {
                ARouter.getInstance()
                        .build("/rent/renthomelist")
                        .withBoolean("isShowToast", true)
                        .withSerializable("searchType", searchType)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/rent/renthouselist")
                        .withBoolean("isShowToast", true)
                        .withSerializable("searchType", searchType)
                        .navigation();
            }
            iAllSearchFragmentListtener.insert(3, text, "租房", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made to the stored history while other screens
        // were open; result mode never shows history.
        if (!isresult) {
            loadHistory();
        }
    }

    public void loadHistory() {
        List<AllSearchEntity.DataBean.ListBean> listData;
        if (isHot) {
            // Hot mode uses the history constant plus the current city as the key; otherwise
            // houseType sits between them, so each house type keeps its own history per city.
            listData = SpUtils.getListData(getActivity(), Constants.ALL_SEARCH_HISTORY + App.getApp().getCurCity().getCity(), AllSearchEntity.DataBean.ListBean.class);
        } else {
            listData = SpUtils.getListData(getActivity(), Constants.ALL_SEARCH_HISTORY + houseType + App.getApp().getCurCity().getCity(), AllSearchEntity.DataBean.ListBean.class);
        }
        if (listData != null && listData.size() > 0) {
            // Reversed so the element stored last appears at the top.
            Collections.reverse(listData);

            historyAdapter.updateView(listData);
            // The section is shown only when at least one stored entry exists; a null or empty
            // list hides it.
            historyRelLayout.setVisibility(View.VISIBLE);
        } else {
            historyRelLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.tv_clear_history)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_clear_history) {
            if (isHot) {
                // Uses the same key rules as loadHistory, so the stored list removed is the one
                // being displayed.
                SpUtils.removeListData(getActivity(), Constants.ALL_SEARCH_HISTORY + App.getApp().getCurCity().getCity());
            } else {
                SpUtils.removeListData(getActivity(), Constants.ALL_SEARCH_HISTORY + houseType + App.getApp().getCurCity().getCity());
            }
            // Only the stored data and the section's visibility change; the adapter keeps its
            // items until loadHistory runs again.
            historyRelLayout.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Builds one row per category with a positive count, in the order complex, sell, rent, typed
     * 1, 2 and 3 to match toJumpActivity's statuses. For example complex "0", sell "12" and rent
     * "" produce a single row of type 2 with number "12".
     */
    private List<AllSearchResultInfo> getModelList(AllSearchResultEntity.DataBean bean) {
        List<AllSearchResultInfo> list = new ArrayList<>();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getComplex()) && Integer.parseInt(bean.getComplex()) > 0) {
                AllSearchResultInfo info = new AllSearchResultInfo();
                info.setNumber(bean.getComplex());
                info.setType(1);
                info.setWord(word);
                list.add(info);
            }
            if (!TextUtils.isEmpty(bean.getSell()) && Integer.parseInt(bean.getSell()) > 0) {
                AllSearchResultInfo info = new AllSearchResultInfo();
                info.setNumber(bean.getSell());
                info.setType(2);
                info.setWord(word);
                list.add(info);
            }
            if (!TextUtils.isEmpty(bean.getRent()) && Integer.parseInt(bean.getRent()) > 0) {
                AllSearchResultInfo info = new AllSearchResultInfo();
                info.setNumber(bean.getRent());
                info.setType(3);
                info.setWord(word);
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Callbacks to the host: insert records a keyword or hot-word search with a type, word, label
     * and optional hot bean, and inSertDao receives a tapped history entry.
     */
    public interface IAllSearchFragmentListtener {
        void insert(int type, String word, String houseType, AllSearchHotEntity.DataBean.ListBean bean);

        void getResult(String text);


        void inSertDao(AllSearchEntity.DataBean.ListBean item);
    }

    public IAllSearchFragmentListtener iAllSearchFragmentListtener;

    /**
     * Must be set before any tap, as every navigation path except the borough and unmatched
     * branches calls it.
     */
    public void setIAllSearchFragmentListtener(IAllSearchFragmentListtener iAllSearchFragmentListtener) {
        this.iAllSearchFragmentListtener = iAllSearchFragmentListtener;
    }

    /**
     * Takes effect only if called before onCreateView; later calls change the history key but not
     * which lists are wired.
     */
    public void setIsHot(boolean is) {
        this.isHot = is;
    }

    /**
     * Read in the history click handler and in the non-hot storage key, so it should be set before
     * the view is created.
     */
    public void setHouseType(int type) {
        this.houseType = type;
    }

    /**
     * Sets isHome, which chooses between the paired routes and is passed to the history adapter.
     */
    public void setFrom(boolean from) {
        this.isHome = from;
    }

    private void getHotWord() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .getHotWord(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<AllSearchHotEntity.DataBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        // A failed request hides the whole hot-word section, leaving listBeans
                        // null so hot taps stay inert.
                        rlAllSearchHot.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to BaseFragment's addSubscription so the fragment
                        // keeps track of it.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(AllSearchHotEntity.DataBean dataBean) {
                        // A null body changes nothing; otherwise the adapter and listBeans receive
                        // the same list so tapped positions line up.
                        if (dataBean != null) {
                            rlAllSearchHot.setVisibility(View.VISIBLE);
                            allSearchHotAdapter.updateView(dataBean.getList());
                            listBeans = dataBean.getList();
                        }
                    }
                });
    }

    /**
     * 生成二手房列表的筛选条件
     *
     * @param typeList
     */
    public String startSecondActivity(ArrayList<SearchType> typeList) {
        // Builds an ordered JSON object keyed by each SearchType's key, whose values carry name,
        // content and pid. An entry with an empty key, content or name is skipped; a later entry
        // with a key already present replaces the earlier value but keeps the earlier position, as
        // LinkedHashMap does.
        if (typeList != null && !typeList.isEmpty()) {
            Map<String, FilterFactor> map = new LinkedHashMap<>();
            for (SearchType searchType : typeList) {
                FilterFactor filterFactor = new FilterFactor();
                filterFactor.setName(searchType.getName());
                filterFactor.setContent(searchType.getContent());
                filterFactor.setPid(searchType.getPid());
                if (!TextUtils.isEmpty(searchType.getKey()) && !TextUtils.isEmpty(searchType.getContent()) && !TextUtils.isEmpty(searchType.getName())) {
                    map.put(searchType.getKey(), filterFactor);
                }

            }
            Gson gson = new Gson();
            return gson.toJson(map);
        }

        // A null or empty list gives an empty string, which callers pass on as the filter extra
        // unchanged.
        return "";
    }
}
