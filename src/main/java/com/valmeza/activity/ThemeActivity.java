/*
 * Abstract base for a paged list screen of subscription themes; a subclass supplies
 * loadDataRequest to fetch data and updateSubscribeStatus to flip one row's state. onCreate wires
 * the RecyclerView to a ThemeAdapter that shares the list field, so refresh and loadMore only
 * mutate that list and notify the adapter. Pull-to-refresh and load-more go through loadData,
 * which moves pageStart before calling loadDataRequest. A row click either opens a filtered house
 * list built from the row's filters or, for a logged-in user, adds or cancels the subscription.
 * The sort button toggles a lazily built popup whose visibility is mirrored in flag.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.adapter.SortAdapter;
import com.valmeza.adapter.ThemeAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.api.ApiUrls;
import com.valmeza.entity.BaseEntity;
import com.valmeza.net.HttpManager;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.Subscribe;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.MyItemDecoration;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@NBSInstrumented
public abstract class ThemeActivity extends BaseActivity implements ThemeAdapter.ItemBtnClickListener {


    /**
     * City code taken from the "city" intent extra, falling back to "bj"; it is only sent with
     * add-subscription requests.
     */
    private String city;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refresh_subcription)
    SmartRefreshLayout refresh_subcription;
    /**
     * The same list instance is handed to the adapter, so it must be mutated in place, never
     * reassigned, or the adapter stops seeing changes.
     */
    List<Subscribe.DataBean> list = new ArrayList<>();
    ThemeAdapter adapter;
    /**
     * Zero-based page index: it starts at 0, loadData(true) resets it to 0, and loadData(false)
     * increments it before each request.
     */
    int pageStart;
    int pageLimit = 10;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;

    PopupWindow popupWindow;
    @Bind(R.id.sort_img)
    View sort_img;
    @Bind(R.id.botton_view)
    View sortBottomLayout;

    @Bind(R.id.house_container)
    View houseContainer;

    SortAdapter sortAdapter;
    View popupWindowLayout;

    String[] sortArray;//筛选条件
    ListView sortListView;

    /**
     * Tracks whether the sort popup is showing; it is cleared by the dismiss listener, the
     * grey-area click and an item click, and re-read from isShowing after each toggle.
     */
    boolean flag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subcription;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The bound views are used straight after this call, so binding must already have happened
        // inside super.onCreate.
        super.onCreate(savedInstanceState);

        // A missing or empty extra both end up as "bj".
        city = getIntent().getStringExtra("city");
        imageview_loading.setImageView(this);
        if (TextUtils.isEmpty(city)) {
            city = "bj";
        }
        adapter = new ThemeAdapter(this, list);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.addItemDecoration(new MyItemDecoration(ThemeActivity.this, 1, getResources().getColor(R.color.grid_divider), 1));
        recycleview.setAdapter(adapter);
        // initView installs the refresh header, the footer and their listener, and it replaces the
        // layout manager set above with a vertical one.
        initView();
        adapter.setItemBtnClickListener(this);
        // The first request runs with pageStart still at its default of 0.
        loadDataRequest();
    }

    //异步加载数据
    public abstract void loadDataRequest();


    /**
     * For example, after two load-mores pageStart is 2; a refresh sets it back to 0 and the next
     * load-more makes it 1.
     */
    protected void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageStart = 0;
        } else {
            pageStart++;//分页
        }
        loadDataRequest();
    }

    @Override
    public void onItemBtnClick(int position, boolean isOnItem) {
        // position must index an existing row, or list.get throws.
        Subscribe.DataBean dataBean = list.get(position);
        if (isOnItem) { //点击的是item部分。 直接筛选
            List<Subscribe.DataBean.FilterAnBean> filter_an = dataBean.getFilter_an();
            // A LinkedHashMap keeps the server's filter order in the JSON; a repeated key keeps
            // its first position but takes the last filter's value. For example, filters with keys
            // "price" then "area" become a JSON object with those two keys in that order, each
            // holding a FilterFactor carrying that filter's name and content. An empty filter list
            // yields "{}".
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Subscribe.DataBean.FilterAnBean filterAnBean : filter_an) {
                FilterFactor filterFactor = new FilterFactor();
                filterFactor.setName(filterAnBean.getName());
                filterFactor.setContent(filterAnBean.getContent());
                linkedHashMap.put(filterAnBean.getKey(), filterFactor);
            }

            Gson gson = new Gson();
            String jsonString = gson.toJson(linkedHashMap);
            //跳转到筛选列表页面。
            Intent intent = new Intent(ThemeActivity.this, HouseListActivity.class);
            intent.putExtra("filter", jsonString);
            startActivity(intent);
        } else {

            //点击的是提示部分
            if (AppContext.getInstance().isLogin()) {
                // sub_id is turned into a String by concatenation, whatever its numeric type.
                String subscibe_id = "" + dataBean.getSub_id();
                String name = dataBean.getSub_name();
                String tag = dataBean.getSub_tag();

                // Only an is_subscribe of exactly 1 counts as subscribed and leads to a cancel;
                // any other value leads to an add.
                if (dataBean.getIs_subscribe() == 1) {
                    cancelSubscribeRequest(subscibe_id, tag);
                } else {
                    //没有订阅
                    addSubscribeRequest(subscibe_id, tag, name, city);

                }
                // Runs as soon as the request is sent, not from its callback, so the row changes
                // state before the server answers.
                updateSubscribeStatus(position);

            } else {
                // When the user is not logged in, no request is sent and no status changes; the
                // login screen opens instead.
                startActivity(new Intent(this, LoginAtensitionActivity.class));
            }
        }
    }

    public abstract void updateSubscribeStatus(int position);

    //添加订阅
    void addSubscribeRequest(String subId, String subTag, String subName, String city) {
        // platformType "4" and ispush "1" are fixed values sent with every add request, alongside
        // the token and the row's id, tag and name.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppContext.getInstance().getToken());
        params.put("city", city);
        params.put("sub_id", subId);
        params.put("sub_tag", subTag);
        params.put("sub_name", subName);
        params.put("platformType", "4");
        params.put("ispush", "1");

        HttpManager.getInstance().postRequest(this.TAG, ApiUrls.getInstance().getAddSubscribeUrl(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Callbacks can arrive after the screen starts closing, so no toast is shown while
                // it is finishing.
                if (!isFinishing()) {
                    toastUtils.showToast("添加订阅失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    BaseEntity baseEntity = new Gson().fromJson(response, BaseEntity.class);
                    // Success needs both code 200 and error 0; only then is the server's message
                    // shown. Any other parsed reply is ignored without a toast.
                    if (baseEntity != null && baseEntity.getCode() == 200 && baseEntity.getError() == 0) {
                        toastUtils.showToast(baseEntity.getMessage());
                    }
                } catch (Exception e) {
                    // An unparsable reply is treated like a network failure and shows the same
                    // failure toast.
                    e.printStackTrace();
                    toastUtils.showToast("添加订阅失败");
                }
            }
        });
    }

    //取消订阅
    void cancelSubscribeRequest(String subId, String subTag) {
        // Same request shape as the add request but without city, name and ispush; the response
        // handling is the same as in addSubscribeRequest.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppContext.getInstance().getToken());
        params.put("sub_id", subId);
        params.put("sub_tag", subTag);
        params.put("platformType", "4");
        HttpManager.getInstance().postRequest(this.TAG, ApiUrls.getInstance().getCancelSubscribeUrl(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isFinishing()) {
                    toastUtils.showToast("取消订阅失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    BaseEntity baseEntity = new Gson().fromJson(response, BaseEntity.class);
                    if (baseEntity != null && baseEntity.getCode() == 200 && baseEntity.getError() == 0) {
                        toastUtils.showToast(baseEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastUtils.showToast("取消订阅失败");
                }
            }
        });
    }

    /**
     * Held statically, so one listener is shared by every ThemeActivity subclass and outlives any
     * single instance until it is replaced.
     */
    static SubscribeMessageNumListener subscribeMessageNumListener;

    public static void setSubscriNumListener(SubscribeMessageNumListener l) {
        subscribeMessageNumListener = l;
    }

    public interface SubscribeMessageNumListener {
        void updateDotStatus(Boolean isShow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1280 is handled; a missing "position" extra defaults
        // to -1 and is skipped.
        if (resultCode == RESULT_OK && requestCode == 1280) {
            int position = data.getIntExtra("position", -1);
            if (position >= 0) {
                updateSubscribeStatus(position);
            }
        }
    }

    public void initView() {
        refresh_subcription.setRefreshHeader(new ClassicsHeader(this).c(0X0000));
        refresh_subcription.setRefreshFooter(new ClassicsFooter(this).c(0X0000));
        // Pulling down reloads from page 0; pulling up asks for the next page.
        refresh_subcription.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);

    }

    @OnClick({R.id.sort_img})
    public void onClick(View v) {
        // The trace-engine enter and exit calls bracket the whole handler, so any new branch must
        // finish before the exit call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.sort_img://点击显示筛选popwindow
                // The popup is built on first use, after layout, so the view heights it measures
                // are already known.
                if (popupWindow == null) {
                    initPopupWindow();
                }

                // While the popup is showing, a click closes it; otherwise the popup opens at the
                // window's top-left corner, on the window that holds sortBottomLayout.
                if (flag) {//消失
                    popupWindow.dismiss();
                } else {
                    int location[] = new int[2];
                    houseContainer.getLocationOnScreen(location);
                    popupWindow.showAtLocation(sortBottomLayout, Gravity.NO_GRAVITY, 0, 0);
                }
                flag = popupWindow.isShowing();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void initPopupWindow() {
        View inflate = getLayoutInflater().inflate(R.layout.popup_window, null);
        Rect rect = new Rect();
        getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(rect);
        // The popup fills the content area minus the bottom bar; for example, a 1800 px content
        // area with a 150 px bar gives a 1650 px tall popup.
        int Height = rect.height() - sortBottomLayout.getHeight();
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, Height);
        // This resets flag for every way the popup can close, including outside touches and the
        // back key, which do not pass through onClick.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                flag = false;
            }
        });
        sortListView = (ListView) inflate.findViewById(R.id.sort_list_view);
        popupWindowLayout = inflate.findViewById(R.id.popup_window_layout);
        popupWindowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                //点击灰色区域popwindow消失
                flag = false;
                popupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        sortArray = getResources().getStringArray(R.array.my_theme_array);
        sortAdapter = new SortAdapter(this, sortArray);
        sortListView.setAdapter(sortAdapter);
        // Picking an entry only marks it selected in the adapter and closes the popup.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                flag = false;
                sortAdapter.setSelectedPosition(position);
                popupWindow.dismiss();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//设置点击外部可以消失（必须加上一个背景色）
        popupWindow.setOutsideTouchable(true);//设置点击外部可以消失
        popupWindow.setFocusable(true);//设置键盘可用
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before dropping the reference keeps a shown popup from outliving its
        // destroyed window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    public void loadMore(List<Subscribe.DataBean> mSubscribeList) {
        // A null or empty page appends nothing, but the adapter is still notified.
        if (mSubscribeList != null && !mSubscribeList.isEmpty()) {//加载更多
            list.addAll(mSubscribeList);
        }

        adapter.notifyDataSetChanged();
    }


    public void refresh(List<Subscribe.DataBean> mSubscribeList) {
        // The list is cleared first, so a null or empty result leaves the screen with no rows.
        list.clear();
        if (mSubscribeList != null && !mSubscribeList.isEmpty()) {
            list.addAll(mSubscribeList);
        }
        adapter.notifyDataSetChanged();
    }


    void updateEmptyStatus() {
        // With no rows, the empty layout is shown and refresh gestures are disabled; with at least
        // one row, the reverse.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            refresh_subcription.setEnabled(true);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            refresh_subcription.setEnabled(false);
        }
    }


}
