/*
 * Shows the user's saved new-house listings in a pull-to-refresh list. collectionReq loads them
 * from the server and copies the result into the local CollectionHouse table on a background
 * executor. Tapping a row opens the house detail page and records a ReadHistory entry; when opened
 * from a chat (fromIm), it instead sends a house card to targetId and closes the activity.
 * Long-pressing offers a delete option that calls cmsNHCollectReq to un-save the house, then drops
 * it from dataList and the local table. A CmsCollectionEvent posted on EventBus reloads the whole
 * list.
 */
package com.galtavo.newhouse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.HttpResultFunc;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.HomeNewHouseAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsNHListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 新房收藏fragment
 */

public class CmsNHCollectionFragment extends BaseFragment {


    @BindView(R2.id.refresh_nh_collection)
    SmartRefreshLayout refresh_nh_collection;
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R2.id.tv_see_to)
    TextView tv_see_to;
    @BindView(R2.id.recycleview)
    RecyclerView rv;

    @BindView(R2.id.ll_empty)
    View ll_empty;
    /**
     * Built over dataList; this class changes dataList in place with clear, add and remove, and
     * then notifies this adapter.
     */
    private HomeNewHouseAdapter showListAdapter;

    /**
     * Kept so that a long-press menu that is still open is dismissed before a new one is built.
     */
    private AlertDialog dialog;

    /**
     * One row per saved house, each wrapping a CmsNewHouseEntity as TYPE_HOUSE; item-listener
     * positions index straight into this list.
     */
    private List<CmsNHListModel> dataList = new ArrayList<>();//数据集合
    //默认新房3
    private int house_type = 3;
    private boolean fromIm; //是否通过IM入口跳转
    private String targetId; //IM单聊的聊天对象的ID

    /**
     * Passes both values through the argument bundle, so they come back when the system re-creates
     * the fragment; onCreate reads them back.
     */
    public static CmsNHCollectionFragment newInstance(boolean fromIm, String targetId) {
        CmsNHCollectionFragment f = new CmsNHCollectionFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromIm", fromIm);
        args.putString("targetId", targetId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fromIm stays false and targetId stays null, so taps open the detail
        // page.
        if(getArguments() != null) {
            fromIm = getArguments().getBoolean("fromIm");
            targetId = getArguments().getString("targetId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nh_collection, container, false);

        // Must come before initRefreshLayout and initHouseAdapter, which use the bound views.
        ButterKnife.bind(this, view);

        // Paired with unregister in onDestroyView; from here on, any CmsCollectionEvent triggers a
        // reload.
        EventBus.getDefault().register(this);

        initRefreshLayout();

        // Stays visible until the first response arrives; both onNext and onError in collectionReq
        // hide it.
        imageview_loading.setImageView(getActivity());
        imageview_loading.setVisibility(View.VISIBLE);

        initHouseAdapter();
        // The adapter is set up first, because onNext calls notifyDataSetChanged on
        // showListAdapter.
        collectionReq(house_type);

        return view;
    }

    private void initHouseAdapter() {

        //recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

        showListAdapter = new HomeNewHouseAdapter(dataList);
        showListAdapter.setLayoutType(0);
        rv.setAdapter(showListAdapter);

        rv.addOnItemTouchListener(new ItemClickListener(rv, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Relies on adapter positions matching dataList order.
                CmsNewHouseEntity house = dataList.get(position).getListBean();

                if(fromIm) { //通过IM入口跳转
                    getImCardJumpRule(house);
                } else {
                    // Opens the detail route with the current city, the thumbnail as share image,
                    // and the house id as complex_id.
                    ARouter.getInstance().build("/new/cms_newhoustdetai")
                            .withString("city", App.getApp().getCurCity().getCity())
                            .withString("shareImgUrl", house.getThumb())
                            .withString("complex_id", house.getId())
                            .navigation();

                    // A failure while writing the history only prints the stack trace; navigation
                    // has already been requested above.
                    try {
                        ReadHistory readHistory = new ReadHistory();
                        readHistory.setCity(App.getApp().getCurCity().getCity());
                        readHistory.setHouseid(house.getId());
                        readHistory.setHouseType(3);
                        // The key is the object's own hashCode, taken after city, house id and
                        // type are set; insertOrReplace overwrites a stored row with that key
                        // instead of failing on a duplicate.
                        readHistory.setId((long) readHistory.hashCode());
                        App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                        // Redraws only the tapped row after the history write.
                        showListAdapter.notifyItemChanged(position);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            }

            @Override
            public void onItemLongClick(View view, final int position) {

                CmsNewHouseEntity house = dataList.get(position).getListBean();

                // Prevents two menus from stacking when rows are long-pressed in quick succession.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                // Single-entry menu. Choosing the entry sends type "2" (un-save) for this house.
                // The lambda's dialog parameter is the DialogInterface, which shadows the field.
                dialog = new AlertDialog.Builder(getActivity()).setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new String[]{"删除"}),
                        (dialog, which) -> {
                            String complex_id = house.getId();
                            //取消收藏
                            cmsNHCollectReq(App.getApp().getCurCity().getCity(), complex_id, "2", house_type, position);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).create();
                dialog.show();
                // Widens the dialog window after show() to 300dp, converted to pixels by PxAndDp.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = PxAndDp.dip2px(getActivity(), 300);
                dialog.getWindow().setAttributes(params);

            }
        }));
    }

    /**
     * 通过IM入口，发送新房卡片并关闭页面
     */
    private void getImCardJumpRule(CmsNewHouseEntity house) {
        // Request parameters for the server's card data: card type, current city, house id and
        // pinyin.
        Map<String, String> map = new HashMap<>();
        map.put("type", "newhouseinfo");
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("house_id", house.getId());
        map.put("pinyin", house.getPinyin());
        CommonApi.getInstance().getImCardJumpRule(map).subscribe(new ExceptionObserver<ImHtmlEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            //成功后发送卡片并退出页面
            @Override
            public void onNext(ImHtmlEntity result) {
                // Builds the card with type 3 for the chat partner targetId, fills it with the
                // house and the server's HTML data, then sends it.
                CardUtils cardUtils = new CardUtils(getActivity(), 3, App.getApp().getCurCity().getCity(), targetId);
                cardUtils.setNewBasicInfo(house);
                cardUtils.setImHtmlData(result);
                cardUtils.sendNewStoreCard();

                // Closing the hosting activity ends the pick; requireNonNull throws if the
                // fragment is no longer attached when the response arrives.
                Objects.requireNonNull(getActivity()).finish();
            }

            // On failure nothing is sent, a message is shown and the page stays open.
            @Override
            protected void onError(ApiException e) {
                ToastUtils.show("发送失败");
            }
        });
    }

    private void initRefreshLayout() {

        //下拉刷新
        refresh_nh_collection.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        // The refresh listener below reloads the full list with no paging, so each refresh
        // replaces dataList completely.
        refresh_nh_collection.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        refresh_nh_collection.setOnRefreshListener(refreshLayout -> {
            collectionReq(house_type);
        });

    }

    /**
     * MAIN thread mode keeps collectionReq's view work on the UI thread, whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CmsCollectionEvent event) {
        collectionReq(house_type);
    }

    //空View显示
    private void updateEmptyView() {
        // An empty list shows the empty view with its "see new houses" link text; otherwise it is
        // hidden.
        if (!dataList.isEmpty()) {
            ll_empty.setVisibility(View.GONE);
        } else {
            tv_see_to.setText("去看新房");
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter shadows the field. The request sends only uid and city, so house_type is used
     * just to filter and tag rows in the local table.
     */
    private void collectionReq(int house_type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("city", App.getApp().getCurCity().getCity());

        CmsNewHouseApi.getInstance().getShowCollet(map).subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEntity>>() {
            @Override
            protected void onError(ApiException e) {

                // Returns early when isFinish() is true, leaving the views untouched.
                if (isFinish()) return;

                imageview_loading.setVisibility(View.GONE);
                finishRefresh();
                updateEmptyView();
            }

            // Stops whichever of refresh or load-more is running and marks it unsuccessful
            // (false).
            private void finishRefresh() {

                if (refresh_nh_collection.isRefreshing()) {
                    refresh_nh_collection.finishRefresh(false);
                }

                if (refresh_nh_collection.isLoading()) {
                    refresh_nh_collection.finishLoadMore(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<CmsNewHouseEntity> houseDetailEntities) {

                if (isFinish()) return;

                finishRefresh();

                imageview_loading.setVisibility(View.GONE);
                // Cleared before the null check, so a null or empty response empties the list on
                // screen.
                dataList.clear();
                if (houseDetailEntities == null || houseDetailEntities.isEmpty()) {
                    showListAdapter.notifyDataSetChanged();
                } else {

                    //数据转换
                    for (CmsNewHouseEntity houseEntity : houseDetailEntities) {
                        // Null entries are skipped here and in the save loop below, so both lists
                        // hold the same houses.
                        if (houseEntity != null) {
                            CmsNHListModel message = new CmsNHListModel();
                            message.setType(CmsNHListModel.TYPE_HOUSE);
                            message.setListBean(houseEntity);
                            dataList.add(message);
                        }
                    }
                    showListAdapter.notifyDataSetChanged();

                    //保存数据
                    ExecutorTask.executorService.execute(() -> App.getApp().getDaoSession().runInTx(() -> {
                        CollectionHouseDao collectionHouseDao = App.getApp().getDaoSession().getCollectionHouseDao();

                        QueryBuilder<CollectionHouse> qb = collectionHouseDao.queryBuilder();
                        qb.where(CollectionHouseDao.Properties.Type.eq(house_type));
                        List<CollectionHouse> list = qb.list();
                        if(list != null && !list.isEmpty()) {
                            collectionHouseDao.deleteInTx(list);
                        }
                        List<CollectionHouse> saveList = new ArrayList<>();
                        for(CmsNewHouseEntity entity : houseDetailEntities) {
                            if (entity == null) continue;
                            CollectionHouse collectionHouse = new CollectionHouse();
                            // Every saved row takes the current city, not a city from the entity.
                            collectionHouse.setCity(App.getApp().getCurCity().getCity());
                            collectionHouse.setHouseid(entity.getId());
                            collectionHouse.setType(house_type);
                            saveList.add(collectionHouse);
                        }

                        collectionHouseDao.insertInTx(saveList);
                    }));
                }

                // Runs for both empty and filled responses, after dataList is final.
                updateEmptyView();
            }

        });
    }

    /**
     * 新房详情收藏和取消
     *
     * @param type       1 收藏 2 取消收藏
     * @param house_type 3新房
     */
    protected void cmsNHCollectReq(final String city, final String complex_id, String type, final int house_type, final int position) {
        // The progress dialog is hidden in both onNext and onError.
        showProgress("加载中...");
        HashMap<String, String> map = new HashMap<>();
        // The server's keys: aid is the house id; type is "1" to save or "2" to un-save.
        map.put("aid", complex_id);  //房源ID
        map.put("uid", UserInfoUtils.getInstance().getUserId());  //用户ID
        map.put("type", type);  //1收藏，2取消收藏

        // The network call runs on the IO scheduler and the callbacks run on the main thread, so
        // the dataList changes in onNext happen on the UI thread.
        CmsNewHouseApi.getInstance().getCmsCollect(map)
                .onErrorResumeNext(new HttpResultFunc<Result>())
                .unsubscribeOn(Schedulers.io())//指定取消订阅发生在 IO 线程
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result result) {

                        // Success requires both code 200 and error 0; anything else only shows the
                        // failure toast.
                        if (result.getCode() == 200 && result.getError() == 0) {

                            // The database write is handed to the executor and not awaited; the
                            // toast and list update below run right away.
                            ExecutorTask.executorService.execute(() -> {
                                CollectionHouseDao collectionHouseDao = App.getApp().getDaoSession().getCollectionHouseDao();
                                // Type "1" inserts one row. Any other type deletes every row of
                                // house_type whose houseid equals complex_id, so duplicate rows go
                                // too.
                                if (type.equals("1")) {
                                    CollectionHouse collectionHouse = new CollectionHouse();
                                    collectionHouse.setCity(city);
                                    collectionHouse.setHouseid(complex_id);
                                    collectionHouse.setType(house_type);
                                    collectionHouseDao.insertInTx(collectionHouse);
                                } else {
                                    List<CollectionHouse> removeList = new ArrayList<>();
                                    for (CollectionHouse h : collectionHouseDao.queryBuilder().where(CollectionHouseDao.Properties.Type.eq(house_type)).list()) {
                                        if (complex_id.equals(h.getHouseid())) {
                                            removeList.add(h);
                                        }
                                    }
                                    if (!removeList.isEmpty()) {
                                        collectionHouseDao.deleteInTx(removeList);
                                    }
                                }
                            });

                            ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");

                            // Removes only the first row whose id equals complex_id, for either
                            // type. For example, with [A, B, C] and complex_id B, the list becomes
                            // [A, C] and the empty view stays hidden.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (complex_id.equals(dataList.get(i).getListBean().getId())) {
                                    dataList.remove(i);
                                    break;
                                }
                            }
                            showListAdapter.notifyDataSetChanged();
                            updateEmptyView();

                        } else {
                            ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                        }
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        // Tells "no connection" apart from other failures by checking connectivity
                        // at error time.
                        if (!NetUtils.isConnected(getActivity())) {
                            ToastUtils.show(getActivity().getResources().getString(R.string.net_no));
                        } else {
                            ToastUtils.show(getActivity().getResources().getString(R.string.net_bad));
                        }
                    }
                });

    }

    /**
     * Wired by the view binding class through a debouncing listener.
     */
    @OnClick(R2.id.tv_see_to)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_see_to) {
            // Sets the app-wide house type to 3 before opening the new-house list route.
            App.getApp().setHouse_type(3);
            ARouter.getInstance().build("/new/cms_newhoustlist").navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Unregisters from EventBus so events no longer reach a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
