/*
 * Shows a paged, pull-to-refresh list of house-type entries for one complex, optionally filtered
 * by room count and a sort key. loadData sets the page number and loadReq sends it with a page
 * size of 10. The reply replaces dataList on page 1 or is added to its end on later pages, and the
 * empty view is then switched to match. Each request takes a new requestSeq value, so only the
 * newest reply changes the list. Tapping a row opens a detail route, and setSort changes the
 * filter and reloads.
 */
package com.galtavo.newhouse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsDoorListTypeAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsDoorList;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsNHHouseTypeAnalysisFragment extends BaseFragment {
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<CmsDoorList.DataBean> dataList = new ArrayList<>();
    private CmsDoorListTypeAdapter roomAdapter;
    /**
     * Page numbers start at 1: the value is 0 only before the first loadData, which sets 1 on
     * refresh and adds 1 on load-more.
     */
    private int page = 0;
    /**
     * Counts every request sent; each reply compares the value it captured with this field to tell
     * whether a newer request has been sent since.
     */
    private int requestSeq = 0;
    private String houseId;
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R2.id.refresh_zhuge_say)
    SmartRefreshLayout refresh_zhuge_say;
    @BindView(R2.id.empty_layout)
    RelativeLayout emptyLayout;
    private Bundle bundle;
    /**
     * Null until setSort is called; sent as cate_status only when non-empty.
     */
    private String sort;
    private String house_room;

    public CmsNHHouseTypeAnalysisFragment() {
    }

    /**
     * Copies the caller's bundle so that adding house_room does not change the bundle the caller
     * keeps.
     */
    public static CmsNHHouseTypeAnalysisFragment newInstance(Bundle bundle, String house_room) {
        CmsNHHouseTypeAnalysisFragment fragment = new CmsNHHouseTypeAnalysisFragment();
        Bundle bundle1=new Bundle(bundle);
        bundle1.putString("house_room",house_room);
        fragment.setArguments(bundle1);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by newInstance; complex_id becomes the aid parameter of every
        // request.
        bundle = getArguments();
        bundle.getString("city");
        houseId = bundle.getString("complex_id");
        house_room = bundle.getString("house_room");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nhhouse_type_analysis, container, false);
        ButterKnife.bind(this, view);
        imageview_loading.setImageView(getActivity());
        // A finish duration of 0 makes the header and footer close as soon as a reply arrives.
        refresh_zhuge_say.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_zhuge_say.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        refresh_zhuge_say.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // The adapter must exist before the first reply, because both reply handlers call
        // notifyDataSetChanged on it.
        initRoomRecycleview();
        loadData(true);
        return view;
    }

    private void initRoomRecycleview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(manager);
        roomAdapter = new CmsDoorListTypeAdapter(dataList);
        recycleView.setAdapter(roomAdapter);

        recycleView.addOnItemTouchListener(
                new ItemClickListener(recycleView, new ItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes dataList directly, which is the same list the
                        // adapter shows.
                        CmsDoorList.DataBean dataBean = dataList.get(position);
                        if (dataBean!=null) {
                            // Passes the whole arguments bundle on to the detail route, including
                            // city, complex_id and house_room.
                            ARouter.getInstance().build("/new/ht_detail")
                                    .withString("houseType_id", dataBean.getId())
                                    .withBundle("bundle", bundle)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                })
        );
    }

    private void loadReq() {
        // Builds the query, for example a refresh with house_room "2" and no sort sends aid,
        // page=1, limit=10 and shi=2.
        Map<String, String> params = new HashMap<>(5);
        params.put("aid", houseId);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(10));
        if (!TextUtil.isEmpty(house_room)){
            params.put("shi", house_room);
        }
        if (!TextUtil.isEmpty(sort)) {
            params.put("cate_status", sort);
        }
        // A reply to an older request (sort changed meanwhile) is ignored.
        final int seq = ++requestSeq;
        // onSubscribe hands the subscription to addSubscription in the base fragment.
        CmsNewHouseApi.getInstance().getDoorList(params).subscribe(new ExceptionObserver<CmsDoorList>() {
            @Override
            protected void onError(ApiException ex) {
                // Stale replies and replies after the fragment has finished return before any view
                // is touched.
                if (isFinish() || seq != requestSeq) return;
                imageview_loading.setVisibility(View.GONE);
                smartRefrsh();
                // A failed first page empties the list so the empty view shows. A failed later
                // page steps page back, so after page 3 fails, page is 2 and the next load-more
                // asks for 3 again.
                if (page == 1) {
                    dataList.clear();
                } else {
                    page -= 1;
                }
                roomAdapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsDoorList data) {
                // The sequence check comes first; the loading image is hidden before the finish
                // check.
                if (seq != requestSeq) return;
                imageview_loading.setVisibility(View.GONE);
                if (isFinish()) return;
                smartRefrsh();
                List<CmsDoorList.DataBean> listBeans = data.getData();
                // An empty reply clears the list only on page 1. On a later page the list stays as
                // it is and page keeps its raised value, so the next load-more asks for the
                // following page.
                if (listBeans == null || listBeans.isEmpty()) {
                    if (page == 1) {
                        dataList.clear();
                        roomAdapter.notifyDataSetChanged();
                        updateEmptyView();
                    }
                } else {
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(listBeans);
                    roomAdapter.notifyDataSetChanged();
                    updateEmptyView();
                }
            }
        });
    }

    /**
     * Closes whichever indicator is active and reports success for it; both reply paths call this.
     */
    private void smartRefrsh() {
        if (refresh_zhuge_say.isRefreshing()) {
            refresh_zhuge_say.finishRefresh(true);
        }
        if (refresh_zhuge_say.isLoading()) {
            refresh_zhuge_say.finishLoadMore(true);
        }
    }

    /**
     * Shows either the list or the empty layout, never both.
     */
    void updateEmptyView() {
        if (dataList == null || dataList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        } else {
            recycleView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Refresh restarts at page 1; load-more asks for the page after the last one requested.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        loadReq();
    }

    /**
     * Reloads from page 1 only when the sort key changes, so repeating the same key does nothing.
     * sort must be non-null because equals is called on it. A page whose view is not created yet
     * (its tabs came before the pager's first layout) only keeps the key: its first load sends it.
     */
    public void setSort(String sort) {
        if (!sort.equals(this.sort)){
            this.sort = sort;
            if (getView() != null) {
                loadData(true);
            }
        }
    }
}
