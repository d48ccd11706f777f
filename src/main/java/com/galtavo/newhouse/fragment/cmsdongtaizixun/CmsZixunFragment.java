/*
 * Lists news articles for one housing complex, ten per page, and opens an article's web page when
 * it is tapped. getInstance stores the city and house id. When arguments exist, onViewCreated
 * builds the adapter and loads page 1. loadData moves the page counter, and zixunReq sends that
 * page to getHouseNewsList. Responses go through smartFinish and parseResponse, which replace the
 * list for page 1 and append later pages. Load-more stays on only while pages come back full.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsZixunAdapter;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.CmsComplexZixun;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsZixunFragment extends BaseFragment {
    @BindView(R2.id.refresh_complex_dynamic)
    SmartRefreshLayout refreshComplexDynamic;
    @BindView(R2.id.rv_zixun)
    RecyclerView rvZixun;

    private String houseid;
    private String city;

    public static CmsZixunFragment getInstance(String city, String houseid) {
        CmsZixunFragment fragment = new CmsZixunFragment();
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("houseid", houseid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cms_zixun, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments the adapter is never built and no request is sent.
        if (arguments != null) {
            city = arguments.getString("city");
            houseid = arguments.getString("houseid");
            initZixunRecyclevew();
            loadData(true);
        }
    }

    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        zixunReq();
    }

    private CmsZixunAdapter cmsZixunAdapter;
    /**
     * Page number shared by loadData, zixunReq and the response handlers. The error handler moves
     * it back after a failed load-more.
     */
    private int page = 1;

    private void initZixunRecyclevew() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvZixun.setLayoutManager(layoutManager);
        cmsZixunAdapter = new CmsZixunAdapter(new ArrayList<>());
        cmsZixunAdapter.setLoadMoreView(new ZgLoadMoreView());
        cmsZixunAdapter.setOnLoadMoreListener(() -> loadData(false), rvZixun);
        cmsZixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap when the item is null or has an empty m_url. Otherwise the URL is
                // passed to the web view route as app_url.
                CmsComplexZixun data = cmsZixunAdapter.getItem(position);
                if (data != null && !TextUtil.isEmpty(data.getM_url())) {
                    ARouter.getInstance().build("/common/web_view")
                            .withString("app_url", data.getM_url()).navigation();
                }
            }
        });
        rvZixun.setAdapter(cmsZixunAdapter);
    }

    private void zixunReq(){
        Map<String, String> params = new HashMap<>();
        params.put("house_id", houseid);//楼盘id
        // pageStart carries the page number itself, not an item offset, so the second load sends
        // pageStart=2 with pageLimit=10.
        params.put("pageStart", String.valueOf(page));
        params.put("pageLimit", String.valueOf(10));
        params.put("house_type", "2");
        params.put("city", city);
        RetrofitManager.getInstance().create(NewhouseService.class)
                .getHouseNewsList(params)
                .compose(TransformUtils.<CmsComplexZixun>defaultSchedulers())
                .subscribe(new ExceptionObserver<CmsComplexZixun>() {
                    @Override
                    protected void onError(ApiException e) {
                        smartFinish();
                        // If page 2 fails, page drops back to 1, so a retry from the failed footer
                        // sends pageStart=2 again. A failed first load only stops the indicators.
                        if (page != 1 && cmsZixunAdapter != null) {
                            page--;
                            cmsZixunAdapter.loadMoreFail();
                        }
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexZixun response) {
                        smartFinish();
                        parseResponse(response);
                    }
                });
    }

    /**
     * Stops a running pull-to-refresh or load animation. It is called on success and on error
     * alike.
     */
    private void smartFinish() {
        if (refreshComplexDynamic.isRefreshing()) {
            refreshComplexDynamic.finishRefresh(true);
        }
        if (refreshComplexDynamic.isLoading()) {
            refreshComplexDynamic.finishLoadMore(true);
        }
    }

    private void parseResponse(CmsComplexZixun response) {
        if (response == null) {
            return;
        }
        try {
            List<CmsComplexZixun> data = response.getList();
            if (data != null && !data.isEmpty()) {
                if (page == 1) {
                    cmsZixunAdapter.setNewData(data);
                } else {
                    cmsZixunAdapter.loadMoreComplete();
                    cmsZixunAdapter.addData(data);
                }
                // Load-more stays on only after a full page. Ten items keep it enabled for the
                // next page, while six switch it off so no further request is made.
                cmsZixunAdapter.setEnableLoadMore(data.size() == 10);//limit=10
            } else {
                // An empty later page shows the end footer. An empty first page leaves the adapter
                // unchanged.
                if (page != 1) {
                    cmsZixunAdapter.loadMoreEnd();
                }
            }
        } catch (Exception e) {
            // An exception thrown while updating the adapter is printed and then dropped.
            e.printStackTrace();
        }
    }
}
