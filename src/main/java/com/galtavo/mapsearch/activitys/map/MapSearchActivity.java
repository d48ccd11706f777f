/*
 * Runs a map screen that shows housing markers for three listing kinds (houseType 1, 2 and 3) and
 * reloads them when the camera stops. At each camera stop the zoom is turned into a grade (city,
 * district, estate), and the visible screen corners plus the drawer's filter choices go to the
 * presenter. The presenter calls back into one of the update methods, which draw markers and
 * record them in per-kind maps keyed by "lat,lon" text. Those maps resolve a clicked marker back
 * to its data, decide which incoming items are new, and cap the drawn set at MAXCOUNT. Selecting a
 * marker sets isChangeByClickMarker so that the camera move it causes does not refetch, and a
 * search result moves the camera and, through isNeedBlueByResult, highlights the chosen marker
 * when the next data arrives. Start-up asks for one location result, and its first callback
 * requests the city centre, which triggers the first fetch.
 */
package com.galtavo.mapsearch.activitys.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.SpecialCityEntity;
import com.zhuge.common.fragment.AttentionDialogFragment;
import com.zhuge.common.utils.CityUtils;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.galtavo.mapsearch.LocationDialog;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.R2;
import com.galtavo.mapsearch.activitys.mapsearch.MapSearchHouseSourceActivity;
import com.galtavo.mapsearch.custom.AreaMarkerView;
import com.galtavo.mapsearch.custom.BoroughMakerView;
import com.galtavo.mapsearch.custom.MapNewHouseBottomView;
import com.galtavo.mapsearch.custom.MapSecondHouseView;
import com.galtavo.mapsearch.entity.CityCenterPointEntity;
import com.galtavo.mapsearch.entity.MapPoiEntity;
import com.galtavo.mapsearch.entity.NewCityAreaEntity;
import com.galtavo.mapsearch.entity.NewHouseListEntity;
import com.galtavo.mapsearch.entity.SecondRentCityAreaEntity;
import com.galtavo.mapsearch.fragments.MapSelectRightFragment;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view of the MVP pair: presenter callbacks such as updateNewHouseData,
 * getNewHouseDataList, updateRentSecondHouseData and getCityCenterPointSuccess land here, while
 * the map's status callbacks drive refetching.
 */
public class MapSearchActivity extends BaseMVPActivity<MapSearchPresenter> implements
        BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener ,MapSearchContract.IMapSearchView{
    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.map_search_return)
    TextView mapSearchReturn;
    @BindView(R2.id.map_search_table_layout)
    TabLayout mapSearchTableLayout;
    @BindView(R2.id.mapCustomView)
    MapSecondHouseView mapCustomView;
    @BindView(R2.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R2.id.map_search)
    LinearLayout mapSearch;
    @BindView(R2.id.map_search_select)
    LinearLayout mapSearchSelect;
    @BindView(R2.id.tv_location_self)
    TextView tvLocationSelf;
    @BindView(R2.id.mapNewHouseBottomView)
    MapNewHouseBottomView mapNewHouseBottomView;
    @BindView(R2.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * Starts at 11, which resetGrade maps to grade 1; onMapStatusChangeFinish overwrites it with
     * the live zoom, and setLocation overwrites it with the target zoom before the camera arrives.
     */
    private float zoom = 11f;      // 当前缩放等级
    private BaiduMap baiduMap;
    /**
     * Derived from zoom by resetGrade, except where the tab handler and onActivityResult set it
     * directly before moving the camera; for new houses resetGrade only yields 1 or 3.
     */
    private int grade = 1;    //地图等级 当前展示示例 1 代表城市 2 代表区域 商圈 ，3 代表的是 楼盘等级
    /**
     * Grade of the markers currently drawn, written by the update callbacks; isNeedClearMarker and
     * onMapStatusChangeFinish compare it with grade to decide whether to wipe the map.
     */
    private float mOldgrade = 1;      //缓存数据的等级
    private CityCenterPointEntity cityCenterPoint; // 设置定位到 城市中心点
    private MapStatus status;
    private BDLocation mLocation;//定位信息
    //缓存住当前定位位置
    private double mBoroughLat = 0;
    /**
     * Together with mBoroughLat, this is the camera target for setZoomByResult and the key looked
     * up when isNeedBlueByResult asks for a highlight; marker clicks, tab switches and search
     * results overwrite the pair.
     */
    private double mBoroughLon = 0;
    /**
     * Set by MapSearchLocationListener and 0 until the first location result; the location button
     * flies here at zoom 19.
     */
    private double mCurrentLat = 0;      // 自己定位位置
    private double mCurrentLon = 0;
    private LocationClient locationClient;
    private MapSelectRightFragment rightFragment;
    /**
     * Set in initExtras and changed by the tab handler; it picks the poi map that getContainsPoi
     * searches, and any value other than 1 or 3 falls through to the rent map.
     */
    private int houseType;      //1二手房2租房3新房
    /**
     * Kind of the markers currently drawn, compared with houseType in isNeedClearMarker.
     */
    private float mOldHouseType;
    /**
     * Tab labels in display order, filled by initTabData for the open kinds; unfilled slots stay
     * null and end the tab loop there.
     */
    private String[] tabArray = new String[3];
    /**
     * Count of tabArray slots filled so far, advanced by initTabData.
     */
    int arrSize=0;
    /**
     * 当前绘制的标记位置
     **/
    //新房
    private Map<String, MapPoiEntity> mapPoiNew = new HashMap<>();
    /**
     * Each poi map holds the markers drawn for one kind, keyed by latitude and longitude joined
     * with a comma through Double.toString, e.g. 39.915 and 116.404 give "39.915,116.404". The
     * updates skip or drop items whose key is already present, so one point gets a single marker.
     */
    private Map<String, MapPoiEntity> mapPoiSecond = new HashMap<>();
    private Map<String, MapPoiEntity> mapPoiRent = new HashMap<>();
    /**
     * Drawer filter choices by filter key; the presenter merges them into each request,
     * dealSearchParams reports them, and a tab switch clears them.
     */
    private HashMap<String, List<MenuData>> searchParams = new HashMap<>();
    /**
     * Lets only the first location callback request the city centre.
     */
    boolean isInit = true;
    /**
     * Set when the drawer applies filters; it forces isNeedClearMarker to wipe the map and makes
     * an empty result show a not-found toast, and then it is reset.
     */
    private boolean isFromFilter = false;
    /**
     * True while a marker is selected; onMapStatusChangeFinish then skips refetching, so centring
     * on the selected marker keeps the current markers. resetOldMarker clears it.
     */
    private boolean isChangeByClickMarker = false;
    /**
     * Cap on markers per kind; an update that would push the drawn count past it clears the map
     * first.
     */
    private static int MAXCOUNT = 180;
    private SpecialCityEntity.DataBean dataBean;
    private String city;
    private String openTypes;
    /**
     * Set by onActivityResult for a single-estate result, so the next list callback highlights the
     * marker at mBoroughLat,mBoroughLon or toasts when it is absent; each list callback clears it.
     */
    boolean isNeedBlueByResult = false;
    // 启动Activity
    public static void startActivity(Activity activity) {
        // Passes no extras, so initExtras takes the houseType 0 path and falls back to the app's
        // current city.
        activity.startActivity(new Intent(activity,MapSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because isOpen, used by initExtras and initTabData, parses this comma list of
        // open kinds.
        openTypes = SpUtils.getString(this,"house_type_open");
        // houseType and city must be set before the drawer fragment, the custom view and the
        // presenter receive them below.
        initExtras();
        initDrawerLayout();
        mapCustomView.setCity(city);
        mapCustomView.setSubscriptions(subscriptions);
        mPresenter.setCity(city);
        mPresenter.setHouseType(houseType);
        mPresenter.start();
        mPresenter.getSpecialCity();
        // Tabs are built before initMap registers the tab listener, so selecting the initial tab
        // does not run the tab-switch reset.
        initTabData();
        // Creates the map and starts the location request whose callback leads to the first marker
        // fetch.
        initMap();
        StatisticsUtils.statisticsSensorsDataApi(sensorsData(),3);
    }


    /**
     * Builds the analytics base map with the kind translated into the tracking code: 1 gives "1",
     * 2 gives "4", 3 gives "2", and any other kind gives an empty map.
     */
    private HashMap<String,String> sensorsData() {
        HashMap<String, String> sensorsParame = new HashMap<>();
        switch (houseType){
            case 1:
                sensorsParame.put("house_type", "1");
                break;
            case 2:
                sensorsParame.put("house_type", "4");
                break;
            case 3:
                sensorsParame.put("house_type", "2");
                break;
            default:
                break;
        }

        return sensorsParame;
    }

    private void initMap() {
        //隐藏缩放控件
        baiduMap = mapView.getMap();
        UiSettings settings = baiduMap.getUiSettings();
        // With rotation and tilt gestures off the map stays north-up and flat, so the two screen
        // corners sent as the query box span the visible area.
        settings.setRotateGesturesEnabled(false);
        settings.setOverlookingGesturesEnabled(false);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        try {
            // Hides the map view's second child when it is an image or a zoom control; getChildAt
            // returns null past the last child, and null fails both checks.
            View child = mapView.getChildAt(1);
            if (child instanceof ImageView || child instanceof ZoomControls){
                child.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(this);
        MyLocationConfiguration myLocationConfiguration =
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                        BitmapDescriptorFactory.fromResource(com.galtavo.mapsearch.R.mipmap.bg_mylocation));
        // The accuracy circle fill uses the stroke's colour with partial alpha, and the stroke is
        // opaque.
        myLocationConfiguration.accuracyCircleFillColor = 0x4C0084FF;
        myLocationConfiguration.accuracyCircleStrokeColor = 0xFF0084FF;
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);
        // Listeners are wired before locationSelf, so they exist before the first location result
        // triggers a fetch.
        setOnClick();
        locationSelf();
    }

    /**
     * 获取地图中的数据点
     */
    private void getMarkersData() {
        // Viewport corners need the map projection. Until it exists, the wait runs on an io
        // thread, then the fetch runs on the main thread.
        dealSearchParams();
        if (baiduMap.getProjection() == null) {
            addSubscription(Completable.fromRunnable(() -> {
                // The empty loop polls until the projection appears, holding an io thread
                // meanwhile.
                while (baiduMap.getProjection() == null) {

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::getMarkData));
        } else {
            getMarkData();
        }
    }

    /**
     * Routes by kind. Second-hand and rent always fetch at the current grade with the new-house
     * pager hidden. New houses fetch city areas at grade 1, and at higher grades they fetch the
     * estate list only while the pager is hidden, so panning with the pager open keeps its list.
     */
    private void getMarkData() {
        switch (houseType) {
            case 1:     // 二手房
                mapNewHouseBottomView.setVisibility(View.GONE);
                getSecondHousePoi(String.valueOf(grade));
                break;
            case 2:     // 租房
                mapNewHouseBottomView.setVisibility(View.GONE);
                getRentHousePoi(String.valueOf(grade));
                break;
            case 3:     // 新房
                if (grade == 1){
                    getNewHousePoi("1");
                    mapNewHouseBottomView.setVisibility(View.GONE);
                } else {
                    if (mapNewHouseBottomView != null && mapNewHouseBottomView.getVisibility() == View.GONE){
                        getNewHouseList();
                    }
                }
                break;
        }
    }

    private void getNewHousePoi(String level) {
        HashMap<String, String> params = getHouseRequestPoi(level);
        mPresenter.getNewHouseData(params);
    }

    private void getSecondHousePoi(String level) {
        HashMap<String, String> params = getHouseRequestPoi(level);
        mPresenter.getSecondHouseData(params, level);
    }

    private void getRentHousePoi(String level) {
        HashMap<String, String> params = getHouseRequestPoi(level);
        mPresenter.getRentHouseData(params, level);
    }

    /**
     * The query box is the screen's top-left and bottom-right corners converted to map coordinates
     * and sent as text; the presenter then adds the drawer filters to the same map. A non-null
     * projection is required, and getMarkersData waits for it.
     */
    private HashMap<String, String> getHouseRequestPoi(String level) {
        LatLng leftTop = getLeftTopLatLng();
        LatLng rightBottom = getRightBottomLatLng();
        HashMap<String, String> params = new HashMap<>();
        params.put("top_left_lat", leftTop.latitude + "");
        params.put("top_left_lon", leftTop.longitude + "");
        params.put("bottom_right_lat", rightBottom.latitude + "");
        params.put("bottom_right_lon", rightBottom.longitude + "");
        params.put("level", level);
        mPresenter.putParams(searchParams, params);
        return params;
    }

    /**
     * 初始化抽屉布局
     */
    private void initDrawerLayout() {
        // The drawer content is a fragment declared in the layout and looked up by id; it gets the
        // same city and kind as the map.
        rightFragment = (MapSelectRightFragment) getSupportFragmentManager().findFragmentById(R.id.rightFragment);
        // Locked closed on the end side so a swipe cannot open it; the filter button opens it with
        // openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,Gravity.END);
        rightFragment.setDrawerLayout(drawerLayout);
        rightFragment.setCity(city);
        rightFragment.setHouseType(houseType);
        // Applying filters replaces the whole filter map and refetches; isFromFilter makes the
        // next update clear the old markers.
        rightFragment.setOnUpDateSelectedListener(searchParams -> {
            MapSearchActivity.this.searchParams = searchParams;
            isFromFilter = true;
            getMarkersData();
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (mapView != null){
                    hideInputKeyboard(mapView);     //drawerLayout关闭时隐藏键盘
                }
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Adds each filter to the analytics map. A single choice gives key=content and key_name=shown
     * text, and several choices are joined with a trailing comma, e.g. contents "a" and "b" give
     * "a,b,". A parent choice adds its own pair, and a later entry overwrites an earlier one with
     * the same key.
     */
    private void dealSearchParams() {
        //神策埋点
        HashMap<String, String> sensorsParams = sensorsData();
        if (searchParams != null && !searchParams.isEmpty()) {
            for (Map.Entry<String, List<MenuData>> listEntry : searchParams.entrySet()) {
                if (listEntry.getValue().size() == 1) {
                    sensorsParams.put(listEntry.getKey(), listEntry.getValue().get(0).getContent());
                    sensorsParams.put(listEntry.getKey() + "_name", listEntry.getValue().get(0).getShowContent());

                    MenuData parentData = listEntry.getValue().get(0).getParentData();
                    if (parentData != null) {
                        sensorsParams.put(parentData.getKey(), parentData.getContent());
                        sensorsParams.put(parentData.getKey() + "_name", parentData.getShowContent());
                    }
                } else {
                    StringBuilder content = new StringBuilder();
                    StringBuilder showContent = new StringBuilder();
                    for (MenuData data : listEntry.getValue()) {
                        content.append(data.getContent()).append(",");
                        showContent.append(data.getShowContent()).append(",");
                        MenuData parentData = data.getParentData();
                        if (parentData != null) {
                            sensorsParams.put(parentData.getKey(), parentData.getContent());
                            sensorsParams.put(parentData.getKey() + "_name", parentData.getShowContent());
                        }
                    }
                    sensorsParams.put(listEntry.getKey(), content.toString());
                    sensorsParams.put(listEntry.getKey() + "_name", showContent.toString());
                }
            }
        }
        StatisticsUtils.statisticsSensorsDataApi(sensorsParams,3);
    }

    private void initExtras() {
        Intent intent = getIntent();
        Map<String, Object> map = new HashMap<>();
        map.put("screen_name","map_house_page");map.put("title","地图页面");
        // 0 means no kind was passed, as with startActivity; it is logged as entry from the home
        // page and replaced below.
        houseType = intent.getIntExtra("houseType", 0);
        if(houseType == 0){
            map.put("referrer_screen_name","首页");map.put("page_entrance","newhome_map_button");
        }
        switch (houseType){
            case 1:
                map.put("referrer_screen_name","二手房列表页");map.put("page_entrance","map_house_button");map.put("element_target_page","map_house_page_1");
                break;
            case 2:
                map.put("referrer_screen_name","租房列表页");map.put("page_entrance","map_house_button4");map.put("element_target_page","map_house_page_4");
                break;
            case 3:
                map.put("referrer_screen_name","新房列表页");map.put("page_entrance","map_house_button2");map.put("element_target_page","map_house_page_2");
                break;
        }

        if (houseType == 0) {
            // Default kind is new houses if open, otherwise second-hand, and rent when neither 3
            // nor 1 is open. E.g. openTypes "2" first gives 1 and then 2, and an empty openTypes
            // gives 2.
            houseType = isOpen(3) ? 3 : 1;
            if (isOpen(3)||isOpen(1)) {

            } else {
                houseType = 2;
            }
        }
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppViewScreen",map);
        // Seeds the drawn kind with the start kind, so the first update does not count as a kind
        // change.
        mOldHouseType = houseType;
        city = intent.getStringExtra("city");
        // Falls back to the app's current city when the city extra is missing or empty.
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }

    }

    private void setOnClick() {
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap first closes the second-hand/rent card if it is showing; otherwise, for
                // new houses, it restores the top bar and hides the pager. In both cases the
                // selected marker is then unselected.
                if (mapCustomView.getVisibility() == View.VISIBLE){
                    mapCustomView.setVisibleGone();
                }  else if (3 ==houseType) {       // 如果是新房
                    topLayout.setVisibility(View.VISIBLE);
                    mapNewHouseBottomView.setVisibility(View.GONE);
                }
                resetOldMarker();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });

        // When the card closes, the map gets its full height back, undoing the 290dp height set by
        // showBottomView.
        mapCustomView.setIHouseViewLIstener(() -> {
            resetOldMarker();
            ViewGroup.LayoutParams params = mapView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mapView.setLayoutParams(params);
            topLayout.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.VISIBLE);
        });
        baiduMap.setOnMarkerClickListener(marker -> {
            // Finds the clicked marker's entry in the current kind's map; here it only supplies
            // the label for the analytics event.
            MapPoiEntity entity = getContainsPoi(marker.getPosition().latitude, marker.getPosition().longitude);
            Map<String, Object> map = new HashMap<>();
            map.put("element_type","执行按钮");
            map.put("element_class_name","按钮");
            map.put("title","地图页面");
            if (entity != null) {
                Serializable data = entity.getData();
                marker.setToTop();
                map.put("element_content",data instanceof NewHouseListEntity.NewHouseHit?
                        ((NewHouseListEntity.NewHouseHit) data).get_source().getComplex_name():data instanceof NewCityAreaEntity?
                        ((NewCityAreaEntity) data).getName():data instanceof SecondRentCityAreaEntity.SecondCityAreaList?
                        ((SecondRentCityAreaEntity.SecondCityAreaList) data).getKeyword():"");
            }
            // The action depends on the drawn grade: grade 1 zooms into the area, grade 2 zooms to
            // estate level for second-hand and rent, and grade 3 selects the marker.
            if (grade == 1){
                //点击了区域
                LogUtils.d("MapSearchActivity","点击了区域");
                map.put("element_name","citycityarea_buttom");
                if (houseType == 3){
                    // New-house city areas zoom to 16, which resetGrade maps to grade 3. When the
                    // entry is found, the camera centres on the area's stored centre point rather
                    // than on the marker.
                    zoom = 16;
                    LatLng position = marker.getPosition();
                    MapPoiEntity newHouseCityAreaEntity = mapPoiNew.get(position.latitude + "," + position.longitude);
                    if (newHouseCityAreaEntity != null){
                        LatLng centerLatLng = newHouseCityAreaEntity.getCenterLatLng();
                        setLocation(centerLatLng, zoom);
                    } else {
                        setLocation(marker.getPosition(),zoom);
                    }
                } else {
                    // Zoom 15 lies in grade 2 for second-hand and rent.
                    zoom = 15f;
                    setLocation(marker.getPosition(),zoom);
                }

            } else if (grade == 2){
                //点击了商圈
                map.put("element_name","citycityarea2_buttom");
                LogUtils.d("MapSearchActivity","点击了商圈");
                if (houseType == 1 || houseType == 2){
                    // Zoom 18 reaches grade 3, where the markers are estates.
                    zoom =18;
                    setLocation(marker.getPosition(),zoom);
                } else {
                    // resetGrade never gives new houses grade 2; this branch stores the clicked
                    // point and selects the marker.
                    mBoroughLat = marker.getPosition().latitude;
                    mBoroughLon = marker.getPosition().longitude;
                    setMarkerBlue(marker);
                }
            } else {
                //点击了小区
                LogUtils.d("MapSearchActivity","点击了小区");
                topLayout.setVisibility(View.GONE);
                mBoroughLat = marker.getPosition().latitude;
                mBoroughLon = marker.getPosition().longitude;
                if (houseType == 1 || houseType == 2){
                    map.put("element_name","borough_buttom");
                } else {
                    map.put("element_name","sigle_newhouse_button");
                }
                setMarkerBlue(marker);
            }
            StatisticsUtils.statisticsAppClick(MapSearchActivity.this,map);
            return false;
        });
        mapSearchTableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (searchParams != null) {
                    // A kind switch drops the filters and every drawn marker, because each kind
                    // has its own filter set and marker map.
                    searchParams.clear();
                }
                resetMap();
                Map<String, Object> map = new HashMap<>();
                map.put("element_type","切换按钮");
                map.put("element_class_name","文字");
                map.put("title","地图页面");
                // The tab label decides the new kind; a label that matches none of the three
                // leaves houseType unchanged.
                if (!TextUtils.isEmpty(tab.getText()) && tab.getText().equals("新房")) {
                    map.put("element_name","newhouse_switch_button");
                    map.put("element_content","新房");
                    map.put("element_target_page","map_house_page_2");
                    houseType = 3;
                } else if ("二手房".equals(tab.getText())) {
                    map.put("element_name","oldhouse_switch_button");
                    map.put("element_content","二手房");
                    map.put("element_target_page","map_house_page_1");
                    houseType = 1;
                    mapNewHouseBottomView.setVisibility(View.GONE);
                } else if ("租房".equals(tab.getText())) {
                    map.put("element_name","renthouse_switch_button");
                    map.put("element_target_page","map_house_page_4");
                    map.put("element_content","租房");
                    mapNewHouseBottomView.setVisibility(View.GONE);
                    houseType = 2;
                }
                StatisticsUtils.statisticsAppClick(MapSearchActivity.this,map);
                if (rightFragment != null){
                    rightFragment.setHouseType(houseType);
                }
                mPresenter.setHouseType(houseType);
                updateTabTextView(tab,true);
                // With a known city centre, the switch returns to grade 1 at zoom 11 over the
                // centre, and the camera move's finish callback then fetches. Without one, it
                // fetches the current viewport at once.
                if (cityCenterPoint != null) {
                    grade = 1;
                    zoom = 11;
                    if (!TextUtils.isEmpty(cityCenterPoint.getLat())) {
                        mBoroughLat = Double.parseDouble(cityCenterPoint.getLat());
                    }
                    if (!TextUtils.isEmpty(cityCenterPoint.getLng())) {
                        mBoroughLon = Double.parseDouble(cityCenterPoint.getLng());
                    }
                    setZoomByResult();
                } else {
                    resetGrade();
                    getMarkersData();
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tvLocationSelf.setOnClickListener((view)->{
            // Without a location permission, the button only shows a dialog that points to the
            // settings.
            boolean hasPermissions = AndPermission.hasPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION});
            if (!hasPermissions){
                Bundle bundle = new Bundle();
                bundle.putInt("type", 7);
                bundle.putString("cancle", "取消");
                bundle.putString("sure", "确定");
                bundle.putString("des", "请到设置中开启定位权限");
                AttentionDialogFragment.luanch(getFragmentManager(), bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Resolves the city of the last location against the stored city list; an empty result
            // ends the click without action.
            List<NewCity> list = App.getApp().getDaoSession().getNewCityDao().queryBuilder().list();
            String locCity = CityUtils.getLocCity(mLocation, list);
            if(TextUtils.isEmpty(locCity)){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            try {
                // A location in another city offers to open the main route; in the same city the
                // map flies to the location at zoom 19. Exceptions here are printed and swallowed.
                if(!locCity.equals(App.getApp().getCurCity().getCity_name())) {
                    new LocationDialog(MapSearchActivity.this,R.style.MyDialog,
                            App.getApp().getCurCity().getCity_name(),locCity)
                            .setPositiveListener((view2)->{
                                ARouter.getInstance().build("/main/main").navigation();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                            }).show();
                } else {
                    setLocation(new LatLng(mCurrentLat, mCurrentLon), 19f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mapSearchSelect.setOnClickListener((view)->{
            drawerLayout.openDrawer(Gravity.END);
            Map<String, Object> map = new HashMap<>();
            map.put("element_name","screen_button");
            map.put("element_type","执行按钮");
            map.put("title","地图页面");
            map.put("element_target_popup","地图内筛选器弹窗");
            map.put("element_content","图标");
            map.put("element_class_name","图标");

            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",map);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mapSearchReturn.setOnClickListener((view)->{
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mapSearch.setOnClickListener((view)->{
            Map<String, Object> map = new HashMap<>();
            map.put("element_name","search_house_button");
            map.put("element_type","跳转按钮");
            map.put("title","地图页面");
            map.put("element_target_page","地图内搜索页面");
            map.put("element_content","图标");
            map.put("element_class_name","图标");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",map);
            // The search screen gets a kind code: complex for new houses, sell for second-hand,
            // and rent for any other value. Its result comes back through onActivityResult.
            if (houseType ==3){
                MapSearchHouseSourceActivity.startActivityForResult(this,"complex",city);
            } else if (houseType == 1){
                MapSearchHouseSourceActivity.startActivityForResult(this,"sell",city);
            } else {
                MapSearchHouseSourceActivity.startActivityForResult(this,"rent",city);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Called when the new-house pager shows another estate. It selects that estate's marker
        // the way setMarkerBlue does, but does not reopen the pager, and it returns early when the
        // estate has no marker or is already selected.
        mapNewHouseBottomView.setIUpDataMapListener((lat,lon) -> {
            MapPoiEntity entity =  mapPoiNew.get(lat+","+lon);
            if (entity != null){
                Marker marker = entity.getMarker();
                if (marker == null){
                    return;
                }
                LatLng position = marker.getPosition();
                MapPoiEntity markerEntity = null;
                if (oldMarker != null) {
                    markerEntity = getContainsPoi(position.latitude, position.longitude);
                    LatLng latLng1 = oldMarker.getPosition();
                    if (latLng1.latitude == position.latitude && latLng1.longitude == position.longitude) {
                        return;
                    }
                    MapPoiEntity entity2 = getContainsPoi(latLng1.latitude, latLng1.longitude);
                    setMarkerStatus(oldMarker, latLng1, entity2, false);
                }
                if (markerEntity == null) {
                    markerEntity = getContainsPoi(position.latitude, position.longitude);
                }
                // Set before setMarkerStatus moves the camera, so the move does not refetch and
                // rebuild the pager's data.
                isChangeByClickMarker = true;
                topLayout.setVisibility(View.GONE);
                mapNewHouseBottomView.setVisibility(View.VISIBLE);
                setMarkerStatus(marker, position, markerEntity, true);
            }

        });
    }

    @Override
    public void readSpecialCity(SpecialCityEntity.DataBean dataBean) {
        this.dataBean = dataBean;
    }


    // 恢复修改的 Marker
    private void resetOldMarker() {
        // Restores the selected marker's normal icon and forgets it, and clears
        // isChangeByClickMarker so the next camera stop fetches again.
        if (oldMarker != null) {
            LatLng latLng1 = oldMarker.getPosition();
            MapPoiEntity entity = getContainsPoi(latLng1.latitude, latLng1.longitude);
            setMarkerStatus(oldMarker, latLng1, entity, false);
            oldMarker = null;
        }
        isChangeByClickMarker = false;
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    /**
     * Called after each camera move. When the grade has changed it wipes the drawn overlays; the
     * poi maps stay filled until the next update's isNeedClearMarker check clears them too. While
     * a marker is selected, no fetch runs.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {        // 会在每次移动后执行
        zoom = mapStatus.zoom;
        resetGrade();
        if (mOldgrade != grade) {
            if (baiduMap != null){
                baiduMap.clear();
            }
        }
        if (!isChangeByClickMarker) {
            getMarkersData();
        }

    }

    /**
     * 重置 最新的地图区域规则等级
     */
    private void resetGrade() {
        // Zoom 14.5 or less is grade 1. For second-hand and rent, zoom below 17 is grade 2 and
        // zoom 17 upwards is grade 3, while new houses go straight from 1 to 3. E.g. zoom 15 gives
        // 2 for kind 1 and 3 for kind 3.
        if (houseType == 1 || houseType == 2) {
            if (zoom <= 14.5) {
                grade = 1;
            } else if (zoom < 17) {
                grade = 2;
            } else {
                grade = 3;
            }
        } else {
            if (zoom <= 14.5f) {
                grade = 1;
            } else {
                grade = 3;
            }
        }
    }

    /**
     * Rounds to ten decimals, half-even by DecimalFormat default, with US symbols so the separator
     * is always a dot that parseDouble accepts.
     */
    public static double formatDouble10(double d) {
        DecimalFormat df = new DecimalFormat("##0.0000000000", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(d));
    }

    //格式化价格
    public static String getSencondPrice(String price) {
        // Divides by 10000, keeps two decimals below 1 and one decimal otherwise, and parses the
        // text back. E.g. "8500" gives "0.85", "125000" gives "12.5" and "50000" gives "5.0".
        // Non-numeric input throws NumberFormatException.
        Double price1 = Double.parseDouble(price);
        if (price1 / 10000 < 1) {
            DecimalFormat df = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
            return String.valueOf(Double.parseDouble(df.format(price1 / 10000)));
        }
        DecimalFormat df = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
        return String.valueOf(Double.parseDouble(df.format(price1 / 10000)));
    }

    /**
     * 是否需要清除 标记
     */
    private boolean isNeedClearMarker() {
        // True when the kind or grade has changed since the last drawing, or a filter was just
        // applied; callers then clear every map and overlay before drawing.
        if (mOldHouseType != houseType || mOldgrade != grade || isFromFilter) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取新房列表信息
     */
    private void getNewHouseList() {
        // Uses the same query box as getHouseRequestPoi but always sends level 2, whatever the map
        // grade; the results arrive in getNewHouseDataList.
        LatLng leftTop = getLeftTopLatLng();
        LatLng rightBottom = getRightBottomLatLng();
        HashMap<String, String> params = new HashMap<>();
        params.put("top_left_lat", leftTop.latitude + "");
        params.put("top_left_lon", leftTop.longitude + "");
        params.put("bottom_right_lat", rightBottom.latitude + "");
        params.put("bottom_right_lon", rightBottom.longitude + "");
        params.put("level", "2");
        mPresenter.putParams(searchParams, params);
        mPresenter.getNewHouseList(params);
    }

    private LatLng getLeftTopLatLng() {
        Point point = new Point();
        point.x = 0;
        point.y = 0;
        // The screen origin converted to map coordinates.
        return baiduMap.getProjection().fromScreenLocation(point);
    }

    private LatLng getRightBottomLatLng() {
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        // The bottom-right corner uses the whole display's size, not the map view's size.
        getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
        Point point = new Point();
        point.x = displaysMetrics.widthPixels;
        point.y = displaysMetrics.heightPixels;
        return baiduMap.getProjection().fromScreenLocation(point);
    }

    /**
     * Tabs follow the fixed order new, second-hand, rent and keep only the open kinds; when none
     * are open, all three are shown. E.g. openTypes "1,2" gives [二手房, 租房, null], and houseType 2
     * then selects index 1.
     */
    protected void initTabData() {
        if(isOpen(3)){
            tabArray[arrSize]="新房";
            arrSize++;
        }
        if(isOpen(1)){
            tabArray[arrSize]="二手房";
            arrSize++;
        }
        if(isOpen(2)){
            tabArray[arrSize]="租房";
            arrSize++;
        }
        if (arrSize == 0) {
            tabArray = new String[]{"新房", "二手房", "租房"};
        }
        int i;
        if (houseType == 1){
            i = getIndex(tabArray, "二手房");

        }else if(houseType == 3){
            i = getIndex(tabArray,"新房");
        }else{
            i = getIndex(tabArray,"租房");
        }
        if(tabArray!=null&&tabArray.length>0) {
            mapSearchTableLayout.removeAllTabs();
            // Stops at the first null slot, so only filled labels become tabs.
            for (int a = 0; a < tabArray.length && tabArray[a] != null; a++) {
                mapSearchTableLayout.addTab(mapSearchTableLayout.newTab().setText(tabArray[a]), a == i);
            }
        }
        for (int b = 0; b<mapSearchTableLayout.getTabCount(); b++){
            TabLayout.Tab tabAt = mapSearchTableLayout.getTabAt(b);
            if(tabAt!=null) {
                // Custom views are added after the tabs, so updateTabTextView can style the
                // selected one below.
                tabAt.setCustomView(getTabView(b));
            }
        }
        updateTabTextView(mapSearchTableLayout.getTabAt(mapSearchTableLayout.getSelectedTabPosition()), true);
    }
    /**
     * Linear search for s; when s is absent it returns 1, not -1.
     */
    public static int getIndex(String[] arr ,String s){
        for(int i = 0;i<arr.length;i++){
            if(s.equals(arr[i])){
                return i;
            }
        }
        return 1;
    }

    /**
     * Splits the stored list at commas and compares each token as an integer, so every token must
     * be a bare integer because parseInt throws on spaces or other text. Null or empty text means
     * no kind is open.
     */
    private boolean isOpen(int type){
        if(!TextUtils.isEmpty(openTypes)){
            String[] split = openTypes.split(",");
            for(String i:split){
                if(type == Integer.parseInt(i)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each tab's custom view shows the label at the same index in tabArray.
     */
    private View getTabView(int currentPosition) {
        View v = LayoutInflater.from(MapSearchActivity.this).inflate(R.layout.tab_item, null);
        TextView textView = (TextView) v.findViewById(R.id.tab_item_textview);
        textView.setText(tabArray[currentPosition]);
        return v;
    }

    /**
     * Tabs without a custom view are left unstyled, and so is no tab: when houseType's tab is not
     * open, initTabData selects none.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        View view = tab == null ? null : tab.getCustomView();
        if (view == null) {
            return;
        }
        if (selected) {
            TextView textView = view.findViewById(R.id.tab_item_textview);
            if (textView != null) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(MapSearchActivity.this, R.color.color_FF8400));
                textView.setText(tab.getText());
            }
        } else {
            TextView textView = view.findViewById(R.id.tab_item_textview);
            if (textView != null) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(MapSearchActivity.this, R.color.color_FF666666));
                textView.setText(tab.getText());
            }
        }
    }

    @Override
    protected void onPause() {
        // The map view follows the activity lifecycle through these forwarded calls.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public MapSearchPresenter getPresenter() {
        return new MapSearchPresenter();
    }

    @Override
    protected void onDestroy() {
        // mapView is set to null after it is destroyed, so a later location callback, which checks
        // it, does nothing.
        mapView.onDestroy();
        mapView = null;
        if (locationClient != null) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    /**
     * Searches the current kind's map, first under the raw "lat,lon" key and then under both
     * values rounded to ten decimals, so a key stored with at most ten decimals still matches a
     * position that differs further out. It returns null when neither key matches, and the
     * selection code then leaves the marker unstyled.
     */
    private MapPoiEntity getContainsPoi(double latitude, double longitude) {
        Map<String, MapPoiEntity> map;
        if (houseType == 3) {
            map = mapPoiNew;
        } else if (houseType == 1) {
            map = mapPoiSecond;
        } else {
            map = mapPoiRent;
        }
        //直接查询不到时，按保留 10 位小数后的坐标再查一次
        if (map.containsKey(latitude + "," + longitude)) {
            return map.get(latitude + "," + longitude);
        } else if (map.containsKey(formatDouble10(latitude) + "," + formatDouble10(longitude))) {
            return map.get(formatDouble10(latitude) + "," + formatDouble10(longitude));
        }
        return null;
    }

    @Override
    public void updateNewHouseData(List<NewCityAreaEntity> areaEntityList) {
        // An empty list keeps the current markers and a null list wipes them; in both cases a
        // filter-triggered request shows a not-found toast.
        if (areaEntityList == null || areaEntityList.isEmpty()) {
            if (isFromFilter) {
                showToast("未找到满足条件的房源");
                isFromFilter = false;
            }
            if (areaEntityList == null) {
                resetMap();
            }
            return;
        }
        topLayout.setVisibility(View.VISIBLE);
        // Clears everything before drawing when the kind or grade changed or a filter was applied,
        // and resets the pager and top bar.
        if (isNeedClearMarker()) {
            resetMap();
            isFromFilter = false;
            topLayout.setVisibility(View.VISIBLE);
            mapNewHouseBottomView.setVisibility(View.GONE);
        }
        // Records what is now drawn, so the next update only clears on a real change.
        mOldHouseType = houseType;
        mOldgrade = grade;
        for (NewCityAreaEntity areaEntity : areaEntityList) {
            double lat = areaEntity.getLoc().getLat();
            double lon = areaEntity.getLoc().getLng();
            // Areas that are already drawn keep their existing marker.
            if (mapPoiNew.containsKey(lat + "," + lon)) {
                continue;
            }
            MapPoiEntity markerIndex = new MapPoiEntity();
            markerIndex.setData(areaEntity);
            AreaMarkerView areaMarkerView = new AreaMarkerView(this);
            areaMarkerView.setTexts(new String[]{areaEntity.getName(),areaEntity.getComplexCount() + "个项目"});
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(areaMarkerView);
            LatLng latLng = new LatLng(lat, lon);
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .animateType(MarkerOptions.MarkerAnimateType.grow)
                    .icon(bitmap);
            // Stores the area's centre point, a location separate from the marker's, for use when
            // the area is clicked.
            markerIndex.setCenterLatLng(new LatLng(areaEntity.getLoc1().getLat(), areaEntity.getLoc1().getLng()));
            markerIndex.setMarker((Marker) baiduMap.addOverlay(option));
            mapPoiNew.put(lat + "," + lon, markerIndex);
        }
    }

    /**
     * Batch thresholds: lists longer than 40 always draw in two halves, and lists over 20 also
     * split when the rent or second-hand map already holds more than 80 markers.
     */
    private static final int eachHouseCount = 20;
    private static final int newHouseEachHouseCount = 40;

    @Override
    public void getNewHouseDataList(List<NewHouseListEntity.NewHouseHit> hits) {
        // Empty handling matches updateNewHouseData, and an empty result also cancels a pending
        // highlight.
        if (hits == null || hits.isEmpty()) {
            if (isFromFilter) {
                showToast("未找到满足条件的房源");
                isFromFilter = false;
            }
            if (hits == null) {
                resetMap();
            }
            if (isNeedBlueByResult) {
                isNeedBlueByResult = false;
            }
            return;
        }
        if (isNeedClearMarker()) {
            resetMap();
            isFromFilter = false;
            topLayout.setVisibility(View.VISIBLE);
            mapNewHouseBottomView.setVisibility(View.GONE);
        }
        mOldHouseType = houseType;
        mOldgrade = grade;
        // Clears everything when the total would exceed MAXCOUNT, then drops estates already
        // drawn; the list is changed in place.
        isNewHouseRestMap(hits);
        // Large lists draw in two halves, with the second half 300 ms later on the main thread;
        // e.g. 45 estates draw 22 now and 23 later. Both halves are sub-list views of hits.
        if (hits.size() > newHouseEachHouseCount) {
            addNewHouseMarker(hits.subList(0, (int) Math.floor(hits.size() / 2)));
            addSubscription(Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((v) -> {
                addNewHouseMarker(hits.subList((int) Math.floor(hits.size() / 2), hits.size()));
            }));
        } else if (mapPoiRent.size() <= eachHouseCount * 4 && mapPoiSecond.size() <= eachHouseCount * 4 || hits.size() <= eachHouseCount) {
            addNewHouseMarker(hits);
        } else {
            addNewHouseMarker(hits.subList(0, (int) Math.floor(hits.size() / 2)));
            addSubscription(Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((v) -> {
                addNewHouseMarker(hits.subList((int) Math.floor(hits.size() / 2), hits.size()));
            }));
        }
        // With a pending highlight, selects the marker keyed at the searched point or shows a
        // not-found toast, then clears the request.
        if (!isNeedBlueByResult) {
            return;
        }
        MapPoiEntity markerIndex = mapPoiNew.get(mBoroughLat + "," + mBoroughLon);
        if (isNeedBlueByResult && markerIndex != null) {
            setMarkerBlue(markerIndex.getMarker());
        } else {
            showToast("未找到满足条件的房源");
        }
        isNeedBlueByResult = false;
    }

    /**
     * Skips estates already keyed in mapPoiNew. For each new estate it builds a label view and
     * keeps it in the entry, so setMarkerStatus can redraw the marker selected or not.
     */
    private void addNewHouseMarker(List<NewHouseListEntity.NewHouseHit> hits) {
        for (NewHouseListEntity.NewHouseHit hit : hits) {
            NewHouseListEntity.Loc location = hit.get_source().getPos();
            double lon = location.getLng();
            double lat = location.getLat();
            if (mapPoiNew.containsKey(lat + "," + lon)) {
                continue;
            }
            BoroughMakerView boroughMakerView = new BoroughMakerView(this);
            String price;
            // Price label priority: developer price per square metre, with a "from" suffix when
            // ap_type is "1"; then the total price in units of ten thousand, with the suffix when
            // sp_type is "1"; then the surrounding average per square metre; otherwise a no-quote
            // label.
            if (isNotZero(hit.get_source().getDeveloper_price())) {
                if (hit.get_source().getAp_type().equals("1")) {
                    price = hit.get_source().getDeveloper_price() + "元/m²起";
                } else {
                    price = hit.get_source().getDeveloper_price() + "元/m²";
                }
                boroughMakerView.setTexts(new String[]{hit.get_source().getComplex_name(), price});
            } else if (isNotZero(hit.get_source().getDeveloper_price_unit())) {
                if (hit.get_source().getSp_type().equals("1")) {
                    price = hit.get_source().getDeveloper_price_unit() + "万元起";
                } else {
                    price = hit.get_source().getDeveloper_price_unit() + "万元";
                }
                boroughMakerView.setTexts(new String[]{hit.get_source().getComplex_name(), price});
            } else if (isNotZero(hit.get_source().getAround_average_price())) {
                boroughMakerView.setTexts(new String[]{hit.get_source().getComplex_name(), hit.get_source().getAround_average_price() + "元/m²"});
            } else {
                boroughMakerView.setTexts(new String[]{hit.get_source().getComplex_name(), "暂无报价"});
            }
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(boroughMakerView);
            LatLng latLng = new LatLng(lat, lon);
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .animateType(MarkerOptions.MarkerAnimateType.grow)
                    .icon(bitmap);
            Marker marker = (Marker) baiduMap.addOverlay(option);
            MapPoiEntity mapPoiEntity = new MapPoiEntity();
            mapPoiEntity.setData(hit);
            mapPoiEntity.setMarker(marker);
            mapPoiEntity.setBoroughMakerView(boroughMakerView);
            mapPoiNew.put(lat + "," + lon, mapPoiEntity);
        }
        // The pager receives this batch and the total count of new-house markers.
        mapNewHouseBottomView.setData(hits, mapPoiNew.size());
    }

    //新房去除已存在的houseItem
    private void isNewHouseRestMap(List<NewHouseListEntity.NewHouseHit> hits) {
        // Counts incoming estates that have no marker yet. E.g. 170 drawn plus 15 new is 185,
        // which exceeds 180, so the map is cleared and all hits are drawn afresh.
        int newCount = 0;
        for (NewHouseListEntity.NewHouseHit hit : hits) {
            double lat = hit.get_source().getPos().getLat();
            double lon = hit.get_source().getPos().getLng();
            if (!mapPoiNew.containsKey(lat + "," + lon)) {
                newCount++;
            }
        }
        if (mapPoiNew.size() + newCount > MAXCOUNT) {      // 重置地图
            resetMap();
        }
        // Removes hits that are already drawn; after a reset the map is empty, so nothing is
        // removed.
        for (ListIterator<NewHouseListEntity.NewHouseHit> i = hits.listIterator(); i.hasNext(); ) {
            NewHouseListEntity.NewHouseHit hit = i.next();
            double lat = hit.get_source().getPos().getLat();
            double lon = hit.get_source().getPos().getLng();
            if (mapPoiNew.containsKey(lat + "," + lon)) {
                i.remove();
            }
        }

    }

    /**
     * False for null, empty or exactly "0"; text such as "0.0" counts as a value.
     */
    private boolean isNotZero(String text) {
        if (!TextUtils.isEmpty(text) && !"0".equals(text)) {
            return true;
        }
        return false;
    }

    // 更新二手房和租房的数据
    @Override
    public void updateRentSecondHouseData(List<SecondRentCityAreaEntity.SecondCityAreaList> secondList) {
        // Empty handling matches the new-house callbacks: a filter-triggered empty result toasts,
        // null wipes the map, and any pending highlight is cancelled.
        if (secondList == null || secondList.isEmpty()) {
            if (isFromFilter) {
                showToast("未找到满足条件的房源");
                isFromFilter = false;
            }
            if (secondList == null) {
                resetMap();
            }
            if (isNeedBlueByResult) {
                isNeedBlueByResult = false;
            }
            return;
        }
        // Does the same clearing as resetMap, written out in full.
        if (isNeedClearMarker()) {
            baiduMap.clear();
            mapPoiRent.clear();
            mapPoiNew.clear();
            mapPoiSecond.clear();
            isFromFilter = false;
        }
        mOldHouseType = houseType;
        mOldgrade = grade;
        // Applies the MAXCOUNT cap and removes items already drawn for the current kind.
        isSecondRentResetMap(secondList);
        if (secondList.size() > newHouseEachHouseCount) {
            addSecondRentMarker(secondList.subList(0, (int) Math.floor(secondList.size() / 2)));
            addSubscription(Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((v) -> {
                addSecondRentMarker(secondList.subList((int) Math.floor(secondList.size() / 2), secondList.size()));
            }));
        } else if (mapPoiRent.size() <= eachHouseCount * 4 && mapPoiSecond.size() <= eachHouseCount * 4 || secondList.size() <= eachHouseCount) {
            addSecondRentMarker(secondList);
        } else {
            addSecondRentMarker(secondList.subList(0, (int) Math.floor(secondList.size() / 2)));
            addSubscription(Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((v) -> {
                addSecondRentMarker(secondList.subList((int) Math.floor(secondList.size() / 2), secondList.size()));
            }));
        }
        // Handles a pending highlight from a search result.
        dealSecondRentSearch();
    }

    //创建二手房标记
    private void addSecondRentMarker(List<SecondRentCityAreaEntity.SecondCityAreaList> secondList) {
        // The label style comes from zoom, using the same bands as resetGrade for these kinds:
        // area labels up to 14.5, single-line estate labels from 17, and business-district labels
        // in between. Rent labels show a listing count, and second-hand labels show a price
        // through getSencondPrice.
        for (SecondRentCityAreaEntity.SecondCityAreaList houseItem : secondList) {
            double lat = houseItem.getLocation().getLat();
            double lon = houseItem.getLocation().getLon();
            MapPoiEntity markerIndex = new MapPoiEntity();
            markerIndex.setData(houseItem);
            AreaMarkerView areaMarkerView = null;
            BoroughMakerView boroughMakerView = null;
            if (zoom <= 14.5) {  // 区域
                areaMarkerView = new AreaMarkerView(this);
                if (houseType == 2) {
                    areaMarkerView.setTexts(new String[]{houseItem.getKeyword(),houseItem.
                            getDoc_count()+"套"});
                } else {
                    areaMarkerView.setTexts(new String[]{houseItem.getKeyword(), getSencondPrice(houseItem.getSell_price()) + "万",});
                }
            } else if (zoom >= 17) {  //楼盘
                boroughMakerView = new BoroughMakerView(this);
                if (houseType == 2) {
                    boroughMakerView.setTexts(new String[]{houseItem.getKeyword() + " " +houseItem.getDoc_count()+"套",});
                } else {
                    boroughMakerView.setTexts(new String[]{houseItem.getKeyword() + " | " + getSencondPrice(houseItem.getSell_price()) + "万元/m²(" + houseItem.getDoc_count() + "套)"});
                }
            } else {   //商圈
                areaMarkerView = new AreaMarkerView(this);
                if (houseType == 2) {
                    areaMarkerView.setTexts(new String[]{houseItem.getKeyword(), houseItem.getDoc_count() + "套"});
                } else {
                    areaMarkerView.setTexts(new String[]{houseItem.getKeyword(), getSencondPrice(houseItem.getSell_price()) + "万/m²",houseItem.getDoc_count() + "套"});
                }
            }
            BitmapDescriptor bitmap;
            // Only the estate band leaves areaMarkerView null, so one view becomes the icon; only
            // estate entries keep a label view for selection styling.
            if (areaMarkerView == null) {
                bitmap = BitmapDescriptorFactory.fromView(boroughMakerView);
            } else {
                bitmap = BitmapDescriptorFactory.fromView(areaMarkerView);
            }
            LatLng latLng = new LatLng(lat, lon);
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .animateType(MarkerOptions.MarkerAnimateType.grow)
                    .icon(bitmap);
            Marker marker = (Marker) baiduMap.addOverlay(option);
            markerIndex.setBoroughMakerView(boroughMakerView);
            markerIndex.setMarker(marker);
            // Rent goes to mapPoiRent and any other kind to mapPoiSecond, keyed by the item's
            // location.
            if (houseType == 2) {
                mapPoiRent.put(houseItem.getLocation().getLat() + "," + houseItem.getLocation().getLon(), markerIndex);
            } else {
                mapPoiSecond.put(houseItem.getLocation().getLat() + "," + houseItem.getLocation().getLon(), markerIndex);
            }
        }
    }

    /**
     * Selects the marker at the searched point in the current kind's map, or shows a not-found
     * toast when there is none, then clears the request.
     */
    private void dealSecondRentSearch() {
        if (!isNeedBlueByResult) {
            return;
        }
        MapPoiEntity markerIndex;
        if (houseType == 2) {
            markerIndex = mapPoiRent.get(mBoroughLat + "," + mBoroughLon);
        } else {
            markerIndex = mapPoiSecond.get(mBoroughLat + "," + mBoroughLon);
        }
        if (isNeedBlueByResult && markerIndex != null) {
            setMarkerBlue(markerIndex.getMarker());
        } else {
            showToast("未找到满足条件的房源");
        }
        isNeedBlueByResult = false;
    }

    //二手房或者租房去除已存在的houseItem
    private void isSecondRentResetMap(List<SecondRentCityAreaEntity.SecondCityAreaList> secondList) {
        // Counts items not yet in the current kind's map. If the drawn count plus that number
        // exceeds MAXCOUNT, every map and overlay is cleared and all items are drawn again;
        // otherwise the list is pruned in place of items already drawn.
        int newCount = 0;
        for (SecondRentCityAreaEntity.SecondCityAreaList item : secondList) {
            double lat = item.getLocation().getLat();
            double lon = item.getLocation().getLon();
            if (!(houseType == 2 ? mapPoiRent : mapPoiSecond).containsKey(lat + "," + lon)) {
                newCount++;
            }
        }
        if ((houseType == 2 ? mapPoiRent.size() : mapPoiSecond.size()) + newCount > MAXCOUNT) {
            resetMap();
        }
        for (ListIterator<SecondRentCityAreaEntity.SecondCityAreaList> i = secondList.listIterator(); i.hasNext(); ) {
            SecondRentCityAreaEntity.SecondCityAreaList city = i.next();
            double lat = city.getLocation().getLat();
            double lon = city.getLocation().getLon();
            if (houseType == 2) {
                if (mapPoiRent.containsKey(lat + "," + lon)) {
                    i.remove();
                }
            } else {
                if (mapPoiSecond.containsKey(lat + "," + lon)) {
                    i.remove();
                }
            }
        }


    }


    /**
     * 重置地图
     */
    @Override
    public void resetMap() {
        // Clears all three poi maps together with the map's overlays, so the recorded markers and
        // the drawn ones stay in step.
        mapPoiRent.clear();
        mapPoiNew.clear();
        mapPoiSecond.clear();
        if (baiduMap != null){
            baiduMap.clear();
        }
    }

    /**
     * The marker last given a selection style; setMarkerStatus sets it only for estate markers,
     * and resetOldMarker clears it.
     */
    Marker oldMarker;

    /**
     * Selecting the marker that is already selected does nothing. Otherwise the previous marker
     * gets its normal icon back, the card or pager opens, and the new marker is styled as selected
     * and centred. showBottomView runs before setMarkerStatus because it sets
     * isChangeByClickMarker, which stops the camera move from refetching.
     */
    private void setMarkerBlue(Marker marker) {
        if (marker == null) {
            return;
        }
        //1.重设老的坐标
        LatLng latLng = marker.getPosition();
        MapPoiEntity entity = null;
        if (oldMarker != null) {
            entity = getContainsPoi(latLng.latitude, latLng.longitude);
            LatLng latLng1 = oldMarker.getPosition();
            if (latLng1.latitude == latLng.latitude && latLng1.longitude == latLng.longitude) {
                return;
            }
            MapPoiEntity entity2 = getContainsPoi(latLng1.latitude, latLng1.longitude);
            setMarkerStatus(oldMarker, latLng1, entity2, false);
        }
        if (entity == null) {
            entity = getContainsPoi(latLng.latitude, latLng.longitude);
        }
        showBottomView(entity, latLng);
        setMarkerStatus(marker, latLng, entity, true);
    }

    /**
     * 更新当前 Marker 的状态
     *
     * @param marker
     * @param latLng
     * @param entity
     * @param isSelected 是否选中状态
     */
    private void setMarkerStatus(Marker marker, LatLng latLng, MapPoiEntity entity, boolean isSelected) {

        // Acts only on entries that hold a label view, that is, estate markers; area markers keep
        // their icon and do not become oldMarker. The icon is rebuilt from the view after
        // setSelect, and selecting also centres the map at the current zoom.
        if (marker != null) {
            if (entity != null) {
                BoroughMakerView boroughMakerView = entity.getBoroughMakerView();
                if (boroughMakerView != null) {
                    boroughMakerView.setSelect(isSelected);
                    marker.setIcon(BitmapDescriptorFactory.fromView(boroughMakerView));
                    marker.setToTop();
                    if (isSelected) {
                        setLocation(new LatLng(latLng.latitude, latLng.longitude), zoom);
                    }
                    oldMarker = marker;
                }
            }
        }

    }

    /**
     * 显示底部view
     *
     * @param entity
     * @param latLng
     */
    private void showBottomView(MapPoiEntity entity, LatLng latLng) {
        // For second-hand and rent, opens the card and shrinks the map to 290dp, e.g. 870 px at
        // density 3. For new houses, shows the pager at the marker's position. A null entry does
        // nothing.
        if (entity != null) {
            isChangeByClickMarker = true;
            topLayout.setVisibility(View.GONE);
            if (houseType == 1 || houseType == 2) {     // 二手房或租房
                mapCustomView.setHouseType(houseType, (SecondRentCityAreaEntity.SecondCityAreaList) entity.getData(), searchParams);
                mapCustomView.setVisibility(View.VISIBLE);
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                ViewGroup.LayoutParams params = mapView.getLayoutParams();
                params.height = (int) (metrics.density*290f);
                mapView.setLayoutParams(params);
            } else {        // 新房
                mapNewHouseBottomView.setVisibility(View.VISIBLE);
                mapNewHouseBottomView.setPagerPosition(latLng.latitude,latLng.longitude);
            }
        }
    }


    /**
     * 定位我的位置
     */
    public void locationSelf() {
        // 定位一次
        baiduMap.setMyLocationEnabled(true);
        try {
            // Any failure during setup is printed and swallowed. No location result then arrives,
            // and because the first result is what requests the city centre, markers only load
            // once the user moves the map or switches tabs.
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            // 设置定位条件
            option.setOpenGps(true); // 是否打开GPS
            option.setIsNeedAddress(true);//是否需要地址信息
            option.setIsNeedLocationDescribe(true);//是否需要地址描述
            option.setScanSpan(0);
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationClient.setLocOption(option);
            MapSearchLocationListener locationListener = new MapSearchLocationListener();
            locationClient.registerLocationListener(locationListener);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the my-location overlay and caches the result for the location button; callbacks
     * after onDestroy has nulled mapView are ignored.
     */
    public class MapSearchLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation pBDLocation) {
            if (pBDLocation == null || mapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(pBDLocation.getRadius()) // 定位数据的精度信息，单位：米
                    .direction(pBDLocation.getDirection()) // 方向信息，顺时针0-360
                    .latitude(pBDLocation.getLatitude())
                    .longitude(pBDLocation.getLongitude()).build();
            mCurrentLat = pBDLocation.getLatitude();
            mCurrentLon = pBDLocation.getLongitude();
            mLocation = pBDLocation;
            baiduMap.setMyLocationData(locData);
            // The presenter answers through getCityCenterPointSuccess, which starts the first
            // fetch.
            if (isInit) {
                mPresenter.getCityCenterPoint();       // 定位到当前城市的中心点
                isInit = false;
            }
        }
    }

    /**
     * 返回结果回显 坐标
     *
     * @param cityCenterPoint
     */
    @Override
    public void getCityCenterPointSuccess(CityCenterPointEntity cityCenterPoint) {
        // Kept so a tab switch can return to the centre, and its lat and lng text must parse as
        // doubles. The camera animates at the current zoom, while getMarkersData runs at once
        // against the viewport as it is when called, before the animation ends.
        this.cityCenterPoint = cityCenterPoint;
        //标记一个 中心区域位置
        status = new MapStatus.Builder()
                .target(new LatLng(Double.parseDouble(cityCenterPoint.getLat()), Double.parseDouble(cityCenterPoint.getLng())))
                .zoom(zoom)
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
        getMarkersData();

    }

    /**
     * Stores the target zoom first, so code that runs before the animation ends, such as the zoom
     * bands in addSecondRentMarker, already sees it; onMapStatusChangeFinish later replaces it
     * with the map's actual zoom.
     */
    public void setLocation(LatLng latLng, float zoom) {
        this.zoom = zoom;
        status = new MapStatus.Builder()
                .target(latLng)
                .zoom(zoom)
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.map_search_activity_layout;
    }

    @Override
    public void onBackPressed() {       // 系统返回
        // Back first closes the second-hand/rent card if it is shown, without leaving the screen.
        if (mapCustomView != null) {
            if(mapCustomView.getVisibility() == View.VISIBLE){
                mapCustomView.setVisibleGone();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Moves to the stored point at the stored zoom; the move's finish callback recomputes the
     * grade and fetches.
     */
    private void setZoomByResult() {
        setLocation(new LatLng(mBoroughLat, mBoroughLon), zoom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the search screen. The chosen place's kind and level set zoom and grade:
        // city-area results use zoom 11 and grade 1, districts use 15 and grade 2 (e.g. a rent
        // 商圈), and single estates use 16 or 18, grade 3, and set isNeedBlueByResult. A missing
        // result location shows an error toast. The camera move then runs 300 ms later on the main
        // thread.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            AllSearchEntity.DataBean.ListBean dataBean = (AllSearchEntity.DataBean.ListBean) data.getSerializableExtra("searchDao");
            if (dataBean == null || dataBean.getLocation() == null) {
                showToast("数据异常");
                return;
            }
            mBoroughLat = dataBean.getLocation().getLat();
            mBoroughLon = dataBean.getLocation().getLon();
            if (dataBean.getHouse_type().equals("complex")) {//新房
                if (dataBean.getType_name().equals("城区")) {
                    grade = 1;
                    zoom = 11;
                } else if (dataBean.getType_name().equals("楼盘")) {
                    zoom = 16;
                    grade = 3;
                    isNeedBlueByResult = true;
                }
            } else if (dataBean.getHouse_type().equals("rent")) {       //租房
                if (dataBean.getType_name().equals("城区")) {
                    grade = 1;
                    zoom = 11;
                } else if (dataBean.getType_name().equals("商圈")) {
                    grade = 2;
                    zoom = 15;
                } else if (dataBean.getType_name().equals("小区")) {
                    zoom = 18;
                    grade = 3;
                    isNeedBlueByResult = true;
                }
            } else if (dataBean.getHouse_type().equals("sell")) {       //二手房
                if (dataBean.getType_name().equals("城区")) {
                    grade = 1;
                    zoom = 11;
                } else if (dataBean.getType_name().equals("商圈")) {
                    grade = 2;
                    zoom = 15;
                } else if (dataBean.getType_name().equals("小区")) {
                    zoom = 18;
                    grade = 3;
                    isNeedBlueByResult = true;
                }
            }
            //延时处理 setZoomByResult
            addSubscription(Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((obj) -> {
                        setZoomByResult();
                    }));
        }
    }
}
