/*
 * Shows the browsed houses of one house type for the current user id as a paged list. The list is
 * grouped under today, last-seven-days and earlier header rows. loadData moves the page counter,
 * and getCustomerViewHouseList posts it together with houseType, user id and current city. A
 * page-1 response replaces houseList and later pages are appended; formatDynamicData then re-sorts
 * and regroups the whole list in place before the adapter redraws. Tapping a house opens a detail
 * page and records local read history. A long press offers a collect action that needs login and
 * saves a local row on success.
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
import com.zhuge.common.adapter.BrowseRecycleViewAdapter;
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
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;
import com.zhuge.secondhouse.activity.seconddetail.SecondHandHouseDetailActivity;
import com.valmeza.R;
import com.valmeza.login.activity.LoginAtensitionActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseHouseFragment extends BaseFragment
{
    @BindView(R.id.ll_empty)
    LinearLayout ll_Empty_layout;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageviewLoading;
    @BindView(R.id.refresh_browse_house)
    SmartRefreshLayout refresh_browse_house;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Label and click target of the empty state; updateEmptyView sets its text from houseType.
     */
    @BindView(R.id.tv_see_to)
    TextView tv_see_to;

    /**
     * Built over houseList in onCreateView; each change to houseList is followed by
     * notifyDataSetChanged.
     */
    private BrowseRecycleViewAdapter adapter;

    /**
     * After formatDynamicData this holds both day header rows and house rows; click positions
     * index straight into it.
     */
    private List<Hourse> houseList = new ArrayList<>();
    /**
     * 1-based page of the latest request. loadData moves it and onError rolls back a failed
     * load-more.
     */
    private int page = 1;
    /**
     * Sent as house_type, stamped onto each fetched house and used when collecting. onClick
     * handles 1 and 2, and updateEmptyView treats any value other than 1 like 2.
     */
    private int houseType;

    /**
     * Passes houseType through fragment arguments rather than a constructor, because Android keeps
     * arguments when it recreates the fragment.
     */
    public static BrowseHouseFragment newInstance(int houseType)
    {
        BrowseHouseFragment fragment = new BrowseHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("houseType", houseType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments houseType stays 0.
        if (getArguments() != null)
        {
            houseType = getArguments().getInt("houseType");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_browse_house_list, container, false);
        ButterKnife.bind(this, v);
        // A finish duration of 0 makes the header and footer close with no delay once a request
        // ends.
        refresh_browse_house.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_browse_house.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        refresh_browse_house.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                loadData(true);//refresh
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                loadData(false);//loading more
            }
        });
        refresh_browse_house.autoRefresh();

        //初始化加载动画
        imageviewLoading.setImageView(getActivity());
        // The loading image stays visible until the first response or error hides it.
        imageviewLoading.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        adapter = new BrowseRecycleViewAdapter(getActivity(), houseList);
        recycleview.setAdapter(adapter);
        //添加item点击事件
        recycleview.addOnItemTouchListener(new ItemClickListener(recycleview, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Hourse hourse = houseList.get(position);
                int viewType = hourse.getItemLayoutType();
                // Day header rows are not houses, so taps on them are ignored.
                if(viewType == BrowseRecycleViewAdapter.DAY_ITEM_TYPE)
                    return;
                houseItemClick(hourse);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press on a header does nothing; on a house it opens the collect dialog
                // for that position.
                if (houseList.get(position).getItemLayoutType() == BrowseRecycleViewAdapter.DAY_ITEM_TYPE)
                    return;
                collectDialog(position);
            }
        }));
        //开始装载数据
        loadData(true);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private AlertDialog dialog;

    /**
     * Dismisses any earlier dialog first, so only one is open and the field always refers to the
     * one on screen.
     */
    private void collectDialog(final int position) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1,
                new String[]{"收藏"});
        builder.setAdapter(adapter, (dialogInterface, i) -> {
            // Without login the user is sent to the login screen and no request is made; the
            // tracking call still runs before the return.
            if (!UserInfoUtils.getInstance().isLogin()) {
                getContext().startActivity(new Intent(getContext(), LoginAtensitionActivity.class));
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                return;
            }
            // The house is read at tap time by position, so its id and city are the ones stamped
            // in onNext.
            Hourse hourse = houseList.get(position);
            mCollectionRequest(hourse.getId(), houseType, hourse.getCity());

            Map<String, Object> properties = new HashMap<>();
            properties.put("name", "收藏-房源列表收藏");
            StatisticsUtils.statisticsSensorsData(getActivity(), properties);
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        });

        dialog = builder.create();
        dialog.show();
        // Width is fixed at 300 dp converted to pixels and applied through the shown dialog's
        // window attributes.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = PxAndDp.dip2px(getContext(), 300);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Posts a like with like_type 1 for the given house. The local CollectionHouse table is
     * written only in onNext, so a failed request leaves no local row.
     */
    private void mCollectionRequest(String houseId, int houseType, String cityStr) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserInfoUtils.getInstance().getUserId());
        params.put("like_type", "1");
        params.put("city", cityStr);
        params.put("house_type", houseType + "");
        params.put("house_id", houseId);
        params.put("platformType", "4");
        params.put("version", "/addon/V3_1_4");

        RetrofitManager.getInstance()
                .create(DefautService.class)
                .likeattitude(params)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // Skips the toast when the fragment's activity is gone or finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ToastUtils.show("收藏失败");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        CollectionHouse collectionHouse = new CollectionHouse();
                        collectionHouse.setCity(cityStr);
                        collectionHouse.setHouseid(houseId);
                        collectionHouse.setType(houseType);
                        // Stores city, house id and type in the local CollectionHouse table inside
                        // a transaction.
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                        ToastUtils.show("收藏成功");
                    }
                });
    }


    //跳转
    public void houseItemClick(Hourse house) {
        Intent intent;
        // housetype 2 opens the rent detail page; any other value, including 1, opens the
        // second-hand detail page. The value is the houseType stamped in onNext.
        if (house.getHousetype() == 2) {
            //租房
            intent = new Intent(getContext(), RentHouseDetailPageActivity.class);
        } else {
            //二手房详情页
            intent = new Intent(getContext(), SecondHandHouseDetailActivity.class);
        }
        intent.putExtra("houseId", house.getId());
        // City comes from the app's current city, not from the city stamped on the house.
        intent.putExtra("city", App.getApp().getCurCity().getCity());
        intent.putExtra("tradeArea", house.getTrade_area());
        intent.putExtra("thumb", house.getHouse_thumb());
        intent.putExtra("from_channel", "20");
        startActivity(intent);

        //记录本地浏览记录
        ReadHistory history = new ReadHistory();
        history.setCity(App.getApp().getCurCity().getCity());
        history.setHouseid(house.getId());
        history.setHouseType(house.getHousetype());
        // The row id is derived from the new object's hashCode. insertOrReplace therefore
        // overwrites any existing row that gets the same id instead of adding another.
        history.setId((long) history.hashCode());
        App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(history);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Dismisses a collect dialog that is still open, so it does not stay up once the view is
        // gone.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Example: after two load-mores page is 3; a refresh sets it back to 1, and the next response
     * clears houseList before adding the new batch.
     */
    public void loadData(boolean isRefresh)
    {
        if (isRefresh)
        {
            // A refresh restarts at page 1. Load-more increments page before the request is sent,
            // and the error path changes page back.
            page = 1;

        } else
        {
            page++;
        }

        getCustomerViewHouseList();
    }

    /**
     * 浏览记录接口
     */
    private void getCustomerViewHouseList()
    {
        // Asks for 10 houses on the current page, filtered by houseType, user id and current city.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", 10 + "");
        params.put("house_type", "" + houseType);
        params.put("user_id", UserInfoUtils.getInstance().getUserId());
        // Captured once per request, so the returned houses are stamped with the city that was
        // asked for even if the current city changes meanwhile.
        final String city = App.getApp().getCurCity().getCity();
        params.put("city", city);

        RetrofitManager.getInstance()
                .create(DefautService.class)
                .getCustomerViewHouseList(params)
                .compose(TransformUtils.<List<Hourse>>defaultSchedulers())
                .subscribe(new ExceptionObserver<List<Hourse>>()
                {

                    @Override
                    protected void onError(ApiException ex)
                    {
                        // Undoes the load-more step: a failed page 3 goes back to 2, so the next
                        // load-more asks for 3 again. Page 1 is never decremented. This runs
                        // before the activity check, so the counter stays right even when the
                        // fragment is gone.
                        if (page > 1)
                        {
                            page--;
                        }
                        // Views are touched below, so nothing more runs once the activity is null
                        // or finishing.
                        if (getActivity() == null || getActivity().isFinishing())
                        {
                            return;
                        }
                        if (imageviewLoading.getVisibility() == View.VISIBLE)
                        {
                            imageviewLoading.setVisibility(View.GONE);
                        }
                        // Only the gesture in progress is closed, and it is marked as failed.
                        if (refresh_browse_house.isRefreshing())
                        {
                            refresh_browse_house.finishRefresh(false);
                        }
                        if (refresh_browse_house.isLoading())
                        {
                            refresh_browse_house.finishLoadMore(false);
                        }
                        // An error on an empty list still shows the empty state.
                        updateEmptyView();
                    }

                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<Hourse> houses)
                    {
                        if (getActivity() == null || getActivity().isFinishing())
                        {
                            return;
                        }
                        if (imageviewLoading.getVisibility() == View.VISIBLE)
                        {
                            imageviewLoading.setVisibility(View.GONE);
                        }
                        // Closes whichever of refresh or load-more is running, marked as a
                        // success.
                        if (refresh_browse_house.isRefreshing())
                        {
                            refresh_browse_house.finishRefresh(true);
                        }
                        if (refresh_browse_house.isLoading())
                        {
                            refresh_browse_house.finishLoadMore(true);
                        }

                        try {

                            // A page-1 response replaces the list and later pages append to it.
                            // Header rows from the last grouping stay until formatDynamicData
                            // drops them.
                            if (page == 1)
                            {
                                houseList.clear();
                            }
                            // A null or empty batch adds nothing, but the list is still regrouped
                            // and redrawn.
                            if (houses != null && !houses.isEmpty())
                            {
                                for (Hourse list : houses) {
                                    // Stamps houseType and the request city on each house, because
                                    // detail, history and collect code read them from the item.
                                    list.setHousetype(houseType);
                                    list.setCity(city);
                                }

                                houseList.addAll(houses);
                            }

                            // Regroups houseList in place, so header rows are present before the
                            // adapter is notified.
                            formatDynamicData(houseList);
                            adapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs even if grouping throws, so the empty view always matches the
                            // adapter's current count.
                            updateEmptyView();
                        }
                    }
                });
    }

    private void updateEmptyView()
    {
        if (adapter.getItemCount() > 0)
        {
            ll_Empty_layout.setVisibility(View.GONE);
        } else
        {
            // houseType 1 gets the go-see-second-hand label; any other value gets the
            // go-see-rentals label.
            if (houseType == 1)
            {
                tv_see_to.setText("去看二手房");
            } else
            {
                tv_see_to.setText("去看租房");
            }
            ll_Empty_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按天整理数据
     * 0当天阅读 1七天 2七天前
     */
    private void formatDynamicData(List<Hourse> newData) {
        // One bucket per period; the same label text is reused later as header text.
        Map<String, List<Hourse>> map = new HashMap<>();
        map.put("今天", new ArrayList<>());
        map.put("近七天", new ArrayList<Hourse>());
        map.put("更早", new ArrayList<>());

        // Sorts in descending order by view_ctime compared as strings, with empty times compared
        // as "0".
        Collections.sort(newData, (Hourse hourse1, Hourse hourse2) -> {
            String str1 = hourse1.getView_ctime();
            String str2 = hourse2.getView_ctime();
            if (TextUtils.isEmpty(str1)) {
                str1 = "0";
            }
            if (TextUtils.isEmpty(str2)) {
                str2 = "0";
            }
            return str2.compareTo(str1);
        });

        // Both bounds are TimeUtil.agoTime results turned into strings, with dayTime taken 6 days
        // back. Each view time gets "000" appended and is then compared with them as text.
        String todayTime = "" + TimeUtil.agoTime(0);
        String dayTime = "" + TimeUtil.agoTime(6);
        for (Hourse hourse : newData) {
            // Header rows left by an earlier pass are skipped here and removed by the clear below,
            // so repeated calls rebuild the headers instead of duplicating them.
            if(hourse.getItemLayoutType() != BrowseRecycleViewAdapter.HOUSE_ITEM_TYPE)
                continue;

            String createTime = hourse.getView_ctime() + "000";
            // A row at or after todayTime goes to today. Otherwise, a row at or after dayTime goes to the
            // last seven days. Everything else goes to earlier.
            if (createTime.compareToIgnoreCase(todayTime) >= 0) {//当天
                map.get("今天").add(hourse);
            } else if (createTime.compareToIgnoreCase(dayTime) >= 0) {//七天
                map.get("近七天").add(hourse);
            } else {//大于七天
                map.get("更早").add(hourse);
            }
        }
        // Rebuilds the list in bucket order, with each non-empty bucket preceded by a header row.
        // For example, 3 today houses and 2 earlier houses give header, 3 rows, header, 2 rows: 7
        // rows in all. Sorted order is kept within each bucket.
        newData.clear();
        List<Hourse> listToDay = map.get("今天");
        if (!listToDay.isEmpty()) {
            Hourse hourseDay = new Hourse();
            hourseDay.setItemLayoutType(BrowseRecycleViewAdapter.DAY_ITEM_TYPE);
            hourseDay.setPeriodDesc("今天");
            newData.add(hourseDay);
            newData.addAll(listToDay);
        }
        List<Hourse> listSeven = map.get("近七天");
        if (!listSeven.isEmpty()) {
            Hourse hourseDay = new Hourse();
            hourseDay.setItemLayoutType(BrowseRecycleViewAdapter.DAY_ITEM_TYPE);
            hourseDay.setPeriodDesc("近七天");
            newData.add(hourseDay);
            newData.addAll(listSeven);
        }
        List<Hourse> listEarly = map.get("更早");
        if (!listEarly.isEmpty()) {
            Hourse hourseDay = new Hourse();
            hourseDay.setItemLayoutType(BrowseRecycleViewAdapter.DAY_ITEM_TYPE);
            hourseDay.setPeriodDesc("更早");
            newData.add(hourseDay);
            newData.addAll(listEarly);
        }
    }

    @OnClick(R.id.tv_see_to)
    public void onClick(View view) {
        // houseType 1 and 2 both set App's type and house_type to that value and then open
        // SecondHouseListActivity with it; any other value only records the click.
        if (view.getId() == R.id.tv_see_to) {
            if (houseType == 1) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("name", "浏览房源记录-去看看二手房按钮");
                StatisticsUtils.statisticsSensorsData(getActivity(), properties);
                App.getApp().type = 1;
                App.getApp().setHouse_type(1);
                Intent intent = new Intent(getActivity(), SecondHouseListActivity.class);
                intent.putExtra("houseType", 1);
                startActivity(intent);
            } else if (houseType == 2) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("name", "浏览房源记录-去看看整租房按钮");
                StatisticsUtils.statisticsSensorsData(getActivity(), properties);
                App.getApp().type = 2;
                App.getApp().setHouse_type(2);
                Intent intent = new Intent(getActivity(), SecondHouseListActivity.class);
                intent.putExtra("houseType", 2);
                startActivity(intent);
            }
        }
        // The click is tracked in every case, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
