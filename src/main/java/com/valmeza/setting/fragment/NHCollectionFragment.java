/*
 * Shows the signed-in user's collected new-house complexes for the current city as a paged,
 * pull-to-refresh list, and lets a long press remove one. onCreateView sets up the list and
 * refresh layout and makes the first request. collectionReq fetches ten rows per page using the
 * shared pageStart counter, adds them to dataList, which the adapter renders, and mirrors them
 * into the local CollectionHouse table. delCollectionReq asks the server to drop one complex and
 * then deletes its cached rows. A pull down or a CollectionEvent resets pageStart to 0 and
 * reloads, and updateEmptyView toggles the empty page after each change.
 */
package com.valmeza.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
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
import com.zhuge.common.event.CollectionEvent;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.model.NHListModel;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.activity.NewHouseListActivity;
import com.galtavo.newhouse.activity.newhousedetail.NewHouseDetailActivity;
import com.galtavo.newhouse.adapter.NewHouseAdapter;
import com.valmeza.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 新房收藏页面
 *
 */
public class NHCollectionFragment extends BaseFragment {

    @BindView(R.id.refresh_nh_collection)
    SmartRefreshLayout refresh_nh_collection;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R.id.tv_see_to)
    TextView tv_see_to;
    @BindView(R.id.recycleview)
    RecyclerView rv;
    //空页面
    @BindView(R.id.ll_empty)
    View ll_empty;

    private NewHouseAdapter showListAdapter;
    /**
     * Read from the arguments in onCreate; when true, a tap only shows a toast instead of opening
     * the detail page and recording read history.
     */
    private boolean fromIm;
    /**
     * Sent as house_type in every list and delete request and used as the Type column of cached
     * CollectionHouse rows; the tap handler and the empty-page button also use the same value 3.
     */
    private int house_type = 3; //新房
    /**
     * Rows handed to the adapter at creation; every change here is followed by
     * notifyDataSetChanged so the list redraws.
     */
    private List<NHListModel> dataList = new ArrayList<>();
    /**
     * Zero-based page index shared by refresh, load more, the event handler and the response
     * handler; collectionReq turns it into a row offset, and a response for page 0 clears dataList
     * and the cached rows before adding new ones.
     */
    private int pageStart = 0;


    /**
     * Stores fromIm in the arguments bundle so the flag survives when the framework recreates the
     * fragment.
     */
    public static NHCollectionFragment newInstance(boolean isFromIm) {
        NHCollectionFragment fragment = new NHCollectionFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromIm", isFromIm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments fromIm keeps its default of false.
        if (getArguments() != null) {
            fromIm = getArguments().getBoolean("fromIm");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nh_collection, container, false);
        ButterKnife.bind(this, view);
        // The loading indicator stays visible until the first request ends, whether it succeeds or
        // fails.
        imageview_loading.setImageView(getActivity());
        imageview_loading.setVisibility(View.VISIBLE);
        // A finish duration of 0 makes the header and footer close without delay once
        // finishRefresh or finishLoadMore is called.
        refresh_nh_collection.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_nh_collection.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        refresh_nh_collection.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull down restarts at page 0, so the response replaces the list instead of
                // appending to it.
                pageStart = 0;
                collectionReq(house_type);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more advances the page; if that request fails, onError steps it back so the
                // next attempt asks for the same page again.
                pageStart += 1;
                collectionReq(house_type);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        showListAdapter = new NewHouseAdapter(getActivity(), dataList);
        showListAdapter.setLayoutType(0);
        rv.setAdapter(showListAdapter);
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(getActivity(),
                1,
                getResources().getColor(R.color.grid_divider),
                PxAndDp.dip2px(getActivity(), 0.5f));
        rv.addItemDecoration(divider);
        rv.addOnItemTouchListener(new ItemClickListener(rv, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (fromIm) {
                    ToastUtils.show("发送IM房源卡片");
                } else {
                    // The tapped position is used directly as an index into dataList.
                    NewHouseEntity.DataBean.ListBean listBean = dataList.get(position).getListBean();
                    NewHouseDetailActivity.startActivity(getActivity(), App.getApp().getCurCity().getCity()
                            , listBean.getComplex_id(), listBean.getPic_url());
                    // Read history is saved after the detail page is started; any failure while
                    // saving is only printed, so navigation has already happened.
                    try {
                        ReadHistory readHistory = new ReadHistory();
                        readHistory.setCity(App.getApp().getCurCity().getCity());
                        readHistory.setHouseid(listBean.getComplex_id());
                        readHistory.setHouseType(3);
                        // The record id comes from the object's hashCode, and insertOrReplace
                        // overwrites any stored row with the same id.
                        readHistory.setId((long) readHistory.hashCode());
                        App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                        showListAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                final NHListModel row = dataList.get(position);
                NewHouseEntity.DataBean.ListBean listBean = row.getListBean();
                // Only one dialog is kept: an earlier one is dismissed before the new one takes
                // its place in the dialog field, which onDestroy also dismisses.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new AlertDialog.Builder(getActivity())
                        .setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
                                new String[]{"删除"}), (dialog, which) -> {
                            // The row leaves dataList at once, without waiting for the server
                            // reply; the cached CollectionHouse rows are removed only when
                            // delCollectionReq succeeds.
                            delCollectionReq(listBean.getComplex_id(), house_type);
                            dataList.remove(row);
                            showListAdapter.notifyDataSetChanged();
                            updateEmptyView();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).create();
                dialog.show();
                WindowManager.LayoutParams params = dialog.getWindow()
                        .getAttributes();
                // Width is set to 300 dp, converted to pixels, on the window of the dialog after
                // it is shown.
                params.width = PxAndDp.dip2px(getActivity(), 300);
                dialog.getWindow().setAttributes(params);
            }
        }));
        // First load runs with pageStart at its initial 0.
        collectionReq(house_type);
        return view;
    }

    /**
     * Called after every load, failure and delete so the empty page always matches the current
     * contents of dataList.
     */
    private void updateEmptyView() {
        if (!dataList.isEmpty()) {
            ll_empty.setVisibility(View.GONE);
        } else {
            tv_see_to.setText("去看新房");
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter shadows the field of the same name; every call in this class passes that
     * field.
     */
    private void collectionReq(int house_type) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        map.put("platformType", "4");
        // pageStart becomes a one-based row offset in steps of 10: page 0 sends 1, page 1 sends
        // 11, page 2 sends 21.
        map.put("pageStart", "" + (1 + pageStart * 10));
        map.put("pageLimit", 10 + "");
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("house_type", house_type + "");
        RetrofitManager.getInstance().create(DefautService.class)
                .getusercollcomplist(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<NewHouseEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // View updates are skipped once the activity is gone or finishing, because
                        // the bound views may no longer be usable.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        imageview_loading.setVisibility(View.GONE);
                        // Ends whichever indicator is running with a failed state; only a failed
                        // load more also rolls back pageStart.
                        if (refresh_nh_collection.isRefreshing()) {
                            refresh_nh_collection.finishRefresh(false);
                        }
                        if (refresh_nh_collection.isLoading()) {
                            refresh_nh_collection.finishLoadMore(false);
                            pageStart -= 1;
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(NewHouseEntity.DataBean o) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        imageview_loading.setVisibility(View.GONE);
                        if (refresh_nh_collection.isRefreshing()) {
                            refresh_nh_collection.finishRefresh(true);
                        }
                        if (refresh_nh_collection.isLoading()) {
                            refresh_nh_collection.finishLoadMore(true);
                        }
                        try {
                            // Only a first-page response replaces the list; later pages are
                            // appended after the existing rows.
                            if (pageStart == 0) {
                                dataList.clear();
                            }
                            // A null or empty result on page 0 still leaves the list cleared, and
                            // the else branch only redraws it, so the empty page appears.
                            if (null != o && null != o.getList() && !o.getList().isEmpty()) {
                                List<NewHouseEntity.DataBean.ListBean> list = o.getList();
                                List<NHListModel> bigDataList = new ArrayList<>();
                                for (NewHouseEntity.DataBean.ListBean listBean : list) {
                                    // Null entries in the response are skipped here and again when
                                    // caching, so both lists hold the same complexes.
                                    if (null != listBean) {
                                        NHListModel listModel = new NHListModel();
                                        listModel.setListBean(listBean);
                                        listModel.setType(11);
                                        bigDataList.add(listModel);
                                    }
                                }

                                dataList.addAll(bigDataList);
                                showListAdapter.notifyDataSetChanged();
                                // In one transaction, on the first page the cached rows of this
                                // house type in the current city are deleted, and rows from this
                                // response are inserted. Both steps
                                // commit together or not at all.
                                App.getApp().getDaoSession().runInTx(() -> {
                                    CollectionHouseDao collectionHouseDao = App.getApp().getDaoSession().getCollectionHouseDao();
                                    QueryBuilder<CollectionHouse> queryBuilder = collectionHouseDao.queryBuilder();
                                    queryBuilder.where(CollectionHouseDao.Properties.Type.eq(house_type));
                                    queryBuilder.where(CollectionHouseDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                                    List<CollectionHouse> now = queryBuilder.list();
                                    // The query runs for every page, but cached rows are deleted
                                    // only for page 0, so later pages add to the cache rebuilt by
                                    // the first.
                                    if (pageStart == 0 && now != null && !now.isEmpty()) {
                                        collectionHouseDao.deleteInTx(now);
                                    }
                                    List<CollectionHouse> ll = new ArrayList<>();
                                    for (NewHouseEntity.DataBean.ListBean listBean : list) {
                                        if (null == listBean) {
                                            continue;
                                        }
                                        CollectionHouse collectionHouse = new CollectionHouse();
                                        collectionHouse.setCity(App.getApp().getCurCity().getCity());
                                        collectionHouse.setHouseid(listBean.getComplex_id());
                                        collectionHouse.setType(house_type);
                                        ll.add(collectionHouse);
                                    }
                                    collectionHouseDao.insertInTx(ll);
                                });
                            } else {
                                showListAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            LogUtils.d(TAG, e.getMessage());
                        } finally {
                            updateEmptyView();
                        }

                    }

                });

    }

    /**
     * Sends the removal of one complex for the current user, city and house type; on success every
     * cached row matching that city, id and type is deleted and a toast is shown, and on failure
     * only a toast is shown.
     */
    private void delCollectionReq(String houseId, int house_type) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfoUtils.getInstance().getUserId());
        params.put("like_type", "2");
        params.put("platformType", "4");
        params.put("complex_id", houseId);
        params.put("house_type", house_type + "");
        params.put("city", App.getApp().getCurCity().getCity());
        RetrofitManager.getInstance().create(DefautService.class)
                .collectioncomplex(params)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException ex) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ToastUtils.show("取消收藏失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        QueryBuilder<CollectionHouse> queryBuilder = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
                        queryBuilder.where(CollectionHouseDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                        queryBuilder.where(CollectionHouseDao.Properties.Houseid.eq(houseId));
                        queryBuilder.where(CollectionHouseDao.Properties.Type.eq(house_type));
                        List<CollectionHouse> now = queryBuilder.list();
                        // The matching rows are deleted in one batch; an empty match deletes
                        // nothing.
                        if (now != null) {
                            App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(now);
                        }
                        ToastUtils.show("取消收藏成功");
                    }
                });
    }


    private AlertDialog dialog;


    /**
     * Empty-page button: sets the app-wide house type to 3 before opening the new-house list
     * screen.
     */
    @OnClick({R.id.tv_see_to})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_see_to) {
            App.getApp().setHouse_type(3);
            Intent intent = new Intent(getActivity(), NewHouseListActivity.class);
            startActivity(intent);
        }
        // The click is passed to the analytics helper whatever the view id is.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs on the main thread for every CollectionEvent and reloads from page 0, which replaces
     * both the list and the cached rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CollectionEvent event) {
        pageStart = 0;
        collectionReq(house_type);
        int type = event.type;
    }

    /**
     * Dismisses an open long-press dialog so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
