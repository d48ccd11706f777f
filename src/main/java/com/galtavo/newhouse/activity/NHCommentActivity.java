/*
 * Shows a complex's comments as a paged list with pull-to-refresh and load-more, and can start
 * from a response string passed in the intent. onCreate either parses that JSON directly or
 * requests the first page. Both paths end in parseResponse, which fills the shared dataList shown
 * by the adapter and updates the title count and the empty view. The page index start is shared by
 * loadData, the request builder and the parser: it is reset to 0 on refresh, advanced on load-more
 * and stepped back when load-more fails.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.NHCommentAdapter;
import com.galtavo.newhouse.entity.NHCommentEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NHCommentActivity extends ComplexBaseActivity implements NHCommentAdapter.OnViewClickListener {

    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageviewLoading;
    @BindView(R2.id.empty_layout)
    View emptyLayout;
    @BindView(R2.id.refresh_complex_dynamic)
    SmartRefreshLayout refreshComplexDynamic;
    @BindView(R2.id.rv_dynamic)
    RecyclerView rvDynamic;

    /**
     * Backs the adapter directly: it is changed in place and followed by notifyDataSetChanged, and
     * no code here assigns a new list to it.
     */
    List<NHCommentEntity.DataBean.ListBean> dataList = new ArrayList<>();
    private NHCommentAdapter adapter;
    /**
     * Zero-based page index, which commentReq turns into a 1-based offset.
     */
    private int start = 0;

    /**
     * A response that is neither empty nor "null" is shown without a network call.
     */
    public static void startActivity(Activity activity, Bundle bundle,String response) {
        Intent intent = new Intent(activity, NHCommentActivity.class);
        intent.putExtra("response",response);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String response = getIntent().getStringExtra("response");
        pageFrom = 7;
        imageviewLoading.setImageView(this);
        // A finish duration of 0 ends the header and footer animations as soon as finishRefresh or
        // finishLoadMore is called.
        refreshComplexDynamic.setRefreshHeader(new ClassicsHeader(this).setFinishDuration(0));
        refreshComplexDynamic.setRefreshFooter(new ClassicsFooter(this).setFinishDuration(0));
        refreshComplexDynamic.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        // The adapter must exist before parseResponse runs below, because parsing calls
        // notifyDataSetChanged on it.
        initRecyclevew();
        // Runs before the first request, which reads city and complex_id.
        initCommonData();
        // The literal "null" counts as an empty extra, so a serialized null still leads to a fresh
        // first-page request.
        if(!TextUtils.isEmpty(response) && !"null".equals(response)){
            parseResponse(response);
        }else {
            loadData(true);
        }
    }


    private void initRecyclevew() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvDynamic.setLayoutManager(manager);
        adapter = new NHCommentAdapter(this, dataList);
        adapter.setListener(this);
        rvDynamic.setAdapter(adapter);
    }

    /**
     * A refresh goes back to page 0, and load-more moves to the next page, for example from 1 to
     * 2, before the request is sent.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            start = 0;
        } else {
            start = start + 1;
        }
        commentReq();
    }

    private void commentReq() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", complex_id);
        // end is always 10, while start is the 1-based offset: page 0 sends start=1 and page 2
        // sends start=21.
        map.put("end", 10 + "");
        map.put("start", (start * 10 + 1) + "");
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getComment(), map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Callbacks that arrive after the activity has begun finishing are dropped, so no
                // views are touched.
                if (isFinishing()) {
                    return;
                }
                // The loading image is hidden on failure as well, so a failed first load does not
                // leave it over the list.
                displayLoading();
                if (refreshComplexDynamic.isRefreshing()) {
                    refreshComplexDynamic.finishRefresh(false);
                }
                if (refreshComplexDynamic.isLoading()) {
                    refreshComplexDynamic.finishLoadMore(false);
                    // the failed page is requested again on the next load-more
                    if (start > 0) {
                        start = start - 1;
                    }
                }
                // An error on the first load, with nothing shown, reveals the empty layout.
                updateEmpty();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                // Refresh and load-more are marked successful before parsing, even when the body
                // then turns out to carry a non-200 code.
                if (refreshComplexDynamic.isRefreshing()) {
                    refreshComplexDynamic.finishRefresh(true);
                }
                if (refreshComplexDynamic.isLoading()) {
                    refreshComplexDynamic.finishLoadMore(true);
                }
                displayLoading();
                parseResponse(response);
            }
        });
    }

    /**
     * Hides the loading image if it is visible; it is called wherever a load ends.
     */
    private void displayLoading() {
        if (imageviewLoading.getVisibility() == View.VISIBLE) {
            imageviewLoading.setVisibility(View.GONE);
        }
    }

    private void parseResponse(String response) {
        displayLoading();
        try {

            NHCommentEntity commentEntity = new Gson().fromJson(response, NHCommentEntity.class);
            // Only code 200 with a non-null data object changes the list; any other body leaves
            // the list as it was, and only the empty view is updated.
            if (commentEntity != null && commentEntity.getCode() == 200) {
                NHCommentEntity.DataBean data = commentEntity.getData();
                if (data != null) {
                    // the first page replaces what was shown before
                    if (start == 0 && !dataList.isEmpty()) {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    List<NHCommentEntity.DataBean.ListBean> list = data.getList();
                    // An empty page leaves the list unchanged, so a load-more past the end adds
                    // nothing.
                    if (list != null && !list.isEmpty()) {
                        dataList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    String total = data.getTotal();
                    // The title shows the server's total, so a total of "35" puts (35) after the
                    // label; an empty or "null" total keeps the title from getTitleString.
                    if (!TextUtils.isEmpty(total) && !"null".equals(total)) {
                        titleText.setText("全部评论(" + total + ")");
                    }

                }
            }
        } catch (Exception e) {
            // Malformed JSON is logged and swallowed, and the finally block still updates the
            // empty view.
            e.printStackTrace();
        } finally {
            updateEmpty();
        }

    }

    private void updateEmpty() {
        if (dataList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_nhcomment;
    }

    @Override
    public void onViewClick(TagItem tagItem) {
        int type = tagItem.getType();
        int position = tagItem.getPosition();
        // position indexes dataList, so it must refer to the same list the adapter was built on.
        NHCommentEntity.DataBean.ListBean listBean = dataList.get(position);
        String comment_url = listBean.getComment_url();
        // Only type 1 with a usable comment_url opens the source dialog; other types do nothing.
        if(type == 1 && !TextUtils.isEmpty(comment_url) && !"null".equals(comment_url)){
            ARouter.getInstance().build("/common/source_dialog")
                    .withString("link",comment_url)
                    .withString("sourceName","全网点评")
                    .navigation();
        }
    }


    @Override
    protected String getTitleString() {
        return "全部评论";
    }
}
