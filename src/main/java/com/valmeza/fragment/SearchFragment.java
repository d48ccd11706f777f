/*
 * Shows the saved search history for the current city and house type and turns a tapped entry into
 * the matching list, detail or web screen. newInstance packs house type, source and a list-screen
 * flag into arguments that onCreate reads back, and onResume reloads the history each time the
 * fragment returns. The host activity must implement HistoryClickListener, which hears about each
 * tapped entry before navigation. The clear button deletes all entries for the city and type, and
 * the consultation button opens the AI screen.
 */
package com.valmeza.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.AIActivity;
import com.valmeza.activity.FindBoroughListActivity;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.activity.HouseListPlatformSourceActivity;
import com.valmeza.activity.NewHouseListActivity;
import com.valmeza.activity.SearchActivity;
import com.valmeza.activity.WebviewActivity;
import com.valmeza.adapter.SearchHistoryAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.bean.SearchHistory;
import com.valmeza.bean.SearchHistoryDao;
import com.valmeza.cms.newhouse.activity.newhousedetail.CmsNewHouseDetailActivity;
import com.valmeza.cms.newhouse.activity.newhouselist.CmsNewHouseListActivity;
import com.valmeza.http.HttpManager;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.SearchType;
import com.valmeza.renthouse.activity.renthouselist.RentListActivity;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyLayoutManager;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SearchFragment extends BaseFragment {

    /**
     * Host activity, set in onAttach and cleared in onDetach; the item handler checks it for null
     * before calling it.
     */
    private HistoryClickListener historyListener;

    @Bind(R.id.history_rel_layout)
    RelativeLayout history_rel_layout;

    @Bind(R.id.history_recycler_view)
    RecyclerView history_recycler_view;

    private SearchHistoryAdapter historyAdapter;

    /**
     * Backing list for historyAdapter; loadHistory clears and refills it in place before notifying
     * the adapter.
     */
    private List<SearchHistory> histories = new ArrayList<>();

    /**
     * Default used when no arguments were set; replaced in onCreate, or later through
     * setHouseType.
     */
    private int houseType = 1;
    private boolean useHouseList;

    private int searchFrom;

    public static SearchFragment newInstance(int houseType, boolean useHouseList, int search_from) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("houseType", houseType);
        args.putInt("search_from", search_from);
        // The list-screen flag is stored under the key "isVisible", and onCreate reads it back by
        // that same key.
        args.putBoolean("isVisible", useHouseList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseType = getArguments().getInt("houseType");
            searchFrom = getArguments().getInt("search_from");
            useHouseList = getArguments().getBoolean("isVisible");
        }
    }

    /**
     * Only updates the field; the shown history changes on the next loadHistory call, e.g. at
     * onResume.
     */
    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);

        //历史记录
        historyAdapter = new SearchHistoryAdapter(getActivity(), histories);
        MyLayoutManager layoutManager = new MyLayoutManager();
        // Auto-measure lets the list size itself to its content inside the history container.
        layoutManager.setAutoMeasureEnabled(true);
        history_recycler_view.setLayoutManager(layoutManager);
        history_recycler_view.setAdapter(historyAdapter);
        history_recycler_view.addOnItemTouchListener(new ItemClickListener(history_recycler_view, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against positions outside the list, such as a touch that hits no item.
                if (position >= 0 && position < histories.size()) {
                    SearchHistory searchHistory = histories.get(position);
                    StatisticsUtils.statistics(getActivity(), "搜索", "历史搜索");
                    //神策统计
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put(StatisticsKeys.SEARCH_HISTORY_EVENT, "搜索页-历史搜索-" + searchHistory.getShowContent());
                    StatisticsUtils.statisticsSensorsData(getActivity(), hashMap);

                    // The host is notified before the screen for the entry is opened.
                    if (historyListener != null) {
                        historyListener.click(searchHistory);
                    }
                    if (houseType == 3) {//CMS新房搜索
                        if (AppContext.getInstance().isCmsH5Enabled()) {//走H5
                            if (StringEmptyUtil.isEmpty(searchHistory.getUrl())) {
                                toast.showToast("链接格式不对");
                            } else {
                                String url;
                                // Token, weak flag and platform are appended as query parameters,
                                // with "&" if the url already has a query and "?" otherwise; e.g.
                                // a url ending "list?id=7" gets "&app_token=…" while one ending
                                // "list" gets "?app_token=…".
                                if (searchHistory.getUrl().contains("?")) {
                                    url = searchHistory.getUrl() + "&app_token=" + AppContext.getInstance().getAppToken() + "&is_weak=" + (AppContext.getInstance().isWeak() ? "1" : "2") + "&group=android";
                                } else {
                                    url = searchHistory.getUrl() + "?app_token=" + AppContext.getInstance().getAppToken() + "&is_weak=" + (AppContext.getInstance().isWeak() ? "1" : "2") + "&group=android";
                                }
                                WebviewActivity.startActivity(getActivity(), url, "新房H5");
                            }

                        } else if (AppContext.getInstance().isCmsNativeEnabled()) {//走原生,根据查询结果如果是楼盘,走楼盘详情;如果是区域或者楼盘字段的走列表

                            // An entry whose field is "borough_id" opens the detail screen for its
                            // field value; any other field opens the list filtered by field, value
                            // and word.
                            if ("borough_id".equals(searchHistory.getField())) {//走楼盘详情
                                CmsNewHouseDetailActivity.start(getActivity(), null, searchHistory.getFieldValue(), null);
                            } else {//走搜索列表
                                CmsNewHouseListActivity.start(getActivity(), searchHistory.getField(), searchHistory.getFieldValue(), searchHistory.getWord(), houseType, searchFrom);
                            }
                        } else {

                            // With neither CMS mode enabled, the older new-house list gets the
                            // word, type, both ids and the search source.
                            NewHouseListActivity.startActivity(getActivity(), searchHistory.getWord(), searchHistory.getType(), searchHistory.getOther_id(), searchHistory.getType_id(), searchFrom);
                        }
                    } else if (houseType == HouseListPlatformSourceActivity.AGENT_CIRCLE_OF_FRIENDS) {

                        // Only handled when hosted by SearchActivity; in any other host the tap
                        // does nothing beyond the listener call and analytics.
                        if (getActivity() instanceof SearchActivity) {
                            ((SearchActivity) getActivity()).startHouseListPlatformSourceActivity(searchHistory.getWord(), "", "");
                        }

                    } else {
                        Intent intent;
                        // useHouseList picks the target screen for the remaining house types.
                        if (useHouseList) {
                            intent = new Intent(getActivity(), HouseListActivity.class);
                        } else {
                            intent = new Intent(getActivity(), FindBoroughListActivity.class);
                        }

                        int sytle;
                        // Any exception while reading the style falls back to 257, which takes the
                        // non-filter branch below.
                        try {
                            sytle = searchHistory.getSytle();
                        } catch (Exception e) {
                            e.printStackTrace();
                            sytle = 257;
                        }
                        if (sytle == 256) {//需要到列表设置Filter
                            // Builds a one-entry map from type_id to a factor named by the word
                            // with other_id as content, and passes it as JSON under "filter" so
                            // the list opens with that filter preset.
                            Map<String, FilterFactor> map = new LinkedHashMap<>();
                            FilterFactor factor = new FilterFactor();
                            factor.setName(searchHistory.getWord());
                            factor.setContent(searchHistory.getOther_id());
                            map.put(searchHistory.getType_id(), factor);
                            String json = new Gson().toJson(map);
                            intent.putExtra("filter", json);
                            startActivity(intent);
                        } else {
                            // For house type 2 the rent list is opened with a SearchType of field,
                            // word and other_id, and the prepared intent is not used.
                            if (houseType == 2) {
                                SearchType searchType = new SearchType(searchHistory.getField(), searchHistory.getWord(), searchHistory.getOther_id());
                                RentListActivity.start(getActivity(), searchType);
                            } else {
                                // Otherwise the entry's fields go as separate extras, with
                                // search_from taken from this fragment rather than from the entry.
                                intent.putExtra("word", searchHistory.getWord());
                                intent.putExtra("houseType", searchHistory.getType());
                                intent.putExtra("city", searchHistory.getCity());
                                intent.putExtra("other_id", searchHistory.getOther_id());
                                intent.putExtra("type_id", searchHistory.getType_id());
                                intent.putExtra("type_name", searchHistory.getType_name());
                                intent.putExtra("search_from", searchFrom);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so entries saved by other screens since the last visit show up.
        loadHistory(houseType);
    }

    public void loadHistory(int houseType) {
        //加载搜索历史记录
        QueryBuilder<SearchHistory> builder = AppContext.getInstance().getDaoSession().getSearchHistoryDao().queryBuilder();
        // Matches entries for the current city and the given type only.
        builder.where(SearchHistoryDao.Properties.City.eq(AppContext.getInstance().getCityInfo()
                .getCity()));
        builder.where(SearchHistoryDao.Properties.Type.eq(houseType));
        // Descending id puts the latest saved entries first; e.g. with 14 matching entries only
        // the 10 with the highest ids are shown, newest first.
        builder.orderDesc(SearchHistoryDao.Properties.Id);
        builder.limit(10);  //最多搜索十条历史记录
        List<SearchHistory> list = builder.list();
        histories.clear();
        // An empty result hides the whole history section rather than showing an empty list.
        if (list == null || list.isEmpty()) {
            history_rel_layout.setVisibility(View.GONE);
        } else {
            histories.addAll(list);
            history_rel_layout.setVisibility(View.VISIBLE);
        }
        historyAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.clear_history, R.id.search_consultation})
    public void onClick(View view) {
        // The trace engine's enter and exit calls bracket the handler; every case breaks out of
        // the switch so the exit call is reached.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent;
        switch (view.getId()) {
            case R.id.clear_history:

                // Unlike loadHistory, this query has no limit, so every stored entry for the city
                // and type is deleted, including ones beyond the ten shown.
                QueryBuilder<SearchHistory> builder = AppContext.getInstance().getDaoSession().getSearchHistoryDao().queryBuilder();
                builder.where(SearchHistoryDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));
                builder.where(SearchHistoryDao.Properties.Type.eq(houseType));
                List<SearchHistory> list = builder.list();
                // Deleted in one transaction; the reload that follows then finds nothing and hides
                // the history section.
                AppContext.getInstance().getDaoSession().getSearchHistoryDao()
                        .deleteInTx(list);

                //刷新历史记录
                loadHistory(houseType);
                break;
            //AI搜索
            case R.id.search_consultation:
                intent = new Intent(getActivity(), AIActivity.class);
                startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface HistoryClickListener {
        void click(SearchHistory history);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement HistoryClickListener; any other context makes attachment fail
        // with a RuntimeException.
        if (context instanceof HistoryClickListener) {
            historyListener = (HistoryClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        historyListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they are bound again in the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any HTTP request registered under this fragment's tag.
        HttpManager.getInstance().cancel(tag);
    }
}
