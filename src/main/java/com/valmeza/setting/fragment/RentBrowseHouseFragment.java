/*
 * Shows the signed-in user's history of viewed houses for one house type, fetched page by page
 * from a remote service and regrouped into "today", "last seven days" and "earlier" sections.
 * onCreateView wires the pull-to-refresh layout and the list, then requests page 0. Each response
 * is merged into houseList, which formatDynamicData sorts and rebuilds in place with header rows
 * before the adapter is notified. The page counter is shared between loadData and the response
 * callbacks, so a failed load can roll it back. Tapping a row opens the detail screen and records
 * a read-history row; long-pressing offers a collect action that calls the like endpoint and
 * stores a local copy.
 */
package com.valmeza.setting.fragment;

import android.content.DialogInterface;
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

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.zhuge.common.model.Hourse;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.zhuge.renthouse.adapter.RentBrowseRecycleViewAdapter;
import com.valmeza.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentBrowseHouseFragment extends BaseFragment {


    @BindView(R.id.refresh_browse_house)
    SmartRefreshLayout refreshBrowseHouse;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_see_to)
    TextView tvSeeTo;
    @BindView(R.id.ll_empty)
    LinearLayout llEmptyLayout;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageviewLoading;

    /**
     * Read from the "houseType" argument in onCreate; sent with every list and collect request and
     * used to choose the empty-state label.
     */
    private int houseType;
    private RentBrowseRecycleViewAdapter adapter;
    /**
     * Handed to the adapter and changed in place; every change is followed by
     * notifyDataSetChanged, and click positions index straight into it.
     */
    private List<Hourse> houseList = new ArrayList<>();
    /**
     * Zero-based page index, reset by refresh, advanced by load-more and rolled back when a
     * load-more fails.
     */
    private int page = 0;
    /**
     * The collect dialog currently shown, kept so it can be dismissed before a new one opens or
     * when the view is destroyed.
     */
    private AlertDialog dialog;

    /**
     * Stores the type under "houseType", the same key onCreate reads back; without arguments
     * houseType stays 0.
     */
    public static RentBrowseHouseFragment newInstance(int houseType1) {
        RentBrowseHouseFragment fragment = new RentBrowseHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("houseType", houseType1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here; when absent the fragment queries with house type 0.
        if (getArguments() != null) {
            houseType = getArguments().getInt("houseType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_browse_house_list, container, false);
        ButterKnife.bind(this, v);
        // A finish duration of 0 closes the header and footer at once when a load ends.
        refreshBrowseHouse.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refreshBrowseHouse.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        refreshBrowseHouse.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        // Starts the refresh animation; its onRefresh callback goes through loadData(true) like a
        // manual pull.
        refreshBrowseHouse.autoRefresh();
        imageviewLoading.setImageView(getActivity());
        imageviewLoading.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        //设置adapter
        adapter = new RentBrowseRecycleViewAdapter(houseList);
        recycleview.setAdapter(adapter);
        // Positions reported by this listener are used directly as indices into houseList, so the
        // list must keep matching the rows on screen.
        recycleview.addOnItemTouchListener(new ItemClickListener(recycleview, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // A house row opens the collect dialog on long press; header rows are ignored.
                if (houseList.get(position).getItemLayoutType() == RentBrowseRecycleViewAdapter.DAY_ITEM_TYPE) {
                    return;
                }
                collectDialog(position);
            }

            @Override
            public void onItemClick(View view, int postion) {
                // Header rows added by formatDynamicData are not houses, so taps on them do
                // nothing.
                final Hourse item = houseList.get(postion);
                if (item.getItemLayoutType() == RentBrowseRecycleViewAdapter.DAY_ITEM_TYPE) {
                    return;
                }
                houseItemClick(item);
            }
        }));
        loadData(true);

        return v;

    }

    /**
     * Offers a one-entry list dialog whose only choice collects the house at the given position in
     * houseList.
     */
    private void collectDialog(final int postion) {
        // Dismisses any earlier dialog so that only one collect dialog is ever held in the field.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(getContext()).setAdapter(
                new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, new String[]{"收藏"}),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Signed-out users are routed to the login screen with flag 2 and nothing
                        // is sent; signed-in users trigger the collect request plus an analytics
                        // event.
                        if (!UserInfoUtils.getInstance().isLogin()) {
                            ARouter.getInstance().build("/login/dologin")//
                                    .withInt("flag", 2)
                                    .navigation();
                        } else {
                            Hourse hourse = houseList.get(postion);
                            String hourseId = hourse.getId();
                            String city = hourse.getCity();
                            mCollectionRequest(hourseId, houseType, city);

                            Map<String, Object> collectMap = new HashMap<>();
                            collectMap.put("name", "收藏-房源列表收藏");
                            StatisticsUtils.statisticsSensorsData(getActivity(), collectMap);
                        }
                        // Reports the dialog click to the analytics SDK on both branches.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create();
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Forces the dialog width to 300 dp, converted to pixels for this device.
        p.width = PxAndDp.dip2px(getContext(), 300);
        dialog.getWindow().setAttributes(p);
    }

    /**
     * 我的收藏
     */
    private void mCollectionRequest(String houseId, int houseType, String city) {
        // Builds the form for the like endpoint: like_type 1, platformType 4 and a fixed version
        // path, plus the user id and the house's id, type and city.
        Map<String, String> map = new HashMap<>();
        String user_id = UserInfoUtils.getInstance().getUserId();
        map.put("uid", user_id);
        map.put("like_type", 1 + "");
        map.put("city", city);
        map.put("house_type", houseType + "");
        map.put("house_id", houseId);
        map.put("platformType", 4 + "");
        map.put("version", "/addon/V3_1_4");
        // The response body is not read; any successful emission counts as a completed collect.
        RetrofitManager.getInstance().create(DefautService.class).likeattitude(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The failure toast is skipped once the activity is gone or finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ToastUtils.show("收藏失败");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        // On success a CollectionHouse row with the same city, id and type is
                        // inserted into the local database in a transaction.
                        CollectionHouse collectionHouse = new CollectionHouse();
                        collectionHouse.setCity(city);
                        collectionHouse.setHouseid(houseId);
                        collectionHouse.setType(houseType);
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                        ToastUtils.show("收藏成功");
                    }
                });
    }


    /**
     * 租房房源item点击
     */
    public void houseItemClick(Hourse house) {
        // Builds the extras for the rent detail screen, including the fixed channel "20" that
        // identifies where the visit came from.
        final Bundle mBundle = new Bundle();
        mBundle.putString("houseId", house.getId());
        // The app's current city is passed here, not the city stamped on the item, although both
        // come from the same current city when the page loads.
        mBundle.putString("city", App.getApp().getCurCity().getCity());
        mBundle.putString("tradeArea", house.getTrade_area());
        mBundle.putString("thumb", house.getHouse_thumb());
        mBundle.putString("from_channel", "20");
        RentHouseDetailPageActivity.startActivity(getActivity(), mBundle);
        ReadHistory readHistory = new ReadHistory();
        readHistory.setCity(App.getApp().getCurCity().getCity());
        readHistory.setHouseid(house.getId());
        readHistory.setHouseType(house.getHousetype());
        // The row id is taken from the object's hashCode after city, house id and type are set;
        // insertOrReplace overwrites any existing row that has the same id.
        readHistory.setId((long) (readHistory.hashCode()));
        App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
        // Redraws the list after the history write so rows can reflect the new read state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a dialog that is still open so it does not outlive the fragment's view.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 加载数据
     */
    public void loadData(boolean isRefresh) {
        // Refresh restarts at page 0 and load-more moves one page forward; the request itself
        // reads the updated field.
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        getCustomerViewHouseList();
    }

    /**
     * 获取用户看过的房源列表
     */
    private void getCustomerViewHouseList() {
        Map<String, String> map = new HashMap<>();
        int limit = 10;
        // "page" is sent as a 1-based start index, not a page number: page 0 gives "1", page 1
        // gives "11", page 2 gives "21", with 10 items each.
        map.put("page", (page * limit + 1) + "");
        map.put("limit", limit + "");
        map.put("house_type", houseType + "");
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        // Captured once per request so that every returned item is stamped with the city the query
        // used.
        final String city = App.getApp().getCurCity().getCity();
        map.put("city", city);
        RetrofitManager.getInstance().create(DefautService.class).getCustomerViewHouseList(map)
                .compose(TransformUtils.<List<Hourse>>defaultSchedulers())
                .subscribe(new ExceptionObserver<List<Hourse>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Undoing the increment makes the next load-more request the same page
                        // again; a failed refresh leaves page at 0.
                        if (page > 0) {
                            page--;
                        }
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (imageviewLoading.getVisibility() == View.VISIBLE) {
                                imageviewLoading.setVisibility(View.GONE);
                            }
                            // Whichever gesture started the load is closed with a failure state,
                            // and the empty view is re-evaluated against the items already shown.
                            if (refreshBrowseHouse.isRefreshing()) {
                                refreshBrowseHouse.finishRefresh(false);
                            }
                            if (refreshBrowseHouse.isLoading()) {
                                refreshBrowseHouse.finishLoadMore(false);
                            }
                            updateEmptyView();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<Hourse> hourses) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (imageviewLoading.getVisibility() == View.VISIBLE) {
                                imageviewLoading.setVisibility(View.GONE);
                            }
                            if (refreshBrowseHouse.isRefreshing()) {
                                refreshBrowseHouse.finishRefresh(true);
                            }
                            if (refreshBrowseHouse.isLoading()) {
                                refreshBrowseHouse.finishLoadMore(true);
                            }
                            // A page-0 response replaces the list, while later pages are appended.
                            if (page == 0) {
                                houseList.clear();
                            }
                            if (hourses != null && !hourses.isEmpty()) {
                                // Items are stamped with the queried type and city, which the
                                // collect dialog and read history read later.
                                for (Hourse item : hourses) {
                                    item.setHousetype(houseType);
                                    item.setCity(city);
                                }
                                houseList.addAll(hourses);
                            }
                            // The whole list is regrouped on every response, so headers from
                            // earlier pages are rebuilt rather than duplicated.
                            formatDynamicData(houseList);
                            adapter.notifyDataSetChanged();
                            updateEmptyView();
                        }
                    }
                });
    }

    private void updateEmptyView() {
        // The empty layout appears only when the adapter has no rows at all; its button reads "go
        // see second-hand houses" for type 1 and "go see rentals" for any other type.
        if (adapter.getItemCount() > 0) {
            llEmptyLayout.setVisibility(View.GONE);
        } else {
            if (houseType == 1) {
                tvSeeTo.setText("去看二手房");
            } else {
                tvSeeTo.setText("去看租房");
            }
            llEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 格式化数据
     */
    private void formatDynamicData(List<Hourse> dynamatics) {
        // Sorts the list newest first, buckets only house rows into three periods and rewrites the
        // same list with one header row before each non-empty bucket, in the order today, seven
        // days, earlier.
        Map<String, List<Hourse>> periodDynamicMap = new HashMap<>(3);
        final String PERIOD_TODAY = "今天";
        final String PERIOD_SEVEN = "近七天";
        final String PERIOD_EARLY = "更早";
        //初始化
        periodDynamicMap.put(PERIOD_TODAY, new ArrayList<Hourse>());
        periodDynamicMap.put(PERIOD_SEVEN, new ArrayList<Hourse>());
        periodDynamicMap.put(PERIOD_EARLY, new ArrayList<Hourse>());

        //先按时间降序排列
        Collections.sort(dynamatics, new Comparator<Hourse>() {
            @Override
            public int compare(Hourse o1, Hourse o2) {
                String dt1 = o1.getView_ctime();
                String dt2 = o2.getView_ctime();
                dt1 = TextUtils.isEmpty(dt1) ? "0" : dt1;
                dt2 = TextUtils.isEmpty(dt2) ? "0" : dt2;
                return dt2.compareTo(dt1);
            }
        });
        // The two period boundaries come from TimeUtil.agoTime for 0 and 6 days back and are
        // compared as text.
        final String dtToday = TimeUtil.agoTime(0) + "";
        final String dt7Day = TimeUtil.agoTime(6) + "";
        for (Hourse item : dynamatics) {
            // Header rows from a previous pass fail this check and are dropped, which is what
            // keeps regrouping repeatable.
            if (item.getItemLayoutType() == RentBrowseRecycleViewAdapter.HOUSE_ITEM_TYPE) {
                // Three zeros are appended before comparing; a row goes to "today" if it is not
                // below the first boundary, to "seven days" if it is not below the second, and to
                // "earlier" otherwise.
                String dt = (item.getView_ctime() + "000");
                if (dt.compareToIgnoreCase(dtToday) >= 0) {
                    periodDynamicMap.get(PERIOD_TODAY).add(item);
                } else if (dt.compareToIgnoreCase(dt7Day) >= 0) {
                    periodDynamicMap.get(PERIOD_SEVEN).add(item);
                } else {
                    periodDynamicMap.get(PERIOD_EARLY).add(item);
                }
            }
        }

        //添加时间头部标题
        dynamatics.clear();
        // Each header is a bare Hourse flagged DAY_ITEM_TYPE that carries only its period label.
        List<Hourse> dynamatics1 = periodDynamicMap.get(PERIOD_TODAY);
        if (!dynamatics1.isEmpty()) {
            Hourse ttl1 = new Hourse();
            ttl1.setItemLayoutType(RentBrowseRecycleViewAdapter.DAY_ITEM_TYPE);
            ttl1.setPeriodDesc(PERIOD_TODAY);
            dynamatics.add(ttl1);
            dynamatics.addAll(dynamatics1);
        }
        List<Hourse> dynamatics2 = periodDynamicMap.get(PERIOD_SEVEN);
        if (!dynamatics2.isEmpty()) {
            Hourse ttl2 = new Hourse();
            ttl2.setItemLayoutType(RentBrowseRecycleViewAdapter.DAY_ITEM_TYPE);
            ttl2.setPeriodDesc(PERIOD_SEVEN);
            dynamatics.add(ttl2);
            dynamatics.addAll(dynamatics2);
        }
        List<Hourse> dynamatics3 = periodDynamicMap.get(PERIOD_EARLY);
        if (!dynamatics3.isEmpty()) {
            Hourse ttl3 = new Hourse();
            ttl3.setItemLayoutType(RentBrowseRecycleViewAdapter.DAY_ITEM_TYPE);
            ttl3.setPeriodDesc(PERIOD_EARLY);
            dynamatics.add(ttl3);
            dynamatics.addAll(dynamatics3);
        }
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.tv_see_to)
    public void onClick(View view) {
        // Logs the event, switches the app-wide type and house_type to 2, then opens the rent home
        // list whatever this fragment's houseType is.
        if (view.getId() == R.id.tv_see_to) {

            Map<String, Object> see = new HashMap<>();
            see.put("name", "浏览房源记录-去看看整租房按钮");
            StatisticsUtils.statisticsSensorsData(getActivity(), see);

            App.getApp().type = 2;
            App.getApp().setHouse_type(2);
            ARouter.getInstance().build("/rent/renthomelist").navigation();
        }
        // Click tracking is reported for every view passed in, including ids other than tv_see_to.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
