/*
 * Shows the signed-in user's search subscriptions as a paged list that mixes one city-summary row,
 * subscription tag rows and the house rows under each tag, all flattened into dataList for
 * SearchSubAdapter. Local greenDAO SearchSubBehavior rows record when the city summary was
 * refreshed (type 1) and when a tag was opened (type 2), and today's rows decide whether the city
 * row is marked new and whether a tag shows its change count. commonRefresh runs on create and on
 * each new intent: it prunes those records, then either sends a signed-out user to login or loads
 * page zero. A refresh resets pageStart to zero and load-more increments it, and the response
 * handler clears dataList only when pageStart is zero.
 */
package com.zhuge.common.activity.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.activity.search.adapter.SearchSubAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.bean.SearchSubBehavior;
import com.zhuge.common.entity.SearchSubEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.event.CityChangeEvent;
import com.zhuge.common.event.SearchSubUnLoginEvent;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.fragment.AttentionDialogFragment;
import com.zhuge.common.greendao.SearchSubBehaviorDao;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.SearchSubModule;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Row clicks come back through onViewClick, whose TagItem position indexes dataList directly, so
 * the adapter's positions must match dataList at click time.
 */
public class SearchSubActivity extends BaseActivity implements SearchSubAdapter.Listener {

    @BindView(R2.id.refresh_subcription)
    SmartRefreshLayout refresh_subcription;
    @BindView(R2.id.recycleview)
    RecyclerView recycleview;
    @BindView(R2.id.empty_layout)
    View empty_layout;

    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageview_loading;

    private SearchSubAdapter adapter;

    /**
     * Rows shared with the adapter: type 1 is the city summary, type 2 is a subscription tag, and
     * type 3 is a house that follows its tag. The list is handed to the adapter once and
     * afterwards only cleared or appended to, so the reference never changes.
     */
    private List<SearchSubModule> dataList = new ArrayList<>();
    /**
     * Page index, not an offset: req sends pageStart * pageLimit, so pageStart 2 with pageLimit 5
     * requests offset "10" with limit "5".
     */
    private int pageStart = 0;
    private int pageLimit = 5;

    String city;//当前城市

    /**
     * Sent as orderSub in the request when it is not empty, and used as the Sub_id filter when
     * deleteTag removes tag records.
     */
    String orderSub;

    /**
     * Added to the request only when it is not empty; onNewIntent resets it to null when the new
     * intent lacks it.
     */
    String sub_house_id;

    /**
     * Chooses in commonRefresh between deleting the sub_city records and pruning the current
     * city's old records.
     */
    boolean isDelete;

    /**
     * Only passed on to SearchSubCityActivity; onNewIntent does not re-read it, so it keeps its
     * launch value.
     */
    boolean isSub;

    /**
     * City whose type-1 and type-2 records are removed when isDelete is set.
     */
    String sub_city;

    @Override
    protected String getTitleString() {
        return "搜索订阅";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subcription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageview_loading.setImageView(this);
        loading(View.VISIBLE);
        // An empty value or the literal text "null" both fall back to the app's current city, so
        // req never sends either as the city.
        if(TextUtils.isEmpty(city) || "null".equals(city)){
            city = App.getApp().getCurCity().getCity();
        }
        // A finish duration of zero makes the header and footer collapse as soon as finishRefresh
        // or finishLoadMore is called in the response handlers.
        refresh_subcription.setRefreshHeader(new ClassicsHeader(this).setFinishDuration(0));
        refresh_subcription.setRefreshFooter(new ClassicsFooter(this).setFinishDuration(0));
        // Pull-down reloads from page zero and pull-up advances one page; both go through
        // loadData, so a refresh also writes a new type-1 record.
        refresh_subcription.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }

        });

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager systemLayout = (LinearLayoutManager) recycleview.getLayoutManager();
        systemLayout.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemdeo = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f));
        recycleview.addItemDecoration(itemdeo);
        adapter = new SearchSubAdapter(this, dataList);
        adapter.setListener(this);
        // Deleting asks for confirmation first. Only the dialog's confirm click cancels the
        // subscription, using the sub_id of the tag row at the item's position.
        adapter.setDelListener(item -> {
            Bundle extra = new Bundle();
            extra.putInt("type", 8);
            extra.putString("cancle", "取消");
            extra.putString("sure", "确定");
            extra.putString("des", "您确认是否删该标签？");
            AttentionDialogFragment.luanch(getFragmentManager(), extra, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is reported to SensorsData on both exit paths, including when
                    // there is no item to delete.
                    if (item == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    int position = item.getPosition();
                    // The position must still be valid in dataList; a reload that shortened the
                    // list since the row was drawn would make this get throw.
                    SearchSubModule searchSubModule = dataList.get(position);
                    if (searchSubModule != null && searchSubModule.getTag() != null) {
                        delSubscribe(searchSubModule.getTag().getSub_id());
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        });
        recycleview.setAdapter(adapter);
        // Runs after the adapter is attached so the first response has an adapter to notify.
        commonRefresh();

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent event) {
        int type = event.type;
        if (type == AppEvent.AppEventConstants.LOGIN) {
            loadData(true);
        }
    }

    @Override
    protected void onNewIntent(Intent i) {
        super.onNewIntent(i);
        loading(View.VISIBLE);
        city = i.getStringExtra("city");
        sub_city = i.getStringExtra("sub_city");
        orderSub = i.getStringExtra("orderSub");
        sub_house_id = i.getStringExtra("sub_house_id");
        isDelete = i.getBooleanExtra("isDelete", false);
        if(TextUtils.isEmpty(city) || "null".equals(city)){
            city = App.getApp().getCurCity().getCity();
        }
        commonRefresh();
    }

    /**
     * The local pruning runs before the login check, so records are cleaned even for a signed-out
     * user. With isDelete set, the sub_city records are removed; otherwise only the current city's
     * records from before today's cutoff are removed.
     */
    private void commonRefresh() {
        if (isDelete) {
            deleteCity();
            deleteTag();
        } else {
            deleteGreenDao();
        }
        if (!UserInfoUtils.getInstance().isLogin()) {
            showToast("您还没有登录呢，请先登录");
            ARouter.getInstance().build("/login/dologin").navigation();
        } else {
            loadData(true);

        }
    }

    /**
     * Each where call adds a condition ANDed with the others, so only the type-2 records for
     * sub_city, the current user and the sub id in orderSub are removed. DAO failures are printed
     * and otherwise ignored.
     */
    private void deleteTag() {
        try {
            SearchSubBehaviorDao searchSubBehaviorDao = App.getApp().getDaoSession().getSearchSubBehaviorDao();
            QueryBuilder<SearchSubBehavior> builder = searchSubBehaviorDao.queryBuilder();
            builder=builder.where(SearchSubBehaviorDao.Properties.City.eq(sub_city));
            builder=builder.where(SearchSubBehaviorDao.Properties.User_id.eq(UserInfoUtils.getInstance().getUserId()));
            builder=builder.where(SearchSubBehaviorDao.Properties.Type.eq(2));
            builder=builder.where(SearchSubBehaviorDao.Properties.Sub_id.eq(orderSub));
            List<SearchSubBehavior> searchSubBehaviors = builder.list();
            if (searchSubBehaviors != null && !searchSubBehaviors.isEmpty()) {
                searchSubBehaviorDao.deleteInTx(searchSubBehaviors);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every type-1 refresh record for sub_city and the current user. With none left for
     * today, onNext can mark the city row new again when a city reports type_new "1".
     */
    private void deleteCity() {
        try {
            SearchSubBehaviorDao searchSubBehaviorDao = App.getApp().getDaoSession().getSearchSubBehaviorDao();
            QueryBuilder<SearchSubBehavior> builder = searchSubBehaviorDao.queryBuilder();
            builder=builder.where(SearchSubBehaviorDao.Properties.City.eq(sub_city));
            builder=builder.where(SearchSubBehaviorDao.Properties.User_id.eq(UserInfoUtils.getInstance().getUserId()));
            builder=builder.where(SearchSubBehaviorDao.Properties.Type.eq(1));
            List<SearchSubBehavior> searchSubBehaviors = builder.list();
            if (searchSubBehaviors != null && !searchSubBehaviors.isEmpty()) {
                searchSubBehaviorDao.deleteInTx(searchSubBehaviors);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    public void loading(int visible) {
        imageview_loading.setVisibility(visible);
    }

    /**
     * Removes records of any type for the current city and user dated before the
     * TimeUtil.getTodayLinChen() cutoff. Only records at or after that cutoff are consulted in
     * onNext and onViewClick, so older ones no longer affect the display.
     */
    private void deleteGreenDao() {
        try {
            SearchSubBehaviorDao searchSubBehaviorDao = App.getApp().getDaoSession().getSearchSubBehaviorDao();
            QueryBuilder<SearchSubBehavior> builder = searchSubBehaviorDao.queryBuilder();
            builder=builder.where(SearchSubBehaviorDao.Properties.City.eq(city));
            builder=builder.where(SearchSubBehaviorDao.Properties.User_id.eq(UserInfoUtils.getInstance().getUserId()));
            builder=builder.where(SearchSubBehaviorDao.Properties.Date.lt(TimeUtil.getTodayLinChen()));
            List<SearchSubBehavior> searchSubBehaviors = builder.list();
            if (searchSubBehaviors != null && !searchSubBehaviors.isEmpty()) {
                searchSubBehaviorDao.deleteInTx(searchSubBehaviors);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of subscriptions for city. The disposable is handed to addSubscription,
     * and results arrive through the ExceptionObserver callbacks below.
     */
    private void req() {
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", pageStart * pageLimit+"");
        map.put("pageLimit", pageLimit+"");
        map.put("username", UserInfoUtils.getInstance().getUserName());
        map.put("city", city);
        if(!TextUtils.isEmpty(orderSub)){
            map.put("orderSub",orderSub);
        }
        if(!TextUtils.isEmpty(sub_house_id)){
            map.put("sub_house_id",sub_house_id);
        }
        //订阅列表
        RetrofitManager.getInstance().create(DefautService.class).getSubscribeList(map)
                .compose(TransformUtils.<SearchSubEntity.DataBean>defaultSchedulers())
                .subscribe(new ExceptionObserver<SearchSubEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Responses that arrive while the activity is finishing are dropped
                        // without touching any views.
                        if (isFinishing()) {
                            return;
                        }
                        loading(View.GONE);
                        if (refresh_subcription.isRefreshing()) {
                            refresh_subcription.finishRefresh(false);
                        }
                        // A failed load-more rolls the page back so the next pull-up asks for the
                        // same page again; for example, pageStart 1 returns to 0. A failed refresh
                        // leaves it at zero.
                        if (refresh_subcription.isLoading()) {
                            refresh_subcription.finishLoadMore(false);
                            if (pageStart > 0) {
                                pageStart--;
                            }
                        }
                        loading(View.GONE);
                        // Rows already shown stay on screen after a failure; the empty view
                        // appears only when nothing has been loaded.
                        updateEmpty();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(SearchSubEntity.DataBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (refresh_subcription.isRefreshing()) {
                            refresh_subcription.finishRefresh(true);
                        }
                        if (refresh_subcription.isLoading()) {
                            refresh_subcription.finishLoadMore(true);
                        }
                        loading(View.GONE);
                        try {
                            ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> all_city_info = bean.getAll_city_info();
                            // Only the first page replaces the list; later pages append their rows
                            // after the existing ones.
                            if (pageStart == 0) {
                                dataList.clear();
                            }

                            // All cities collapse into one type-1 row. It is marked new at the
                            // first city in server order whose type_new is "1" and that has no
                            // type-1 record for today, and the scan stops there. For example, with
                            // A (type_new "0") and then B (type_new "1", no record today), the row
                            // becomes new at B. A failed query leaves list null, which counts as
                            // having no record.
                            if (all_city_info != null && !all_city_info.isEmpty()) {
                                SearchSubModule.CityBean cityBean = new SearchSubModule.CityBean();
                                cityBean.setAll_city_info(all_city_info);
                                SearchSubModule cityObject = new SearchSubModule();
                                cityObject.setType(1);
                                cityObject.setCity(cityBean);
                                for (SearchSubEntity.DataBean.AllCityInfoBean cityInfoBean : all_city_info) {
                                    if(cityInfoBean ==  null){
                                        continue;
                                    }
                                    List<SearchSubBehavior> list = null;
                                    try {
                                        SearchSubBehaviorDao searchSubBehaviorDao = App.getApp().getDaoSession().getSearchSubBehaviorDao();
                                        QueryBuilder<SearchSubBehavior> builder = searchSubBehaviorDao.queryBuilder();
                                        builder = builder.where(SearchSubBehaviorDao.Properties.Type.eq(1));
                                        builder = builder.where(SearchSubBehaviorDao.Properties.City.eq(cityInfoBean.getCity()));
                                        builder = builder.where(SearchSubBehaviorDao.Properties.User_id.eq(UserInfoUtils.getInstance().getUserId()));
                                        builder = builder.where(SearchSubBehaviorDao.Properties.Date.ge(TimeUtil.getTodayLinChen()));
                                        list = builder.list();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if ((list == null || list.isEmpty()) && "1".equals(cityInfoBean.getType_new())) {
                                        cityBean.setNew(true);
                                        break;
                                    }
                                }
                                dataList.add(cityObject);
                            }

                            List<SearchSubEntity.DataBean.SubBean> sub = bean.getSub();
                            if (sub !=
                                    null && !sub.isEmpty()) {
                                // Each subscription adds a type-2 tag row followed by its type-3
                                // house rows, so every house row sits directly after its tag in
                                // dataList.
                                for (SearchSubEntity.DataBean.SubBean subBean : sub) {
                                    if (subBean != null) {
                                        SearchSubModule tagObject = new SearchSubModule();
                                        tagObject.setType(2);
                                        List<com.zhuge.common.model.Subscribe.DataBean.FilterAnBean> filter_an = subBean.getFilter_an();
                                        List<com.zhuge.common.model.Subscribe.DataBean.FilterAnBean> rent_filter_an = subBean.getRent_filter_an();
                                        SearchSubModule.TagBean tagBean = new SearchSubModule.TagBean();
                                        if (rent_filter_an != null && !rent_filter_an.isEmpty()) {
                                            tagBean.setRent_filter_an(rent_filter_an);
                                        }
                                        if (filter_an != null && !filter_an.isEmpty()) {
                                            tagBean.setFilter_an(filter_an);
                                        }
                                        tagBean.setChange_total(subBean.getChange_total());
                                        SearchSubEntity.DataBean.SubBean.SubinfoBean subinfo = subBean.getSubinfo();
                                        if (subinfo != null) {
                                            String is_newup = subinfo.getIs_newup();
                                            // is_newup is copied only when it is "1"; any other
                                            // value leaves the tag without it, so onViewClick adds
                                            // no new-listing filter.
                                            if ("1".equals(is_newup)) {
                                                tagBean.setIs_newup(is_newup);
                                            }
                                            tagBean.setHouse_type(subinfo.getHouse_type());
                                            String sub_id = subinfo.getSub_id();
                                            tagBean.setSub_id(sub_id);

                                            //是否显示
                                            try {
                                                SearchSubBehaviorDao searchSubBehaviorDao = App.getApp().getDaoSession().getSearchSubBehaviorDao();
                                                QueryBuilder<SearchSubBehavior> builder = searchSubBehaviorDao.queryBuilder();
                                                builder=builder.where(SearchSubBehaviorDao.Properties.City.eq(city));
                                                builder=builder.where(SearchSubBehaviorDao.Properties.User_id.eq(UserInfoUtils.getInstance().getUserId()));
                                                builder=builder.where(SearchSubBehaviorDao.Properties.Date.ge(TimeUtil.getTodayLinChen()));
                                                builder=builder.where(SearchSubBehaviorDao.Properties.Sub_id.eq(sub_id));
                                                builder=builder.where(SearchSubBehaviorDao.Properties.Type.eq(2));
                                                List<SearchSubBehavior> list = builder.list();
                                                if (list == null || list.isEmpty()) {
                                                    tagBean.setIsShowCount(true);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        tagObject.setTag(tagBean);

                                        dataList.add(tagObject);
                                        List<Hourse> houseinfo = subBean.getHouseinfo();

                                        if (houseinfo != null && !houseinfo.isEmpty()) {
                                            for (Hourse house : houseinfo) {
                                                if (house != null) {
                                                    SearchSubModule searchModule = new SearchSubModule();
                                                    searchModule.setType(3);
                                                    if (subinfo != null) {
                                                        try {
                                                            // Each house takes its subscription's house_type so
                                                            // that onViewClick picks the rent or second-hand
                                                            // detail route. A non-numeric value is printed, and
                                                            // the house keeps its own type.
                                                            house.setHousetype(Integer.parseInt(subinfo.getHouse_type()));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    searchModule.setHouse(house);
                                                    dataList.add(searchModule);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The whole list is re-notified. If building the rows throws, the rows
                            // added so far stay in dataList, and the finally block still updates
                            // the empty view.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            updateEmpty();
                        }
                    }
                });
    }


    //取消订阅
    private void delSubscribe(String sub_id) {
        // An empty sub_id sends no request.
        if (TextUtils.isEmpty(sub_id)) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("sub_id", sub_id);

        RetrofitManager.getInstance().create(DefautService.class).cancelSubscribe(param)
                .compose(TransformUtils.<List<SearchSubEntity.DataBean>>defaultSchedulers())
                .subscribe(new ExceptionObserver<List<SearchSubEntity.DataBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (isFinishing()) {
                            return;
                        }
                        showToast(e != null ? e.getMessage() : "请求出错");

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }


                    @Override
                    public void onNext(List<SearchSubEntity.DataBean> dataBeans) {
                        if (isFinishing()) {
                            return;
                        }
                        showToast("已删除订阅");
                        // A successful cancel reloads page zero through refreshData, which also
                        // resets city to the app's current city.
                        refreshData();
                    }
                });
    }

    /**
     * The empty view follows dataList alone, so it is correct only after the adapter has been
     * given the same list state.
     */
    private void updateEmpty() {
        if (dataList.isEmpty()) {
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            empty_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 加载订阅
     */
    private void loadData(boolean refresh) {
        // A refresh restarts at page zero and stores a type-1 record stamped now. That record
        // hides the city row's new marker for the rest of the day. It uses the app's current city
        // rather than the city field, and an insert failure is printed without blocking the
        // request.
        if (refresh) {
            pageStart = 0;
            //修改刷新时间
            try {
                SearchSubBehavior searchSubBehavior = new SearchSubBehavior();
                searchSubBehavior.setCity(App.getApp().getCurCity().getCity());
                searchSubBehavior.setDate(System.currentTimeMillis());
                searchSubBehavior.setType(1);
                searchSubBehavior.setUser_id(UserInfoUtils.getInstance().getUserId());
                App.getApp().getDaoSession().getSearchSubBehaviorDao().insertInTx(searchSubBehavior);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Advanced before the request and rolled back if the load-more fails.
            pageStart++;

        }
        req();
    }



    @Override
    public void onViewClick(TagItem tagItem) {
        int type = tagItem.getType();
        int position = tagItem.getPosition();
        SearchSubModule searchSubModule = dataList.get(position);
        switch (type) {
            case 2://标签点击
                Map<String, Object> params1 = new HashMap<>();
                params1.put("name", "搜索页-搜索订阅");
                StatisticsUtils.statisticsSensorsData(SearchSubActivity.this, params1);
                SearchSubModule.TagBean tagBean = searchSubModule.getTag();
                String is_newup = tagBean.getIs_newup();
                // h_type stays 0 when house_type is missing or not numeric, which sends the click
                // down the second-hand branch.
                int h_type = 0;

                try {
                    h_type = Integer.parseInt(tagBean.getHouse_type());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Type 2 opens the rent list with the rent filters converted to SearchType. With
                // no rent filters nothing opens, but the count is still hidden and the record is
                // still written.
                if (h_type == 2) {
                    List<com.zhuge.common.model.Subscribe.DataBean.FilterAnBean> filter_an = tagBean.getRent_filter_an();
                    if (filter_an != null && !filter_an.isEmpty()) {
                        List<SearchType> list = new ArrayList<>();
                        for (com.zhuge.common.model.Subscribe.DataBean.FilterAnBean filterAnBean : filter_an) {
                            String content = filterAnBean.getContent();
                            String name = filterAnBean.getName();
                            SearchType searchType = new SearchType(filterAnBean.getKey(), name, content, filterAnBean.getParentName());
                            searchType.setPid(filterAnBean.getPid());
                            list.add(searchType);
                        }

                        ARouter.getInstance().build("/rent/renthomelist").withSerializable("searchTypeList", (Serializable) list).navigation();
                    }

                } else {
                    List<com.zhuge.common.model.Subscribe.DataBean.FilterAnBean> filter_an = tagBean.getFilter_an();
                    Postcard withString = ARouter.getInstance().build("/second/house_list");
                    if (filter_an != null && !filter_an.isEmpty()) {

                        // The LinkedHashMap keeps the server's filter order, and a later filter
                        // with the same key replaces an earlier one. The new-listing entry is
                        // stored under "tag", so it overrides any server filter keyed "tag". The
                        // whole map travels as one JSON string in the "filter" extra.
                        Map<String, FilterFactor> filterFactors = new LinkedHashMap<>();
                        for (com.zhuge.common.model.Subscribe.DataBean.FilterAnBean anBean : filter_an) {
                            FilterFactor factor = new FilterFactor();
                            factor.setName(anBean.getName());
                            factor.setContent(anBean.getContent());
                            factor.setKey(anBean.getKey());
                            factor.setPid(anBean.getPid());
                            factor.setParentName(anBean.getParentName());
                            filterFactors.put(anBean.getKey(), factor);
                        }
                        if ("1".equals(is_newup)) {
                            FilterFactor factor = new FilterFactor();
                            factor.setName("新上房源");
                            factor.setContent("newhouse");
                            factor.setKey("tag");
                            factor.setPid("");
                            factor.setParentName(null);
                            filterFactors.put("tag", factor);
                        }
                        withString.withString("filter", new Gson().toJson(filterFactors));
                    }

                    // houseType is added only when house_type parses; otherwise the list opens
                    // without it.
                    try {
                        int house_type = Integer.parseInt(tagBean.getHouse_type());
                        withString.withInt("houseType", house_type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    withString.navigation();
                }
                // The count is hidden at once, and a type-2 record stamped now keeps it hidden on
                // later loads. The record uses the city field, the same value onNext queries with.
                tagBean.setIsShowCount(false);
                adapter.notifyItemChanged(position);
                try {
                    SearchSubBehavior searchSubBehavior = new SearchSubBehavior();
                    searchSubBehavior.setCity(city);
                    searchSubBehavior.setDate(System.currentTimeMillis());
                    searchSubBehavior.setSub_id(tagBean.getSub_id());
                    searchSubBehavior.setType(2);
                    searchSubBehavior.setUser_id(UserInfoUtils.getInstance().getUserId());
                    App.getApp().getDaoSession().getSearchSubBehaviorDao().insertInTx(searchSubBehavior);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3://房源点击
                Map<String, Object> params = new HashMap<>();
                params.put("name", "首页-精选房源-点击房源");
                StatisticsUtils.statisticsSensorsData(SearchSubActivity.this, params);
                Hourse house = searchSubModule.getHouse();
                // Rent houses (type 2) open the rent detail with the app's current city; every
                // other type opens the second-hand detail, which is sent no city.
                if (house.getHousetype() == 2) {
                    ARouter.getInstance().build("/rent/renthoustdetai").withString("houseId", house.getId())
                            .withString("city", App.getApp().getCurCity().getCity())
                            .withString("tradeArea", house.getTrade_area())
                            .withString("thumb", house.getHouse_thumb())
                            .withString("from_channel", "21")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", house.getId())
                            .withString("tradeArea", house.getTrade_area())
                            .withString("thumb", house.getHouse_thumb())
                            .withString("from_channel", "21")
                            .navigation();
                }

                ReadHistory history = new ReadHistory();
                history.setCity(App.getApp().getCurCity().getCity());
                history.setHouseid(house.getId());
                history.setHouseType(house.getHousetype());
                // The id is taken from history.hashCode() after the city, house id and type are
                // set. insertOrReplace then overwrites any existing row with that id instead of
                // adding a second one, and the row is re-bound afterwards.
                history.setId((long) (history.hashCode()));
                App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(history);
                adapter.notifyItemChanged(position);
                break;
            case 1://城市订阅
                // The city row opens the city list screen with every city from the response and
                // the isSub flag from launch.
                SearchSubCityActivity.startActivity(SearchSubActivity.this, searchSubModule.getCity().getAll_city_info(), isSub);
                break;

        }
    }

    /**
     * City changes, sign-outs and subscription events all reload from page zero with the app's
     * current city.
     */
    @Subscribe
    public void cityChange(CityChangeEvent event) {
        refreshData();
    }

    @Subscribe
    public void unLogind(SearchSubUnLoginEvent event) {
        refreshData();
    }

    @Subscribe
    public void cancleSub(SubscribeEvent event) {
        refreshData();
    }

    /**
     * Replaces city with the app's current city, discarding any city from the extras. orderSub and
     * sub_house_id are kept, so the reload still carries them.
     */
    private void refreshData() {
        city = App.getApp().getCurCity().getCity();
        loading(View.VISIBLE);
        loadData(true);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; loading() dereferences this view, so nothing may call
        // loading() once the activity is destroyed.
        imageview_loading = null;
    }
}
