/*
 * Shows a paged, pull-to-refresh list of house-type rows for one complex, fetched from the house
 * type list URL. The same houseTypeList instance is shared with NHHouseTypeAdapter. Pull-down,
 * pull-up, first display and setCateStatus all go through requestPage, which moves pageNumber
 * before requestData sends a GET with optional room and category filters. Each callback first
 * drops replies from superseded requests or from a view that is gone. It then stops the refresh
 * layout, replaces or appends rows, rolls the page back on failure and switches between the list
 * and the empty layout. Tapping a row opens the detail screen with this fragment's arguments and
 * the row id.
 */
package com.valmeza.cms.newhouse.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.adapter.NHHouseTypeAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.cms.newhouse.activity.cmshtdetail.CmsHTDetailActivity;
import com.valmeza.cms.newhouse.entity.CmsNHHouseTypeEntity;
import com.valmeza.entity.NHHouseTypeEntity;
import com.valmeza.fragment.BaseFragment;
import com.valmeza.http.HttpManager;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.TextUtil;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CmsNHHouseTypeAnalysisFragment extends BaseFragment {

    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.refresh_zhuge_say)
    SmartRefreshLayout refresh_zhuge_say;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;

    /**
     * Kept so that a tapped row can pass the same Bundle on to CmsHTDetailActivity.
     */
    private Bundle arguments;
    private String city, complexId;
    private String houseRoom; // 户型
    private String cateStatus; // 户型分析筛选类型

    private NHHouseTypeAdapter adapter;
    /**
     * The page number counts from 1. It starts at 0, but the first requestPage(true) sets it to 1
     * before any request is built.
     */
    private int pageNumber = 0;
    /**
     * requestData raises this counter and each callback keeps its own copy. For example, a refresh
     * sends seq 1 and a filter change then sends seq 2; if reply 1 arrives afterwards, it no
     * longer matches and is ignored.
     */
    private int requestSeq = 0;
    private int pageSize = 10;
    /**
     * The adapter holds this exact list. It must only be changed in place and followed by
     * notifyDataSetChanged, never replaced with a new list.
     */
    private List<NHHouseTypeEntity.DataBean.ListBean> houseTypeList = new ArrayList<>();

    /**
     * new Bundle(arguments) copies the mappings, so adding house_room leaves the caller's Bundle
     * unchanged. onCreate reads house_room back.
     */
    public static CmsNHHouseTypeAnalysisFragment newInstance(Bundle arguments, String houseRoom) {
        CmsNHHouseTypeAnalysisFragment fragment = new CmsNHHouseTypeAnalysisFragment();
        Bundle args = new Bundle(arguments);
        args.putString("house_room", houseRoom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects non-null arguments, as newInstance always provides. A fragment created any other
        // way would throw here.
        arguments = getArguments();
        city = arguments.getString("city");
        complexId = arguments.getString("complex_id");
        houseRoom = arguments.getString("house_room");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nhhouse_type_analysis, container, false);
        ButterKnife.bind(this, view);
        imageview_loading.setImageView(getActivity());
        refresh_zhuge_say.a(new ClassicsHeader(getContext()).c(0));
        refresh_zhuge_say.a(new ClassicsFooter(getContext()).c(0));
        // A pull-down restarts at page 1, and a pull-up asks for the page after the current one.
        refresh_zhuge_say.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestPage(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestPage(true);
            }
        });
        // The adapter must exist before the first request is sent, because the callbacks call
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        requestPage(true);
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new NHHouseTypeAdapter(getActivity(), houseTypeList, 1);
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, getActivity().getResources().getColor(R.color.color_efefef), PxAndDp.dip2px(getActivity(), 0.5f)));
        recycleView.addOnItemTouchListener(new ItemClickListener(recycleView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes houseTypeList directly. This is correct because the adapter
                // shows this same list.
                NHHouseTypeEntity.DataBean.ListBean listBean = houseTypeList.get(position);
                if (listBean != null) {
                    CmsHTDetailActivity.start(getActivity(), arguments, listBean.getId());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Builds the page URL and issues the request. Both callbacks capture seq, so a reply is
     * applied only if no newer request has been sent since.
     */
    private void requestData() {
        String url = ApiUrls.getInstance().getHouseTypeListUrl(complexId, pageNumber, pageSize);
        StringBuilder sb = new StringBuilder(url);
        // Each filter is added with a leading '&' only when it is non-empty. For example,
        // houseRoom "2" adds "&shi=2", and a null cateStatus adds nothing.
        if (!TextUtil.isEmpty(houseRoom)) {
            sb.append("&shi=" + houseRoom);
        }
        if (!TextUtil.isEmpty(cateStatus)) {
            sb.append("&cate_status=" + cateStatus);
        }
        final int seq = ++requestSeq;
        HttpManager.getInstance().get(sb.toString(), new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The reply is skipped if it is stale, if the views have been unbound, or if the
                // activity is gone or finishing. Touching views in any of those cases would fail.
                if (seq != requestSeq || imageview_loading == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                finishRefresh();
                // Steps a failed later page back so the next pull-up asks for the same page again.
                rollbackPage();
                if (pageNumber == 1) {
                    houseTypeList.clear();
                }
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }

            public void handleResponse(String response, int id) {
                if (seq != requestSeq || imageview_loading == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                // Runs before parsing, so the refresh layout is finished even if parsing throws.
                finishRefresh();
                try {
                    CmsNHHouseTypeEntity cmsNHHouseTypeEntity = new Gson().fromJson(response, CmsNHHouseTypeEntity.class);
                    // A missing body or any code other than 200 counts as a failure and rolls the
                    // page back.
                    if (cmsNHHouseTypeEntity == null) {
                        rollbackPage();
                        return;
                    }
                    if (cmsNHHouseTypeEntity.getCode() != 200) {
                        rollbackPage();
                        return;
                    }
                    List<NHHouseTypeEntity.DataBean.ListBean> list = cmsNHHouseTypeEntity.getData();
                    // An empty or missing later page returns without clearing, so the rows already
                    // shown stay in place. An empty first page empties the list.
                    if (list == null || list.isEmpty()) {
                        if (pageNumber == 1) {
                            houseTypeList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    // Page 1 replaces the rows and later pages append to them. For example, a
                    // second page of 10 rows after a first page of 10 leaves 20 rows.
                    if (pageNumber == 1) {
                        houseTypeList.clear();
                    }
                    houseTypeList.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    rollbackPage();
                } finally {
                    // Runs on the early returns inside try as well, so the empty view always
                    // matches the list after a reply is handled.
                    updateEmptyView();
                }
            }
        });
    }

    /**
     * Never goes below 1. For example, a failed page 3 leaves pageNumber at 2, and the next
     * load-more requests page 3 again; a failed page 1 stays at 1.
     */
    private void rollbackPage() {
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    /**
     * Called from both callbacks, only after the stale-reply guard has passed.
     */
    private void finishRefresh() {
        if (refresh_zhuge_say.i()) {
            refresh_zhuge_say.c(true);
        }
        if (refresh_zhuge_say.j()) {
            refresh_zhuge_say.d(true);
        }
    }

    /**
     * Shows the empty layout when there are no rows and the list otherwise; exactly one of the two
     * is visible after each call.
     */
    void updateEmptyView() {
        if (houseTypeList == null || houseTypeList.isEmpty()) {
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
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.getInstance().cancel(tag);
    }

    /**
     * refresh sets the page to 1, and anything else moves to the next page. For example, load-more
     * at page 2 requests page 3.
     */
    private void requestPage(boolean refresh) {
        if (refresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        requestData();
    }

    /**
     * cate_status must not be null, because equals is called on it. cateStatus starts as null, so
     * the first non-null value always reloads. Setting the same value again does nothing.
     */
    public void setCateStatus(String cate_status) {
        if (!cate_status.equals(cateStatus)) {
            cateStatus = cate_status;
            requestPage(true);
        }
    }
}
