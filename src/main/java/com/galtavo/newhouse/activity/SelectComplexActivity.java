/*
 * Lets a user pick two or more housing estates from a paged, swipe-to-delete list and start a
 * comparison of them. getHouseCompareList fetches one page using the shared page and limit fields.
 * setData then either replaces the list and pre-checks the first two rows (page 1) or appends the
 * new rows (later pages). Pull-to-refresh, a successful delete and the refresh event all reload
 * from page 1 through loadData(true), while the adapter's load-more calls loadData(false). The
 * bottom button, handled in callPhone, gathers the checked rows' ids and opens the comparison
 * screen only when at least two rows are checked.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.activity.complexcontrast.ComplexContrastActivity;
import com.galtavo.newhouse.adapter.SelectComplexAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsNHListModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置楼盘对比
 */
public class SelectComplexActivity extends CmsComplexBaseActivity {

    @BindView(R2.id.tv_bottom_tel)
    TextView tvBottomTel;
    @BindView(R2.id.llAddComplex)
    LinearLayout llAddComplex;
    @BindView(R2.id.srvComplex)
    SwipeRecyclerView srvComplex;
    @BindView(R2.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R2.id.srlLayout)
    SmartRefreshLayout srlLayout;

    private SelectComplexAdapter adapter = null;
    /**
     * Mirrors the rows on screen. setData replaces it on page 1 and callPhone re-reads it from the
     * adapter, so it may be the adapter's own list.
     */
    private List<CmsNHListModel> dataList = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1. loadData moves it before each fetch, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Number of rows requested per page.
     */
    private int limit = 15;


    @Override
    public void onApphandle(AppEvent event) {
        super.onApphandle(event);
        // Event type REFRESH_CONTRAST_DATA reloads the list from page 1.
        if (event.type == AppEvent.AppEventConstants.REFRESH_CONTRAST_DATA) {
            loadData(true);
        }
    }

    /**
     * Adds one red delete item to the right swipe menu, but only when the list has rows and the
     * row's viewType differs from the current row count.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            if (dataList != null && dataList.size() > 0) {
                if (viewType != dataList.size()) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(SelectComplexActivity.this)
                            .setBackgroundColor(Color.parseColor("#ff4100"))
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setTextSize(14)
                            .setWidth(applyDimension(54))
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    swipeRightMenu.addMenuItem(deleteItem);
                }
            }

        }
    };

    /**
     * Converts dp to pixels with the screen's display metrics; for example, 54dp at density 2.0
     * becomes 108px, and the cast truncates any fraction.
     */
    private int applyDimension(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu closes before any check, so even an ignored tap dismisses it.
            menuBridge.closeMenu();
            // Positions past the last row, such as the load-more footer, are ignored.
            if (position > dataList.size() - 1) {
                return;
            }

            CmsNewHouseEntity house = dataList.get(position).getListBean();
            String houseId = "";
            if (house != null) {
                houseId = house.getId();
            }
            // Without a house or an id, nothing is sent and no progress dialog is shown, so there
            // is none left open to hide.
            if (house != null && !TextUtils.isEmpty(houseId)) {
                showProgress("删除中...");
                deleteComplex(houseId);
            }
        }
    };


    /**
     * 删除对比模块
     *
     * @param houseId
     */
    private void deleteComplex(String houseId) {
        // city and user_id are sent only when present; house_id is always sent.
        Map<String, String> params = new HashMap<>();
        if (!TextUtil.isEmpty(city)) {
            params.put("city", city);
        }
        if (UserInfoUtils.getInstance().isLogin()) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("house_id", houseId);
        CmsNewHouseApi.getInstance().delHouseCompare(params).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                // On failure the progress dialog is closed and the server's display message is
                // shown; the list is left as it was.
                hideProgress();
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                hideProgress();
                // After a successful delete, the whole list reloads from page 1 so that rows and
                // their positions match the server again.
                loadData(true);
            }
        });
    }

    /**
     * 刷新或加载更多
     */
    private void loadData(boolean isRefresh) {
        // A refresh resets the page to 1, while a load-more first advances it (for example from 2
        // to 3); getHouseCompareList then requests that page.
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        getHouseCompareList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Collection status is set only for a logged-in user.
        if (UserInfoUtils.getInstance().isLogin()) {
            setCollectionStatus();
        }

        tvBottomTel.setText("开始对比");
        // Clearing the compound drawables leaves only the text on the bottom button.
        tvBottomTel.setCompoundDrawables(null, null, null, null);

        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });

        llAddComplex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddComplexActivity.startActivity(SelectComplexActivity.this, bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        getHouseCompareList();
        srvComplex.setSwipeMenuCreator(swipeMenuCreator);
        srvComplex.setOnItemMenuClickListener(mMenuItemClickListener);

        adapter = new SelectComplexAdapter(dataList);
        adapter.setLoadMoreView(new ZgLoadMoreView());
        // Reaching the list's end advances the page through loadData(false).
        adapter.setOnLoadMoreListener(() -> {
            loadData(false);
        }, srvComplex);
        srvComplex.setAdapter(adapter);
        srvComplex.setLayoutManager(new LinearLayoutManager(this));

        // Tapping a row hands its position to the adapter's checked, whose result callPhone later
        // reads through isChecked.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SelectComplexAdapter selectAdapter = (SelectComplexAdapter) adapter;
            selectAdapter.checked(position);
        });
    }

    /**
     * 获取楼盘对比列表
     */
    private void getHouseCompareList() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtil.isEmpty(city)) {
            params.put("city", city);
        }
        if (UserInfoUtils.getInstance().isLogin()) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        // page and limit always go as strings, e.g. page "2" and limit "15" for the second page.
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        CmsNewHouseApi.getInstance().getHouseCompareList(params).subscribe(new ExceptionObserver<List<CmsNewHouseEntity>>() {

            @Override
            protected void onError(ApiException e) {
                // The refresh spinner stops first in every case. A failed load-more steps the page
                // back (for example from 3 to 2), so the next attempt asks for page 3 again, and
                // marks the footer as failed; a failed first page shows the empty view instead.
                finishRefresh();
                if (page != 1 && adapter != null) {
                    page -= 1;
                    adapter.loadMoreFail();
                } else if (page == 1) {
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(List<CmsNewHouseEntity> list) {
                finishRefresh();
                // Each entity is wrapped as a house-type model. This local list shadows the field
                // until setData takes it over.
                if (!list.isEmpty()) {
                    ArrayList<CmsNHListModel> dataList = new ArrayList<>();
                    for (CmsNewHouseEntity bean : list) {
                        CmsNHListModel model = new CmsNHListModel();
                        model.setType(CmsNHListModel.TYPE_HOUSE);
                        model.setListBean(bean);
                        dataList.add(model);
                    }
                    setData(dataList);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    // An empty later page means there is nothing more to load. An empty first page
                    // clears the rows and shows the empty view.
                    if (page != 1) {
                        adapter.loadMoreEnd();
                    } else {
                        dataList.clear();
                        adapter.setNewData(dataList);
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Stops the refresh animation only when one is running, so load-more and the initial load pass
     * through untouched.
     */
    private void finishRefresh() {
        if (srlLayout.isRefreshing()) {
            srlLayout.finishRefresh(true);
        }
    }

    /**
     * 设置数据
     *
     * @param list
     */
    private void setData(ArrayList<CmsNHListModel> list) {
        // On page 1 the first two rows start checked; for example, three rows come back as
        // checked, checked, unchecked, which is exactly the minimum callPhone requires.
        if (page == 1) {
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(i == 0 || i == 1);
                }
            }
            adapter.setNewData(list);
            // From here the field and the adapter hold the same list.
            dataList = list;
        } else {
            // When the field is the adapter's own list, addData alone extends it; this identity
            // check keeps rows from being appended twice.
            if (dataList != adapter.getData()) {
                dataList.addAll(list);
            }
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void callPhone(int callType, int position) {
        // Here the bottom button starts a comparison: the method re-reads the rows from the
        // adapter, counts the checked ones and gathers their house ids.
        ArrayList<String> houseIds = new ArrayList<>();
        if (adapter != null) {
            dataList = adapter.getData();
        } else {
            dataList = new ArrayList<>();
        }
        if (dataList.isEmpty()) {
            ToastUtils.show("至少2个楼盘才能对比哦~");
            return;
        }
        /**
         * 有选中的房源个数
         */
        int num = 0;
        for (CmsNHListModel model : dataList) {
            if (model.isChecked()) {
                num += 1;
                if (model.getListBean() != null) {
                    houseIds.add(model.getListBean().getId());
                }
            }
        }
        // Fewer than two checked rows stop here with a hint; for example, three rows with two
        // checked give num 2 and carry on.
        if (num <= 1) {
            ToastUtils.show("至少2个楼盘才能对比哦~");
            return;
        }
        // A checked row without a house bean still counts toward num but adds no id; if no checked
        // row has one, no screen opens.
        if (!houseIds.isEmpty()) {
            Map<String, Object> map = new HashMap<>();
            map.put("element_type", "跳转按钮");
            map.put("screen_name", "newhouse_contrast_list_page");
            map.put("element_name", "begin_contrast_button");
            map.put("element_class_name", "图片按钮");
            map.put("element_content", "开始对比");
            // An analytics click event is recorded before the comparison screen opens.
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);

            // The ids are written into the shared bundle, so a later start overwrites the previous
            // selection stored there.
            bundle.putSerializable("houseIds", houseIds);
            ComplexContrastActivity.startActivity(this, bundle);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_complex;
    }

    @Override
    protected String getTitleString() {
        return "楼盘对比";
    }

    /**
     * @param activity
     * @param bundle
     */
    public static void startActivity(Activity activity, Bundle bundle) {
        // The caller's bundle is passed under the bundle key.
        Intent intent = new Intent(activity, SelectComplexActivity.class);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

}
