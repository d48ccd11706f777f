/*
 * Builds a search landing page for one search type and one city. It loads up to ten saved
 * search-history rows from the greenDAO database and sets up three lists (history, subscriptions
 * and others), each with its own adapter over a list field. Tapping a history entry shows a toast
 * for type 3; for any other type it records two statistics events and opens HouseListActivity with
 * that entry's stored search parameters. Taps on the other two lists only show a toast. The host
 * calls setRelatedVisibility to show or hide the related section, and the clear-history button
 * deletes the loaded rows and hides the history section.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.adapter.SearchHistoryAdapter;
import com.valmeza.adapter.ThemeAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.bean.SearchHistory;
import com.valmeza.bean.SearchHistoryDao;
import com.valmeza.http.HttpManager;
import com.valmeza.model.Subscribe;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyItemDecoration;
import com.valmeza.widget.MyLayoutManager;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplexSearchFragment extends BaseFragment {

    @Bind(R.id.related_layout)
    View related_layout;
    @Bind(R.id.tv_findmore_zgsay)
    TextView tv_findmore_zgsay;
    @Bind(R.id.rv_zgsay)
    RecyclerView rv_zgsay;
    @Bind(R.id.tv_findmore_house)
    TextView tv_findmore_house;
    @Bind(R.id.rv_house)
    RecyclerView rv_house;
    @Bind(R.id.related_house_layout)
    View related_house_layout;
    @Bind(R.id.related_zgsay_layout)
    View upper_layout;
    @Bind(R.id.clear_history)
    TextView clearHistory;
    @Bind(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;
    @Bind(R.id.search_history_layout)
    RelativeLayout searchHistoryLayout;
    @Bind(R.id.search_subscribe_recycler_view)
    RecyclerView searchSubscribeRecyclerView;
    @Bind(R.id.search_subscribe_layout)
    LinearLayout searchSubscribeLayout;
    @Bind(R.id.others_recycler_view)
    RecyclerView othersRecyclerView;
    @Bind(R.id.others_search_layout)
    LinearLayout othersSearchLayout;
    @Bind(R.id.search_temp_layout)
    LinearLayout searchTempLayout;

    private ThemeAdapter subscribeAdapter;
    private SearchHistoryAdapter historyAdapter, othersAdapter;
    /**
     * Each list is handed to its adapter by reference in onCreateView, so updates must change
     * these instances in place rather than reassign them.
     */
    private List<SearchHistory> historyList = new ArrayList<>(),
            othersList = new ArrayList<>();
    private List<Subscribe.DataBean> subscribeList = new ArrayList<>();
    private String city;
    /**
     * Defaults to 1, but onCreate overwrites it with getInt("type"), which returns 0 when the key
     * is absent from a non-null arguments bundle.
     */
    private int searchType = 1;

    public static ComplexSearchFragment newInstance(int searchType, String city) {
        ComplexSearchFragment fragment = new ComplexSearchFragment();
        Bundle args = new Bundle();
        args.putString("city", city);
        args.putInt("type", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            city = getArguments().getString("city");
            searchType = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complex_search, container, false);
        ButterKnife.bind(this, view);

        // queryHistory returns null when city is empty, and that takes the same hidden-section
        // path as an empty result.
        List<SearchHistory> histories = queryHistory(searchType, city);
        // Cleared before filling because onCreateView runs again whenever the view is recreated,
        // while the fragment instance and its historyList survive; without this, rows would be
        // duplicated.
        historyList.clear();
        if (histories != null && !histories.isEmpty()) {
            searchHistoryLayout.setVisibility(View.VISIBLE);
            historyList.addAll(histories);
        } else {
            searchHistoryLayout.setVisibility(View.GONE);
        }
        historyAdapter = new SearchHistoryAdapter(getActivity(), historyList);
        MyLayoutManager layoutManager = new MyLayoutManager();
        // Turns on RecyclerView auto-measure for this layout manager so the list can size itself
        // to its items.
        layoutManager.setAutoMeasureEnabled(true);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(historyAdapter);

        subscribeAdapter = new ThemeAdapter(getActivity(), subscribeList);
        LinearLayoutManager subscribeLayoutManager = new LinearLayoutManager(getActivity());
        searchSubscribeRecyclerView.setLayoutManager(subscribeLayoutManager);
        searchSubscribeRecyclerView.addItemDecoration(new MyItemDecoration(getActivity(), 1, getResources().getColor(R.color.grid_divider), 1));
        searchSubscribeRecyclerView.setAdapter(subscribeAdapter);

        othersAdapter = new SearchHistoryAdapter(getActivity(), othersList);
        MyLayoutManager othersLayoutManager = new MyLayoutManager();
        othersLayoutManager.setAutoMeasureEnabled(true);
        othersRecyclerView.setLayoutManager(othersLayoutManager);
        othersRecyclerView.setAdapter(othersAdapter);

        historyRecyclerView.addOnItemTouchListener(new ItemClickListener(historyRecyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check drops positions that no longer fall inside historyList.
                if (position >= 0 && position < historyList.size()) {
                    SearchHistory history = historyList.get(position);
                    // Only type 3 takes the toast branch; every other value, including the default
                    // 1 and a missing-key 0, opens the house list.
                    if (searchType == 3) {
                        toast.showToast("点击跳转");
                    } else {
                        StatisticsUtils.statistics(getActivity(), "搜索", "历史搜索");
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("name", "搜索页-历史搜索");
                        StatisticsUtils.statisticsSensorsData(getActivity(), map);
                        Intent intent = new Intent(getActivity(), HouseListActivity.class);
                        // Each stored column of the tapped history row becomes an extra, so
                        // HouseListActivity receives that search's word, house type, city,
                        // other_id, type_id and type_name.
                        intent.putExtra("word", history.getWord());
                        intent.putExtra("houseType", history.getType());
                        intent.putExtra("city", history.getCity());
                        intent.putExtra("other_id", history.getOther_id());
                        intent.putExtra("type_id", history.getType_id());
                        intent.putExtra("type_name", history.getType_name());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        searchSubscribeRecyclerView.addOnItemTouchListener(new ItemClickListener(searchSubscribeRecyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < subscribeList.size()) {
                    toast.showToast("点击跳转");
                    if (searchType == 1) {

                    } else if (searchType == 2) {

                    } else if (searchType == 3) {

                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        othersRecyclerView.addOnItemTouchListener(new ItemClickListener(othersRecyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < othersList.size()) {
                    toast.showToast("点击跳转");
                    if (searchType == 1) {

                    } else if (searchType == 2) {

                    } else if (searchType == 3) {

                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        return view;
    }

    /** Loads the latest ten saved searches for the given type and city; null when no city is set. */
    private List<SearchHistory> queryHistory(int type, String cityCode) {
        List<SearchHistory> list = null;
        if (!TextUtils.isEmpty(cityCode)) {
            QueryBuilder<SearchHistory> searchHistoryQueryBuilder = AppContext.getInstance().getDaoSession().getSearchHistoryDao().queryBuilder();
            // Successive where calls on a greenDAO QueryBuilder are combined with AND, so only
            // rows that match both the city and the type are returned.
            WhereCondition whereCondition1 = SearchHistoryDao.Properties.City.eq(cityCode);
            searchHistoryQueryBuilder.where(whereCondition1);
            WhereCondition whereCondition2 = SearchHistoryDao.Properties.Type.eq(type);
            searchHistoryQueryBuilder.where(whereCondition2);
            // Ordering by descending Id before limit(10) keeps the ten matching rows with the
            // highest ids.
            searchHistoryQueryBuilder.orderDesc(SearchHistoryDao.Properties.Id);
            searchHistoryQueryBuilder.limit(10);
            list = searchHistoryQueryBuilder.list();
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A null or empty word hides the related section and any other word shows it. Call this only
     * while the view is bound, because related_layout is null after onDestroyView.
     */
    public void setRelatedVisibility(String word) {
        if (TextUtils.isEmpty(word)) {
            related_layout.setVisibility(View.GONE);
        } else {
            related_layout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_history:
                // Deletes, in one transaction, exactly the rows currently in historyList, which
                // queryHistory capped at ten per type and city.
                AppContext.getInstance().getDaoSession().getSearchHistoryDao().deleteInTx(historyList);
                searchHistoryLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.getInstance().cancelTag(tag);
    }
}
