/*
 * Shows a paged list of articles for one sub category and city, and opens a tapped article in a
 * web view. Pull-down and pull-up both go through dispatchRefresh and reload, which set pageIndex
 * before requestList sends it as an item offset. The response callback parses the body and passes
 * the items to appendData, which replaces or extends dataList; updateEmptyState then swaps between
 * the list and the empty view. pageIndex is moved before each request and stepped back when the
 * request, the server code or parsing fails, so a failed load-more asks for the same page again.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.ZhuGeSayWebviewActivity;
import com.valmeza.adapter.ZhugeSaidAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.entity.ZhugeSaidEntity;
import com.valmeza.net.HttpManager;
import com.valmeza.net.JsonUtils;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.SpUtils;
import com.valmeza.utils.ToastUtils;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyItemDecoration;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.e;

/**
 * 资讯文章列表
 */
public class ZhugeSaidFragment extends BaseFragment {


    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.empty_layout)
    View empty_layout;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.refresh_zhuge_say)
    SmartRefreshLayout refresh_zhuge_say;
    private ToastUtils toast2;

    /**
     * Both are read from the arguments in onCreate and sent unchanged as request parameters; they
     * stay null if the fragment has no arguments.
     */
    protected String city;
    protected String subId;
    /**
     * Zero-based page number. The request offset is pageIndex * pageSize, so page 2 with size 10
     * starts at item 20.
     */
    protected int pageIndex = 0;
    protected int pageSize = 10;

    /**
     * Handed to the adapter in onCreateView; appendData changes this same list and then notifies
     * the adapter, and the click handler reads items from it by position.
     */
    protected List<ZhugeSaidEntity.ZhugeSaidDataBean> dataList = new ArrayList<>();
    protected ZhugeSaidAdapter adapter;

    /**
     * The keys sub_id and city must match the ones read back in onCreate.
     */
    public static ZhugeSaidFragment newInstance(String subId, String city) {
        ZhugeSaidFragment fragment = new ZhugeSaidFragment();
        Bundle args = new Bundle();
        args.putString("sub_id", subId);
        args.putString("city", city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subId = getArguments().getString("sub_id");
            city = getArguments().getString("city");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_zhuge_said, container, false);
        // Binding must come before the refresh_zhuge_say calls below, because the bound fields are
        // null until it runs.
        ButterKnife.bind(this, rootView);
        refresh_zhuge_say.a(new ClassicsHeader(getContext()).c(0));
        refresh_zhuge_say.a(new ClassicsFooter(getContext()).c(0));
        // Pull-down sends code 1, which restarts at the first page; pull-up sends code 2, which
        // asks for the next page.
        refresh_zhuge_say.a(new d() {
            @Override
            public void onRefresh(j refreshLayout) {
                dispatchRefresh(1);
            }

            @Override
            public void onLoadMore(j refreshLayout) {
                dispatchRefresh(2);
            }
        });
        adapter = new ZhugeSaidAdapter(getActivity(), dataList);
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(llManager);
        recycleView.setAdapter(adapter);
        // The divider uses the homepage divider colour and a 10dp spacing converted to pixels for
        // this device.
        recycleView.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.homepage_diviver_color), PxAndDp.dip2px(getActivity(), 10f)));
        // A tap opens the item's link in ZhuGeSayWebviewActivity with its title and id, and with
        // sharing on; a long press does nothing.
        recycleView.addOnItemTouchListener(new ItemClickListener(recycleView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent4 = new Intent(getActivity(), ZhuGeSayWebviewActivity.class);
                intent4.putExtra("app_url", dataList.get(position).getLink());
                intent4.putExtra("activity_name", "文章详情");
                intent4.putExtra("title", dataList.get(position).getTitle());
                intent4.putExtra("isShare", true);
                intent4.putExtra("article_id", dataList.get(position).getId());
                startActivity(intent4);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        refresh_zhuge_say.k();
        toast2 = new ToastUtils(getActivity());
        // The loading image is set up only while the host activity is not finishing.
        if (!getActivity().isFinishing()) {
            imageview_loading.setImageView(getActivity());
        }
        return rootView;
    }

    /**
     * 分页获取当前分类资讯列表
     */
    private void requestList() {
        // Example: pageIndex 3 with pageSize 10 sends pageLimit 10 and pageStart 30.
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("token", AppContext.getInstance().getToken());
        map.put("platformType", "4");
        map.put("sub_id", subId);
        map.put("pageLimit", pageSize + "");
        map.put("pageStart", (pageIndex * pageSize) + "");
        // The request carries the fragment's tag, so onDestroy can cancel it.
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getZhugeSaidListUrl(), map, new c() {
            @Override
            public void onError(e call, Exception e, int id) {
                // Undoes the increment made by reload(false). This runs before the view check, so
                // the page is rolled back even if the view is already gone.
                if (pageIndex > 0) pageIndex--;
                // The callback can arrive after onDestroyView; ButterKnife.unbind has then set
                // refresh_zhuge_say to null, and this check catches that.
                if (getActivity() == null || getActivity().isFinishing() || refresh_zhuge_say == null) return;
                imageview_loading.setVisibility(View.GONE);
                // The same guarded pair of calls gets false here and true in handleResponse.
                if (refresh_zhuge_say.i())
                    refresh_zhuge_say.c(false);
                if (refresh_zhuge_say.j())
                    refresh_zhuge_say.d(false);
                updateEmptyState();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing() || refresh_zhuge_say == null) return;
                LogUtils.d(tag, response);
                if (refresh_zhuge_say.i())
                    refresh_zhuge_say.c(true);
                if (refresh_zhuge_say.j())
                    refresh_zhuge_say.d(true);
                imageview_loading.setVisibility(View.GONE);
                // Code 200 appends the parsed data array. Any other code rolls back the page and
                // shows the server message. A null parse result adds nothing, and only the empty
                // state is refreshed.
                try {
                    Gson gson = new Gson();
                    ZhugeSaidEntity jsonBean = gson.fromJson(response, ZhugeSaidEntity.class);
                    if (jsonBean != null) {
                        if (jsonBean.getCode() == 200) {
                            ArrayList<ZhugeSaidEntity.ZhugeSaidDataBean> lists = JsonUtils.jsonToList(jsonBean.getData(), ZhugeSaidEntity.ZhugeSaidDataBean[].class);
                            appendData(lists);
                        } else {
                            if (pageIndex > 0) pageIndex--;
                            toast2.showToast(jsonBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // Any exception from Gson, the list conversion or appendData ends up here and
                    // rolls back the page number.
                    e.printStackTrace();
                    if (pageIndex > 0) pageIndex--;
                    toast2.showToast("解析失败");
                } finally {
                    // Runs on every path past the view check, so the empty view matches the
                    // adapter count even after a parse failure.
                    updateEmptyState();
                }
            }
        });
    }

    void appendData(List<ZhugeSaidEntity.ZhugeSaidDataBean> lists) {
        // Page 0 replaces the list and later pages append to it. A first page that is null or
        // empty therefore clears the list, and the empty view is shown.
        if (pageIndex == 0) {
            dataList.clear();
        }
        if (lists != null && !lists.isEmpty()) {
            dataList.addAll(lists);
        }
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    void updateEmptyState() {
        // With no items, pull-to-refresh is disabled and the empty view is shown; with at least
        // one item, the reverse holds.
        if (adapter.getItemCount() > 0) {
            refresh_zhuge_say.setEnabled(true);
            empty_layout.setVisibility(View.GONE);
        } else {
            refresh_zhuge_say.setEnabled(false);
            empty_layout.setVisibility(View.VISIBLE);
        }
    }

    public void reload(boolean newly) {
        // A true value restarts at page 0. A false value advances one page before requestList
        // reads pageIndex, so pageIndex 1 becomes 2 and the request asks for offset 20.
        if (newly) {
            pageIndex = 0;
        } else {
            ++pageIndex;
        }
        requestList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 记录离开该分类时的时间戳
        SpUtils.putPreferenceStringValue(getActivity(), "NEW_INFO", subId, System.currentTimeMillis() + "");
        // The time is stored under subId, so each category keeps its own leave time. Unbinding
        // afterwards clears the view fields that the callbacks check.
        ButterKnife.unbind(this);
    }

    // 1: 下拉刷新, 2: 加载更多
    private void dispatchRefresh(int tag) {
        // Codes other than 1 and 2 are ignored, and no request is made for them.
        switch (tag) {
            case 1:
                reload(true);
                break;
            case 2:
                reload(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under this tag. Responses that arrive between
        // onDestroyView and this point are stopped by the null checks in the callbacks.
        HttpManager.getInstance().cancelRequest(tag);
    }
}
