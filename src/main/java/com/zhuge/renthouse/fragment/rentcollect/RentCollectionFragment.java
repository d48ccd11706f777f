/*
 * Lists the user's saved houses of one type. A tap either opens a house or sends it as a chat
 * card, and a long press deletes it. onCreate reads house_type, fromIm and targetId from the
 * arguments. onCreateView sets up pull-to-refresh, the list and its touch handling, then loads the
 * list. Each reply replaces dataList, copies the houses into the local CollectionHouse table and
 * updates the empty view. A delete removes the row at once and drops the local record only after
 * the server confirms.
 */
package com.zhuge.renthouse.fragment.rentcollect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.CollectionsEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.activity.RentListActivity;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.zhuge.renthouse.adapter.HomeRentHouseAdapter;
import com.zhuge.renthouse.api.RentHouseHomeApi;
import com.zhuge.renthouse.entity.HouseModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;

public class RentCollectionFragment extends BaseFragment {


    @BindView(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R.id.tv_see_to)
    TextView tv_see_to;
    @BindView(R.id.recycleview)
    RecyclerView rv;

    @BindView(R.id.ll_empty)
    View ll_empty;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Given to HomeRentHouseAdapter when it is built; each change below is followed by a notify
     * call on that adapter, and item positions index this list directly.
     */
    List<HouseModel> dataList = new ArrayList<>();
    /**
     * Defaults to 1. It is sent to the server, stored in local records and chooses the empty-view
     * label.
     */
    private int house_type = 1;
    private HomeRentHouseAdapter showListAdapter;
    boolean fromIm;
    String targetId;

    /**
     * The three argument keys must match those read in onCreate.
     */
    public static RentCollectionFragment newInstance(int type, boolean fromIm,String targetId) {
        RentCollectionFragment rentStoreFragment = new RentCollectionFragment();
        Bundle buy = new Bundle();
        buy.putInt("house_type", type);
        buy.putBoolean("fromIm", fromIm);
        buy.putString("targetId", targetId);
        rentStoreFragment.setArguments(buy);
        return rentStoreFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing house_type falls back to 1, a missing fromIm to false and a missing
            // targetId to null.
            house_type = getArguments().getInt("house_type", 1);
            fromIm = getArguments().getBoolean("fromIm");
            targetId = getArguments().getString("targetId");
        }
    }

    private void initRefreshLayout() {
        // A finish duration of zero means the header and footer do not linger in their finished
        // state when refreshFinish closes them.
        refresh_layout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_layout.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        // A pull reloads the whole list for the same house_type.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                collectionListRequest(house_type);
            }
        });
    }

    private void refreshFinish() {
        // Returns without doing anything when the bound views are null, as they are after
        // unbinding, so a late reply does not touch them.
        if (imageview_loading == null || refresh_layout == null) {
            return;
        }
        imageview_loading.setVisibility(View.GONE);
        // Only states that are active are ended, and both end with false whatever the result.
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh(false);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadMore(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        ButterKnife.bind(this, view);
        initRefreshLayout();
        // The loading spinner stays visible until the first reply reaches refreshFinish.
        imageview_loading.setImageView(getActivity());
        imageview_loading.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        showListAdapter = new HomeRentHouseAdapter(dataList);
        showListAdapter.setLayoutType(12);
        rv.setAdapter(showListAdapter);
        // Draws a 0.5 dp divider, converted to pixels, between rows.
        DividerItemDecoration deDevider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(getActivity(), 0.5f));
        rv.addItemDecoration(deDevider);
        rv.addOnItemTouchListener(new ItemClickListener(rv, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is used as an index into dataList, so the two must hold the
                // same rows.
                Hourse modelElement = dataList.get(position).getHouse();
                if (fromIm) {
                    getImCardJumpRule(modelElement);
                } else {
                    Bundle buy = new Bundle();
                    buy.putString("houseId", modelElement.getId());
                    buy.putString("city", modelElement.getCity());
                    buy.putString("tradeArea", modelElement.getTrade_area());
                    buy.putString("thumb", modelElement.getHouse_thumb());
                    buy.putString("from_channel", "8");
                    RentHouseDetailPageActivity.startActivity(getActivity(), buy);

                    // Records the house as read: its id is history.hashCode() taken after city,
                    // house id and type are set, and insertOrReplace overwrites any row that has
                    // the same id.
                    ReadHistory history = new ReadHistory();
                    history.setCity(modelElement.getCity());
                    history.setHouseid(modelElement.getId());
                    history.setHouseType(modelElement.getHousetype());
                    history.setId((long) history.hashCode());
                    App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(history);
                    showListAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Hourse modelElement = dataList.get(position).getHouse();
                // Dismisses any earlier menu so that only one delete dialog is open at a time.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new AlertDialog.Builder(getActivity())
                        .setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, new String[]{"删除"}), (dialog, which) -> {
                            // The row leaves dataList right away, before the server replies;
                            // deleteCollectionRequest removes the local record only on success,
                            // and the row is not put back if the request fails.
                            String houseId = modelElement.getId();
                            deleteCollectionRequest(houseId, house_type);
                            dataList.remove(position);
                            showListAdapter.notifyDataSetChanged();
                            updateEmptyView();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).create();
                dialog.show();
                // Set after show, once the dialog window exists, to fix its width at 300 dp
                // converted to pixels.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = PxAndDp.dip2px(getActivity(), 300);
                dialog.getWindow().setAttributes(params);
            }
        }));
        collectionListRequest(house_type);
        return view;
    }

    /**
     * Asks the server how the card should open, then sends the house to the chat named by
     * targetId. On success the host activity is closed. When the request fails, a message is shown
     * and the activity stays open.
     */
    private void getImCardJumpRule(Hourse modelElement) {
        // The city sent is the app's current city, while the borough and house ids come from the
        // tapped house.
        Map<String, String> map = new HashMap<>();
        map.put("type", "rentinfo");
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("borough_id", modelElement.getBorough_id());
        map.put("house_id", modelElement.getId());
        CommonApi.getInstance().getImCardJumpRule(map)
                .subscribe(new ExceptionObserver<ImHtmlEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ImHtmlEntity imHtmlEntity) {
                        // Builds the card from the tapped house and the server reply, then sends
                        // it to targetId; 2 and the current city are passed to CardUtils as they
                        // are.
                        CardUtils cardUtils = new CardUtils(getActivity(), 2, App.getApp().getCurCity().getCity(),targetId);
                        cardUtils.setSecondRentStoreBasicInfo(modelElement);
                        cardUtils.setImHtmlData(imHtmlEntity);
                        cardUtils.sendSecondRentStoreCard();
                        Objects.requireNonNull(getActivity()).finish();
                    }

                    @Override
                    protected void onError(ApiException exception) {
                        ToastUtils.show("发送失败");
                    }
                });
    }

    /**
     * Reads the adapter's count rather than dataList. When there are no items, house_type 1 gets
     * the second-hand-house label and any other value gets the rental label.
     */
    private void updateEmptyView() {
        if (showListAdapter.getItemCount() > 0) {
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

    /**
     * Fetches the saved list for the user, current city and given house type; onNext replaces the
     * shown rows, while onError keeps them.
     */
    private void collectionListRequest(int houseType) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("uid", UserInfoUtils.getInstance().getUserId());
        dataMap.put("platformType", "4");
        dataMap.put("city", App.getApp().getCurCity().getCity());
        dataMap.put("house_type", houseType + "");
        RentHouseHomeApi.getInstance().getRentMyLike(dataMap).subscribe(new ExceptionObserver<ArrayList<CollectionsEntity.DataBean>>() {

            @Override
            protected void onError(ApiException exception) {
                // Replies are dropped once isFinish() is true, so nothing touches the fragment
                // after that.
                if (isFinish()) {
                    return;
                }
                refreshFinish();
                ToastUtils.show("获取数据失败");
                // On failure dataList keeps its earlier rows, and the empty view reflects them.
                updateEmptyView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<CollectionsEntity.DataBean> listBeanBeans) {
                if (isFinish()) {
                    return;
                }
                refreshFinish();
                // Cleared before rebuilding, so a refresh replaces the rows instead of adding to
                // them.
                dataList.clear();
                List<Hourse> houseList = new ArrayList<>();
                if (listBeanBeans != null && !listBeanBeans.isEmpty()) {
                    for (int i = 0; i < listBeanBeans.size(); i++) {
                        CollectionsEntity.DataBean dataBean = listBeanBeans.get(i);
                        // Null entries, entries whose is_del is 2 and entries without house_json
                        // are skipped; for example, three entries with one deleted give two rows.
                        if (dataBean != null && dataBean.getIs_del() != 2) {
                            Hourse modelElement = dataBean.getHouse_json();
                            if (modelElement != null) {
                                HouseModel model1 = new HouseModel();
                                // Each house is stamped with the requested type and the per-month
                                // price unit before it is shown.
                                modelElement.setHousetype(houseType);
                                modelElement.setQuan("元/月");
                                model1.setHouse(modelElement);
                                dataList.add(model1);

                                houseList.add(modelElement);
                            }
                        }
                    }
                }
                showListAdapter.notifyDataSetChanged();

                // The kept houses are written to CollectionHouse in one transaction keyed by city,
                // id and type. An empty reply writes nothing, and nothing here deletes rows for
                // houses missing from the reply.
                App.getApp().getDaoSession().runInTx(() -> {
                    CollectionHouseDao dao = App.getApp().getDaoSession().getCollectionHouseDao();
                    if (houseList != null && !houseList.isEmpty()) {
                        List<CollectionHouse> collectionHouses = new ArrayList<>();
                        for (Hourse element : houseList) {
                            CollectionHouse house = new CollectionHouse();
                            house.setCity(element.getCity());
                            house.setHouseid(element.getId());
                            house.setType(houseType);
                            collectionHouses.add(house);
                        }
                        dao.insertOrReplaceInTx(collectionHouses);
                    }

                });

                updateEmptyView();
            }
        });
    }

    /**
     * Holds the open long-press menu so that the next long press can dismiss it first.
     */
    private AlertDialog dialog;

    /*
     * 取消收藏
     */
    private void deleteCollectionRequest(String houseid, int houseType) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("uid", UserInfoUtils.getInstance().getUserId());
        dataMap.put("like_type", "2");
        dataMap.put("platformType", "4");
        dataMap.put("house_id", houseid);// 房子id
        dataMap.put("house_type", houseType + "");
        dataMap.put("city", App.getApp().getCurCity().getCity());
        RentHouseHomeApi.getInstance().delRentLike(dataMap).subscribe(new ExceptionObserver<Result>() {
            @Override
            protected void onError(ApiException exception) {
                if (isFinish()) {
                    return;
                }
                ToastUtils.show("取消收藏失败");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Result result) {
                if (isFinish()) {
                    return;
                }
                // Matches on the app's current city, while the stored rows took the house's own
                // city, so a row is deleted only when the two cities are the same.
                QueryBuilder<CollectionHouse> queryBuilder = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
                queryBuilder.where(CollectionHouseDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                queryBuilder.where(CollectionHouseDao.Properties.Houseid.eq(houseid));
                queryBuilder.where(CollectionHouseDao.Properties.Type.eq(houseType));
                List<CollectionHouse> list = queryBuilder.list();
                if (list != null) {
                    App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(list);
                }
                ToastUtils.show("取消收藏成功");
            }
        });

    }


    @OnClick({R.id.tv_see_to})
    public void onClick(View view) {
        // Whatever house_type this fragment shows, the button sets the app's house type to 2 and
        // opens the list with houseType 2.
        if (view.getId() == R.id.tv_see_to) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("name", "我的收藏-去看看整租房按钮");
            StatisticsUtils.statisticsSensorsData(getActivity(), maps);

            App.getApp().setHouse_type(2);
            Intent intent = new Intent(getActivity(), RentListActivity.class);
            intent.putExtra("houseType", 2);
            startActivity(intent);

        }
        // Reports the click to the tracker for every view, after the branch runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
