/*
 * Shows the user's browsed new-house listings for the current city as a paged pull-to-refresh
 * list, grouped under "today", "last seven days" and "earlier" header rows. onCreateView wires the
 * refresh layout and adapter, loadData picks the page number and cmsBrowse fetches that page;
 * results go into cmsDataList, which formatCmsDynamicData re-sorts and regroups in place before
 * the adapter is notified. Tapping a row records read history locally and opens the detail screen,
 * while a long press opens a favorite dialog that calls mCollectionRequest. Header rows sit in the
 * same list as data rows, so both click handlers skip them.
 */
package com.galtavo.newhouse.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsNHBrowseAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/** 新房
 */


public class CmsBrowseNewHouseFragment extends BaseFragment{

    @BindView(R2.id.refresh_browse_house)
    SmartRefreshLayout refresh_browse_house;
    @BindView(R2.id.recycleview)
    RecyclerView recycleview;
    //如果没有浏览管界面
    @BindView(R2.id.tv_see_to)
    TextView tv_see_to;
    /**
     * Container shown by updateEmptyView when the adapter has no items, holding the "go see new
     * houses" link.
     */
    @BindView(R2.id.ll_empty)
    LinearLayout ll_Empty_layout;

    /**
     * Full-screen loading image, made visible during setup and hidden by smartFinish after the
     * first response or failure.
     */
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageviewLoading;

    private CmsNHBrowseAdapter adapter;
    /**
     * Holds both data rows and generated header rows. The same object is handed to the adapter and
     * indexed by click positions, so it is changed in place with clear and addAll rather than
     * replaced.
     */
    private  List<CmsNewHouseEntity>  cmsDataList = new ArrayList<>();



    private int houseType = 3;
    /**
     * One-based number of the last requested page. It is incremented before a load-more request
     * and stepped back if that request fails.
     */
    private int page = 1;
    /**
     * At most one favorite dialog is kept. collectDialog dismisses any previous one and
     * onDestroyView dismisses the last.
     */
    private AlertDialog dialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_browse_newhouse_list, container, false);
        // Binding must come before the init calls below, because they use the bound views.
        ButterKnife.bind(this,layout);

        initRefreshLayout();
        initCmsNHBrowseAdapter();

        loadData(true);

        return layout;
    }

    private void initRefreshLayout() {
        // A finish duration of 0 hides the header and footer as soon as smartFinish reports
        // completion.
        refresh_browse_house.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_browse_house.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        refresh_browse_house.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // autoRefresh triggers onRefresh, which calls loadData(true). The loading image stays
        // visible until smartFinish runs.
        refresh_browse_house.autoRefresh();
         imageviewLoading.setImageView(getActivity());
        imageviewLoading.setVisibility(View.VISIBLE);
    }

    private void  initCmsNHBrowseAdapter(){
        LinearLayoutManager LinearLayout = new LinearLayoutManager(getActivity());
        LinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(LinearLayout);
        adapter = new CmsNHBrowseAdapter(cmsDataList);
        recycleview.setAdapter(adapter);
        recycleview.addOnItemTouchListener(new ItemClickListener(recycleview, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes cmsDataList directly, header rows included, so it has to be
                // checked for a header before use.
                CmsNewHouseEntity houseInfoBean = cmsDataList.get(position);
                // 分组标题不响应点击
                if (houseInfoBean.getItemLayoutType() == 1)return;
                try {
                    ReadHistory readHistory = new ReadHistory();
                    readHistory.setCity(App.getApp().getCurCity().getCity());
                    readHistory.setHouseid(houseInfoBean.getId());
                    readHistory.setHouseType(3);
                    // insertOrReplace keys on this id, so records that produce the same hashCode
                    // overwrite each other instead of adding rows.
                    readHistory.setId(Long.valueOf(readHistory.hashCode() ));
                    App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

                ARouter.getInstance()
                        .build("/new/cms_newhoustdetai")
                        .withString("city", App.getApp().getCurCity().getCity())
                        .withString("shareImgUrl",houseInfoBean.getThumb())
                        .withString("complex_id",houseInfoBean.getId())
                        .navigation();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // 分组标题不响应长按
                if (cmsDataList.get(position).getItemLayoutType() == 1) return;
                // Passes the list position to collectDialog, which reads the entity from
                // cmsDataList again when the action is chosen.
                collectDialog(position);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 收藏dialog
     */
    private void collectDialog( final int position){

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // The dialog lists a single "favorite" entry, so the handler ignores the chosen index i.
        // Without a login it routes to the login screen; otherwise it sends an add request and
        // records an analytics event.
        dialog = new AlertDialog.Builder(getContext()).setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new String[]{"收藏"}),(dialogInterface, i) -> {
            if(!UserInfoUtils.getInstance().isLogin()){//判断是否登录
                ARouter.getInstance()
                        .build("/login/atensition")
                        .navigation();
            }else {
                CmsNewHouseEntity  cmsHouseEntity = cmsDataList.get(position);
                // Type "1" means add to favorites, and 3 is the house type stored with the local
                // favorite row.
                mCollectionRequest(App.getApp().getCurCity().getCity(),cmsHouseEntity.getId(),"1",3);

                Map<String, Object> mapTodyBrowse = new HashMap<>();
                mapTodyBrowse.put("name","收藏-房源列表收藏");
                StatisticsUtils.statisticsSensorsData(getActivity(),mapTodyBrowse);

            }

            SensorsDataAutoTrackHelper.trackDialog(dialogInterface,i);
        }).create();
        dialog.show();

        // The 300dp width is set after show(), once the dialog window exists, so it replaces the
        // default width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int width = PxAndDp.dip2px(getContext(), 300);
        params.width = width;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Sends a favorite add or remove request for one complex, with the user id from UserInfoUtils.
     * On success it posts a CmsCollectionEvent carrying the type, stores a CollectionHouse row and
     * shows a toast. Any type other than "1" is treated as a removal in the messages.
     */
    protected void mCollectionRequest(final String city, final String complexId, final String type, final int houseType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", complexId);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("type", type);
        // The progress indicator is hidden in onNext and onError, but not when they return early
        // because the fragment is finishing.
        showProgress("加载中...");
        CmsNewHouseApi.getInstance()
                .getCmsCollect(map)
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets BaseFragment dispose it along with the
                        // fragment.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result o) {
                        if (isFinish()) return;
                        // Success requires both HTTP-style code 200 and error 0. Anything else
                        // shows the failure toast.
                        if (o.getCode() == 200 && o.getError() == 0) {
                            CmsCollectionEvent event = new CmsCollectionEvent();
                            event.type = type;
                            EventBus.getDefault().post(event);
                            // The database insert runs on the shared executor, so the main thread
                            // does not wait for it.
                            ExecutorTask.executorService.execute(() -> {
                                CollectionHouse collectionHouse = new CollectionHouse();
                                collectionHouse.setCity(city);
                                collectionHouse.setHouseid(complexId);
                                collectionHouse.setType(houseType);
                                App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(new CollectionHouse[]{collectionHouse});
                            });
                            ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                        } else {
                            ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                        }
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (isFinish()) return;
                        hideProgress();
                            // Picks the message by connectivity: no network at all, or a connected
                            // but failed request.
                            if (!NetUtils.isConnected(getActivity())) {
                                ToastUtils.show(getResources().getString(R.string.net_no));
                        } else {
                                ToastUtils.show(getResources().getString(R.string.net_bad));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view it was opened from.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * A refresh resets to page 1 and a load-more moves to the next page. For example, after pages
     * 1 and 2, a load-more requests page 3, and a refresh requests page 1 again.
     */
    public void loadData(boolean isRefresh){
        if(isRefresh)
            page = 1;
        else
            page++;
        cmsBrowse();
    }

    /**
     * 加载我浏览的新房列表
     */
    private void cmsBrowse(){
        // Requests 10 items per page for the current city.
        Map<String, String> params = new HashMap<>();
        params.put("page", page+"");
        params.put("limit", 10+"");
        params.put("city", App.getApp().getCurCity().getCity());

        CmsNewHouseApi.getInstance().getRowseHouse(params)
                .subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        if(isFinish()) return;
                        // Stepping back means the next load-more asks for the same failed page
                        // again. Page 1 is never decremented below 1.
                        if (page > 1) page--;
                        smartFinish();
                        updateEmptyView();
                    }
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onNext(ArrayList<CmsNewHouseEntity> newHouseEntities) {
                        if(isFinish()) return;
                        smartFinish();
                        // Page 1 replaces the list; later pages are appended to it.
                        if (page == 1) {
                            cmsDataList.clear();
                        }
                        // An empty or null page leaves the list unchanged, but the adapter and
                        // empty view are still refreshed.
                        if (newHouseEntities != null && !newHouseEntities.isEmpty()) {
                            cmsDataList.addAll(newHouseEntities);
                            // The whole list is regrouped, not just the new page, so headers stay
                            // correct across pages.
                            formatCmsDynamicData(cmsDataList);//格式化数据
                        }
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                    }
                });
    }

    /**
     * Ends whichever operation is running, refresh or load-more, and hides the first-load image.
     * It is called on both success and error, so the spinners never stay stuck.
     */
    private void smartFinish(){
        if(imageviewLoading.getVisibility() ==View.VISIBLE )
            imageviewLoading.setVisibility(View.GONE);
        if(refresh_browse_house.isRefreshing())
            refresh_browse_house.finishRefresh(true);
        if(refresh_browse_house.isLoading())
            refresh_browse_house.finishLoadMore(true);
    }

    private void updateEmptyView(){
        // Uses the adapter's count, so a list holding only headers would still count as non-empty.
        if(adapter.getItemCount() >0) {
            ll_Empty_layout.setVisibility(View.GONE);
        }else {
            tv_see_to.setText("去看新房");
            ll_Empty_layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 处理数据
     */
    private void formatCmsDynamicData(List<CmsNewHouseEntity> listData) {
        // Sorts rows newest-first by browse time, buckets data rows into today, last seven days
        // and earlier, then rebuilds listData with a header row before each non-empty bucket. For
        // example, [C earlier, A today, B three days ago] becomes [today header, A, seven-days
        // header, B, earlier header, C].
        Map<String, List<CmsNewHouseEntity>> newBrowses = new HashMap<>();
        newBrowses.put("今天", new ArrayList<>());
        newBrowses.put("近七天", new ArrayList<>());
        newBrowses.put("更早", new ArrayList<>());

        // Descending string comparison of browse_time. An empty time becomes "0", so it sorts
        // after strings starting with the digits 1 to 9.
        Collections.sort(listData, (o1, o2) -> {
            String time1 = o1.getBrowse_time();
            String time2 = o2.getBrowse_time();
            if (TextUtils.isEmpty(time1)) {
                time1 = "0";
            }
            if (TextUtils.isEmpty(time2)) {
                time2 = "0";
            }
            return time2.compareTo(time1);
        });

        // Boundaries from TimeUtil.agoTime for 0 and 6 days back, turned into strings for textual
        // comparison.
        String today = "" + TimeUtil.agoTime(0);
        String weekdays = "" + TimeUtil.agoTime(6);

        int size = listData.size();
        for (int i = 0; i < size; i++) {
            CmsNewHouseEntity info = listData.get(i);
            // Only data rows (type 0) are bucketed. Header rows from an earlier pass are dropped
            // here and rebuilt below.
            if (info.getItemLayoutType() == 0) {
                // "000" is appended to the browse time before comparing it with the boundary
                // strings. A row at or after the today boundary goes to today; otherwise, at or
                // after the six-day boundary, to last seven days; else to earlier.
                String date = info.getBrowse_time()+"000";
                if (date.compareToIgnoreCase(today) >= 0) {
                    newBrowses.get("今天").add(info);
                } else if (date.compareToIgnoreCase(weekdays) >= 0) {
                    newBrowses.get("近七天").add(info);
                } else {
                    newBrowses.get("更早").add(info);
                }
            }
        }

        // Clears the caller's list in place and refills it in fixed order: today, last seven days,
        // earlier.
        listData.clear();
        List<CmsNewHouseEntity> newBrowsesToday = newBrowses.get("今天");
        if (!newBrowsesToday.isEmpty()) {
            CmsNewHouseEntity info = new CmsNewHouseEntity();
            info.setItemLayoutType(1);
            info.setPeriodDesc("今天");
            listData.add(info);
            listData.addAll(newBrowsesToday);
        }
        List<CmsNewHouseEntity> newBrowsesWeek = newBrowses.get("近七天");
        if (!newBrowsesWeek.isEmpty()) {
            CmsNewHouseEntity info = new CmsNewHouseEntity();
            info.setItemLayoutType(1);
            info.setPeriodDesc("近七天");
            listData.add(info);
            listData.addAll(newBrowsesWeek);
        }
        List<CmsNewHouseEntity> newBrowsesEarly = newBrowses.get("更早");
        if (!newBrowsesEarly.isEmpty()) {
            CmsNewHouseEntity info = new CmsNewHouseEntity();
            info.setItemLayoutType(1);
            info.setPeriodDesc("更早");
            listData.add(info);
            listData.addAll(newBrowsesEarly);
        }

    }

    @OnClick({R2.id.tv_see_to})
    public void onClick(View view) {
        if(view.getId() ==R.id.tv_see_to){
            // Sets the app-wide house type to 3 before opening the new-house list screen.
            App.getApp().setHouse_type(3);
            ARouter.getInstance().build("/new/cms_newhoustlist").navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
