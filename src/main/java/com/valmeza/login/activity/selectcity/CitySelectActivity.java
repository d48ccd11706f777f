/*
 * Lets the user pick a city from several views: an alphabetical list with a letter side bar, a
 * four-column quick grid, a history row, a search panel and a header showing the located city.
 * City data reaches initData from getCitysSuccess (network, also saved to the DAO) or
 * readCityFromGreenDao (DAO). initData refills the shared quickList, cityList and bottomList that
 * the adapters and lookups read. Taps in the list, search, quick grid and header record history
 * and then call itemClick, which maps a child city to its parent before asking the presenter for
 * the city module. startAnim and getCityHouseSuccess turn per-city house counts into a
 * start-animation launch, falling back to goMainActivity.
 */
package com.valmeza.login.activity.selectcity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.zhuge.common.adapter.CityHistoryItemAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.CityAnimationEntity;
import com.zhuge.common.fragment.AttentionDialogFragment;
import com.zhuge.common.model.CitySortModel;
import com.zhuge.common.model.Location;
import com.zhuge.common.service.LocationService;
import com.zhuge.common.utils.CharacterParser;
import com.zhuge.common.utils.CityUtils;
import com.zhuge.common.utils.MatchUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.common.widget.MySearchView;
import com.zhuge.common.widget.SideBar;
import com.valmeza.R;
import com.valmeza.adapter.CitySelectRecycleAdapter;
import com.valmeza.adapter.CitySortAdapter;
import com.valmeza.home.activity.StartAnimationActivity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Des 选择城市
 */
public class CitySelectActivity extends BaseMVPActivity<CitySelectPresenter>implements CitySelectContract.View {

    /**
     * When true, the close button is hidden. The flag is also passed to showCityModule in
     * itemClick. Both the ARouter injector and onCreate read it from the "guide" extra.
     */
    @Autowired
    boolean guide;
    /**
     * Defaults to 1. It is forwarded unchanged to StartAnimationActivity.startActivity.
     */
    @Autowired
    int comeFrom=1;

    @BindView(R.id.lv_search)
    ListView lvSearch;
    @BindView(R.id.lv_quick)
    ListView lvQuick;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.search_layout)
    TextView mSearchLayout;
    @BindView(R.id.search_view)
    MySearchView searchView;
    @BindView(R.id.layout_search)
    View layoutSearch;
    @BindView(R.id.layout_quick)
    View layoutQuick;
    @BindView(R.id.no_city)
    TextView mNoCity;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Adapter in mode 1 over bottomList for the main list. The side bar also uses it to turn a
     * letter into a row position.
     */
    private CitySortAdapter citySortAdapter;

    private LinearLayout lvHistoryLayout;
    /**
     * Drives the four-column quick-entry grid in the list header. It is backed by quickList.
     */
    private CitySelectRecycleAdapter quickAdapter;
    /**
     * Adapter in mode 2 over searchList, the rows that filterData finds.
     */
    private CitySortAdapter searchAdapter;
    private CityHistoryItemAdapter mHistoryItemAdapter;

    /**
     * Only the initial backing list for the history adapter; getHistoryCityitem later replaces the
     * data through setNewData.
     */
    private List<NewCity> mHistoryItemBeanList = new ArrayList<>();

    /**
     * Sorted CitySortModel rows shown in the main list. filterData also searches this list.
     */
    private List<CitySortModel> bottomList = new ArrayList<>();
    private List<CitySortModel> searchList = new ArrayList<>();
    /**
     * Copy of the loaded cities, reduced by initData to those that have a real quick value.
     */
    private List<NewCity> quickList = new ArrayList<>();
    /**
     * Every loaded city, unfiltered. itemClick and getLocCity search it for parent cities and
     * location matches, and readSpecialCity passes it to CityUtils.getLocCity.
     */
    private List<NewCity> cityList = new ArrayList<>();

    /**
     * Header views are assigned in initHeadView, so they stay null until onCreate adds the header
     * to lvQuick. Code that touches them must run after that point.
     */
    private LinearLayout llLocationDesc;
    private TextView tvCurrentCity;
    private View locServiceLayout;
    private LinearLayout showCurrentCity;
    /**
     * openCity's label acts as its state: "进入" enters the city in tvCurrentCity's tag, and "重新定位"
     * starts the location flow.
     */
    private TextView openCity, localNotice;

    // 记录是否成功获取城市
    private boolean isSucced = false;

    /**
     * Created only when openLocService runs. onDestroy unregisters the listener and stops the
     * service only if it exists.
     */
    private LocationService locationService;
    private MyBDLocationListener myBDLocationListener;



    private static final String TAG = "CitySelectActivity";


    /**
     * Order matters here. initHeadView must create the header views before getHistoryCityitem and
     * dealOpenOrResetLocal use them. All adapters must exist before mPresenter.getCitys, because
     * initData notifies them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        guide = getIntent().getBooleanExtra("guide",false);
        comeFrom = getIntent().getIntExtra("comeFrom",1);

        // In guide mode there is no close button, so the screen can only be left by choosing a
        // city.
        if (guide){
            ivClose.setVisibility(View.GONE);
        }else {
            ivClose.setOnClickListener(view -> {
                CitySelectActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }


        initSearchView();
        initDialog();
        initEvents();

        lvQuick.addHeaderView(initHeadView());
        citySortAdapter = new CitySortAdapter(CitySelectActivity.this, bottomList, 1);
        lvQuick.setAdapter(citySortAdapter);
        searchAdapter = new CitySortAdapter(CitySelectActivity.this, searchList, 2);
        lvSearch.setAdapter(searchAdapter);

        getHistoryCityitem();

        dealOpenOrResetLocal();

        // Starts the city load. Until initData runs, the lists and adapters are empty.
        mPresenter.getCitys();
        Map<String, Object> map = new HashMap<>();
        map.put("screen_name", "choose_city_page");
        map.put("title", "城市选择页");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);

    }


    /**
     * storeHistoryCity saves history oldest-first, so a reversed copy is shown to put the newest
     * first. If nothing is stored, the history block is hidden.
     */
    private void getHistoryCityitem() {
        List<NewCity> listData = SpUtils.getListData(CitySelectActivity.this, "search_city_history",
                NewCity.class);
        if (listData == null || listData.size() == 0) {
            setHistoryViewStatus(null);
        } else {
            // A second read gives the list that is reversed and handed to the adapter.
            List<NewCity> cityHistoryBeanList = SpUtils.getListData(CitySelectActivity.this,
                    "search_city_history", NewCity.class);
            Collections.reverse(cityHistoryBeanList);
            setHistoryViewStatus(cityHistoryBeanList);
            mHistoryItemAdapter.setNewData(cityHistoryBeanList);
        }
    }

    /**
     * Wires the two header actions. The action on openCity depends on the label set by getLocCity
     * or setSpecialCity.
     */
    private void dealOpenOrResetLocal() {

        openCity.setOnClickListener(view -> {
            if ("进入" == openCity.getText()) {
                enterCity();
            } else if ("重新定位" == openCity.getText()) {
                // "first_get_location" defaults to true in Hawk. The system permission prompt is
                // shown only when permission is missing and this flag is still set, and the flag
                // is then cleared. In every other case, including permission already granted, a
                // dialog points the user to settings.
                boolean isFirstGetLocation = Hawk.get("first_get_location", true);
                if (!hasPermissions() && isFirstGetLocation) {
                    Hawk.put("first_get_location", false);
                    requestPermission();
                } else {
                    // 提示打开
                    showDialogFragment();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        showCurrentCity.setOnClickListener(view -> {
            enterCity();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


    }

    /**
     * The located city is stored as tvCurrentCity's tag by getLocCity or setSpecialCity. With no
     * NewCity tag, such as after an unmatched location clears it, the tap does nothing.
     */
    private void enterCity() {
        Object object = tvCurrentCity.getTag();
        if (object != null && object instanceof NewCity) {
            NewCity cityLoc = (NewCity) object;
            storeHistoryCity(cityLoc);
            HashMap<String, Object> clickCountMap = new HashMap<>();
            clickCountMap.put("name", "城市选择页-快捷入口-" + cityLoc.getCity_name());
            StatisticsUtils.statisticsSensorsData(CitySelectActivity.this, clickCountMap);

            itemClick(App.getApp().getCurCity(), cityLoc);

        }
    }

    /**
     * Builds the arguments for AttentionDialogFragment: the location tips text, type 1, and labels
     * for the cancel and settings buttons.
     */
    private void showDialogFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("des", getResources().getString(R.string.location_tips));
        bundle.putInt("type", 1);
        bundle.putString("cancle", "取消");
        bundle.putString("sure", "设置");
        AttentionDialogFragment.luanch(getFragmentManager(), bundle);

    }

    /**
     * 存储用户访问记录
     *
     * @param cityLoc
     */
    private void storeHistoryCity(NewCity cityLoc) {
        // Keeps the stored list oldest-first and at most six long. An entry with the same
        // getCity() value ends up at the end; otherwise the city is appended. Example: with six
        // stored [A..F] and a new G, the list grows to seven, and only B..G are saved.
        List<NewCity> listData = SpUtils.getListData(CitySelectActivity.this, "search_city_history",
                NewCity.class);
        boolean flag = false;
        // With no stored history, a one-item list is saved directly and no trimming is needed.
        if (listData == null || listData.isEmpty()) {
            List<NewCity> storeCityList = new ArrayList<>();
            storeCityList.add(0, cityLoc);
            SpUtils.putListData(CitySelectActivity.this, "search_city_history", storeCityList);
        } else {
            for (int i = 0; i < listData.size(); i++) {
                NewCity cityHistoryBean = listData.get(i);
                if (cityHistoryBean.getCity().equals(cityLoc.getCity())) {
                    listData.remove(listData.get(i));
                    listData.add(cityLoc);
                    flag = true;
                } else {
                    flag = false;
                }
            }
            if (!flag) {
                listData.add(cityLoc);
            }
            List<NewCity> cityHistoryBeanList = new ArrayList<>();
            if (cityHistoryBeanList.size() != 0) {
                cityHistoryBeanList.clear();
            }
            // Walks from the newest end and copies at most six items. Reversing afterwards
            // restores oldest-first order. From seven items, indexes 6 down to 1 are copied and
            // index 0, the oldest, is dropped.
            for (int m = listData.size(); m > 0; m--) {
                if (cityHistoryBeanList.size() < 6) {
                    cityHistoryBeanList.add(listData.get(m - 1));
                }
            }
            Collections.reverse(cityHistoryBeanList);
            SpUtils.putListData(CitySelectActivity.this, "search_city_history", cityHistoryBeanList);
        }
    }


    @Override
    public void readCityFromGreenDao() {
        hideProgress();
        if(App.getApp().getDaoSession()==null||App.getApp().getDaoSession().getNewCityDao()==null){
            return;
        }
        addSubscription(Observable.create((ObservableEmitter<List<NewCity>> emitter) ->emitter.onNext(App.getApp().getDaoSession().getNewCityDao().queryBuilder().list())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(newCities -> {
            if (newCities != null && !newCities.isEmpty()) {
                if (!isSucced) {
                    initData(newCities);
                }
            }
        }));

    }

    /**
     * The search field's icons and hint are set here. Both submit and every text change run
     * filterData, so results update while typing.
     */
    private void initSearchView() {
        searchView.iv_search_left.setVisibility(View.VISIBLE);
        searchView.iv_search_right.setVisibility(View.GONE);
        searchView.searchEditView.setHint(getResources().getString(R.string.search_hint_city));
        searchView.setOnQueryTextListener(new MySearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterData(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterData(newText);
                return true;
            }

            @Override
            public void onClearWord() {
                // Clearing the word empties the results; the no-city notice is left as it is.
                searchList.clear();
                searchAdapter.notifyDataSetChanged();
            }
        });
        // A chosen result is recorded in history and then opened through itemClick, after the
        // keyboard is closed.
        lvSearch.setOnItemClickListener((adapterView, view, i, l) -> {
                hideInputKeyboard(searchView.searchEditView);
                if (searchAdapter != null) {
                    // 用户的历史记录存储
                    storeHistoryCity(((CitySortModel) searchAdapter.getItem((int) l)).getCity());
                    itemClick(App.getApp().getCurCity(), ((CitySortModel) searchAdapter.getItem((int) l)).getCity());
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        });


    }

    /**
     * MatchUtils.find copies matches from bottomList into searchList. An empty query or zero
     * matches hides lvSearch and shows mNoCity. For example, a query with no matching city leaves
     * searchList empty and shows the notice.
     */
    private void filterData(String filterStr) {
        searchList.clear();
        if (!StringEmptyUtil.isEmpty(filterStr)) {
            MatchUtils.find(filterStr, bottomList, searchList);
            if (searchList.size() == 0) {
                lvSearch.setVisibility(View.GONE);
                mNoCity.setVisibility(View.VISIBLE);
            } else {
                lvSearch.setVisibility(View.VISIBLE);
                mNoCity.setVisibility(View.GONE);
            }

        } else {
            lvSearch.setVisibility(View.GONE);
            mNoCity.setVisibility(View.VISIBLE);
        }


        // This runs in every branch, so the adapter always reflects the cleared or refilled
        // searchList.
        searchAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the lvQuick header from the location block, the history row and the quick grid, and
     * stores references to its views in fields. Inflating with a null root leaves the header's
     * layout params to the ListView.
     */
    private View initHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.headview_city, null);
        llLocationDesc = headView.findViewById(R.id.ll_location_desc);
        getChooseCityHistory(headView);
        tvCurrentCity = headView.findViewById(R.id.tv_current_city);
        locServiceLayout = headView.findViewById(R.id.loc_service_layout);
        showCurrentCity = headView.findViewById(R.id.show_city);
        openCity = headView.findViewById(R.id.tv_open);
        localNotice = headView.findViewById(R.id.local_notice);

        RecyclerView rvQuick = headView.findViewById(R.id.rv_quick);
        rvQuick.setLayoutManager(new GridLayoutManager(CitySelectActivity.this, 4));
        quickAdapter = new CitySelectRecycleAdapter(CitySelectActivity.this, quickList, 1);
        rvQuick.setAdapter(quickAdapter);
        rvQuick.addOnItemTouchListener(new ItemClickListener(rvQuick, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                // The touch helper's position indexes quickList directly, because the grid adapter
                // is built on that same list.
                NewCity cityLoc = quickList.get(position);
                if (cityLoc != null) {
                    storeHistoryCity(cityLoc);
                    HashMap<String, Object> clickCountMap = new HashMap<>();
                    clickCountMap.put("name", "城市选择页-快捷入口-" + cityLoc.getCity_name());
                    StatisticsUtils.statisticsSensorsData(CitySelectActivity.this, clickCountMap);

                    itemClick(App.getApp().getCurCity(), cityLoc);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        return headView;
    }

    /**
     * The history row uses MyLayoutManager with auto-measure, so it sizes itself inside the list
     * header. Tapping a history entry opens it through itemClick without storing history again.
     */
    private void getChooseCityHistory(View headView) {
        lvHistoryLayout = headView.findViewById(R.id.lv_history_layout);
        RecyclerView rvHistoryCity = headView.findViewById(R.id.rv_history_city);
        mHistoryItemAdapter = new CityHistoryItemAdapter(R.layout.item_city_choose_history, mHistoryItemBeanList);
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        //流式布局管理
        rvHistoryCity.setLayoutManager(myLayoutManager);
        rvHistoryCity.setAdapter(mHistoryItemAdapter);
        mHistoryItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewCity cityHistoryItemBean = (NewCity) adapter.getItem(position);
            itemClick(App.getApp().getCurCity(), cityHistoryItemBean);
        });

    }


    /**
     * A null or empty list hides the history block. Before the header exists, the call does
     * nothing.
     */
    private void setHistoryViewStatus(List<NewCity> cityHistoryItemBeanList) {
        if (lvHistoryLayout == null) {
            return;
        }
        if (cityHistoryItemBeanList != null && cityHistoryItemBeanList.size() > 0) {
            lvHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            lvHistoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCitysSuccess(List<NewCity> newCityList) {
        hideProgress();
        try {
            if (newCityList != null && !newCityList.isEmpty()) {
                isSucced = true;
                initData(newCityList);

                //把网络请求到的城市列表写入数据库
                addSubscription(Observable.create((ObservableEmitter<List<NewCity>> emitter) -> emitter.onNext(App.getApp().getDaoSession().getNewCityDao().queryBuilder().list())).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(newCities -> App.getApp().getDaoSession().getNewCityDao().insertOrReplaceInTx(newCityList)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds all derived lists from one city list. quickList keeps cities whose quick value is
     * non-empty and not the text "null". bottomList gets one CitySortModel per named city, and
     * indexString collects the distinct sort letters, sorted, for the side bar.
     */
    private void initData(List<NewCity> newCities) {
        quickList.clear();
        quickList.addAll(newCities);
        // cityList must be filled before initCurrentCity runs just below, because getLocCity
        // matches the location against it.
        cityList.clear();
        cityList.addAll(newCities);

        // 初始化定位信息
        initCurrentCity();
        Iterator<NewCity> iterator = quickList.iterator();
        while (iterator.hasNext()) {
            NewCity next = iterator.next();
            if (next == null || TextUtils.isEmpty(next.getQuick()) || "null".equals(next.getQuick())) {
                iterator.remove();
            }
        }
        quickAdapter.notifyDataSetChanged();

        List<CitySortModel> tempList = new ArrayList<>();
        List<String> indexString = new ArrayList<>();

        // 实例化汉字转拼音类
        CharacterParser characterParser = new CharacterParser();
        // Cities without a name are skipped. If one city throws, only that city is lost and the
        // loop continues.
        for (int i = 0; i < newCities.size(); i++) {
            NewCity city = null;
            try {
                city = newCities.get(i);
                if (city != null) {
                    if (StringEmptyUtil.isEmpty(city.getCity_name())) {
                        continue;
                    }
                    CitySortModel model = new CitySortModel();
                    model.setCity(city);
                    // 汉字转换成拼音
                    String pinyin = characterParser.getSimpleSellingPolyphone(city.getCity_name());
                    // The sort key is the upper-cased first character of the pinyin; for example,
                    // "beijing" gives "B". An empty pinyin would throw here, and the catch below
                    // would skip that city.
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // If the key is not A to Z, no sort letter is set and the letter is not
                    // indexed, but the row is still added to the list.
                    if (sortString.matches("[A-Z]")) {
                        model.setSortLetters(sortString);
                        if (!indexString.contains(sortString)) {
                            indexString.add(sortString);
                        }
                    }

                    tempList.add(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Collections.sort(indexString);
        bottomList.clear();
        bottomList.addAll(tempList);
        // bottomList is ordered by MatchUtils.sortCity before the list adapter is told to redraw.
        MatchUtils.sortCity(bottomList);
        if (sideBar != null) {
            sideBar.setIndexText(indexString);
        }
        citySortAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化方法
     */

    private void initEvents() {
        // 右侧字母点击事件监听
        sideBar.setOnTouchingLetterChangedListener(s -> {
            if (citySortAdapter != null) {
                // getPositionForSection returns -1 when no row has the letter, so nothing scrolls.
                // The +1 accounts for the header view, which ListView counts as position 0.
                int position = citySortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1 && lvQuick != null) {
                    lvQuick.setSelection(position + 1);
                }
            }
        });

        lvQuick.setOnItemClickListener((adapterView, view, i, l) -> {
                // l is the row id. ListView gives header rows the id -1, so this bounds check
                // ignores taps on the header and lets l index citySortAdapter directly.
                if (citySortAdapter != null && l >= 0 && l < citySortAdapter.getCount()) {
                    storeHistoryCity(((CitySortModel) citySortAdapter.getItem((int) l)).getCity());
                    itemClick(App.getApp().getCurCity(), ((CitySortModel) citySortAdapter.getItem((int) l)).getCity());
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        });
    }

    private void initDialog() {
        // Hands the overlay TextView to the side bar.
        sideBar.setTextView(dialog);
    }


    /**
     * Reads the location cached in App. Text from the last "市" onward is removed so the name can
     * match list entries; for example, "杭州市" becomes "杭州". With no cached city, getLocCity(false,
     * null) shows the relocate state.
     */
    private void initCurrentCity() {
        Location loc = App.getApp().getLocation();
        if (loc == null || StringEmptyUtil.isEmpty(loc.getmCity())) {
            getLocCity(false, null);
            return;
        }
        String city = loc.getmCity();
        String subCity = city;
        if (city.contains("市")) {
            subCity = city.substring(0, city.lastIndexOf("市"));
        }

        getLocCity(true, subCity);

    }

    /**
     * Shows the explanation banner before the runtime request for coarse and fine location. If
     * granted, location starts through openLocService; if denied, the tip and banner are hidden.
     */
    private void requestPermission() {
        // 请求定位权限时，先显示权限用途说明
        llLocationDesc.setVisibility(View.VISIBLE);
        showPermissionContentTip("用于为您自动定位您当前所在的城市，帮您节省手动翻页或搜索城市的过程。");
        AndPermission.with(CitySelectActivity.this)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION")
                .onGranted((List<String> permissions) -> {
                    hidePermissionContentTip();
                    // 有权限的执行点
                    // 开启定位服务
                    openLocService();
                })
                .onDenied((List<String> permissions) -> {
                    // 无权限执行的一些操作
                    hidePermissionContentTip();
                    llLocationDesc.setVisibility(View.GONE);
                })
                .start();

    }

    /**
     * Reports whether AndPermission considers both location permissions granted.
     */
    private boolean hasPermissions() {
        return AndPermission.hasPermissions(CitySelectActivity.this,
                new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"});
    }

    @OnClick({R.id.search_layout, R.id.search_cancle, R.id.delete_words})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                layoutSearch.setVisibility(View.VISIBLE);
                layoutQuick.setVisibility(View.GONE);
                showKeyboard(searchView.searchEditView);
                lvSearch.setVisibility(View.VISIBLE);
                break;

            case R.id.search_cancle:
                hideInputKeyboard(searchView.searchEditView);
                searchView.refreshHint("");
                layoutSearch.setVisibility(View.GONE);
                layoutQuick.setVisibility(View.VISIBLE);
                break;

            case R.id.delete_words:
                mNoCity.setVisibility(View.GONE);
                searchView.searchEditView.setText("");
                searchView.searchEditView.setHint(getResources().getString(R.string.search_hint_city));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 257:
            case 258:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Creates and starts a new LocationService with a new listener each time it is called. Fixes
     * then reach readSpecialCity through the presenter.
     */
    private void openLocService() {
        showToast("正在定位当前城市...");
        locationService = new LocationService(CitySelectActivity.this);
        myBDLocationListener = new MyBDLocationListener();
        locationService.registerListener(myBDLocationListener);
        locationService.start();
        llLocationDesc.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search panel is visible, the back key closes it and is consumed instead of
        // reaching the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && layoutSearch.getVisibility() == View.VISIBLE) {
            layoutSearch.setVisibility(View.GONE);
            layoutQuick.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A city with a parent value is replaced by the cityList entry whose getCity() equals that
     * parent. If the parent is not loaded, nothing happens. Otherwise the presenter receives the
     * chosen city, App's current city and guide.
     */
    private void itemClick(NewCity currCity, NewCity city) {
        if (!TextUtil.isEmpty(city.getParent_city())) {
            NewCity parentCityInfo = null;
            for (NewCity newCity : cityList
            ) {
                if (newCity.getCity().equals(city.getParent_city())) {
                    parentCityInfo = newCity;
                    break;
                }
            }
            if (parentCityInfo != null){
                mPresenter.showCityModule(parentCityInfo, currCity, guide);
            }
        } else {
            mPresenter.showCityModule(city, currCity, guide);
        }

    }

    @Override
    public void startAnim(String city) {


        if (TextUtil.isEmpty(city)) {
            return;
        }
        CityAnimationEntity.DataBean animCity = SpUtils.getAnimCity(city, CityAnimationEntity.DataBean.class);
        if (animCity != null) {
            String websiteSource = animCity.getWebsiteSource();
            String houseSource = animCity.getHouseSource();
            String repetitionHouse = animCity.getRepetitionHouse();
            String validHouse = animCity.getValidHouse();
            try {
                int homeWebCnt = Integer.parseInt(StringEmptyUtil.isEmptyZero(websiteSource));
                int houseCnt = Integer.parseInt(StringEmptyUtil.isEmptyZero(houseSource));
                int repetitionHouseCnt = Integer.parseInt(StringEmptyUtil.isEmptyZero(repetitionHouse));
                int validHouseCnt = Integer.parseInt(StringEmptyUtil.isEmptyZero(validHouse));
                Map<String, Object> map = new HashMap<>();
                map.put("name", "启动动画-动画开始");
                StatisticsUtils.statisticsSensorsData(CitySelectActivity.this, map);
                // The animation screen gets App's current city name, not the city argument.
                StartAnimationActivity.startActivity(CitySelectActivity.this,comeFrom, homeWebCnt, houseCnt, repetitionHouseCnt, validHouseCnt, App.getApp().getCurCity().getCity_name());
                hideProgress();
                finishView();
            } catch (Exception e) {
                e.printStackTrace();
                goMainActivity();
            }

        } else {
            if (mPresenter != null) {
                mPresenter.getCityHouse(city);
            }
        }
    }

    @Override
    public void goMainActivity() {
        if (isFinishing()){
            return;
        }
        ARouter.getInstance()
                .build("/main/main")
                .withBoolean("change_city",true)
                .navigation(CitySelectActivity.this);
        finish();
    }

    @Override
    public void getCityHouseSuccess(CityAnimationEntity.DataBean dataBean, final String city) {
        if (dataBean != null) {
            try {
                String websiteSource = dataBean.getWebsiteSource();
                String houseSource = dataBean.getHouseSource();
                String repetitionHouse = dataBean.getRepetitionHouse();
                String validHouse = dataBean.getValidHouse();
                int homeWebCnt = Integer.parseInt(StringEmptyUtil.isEmptyZero(websiteSource));
                int houseCnt = Integer.parseInt(StringEmptyUtil.isEmptyZero(houseSource));
                int repetitionHouseCnt = Integer.parseInt(StringEmptyUtil.isEmptyZero(repetitionHouse));
                int validHouseCnt = Integer.parseInt(StringEmptyUtil.isEmptyZero(validHouse));
                StartAnimationActivity.startActivity(CitySelectActivity.this,comeFrom, homeWebCnt, houseCnt, repetitionHouseCnt, validHouseCnt, App.getApp().getCurCity().getCity_name());
                Map<String, Object> map = new HashMap<>();
                map.put("name", "启动动画-动画开始");
                StatisticsUtils.statisticsSensorsData(CitySelectActivity.this, map);
                // The cache write runs on an io thread; nothing waits for it or observes its
                // result.
                Completable.fromRunnable(() -> {
                    SpUtils.writeAnimCity(city, dataBean);
                }).subscribeOn(Schedulers.io()).subscribe();
                finishView();
            } catch (Exception e) {
                e.printStackTrace();
                goMainActivity();

            }

        } else {
            goMainActivity();
        }

    }


    /**
     * Saves cityItem as "curLocalCity", but the header shows "金华" and carries object as its tag,
     * so the enter button opens that city. object is null if no "金华" row was seen, and enterCity
     * then does nothing.
     */
    private void setSpecialCity(String cityItem, NewCity object) {
        SpUtils.putString(CitySelectActivity.this, "curLocalCity", cityItem);
        tvCurrentCity.setText("金华");
        showCurrentCity.setVisibility(View.VISIBLE);
        locServiceLayout.setVisibility(View.GONE);
        openCity.setText("进入");
        openCity.setVisibility(View.VISIBLE);
        localNotice.setVisibility(View.GONE);
        tvCurrentCity.setTag(object);
    }

    /**
     * With no name, or without coarse location permission, the header switches to the relocate
     * state. Otherwise each cityList entry whose full or short name occurs in cityName updates the
     * header, so a later match overwrites an earlier one. The scan stops as soon as there is a
     * match and a "金华" entry has been seen.
     */
    private void getLocCity(boolean isCheckSucc, String cityName) {

        boolean isOpenLoc = ContextCompat.checkSelfPermission(CitySelectActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (TextUtil.isEmpty(cityName) || !isOpenLoc) {
            openCity.setVisibility(View.VISIBLE);
            openCity.setText("重新定位");
            showCurrentCity.setVisibility(View.GONE);
            locServiceLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (isCheckSucc) {
            if (cityList != null && !cityList.isEmpty()) {
                boolean isMatch = false;
                NewCity jinhuaClick = null;
                for (NewCity newCity : cityList
                ) {
                    if (newCity != null && (cityName.contains(newCity.getCity_full_name()) ||
                            cityName.contains(newCity.getCity_name()))) {
                        // For a child city, the parent's name and tag are shown. If the parent is
                        // not in cityList, the text and tag are left unchanged while the views
                        // below still switch.
                        if (!TextUtil.isEmpty(newCity.getParent_city())) {
                            NewCity parentCityInfo = null;
                            for (NewCity newCity1 : cityList
                            ) {
                                if (newCity1.getCity().equals(newCity.getParent_city())) {
                                    parentCityInfo = newCity1;
                                    break;
                                }
                            }
                            if (parentCityInfo != null) {
                                tvCurrentCity.setTag(parentCityInfo);
                                tvCurrentCity.setText(parentCityInfo.getCity_name());
                            }
                        } else {
                            tvCurrentCity.setTag(newCity);
                            // An exact name match is shown as located. A partial match, where the
                            // list name only occurs inside cityName, shows the entry's full name
                            // instead.
                            if (cityName.equals(newCity.getCity_full_name()) || cityName.equals(newCity.getCity_name())) {
                                tvCurrentCity.setText(cityName);
                            } else {
                                tvCurrentCity.setText(newCity.getCity_full_name());
                            }
                        }

                        showCurrentCity.setVisibility(View.VISIBLE);
                        locServiceLayout.setVisibility(View.GONE);
                        openCity.setText("进入");
                        openCity.setVisibility(View.VISIBLE);
                        localNotice.setVisibility(View.GONE);
                        if ("金华".equals(newCity.getCity_name())) {
                            SpUtils.putString(CitySelectActivity.this, "curLocalCity", "金华");
                            jinhuaClick = newCity;
                            isMatch = true;
                        } else {
                            isMatch = true;
                            SpUtils.putString(CitySelectActivity.this, "curLocalCity", newCity.getCity_name());
                        }
                        // 已匹配且已找到金华时停止遍历
                        if (jinhuaClick != null) {
                            break;
                        }
                    } else if (newCity != null && "金华".equals(newCity.getCity_name())) {
                        jinhuaClick = newCity;
                        if (isMatch) {
                            break;
                        }
                    }
                }
                // With no match, the raw name is stored. Three names are shown through
                // setSpecialCity. Any other city is shown with a notice, no enter button and a
                // cleared tag.
                if (!isMatch) {
                    SpUtils.putString(CitySelectActivity.this, "curLocalCity", cityName);
                    if (cityName.contains("义乌")) {
                        setSpecialCity("义乌", jinhuaClick);
                    } else if (cityName.contains("永康")) {
                        setSpecialCity("永康", jinhuaClick);
                    } else if (cityName.contains("东阳")) {
                        setSpecialCity("东阳", jinhuaClick);
                    } else {
                        tvCurrentCity.setText(cityName);
                        showCurrentCity.setVisibility(View.VISIBLE);
                        locServiceLayout.setVisibility(View.GONE);
                        openCity.setText("");
                        tvCurrentCity.setTag(null);
                        openCity.setVisibility(View.GONE);
                        localNotice.setVisibility(View.VISIBLE);

                    }

                }
            }
        }
    }

    @Override
    public CitySelectPresenter getPresenter() {
        return new CitySelectPresenter();
    }

    @Override
    public void readSpecialCity(BDLocation bdLocation) {
        if (TextUtils.isEmpty(bdLocation.getCity())) {
            return;
        }
        Location location = new Location();
        String locCity = CityUtils.getLocCity(bdLocation, cityList);
        getLocCity(true, locCity);
        location.setmLatitude(bdLocation.getLatitude());
        location.setmLongitude(bdLocation.getLongitude());
        location.setmCity(locCity);
        location.setmLocType(bdLocation.getLocType());

        App.getApp().setLocation(location);
        App.getApp().locationService.stop();

    }


    /**
     * 实现定位回调监听
     */
    private class MyBDLocationListener extends BDAbstractLocationListener {

        /**
         * Null fixes are dropped. Other fixes are passed to mPresenter.getSpecialCity on the UI
         * thread, and only while a presenter exists.
         */
        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (location == null) {
                return;
            }
            runOnUiThread(() -> {
                if (mPresenter != null) {
                    mPresenter.getSpecialCity(location);
                }
            });
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }


    /**
     * Unregisters the listener before stopping the service, then clears the field so the cleanup
     * runs only once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationService != null) {
            locationService.unregisterListener(myBDLocationListener);
            locationService.stop();
            locationService = null;
        }
    }

}
