/*
 * Shows a paged list of entries for one complex, with pull-to-refresh and load-more. The data
 * comes either from a JSON string passed in through the intent or from a request that uses the
 * inherited city and complex_id. Both paths end in parseResponse, which replaces or appends items
 * in dynList and updates the empty view. loadData, dynamicReq and parseResponse share the page
 * counter start: it moves forward before a request and moves back when the request or the parse
 * fails.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.ComplexDynAdapter;
import com.galtavo.newhouse.entity.ComplexDynamicEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ComplexDynamicActivity extends ComplexBaseActivity {

    @BindView(R2.id.empty_layout)
    View empty_layout;
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R2.id.refresh_complex_dynamic)
    SmartRefreshLayout refresh_complex_dynamic;
    @BindView(R2.id.rv_dynamic)
    RecyclerView rv_dynamic;

    /**
     * Backing list shared with dynAdapter; it is changed in place and the adapter is notified,
     * never swapped, so the adapter keeps seeing the same list.
     */
    List<ComplexDynamicEntity.DataBean.ListBean> dynList = new ArrayList<>();
    private ComplexDynAdapter dynAdapter;
    /**
     * Zero-based page index; page n asks for the items starting at offset n*10.
     */
    private int start = 0;

    /**
     * A null or empty response makes the new screen fetch page 0 itself instead of parsing
     * preloaded JSON.
     */
    public static void startActivity(Activity activity, Bundle bundle, String response) {
        Intent intent = new Intent(activity, ComplexDynamicActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String response = getIntent().getStringExtra("response");
        pageFrom = 4;
        imageview_loading.setImageView(this);

        // A finish duration of zero makes the header and footer close as soon as finishRefresh or
        // finishLoadMore is called.
        refresh_complex_dynamic.setRefreshHeader(new ClassicsHeader(this).setFinishDuration(0));
        refresh_complex_dynamic.setRefreshFooter(new ClassicsFooter(this).setFinishDuration(0));
        refresh_complex_dynamic.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // The adapter has to exist before parseResponse runs below, because parseResponse calls
        // notifyDataSetChanged on it.
        initDynamicRecyclevew();
        initCommonData();

        // The literal text "null" is treated the same as a missing extra.
        if (TextUtils.isEmpty(response) || "null".equals(response)) {
            loadData(true);
        } else {
            parseResponse(response);
        }
    }

    /**
     * A refresh resets to page 0 so that parseResponse replaces the list; a load-more moves to the
     * next page. For example, two load-mores after a refresh give start=2 and offset 20.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            start = 0;
        } else {
            start++;
        }

        dynamicReq();
    }

    private void initDynamicRecyclevew() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_dynamic.setLayoutManager(linearLayoutManager);

        dynAdapter = new ComplexDynAdapter(this, dynList, true);
        rv_dynamic.setAdapter(dynAdapter);
    }

    private void dynamicReq() {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("complex_id", complex_id);
        // "end" is always 10 and "start" is the item offset, so start=3 sends "30".
        params.put("end", 10 + "");
        params.put("start", start * 10 + "");

        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getActivityInformation(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Once the activity is finishing, the result is dropped and no view is touched.
                if (isFinishing()) return;
                // Undoes the load-more increment so that the next load-more asks for the same page
                // again.
                if (start > 0) start--;
                displayLoading();
                smartFinish();
                updateEmpty();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) return;
                smartFinish();
                displayLoading();
                parseResponse(response);
            }
        });
    }

    /**
     * Finishes only the gesture that is active, and reports success even after an error.
     */
    private void smartFinish() {
        if (refresh_complex_dynamic.isRefreshing()) refresh_complex_dynamic.finishRefresh(true);
        if (refresh_complex_dynamic.isLoading()) refresh_complex_dynamic.finishLoadMore(true);
    }

    /**
     * Hides the loading animation the first time data or an error arrives; later calls change
     * nothing.
     */
    private void displayLoading() {
        if (imageview_loading.getVisibility() == View.VISIBLE) {
            imageview_loading.setVisibility(View.GONE);
        }
    }

    /**
     * ok becomes true only for code 200. Any other code, a null result or a parse exception rolls
     * start back in finally. A code-200 page with an empty list keeps start advanced and leaves
     * dynList as it was.
     */
    private void parseResponse(String response) {
        displayLoading();
        boolean ok = false;
        try {
            Gson gson = new Gson();
            ComplexDynamicEntity complexDynamicEntity = gson.fromJson(response, ComplexDynamicEntity.class);
            if (complexDynamicEntity != null) {
                if (complexDynamicEntity.getCode() == 200) {
                    ok = true;
                    ComplexDynamicEntity.DataBean data = complexDynamicEntity.getData();
                    if (data != null) {
                        List<ComplexDynamicEntity.DataBean.ListBean> list = data.getList();
                        if (list != null && !list.isEmpty()) {
                            // Page 0 replaces the current items, while later pages append to them.
                            if (start == 0) dynList.clear();
                            dynList.addAll(list);
                            dynAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!ok && start > 0) start--;
            // Because it sits in finally, the empty view is updated even when parsing throws.
            updateEmpty();
        }
    }

    private void updateEmpty() {
        if (dynList.isEmpty()) {
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            empty_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complex_dynamic;
    }

    @Override
    protected String getTitleString() {
        return "楼盘动态";
    }

}
