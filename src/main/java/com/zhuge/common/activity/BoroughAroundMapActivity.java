/*
 * Shows a borough on a Baidu map with an info window, nearby boroughs fetched from the server, and
 * keyword searches for nearby facilities chosen from a row of category buttons. initMapView reads
 * the borough coordinates and starting category from the intent, and it has to run before
 * locationSelf and the server request in onCreate, because both use the map and those coordinates.
 * The category held in fromPoi decides which path draws the map: 0 draws the cached borough list
 * through makeNearPoi, and the other categories run a nearby POI search whose result arrives in
 * poiListener. Marker taps fill a bottom card with a name and distance, and the navigation button
 * opens a popup of installed map apps.
 */
package com.zhuge.common.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.adapter.CmsBaiduPopwindowAdapter;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.AroundBoroughEntity;
import com.zhuge.common.entity.MapItem;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.MapUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.PoiOverlay;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoroughAroundMapActivity extends BaseActivity {

    // 公交POI
    public static final int FROM_GONGJIAO_POI = 1;
    // 地铁POI
    public static final int FROM_DITIE_POI = 2;
    // 餐饮POI
    public static final int FROM_CANYIN_POI = 3;
    // 医疗POI
    public static final int FROM_YILIAO_POI = 4;
    // 教育POI
    public static final int FROM_JIAOYU_POI = 5;
    // 购物POI
    public static final int FROM_GOUWU_POI = 6;
    /**
     * Category 0 is the default when the intent has none, and it is the only category that draws
     * the server-fetched boroughs instead of running a keyword search.
     */
    public static final int FROM_XIAOQU_POI = 0;
    /**
     * Coordinates of the shown borough, read from the intent; they are the map centre, the search
     * centre, the navigation target and the reference point for every distance shown.
     */
    private double lat;
    private double lng;
    @BindView(R2.id.mMapView)
    MapView mMapView;
    private String address;

    private PoiSearch poiSearch;// 检索类对象
    /**
     * Current category; it is set before each search so the result handler picks the matching
     * icon.
     */
    private int fromPoi;
    private BaiduMap mBaiduMap;
    /**
     * The info window view, added as a child of the MapView; null until addMark first runs.
     */
    private View inflate;
    /**
     * True while the navigation popup is shown; toastPopWindow flips it, and each dismissal path
     * resets it to false.
     */
    private boolean flag;
    private PopupWindow popupWindow;
    @BindView(R2.id.root)
    View root;

    /**
     * Latest device position from the location listener; both stay 0.0 until a fix arrives.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private LocationClient locationClient;
    @BindView(R2.id.scrollView)
    HorizontalScrollView scrollView;
    /**
     * Installed navigation apps for the popup, filled by initPopupWindow in the order they are
     * checked.
     */
    List<MapItem> mapList = new ArrayList<>();
    @BindView(R2.id.rlPoi)
    RelativeLayout rlPoi;
    @BindView(R2.id.viewLine)
    View viewLine;
    @BindView(R2.id.ivPoi)
    ImageView ivPoi;
    @BindView(R2.id.tvPoi)
    TextView tvPoi;
    @BindView(R2.id.tvDistance)
    TextView tvDistance;
    @BindView(R2.id.canyin)
    RadioButton canyin;
    @BindView(R2.id.yiliao)
    RadioButton yiliao;
    @BindView(R2.id.ditie)
    RadioButton ditie;
    @BindView(R2.id.gongjiao)
    RadioButton gongjiao;
    @BindView(R2.id.jiaoyu)
    RadioButton jiaoyu;
    @BindView(R2.id.gouwu)
    RadioButton gouwu;
    @BindView(R2.id.xiaoqu)
    RadioButton xiaoqu;
    private String name;
    @Autowired(name = "city")
    String city;
    @Autowired(name = "id")
    String id_2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_borough_aroundmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //请求动态权限
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .start();
        // Text for the info window; getStringExtra gives null when the caller omits a key.
        address = getIntent().getStringExtra("address");
        name = getIntent().getStringExtra("name");
        // initMapView runs before locationSelf and the request below because it sets mBaiduMap and
        // reads lat and lng from the intent; the permission request above is started but not
        // awaited.
        initMapView();
        locationSelf();
        Map<String, String> map = new HashMap<>();
        map.put("lng", lng + "");
        map.put("lat", lat + "");
        // Asks for boroughs around the borough's own coordinates, using the same 2000 figure as
        // the keyword search radius.
        map.put("distance", "2000");
        map.put("borough_id", id_2);
        map.put("city", city);
        RetrofitManager.getInstance().create(DefautService.class)
                .getNearBoroughList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<AroundBoroughEntity>>() {

                    @Override
                    protected void onError(ApiException ex) {
                        LogUtils.d(ex.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        BoroughAroundMapActivity.this.addSubscription(d);
                    }

                    @Override
                    public void onNext(List<AroundBoroughEntity> entity) {
                        // The list is cached so that a later tap on the xiaoqu button can draw it;
                        // it is drawn now only if category 0 is still selected when the response
                        // arrives.
                        nearBoroughList = entity;
                        if (fromPoi == FROM_XIAOQU_POI)
                            makeNearPoi();
                    }
                });

    }

    /**
     * Redraws the map with one blue marker per cached borough, each tagged with its name for the
     * click listener. Clearing removes earlier search markers, and the listener is installed again
     * because a search result leaves a PoiOverlay in its place. With a null or empty list the map
     * is left cleared and no info window is added.
     */
    private void makeNearPoi() {
        mBaiduMap.clear();
        mBaiduMap.setOnMarkerClickListener(poiMarkerClickListener);
        if (nearBoroughList != null && nearBoroughList.size() != 0) {
            for (AroundBoroughEntity borough : nearBoroughList) {
                // Coordinates come as strings; a null or non-numeric value makes parseDouble throw
                // out of the method, leaving the later boroughs undrawn.
                double lat2 = Double.parseDouble(borough.getLat());
                double lng2 = Double.parseDouble(borough.getLng());
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.img_xiaoqu_poi_blue);
                LatLng point = new LatLng(lat2, lng2);
                MarkerOptions option = new MarkerOptions()
                        .position(point)
                        .animateType(MarkerOptions.MarkerAnimateType.grow)
                        .icon(bitmap);
                Marker marker = (Marker) (mBaiduMap.addOverlay(option));
                Bundle bundle = new Bundle();
                bundle.putString("name", borough.getBorough_name());
                marker.setExtraInfo(bundle);
            }
            // The info window is added through MapView.addView rather than as an overlay; the null
            // check adds it only once.
            if (inflate == null)
                addMark(new LatLng(lat, lng));

        }

    }

    /**
     * 添加marker覆盖物
     *
     * @param location
     */
    protected void addMark(LatLng location) {
        if (mBaiduMap != null) {
            // Map mode pins the window to the given coordinate so it moves with the map; the
            // negative yOffset raises it 60 above that point.
            MapViewLayoutParams lp = new MapViewLayoutParams.Builder()
                    .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                    .position(location)
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .yOffset(-60)
                    .build();
            // Any earlier window is removed first, so repeated calls leave a single one on the
            // map.
            if (inflate != null) {
                mMapView.removeView(inflate);
            }
            inflate = LayoutInflater.from(this).inflate(R.layout.borough_markerview_baidu, null);
            TextView name = (TextView) inflate.findViewById(R.id.address);
            // The window has two forms: layout_top is the expanded card and view_circle is the
            // collapsed form. The listeners below swap them, and so does poiMarkerClickListener.
            view_circle = inflate.findViewById(R.id.view_circle);
            layout_top = inflate.findViewById(R.id.layout_top);
            TextView tv_navigation = (TextView) inflate.findViewById(R.id.tv_navigation);
            TextView tv_name = (TextView) inflate.findViewById(R.id.name);
            tv_name.setText(this.name);
            name.setText(address);
            tv_navigation.setOnClickListener(v -> {
                toastPopWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mMapView.addView(inflate, lp);
            layout_top.setOnClickListener(v -> {
                layout_top.setVisibility(View.GONE);
                view_circle.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            view_circle.setOnClickListener(v -> {
                layout_top.setVisibility(View.VISIBLE);
                view_circle.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Records the expanded state that poiMarkerClickListener toggles when a marker at the
            // borough's own position is tapped.
            isShowing = true;
        }
    }

    /**
     * Toggles the navigation popup, which is built on first use. If no navigation app is
     * installed, initPopupWindow leaves it null, so each tap only shows the toast again. While the
     * popup is shown the category bar is hidden, and the dismiss listener brings it back.
     */
    private void toastPopWindow() {
        if (popupWindow == null) {
            initPopupWindow();
        }
        if (popupWindow != null) {
            if (!flag) {
                if (root != null) {
                    popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    scrollView.setVisibility(View.GONE);
                }
            } else {
                popupWindow.dismiss();
            }
            flag = !flag;
        }
    }

    /**
     * Builds the popup that lists installed navigation apps, each with a type code (2, 1 and 3 in
     * check order) that the item-click switch maps to the matching MapUtils launcher. With none
     * installed it shows a toast and returns before the popup exists. The popup is full-screen and
     * focusable; tapping its background layout or an item dismisses it, and the dismiss listener
     * resets flag and restores the category bar.
     */
    private void initPopupWindow() {
        if (MapUtils.isAvilible(getContext(), "com.baidu.BaiduMap")) {//传入指定应用包名
            mapList.add(new MapItem("百度地图", 2));
        }
        if (MapUtils.isAvilible(getContext(), "com.autonavi.minimap")) {
            mapList.add(new MapItem("高德地图", 1));
        }
        if (MapUtils.isAvilible(getContext(), "com.google.android.apps.maps")) {
            mapList.add(new MapItem("谷歌地图", 3));
        }
        if (mapList.isEmpty()) {
            showToast("请安装第三方地图方可导航");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.cms_baidu_popwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(() -> {
            flag = false;
            scrollView.setVisibility(View.VISIBLE);
        });
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        View layout = view.findViewById(R.id.popupWindowLayout);
        layout.setOnClickListener(v -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rv.setAdapter(new CmsBaiduPopwindowAdapter(this, mapList));
        //一般的间隔线
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f)));
        rv.addOnItemTouchListener(new ItemClickListener(rv, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Navigation always targets the borough's lat and lng, passed as strings, not the
                // device position; the trailing 1 goes unchanged to each launcher.
                switch (mapList.get(position).type) {
                    case 1:
                        MapUtils.openGaodeMapToGuide(BoroughAroundMapActivity.this, lat + "", lng + "", 1);
                        break;
                    case 2:
                        MapUtils.openBaiduMapToGuide(BoroughAroundMapActivity.this, lat + "", lng + "", 1);
                        break;
                    case 3:
                        MapUtils.openGoogleToGuide(BoroughAroundMapActivity.this, lat + "", lng + "", 1);
                        break;
                }
                flag = false;
                popupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * POI搜寻结果监听
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        // Handles a nearby-search result: it clears the map, adds the info window if it is
        // missing, then draws the POIs through a PoiOverlay. A null result or RESULT_NOT_FOUND
        // shows a toast, and any error code other than NO_ERROR draws nothing further.
        @Override
        public void onGetPoiResult(PoiResult result) {
            if (isFinishing() || mBaiduMap == null) {
                return;
            }
            //清除地图以前的覆盖物和弹窗
            mBaiduMap.clear();
            if (inflate == null)
                addMark(new LatLng(lat, lng));
            //获取POI检索结果
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                showToast(R.string.baidumap);
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> allPois = result.getAllPoi();
                //自定义创建的poiOverlay类
                PoiOverlay poiOverlay = new PoiOverlay(mBaiduMap);
                //设置Marker覆盖物的点击事件监听者
                mBaiduMap.setOnMarkerClickListener(poiOverlay);
                // A fresh PoiResult carries only the POI list into the overlay.
                PoiResult poiResult = new PoiResult();
                poiResult.setPoiInfo(allPois);
                // The callback fills the bottom card with the tapped POI's name, its distance from
                // the borough and the red icon for the category current at tap time.
                poiOverlay.setData(poiResult, fromPoi, new PoiOverlay.OnSelectPoiListener() {
                    @Override
                    public void onSelectPoi(String name, LatLng location) {
                        rlPoi.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                        tvPoi.setText(name);
                        Double distance = DistanceUtil.getDistance(location, new LatLng(lat, lng));
                        // The distance is shown in metres and rounded; for example, 1234.6 becomes
                        // "1235m".
                        tvDistance.setText(Math.round(distance) + "m");
                        if (fromPoi == FROM_XIAOQU_POI)
                            ivPoi.setBackgroundResource(R.mipmap.img_xiaoqu_poi_red);
                        else if (fromPoi == FROM_GONGJIAO_POI)
                            ivPoi.setBackgroundResource(R.mipmap.img_gongjiao_poi_red);
                        else if (fromPoi == FROM_DITIE_POI)
                            ivPoi.setBackgroundResource(R.mipmap.img_ditie_poi_red);
                        else if (fromPoi == FROM_CANYIN_POI)
                            ivPoi.setBackgroundResource(R.mipmap.img_canyin_poi_red);
                        else if (fromPoi == FROM_YILIAO_POI)
                            ivPoi.setBackgroundResource(R.mipmap.img_yiliao_poi_red);
                        else if (fromPoi == FROM_JIAOYU_POI)
                            ivPoi.setBackgroundResource(R.mipmap.img_jiaoyu_poi_red);
                        else if (fromPoi == FROM_GOUWU_POI)
                            ivPoi.setBackgroundResource(R.mipmap.img_gouwu_poi_red);
                    }
                });
                poiOverlay.addToMap();

            }
        }

        // Detail and indoor results are not used on this screen; two of these callbacks only log.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            LogUtils.d(TAG, "onGetPoiDetailResult");
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            LogUtils.d(TAG, "onGetPoiIndoorResult");
        }
    };
    private List<AroundBoroughEntity> nearBoroughList;

    /**
     * Switches category. Each facility button sets fromPoi and a search keyword, while xiaoqu
     * redraws the cached boroughs without searching. fromPoi is set before the asynchronous
     * search, so the result handler sees the new category. The bottom card is hidden on every tap
     * until a marker is selected again.
     */
    @OnClick({R2.id.canyin, R2.id.yiliao, R2.id.ditie, R2.id.gongjiao, R2.id.jiaoyu, R2.id.gouwu, R2.id.xiaoqu})
    public void onClick(View v) {
        String keyWord = "";
        int id = v.getId();
        if (id == R.id.canyin) {
            keyWord = "餐饮";
            fromPoi = FROM_CANYIN_POI;
        } else if (id == R.id.yiliao) {
            keyWord = "医疗";
            fromPoi = FROM_YILIAO_POI;
        } else if (id == R.id.ditie) {
            keyWord = "地铁";
            fromPoi = FROM_DITIE_POI;
        } else if (id == R.id.gongjiao) {
            keyWord = "公交";
            fromPoi = FROM_GONGJIAO_POI;
        } else if (id == R.id.jiaoyu) {
            keyWord = "教育";
            fromPoi = FROM_JIAOYU_POI;
        } else if (id == R.id.gouwu) {
            keyWord = "购物";
            fromPoi = FROM_GOUWU_POI;
        } else if (id == R.id.xiaoqu) {
            fromPoi = FROM_XIAOQU_POI;
            // If the server list has not arrived yet, this only clears the map; onNext draws the
            // list later, as long as fromPoi is still 0.
            makeNearPoi();
        }
        //传入中心点定位
        if (id != R.id.xiaoqu)
            search(keyWord);
        rlPoi.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Starts an asynchronous nearby search for the keyword within 2000 metres of the borough,
     * nearest results first. Results reach poiListener, which initMapView registers on poiSearch
     * before any call here.
     */
    private void search(String keyWord) {
        LatLng latLng = new LatLng(lat, lng);
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        //设置以location为中心点进行搜索
        //根据中心点查询城市POI
        nearbySearchOption.keyword(keyWord)
                .location(latLng)
                .radius(2000)
                .sortType(PoiSortType.distance_from_near_to_far);
        poiSearch.searchNearby(nearbySearchOption);
    }

    /**
     * Sets up the map, reads lat, lng and fromPoi from the intent, centres the map on the borough
     * at zoom 16, registers the search listener and builds the borough marker listener. The search
     * listener is registered before the initial-category search at the end, so that result is
     * delivered.
     */
    private void initMapView() {
        mBaiduMap = mMapView.getMap();
        mMapView.setOnDragListener((view, dragEvent) -> true);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        //地图模式可选普通图、卫星图、空白地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Missing extras fall back to the fixed default coordinates and to category 0.
        lat = getIntent().getDoubleExtra("lat", 40.39881);
        lng = getIntent().getDoubleExtra("lng", 116.87793);
        fromPoi = getIntent().getIntExtra("fromPoi", 0);
        LatLng ll = new LatLng(lat, lng);
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(16).build());
        mBaiduMap.setMapStatus(update);
        // 初始化搜索模块，注册事件监听
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        scrollView.setVisibility(View.VISIBLE);
        // Compares the tapped marker's position with the borough's after formatting both to at
        // most six decimals, so tiny float differences do not matter: 31.2300004 and 31.23 both
        // format to "31.23".
        poiMarkerClickListener = marker -> {
            double latFix = marker.getPosition().latitude;
            double lngFix = marker.getPosition().longitude;
            DecimalFormat fmt = new DecimalFormat("0.######");
            String newLng = fmt.format(lng);
            String newLat = fmt.format(lat);

            String newLngFix = fmt.format(lngFix);
            String newLatFix = fmt.format(latFix);
            // 点击的是小区自身的标记时切换信息窗的显示
            if (newLng.equals(newLngFix) && newLat.equals(newLatFix)) {
                // A match toggles the info window between its expanded and collapsed forms and
                // keeps isShowing in step.
                if (isShowing) {
                    if (inflate != null) {
                        layout_top.setVisibility(View.GONE);
                        view_circle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (inflate != null) {
                        layout_top.setVisibility(View.VISIBLE);
                        view_circle.setVisibility(View.GONE);
                    }
                }
                isShowing = !isShowing;
                return true;
            } else {
                // Any other marker collapses the info window and becomes the highlighted one: the
                // previous highlight goes back to blue, this marker turns red, and the card shows
                // its name and rounded distance.
                if (inflate != null) {
                    layout_top.setVisibility(View.GONE);
                    view_circle.setVisibility(View.VISIBLE);
                }
                isShowing = false;
                //切换中心点
                if(oldMarker != null)
                    oldMarker.setIcon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.img_xiaoqu_poi_blue));
                marker.setIcon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.img_xiaoqu_poi_red));
                oldMarker = marker;
                rlPoi.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                // Reads the name that makeNearPoi stored in each marker's extra info.
                tvPoi.setText(marker.getExtraInfo().getString("name"));
                Double distance = DistanceUtil.getDistance(marker.getPosition(), new LatLng(lat, lng));
                tvDistance.setText(Math.round(distance) + "m");
                ivPoi.setBackgroundResource(R.mipmap.img_xiaoqu_poi_red);
            }
            return true;
        };
        mBaiduMap.setOnMarkerClickListener(poiMarkerClickListener);

        // Checks the button for the initial category and starts its search. Category 0, and any
        // unmatched value, only checks xiaoqu; onCreate fetches the boroughs and draws them only
        // when fromPoi is 0.
        if (fromPoi == FROM_GONGJIAO_POI) {
            gongjiao.setChecked(true);
            search("公交");
        } else if (fromPoi == FROM_DITIE_POI) {
            ditie.setChecked(true);
            search("地铁");
        } else if (fromPoi == FROM_CANYIN_POI) {
            canyin.setChecked(true);
            search("餐饮");
        } else if (fromPoi == FROM_GOUWU_POI) {
            gouwu.setChecked(true);
            search("购物");
        } else if (fromPoi == FROM_JIAOYU_POI) {
            jiaoyu.setChecked(true);
            search("教育");
        } else if (fromPoi == FROM_YILIAO_POI) {
            yiliao.setChecked(true);
            search("医疗");
        } else {
            xiaoqu.setChecked(true);
        }
    }

    //开启定位图层
    public void locationSelf() {
        // Turns on the my-location layer and starts the location client with GPS and bd09ll
        // coordinates, the Baidu map's coordinate type. Any exception during setup is printed, and
        // the map is left without location data.
        mBaiduMap.setMyLocationEnabled(true);
        try {
            // 配置定位
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            // A scan span of 0 asks for a single fix rather than periodic updates.
            option.setScanSpan(0);
            locationClient.setLocOption(option);
            // 注册位置监听器
            MapSearchLocationListener mapSearchLocationListener = new MapSearchLocationListener();
            locationClient.registerLocationListener(mapSearchLocationListener);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the search, route planning, location client and my-location layer, then destroys
     * the MapView. poiSearch and mBaiduMap are used without a null check, which relies on
     * initMapView having run in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        poiSearch.destroy();
        BaiduMapRoutePlan.finish(this);
        if (locationClient != null) {
            locationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * Resume and pause are forwarded so the MapView follows the activity lifecycle, as the Baidu
     * MapView requires.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * Starts as true to match the expanded info window that addMark creates.
     */
    private boolean isShowing = true;
    private View view_circle;
    private View layout_top;
    /**
     * The borough marker currently shown in red; it is reset to blue when another borough marker
     * is tapped.
     */
    private Marker oldMarker;
    /**
     * Handles taps on borough markers; set again whenever the boroughs are redrawn.
     */
    private BaiduMap.OnMarkerClickListener poiMarkerClickListener;

    /**
     * Receives fixes from locationClient and passes the position, accuracy radius and direction to
     * the my-location layer.
     */
    public class MapSearchLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location != null && mBaiduMap != null) {
                mCurrentLat = location.getLatitude();
                mCurrentLon = location.getLongitude();
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                //设置定位数据
                mBaiduMap.setMyLocationData(locData);

            }

        }

    }


    /**
     * Title text for the base activity's header.
     */
    @Override
    protected String getTitleString() {
        return "周边配套";
    }
}
