/*
 * Shows a paged, pull-to-refresh list of houses for one subscription and city, with date header
 * rows between houses of different days. onCreateView binds the views, wires the refresh layout
 * and the RecyclerView, then loads page 0. Pull-down and pull-up go through handleRefreshEvent to
 * loadHouses, which sets pageIndex before requestHouseList sends the request. A successful reply
 * replaces or extends the shared houses list, re-sorts it, inserts headers and redraws, and both
 * success and error end in updateEmptyState. Tapping a house row opens its detail screen and
 * records it in the reading history.
 */
package com.valmeza.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.RentHouseDetailActivity;
import com.valmeza.adapter.ChangeHouseRecycleViewAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.Subscription;
import com.valmeza.bean.SubscriptionDao;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.model.Hourse;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.TimeUtil;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyItemDecoration;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import okhttp3.Call;

public class ChangeHouseFragment extends BaseFragment {

    @Bind(R.id.recyerview)
    RecyclerView recyclerView;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.refresh_change_house)
    SmartRefreshLayout refresh_change_house;
    @Bind(R.id.ll_empty)
    View ll_empty;

    /**
     * Subscription id read from the "subId" argument; it is sent as subId, passed to the adapter,
     * and used to look up the subscription's city when a house is opened.
     */
    private String subscriptionId;
    private String city;                                                                            //城市名
    private ChangeHouseFragment.OnFragmentInteractionListener interactionListener;
    private LinearLayoutManager layoutManager;
    private ChangeHouseRecycleViewAdapter houseAdapter;
    /**
     * Both mode values are compile-time constants, which lets handleRefreshEvent use them as case
     * labels.
     */
    private final int refreshMode = 1;                                                              //从顶部刷新
    private final int loadMoreMode = 2;                                                             //加载更多
    //-----分页参数
    int pageSize = 10;
    /**
     * Zero-based page number. loadHouses sets it before each request, and onError steps it back
     * after a failed later page.
     */
    int pageIndex = 0;
    //--用来保存房源的对象
    private List<Hourse> houses = new ArrayList<Hourse>();

    public ChangeHouseFragment() {
    }


    /**
     * Packs the subscription id and city under the "subId" and "city" keys that onCreate reads
     * back; a fragment created without arguments leaves both fields null.
     */
    public static ChangeHouseFragment newInstance(String subId, String cityName) {
        ChangeHouseFragment fragment = new ChangeHouseFragment();
        Bundle args = new Bundle();
        args.putString("subId", subId);
        args.putString("city", cityName);
        fragment.setArguments(args);
        return fragment;
    }

    //--找到订阅号
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subscriptionId = getArguments().getString("subId");
            city = getArguments().getString("city");
        }
    }


    //--开始请求
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_house_new, container, false);
        ButterKnife.bind(this, view);

        // 下拉刷新刷新
        refresh_change_house.a(new ClassicsHeader(getContext()).c(0));
        refresh_change_house.a(new ClassicsFooter(getContext()).c(0));
        // Routes pull-down to a reload of page 0 and pull-up to the next page; both paths end in
        // requestHouseList.
        refresh_change_house.a(new d() {
            @Override
            public void onRefresh(j refreshLayout) {
                handleRefreshEvent(refreshMode);
            }

            @Override
            public void onLoadMore(j refreshLayout) {
                handleRefreshEvent(loadMoreMode);
            }
        });

        //--设置布局管理器
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //--设置点击监听
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only rows whose view type is 0 open a detail screen, so tapping a date header
                // does nothing. The position indexes houses directly, which is the same list the
                // adapter was built with.
                if (houseAdapter.getItemViewType(position) == 0) {
                    Hourse hourse = houses.get(position);
                    openHouseDetail(hourse);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        //--设置适配器
        houseAdapter = new ChangeHouseRecycleViewAdapter(getActivity(), houses);
        houseAdapter.setDefaultNewInfoValue(subscriptionId);
        recyclerView.setAdapter(houseAdapter);

        //--设置分隔线
        recyclerView.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 1));
        //--设置加载视图
        imageview_loading.setImageView(getActivity());

        // The first load runs as a refresh, so it requests page 0 and the reply clears any earlier
        // rows.
        loadHouses(true);

        return view;
    }

    //--找到回调
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement the interface fails here with a
        // ClassCastException naming the activity, rather than later when a reply arrives.
        try {
            interactionListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implement OnFragmentInteractionListener");
        }
    }

    //--请求网络数据
    private void requestHouseList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppContext.getInstance().getToken());
        // pageStart is a row offset, not a page number: pageIndex 2 with pageSize 10 sends
        // pageStart "20" and pageLimit "10".
        params.put("pageStart", pageIndex * pageSize + "");
        params.put("pageLimit", pageSize + "");
        params.put("platformType", "4");
        params.put("subId", subscriptionId);
        params.put("city", city);

        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getChangeHouseListUrl(), params, new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more gives its page back, so the next pull-up asks for it again.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                // The reply can arrive after the activity or the views have gone; views are not touched then.
                if (getActivity() == null || getActivity().isFinishing() || refresh_change_house == null) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (refresh_change_house.i()) {
                    refresh_change_house.c(false);
                }
                if (refresh_change_house.j()) {
                    refresh_change_house.d(false);
                }
                updateEmptyState();
            }

            @Override
            public void onResponse(String response, int id) {
                // unbind nulls the views after onDestroyView, so this guard must stay ahead of any
                // view access.
                if (getActivity() == null || getActivity().isFinishing() || refresh_change_house == null) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (refresh_change_house.i()) {
                    refresh_change_house.c(true);
                }
                if (refresh_change_house.j()) {
                    refresh_change_house.d(true);
                }
                // Parsing and list updates sit in try/finally, so the empty view is updated on
                // every path. That includes the early return for a null entity and any exception,
                // which is only printed.
                try {
                    HourseListEntity hourseListEntity = new Gson().fromJson(response, HourseListEntity.class);
                    if (hourseListEntity == null) {
                        AppContext.getInstance().getToastUtil().showToast("解析异常");
                        return;
                    }
                    if (hourseListEntity.getCode() == 200) {
                        HourseListEntity.DataEntity hourseListEntityData = hourseListEntity.getData();

                        String SearchStatus = hourseListEntityData.getSearchStatus();
                        // The subscription info goes to the host on every code-200 reply, before
                        // the search status is checked.
                        if (interactionListener != null) {
                            interactionListener.onFragmentInteraction(hourseListEntityData.getSubInfo());
                        }
                        // SearchStatus "2" only shows a toast and leaves the list as it is. "1"
                        // updates the list, and any other value changes nothing.
                        if ("2".equals(SearchStatus)) {
                            AppContext.getInstance().getToastUtil().showToast("暂无更多房源");
                        } else if ("1".equals(SearchStatus)) {
                            //--清楚数据
                            if (pageIndex == 0) {
                                // Page 0 replaces the list while later pages append, so a
                                // pull-down drops the rows and headers of earlier pages.
                                houses.clear();
                            }
                            List<Hourse> hourses = hourseListEntityData.getList();
                            if (hourses != null && !hourses.isEmpty()) {

                                houses.addAll(hourses);
                            }
                            // The whole list is re-sorted on every page, so rows from a new page
                            // can land between rows already shown.
                            sortAndInsertDateHeaders(houses);
                            //--刷新视图控件
                            houseAdapter.notifyDataSetChanged();
                        }
                    } else {
                        AppContext.getInstance().getToastUtil().showToast(hourseListEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    updateEmptyState();
                }
            }
        });
    }


    //--按时间倒序排列，并在日期不同的房源之间插入日期头
    private void sortAndInsertDateHeaders(final List<Hourse> houses) {
        // Sorts newest first by comparing ctime as strings in descending order. An empty ctime
        // counts as "0", so it sorts after any ctime starting with a digit from 1 to 9.
        // Collections.sort is stable, so an existing header keeps its place before the house whose
        // ctime it copied.
        Collections.sort(houses, new Comparator<Hourse>() {
            @Override
            public int compare(Hourse lhs, Hourse rhs) {
                return compareByCtime(lhs, rhs);
            }

            public int compareByCtime(Hourse lhs, Hourse rhs) {
                String lhsCtime = lhs.getCtime();
                String rhsCtime = rhs.getCtime();
                if (TextUtils.isEmpty(lhsCtime)) {
                    lhsCtime = "0";
                }
                if (TextUtils.isEmpty(rhsCtime)) {
                    rhsCtime = "0";
                }


                return rhsCtime.compareTo(lhsCtime);
            }
        });
        // Walks the sorted list and inserts a header row (layout type 1) that carries the ctime of
        // the house it precedes. The first row gets a header if it is a house. A later house gets
        // one only when the previous row is also a house and the two format to different,
        // non-empty days.
        ListIterator<Hourse> listIterator = houses.listIterator();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        while (listIterator.hasNext()) {
            final int index = listIterator.nextIndex();
            Hourse hourse = listIterator.next();
            String hourseCtimeText = hourse.getCtime();

            if (index == 0) {
                if (hourse.getItemLayoutType() == 0) {
                    Hourse header = new Hourse();

                    header.setCtime(hourseCtimeText);
                    header.setItemLayoutType(1);
                    // previous() steps back over the current house, add() puts the header before
                    // it, and next() returns the same house again, so the walk resumes after it.
                    // For the houses [A, B], the list becomes [H, A, B], and the next pass sees B
                    // at index 2 with A at index 1.
                    listIterator.previous();

                    listIterator.add(header);

                    listIterator.next();
                }
                continue;
            }
            Hourse preHourse = houses.get(index - 1);
            if (preHourse.getItemLayoutType() == 0) {
                if (hourse.getItemLayoutType() == 0) {
                    String preHourseCtimeText = preHourse.getCtime();
                    // Both ctime texts get three zeros appended and are formatted with the
                    // yyyy年MM月dd日 pattern, so two houses on the same formatted day share one
                    // header.
                    String hourseTime = TimeUtil.GTMtoLocal(hourseCtimeText + "000", formatter);
                    String preHourseTime = TimeUtil.GTMtoLocal(preHourseCtimeText + "000", formatter);

                    if (!TextUtils.isEmpty(hourseTime) && !TextUtils.isEmpty(preHourseTime) && !hourseTime.equals(preHourseTime)) {
                        Hourse header = new Hourse();
                        header.setCtime(hourseCtimeText);
                        header.setItemLayoutType(1);
                        listIterator.previous();

                        listIterator.add(header);

                        listIterator.next();
                    }


                }


            }
        }
    }


    //--用来标记是否需要显示空值
    private void updateEmptyState() {
        // With no rows, the empty view shows and refreshing stays enabled so a reload can be pulled.
        if (this.houseAdapter.getItemCount() > 0) {
            refresh_change_house.setEnabled(true);
            ll_empty.setVisibility(View.GONE);
        } else {
            refresh_change_house.setEnabled(true);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    //--加载房源信息
    public void loadHouses(boolean isRefresh) {

        // true restarts at page 0. false moves to the next page before the request, and onError
        // undoes that step if the request fails.
        if (isRefresh) {
            pageIndex = 0;
        } else {
            pageIndex = pageIndex + 1;
        }
        requestHouseList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field; the network callbacks detect this through
        // refresh_change_house.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.interactionListener = null;
    }

    //--打开房源详情
    public void openHouseDetail(Hourse hourse) {

        StatisticsUtils.statistics(getActivity(), "房源列表", "选择房源");

        Map<String, Object> sensordata = new HashMap<String, Object>();
        sensordata.put("name", "主题:查看房源详情 ");
        StatisticsUtils.statisticsSensorsData(getActivity(), sensordata);
        //--查找订阅对应的城市
        SubscriptionDao subscriptionDao = AppContext.getInstance().getDaoSession().getSubscriptionDao();
        QueryBuilder<Subscription> subscriptionQueryBuilder = subscriptionDao.queryBuilder();
        // Looks up the stored subscription for subscriptionId and takes the city of the first
        // match; with no match, the detail screen gets a null city.
        subscriptionQueryBuilder.where(SubscriptionDao.Properties.Sub_id.eq(subscriptionId));
        List<Subscription> subscriptions = subscriptionQueryBuilder.list();
        String currentCity = (subscriptions != null && !subscriptions.isEmpty()) ? subscriptions.get(0).getCity() : null;

        // Housetype 2 opens the rental detail; every other value opens the second-hand detail.
        Intent intent = new Intent(getContext(), hourse.getHousetype() == 2
                ? RentHouseDetailActivity.class : SecondHandHouseDetailActivity.class);
        intent.putExtra("houseId", hourse.getId());
        intent.putExtra("city", currentCity);
        intent.putExtra("tradeArea", hourse.getTrade_area());
        intent.putExtra("thumb", hourse.getHouse_thumb());
        intent.putExtra("come_source", 1);
        intent.putExtra("from_channel", "12");
        intent.putExtra("brokerSource", hourse.getSource());
        intent.putExtra("brokerSourceName", hourse.getSource_name());

        intent.putExtra("pre_house_price", hourse.getPre_house_price());
        intent.putExtra("now_house_price", hourse.getNow_house_price());
        startActivity(intent);
        //--保存房源信息到阅读历史
        ReadHistory readHistory = new ReadHistory();

        // The history row takes its city from the app's current city info, not from the
        // subscription city sent to the detail screen.
        readHistory.setCity(AppContext.getInstance().getCityInfo().getCity());
        readHistory.setHouseid(hourse.getId());
        readHistory.setHouseType(hourse.getHousetype());
        // The row id is the object's hashCode widened to long, and insertOrReplace overwrites any
        // stored row with the same id.
        Long historyId = (long) readHistory.hashCode();
        readHistory.setId(historyId);

        AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);

        // Redraws all rows after the history row is written.
        houseAdapter.notifyDataSetChanged();
    }

    //--下拉回调
    private void handleRefreshEvent(int mode) {
        // Any mode other than the two constants does nothing.
        switch (mode) {
            case refreshMode:
                loadHouses(true);
                break;
            case loadMoreMode:
                loadHouses(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests sent under tag, which is the tag requestHouseList uses.
        HttpManager.getInstance().cancel(tag);
    }

    /**
     * Implemented by the host activity; it receives the subscription info from each code-200 list
     * reply.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(HourseListEntity.DataEntity.SubInfo hourseListEntityData);
    }
}
