/*
 * Shows a paged list of the user's search subscriptions for one city, and opens a follow-up screen
 * when a row is tapped. onViewCreated reads the arguments and builds the list. onResume and the
 * pull-to-refresh and load-more gestures call loadData, which sets the page and calls
 * requestSubscribes. The reply becomes type 1 (city), type 2 (filter tag) and type 3 (house) rows
 * in subModules, the list the adapter shares. A local SearchSubBehavior table records what was
 * viewed today, and its rows decide which badges show, while EventBus city, logout and
 * subscription events reload the list for the app's current city.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.activity.NewHouseListActivity;
import com.valmeza.activity.RentHouseDetailActivity;
import com.valmeza.activity.SearchSubCityActivity;
import com.valmeza.adapter.SearchSubAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.b.ApiUrls;
import com.valmeza.bean.ReadHistory;
import com.valmeza.bean.SearchSubBehavior;
import com.valmeza.bean.SearchSubBehaviorDao;
import com.valmeza.c.CityChangedEvent;
import com.valmeza.c.LogoutEvent;
import com.valmeza.c.SubscribeEvent;
import com.valmeza.entity.SearchSubEntity;
import com.valmeza.g.HttpManager;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.Hourse;
import com.valmeza.model.SearchSubModule;
import com.valmeza.model.Subscribe;
import com.valmeza.model.TagItem;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.TimeUtil;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ImageViewLoading;
import com.zhy.http.okhttp.b.c;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Row taps arrive from SearchSubAdapter through onViewClick.
 */
public class SearchSubscribeFragment extends BaseFragment implements SearchSubAdapter.OnViewClickListener {
    @Bind(R.id.imageview_loading)
    ImageViewLoading mImageviewLoading;
    @Bind(R.id.recycleview)
    RecyclerView mRecycleview;
    @Bind(R.id.refresh_house_list)
    SmartRefreshLayout refresh_house_list;
    @Bind(R.id.empty_layout)
    RelativeLayout mEmptyLayout;

    /**
     * Read from the "type" argument; it sets the adapter's deal type and decides, in onViewClick,
     * which list screen a tag opens and whether a house tap opens a detail screen.
     */
    private int houseType;
    /**
     * Zero-based page counter: loadData(true) resets it to 0, loadData(false) advances it, and the
     * request sends pageIndex * pageSize as the start offset.
     */
    private int pageIndex = 0;
    private int pageSize = 5;
    /**
     * The adapter receives this same list instance, so rows added here show after a notify, and
     * tap positions index straight into it.
     */
    private List<SearchSubModule> subModules = new ArrayList<>();
    private SearchSubAdapter adapter;
    /**
     * Starts as the "city" argument or the app's current city, and is replaced with the app's city
     * on city, logout and subscription events.
     */
    private String city;
    private String subCity;
    private String orderSub;
    private String sub_house_id;
    private boolean isDelete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_search_subscribe, container, false);
        ButterKnife.bind(this, contentView);
        // The isRegistered check stops a second onCreateView on the same instance, after its view
        // was destroyed and rebuilt, from registering twice, which EventBus rejects with an
        // exception; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before initViews because the adapter is given houseType there.
        readArguments(getArguments());
        initViews();
    }

    private void initViews() {
        mImageviewLoading.setImageView(getContext());

        //刷新控件
        refresh_house_list.setRefreshHeader(new ClassicsHeader(getContext()).c(0));
        refresh_house_list.setRefreshFooter(new ClassicsFooter(getContext()).c(0));
        // Pulling down reloads from page 0; pulling up at the end of the list requests the next
        // page.
        refresh_house_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(layoutManager);
        // The divider is 0.5 dp converted to pixels for the device's density.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), 1, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getContext(),0.5f));
        mRecycleview.addItemDecoration(divider);
        adapter = new SearchSubAdapter(getActivity(), subModules);
        adapter.setClickListener(this);
        adapter.setDealType(houseType);
        mRecycleview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 0, so coming back from a screen opened by a tap shows fresh
        // rows and badges.
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; replies that arrive later reach the null-checked
        // helpers instead of the views.
        ButterKnife.unbind(this);
    }


    private void readArguments(Bundle args) {
        // getArguments must return a Bundle here, or the first read throws. A missing "type" gives
        // 0, which matches none of the houseType branches in onViewClick.
        houseType = args.getInt("type");
        city = args.getString("city");
        // A literal "null" string is treated like a missing city, so both fall back to the app's
        // current city.
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            city = AppContext.getInstance().getCityInfo().getCity();
        }
        subCity = args.getString("sub_city");
        orderSub = args.getString("orderSub");
        sub_house_id = args.getString("sub_house_id");
        isDelete = args.getBoolean("isDelete", false);
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;

            // A refresh records a type 1 behaviour row for the app's current city with the current
            // time. The city check in the reply then finds today's row for that city, so normally
            // only other cities can mark the city row as new. Database errors are printed and do
            // not stop the request.
            try {
                //记录搜索订阅的浏览行为
                SearchSubBehavior behavior = new SearchSubBehavior();
                behavior.setCity(AppContext.getInstance().getCityInfo().getCity());
                behavior.setDate(System.currentTimeMillis());
                behavior.setType(1);
                behavior.setUser_id(AppContext.getInstance().getUserId());
                AppContext.getInstance().getDaoSession().getSearchSubBehaviorDao().insertInTx(behavior);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pageIndex++;
        }
        requestSubscribes();
    }

    /**
     * 请求数据
     */
    private void requestSubscribes() {
        // The page is captured now because pageIndex can change before the reply arrives, for
        // example when a refresh starts during a load-more; the reply decides from requestPage
        // whether to clear the list.
        final int requestPage = pageIndex;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageStart", pageIndex + "");
        // The start sent is the row offset: page 2 with pageSize 5 gives 10, and pageLimit asks
        // for 5 rows.
        map.put("pageStart", (pageIndex * pageSize) + "");
        map.put("pageLimit", pageSize + "");
        map.put("username", AppContext.getInstance().getUsername());
        map.put("city", city);
        // orderSub and sub_house_id are sent only when the arguments gave non-empty values.
        if (!TextUtils.isEmpty(orderSub)) {
            map.put("orderSub", orderSub);
        }

        if (!TextUtils.isEmpty(sub_house_id)) {
            map.put("sub_house_id", sub_house_id);
        }

        HttpManager.getInstance().request(requestTag, ApiUrls.getInstance().getSearchSubUrl(), map, new c<String>() {

            @Override
            public void onResponse(String response, int id) {

                // A reply that comes after the host activity is gone or finishing is dropped
                // before it touches views or the list.
                if (getActivity() == null || getActivity().isFinishing()) return;
                // The indicators are stopped before parsing starts, so they end even if parsing
                // throws.
                stopRefreshing(true);
                setLoadingVisibility(View.GONE);

                try {
                    SearchSubEntity entity = new Gson().fromJson(response, SearchSubEntity.class);

                    if (entity != null) {
                        int code = entity.getCode();
                        // Only code 200 with a data object changes the list; any other reply
                        // leaves it as it was, and the finally block still updates the empty view.
                        if (code == 200) {
                            if (entity.getData() != null) {
                                SearchSubEntity.DataBean data = entity.getData();

                                //获取所有城市的数据
                                ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> all_city_info = data.getAll_city_info();

                                // The page is the one this request asked for. The old rows stay
                                // on screen until a first-page response replaces them, while later
                                // pages append.
                                if (requestPage == 0) {
                                    subModules.clear();
                                }

                                // A single type 1 city row is built when the reply lists any
                                // cities.
                                if (all_city_info != null && !all_city_info.isEmpty()) {
                                    SearchSubModule.CityBean city = new SearchSubModule.CityBean();
                                    city.setAll_city_info(all_city_info);

                                    SearchSubModule subModule = new SearchSubModule();
                                    subModule.setType(1);
                                    subModule.setCity(city);
                                    boolean isGetdata = false;
                                    // The city row is marked new when some city has type_new "1"
                                    // and has no type 1 behaviour row for the user dated at or
                                    // after TimeUtil.getTodayLinChen(). The first such city sets
                                    // the flag and ends the loop, and a failed query counts as no
                                    // row.
                                    for (SearchSubEntity.DataBean.AllCityInfoBean cityInfoBean : all_city_info) {
                                        if (cityInfoBean == null) continue;
                                        List<SearchSubBehavior> list = null;
                                        try {
                                            //获取搜索订阅更新数据
                                            QueryBuilder<SearchSubBehavior> builder = AppContext.getInstance().getDaoSession().getSearchSubBehaviorDao().queryBuilder();
                                            builder.where(SearchSubBehaviorDao.Properties.Type.eq(1));
                                            builder.where(SearchSubBehaviorDao.Properties.City.eq(cityInfoBean.getCity()));
                                            builder.where(SearchSubBehaviorDao.Properties.User_id.eq(AppContext.getInstance().getUserId()));
                                            builder.where(SearchSubBehaviorDao.Properties.Date.ge(TimeUtil.getTodayLinChen()));
                                            list = builder.list();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        if ((list == null || list.isEmpty()) && "1".equals(cityInfoBean.getType_new())) {
                                            isGetdata = true;
                                            city.setNew(isGetdata);
                                            break;
                                        }
                                    }

                                    subModules.add(subModule);
                                }

                                //获取filter
                                List<SearchSubEntity.DataBean.SubBean> subs = data.getSub();
                                if (subs != null && !subs.isEmpty()) {
                                    // Each non-null subscription adds one type 2 tag row, followed
                                    // by one type 3 row for each non-null house it carries.
                                    for (SearchSubEntity.DataBean.SubBean sub : subs) {
                                        if (sub == null) continue;
                                        SearchSubModule subModule1 = new SearchSubModule();
                                        subModule1.setType(2);

                                        List<Subscribe.DataBean.FilterAnBean> filter_an = sub.getFilter_an();
                                        SearchSubModule.TagBean tag = new SearchSubModule.TagBean();

                                        // The tag is filled only when the subscription has filter
                                        // conditions; otherwise an empty TagBean is still added as
                                        // a row.
                                        if (filter_an != null && !filter_an.isEmpty()) {
                                            tag.setChange_total(sub.getChange_total());
                                            tag.setFilter_an(filter_an);

                                            SearchSubEntity.DataBean.SubBean.SubinfoBean subinfo = sub.getSubinfo();
                                            if (subinfo != null) {
                                                String is_newup = subinfo.getIs_newup();
                                                // is_newup is copied only when it is "1", so the tag
                                                // holds either "1" or nothing.
                                                if ("1".equals(is_newup)) {
                                                    tag.setIs_newup(is_newup);
                                                }
                                                tag.setHouse_type(subinfo.getHouse_type());
                                                String sub_id = subinfo.getSub_id();
                                                tag.setSub_id(sub_id);
                                                try {
                                                    //获取搜索订阅筛选条件更新数据
                                                    QueryBuilder<SearchSubBehavior> builder = AppContext.getInstance().getDaoSession().getSearchSubBehaviorDao().queryBuilder();
                                                    // city here is the fragment's field. The count badge
                                                    // shows when there is no type 2 behaviour row for
                                                    // this city, user and sub_id dated today or later.
                                                    // onViewClick writes that row when the tag is
                                                    // tapped, so the badge stays hidden on later loads.
                                                    builder.where(SearchSubBehaviorDao.Properties.City.eq(city));
                                                    builder.where(SearchSubBehaviorDao.Properties.User_id.eq(AppContext.getInstance().getUserId()));
                                                    builder.where(SearchSubBehaviorDao.Properties.Date.ge(TimeUtil.getTodayLinChen()));
                                                    builder.where(SearchSubBehaviorDao.Properties.Sub_id.eq(sub_id));
                                                    builder.where(SearchSubBehaviorDao.Properties.Type.eq(2));
                                                    List<SearchSubBehavior> list = builder.list();
                                                    if (list == null || list.isEmpty()) {
                                                        tag.setIsShowCount(true);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        subModule1.setTag(tag);
                                        subModules.add(subModule1);


                                        //获取精选房源
                                        List<Hourse> houseinfo = sub.getHouseinfo();
                                        SearchSubEntity.DataBean.SubBean.SubinfoBean subinfo = sub.getSubinfo();

                                        if (houseinfo != null && !houseinfo.isEmpty()) {
                                            for (Hourse h : houseinfo) {
                                                if (h == null) continue;
                                                SearchSubModule subModule2 = new SearchSubModule();
                                                subModule2.setType(3);
                                                // Each house takes its subscription's house_type as
                                                // its own type; a missing or non-numeric value is
                                                // caught and leaves the house's existing type.
                                                try {
                                                    if (subinfo != null) {
                                                        h.setHousetype(Integer.parseInt(subinfo.getHouse_type()));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                subModule2.setHouse(h);
                                                subModules.add(subModule2);
                                            }
                                        }
                                    }
                                }

                                // One full notify runs after all rows are in, whether the list was
                                // cleared or appended to.
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path through parsing, including non-200 codes and exceptions.
                    updateEmptyView();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Hides the loading image, ends the refresh or load-more as failed, and shows the
                // empty view only if no rows remain; rows already shown stay.
                if (getActivity() == null || getActivity().isFinishing()) return;
                setLoadingVisibility(View.GONE);
                stopRefreshing(false);
                setLoadingVisibility(View.GONE);
                updateEmptyView();
            }
        });
    }

    /**
     * 停止刷新/加载
     */
    public void stopRefreshing(boolean isSuccess) {
        // Null after onDestroyView, when ButterKnife unbinds the views.
        if (refresh_house_list == null) {
            return;
        }
        if (refresh_house_list.i()) {
            refresh_house_list.c(isSuccess);
        }
        if (refresh_house_list.j()) {
            refresh_house_list.d(isSuccess);
        }
    }

    /**
     * 设置加载视图的可见性
     */
    public void setLoadingVisibility(int visibility) {
        if (mImageviewLoading != null) {
            mImageviewLoading.setVisibility(visibility);
        }
    }

    /**
     * 更新空视图
     */
    private void updateEmptyView() {
        // The empty layout is visible exactly when subModules has no rows; a null layout means the
        // view is already unbound.
        if (subModules.isEmpty()) {
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onViewClick(TagItem item) {
        int type = item.getType();
        int position = item.getPosition();
        // The position indexes subModules directly, so it must be the adapter position over the
        // same list. Types 1 to 3 read that row's city, tag or house, and any other type does
        // nothing.
        SearchSubModule subModule = subModules.get(position);
        switch (type) {
            case 1://城市选择
                ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> all_city_info = subModule.getCity().getAll_city_info();
                SearchSubCityActivity.startActivity(getActivity(), all_city_info);
                break;

            case 2://标签处理
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("name", "搜索页-搜索订阅");
                StatisticsUtils.statisticsSensorsData(getActivity(), maps);

                SearchSubModule.TagBean tag = subModule.getTag();
                List<Subscribe.DataBean.FilterAnBean> filter_an = tag.getFilter_an();
                String is_newup = tag.getIs_newup();

                Intent intent = new Intent(getActivity(), HouseListActivity.class);
                // The deal type picks the list screen and its houseType extra. 1 opens
                // HouseListActivity with 1, 2 opens NewHouseListActivity with 3, and 3 opens
                // HouseListActivity with 2. Any other value opens HouseListActivity with no
                // houseType extra.
                if (houseType == 1) {//二手房
                    intent = new Intent(getActivity(), HouseListActivity.class);
                    intent.putExtra("houseType", 1);
                } else if (houseType == 2) {//新房
                    intent = new Intent(getActivity(), NewHouseListActivity.class);
                    intent.putExtra("houseType", 3);
                } else if (houseType == 3) {//租房
                    intent = new Intent(getActivity(), HouseListActivity.class);
                    intent.putExtra("houseType", 2);
                }

                if (filter_an != null && !filter_an.isEmpty()) {
                    // Filters go out as JSON keyed by filter key. LinkedHashMap keeps the server's
                    // order, and a repeated key keeps its first position with the last value.
                    LinkedHashMap<String, FilterFactor> filter = new LinkedHashMap<>();
                    for (Subscribe.DataBean.FilterAnBean filterAnBean : filter_an) {
                        FilterFactor factorEntity = new FilterFactor();
                        factorEntity.setName(filterAnBean.getName());
                        factorEntity.setContent(filterAnBean.getContent());
                        filter.put(filterAnBean.getKey(), factorEntity);
                    }
                    intent.putExtra("filter", new Gson().toJson(filter));
                }

                if ("1".equals(is_newup)) {
                    intent.putExtra("is_newup", is_newup);
                }

                startActivity(intent);

                // The badge is cleared in memory at once, and the type 2 row written below keeps
                // it hidden when the list reloads on resume.
                tag.setIsShowCount(false);
                adapter.notifyItemChanged(position);

                try {
                    //添加搜索订阅筛选条件更新数据
                    SearchSubBehavior behavior = new SearchSubBehavior();
                    behavior.setCity(city);
                    behavior.setDate(System.currentTimeMillis());
                    behavior.setSub_id(tag.getSub_id());
                    behavior.setType(2);
                    behavior.setUser_id(AppContext.getInstance().getUserId());
                    AppContext.getInstance().getDaoSession().getSearchSubBehaviorDao().insertInTx(behavior);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3://房源处理
                StatisticsUtils.statistics(getActivity(), "首页", "查看房源详情");
                // For deal type 2, a house tap only shows a toast and records no read history.
                if (houseType == 2) {//新房跳转
                    ToastUtils2.showToast("跳转新房");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("name", "首页-精选房源-点击房源");
                    StatisticsUtils.statisticsSensorsData(getActivity(), map);
                    Hourse houseinfoBean = subModule.getHouse();
                    Intent house_intent;
                    // The house's type, set from its subscription when the list loaded, picks the
                    // detail screen: 2 opens the rental detail, any other value the second-hand
                    // detail.
                    if (houseinfoBean.getHousetype() == 2) {//租房
                        house_intent = new Intent(getActivity(), RentHouseDetailActivity.class);
                    } else {//二手房
                        house_intent = new Intent(getActivity(), SecondHandHouseDetailActivity.class);
                    }
                    house_intent.putExtra("houseId", houseinfoBean.getId());
                    house_intent.putExtra("tradeArea", houseinfoBean.getTrade_area());
                    house_intent.putExtra("thumb", houseinfoBean.getHouse_thumb());
                    house_intent.putExtra("from_channel", "21");
                    startActivity(house_intent);

                    //更新已读数据库
                    ReadHistory h = new ReadHistory();
                    h.setCity(AppContext.getInstance().getCityInfo().getCity());
                    h.setHouseid(houseinfoBean.getId());
                    h.setHouseType(houseinfoBean.getHousetype());
                    // The row id is the object's own hashCode, and insertOrReplace overwrites any
                    // row already stored with that id.
                    h.setId((long) h.hashCode());
                    AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(h);
                }
                // Rebinds the tapped row after the tap is handled.
                adapter.notifyItemChanged(position);
                break;
        }
    }

    /**
     * 城市切换
     */
    @org.greenrobot.eventbus.Subscribe
    public void cityChange(CityChangedEvent event) {
        // City, logout and subscription events all reload through refreshOnCityChange.
        refreshOnCityChange();
    }

    /**
     * 登出
     */
    @org.greenrobot.eventbus.Subscribe
    public void unLogind(LogoutEvent logoutEvent) {
        refreshOnCityChange();
    }

    /**
     * 取消订阅
     */
    @org.greenrobot.eventbus.Subscribe
    public void cancleSub(SubscribeEvent event) {
        refreshOnCityChange();
    }


    private void refreshOnCityChange() {
        // The app's current city replaces any city from the arguments, for this load and all later
        // ones.
        city = AppContext.getInstance().getCityInfo().getCity();
        // A fragment that is not visible only updates city; its next onResume loads with the new
        // city.
        if (isVisible()) {
            setLoadingVisibility(View.VISIBLE);
            loadData(true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView. Since onDestroyView does not unregister, events
        // can arrive while the view is unbound, and refreshOnCityChange then skips loading because
        // isVisible is false.
        EventBus.getDefault().unregister(this);
    }
}
