/*
 * Shows a filterable house list for one city: a drop-down menu with area/subway/nearby, price,
 * room-type and "more" popups sits above a HouseListModelFragment, and each pick becomes a filter
 * tag passed to the fragment through editFilterTag. Filter options are read from a local greenDAO
 * store, which onCreate refreshes with network requests for areas, subways and the "more" filters;
 * initMore then parses the cached more-filter JSON into the lists behind the price, room and more
 * adapters. Launch parameters arrive as intent extras plus the static hashMap, which startActivity
 * fills before sending the intent. onNewIntent and onActivityResult re-read the same extras,
 * rebuild the menu when houseType changes, and refresh the fragment 200 ms later.
 */
package com.zhuge.secondhouse.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.AreaSubwayListAdapter;
import com.zhuge.common.adapter.FilterPriceRomeAdapter;
import com.zhuge.common.adapter.ListDropDownAdapter;
import com.zhuge.common.adapter.MoreAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.Area;
import com.zhuge.common.bean.AreaSubway;
import com.zhuge.common.bean.MoreFilterInfo;
import com.zhuge.common.bean.Subway;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.AreaEntity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.entity.SubwayEntity;
import com.zhuge.common.event.CityChangeEvent;
import com.zhuge.common.greendao.AreaDao;
import com.zhuge.common.greendao.DaoSession;
import com.zhuge.common.greendao.MoreFilterInfoDao;
import com.zhuge.common.greendao.SubwayDao;
import com.zhuge.common.listener.MyBDLocationListener;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.Location;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.ListViewUtility;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.MapStringUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.DropDownMenu;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.borough.api.FindBoroughListApi;
import com.zhuge.secondhouse.fragment.HouseListModelFragment;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements the fragment's OnInteractiveListener so the list can call back to change the search
 * text, show or hide the toolbar search layout and sync the popup selections through onRefresh;
 * houseType 1 uses the sale headers and moreRequest, 2 the rent headers and rentMoreRequest.
 */
public class HouseListPlatformSourceActivity extends BaseActivity implements HouseListModelFragment.OnInteractiveListener {

    /**
     * Hosts the header tabs, their popup views and the list fragment as content; initDropDownMenu
     * clears and refills it on every call.
     */
    @BindView(R2.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Search box text: onResume sets the default hint, updateSearchHint shows the current word,
     * and it is hidden when the list is scoped to an id without hotBorough.
     */
    @BindView(R2.id.house_search)
    TextView houseSearch;

    /**
     * Shown instead of the search box, holding boroughName, when the list is scoped to an id.
     */
    @BindView(R2.id.title)
    TextView mTitle;

    /**
     * Shown or hidden by updateToolbarStatus as the fragment requests.
     */
    @BindView(R2.id.search_layout_all)
    public View searchLayoutAll;

    /**
     * Replaced by a new instance on every initDropDownMenu call, so setters that configure the
     * list must run after that call; onCreate, onNewIntent and onActivityResult all keep this
     * order.
     */
    public HouseListModelFragment searchHouseFragment;

    /**
     * Search keyword forwarded to the fragment; updateSearchHint also stores the hint here.
     */
    private String word;
    /**
     * Sale headers, one per popup view in the same order; onCreate swaps in a three-entry array
     * without "区域" when the area popup is left out, so the header count keeps matching popupViews.
     */
    private String[] headers = {"区域", "总价", "户型", "更多"};
    /**
     * Rent headers; initDropDownMenu takes the tail of this array sized to popupViews, so dropping
     * the area popup drops "区域" too.
     */
    private String[] rendHeaders = {"区域", "租金", "户型", "更多"};

    /**
     * Loaded from resources on each initDropDownMenu call; position i in the nearby list indexes
     * both this label and MapStringUtils.getDistanceStr(i).
     */
    private String[] distanceArray;
    /**
     * Popup views handed to dropDownMenu; each entry pairs with the height at the same index in
     * popupViewHeights.
     */
    private List<View> popupViews = new ArrayList<>();
    private List<Integer> popupViewHeights = new ArrayList<>();
    /**
     * First area column, whose rows choose between area, subway and nearby lists for the second
     * column.
     */
    private ListDropDownAdapter areaOneAdapter;
    /**
     * Second column; its adapter is swapped between areaTwoAdapter, subwayTwoAdapter and
     * nearbyAdapter, and its click handler branches on which one is set.
     */
    private ListView areaTwoListView;
    /**
     * Third column, showing child areas or subway stations of the row checked in the second
     * column; hidden whenever the first column changes.
     */
    private ListView areaThreeListView;
    private AreaSubwayListAdapter areaTwoAdapter;
    /**
     * Child-area adapter; recreated each time a district is clicked in the second column.
     */
    private AreaSubwayListAdapter areaThreeAdapter;
    /**
     * Subway-line adapter built by initSubwayData; its checked position tells the third-column
     * handler which line a station belongs to.
     */
    private AreaSubwayListAdapter subwayTwoAdapter;
    private AreaSubwayListAdapter subwayThreeAdapter;
    /**
     * Distance adapter, created only when the nearby row is chosen, so it stays null until then;
     * onRefresh checks for that.
     */
    private ListDropDownAdapter nearbyAdapter;

    /**
     * Backed by moreList; moreOk reads the checked flags on moreList items, and moreClear resets
     * them through this adapter.
     */
    private MoreAdapter moreAdapter;
    /**
     * Price and room adapters share the same class and are backed by priceList and houseList,
     * which initMore refills in place.
     */
    private FilterPriceRomeAdapter priceAdapter;
    private FilterPriceRomeAdapter houseAdapter;

    /**
     * Local store for areas, subways and cached filter JSON; taken from App in onCreate before any
     * query runs.
     */
    private DaoSession daoSession;


    /**
     * City used by every query and request; falls back to App's current city when the extra is
     * empty.
     */
    private String city;

    /**
     * 1 selects sale headers, the "万" price unit and moreRequest; 2 selects rent headers, the "元"
     * unit and rentMoreRequest.
     */
    private int houseType = 1;
    /**
     * 更多筛选条目信息
     */
    private List<FilterEntity.FilterDataBean.MoreFilterBean> moreList = new ArrayList<>();
    /**
     * Price and room options, refilled by initMore from the cached filter data's price and room
     * lists.
     */
    private List<FilterEntity.FilterDataBean.Pms> priceList = new ArrayList<>();
    private List<FilterEntity.FilterDataBean.Pms> houseList = new ArrayList<>();

    /**
     * Passed to the fragment as-is; set to null when the house type changes or the city changes.
     */
    private String data;
    /**
     * Value of the "content" extra (sourcesign in startActivity), forwarded to the fragment and to
     * the search routes.
     */
    private int content;
    private String name;
    private ListView moreListView;
    /**
     * filter comes from the "filter" extra and isNewUpAll from "is_newup"; isNewUpAll is forwarded
     * only when hotBorough is false.
     */
    private String filter, isNewUpAll;
    private boolean isFromAi;
    /**
     * When it is 1, the search click opens /common/search with search_from 1 instead of
     * /common/listpage_search.
     */
    private int mSearchFromAll; //1代表的是总入口的地方
    private String boroughName;
    /**
     * A non-empty id without hotBorough scopes the list to one place: the title replaces the
     * search box and the area popup is left out.
     */
    private String id;
    /**
     * When true, the id does not scope the list; the fragment gets setFilter(filter, true) and
     * setAreaType(true) instead.
     */
    private boolean hotBorough;

    /**
     * Used as the request code for the search routes, as the only result code onActivityResult
     * reacts to, and as the type value passed to the fragment and search pages.
     */
    public static final int AGENT_CIRCLE_OF_FRIENDS = 17;

    /**
     * Same as the overload below with hotBorough false.
     */
    public static void startActivity(Activity curContext, String city, int houseType, HashMap<String, FilterFactor> paramsMap, int platformSource,
                                     int sourcesign, String name, String id, String boroughName, boolean isResult) {
        startActivity(curContext, city, houseType, paramsMap, platformSource, sourcesign, name, id, boroughName, isResult, false);
    }

    /**
     * Copies paramsMap into the static hashMap, replacing its contents, and sends the remaining
     * values as extras; paramsMap must not be null since putAll would throw. When isResult is
     * true, the intent becomes curContext's result with code 17 instead of starting a new screen,
     * so whichever screen started curContext receives it in onActivityResult.
     */
    public static void startActivity(Activity curContext, String city, int houseType, HashMap<String, FilterFactor> paramsMap, int platformSource,
                                     int sourcesign, String name, String id, String boroughName, boolean isResult, boolean hotBorough) {
        if (hashMap != null) {
            hashMap.clear();
        }
        // The filter map does not travel in the intent; the receiving instance reads it from this
        // static field.
        hashMap.putAll(paramsMap);
        Intent intent = new Intent(curContext, HouseListPlatformSourceActivity.class);
        intent.putExtra("houseType", houseType);
        intent.putExtra("city", city);
        intent.putExtra("source", platformSource);
        intent.putExtra("content", sourcesign);
        intent.putExtra("name", name);
        intent.putExtra("names", boroughName);
        intent.putExtra("id", id);
        intent.putExtra("hotBorough", hotBorough);

        // Only setResult is called here; curContext is not finished by this method.
        if (isResult) {
            curContext.setResult(AGENT_CIRCLE_OF_FRIENDS, intent);
        } else {
            curContext.startActivity(intent);
        }
    }

    /**
     * Layout resource used for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hourse_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        word = getIntent().getStringExtra("word");
        houseType = getIntent().getIntExtra("houseType", 1);
        data = getIntent().getStringExtra("data");
        city = getIntent().getStringExtra("city");
        hotBorough = getIntent().getBooleanExtra("hotBorough", false);
        // Only source 16 makes onCreate hand the static filter map to the fragment.
        int paltformSource = getIntent().getIntExtra("source", 0);
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        content = getIntent().getIntExtra("content", 0);
        name = getIntent().getStringExtra("name");
        filter = getIntent().getStringExtra("filter");
        isNewUpAll = getIntent().getStringExtra("is_newup");
        isFromAi = getIntent().getBooleanExtra("isFromAi", false);
        boroughName = getIntent().getStringExtra("names");
        id = getIntent().getStringExtra("id");
        // A non-empty id without hotBorough scopes the list: the title shows boroughName instead of the
        // search box, and the area header is dropped. initDropDownMenu leaves out the area popup
        // under the same condition.
        if (!TextUtils.isEmpty(id) && !hotBorough) {
            // Only the title and headers change here; initDropDownMenu leaves the area popup out
            // under the same condition, keeping headers and popups in step.
            houseSearch.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(boroughName);
            headers = new String[]{"总价", "户型", "更多"};
        } else {
            headers = new String[]{"区域", "总价", "户型", "更多"};
        }
        // Extra ids forwarded to the fragment unchanged.
        otherIdAll = getIntent().getStringExtra("other_id");
        typeIdAll = getIntent().getStringExtra("type_id");
        // "filter" is read twice: as a String above and as a Serializable here. Only a HashMap
        // value is used, so a String extra leaves the static map alone, while a map extra replaces
        // its contents.
        Object filterExtra = getIntent().getSerializableExtra("filter");
        HashMap<String, FilterFactor> hashMap = filterExtra instanceof HashMap ? (HashMap<String, FilterFactor>) filterExtra : null;
        if (null != hashMap) {
            if (this.hashMap != null) {
                this.hashMap.clear();
            }
            this.hashMap.putAll(hashMap);
        }
        mSearchFromAll = getIntent().getIntExtra("search_from", 0);
        daoSession = App.getApp().getDaoSession();
        moreAdapter = new MoreAdapter(this, moreList);
        priceAdapter = new FilterPriceRomeAdapter(this, priceList);
        houseAdapter = new FilterPriceRomeAdapter(this, houseList);
        // true is forwarded to HouseListModelFragment.newInstance; resetData, onNewIntent and
        // onActivityResult rebuild with false.
        initDropDownMenu(true);
        searchHouseFragment.setIsFromAi(isFromAi);
        searchHouseFragment.setHouseType(houseType);
        searchHouseFragment.setWord(word);
        searchHouseFragment.setData(data);
        searchHouseFragment.setCity(city);
        // The hotBorough path uses the two-argument setFilter and skips is_newup.
        if (this.hotBorough) {
            searchHouseFragment.setFilter(filter, hotBorough);
        } else {
            searchHouseFragment.setFilter(filter);
            searchHouseFragment.setIsNewup(isNewUpAll);
        }
        if (paltformSource == 16) {
            searchHouseFragment.setParamsMap(HouseListPlatformSourceActivity.hashMap);
        }
        searchHouseFragment.setOtherId(otherIdAll);
        searchHouseFragment.setTypeId(typeIdAll);
        // The area and subway responses only write to the database; the second column already
        // showed stored rows through initAreaData, so fresh rows appear the next time a
        // first-column row is picked.
        areaRequest(city);
        subwayRequest(city);
        // The more request fills price, room and more options through initMore, from the network
        // or from the cache if the request fails.
        if (houseType == 1) {
            moreRequest(city);
        } else {
            rentMoreRequest(city);
        }

    }

    /**
     * Values of the "other_id" and "type_id" extras, kept so onNewIntent and onActivityResult can
     * forward them again.
     */
    private String otherIdAll;
    private String typeIdAll;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boroughName = intent.getStringExtra("names");
        id = intent.getStringExtra("id");
        if (!TextUtils.isEmpty(id) && !hotBorough) {
            houseSearch.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(boroughName);
            searchHouseFragment.setAreaType(true);
        }
        if (hotBorough) {
            searchHouseFragment.setAreaType(true);
        }
        // Default 1 means an intent without "houseType" switches a rent list back to sale.
        int houewStyle = intent.getIntExtra("houseType", 1);
        boolean typeChanged = houewStyle != houseType;
        if (typeChanged) {
            houseType = houewStyle;
            data = null;
            initDropDownMenu(false);
        }
        city = intent.getStringExtra("city");
        hotBorough = intent.getBooleanExtra("hotBorough", false);
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        // The more options are refetched only when the type changed; area and subway data are not
        // requested again.
        if (typeChanged) {
            if (houseType == 1) {
                moreRequest(city);
            } else {
                rentMoreRequest(city);
            }
        }
        // Same hotBorough split as in onCreate.
        filter = intent.getStringExtra("filter");
        isNewUpAll = intent.getStringExtra("is_newup");
        if (hotBorough) {
            searchHouseFragment.setFilter(filter, hotBorough);
        } else {
            searchHouseFragment.setFilter(filter);
            searchHouseFragment.setIsNewup(isNewUpAll);
        }
        data = intent.getStringExtra("data");
        word = intent.getStringExtra("word");
        isFromAi = intent.getBooleanExtra("isFromAi", false);
        otherIdAll = intent.getStringExtra("other_id");
        typeIdAll = intent.getStringExtra("type_id");
        searchHouseFragment.setIsFromAi(isFromAi);
        searchHouseFragment.setHouseType(houseType);
        searchHouseFragment.setWord(word);
        searchHouseFragment.setData(data);
        searchHouseFragment.setCity(city);
        searchHouseFragment.setOtherId(otherIdAll);
        searchHouseFragment.setTypeId(typeIdAll);
        // Runs 200 ms later on the main thread through houseSearch's handler. Unlike onCreate, the
        // static map is passed to the fragment whatever the source value, and refresh() reloads
        // the list with the values set above.
        houseSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchHouseFragment.setParamsMap(hashMap);
                searchHouseFragment.refresh();
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String hint = getResources().getString(R.string.search_hint);
        houseSearch.setText(hint);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityChange(CityChangeEvent event) {
        resetData();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void resetData() {
        data = null;
        initDropDownMenu(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initDropDownMenu(boolean isInit) {
        dropDownMenu.removeAllViews();
        popupViews.clear();
        popupViewHeights.clear();
        distanceArray = getResources().getStringArray(R.array.distance_array);
        String[] areas = getResources().getStringArray(R.array.area_array);
        // Area popup with three side-by-side list columns.
        View areaView = LayoutInflater.from(this).inflate(R.layout.area_layout, null);
        ListView areaOneListView = ((ListView) areaView.findViewById(R.id.area_one_list_view));
        areaTwoListView = ((ListView) areaView.findViewById(R.id.area_two_list_view));
        areaThreeListView = ((ListView) areaView.findViewById(R.id.area_three_list_view));
        areaOneAdapter = new ListDropDownAdapter(this, Arrays.asList(areas));
        areaOneListView.setAdapter(areaOneAdapter);
        // Fills the second column with stored top-level districts so the area popup never opens
        // empty.
        initAreaData();

        // Price popup: a list of preset ranges plus min/max fields for a custom range.
        final View priceView = LayoutInflater.from(this).inflate(R.layout.price_layout, null);
        ListView priceListView = ((ListView) priceView.findViewById(R.id.price_list_view));
        final EditText priceMax = ((EditText) priceView.findViewById(R.id.price_max));
        final EditText priceMin = ((EditText) priceView.findViewById(R.id.price_min));
        TextView priceOk = ((TextView) priceView.findViewById(R.id.price_ok));
        // Custom range check: min "100" and max "50" fails start >= end; "abc" throws
        // NumberFormatException and is caught; "100" and "300" on a sale list pass and send the
        // tag ("price", "100-300万", "100-300"). Every exit path calls trackViewOnClick so the
        // click is recorded either way.
        priceOk.setOnClickListener(view -> {
            String min = priceMin.getText().toString();
            String max = priceMax.getText().toString();
            if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                ToastUtils.show("输入有误");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            try {
                int start = Integer.parseInt(min);
                int end = Integer.parseInt(max);
                if (start < 0 || end < 0 || start >= end) {
                    ToastUtils.show("输入有误");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("输入有误");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Hides the keyboard opened by the price fields before the menu closes.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(priceMax.getWindowToken(), 0);
            String price = min + "-" + max;
            Map<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:价格筛选");
            StatisticsUtils.statisticsSensorsData(HouseListPlatformSourceActivity.this, map);
            // houseType 2 gets "元"; 1 and any other value get "万".
            String unit = houseType == 1 ? "万" : houseType == 2 ? "元" : "万";
            // Passes false; the preset list handlers pass true only for row 0.
            searchHouseFragment.editFilterTag(new SearchType("price", price + unit, price), false);

            // Clears both fields so the next opening starts empty.
            clearMinMaxPrice(priceMin, priceMax);
            dropDownMenu.closeMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        priceListView.setAdapter(priceAdapter);

        final View houseTypeView = LayoutInflater.from(this).inflate(R.layout.house_type_layout, null);
        ListView houseTypeListView = ((ListView) houseTypeView.findViewById(R.id.house_type_list_view));
        houseTypeListView.setAdapter(houseAdapter);
        final View moreView = LayoutInflater.from(this).inflate(R.layout.more_layout, null);
        TextView moreOk = ((TextView) moreView.findViewById(R.id.more_confirm));
        TextView moreClear = ((TextView) moreView.findViewById(R.id.more_clear));
        moreListView = ((ListView) moreView.findViewById(R.id.more_list_view));
        moreListView.setAdapter(moreAdapter);
        // Only unchecks the items through the adapter; no tag is sent until the confirm button is
        // pressed.
        moreClear.setOnClickListener(view -> {
            if (moreAdapter == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            moreAdapter.clearStatus();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Builds one FilterFactor per "more" group that has checked items and sends them together.
        // Every group key is first removed from the fragment, so groups left unchecked drop out of
        // the filter.
        moreOk.setOnClickListener(v -> {
            dropDownMenu.closeMenu();
            // The menu is closed before this check, so an empty option list just closes it.
            if (moreList.isEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int listSize = moreList.size();
            // LinkedHashMap keeps the groups in the order the server listed them.
            HashMap<String, FilterFactor> hashMap = new LinkedHashMap<>();
            for (int i = 0; i < listSize; i++) {
                FilterEntity.FilterDataBean.MoreFilterBean moreFilterBean = moreList.get(i);
                searchHouseFragment.remove(moreFilterBean.getKey());
                FilterFactor entity = new FilterFactor();
                // Content and name start empty rather than null so the isEmpty checks and string
                // joins below work.
                entity.setContent("");
                entity.setName("");
                List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = moreFilterBean.getData();
                if (null != data && !data.isEmpty()) {
                    for (FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem fileterDatum : data) {
                        if (fileterDatum != null && fileterDatum.isChecked()) { //实际用户选择内容
                            String currentKey = fileterDatum.getKey();
                            String content = entity.getContent();
                            String fiterName = entity.getName();
                            // Only the value "1" marks a multi-select group.
                            boolean isCheckbox = "1".equals(moreFilterBean.getIs_checkbox()) ? true : false;
                            // For a multi-select group with checked keys "a" then "b", content
                            // grows "" → "a," → "a,b,"; a single-select group with one checked key
                            // "x" gives "x". onRefresh uses the trailing comma to tell the two
                            // forms apart.
                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(currentKey)) {
                                    if (isCheckbox) {
                                        content += currentKey + ",";
                                    } else {
                                        content += currentKey;
                                    }

                                }
                            } else {
                                content += currentKey + ",";
                            }
                            // The name starts with the group name and a colon, then adds each
                            // further checked value after a comma, e.g. "Group:One,Two".
                            if (TextUtils.isEmpty(fiterName)) {
                                fiterName += moreFilterBean.getName() + ":" + fileterDatum.getValue();
                            } else {
                                fiterName += "," + fileterDatum.getValue();
                            }
                            entity.setContent(content);
                            entity.setName(fiterName);
                        }
                    }
                    // Groups with nothing checked are left out of the map, so they stay removed
                    // from the fragment.
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        hashMap.put(moreFilterBean.getKey(), entity);
                    }
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:更多筛选");
            StatisticsUtils.statisticsSensorsData(HouseListPlatformSourceActivity.this, map);
            // true marks this as a batch of "more" filters rather than a single tag.
            searchHouseFragment.editFilterTag(hashMap, true);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The area popup and its height are added only when the list is not scoped to an id.
        if (TextUtils.isEmpty(id) || hotBorough) {
            popupViews.add(areaView);
            popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        }
        popupViews.add(priceView);
        popupViews.add(houseTypeView);
        popupViews.add(moreView); //更多
        // Three heights for price, room type and more; the more popup fills the parent.
        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        popupViewHeights.add(ViewGroup.LayoutParams.MATCH_PARENT);

        // Rows follow R.array.area_array: 0 shows districts, 1 subway lines, 2 distances, each
        // replacing the second column's adapter. The third column is hidden because it belonged to
        // the previous list.
        areaOneListView.setOnItemClickListener((adapterView, view, i, l) -> {
            areaOneAdapter.setCheckItem(i);
            areaThreeListView.setVisibility(View.GONE);
            if (i == 0) {
                initAreaData();
                Map<String, Object> map = new HashMap<>();
                map.put("name", "房源列表:区域筛选");
                StatisticsUtils.statisticsSensorsData(HouseListPlatformSourceActivity.this, map);
            } else if (i == 1) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", "房源列表:地铁筛选");
                StatisticsUtils.statisticsSensorsData(HouseListPlatformSourceActivity.this, map);
                initSubwayData();
            } else if (i == 2) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", "房源列表:附近筛选");
                StatisticsUtils.statisticsSensorsData(HouseListPlatformSourceActivity.this, map);
                initNearby();
            }
            SensorsDataAutoTrackHelper.trackListView(adapterView,view,i);
        });

        // The second column's adapter tells the rows apart: only the nearby list uses
        // ListDropDownAdapter, while district and subway lists use AreaSubwayListAdapter.
        areaTwoListView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (adapterView.getAdapter() instanceof ListDropDownAdapter) {
                dropDownMenu.closeMenu();
                // Without location permission, or without a location with a non-negative latitude,
                // the tap is dropped and no distance tag is sent; after a permission grant the
                // user must tap again.
                if (!checkPermission()) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                    return;
                }
                Location location = App.getApp().getLocation();
                if (null == location || location.getmLatitude() < 0) {
                    ToastUtils.show(R.string.location_failed_tips);
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                    return;
                }
                nearbyAdapter.setCheckItem(i);
                // E.g. row 1 sends label "附近" plus distanceArray[1] and value
                // MapStringUtils.getDistanceStr(1).
                searchHouseFragment.editFilterTag(new SearchType("distance", "附近" + distanceArray[i], MapStringUtils.getDistanceStr(i)), false);

            } else {
                areaTwoAdapter.setCheckItem(i);
                // Row 0 is the "不限" entry that initAreaData and initSubwayData put first; it sends
                // a "distance" SearchType with null label and value and true, then closes the
                // menu.
                if (i == 0) {
                    areaThreeListView.setVisibility(View.GONE);
                    dropDownMenu.closeMenu();
                    searchHouseFragment.editFilterTag(new SearchType("distance", null, null), true);
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                    return;
                }
                areaThreeListView.setVisibility(View.VISIBLE);
                AreaSubway areaSubway = (AreaSubway) adapterView.getAdapter().getItem(i);
                // Loads the child areas of the clicked district (Pid equals its id) for the same
                // house type and city, puts a "不限" row with id -1 first, and shows them in the
                // third column; the list is built only when children are stored.
                if (areaSubway.getType() == AreaSubway.AREA) {  // 0 代表区域信息
                    areaTwoAdapter.setCheckItem(i);
                    long id = areaSubway.getArea().getId();
                    QueryBuilder<Area> areaQueryBuilder = daoSession.getAreaDao().queryBuilder();
                    areaQueryBuilder.where(AreaDao.Properties.Pid.eq(id));
                    areaQueryBuilder.where(AreaDao.Properties.HouseType.eq(houseType));
                    areaQueryBuilder.where(AreaDao.Properties.City.eq(city));
                    List<Area> existAreas = areaQueryBuilder.build().list();
                    if (null != existAreas && !existAreas.isEmpty()) {
                        Area area = new Area();
                        area.setId(-1L);
                        area.setPid(-1L);
                        area.setName("不限");
                        existAreas.add(0, area);
                        List<AreaSubway> list = new ArrayList<>();
                        for (Area existArea : existAreas) {
                            AreaSubway areaSubways = new AreaSubway();
                            areaSubways.setArea(existArea);
                            areaSubways.setType(AreaSubway.AREA);
                            list.add(areaSubways);
                        }
                        areaThreeAdapter = new AreaSubwayListAdapter(this, list);
                        areaThreeListView.setAdapter(areaThreeAdapter);
                    }
                } else if (areaSubway.getType() == AreaSubway.SUBWAY_LINE) { //1 代表地铁信息
                    subwayTwoAdapter.setCheckItem(i);
                    Subway twoSubway = areaSubway.getSubway();
                    QueryBuilder<Subway> subwayQueryBuilder = daoSession.getSubwayDao().queryBuilder();
                    subwayQueryBuilder.where(SubwayDao.Properties.Lid.eq(twoSubway.getLid()));
                    subwayQueryBuilder.where(SubwayDao.Properties.City.eq(city));
                    List<Subway> subways = subwayQueryBuilder.list();
                    if (null != subways && !subways.isEmpty()) {
                        Subway subway = new Subway();
                        subway.setId(-1);
                        subway.setLid(-1);
                        subway.setLinename("不限");
                        subway.setStationname("不限");
                        subways.add(0, subway);
                        List<AreaSubway> list = new ArrayList<>();
                        for (Subway subway1 : subways) {
                            AreaSubway areaSubways = new AreaSubway();
                            areaSubways.setSubway(subway1);
                            areaSubways.setType(AreaSubway.SUBWAY_STATION);
                            list.add(areaSubways);
                        }
                        subwayThreeAdapter = new AreaSubwayListAdapter(this, list);
                        areaThreeListView.setAdapter(subwayThreeAdapter);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        });

        // Finds the parent through the second column's checked position, which the second-column
        // handler recorded before the third column was filled. Row 0 ("不限") applies the parent
        // itself: a district as cityarea_id or a line as subwayline. Any other row applies the
        // child as cityarea2_id or subway.
        areaThreeListView.setOnItemClickListener((adapterView, view, i, l) -> {
            dropDownMenu.closeMenu();
            AreaSubway areaSubway = (AreaSubway) adapterView.getAdapter().getItem(i);
            // Any type other than AREA is treated as a station row.
            if (areaSubway.getType() == AreaSubway.AREA) {
                areaThreeAdapter.setCheckItem(i);
                int areaThreeListViewCurrentItemPosition = areaTwoAdapter.getCheckItemPosition();
                AreaSubway areaSubway1 = (AreaSubway) areaTwoAdapter.getItem(areaThreeListViewCurrentItemPosition);
                Area currentArea = areaSubway1.getArea();
                Area clickArea = areaSubway.getArea();
                if (i == 0) {
                    searchHouseFragment.editFilterTag(new SearchType("cityarea_id", currentArea.getName(),
                            currentArea.getId() + ""), false);
                } else {
                    searchHouseFragment.editFilterTag(new SearchType("cityarea2_id", clickArea.getName(), clickArea.getId() + ""), false);
                }
            } else {
                subwayThreeAdapter.setCheckItem(i);
                int threePosition = subwayTwoAdapter.getCheckItemPosition();
                AreaSubway subway = (AreaSubway) subwayTwoAdapter.getItem(threePosition);
                Subway twoSubway = subway.getSubway();
                Subway clickSubway = areaSubway.getSubway();
                if (i == 0) {
                    searchHouseFragment.editFilterTag(new SearchType("subwayline", twoSubway.getLinename(), twoSubway.getLid() + ""), false);
                } else {
                    searchHouseFragment.editFilterTag(new SearchType("subway", clickSubway.getStationname(), clickSubway.getId() + ""), false);
                }
            }
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        });

        // Sends the preset's title as the label and its pms as the value; row 0 passes true. The
        // custom min/max fields are cleared so they do not suggest a range that is not applied.
        priceListView.setOnItemClickListener((adapterView, view, i, l) -> {
            priceAdapter.setCheckItem(i);
            Map<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:价格筛选");
            StatisticsUtils.statisticsSensorsData(HouseListPlatformSourceActivity.this, map);
            searchHouseFragment.editFilterTag(new SearchType("price", priceList.get(i).getTitle(), priceList.get(i).getPms()), i == 0);
            clearMinMaxPrice(priceMin, priceMax);
            dropDownMenu.closeMenu();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        });
        // Same pattern as the price list, with key "room" and row 0 passing true.
        houseTypeListView.setOnItemClickListener((adapterView, view, i, l) -> {
            houseAdapter.setCheckItem(i);
            dropDownMenu.closeMenu();
            Map<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:户型筛选");
            StatisticsUtils.statisticsSensorsData(HouseListPlatformSourceActivity.this, map);
            SearchType searchType = new SearchType("room", houseList.get(i).getTitle(), houseList.get(i).getPms());
            searchHouseFragment.editFilterTag(searchType, i == 0);
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        });
        // The last argument is true whenever id is non-empty, whatever hotBorough is.
        searchHouseFragment = HouseListModelFragment.newInstance(isInit, city, isFromAi, name, content, AGENT_CIRCLE_OF_FRIENDS, !TextUtils.isEmpty(id));
        if (houseType == 1) {
            // For sale, headers already has the same length as popupViews, set in onCreate.
            dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, popupViewHeights, searchHouseFragment, getSupportFragmentManager(), false, -1);
        } else if (houseType == 2) {
            // Takes the last popupViews.size() rent headers: with three popups, subList(1, 4)
            // gives 租金, 户型, 更多. A houseType other than 1 or 2 leaves the menu without headers or
            // content.
            dropDownMenu.setDropDownMenu(Arrays.asList(rendHeaders).subList(rendHeaders.length - popupViews.size(), rendHeaders.length), popupViews, popupViewHeights, searchHouseFragment, getSupportFragmentManager(), false, -1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        dropDownMenu.setOnMultiMapListener(isMulti -> {
            searchHouseFragment.updateMulti(isMulti);
            HashMap<String, Object> params = new HashMap<>();
            if (isMulti) {
                SpUtils.putPreferenceIntValue(HouseListPlatformSourceActivity.this, "multimapfilename", "multimapkey", 11);
                params.put("name", "房源列表:切换到多图模式");
            } else {
                SpUtils.putPreferenceIntValue(HouseListPlatformSourceActivity.this, "multimapfilename", "multimapkey", 12);
                params.put("name", "房源列表:切换到默认模式");
            }
            StatisticsUtils.statisticsSensorsData(HouseListPlatformSourceActivity.this, params);
        });
    }

    /**
     * 初始化区域数据
     */
    public void initAreaData() {
        QueryBuilder<Area> areaQueryBuilder = daoSession.getAreaDao().queryBuilder();
        areaQueryBuilder.where(AreaDao.Properties.Pid.eq("0"));
        areaQueryBuilder.where(AreaDao.Properties.HouseType.eq(houseType));
        areaQueryBuilder.where(AreaDao.Properties.City.eq(city));
        List<Area> areaList = areaQueryBuilder.build().list();
        List<AreaSubway> areas = new ArrayList<>();
        Area tmpArea = new Area();
        tmpArea.setId(-1L);
        tmpArea.setPid(-1L);
        tmpArea.setName("不限");
        AreaSubway tmpAreaSubways = new AreaSubway();
        tmpAreaSubways.setArea(tmpArea);
        tmpAreaSubways.setType(AreaSubway.AREA);
        areas.add(0, tmpAreaSubways);
        if (null != areaList && !areaList.isEmpty()) {
            for (Area area : areaList) {
                AreaSubway areaSubways = new AreaSubway();
                areaSubways.setArea(area);
                areaSubways.setType(AreaSubway.AREA);
                areas.add(areaSubways);
            }
        }
        areaTwoAdapter = new AreaSubwayListAdapter(this, areas);
        areaTwoListView.setAdapter(areaTwoAdapter);
    }

    /**
     * 清除最低价和最高价
     */
    public void clearMinMaxPrice(EditText priceMin, EditText priceMax) {
        priceMin.setText("");
        priceMax.setText("");
    }

    /**
     * 初始化地铁信息
     */
    public void initSubwayData() {
        QueryBuilder<Subway> subwayQueryBuilder = daoSession.getSubwayDao().queryBuilder();
        subwayQueryBuilder.where(SubwayDao.Properties.City.eq(city));
        List<Subway> list = subwayQueryBuilder.list();
        List<AreaSubway> data = new ArrayList<>();
        if (null != list && !list.isEmpty()) {
            Map<Integer, Subway> longSubwayMap = new LinkedHashMap<>();
            for (Subway subway : list) {
                longSubwayMap.put(subway.getLid(), subway);
                LogUtils.d("qqq", subway.getLinename() + "--" + subway.getLid());
            }
            Collection<Subway> values = longSubwayMap.values();
            List<Subway> exceptSubways = new ArrayList<>(values);
            Subway subway = new Subway();
            subway.setId(-1);
            subway.setLid(-1);
            subway.setLinename("不限");
            subway.setStationname("不限");
            AreaSubway subways = new AreaSubway();
            subways.setSubway(subway);
            subways.setType(AreaSubway.SUBWAY_LINE);
            data.add(0, subways);
            for (Subway eSubway : exceptSubways) {
                AreaSubway subways1 = new AreaSubway();
                subways1.setSubway(eSubway);
                subways1.setType(AreaSubway.SUBWAY_LINE);
                data.add(subways1);
            }
        }
        subwayTwoAdapter = new AreaSubwayListAdapter(this, data);
        areaTwoListView.setAdapter(subwayTwoAdapter);
    }

    /**
     * 初始化附近
     */
    public void initNearby() {
        App.getApp().locationService.registerListener(new MyBDLocationListener());
        App.getApp().locationService.start();
        nearbyAdapter = new ListDropDownAdapter(this, Arrays.asList(distanceArray));
        areaTwoListView.setAdapter(nearbyAdapter);
    }

    /**
     * 验证权限
     */
    public boolean checkPermission() {
        boolean isGranted = ContextCompat.checkSelfPermission(HouseListPlatformSourceActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LogUtils.d(TAG, "是否授权::" + isGranted);
        if (!isGranted) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(HouseListPlatformSourceActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ToastUtils.show(R.string.location_tips);
            }
            ActivityCompat.requestPermissions(HouseListPlatformSourceActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 200);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (null != grantResults && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    App.getApp().locationService.registerListener(new MyBDLocationListener());
                    App.getApp().locationService.start();
                }
            }
        }
    }

    @OnClick({R2.id.back, R2.id.house_search})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.house_search) {
            if (dropDownMenu.isShowing()) {
                dropDownMenu.closeMenu();
            }
            HouseListModelFragment searchHouseFragment = this.searchHouseFragment;
            if (searchHouseFragment != null) {
                searchHouseFragment.getParamsMap().clear();
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:搜索框点击");
            StatisticsUtils.statisticsSensorsData(HouseListPlatformSourceActivity.this, map);
            App.getApp().setHouse_type(houseType);
            if (mSearchFromAll == 1) {
                ARouter.getInstance().build("/common/search")
                        .withBoolean("isVisible", true)
                        .withInt("type", AGENT_CIRCLE_OF_FRIENDS)
                        .withString("name", name)
                        .withString("city", city)
                        .withInt("content", content)
                        .withInt("search_from", 1)
                        .navigation(this, AGENT_CIRCLE_OF_FRIENDS);
            } else {
                ARouter.getInstance().build("/common/listpage_search")
                        .withBoolean("isVisible", true)
                        .withInt("type", AGENT_CIRCLE_OF_FRIENDS)
                        .withString("name", name)
                        .withString("city", city)
                        .withInt("content", content)
                        .navigation(this, AGENT_CIRCLE_OF_FRIENDS);

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (dropDownMenu.isShowing()) {
                dropDownMenu.closeMenu();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化更多筛选数据
     */
    public void initMore(int houseType) {
        QueryBuilder<MoreFilterInfo> moreFilterInfoQueryBuilder = daoSession.getMoreFilterInfoDao().queryBuilder();
        moreFilterInfoQueryBuilder.where(MoreFilterInfoDao.Properties.City.eq(city));
        moreFilterInfoQueryBuilder.where(MoreFilterInfoDao.Properties.Type.eq(houseType));
        List<MoreFilterInfo> infoList = moreFilterInfoQueryBuilder.list();
        if (null != infoList && !infoList.isEmpty()) {
            MoreFilterInfo info = infoList.get(0);
            String data = info.getData();
            try {
                moreList.clear();
                priceList.clear();
                houseList.clear();
                Gson gson = new Gson();
                FilterEntity entity = gson.fromJson(data, FilterEntity.class);
                // Options are taken only when the cached response carries code 200 and a data
                // object; each list is filled only if it is non-empty.
                if (null != entity && entity.getCode() == 200 && entity.getData() != null) {
                    List<FilterEntity.FilterDataBean.MoreFilterBean> more = entity.getData().getMore();
                    if (null != more && !more.isEmpty()) {
                        moreList.addAll(more);
                    }
                    List<FilterEntity.FilterDataBean.Pms> price = entity.getData().getPrice();
                    if (null != price && !price.isEmpty()) {
                        priceList.addAll(price);
                    }
                    List<FilterEntity.FilterDataBean.Pms> room = entity.getData().getRoom();
                    if (null != room && !room.isEmpty()) {
                        houseList.addAll(room);
                    }
                }
            } catch (Exception e) {

            } finally {
                // Recomputes the more list's height now that its rows may have changed, then
                // redraws all three option lists.
                ListViewUtility.setListViewHeightBasedOnChildren(moreListView);
                houseAdapter.notifyDataSetChanged();
                priceAdapter.notifyDataSetChanged();
                moreAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateSearchHint(String hint) {
        this.word = hint;
        if (TextUtils.isEmpty(hint)) {
            hint = getResources().getString(R.string.search_hint);
            houseSearch.setText(hint);
        } else {
            houseSearch.setText(this.word);
        }
    }

    @Override
    public void updateToolbarStatus(boolean isTitle) {
        if (isTitle) {
            searchLayoutAll.setVisibility(View.VISIBLE);
        } else {
            searchLayoutAll.setVisibility(View.GONE);
        }
    }

    /**
     * 同步更多筛选
     */
    @Override
    public void onRefresh(String key, String value, String content, boolean isMoreSingle) {
        if (moreList.isEmpty() || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if ("price".equals(key)) {
            if (priceAdapter != null) {
                priceAdapter.setCheckItem(0);
            }
        } else if ("room".equals(key)) {
            if (houseAdapter != null) {
                houseAdapter.setCheckItem(0);
            }
        } else if ("distance".equals(key)) {
            if (nearbyAdapter != null) {
                nearbyAdapter.setCheckItem(0);
            }
        } else if ("cityarea_id".equals(key) || "cityarea2_id".equals(key) || "distance".equals(key)) {
            if (areaTwoAdapter != null) {
                if (null != areaThreeListView) {
                    areaThreeListView.setVisibility(View.GONE);
                }
                areaTwoAdapter.setCheckItem(0);
            }
            if (areaThreeAdapter != null) {
                areaThreeAdapter.setCheckItem(0);
            }
        } else if ("subwayline".equals(key) || "subway".equals(key)) {
            if (subwayThreeAdapter != null) {
                subwayThreeAdapter.setCheckItem(0);
            }
            if (subwayTwoAdapter != null) {
                subwayTwoAdapter.setCheckItem(0);
            }
        } else {
            if (moreAdapter != null) {
                int listSize = moreList.size();
                String tmp = value;
                for (int i = 0; i < listSize; i++) {
                    FilterEntity.FilterDataBean.MoreFilterBean moreFilterBean = moreList.get(i);
                    List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = moreFilterBean.getData();
                    if (key.equals(moreFilterBean.getKey())) {
                        try {
                            // A trailing comma marks the multi-select form built by moreOk: "a,b,"
                            // is trimmed to "a,b" and split into "a" and "b", and each item with a
                            // matching key is updated.
                            if (tmp.endsWith(",")) {
                                tmp = tmp.substring(0, tmp.lastIndexOf(","));
                                String[] split = tmp.split(",");
                                if (null != split) {
                                    int length = split.length;
                                    for (String s : split) {
                                        if (null != data && !data.isEmpty()) {
                                            int dataSize = data.size();
                                            for (int j = 0; j < dataSize; j++) {
                                                FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem = data.get(j);
                                                if (moreFileterItem != null && s.equals(moreFileterItem.getKey())) {
                                                    moreFileterItem.setChecked(isMoreSingle);
                                                    moreAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Single-select form: only the item whose key equals the whole
                                // value is updated.
                                if (null != data && !data.isEmpty()) {
                                    int dataSize = data.size();
                                    for (int j = 0; j < dataSize; j++) {
                                        FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem = data.get(j);
                                        if (moreFileterItem != null && tmp.equals(moreFileterItem.getKey())) {
                                            moreFileterItem.setChecked(isMoreSingle);
                                            moreAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == AGENT_CIRCLE_OF_FRIENDS) {
            if (!TextUtils.isEmpty(id) && !hotBorough) {
                houseSearch.setVisibility(View.GONE);
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(boroughName);
                searchHouseFragment.setAreaType(true);
            }
            if (hotBorough) {
                searchHouseFragment.setAreaType(true);
            }
            int houewStyle = data.getIntExtra("houseType", 1);
            boolean typeChanged = houewStyle != houseType;
            if (typeChanged) {
                houseType = houewStyle;
                this.data = null;
                initDropDownMenu(false);
            }
            city = data.getStringExtra("city");
            if (TextUtils.isEmpty(city)) {
                city = App.getApp().getCurCity().getCity();
            }
            if (typeChanged) {
                if (houseType == 1) {
                    moreRequest(city);
                } else {
                    rentMoreRequest(city);
                }
            }
            filter = data.getStringExtra("filter");
            isNewUpAll = getIntent().getStringExtra("is_newup");
            if (hotBorough) {
                searchHouseFragment.setFilter(filter, hotBorough);
            } else {
                searchHouseFragment.setFilter(filter);
                searchHouseFragment.setIsNewup(isNewUpAll);
            }
            this.data = data.getStringExtra("data");
            word = data.getStringExtra("word");
            isFromAi = data.getBooleanExtra("isFromAi", false);
            otherIdAll = data.getStringExtra("other_id");
            typeIdAll = data.getStringExtra("type_id");
            searchHouseFragment.setIsFromAi(isFromAi);
            searchHouseFragment.setHouseType(houseType);
            searchHouseFragment.setWord(word);
            searchHouseFragment.setData(this.data);
            searchHouseFragment.setCity(city);
            searchHouseFragment.setOtherId(otherIdAll);
            searchHouseFragment.setTypeId(typeIdAll);
            houseSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!hashMap.isEmpty()) {
                        searchHouseFragment.setSearchHashMap(hashMap);
                    }
                    searchHouseFragment.refresh();
                }
            }, 200);

        }
    }

    /**
     * 获取房源区县信息
     */
    private void areaRequest(String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("type", "1"); //房源区域
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getCityRequest(), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Skips the database write once the screen is finishing.
                if (isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    AreaEntity areaEntity = gson.fromJson(response, AreaEntity.class);
                    if (null != areaEntity && areaEntity.getCode() == 200 && areaEntity.getError() == 0) {
                        List<Area> areaEntityData = areaEntity.getData();
                        if (null != areaEntityData && !areaEntityData.isEmpty()) {
                            daoSession.runInTx(() -> {
                                daoSession.getAreaDao().deleteAll();
                                for (Area area : areaEntityData) {
                                    // houseType is read when the response arrives, not when the
                                    // request was sent.
                                    area.setHouseType(houseType);
                                    area.setCity(city);
                                    daoSession.insertOrReplace(area);
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 获取地铁信息
     */
    private void subwayRequest(String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getSubwayRequest(), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    SubwayEntity subwayEntity = gson.fromJson(response, SubwayEntity.class);
                    if (null != subwayEntity && subwayEntity.getCode() == 200 && subwayEntity.getError() == 0) {
                        List<Subway> subwayEntityData = subwayEntity.getData();
                        if (null != subwayEntityData && !subwayEntityData.isEmpty()) {
                            daoSession.runInTx(() -> {
                                daoSession.getSubwayDao().deleteAll();
                                for (Subway subway : subwayEntityData) {
                                    subway.setCity(city);
                                    daoSession.insertOrReplace(subway);
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 更多筛选网络请求
     */
    private void moreRequest(String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        FindBoroughListApi.getInstance().getBoroughHouseTerm(map).subscribe(new ExceptionObserver<FilterEntity>() {
            @Override
            protected void onError(ApiException e) {
                if (isFinishing()) {
                    return;
                }
                initMore(1);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(FilterEntity filterEntity) {
                if (isFinishing()) {
                    return;
                }
                if (null != filterEntity && filterEntity.getCode() == 200 && filterEntity.getError() == 0) {
                    MoreFilterInfo moreFilterInfo = new MoreFilterInfo();
                    moreFilterInfo.setCity(city);
                    moreFilterInfo.setData(new Gson().toJson(filterEntity));
                    moreFilterInfo.setType(1);
                    // The row id is the hashCode of the newly built MoreFilterInfo object.
                    moreFilterInfo.setId((long) moreFilterInfo.hashCode());
                    App.getApp().getDaoSession().getMoreFilterInfoDao().insertOrReplace(moreFilterInfo);
                }
                initMore(1);
            }
        });
    }

    /**
     * 租房更多筛选网络请求
     */
    private void rentMoreRequest(String city) {
        // Rent version of moreRequest, cached with type 2 and read back through initMore(2).
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        FindBoroughListApi.getInstance().getRentHouseTerm(map).subscribe(new ExceptionObserver<FilterEntity>() {
            @Override
            protected void onError(ApiException e) {
                if (isFinishing()) {
                    return;
                }
                initMore(2);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(FilterEntity filterEntity) {
                if (isFinishing()) {
                    return;
                }
                if (null != filterEntity && filterEntity.getCode() == 200 && filterEntity.getError() == 0) {
                    MoreFilterInfo moreFilterInfo = new MoreFilterInfo();
                    moreFilterInfo.setCity(city);
                    moreFilterInfo.setData(new Gson().toJson(filterEntity));
                    moreFilterInfo.setType(2);
                    // The id is derived from the city name, so a later rent response for the same
                    // city gets the same id and insertOrReplace overwrites the earlier row.
                    moreFilterInfo.setId((long) city.hashCode());
                    App.getApp().getDaoSession().getMoreFilterInfoDao().insertOrReplace(moreFilterInfo);
                }
                initMore(2);
            }
        });
    }

    /**
     * Filter map shared by every instance and by the static startActivity. startActivity and
     * onCreate replace its contents, and the fragment receives this same map object through
     * setParamsMap or setSearchHashMap.
     */
    protected static final HashMap<String, FilterFactor> hashMap = new HashMap<>();
}
