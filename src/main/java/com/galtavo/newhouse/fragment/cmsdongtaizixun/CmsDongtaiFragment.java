/*
 * Lists dynamic updates for one housing complex, ten per page, in a RecyclerView wrapped by a
 * SmartRefreshLayout. getInstance stores the city and house id as arguments. onViewCreated reads
 * them, sets up the adapter and loads page 1. loadData adjusts the shared page counter, and
 * dynamicReq sends that page with the house id as aid. Each response passes through smartFinish
 * and then parseResponse, which replaces or appends adapter data depending on the page.
 */
package com.galtavo.newhouse.fragment.cmsdongtaizixun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsDynamicDetaiAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsHouseDynainfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsDongtaiFragment extends BaseFragment {
    @BindView(R2.id.refresh_complex_dynamic)
    SmartRefreshLayout refreshComplexDynamic;
    @BindView(R2.id.rv_dynamic)
    RecyclerView rvDynamic;

    private String houseid;
    private String city;

    public static CmsDongtaiFragment getInstance(String city, String houseid) {
        CmsDongtaiFragment fragment = new CmsDongtaiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("houseid", houseid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cms_dongtai, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments neither the adapter nor a request is created, so the list stays empty.
        if (arguments != null) {
            city = arguments.getString("city");
            houseid = arguments.getString("houseid");
            initDynamicRecyclevew();
            loadData(true);
        }
    }

    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        dynamicReq();
    }

    private CmsDynamicDetaiAdapter dynAdapter;
    /**
     * 1-based page sent with each request. The error handler rolls it back, so a retried load-more
     * asks for the same page again.
     */
    private int page = 1;

    private void initDynamicRecyclevew() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvDynamic.setLayoutManager(layoutManager);
        dynAdapter = new CmsDynamicDetaiAdapter(new ArrayList<>());
        dynAdapter.setLoadMoreView(new ZgLoadMoreView());
        // A load-more triggered from the footer moves to the next page and requests it.
        dynAdapter.setOnLoadMoreListener(() -> loadData(false), rvDynamic);
        rvDynamic.setAdapter(dynAdapter);
    }


    private void dynamicReq() {
        Map<String, String> params = new HashMap<>();
        params.put("aid", houseid);
        params.put("city", city);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(10));
        CmsNewHouseApi.getInstance().getHousedDynainfo(params)
                .subscribe(new ExceptionObserver<CmsHouseDynainfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        smartFinish();
                        // Only later pages roll back. If page 3 fails, page returns to 2 and
                        // loadMoreFail shows the retry state, so the next attempt sends page=3
                        // again. A failed first page changes nothing but the indicators.
                        if (page != 1 && dynAdapter != null) {
                            page--;
                            dynAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsHouseDynainfo cmsHouseDynainfo) {
                        smartFinish();
                        parseResponse(cmsHouseDynainfo);
                    }
                });
    }

    /**
     * Ends whichever SmartRefreshLayout animation is running. It is called on both the success and
     * the error path, so the indicator stops either way.
     */
    private void smartFinish() {
        if (refreshComplexDynamic.isRefreshing()) {
            refreshComplexDynamic.finishRefresh(true);
        }
        if (refreshComplexDynamic.isLoading()) {
            refreshComplexDynamic.finishLoadMore(true);
        }
    }

    private void parseResponse(CmsHouseDynainfo response) {
        if (response == null) {
            return;
        }
        try {
            List<CmsHouseDynainfo.DataBean> data = response.getData();
            if (data != null && !data.isEmpty()) {
                // Page 1 replaces the adapter's list. Later pages reset the footer and then
                // append.
                if (page == 1) {
                    dynAdapter.setNewData(data);
                } else {
                    dynAdapter.loadMoreComplete();
                    dynAdapter.addData(data);
                }
            } else {
                // Paging ends only on an empty later page. A non-empty page of any size keeps
                // load-more on, so the end shows up as one more request that returns nothing.
                if (page != 1) {
                    dynAdapter.loadMoreEnd();
                }
            }

        } catch (Exception e) {
            // An exception thrown while applying the data is printed and not passed on.
            e.printStackTrace();
        }
    }
}
