/*
 * Shows a paged list of price adjustment records for the oid passed in the start intent. onCreate
 * wires the refresh layout and the list adapter, then loads page one. Pulling down reloads page
 * one, and scrolling to the end of the adapter asks for the next page. Each request sends oid,
 * page and limit. The result replaces the list on page one or is appended otherwise. The page
 * counter is shared by the request and its callbacks, and a failed next-page load steps it back.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.api.SecondHouseApi;
import com.zhuge.secondhouse.entitys.PriceRecordInfo;
import com.zhuge.secondhouse.ownertrust.adapter.AdjustDateAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调价记录
 */
public class AdjustRecordActivity extends BaseActivity {
    @BindView(R2.id.rvAdjustRecord)
    RecyclerView rvAdjustRecord;
    @BindView(R2.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R2.id.srLayout)
    SmartRefreshLayout srLayout;
    private AdjustDateAdapter adapter;

    /**
     * 1-based page counter: loadData sets or advances it before each request, and the response
     * handlers read it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Page size sent as limit, so at most 10 rows are asked for per request.
     */
    private int limit = 10;

    /**
     * Stays null when the intent has no "oid" extra, and the request then omits it.
     */
    private String oid;

    /**
     * Page 1 replaces the adapter's rows, so a refresh drops pages loaded earlier. Later pages are
     * appended, and the load-more footer is marked complete so it can fire again on the next
     * scroll.
     */
    private void setData(List<PriceRecordInfo> data) {
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        initRefreshLayout();
        initApdater();
        // initApdater has to run before this, because the response handler writes into adapter.
        loadData(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjust_record;
    }

    private void initApdater() {
        rvAdjustRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdjustDateAdapter(new ArrayList<PriceRecordInfo>());
        adapter.setLoadMoreView(new ZgLoadMoreView());
        // Reaching the list end makes the adapter call this, which advances page by one and
        // fetches that page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, rvAdjustRecord);
        rvAdjustRecord.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        // Only the pull-down refresh reloads here; paging comes from the adapter's load-more
        // listener set in initApdater.
        srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    /**
     * Example: from page 3, a refresh sets page to 1 and a load-more sets it to 4, and then the
     * request for that page is sent.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        ownerPriceRecord();
    }

    private void ownerPriceRecord() {
        Map<String, String> params = new HashMap<>();
        // A null or empty oid is left out, so the request then carries only page and limit.
        if (!TextUtil.isEmpty(oid)) {
            params.put("oid", oid);
        }
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        SecondHouseApi.getInstance().ownerPriceRecordRequest(params).subscribe(new ExceptionObserver<PriceRecordInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(PriceRecordInfo data) {
                // The refresh indicators stop before the rows are checked, whether or not any came
                // back.
                finishRefresh();
                List<PriceRecordInfo> infoList = data.getList();
                // A non-empty list hides the empty view. An empty or null list on a later page
                // calls loadMoreEnd so the adapter stops asking, while on page 1 it shows the
                // empty view.
                if (infoList != null && !infoList.isEmpty()) {
                    setData(infoList);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    if (page != 1) {
                        adapter.loadMoreEnd();
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                finishRefresh();
                // Past page 1 the counter steps back. For example, a failed request for page 4
                // leaves page at 3, so the next load-more asks for page 4 again. A failed page 1
                // only stops the indicators.
                if (page != 1 && adapter != null) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * The oid travels as the "oid" extra that onCreate reads back.
     */
    public static void startActivity(Activity activity, String oid) {
        Intent intent = new Intent(activity, AdjustRecordActivity.class);
        intent.putExtra("oid", oid);
        activity.startActivity(intent);
    }

    /**
     * Each indicator is finished only if it is active, so a refresh result does not finish a
     * load-more that never started, and the reverse.
     */
    private void finishRefresh() {
        if (srLayout.isRefreshing()) {
            srLayout.finishRefresh(true);
        }
        if (srLayout.isLoading()) {
            srLayout.finishLoadMore(true);
        }
    }

    @Override
    protected String getTitleString() {
        return "调价记录";
    }
}
