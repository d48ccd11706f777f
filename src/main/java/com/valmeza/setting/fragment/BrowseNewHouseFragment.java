/*
 * Shows the current user's new-house browsing history for the current city as a paged list grouped
 * under date headers, with pull-to-refresh and load-more. loadData sets the page counter and reQ
 * fetches ten records, which formatDynamicData sorts, buckets and appends to dataList, the same
 * list the adapter draws from. Tapping a house row stores a ReadHistory entry and opens that
 * complex's detail page, while a long press offers a one-item dialog that sends a collection
 * request and, on success, saves a CollectionHouse locally. Header rows are ignored by both
 * handlers, and the empty layout's button opens the new-house list.
 */
package com.valmeza.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.NewHouseEntity;
import com.zhuge.common.model.NHListModel;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.activity.NewHouseListActivity;
import com.galtavo.newhouse.activity.newhousedetail.NewHouseDetailActivity;
import com.galtavo.newhouse.adapter.NHBrowseAdapter;
import com.valmeza.R;
import com.valmeza.login.activity.LoginAtensitionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseNewHouseFragment extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_browse_house)
    SmartRefreshLayout refresh_browse_house;

    @BindView(R.id.ll_empty)
    LinearLayout ll_Empty_layout;
    @BindView(R.id.tv_see_to)
    TextView tv_see_to;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageviewLoading;//加载动画
    /**
     * Built over dataList itself, so every change to that list is shown once notifyDataSetChanged
     * is called.
     */
    private NHBrowseAdapter adapter;
    /**
     * Holds header rows and house rows in display order, so a RecyclerView position indexes it
     * directly.
     */
    private java.util.List<NHListModel> dataList = new ArrayList<>();
    /**
     * Sent as house_type with each collection request and saved on the local CollectionHouse
     * record.
     */
    private int houseType = 3; //新房默认3
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_browse_newhouse_list, container, false);
        ButterKnife.bind(this, inflate);
        // A finish duration of 0 makes header and footer close at once when smartFinish reports
        // the load as done.
        refresh_browse_house.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_browse_house.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        // Pulling down restarts from page 0; pulling up moves on by one page.
        refresh_browse_house.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        refresh_browse_house.autoRefresh();
        imageviewLoading.setImageView(getActivity());
        // Stays visible until the first response or error of reQ hides it.
        imageviewLoading.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        adapter = new NHBrowseAdapter(getActivity(), dataList);
        // Two-pixel horizontal dividers in the grid_divider colour between rows.
        MyItemDecoration myItemDecoration = new MyItemDecoration(getActivity(), RecyclerView.VERTICAL, getResources().getColor(R.color.grid_divider), 2);
        recycleview.addItemDecoration(myItemDecoration);
        recycleview.setAdapter(adapter);

        recycleview.addOnItemTouchListener(new ItemClickListener(recycleview, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getItemLayoutType() 1 is a date header row built in formatDynamicData. It has
                // no complex to open.
                NewHouseEntity.DataBean.ListBean listBean = dataList.get(position).getListBean();
                if (listBean.getItemLayoutType() == 1) {//日期模块布局
                    return;
                }
                // Saving history is wrapped so a failure in the city lookup or the database is
                // only printed and the detail page still opens. The id is the new object's
                // hashCode, and insertOrReplace overwrites any row already stored under that id.
                try {
                    ReadHistory readHistory = new ReadHistory();
                    readHistory.setCity(App.getApp().getCurCity().getCity());
                    readHistory.setHouseid(listBean.getComplex_id());
                    readHistory.setHouseType(3);
                    readHistory.setId((long) readHistory.hashCode());
                    App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                NewHouseDetailActivity.startActivity(getActivity(), App.getApp().getCurCity().getCity(), listBean.getComplex_id(), listBean.getPic_url());
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Long presses skip date header rows as well, so the dialog only ever opens for a
                // house row.
                if (dataList.get(position).getListBean().getItemLayoutType() == 1) {
                    return;
                }
                collectDialog(position);
            }
        }));
        loadData(true);

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private AlertDialog dialog;

    /**
     * Any earlier dialog is dismissed first, so the field holds at most one dialog and long
     * presses never stack them.
     */
    private void collectDialog(final int position) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // The list has one entry, so which is always 0; the tracking call is made on both paths
        // before the handler returns.
        dialog = new AlertDialog.Builder(getContext()).setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new String[]{"收藏"}), (dialog1, which) -> {
            // A user who is not logged in is sent to the login screen and nothing is posted; they
            // must long-press again afterwards.
            if (!UserInfoUtils.getInstance().isLogin()) {
                getContext().startActivity(new Intent(getContext(), LoginAtensitionActivity.class));
                SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                return;
            }
            // position was captured when the dialog was built, and dataList is read only when the
            // entry is chosen.
            NewHouseEntity.DataBean.ListBean listBean = dataList.get(position).getListBean();
            collectionReq(listBean.getComplex_id(), houseType, App.getApp().getCurCity().getCity());
            java.util.Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("name", "收藏-房源列表收藏");
            StatisticsUtils.statisticsSensorsData(getActivity(), paramsMap);
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).create();
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Fixes the dialog width at 300dp, converted to pixels for the screen density.
        layoutParams.width = PxAndDp.dip2px(getContext(), 300);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Posts the collection to the server and, only if it succeeds, mirrors it in the local
     * CollectionHouse table.
     */
    private void collectionReq(String houseid, int houseType, String city) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", UserInfoUtils.getInstance().getUserId());
        paramsMap.put("like_type", "1");
        paramsMap.put("city", city);
        paramsMap.put("house_type", houseType + "");
        paramsMap.put("complex_id", houseid);
        paramsMap.put("platformType", "4");
        paramsMap.put("version", "/addon/V3_1_4");

        RetrofitManager.getInstance()
                .create(DefautService.class)
                .collectioncomplex(paramsMap)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.d(TAG, "onErrorResponse");
                        // Errors are only logged once the activity is gone, so no toast is shown
                        // over a finished screen.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ToastUtils.show("收藏失败");
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The local record is written only after a successful reply and only while
                        // the activity is alive, so a reply arriving later is not stored locally.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            CollectionHouse highBean = new CollectionHouse();
                            highBean.setCity(city);
                            highBean.setHouseid(houseid);
                            highBean.setType(houseType);
                            App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(highBean);
                            ToastUtils.show("收藏成功");
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog so it does not outlive the view it was opened from.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private int page = 0;
    private int cms_page = 1;

    /**
     * Worked example: two load-mores after a refresh give page 0, then 1, then 2; reQ reads the
     * new value.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        } else {
            page += 1;
        }
        reQ();
    }

    /**
     * Finishes whichever of refresh or load-more is running, marking it as successful even when
     * called from an error.
     */
    private void smartFinish() {
        if (refresh_browse_house.isRefreshing()) refresh_browse_house.finishRefresh(true);
        if (refresh_browse_house.isLoading()) refresh_browse_house.finishLoadMore(true);
    }

    /**
     * Sends a 1-based start index and a fixed limit of 10: page 0 asks for 1, page 1 for 11, page
     * 2 for 21.
     */
    private void reQ() {
        Map<String, String> params = new HashMap<>();
        params.put("page", (page * 10 + 1) + "");
        params.put("limit", 10 + "");
        params.put("user_id", UserInfoUtils.getInstance().getUserId());
        params.put("city", App.getApp().getCurCity().getCity());
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .getNewHouseWatchHistory(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<NewHouseEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failed load-more goes back one page so the same page is requested again.
                        if (page > 0) page -= 1;
                        // UI work is skipped once the activity is gone, because the bound views
                        // may already be cleared.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (imageviewLoading.getVisibility() == View.VISIBLE)
                                imageviewLoading.setVisibility(View.GONE);
                            smartFinish();
                            updateEmptyView();
                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(final NewHouseEntity.DataBean dataBean) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (imageviewLoading.getVisibility() == View.VISIBLE)
                                imageviewLoading.setVisibility(View.GONE);
                            smartFinish();
                            // Page 0 replaces the list. Later pages are appended by
                            // formatDynamicData, and each page is grouped and headed on its own.
                            if (page == 0) dataList.clear();
                            // A null or empty page leaves dataList as it was; after a refresh it
                            // is then empty and the empty layout appears.
                            List<NewHouseEntity.DataBean.ListBean> listBeans = dataBean.getList();
                            if (listBeans != null && !listBeans.isEmpty()) {
                                formatDynamicData(listBeans);
                            }
                            adapter.notifyDataSetChanged();
                            updateEmptyView();
                        }
                    }
                });
    }

    /**
     * Counts header rows too, so any loaded data hides the empty layout.
     */
    private void updateEmptyView() {
        if (adapter.getItemCount() > 0) ll_Empty_layout.setVisibility(View.GONE);
        else {
            tv_see_to.setText("去看新房");
            ll_Empty_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorts one page newest first, splits house rows into today, last seven days and earlier,
     * rebuilds the page with a header before each non-empty group, and appends it to dataList
     * wrapped in NHListModel.
     */
    private void formatDynamicData(List<NewHouseEntity.DataBean.ListBean> dynamicList) {
        String todaykey = "今天";
        String sevendaykey = "近七天";
        String MoreDaykey = "更早";
        Map<String, List<NewHouseEntity.DataBean.ListBean>> dateMap = new HashMap<>();
        dateMap.put(todaykey, new ArrayList<>());
        dateMap.put(sevendaykey, new ArrayList<>());
        dateMap.put(MoreDaykey, new ArrayList<>());
        // The order is descending by text, not by number: equal-length digit strings sort newest
        // first, but "9" sorts above "10". An empty ctime becomes "0" and sorts after any time
        // starting with a non-zero digit.
        Collections.sort(dynamicList, (dynamicBean1, dynamicBean2) -> {
            String time1 = dynamicBean1.getCtime();
            String time2 = dynamicBean2.getCtime();
            if (TextUtils.isEmpty(time1)) {
                time1 = "0";
            }
            if (TextUtils.isEmpty(time2)) {
                time2 = "0";
            }
            return time2.compareTo(time1);
        });

        // Both cut-offs are taken once per page, as text, so every row of the page is compared
        // against the same bounds.
        String todaykey1 = "" + TimeUtil.agoTime(0);
        String sevendaykey1 = "" + TimeUtil.agoTime(6);
        for (NewHouseEntity.DataBean.ListBean dynamicBean : dynamicList) {
            // Only rows of layout type 0 are put into a bucket; rows of any other type are dropped
            // when the list is cleared below.
            if (dynamicBean.getItemLayoutType() == 0) {//详情布局
                // ctime with "000" appended is compared as text against the cut-offs. A value at
                // or above the first goes under today, at or above the second under the last seven
                // days, and anything lower under earlier.
                if ((dynamicBean.getCtime() + "000").compareToIgnoreCase(todaykey1) >= 0) {
                    dateMap.get(todaykey).add(dynamicBean);
                } else if ((dynamicBean.getCtime() + "000").compareToIgnoreCase(sevendaykey1) >= 0) {
                    dateMap.get(sevendaykey).add(dynamicBean);
                } else {
                    dateMap.get(MoreDaykey).add(dynamicBean);
                }
            }

        }
        // The page's own list is cleared and reused to hold the output order.
        dynamicList.clear();
        List<NewHouseEntity.DataBean.ListBean> todayData = dateMap.get(todaykey);
        if (!todayData.isEmpty()) {
            // A header row is a new bean of layout type 1 whose periodDesc holds the group's
            // label; it carries no complex id.
            NewHouseEntity.DataBean.ListBean ListBean = new NewHouseEntity.DataBean.ListBean();
            ListBean.setItemLayoutType(1);
            ListBean.setPeriodDesc(todaykey);
            dynamicList.add(ListBean);
            dynamicList.addAll(todayData);
        }

        List<NewHouseEntity.DataBean.ListBean> sevenData = dateMap.get(sevendaykey);
        if (!sevenData.isEmpty()) {
            NewHouseEntity.DataBean.ListBean ListBean = new NewHouseEntity.DataBean.ListBean();
            ListBean.setItemLayoutType(1);
            ListBean.setPeriodDesc(sevendaykey);
            dynamicList.add(ListBean);
            dynamicList.addAll(sevenData);
        }

        List<NewHouseEntity.DataBean.ListBean> moreData = dateMap.get(MoreDaykey);
        if (!moreData.isEmpty()) {
            NewHouseEntity.DataBean.ListBean ListBean = new NewHouseEntity.DataBean.ListBean();
            ListBean.setItemLayoutType(1);
            ListBean.setPeriodDesc(MoreDaykey);
            dynamicList.add(ListBean);
            dynamicList.addAll(moreData);
        }

        // Example: a page with two of today's rows and one older row becomes header, two rows,
        // header, one row, which adds five entries to dataList.
        for (int i = 0; i < dynamicList.size(); i++) {
            NHListModel listModel = new NHListModel();
            listModel.setListBean(dynamicList.get(i));
            dataList.add(listModel);
        }
    }

    @OnClick({R.id.tv_see_to})
    public void onClick(View v) {
        // App's house type is set to 3 before NewHouseListActivity starts; the tracking call runs
        // for every click.
        if (v.getId() == R.id.tv_see_to) {
            App.getApp().setHouse_type(3);
            startActivity(new Intent(getActivity(), NewHouseListActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
