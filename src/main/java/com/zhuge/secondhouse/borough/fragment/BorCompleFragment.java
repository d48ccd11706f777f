/*
 * Lists a borough's past transaction records page by page, fetched from SecondHouseService with
 * the borough id, house type, city and an optional JSON filter. Pulling the refresh layout down or
 * up calls loadData with true or false, which resets or advances page. onNext then replaces or
 * extends list and updates the adapter; onError rolls page back. The filter map is shared state:
 * editFilterTag, changeFactor, setWord, remove and setFilterFactor change it, and both
 * editFilterTag overloads also start a refresh so the next request sends the new filter. The view
 * fields are bound in onCreateView, so methods that touch views need it to have run first.
 */
package com.zhuge.secondhouse.borough.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.api.SecondHouseService;
import com.zhuge.secondhouse.borough.adapter.BorCompleAdapter;
import com.zhuge.secondhouse.entitys.BoroughCompeledHistoryEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BorCompleFragment extends BaseFragment {


    /**
     * Shown when list is empty after a response or failure and hidden otherwise; see
     * updateEmptyLayout.
     */
    @BindView(R2.id.empty_layout)
    View empty_layout;
    @BindView(R2.id.rv_houselist)
    RecyclerView rv_houselist;
    /**
     * Loading image. It is hidden after any response or failure, so after the first request ends
     * it stays hidden for later ones.
     */
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R2.id.refresh_bor_comple)
    SmartRefreshLayout refresh_bor_comple;
    /**
     * Request parameters read from the arguments in onCreate. city and houseType can be replaced
     * later by their setters, which affect only requests sent afterwards.
     */
    private String borough_id;
    private String city;
    private int houseType;
    private BorCompleAdapter adapter;
    /**
     * Active filters by key. Because it is a LinkedHashMap, entries keep insertion order in the
     * JSON sent as filter and in changeData2Adapter's output, and putting an existing key again
     * keeps its old position.
     */
    private HashMap<String, FilterFactor> hashMap = new LinkedHashMap<>();

    /**
     * Returns the live map rather than a copy, so changes made through it go into the next
     * request.
     */
    public HashMap<String, FilterFactor> getHashMap() {
        return hashMap;
    }

    /**
     * param is stored as borough_id and param1 as borough_name, next to city and houseType;
     * onCreate reads the values back from these arguments.
     */
    public static BorCompleFragment newInstance(String param, String param1, String city, int houseType) {
        BorCompleFragment fragment = new BorCompleFragment();
        Bundle args = new Bundle();
        args.putString("borough_id", param);
        args.putString("borough_name", param1);
        args.putString("city", city);
        args.putInt("houseType", houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null and 0 and requests go out with those values; the
        // city then falls back to the app's current city.
        if (getArguments() != null) {
            borough_id = getArguments().getString("borough_id");
            city = getArguments().getString("city");
            houseType = getArguments().getInt("houseType");

        }
    }

    /**
     * Zero-based index of the page last requested. Example: after a refresh page is 0, and two
     * load-mores raise it to 2. If a third load-more fails, page stays at 2 because onError undoes
     * the increment.
     */
    int page = 0;
    /**
     * Rows handed to the adapter, collected across pages; they are cleared only when a page-0
     * response arrives.
     */
    List<BoroughCompeledHistoryEntity.DataBean> list = new ArrayList<>();

    /**
     * 网络请求
     */
    public void loadData(boolean isRefresh) {
        // A refresh restarts at page 0. A load-more moves to the next page before sending, so page
        // already names the page in flight when the response comes back.
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("house_type", "" + houseType);
        map.put("borough_id", borough_id);
        map.put("page", "" + page);

        // The filter is added only when the map is non-empty; with no filters the request has no
        // filter key at all.
        String json = new Gson().toJson(hashMap);
        if (!hashMap.isEmpty()) {
            map.put("filter", json);
        }
        // An empty or null city falls back to the app's current city.
        if (TextUtils.isEmpty(city)) {
            map.put("city", App.getApp().getCurCity().getCity());
        } else {
            map.put("city", city);
        }

        // The house type is sent under both house_type and houseType with the same value.
        map.put("houseType", "" + houseType);
        RetrofitManager
                .getInstance()
                .create(SecondHouseService.class)
                .getBoroughCompeledHistory(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<BoroughCompeledHistoryEntity.DataBean>>() {


                    @Override
                    protected void onError(ApiException e) {
                        // Undoes the load-more increment so a retry asks for the same page; a
                        // failed refresh leaves page at 0.
                        if (page > 0) {
                            page--;
                        }
                        // Once the activity is gone or finishing, the view updates are skipped,
                        // but the page rollback above has already happened.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        imageview_loading.setVisibility(View.GONE);
                        // Only the header or footer that is actually running is ended. The first
                        // load from onCreateView starts neither, so for it only the loading image
                        // changes.
                        if (refresh_bor_comple.isRefreshing())
                            refresh_bor_comple.finishRefresh(false);
                        if (refresh_bor_comple.isLoading())
                            refresh_bor_comple.finishLoadMore(false);
                        // A missing connection and other failures get two different toast
                        // messages.
                        if (!NetUtils.isConnected(getActivity())) {
                            ToastUtils.show(getResources().getString(R.string.net_no));
                        } else {
                            ToastUtils.show(getResources().getString(R.string.net_bad));
                        }
                        updateEmptyLayout();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the disposable to the base fragment's addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<BoroughCompeledHistoryEntity.DataBean> dataBeans) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        imageview_loading.setVisibility(View.GONE);
                        if (refresh_bor_comple.isRefreshing())
                            refresh_bor_comple.finishRefresh(true);
                        if (refresh_bor_comple.isLoading())
                            refresh_bor_comple.finishLoadMore(true);
                        try {
                            // Page 0 replaces the rows and later pages append. A null or empty
                            // page adds nothing, so loading past the end leaves the list as it was
                            // while page stays advanced.
                            if (page == 0) {
                                list.clear();
                            }
                            if (dataBeans != null && !dataBeans.isEmpty()) {
                                list.addAll(dataBeans);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs in finally, so the empty view is updated even when the list or
                            // adapter update throws.
                            updateEmptyLayout();
                        }
                    }

                });

    }

    /**
     * 更新emptyLayout
     */
    protected void updateEmptyLayout() {
        // The empty view follows only the size of list, not whether the last request failed; after
        // a failed load-more, earlier rows stay visible.
        if (list == null || list.isEmpty()) {
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            empty_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bor_comple, container, false);
        ButterKnife.bind(this, view);
        imageview_loading.setImageView(getActivity());
        // A finish duration of 0 makes the header and footer close as soon as finishRefresh or
        // finishLoadMore is called.
        refresh_bor_comple.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_bor_comple.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        // Pull-up loads the next page and pull-down restarts from page 0.
        refresh_bor_comple.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_houselist.setLayoutManager(layoutManager);

        // The half-dp divider is converted to pixels for this display and drawn in the
        // grid_divider color.
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(getActivity(), .5f));
        rv_houselist.addItemDecoration(decoration);
        // The adapter gets list and the houseType known at this point; a later setHouseType
        // changes the request but not the value passed here.
        adapter = new BorCompleAdapter(getActivity(), list, houseType);
        rv_houselist.setAdapter(adapter);
        // The first load starts at page 0 and is shown with the loading image rather than the
        // refresh header.
        loadData(true);
        return view;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public void setCity(String city) {
        this.city = city;
    }


    /**
     * Merges incoming filters, overwriting equal keys, then autoRefresh starts the header refresh,
     * whose onRefresh calls loadData(true). A null or empty map merges nothing but still
     * refreshes.
     */
    public void editFilterTag(HashMap<String, FilterFactor> pHashMap) {
        if (pHashMap != null && !pHashMap.isEmpty()) {
            hashMap.putAll(pHashMap);
        }
        refresh_bor_comple.autoRefresh();
    }

    /**
     * Turns each entry into a SearchType of key, the factor's name and its content, in the map's
     * order. The parameter shadows the field, so the map passed in is the one converted.
     */
    public List<SearchType> changeData2Adapter(HashMap<String, FilterFactor> hashMap) {
        Iterator<Map.Entry<String, FilterFactor>> iterator = hashMap.entrySet().iterator();
        List<SearchType> searchTypeList = new ArrayList<>();
        while(iterator.hasNext()){
            Map.Entry<String, FilterFactor> next = iterator.next();
            FilterFactor filterFactor = next.getValue();
            searchTypeList.add(new SearchType(next.getKey(), filterFactor.getName(), filterFactor.getContent()));
        }
        return searchTypeList;
    }

    /**
     * Applies one tag change through changeFactor, then refreshes from page 0 the same way as the
     * map overload.
     */
    public void editFilterTag(SearchType searchType,boolean isClose) {
        LogUtils.d("BorCompleFragment", "editFilterTag:" + isClose);
         changeFactor(searchType, isClose);
        refresh_bor_comple.autoRefresh();
    }

    /**
     * The six keys borough_id, subwayline, subway, cityarea_id, cityarea2_id and distance exclude
     * one another: a change to any of them removes the other five, whether the tag is added or
     * closed. Adding borough_id, subwayline, subway or distance also clears word, while the two
     * cityarea keys keep it. Other keys only add or remove themselves. Example: with cityarea_id
     * and word set, adding subway removes both and puts subway.
     */
    public void changeFactor(SearchType searchType, boolean isClose) {
        switch (searchType.getKey()) {
            case "borough_id":
                if (!isClose) {
                    setWord(null);
                }
                hashMap.remove("cityarea_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                hashMap.remove("distance");
                break;
            case "subwayline":
                if (!isClose) {
                    setWord(null);
                }
                hashMap.remove("borough_id");
                hashMap.remove("cityarea_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subway");
                hashMap.remove("distance");

                break;
            case "subway":
                if (!isClose) {
                    setWord(null);
                }
                hashMap.remove("borough_id");
                hashMap.remove("cityarea_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("distance");
                break;
            case "cityarea_id":
                hashMap.remove("borough_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                hashMap.remove("distance");
                break;
            case "cityarea2_id":
                hashMap.remove("borough_id");
                hashMap.remove("cityarea_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                hashMap.remove("distance");
                break;
            case "distance":
                if (!isClose) {
                    setWord(null);
                }
                hashMap.remove("borough_id");
                hashMap.remove("cityarea_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                break;

            default:

                break;
        }

        // Closing drops the key itself. Otherwise a new factor replaces any old one under the key,
        // taking its name from showContent and its content from content.
        if (isClose) {
            hashMap.remove(searchType.getKey());
        } else {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setName(searchType.getShowContent());
            filterFactor.setContent(searchType.getContent());
            hashMap.put(searchType.getKey(), filterFactor);
        }
    }

    public void setWord(String word) {
        // A null or empty word removes the word filter; otherwise the word is used as both name
        // and content.
        if (TextUtils.isEmpty(word)) {
            hashMap.remove("word");
        } else {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(word);
            filterFactor.setName(word);
            hashMap.put("word", filterFactor);
        }
    }

    /**
     * Changes only the map; nothing is requested until the next refresh or load.
     */
    public void remove(String key) {
        hashMap.remove(key);
    }

    /**
     * Merges without refreshing, unlike editFilterTag; entries with equal keys are overwritten.
     */
    public void setFilterFactor(HashMap<String, FilterFactor> hashMap1) {
        hashMap.putAll(hashMap1);
    }
}
