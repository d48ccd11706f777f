/*
 * Shows a paged, pull-to-refresh list of house types for one complex, fetched from the house-type
 * list URL with the room and an optional sale type as parameters. onCreateView binds views, wires
 * the refresh layout's listener to loadData, builds the RecyclerView over the shared houseTypes
 * list, then loads page zero. loadData moves pageIndex and calls requestHouseTypes, whose
 * callbacks rewrite houseTypes, notify the adapter and toggle the empty layout. pageIndex and
 * houseTypes are shared by every request, so each callback acts on the pageIndex current when it
 * runs. Tapping a row opens HTDetailActivity with the same arguments Bundle and that row's id.
 */
package com.valmeza.fragment;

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
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.HTDetailActivity;
import com.valmeza.adapter.NHHouseTypeAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.entity.NHHouseTypeEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NHHouseTypeAnalysisFragment extends BaseFragment {

    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.refresh_zhuge_say)
    SmartRefreshLayout refresh_zhuge_say;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;

    private NHHouseTypeAdapter adapter;
    /**
     * Handed to the adapter by reference; it is only cleared or appended to in place, followed by
     * notifyDataSetChanged, and never reassigned, so the adapter keeps seeing the current rows.
     */
    private List<NHHouseTypeEntity.DataBean.ListBean> houseTypes = new ArrayList<>();

    /**
     * Zero-based page number; loadData sets it before each request and onError rolls it back after
     * a failed later page.
     */
    private int pageIndex = 0;
    private int pageSize = 10;

    private Bundle arguments;
    private String city;
    private String complexId;
    private String saleType;
    private String houseRoom;

    /**
     * Copies the caller's Bundle so adding house_room leaves it unchanged; this copy is also what
     * HTDetailActivity later receives, with the city and complex_id read in onCreate.
     */
    public static NHHouseTypeAnalysisFragment newInstance(Bundle bundle, String houseRoom) {
        NHHouseTypeAnalysisFragment fragment = new NHHouseTypeAnalysisFragment();
        Bundle args = new Bundle(bundle);
        args.putString("house_room", houseRoom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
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
        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.c(0);
        refresh_zhuge_say.a(footer);
        // onRefresh restarts from page zero and onLoadMore asks for the next page, both through
        // loadData.
        refresh_zhuge_say.a(new d() {
            @Override
            public void onLoadMore(j refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(j refreshLayout) {
                loadData(true);
            }
        });
        // The adapter has to exist before loadData, because the request callbacks call
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        loadData(true);
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new NHHouseTypeAdapter(getActivity(), houseTypes);
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getActivity().getResources().getColor(R.color.color_efefef), PxAndDp.dip2px(getActivity(), 0.5f)));
        recycleView.addOnItemTouchListener(new ItemClickListener(recycleView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes houseTypes directly because the adapter was built over this
                // same list.
                NHHouseTypeEntity.DataBean.ListBean listBean = houseTypes.get(position);
                if (listBean != null) {
                    HTDetailActivity.startActivity(getActivity(), arguments, listBean.getId());
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        }));
    }

    private void requestHouseTypes() {
        // sort stays empty unless saleType is set; then it becomes a JSON object with the keys
        // filed and type.
        String sort = "";
        HashMap<String, String> sortMap = new HashMap<>();

        if (!StringEmptyUtil.isEmpty(saleType)) {
            sortMap.put("filed", "housetype_saletype");
            sortMap.put("type", saleType);
            sort = new Gson().toJson(sortMap);
        }

        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("username", AppContext.getInstance().getUserName());
        map.put("complex_id", complexId);
        // start is one-based and end carries the page size: pageIndex 2 with pageSize 10 sends
        // start 21 and end 10.
        map.put("start", "" + (pageIndex * pageSize + 1));
        map.put("end", "" + pageSize);
        map.put("sort", sort);
        map.put("house_room", houseRoom);
        // tag is the same value passed to HttpManager's cancel in onDestroy.
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getHouseTypeListUrl(), map, new c() {
            @Override
            public void onResponse(Object response, int id) {
                String responseBody = (String) response;
                // The response can arrive after the host activity or this fragment's view has
                // gone, so views are left alone then.
                if (getActivity() == null || getActivity().isFinishing() || imageview_loading == null) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (refresh_zhuge_say.i()) {
                    refresh_zhuge_say.c(true);
                }
                if (refresh_zhuge_say.j()) {
                    refresh_zhuge_say.d(true);
                }
                // Page zero replaces the list, so a refresh clears old rows even when parsing then
                // fails; later pages append.
                if (pageIndex == 0) {
                    houseTypes.clear();
                }
                // A parse failure or a code other than 200 adds nothing, but the finally block
                // still refreshes the adapter and the empty state.
                try {
                    NHHouseTypeEntity nHHouseTypeEntity = new Gson().fromJson(responseBody, NHHouseTypeEntity.class);
                    if (nHHouseTypeEntity != null && nHHouseTypeEntity.getCode() == 200) {
                        NHHouseTypeEntity.DataBean dataBean = nHHouseTypeEntity.getData();
                        if (dataBean != null) {
                            List<NHHouseTypeEntity.DataBean.ListBean> list = dataBean.getList();
                            if (list != null && !list.isEmpty()) {
                                houseTypes.addAll(list);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    adapter.notifyDataSetChanged();
                    updateEmptyState();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing() || imageview_loading == null) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (refresh_zhuge_say.i()) {
                    refresh_zhuge_say.c(false);
                }
                if (refresh_zhuge_say.j()) {
                    refresh_zhuge_say.d(false);
                }
                // A failed refresh empties the list; a failed later page undoes loadData's
                // increment, so the next load-more asks for the same page again.
                if (pageIndex == 0) {
                    houseTypes.clear();
                } else {
                    pageIndex--;
                }
                adapter.notifyDataSetChanged();
                updateEmptyState();
            }
        });
    }

    // 更新空数据状态显示
    void updateEmptyState() {
        // houseTypes is only assigned at its declaration, so the choice here rests on whether it
        // has rows.
        if (houseTypes == null || houseTypes.isEmpty()) {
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
        // Unbinding nulls the view fields, which the request callbacks detect through
        // imageview_loading before touching any view.
        ButterKnife.unbind(this);
    }

    /**
     * A refresh resets pageIndex to 0; a load-more increments it before the request, for example
     * from 1 to 2.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        requestHouseTypes();
    }

    public void setSaleType(String saleType) {
        // An unchanged sale type does nothing; a new one is stored and the list reloads from page
        // zero. The argument must be non-null since equals is called on it.
        if (saleType.equals(this.saleType)) {
            return;
        }
        this.saleType = saleType;
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the same tag that requestHouseTypes uses for every request.
        HttpManager.getInstance().cancel(tag);
    }

}
