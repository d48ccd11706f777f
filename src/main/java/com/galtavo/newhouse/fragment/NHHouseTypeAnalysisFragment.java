/*
 * Shows a paged, pull-to-refresh list of house types for one complex, limited to one room value
 * and optionally sorted. onCreate reads the arguments that newInstance packs. onCreateView wires
 * pull-down to loadData(true) and pull-up to loadData(false), then starts the first load. loadData
 * moves the shared page index start, and loadReq builds the request from it and from sort. The
 * callback replaces dataList (page 0) or appends to it, then refreshes the adapter and the empty
 * view. setSort reloads from page 0, and onDestroy cancels requests sent under TAG.
 */
package com.galtavo.newhouse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.activity.HTDetailActivity;
import com.galtavo.newhouse.adapter.NHHouseTypeAdapter;
import com.galtavo.newhouse.entity.NHHouseTypeEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NHHouseTypeAnalysisFragment extends BaseFragment {

    /**
     * Kept whole so that an item click can pass the same arguments on to HTDetailActivity.
     */
    private Bundle bundle;
    private String city;
    private String complex_id;
    private String house_room;

    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.refresh_zhuge_say)
    SmartRefreshLayout refresh_zhuge_say;
    @BindView(R2.id.empty_layout)
    RelativeLayout emptyLayout;

    private NHHouseTypeAdapter roomAdapter;
    /**
     * Zero-based page index shared by loadData, loadReq and both callbacks; page 0 means the rows
     * are replaced rather than appended.
     */
    private int start = 0;

    private List<NHHouseTypeEntity.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Null or empty means no sort; loadReq then sends an empty sort value.
     */
    private String sort;

    public static NHHouseTypeAnalysisFragment newInstance(Bundle bundle, String house_room) {
        NHHouseTypeAnalysisFragment fragment = new NHHouseTypeAnalysisFragment();
        // The Bundle copy constructor is used, so adding house_room does not change the caller's
        // bundle.
        Bundle bundle_arg = new Bundle(bundle);
        bundle_arg.putString("house_room", house_room);
        fragment.setArguments(bundle_arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments without a null check, so the fragment must be created with arguments
        // set, as newInstance does.
        bundle = getArguments();
        city = bundle.getString("city");
        complex_id = bundle.getString("complex_id");
        house_room = bundle.getString("house_room");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nhhouse_type_analysis, container, false);
        ButterKnife.bind(this, view);
        imageview_loading.setImageView(getActivity());

        ClassicsHeader header = new ClassicsHeader(getContext());
        // A zero finish duration closes the header, and the footer below, as soon as finishRefresh
        // or finishLoadMore is called.
        header.setFinishDuration(0);
        refresh_zhuge_say.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setFinishDuration(0);
        refresh_zhuge_say.setRefreshFooter(footer);
        refresh_zhuge_say.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // The adapter must exist before the first load, because both callbacks call
        // roomAdapter.notifyDataSetChanged.
        initRoomRecycleview();

        loadData(true);
        return view;
    }

    //set up the house type list and its item clicks
    private void initRoomRecycleview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);

        roomAdapter = new NHHouseTypeAdapter(getActivity(), dataList);
        recycleView.setAdapter(roomAdapter);

        recycleView.addItemDecoration(new DividerItemDecoration(
                getActivity(), LinearLayoutManager.VERTICAL,
                getActivity().getResources().getColor(R.color.grid_divider),
                PxAndDp.dip2px(getActivity(), 0.5f)));

        recycleView.addOnItemTouchListener(new ItemClickListener(recycleView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int pos) {
                // pos indexes dataList directly; a null entry opens nothing.
                NHHouseTypeEntity.DataBean.ListBean result = dataList.get(pos);
                if (result == null) {
                    return;
                }
                HTDetailActivity.startActivity(getActivity(), bundle, result.getId());
            }

            @Override
            public void onItemLongClick(View view, int pos) {
            }
        }));
    }

    private void loadReq() {
        // Stays empty when no sort is set, so the sort parameter is still sent, just blank.
        String sort_str = "";
        if (!StringEmptyUtil.isEmpty(sort))  {
            HashMap<String, String> sort_map = new HashMap<String, String>();
            // Serialised by Gson as a JSON object with the keys filed and type, e.g. sort "1"
            // gives filed=housetype_saletype and type="1".
            sort_map.put("filed", "housetype_saletype");
            sort_map.put("type", sort);
            Gson sort_gson = new Gson();
            sort_str = sort_gson.toJson(sort_map);
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("city", city);
        params.put("username", UserInfoUtils.getInstance().getUserName());
        params.put("complex_id", complex_id);
        // Turns the page index into a 1-based row offset at 10 rows per page: page 0 sends "1",
        // page 2 sends "21"; end is always "10".
        params.put("start", (start * 10 + 1) + "");
        params.put("end", 10 + "");
        params.put("sort", sort_str);
        params.put("house_room", house_room);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getHouseType(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Stops here once the host activity is gone, before any view is touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (refresh_zhuge_say.isRefreshing()) {
                    refresh_zhuge_say.finishRefresh(false);
                }
                if (refresh_zhuge_say.isLoading()) {
                    refresh_zhuge_say.finishLoadMore(false);
                }
                // A failed first page empties the list. A failed later page rolls start back, so
                // the next pull-up asks for the same page again, e.g. a failed page 3 sets start
                // to 2 and the next load-more requests 3.
                if (start == 0) {
                    dataList.clear();
                } else {
                    start = start - 1;
                }
                roomAdapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onResponse(String result, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (refresh_zhuge_say.isRefreshing()) {
                    refresh_zhuge_say.finishRefresh(true);
                }
                if (refresh_zhuge_say.isLoading()) {
                    refresh_zhuge_say.finishLoadMore(true);
                }
                // Page 0 clears the list before parsing, so a refresh that fails to parse or
                // returns another code still ends with an empty list.
                if (start == 0) {
                    dataList.clear();
                }
                try {
                    Gson gson = new Gson();
                    NHHouseTypeEntity resPonseBean = gson.fromJson(result, NHHouseTypeEntity.class);
                    // Rows are added only for code 200 with non-null data and a non-empty list;
                    // any other reply adds nothing and, unlike onError, keeps the advanced start.
                    if (resPonseBean != null && resPonseBean.getCode() == 200) {
                        NHHouseTypeEntity.DataBean data = resPonseBean.getData();
                        if(data != null){
                            List<NHHouseTypeEntity.DataBean.ListBean> list = data.getList();
                            if (list != null && !list.isEmpty()) {
                                dataList.addAll(list);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    roomAdapter.notifyDataSetChanged();
                    updateEmptyView();
                }
            }
        });
    }

    /**
     * Shows the list when dataList has rows, otherwise shows the empty layout in its place.
     */
    void updateEmptyView() {
        if (dataList != null && !dataList.isEmpty()) {
            recycleView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * true resets to page 0 for a refresh; false moves to the next page for load-more.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            start = 0;
        } else {
            start = start + 1;
        }
        loadReq();
    }

    public void setSort(String sort) {
        // Reloads from page 0 only when the value differs from the current sort, so repeating the
        // same sort sends no request.
        if (!sort.equals(this.sort)) {
            this.sort = sort;
            loadData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under TAG, the tag that loadReq sends with.
        NetManager.getInstance().cancelRequest(TAG);
    }
}
