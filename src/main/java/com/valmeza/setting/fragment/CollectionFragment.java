/*
 * Shows the signed-in user's saved houses of one type in a pull-to-refresh list, and lets the user
 * open, unsave or share each one. onCreate reads the type, the IM flag and the target id from the
 * arguments. onCreateView binds the views, wires up the list and starts the first fetch.
 * collectionListRequest refills dataList from the server, copies the result into the local
 * CollectionHouse table and toggles the empty view. A long press removes an item from the list and
 * calls deleteCollectionRequest, which deletes the matching local row once the server confirms.
 * When the fragment is opened from IM, a tap fetches card data and sends it to targetId instead of
 * opening a detail page.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.CollectionsEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;
import com.zhuge.secondhouse.activity.seconddetail.SecondHandHouseDetailActivity;
import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;

public class CollectionFragment extends BaseFragment {

    @BindView(R.id.imageview_loading)
    ImageViewLoading imageview_loading;//加载
    @BindView(R.id.tv_see_to)
    TextView tv_see_to;

    @BindView(R.id.recycleview)
    RecyclerView rv;//列表
    @BindView(R.id.ll_empty)
    View ll_empty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Backing list shared with showListAdapter. It is cleared and refilled in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    List<HouseModel> dataList = new ArrayList<>();
    /**
     * The open long-press menu. It is kept so that a second long press or onDestroy can dismiss it
     * first.
     */
    private AlertDialog dialog;
    private HouseListRecyclerViewAdapter showListAdapter;

    /**
     * When true, a tap sends a house card to targetId and closes the activity instead of opening a
     * detail page.
     */
    boolean fromIm;
    String targetId;
    /**
     * Defaults to 1 when no arguments are given. The code treats 1 as sale (price unit 万,
     * second-hand button text) and 2 as rent (unit 元/月).
     */
    private int house_type = 1;

    /**
     * Stores the three values in the arguments Bundle so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static CollectionFragment newInstance(int house_type, boolean fromIm, String targetId) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle args = new Bundle();
        args.putInt("house_type", house_type);
        args.putBoolean("fromIm", fromIm);
        args.putString("targetId", targetId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt falls back to 1 when the key is absent; fromIm then defaults to false and
            // targetId to null.
            house_type = getArguments().getInt("house_type", 1);
            fromIm = getArguments().getBoolean("fromIm");
            targetId = getArguments().getString("targetId");
        }
    }

    private void initRefreshLayout() {
        // The header and footer get a finish duration of 0. A pull re-runs the full list request
        // for the current type, and refreshFinish ends the refresh.
        refresh_layout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_layout.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            collectionListRequest(house_type);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because refresh_layout is null until then.
        initRefreshLayout();

        imageview_loading.setImageView(getActivity());
        // The loading indicator stays visible until refreshFinish hides it on the first response
        // or error.
        imageview_loading.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // The adapter is given dataList itself, so later clear, add and remove calls on the list
        // show up after a notify.
        showListAdapter = new HouseListRecyclerViewAdapter(getActivity(), dataList);
        showListAdapter.setLayoutType(12);
        rv.setAdapter(showListAdapter);
        // Thin divider of 0.5dp, converted to pixels for the current screen.
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(getActivity(), 0.5f));
        rv.addItemDecoration(decoration);
        rv.addOnItemTouchListener(new ItemClickListener(rv, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//普通点击
                // position indexes dataList directly, so every change to the list must be followed
                // by a notify before the next tap.
                Hourse hourse = dataList.get(position).getHouse();
                if (fromIm) {
                    getImCardJumpRule(hourse);
                } else {
                    Intent it;
                    // Housetype was stamped from house_type when the list was loaded, so 2 opens
                    // the rent detail page and any other value opens the second-hand one.
                    if (hourse.getHousetype() == 2) {
                        it = new Intent(getActivity(), RentHouseDetailPageActivity.class);
                    } else {
                        it = new Intent(getActivity(), SecondHandHouseDetailActivity.class);
                    }
                    it.putExtra("city", hourse.getCity());
                    it.putExtra("houseId", hourse.getId());
                    it.putExtra("tradeArea", hourse.getTrade_area());
                    it.putExtra("thumb", hourse.getHouse_thumb());
                    it.putExtra("from_channel", "8");
                    startActivity(it);
                    // Records the viewed house in the local read history. Its id is the object's
                    // hashCode, and insertOrReplace overwrites any row with that id.
                    ReadHistory readHistory = new ReadHistory();
                    readHistory.setCity(hourse.getCity());
                    readHistory.setHouseid(hourse.getId());
                    readHistory.setHouseType(hourse.getHousetype());
                    readHistory.setId((long) readHistory.hashCode());
                    App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                    showListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {//长按
                final Hourse hourse = dataList.get(position).getHouse();
                // Dismiss any earlier menu so that only one is shown and the field always refers
                // to the current one.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // The menu has a single entry, 删除 (delete).
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new String[]{"删除"});
                dialog = new AlertDialog.Builder(getActivity()).setAdapter(adapter, (dialog, which) -> {
                    // The delete request is sent and the row is removed from the list at once,
                    // without waiting for the reply. A failed delete only shows a toast, so the
                    // row stays hidden until the next refresh.
                    deleteCollectionRequest(hourse.getId(), house_type);
                    // The item is found again by house id, since the list may have been reloaded
                    // while the menu was open.
                    for (int i = 0; i < dataList.size(); i++) {
                        // Objects.equals also matches when both ids are null.
                        if (Objects.equals(dataList.get(i).getHouse().getId(), hourse.getId())) {
                            dataList.remove(i);
                            break;
                        }
                    }
                    showListAdapter.notifyDataSetChanged();
                    // Removing the last item this way switches the screen to the empty panel.
                    updateEmptyView();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).create();

                dialog.show();
                // The dialog window is resized to 300dp wide after show(), using the attributes of
                // the created window.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = PxAndDp.dip2px(getActivity(), 300);
                dialog.getWindow().setAttributes(params);
            }
        }));
        collectionListRequest(house_type);
        return view;
    }

    /**
     * Shows the empty panel only when the adapter reports no items. The button text depends on
     * house_type: 1 gets the second-hand text, and any other value gets the rent text.
     */
    private void updateEmptyView() {
        if (showListAdapter.getCount() > 0) {
            ll_empty.setVisibility(View.GONE);
        } else {
            if (house_type == 1) {
                tv_see_to.setText("去看二手房");
            } else {
                tv_see_to.setText("去看租房");
            }
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    // 获取数据片跳转数据
    private void getImCardJumpRule(Hourse house) {
        // Lookup parameters. city is the app's current city, not the house's own city.
        Map<String, String> map = new HashMap<>();
        map.put("type", "sellinfo");
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("borough_id", house.getBorough_id());
        map.put("house_id", house.getId());
        // A failed lookup leaves the user on the list with a short message.
        CommonApi.getInstance().getImCardJumpRule(map).subscribe(new ExceptionObserver<ImHtmlEntity>() {
            @Override
            protected void onError(ApiException e) {
                // The activity check keeps the toast from showing after the host screen is gone.
                FragmentActivity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    ToastUtils.show("发送失败");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ImHtmlEntity imHtmlEntity) {
                // Builds the card from the house and the returned HTML data, sends it to targetId,
                // and then closes the host activity so the user returns to IM.
                CardUtils cardUtils = new CardUtils(getActivity(),
                        1,
                        App.getApp().getCurCity().getCity(), targetId);
                cardUtils.setSecondRentStoreBasicInfo(house);
                cardUtils.setImHtmlData(imHtmlEntity);
                cardUtils.sendSecondRentStoreCard();
                //关闭Im页
                Objects.requireNonNull(getActivity()).finish();
            }
        });

    }

    //获取列表数据
    private void collectionListRequest(int house_type) {
        // house_type here is the parameter, which shadows the field; both callers pass the field.
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserInfoUtils.getInstance().getUserId());
        params.put("platformType", "4");
        params.put("city", App.getApp().getCurCity().getCity());
        params.put("house_type", house_type + "");
        RetrofitManager.getInstance()
                .create(DefautService.class).getCollectionList(params).compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<CollectionsEntity.DataBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            // On error the previous dataList is kept. The spinner stops, a toast
                            // is shown and the empty view is re-evaluated.
                            refreshFinish();
                            ToastUtils.show("获取数据失败");
                            updateEmptyView();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(final List<CollectionsEntity.DataBean> dataBeanList) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            refreshFinish();
                            try {
                                // The list is cleared before it is rebuilt, so a null or empty
                                // response leaves the empty panel visible.
                                dataList.clear();
                                List<Hourse> dataBaseList = new ArrayList<>();
                                if (dataBeanList != null && !dataBeanList.isEmpty()) {
                                    for (CollectionsEntity.DataBean data : dataBeanList) {
                                        // Entries that are null, have is_del equal to 2 or have no
                                        // house_json are skipped. For example, three entries where
                                        // one is deleted and one lacks house_json give one row.
                                        if (data != null && data.getIs_del() != 2) {
                                            Hourse hourse = data.getHouse_json();
                                            if (hourse != null) {
                                                HouseModel house = new HouseModel();
                                                // Each house is stamped with the requested type and
                                                // its price unit, which onItemClick and the adapter
                                                // read later. For a type other than 1 or 2, no unit
                                                // is set.
                                                hourse.setHousetype(house_type);
                                                if (house_type == 1) {
                                                    hourse.setQuan("万");
                                                } else if (house_type == 2) {
                                                    hourse.setQuan("元/月");
                                                }
                                                house.setHouse(hourse);
                                                dataList.add(house);
                                                dataBaseList.add(hourse);
                                            }
                                        }
                                    }
                                }
                                showListAdapter.notifyDataSetChanged();
                                // The local table is written in one transaction. Rows are only
                                // inserted or replaced here, never removed, keyed by city, house
                                // id and type.
                                App.getApp().getDaoSession().runInTx(() -> {
                                    CollectionHouseDao collectionHouseDao = App.getApp().getDaoSession().getCollectionHouseDao();
                                    if (dataBaseList != null && !dataBaseList.isEmpty()) {
                                        List<CollectionHouse> list = new ArrayList<>();
                                        for (Hourse house : dataBaseList) {
                                            CollectionHouse collectionHouse = new CollectionHouse();
                                            collectionHouse.setCity(house.getCity());
                                            collectionHouse.setHouseid(house.getId());
                                            collectionHouse.setType(house_type);
                                            list.add(collectionHouse);
                                        }
                                        collectionHouseDao.insertOrReplaceInTx(list);
                                    }
                                });
                            } catch (Exception e) {
                                LogUtils.d(TAG, e.getMessage());
                            } finally {
                                updateEmptyView();
                            }
                        }
                    }
                });
    }

    /**
     * Hides the loading indicator and ends any running refresh or load-more, passing false. The
     * null checks cover calls that arrive after unbind has cleared the views.
     */
    private void refreshFinish() {
        if (imageview_loading != null && refresh_layout != null) {
            imageview_loading.setVisibility(View.GONE);
            if (refresh_layout.isRefreshing()) {
                refresh_layout.finishRefresh(false);
            }
            if (refresh_layout.isLoading()) {
                refresh_layout.finishLoadMore(false);
            }
        }
    }

    //取消收藏
    private void deleteCollectionRequest(final String hourseId, int house_type) {
        // Request parameters. city is the current city, which must match what
        // collectionListRequest stored for the local delete to find the row.
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserInfoUtils.getInstance().getUserId());
        params.put("like_type", "2");
        params.put("platformType", "4");
        params.put("house_id", hourseId);
        params.put("house_type", house_type + "");
        params.put("city", App.getApp().getCurCity().getCity());

        // The request runs on the io scheduler and the reply is delivered on the main thread, so
        // onNext can show toasts.
        RetrofitManager.getInstance()
                .create(DefautService.class).userdeletelike(params).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    protected void onError(ApiException e) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            ToastUtils.show("取消收藏失败");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(final Result result) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            try {
                                // Success needs both code 200 and error 0. Anything else shows the
                                // failure toast, although the row was already removed from the
                                // list.
                                if ((result.getCode() == 200) && result.getError() == 0) {
                                    QueryBuilder<CollectionHouse> queryBuilder = App.getApp().getDaoSession().getCollectionHouseDao()
                                            .queryBuilder();
                                    // Matches local rows by current city, house id and type, the
                                    // same three values collectionListRequest stored.
                                    queryBuilder.where(CollectionHouseDao.Properties.City.eq(App.getApp().getCurCity().getCity())).
                                            where(CollectionHouseDao.Properties.Houseid.eq(hourseId)).
                                            where(CollectionHouseDao.Properties.Type.eq(house_type));
                                    List<CollectionHouse> list = queryBuilder.list();
                                    if (list != null) {
                                        // deleteInTx removes every matching row in one
                                        // transaction; an empty list deletes nothing.
                                        App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(list);
                                    }
                                    ToastUtils.show("取消收藏成功");

                                } else {
                                    ToastUtils.show("取消收藏失败");
                                }
                            } catch (Exception e) {
                                LogUtils.d(TAG, e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * For house_type 1 or 2, this logs the button name, sets the app-wide house type and opens
     * SecondHouseListActivity with that type. Any other value opens nothing.
     */
    @OnClick({R.id.tv_see_to})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_see_to) {
            if (house_type == 1) {
                Map<String, Object> obj = new HashMap<>();
                obj.put("name", "我的收藏-去看看二手房按钮");
                StatisticsUtils.statisticsSensorsData(getActivity(), obj);

                App.getApp().setHouse_type(1);
                Intent houselisti = new Intent(getActivity(), SecondHouseListActivity.class);
                houselisti.putExtra("houseType", 1);
                startActivity(houselisti);
            } else if (house_type == 2) {
                Map<String, Object> obj = new HashMap<>();
                obj.put("name", "我的收藏-去看看整租房按钮");
                StatisticsUtils.statisticsSensorsData(getActivity(), obj);

                App.getApp().setHouse_type(2);
                Intent houselist = new Intent(getActivity(), SecondHouseListActivity.class);
                houselist.putExtra("houseType", 2);
                startActivity(houselist);
            }
        }
        // The tracking call runs for every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the long-press menu so that it does not outlive the fragment.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
