/*
 * Shows a Baidu map centred on an injected latitude and longitude, with a custom info marker at
 * that point and a list of nearby points of interest for a chosen category. Tapping a category
 * button records a category code in fromPoi and starts an asynchronous nearby search. poiListener
 * then clears the map, rebuilds searchList (the list shared with the bottom adapter), and draws a
 * CmsPoiOverlay whose marker taps select the matching row. The marker's navigation button opens a
 * popup listing installed third-party map apps, and each app is sent the centre coordinates.
 * initMapView must run after the views are bound and before any search, because it creates
 * mBaiduMap and poiSearch.
 */
package com.galtavo.newhouse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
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
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ItemClickListener;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsBaiduPopwindowAdapter;
import com.galtavo.newhouse.adapter.CmsSearchMapAdapter;
import com.galtavo.newhouse.entity.MapItem;
import com.galtavo.newhouse.entity.NHLocationEntity;
import com.galtavo.newhouse.utils.MapUtils;
import com.galtavo.newhouse.widget.CmsPoiOverlay;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CmsBaiduMapActivity extends BaseActivity {

    @BindView(R2.id.map_baidu)
    MapView mapBaidu;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R2.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R2.id.tv_none)
    TextView tvNone;
    @BindView(R2.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R2.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R2.id.rb_gongjiao)
    RadioButton rbGongjiao;
    private CmsSearchMapAdapter adapter;

    /**
     * Filled only by initPopupWindow. Its entries' type codes (1, 2, 3) are what the popup's click
     * switch dispatches on.
     */
    List<MapItem> mapList = new ArrayList<>();
    private PopupWindow popupWindow;

    protected BaiduMap mBaiduMap;
    private CmsPoiOverlay overlay;
    protected PoiSearch poiSearch;
    /**
     * Last status built by setLocation; it is only written, never read back here.
     */
    private MapStatus status;
    /**
     * Zoom level used for both the initial map status and every later re-centring.
     */
    private int zoom = 16;
    /**
     * The same list instance is handed to the adapter in onCreate, so clearing or filling it and
     * then notifying the adapter is how the bottom list changes.
     */
    private List<NHLocationEntity> searchList = new ArrayList<>();
    @Autowired(name = "isNeedPOI")
    boolean isNeedPOI;
    @Autowired(name = "lat")
    double lat;
    @Autowired(name = "lng")
    double lng;
    String address;
    String complexName;
    @Autowired(name = "bundle")
    Bundle bundle;
    /**
     * True while the navigation popup is considered open; toastPopWindow toggles it, and every
     * dismiss path resets it to false.
     */
    private boolean flag;
    /**
     * Category code of the latest search: 1 bus, 2 subway, 3 education, 4 medical, 5 shopping, 6
     * dining, 7 bank. It selects the 3 km versus 2 km empty-result text and is passed to the
     * overlay.
     */
    private int fromPoi = 1;
    /**
     * Raw results of the latest successful search, in search order rather than the sorted list
     * order. Set to null when nothing is found.
     */
    private List<PoiInfo> poiInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_baidu_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this).init();
        // Without the bundle, address and complexName stay null, and the marker's address and name
        // views are set to null text.
        if (bundle != null) {
            address = bundle.getString("address");
            complexName = bundle.getString("complexName");
        }
        adapter = new CmsSearchMapAdapter(searchList);
        // Tapping a row selects it, animates the map to it and highlights its marker. Rows exist
        // only after a successful result, and the same result assigns overlay, so overlay is set
        // by then.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            NHLocationEntity nhLocationEntity = (NHLocationEntity) adapter1.getData().get(position);
            setBottomSelect(position);
            LatLng location = new LatLng(nhLocationEntity.getLat(),nhLocationEntity.getLng());
            setLocation(location);
            overlay.onMarkerClick(location);


        });
        rvBottom.setAdapter(adapter);
        rvBottom.setLayoutManager(new LinearLayoutManager(getContext()));
        initMapView();
    }

    /**
     * Leaves exactly one row selected when position is in range and none otherwise, then redraws
     * the whole list.
     */
    private void setBottomSelect(int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == position) {
                adapter.getData().get(i).setSelect(true);
            } else {
                adapter.getData().get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R2.id.fl_expand, R2.id.fl_left, R2.id.rb_gongjiao, R2.id.bg_ditie, R2.id.bg_jiaoyu, R2.id.bg_yiliao, R2.id.bg_gouwu, R2.id.bg_canyin, R2.id.bg_bank})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_expand) {//展开
            if (flBottom.isShown()) {
                flBottom.setVisibility(View.GONE);
                ivJiantou.setBackgroundResource(R.mipmap.bg_jiantou_up);
            } else {
                flBottom.setVisibility(View.VISIBLE);
                ivJiantou.setBackgroundResource(R.mipmap.bg_jiantou_down);
            }

        } else if (id == R.id.fl_left) {//返回
            finish();

        } else if (id == R.id.rb_gongjiao) {//公交
            // Subway is the only category searched with the wider 3000 m radius (search's second
            // argument true). All the others use 2000 m.
            fromPoi = 1;
            search("公交", false);
        } else if (id == R.id.bg_ditie) {//地铁
            fromPoi = 2;
            search("地铁", true);
        } else if (id == R.id.bg_jiaoyu) {//教育
            fromPoi = 3;
            search("教育", false);
        } else if (id == R.id.bg_yiliao) {//医疗
            fromPoi = 4;
            search("医疗", false);
        } else if (id == R.id.bg_gouwu) {//购物
            fromPoi = 5;
            search("购物", false);
        } else if (id == R.id.bg_canyin) {//餐饮
            fromPoi = 6;
            search("餐饮", false);
        } else if (id == R.id.bg_bank) {//银行
            fromPoi = 7;
            search("银行", false);
        }
        // Runs for every bound view, including the back button after finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public void setLocation(LatLng llLocation) {
        // Keeps the current zoom of 16 rather than the user's zoom, so each re-centre also resets
        // the zoom.
        status = new MapStatus.Builder()
                .target(llLocation)
                .zoom(zoom)
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    CmsPoiOverlay.OnSelectPoiListener onSelectPoiListener = new CmsPoiOverlay.OnSelectPoiListener() {
        @Override
        public void onSelectPoi(String name, LatLng location) {
            // First tries the bottom list; if the tapped location is there, that row is selected.
            // Otherwise it looks through the raw results and only scrolls the list to that index,
            // without selecting anything.
            int selectList = isAdapterHasPoi(location);
            if (selectList == -1) {
                for (int i = 0; i < poiInfos.size(); i++) {
                    PoiInfo info = poiInfos.get(i);
                    // Coordinates are compared with exact double equality, so a match depends on
                    // the overlay passing back the same values the search returned.
                    if (location.latitude == info.location.latitude && location.longitude == info.location.longitude) {
                        setBottomView(i);
                        break;

                    }


                }
            } else {
                setBottomSelect(selectList);
            }

        }
    };

    /**
     * Only scrolls; row selection state is left untouched.
     */
    private void setBottomView(int position) {
        rvBottom.scrollToPosition(position);

    }

    /**
     * 判断列表中是否存在该位置，返回其下标，不存在返回-1
     */
    private int isAdapterHasPoi(LatLng location) {
        // Returns the first row whose stored lat and lng equal the location exactly, or -1 for an
        // empty list or no match.
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            NHLocationEntity nhLocationEntity = adapter.getItem(i);
            if (nhLocationEntity.getLat() == location.latitude && nhLocationEntity.getLng() == location.longitude) {
                position = i;
                break;
            }

        }
        return position;


    }

    /**
     * Converts raw results into list rows and appends them to searchList. position is an index
     * into poiss, and i counts skipped entries too, so the same value can mark a row selected; -1
     * selects none.
     */
    private void addBottomList(List<PoiInfo> poiss, int position) {
        for (int i = 0; i < poiss.size(); i++) {
            PoiInfo info = poiss.get(i);
            if (info != null) {
                // Entries with an empty name, or a name equal to the text "null", are skipped
                // entirely.
                if (!"null".equals(info.name) && !TextUtils.isEmpty(info.name)) {
                    NHLocationEntity nhLocationEntity = new NHLocationEntity();
                    nhLocationEntity.setName(info.name);

                    nhLocationEntity.setContent("(" + info.address + ")");
                    // A result without a location is still added, but with no coordinates,
                    // distance or selection set.
                    if (info.location != null) {
                        // Distance runs from the result to the activity's centre (lng, lat). Note
                        // the longitude-first argument order getDistance expects.
                        String distance = getDistance(info.location.longitude, info.location.latitude, lng, lat);
                        nhLocationEntity.setLat(info.location.latitude);
                        nhLocationEntity.setLng(info.location.longitude);
                        nhLocationEntity.setDistance(distance);
                        if (position == -1) {
                            nhLocationEntity.setSelect(false);
                        } else if (position == i) {
                            nhLocationEntity.setSelect(true);
                        } else {
                            nhLocationEntity.setSelect(false);
                        }
                    }

                    searchList.add(nhLocationEntity);
                }
            }
        }
        // Orders the rows by NHLocationEntity's own compareTo, then redraws them. The caller
        // clears searchList first, so rows do not pile up across searches.
        Collections.sort(searchList);
        adapter.notifyDataSetChanged();
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult res) {

            // The callback is asynchronous and may arrive after the activity is closing or before
            // the map exists, so both cases are ignored.
            if (isFinishing()) {
                return;
            }
            if (mBaiduMap == null) {
                return;
            }
            // Removes the previous overlay's markers before any branch runs. An error code other
            // than "not found" or "no error" therefore leaves an empty map while the old list
            // stays on screen.
            mBaiduMap.clear();
            if (res == null || res.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                // The empty-result message states the radius that was searched: 3 km for subway
                // (fromPoi 2) and 2 km otherwise.
                if (fromPoi == 2)
                    tvNone.setText("周边3公里内没有更多数据了～");
                else
                    tvNone.setText("周边2公里内没有更多数据了～");
                // The toast is shown only when the list panel is collapsed, because otherwise the
                // tvNone text already tells the user.
                if (!flBottom.isShown()){
                    if (fromPoi == 2)
                        showToast("周边3公里内没有更多数据了～");
                    else
                        showToast("周边2公里内没有更多数据了～");
                }

                // poiInfos is cleared here but overlay keeps its previous instance.
                poiInfos = null;
                rvBottom.setVisibility(View.GONE);
                tvNone.setVisibility(View.VISIBLE);
                searchList.clear();


                return;
            }

            if (res.error == SearchResult.ERRORNO.NO_ERROR) {

                poiInfos = res.getAllPoi();
                if (poiInfos != null && poiInfos.size() > 0) {
                    rvBottom.setVisibility(View.VISIBLE);
                    tvNone.setVisibility(View.GONE);
                    searchList.clear();
                    // -1 means the fresh list starts with no row selected.
                    addBottomList(poiInfos, -1);
                }else {
                    searchList.clear();
                    rvBottom.setVisibility(View.GONE);
                    tvNone.setVisibility(View.VISIBLE);
                    if (fromPoi == 2)
                        tvNone.setText("周边3公里内没有更多数据了～");
                    else
                        tvNone.setText("周边2公里内没有更多数据了～");
                    if (!flBottom.isShown()){
                        if (fromPoi == 2)
                            showToast("周边3公里内没有更多数据了～");
                        else
                            showToast("周边2公里内没有更多数据了～");
                    }

                }

                // A new overlay is built for every successful result, including an empty one.
                // Registering it as the marker click listener replaces the centre-marker listener
                // set in initMapView.
                overlay = new CmsPoiOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(res, fromPoi, onSelectPoiListener);
                overlay.addToMap();

                return;
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            LogUtils.d(TAG, "onGetPoiDetailResult");
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {
            LogUtils.d(TAG, "onGetPoiIndoorResult");

        }
    };

    private void initMapView() {

        mBaiduMap = mapBaidu.getMap();
        // Returning true consumes every drag event delivered to the map view.
        mapBaidu.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {

                return true;
            }
        });
        mapBaidu.showScaleControl(false);// 隐藏缩放比例尺
        mapBaidu.showZoomControls(false);// 隐藏缩放按钮
        // Hides the child at index 1 only if it is an ImageView or ZoomControls, so a different
        // view at that index is left visible.
        View child = mapBaidu.getChildAt(1);// 隐藏logo
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);

        }
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        LatLng llLocation = new LatLng(lat, lng);
        LatLng ll = new LatLng(lat, lng);
        // Must run after mBaiduMap is assigned, since addMark does nothing while the map is null;
        // this call also creates rlMarker, which the listener below uses.
        addMark(ll);
        MapStatusUpdate mStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(llLocation)
                .zoom(zoom).build());
        mBaiduMap.setMapStatus(mStatusUpdate);

        // The listener is attached before the first search so the initial result is not missed.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        // The category bar stays in its layout state unless the caller asked for points of
        // interest. The initial bus search below still runs either way.
        if (isNeedPOI)
            llBottom.setVisibility(View.VISIBLE);

        BaiduMap.OnMarkerClickListener listener = new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                double newLatitude = marker.getPosition().latitude;
                double newLongitude = marker.getPosition().longitude;
                // Both coordinates are formatted to at most six decimals before comparing, e.g.
                // 116.4073952 becomes "116.407395". A marker counts as the centre if it matches to
                // that precision.
                DecimalFormat df = new DecimalFormat("0.######");
                String target = df.format(lng);
                String oldTarget = df.format(lat);
                String newTarget = df.format(newLongitude);
                String oldNexTarget = df.format(newLatitude);

                // Tapping the centre marker toggles its info panel, and tapping any other marker
                // hides it.
                if (target.equals(newTarget) && oldTarget.equals(oldNexTarget)) {
                    if (!rlMarker.isShown()){
                        rlMarker.setVisibility(View.VISIBLE);
                    }else {
                        rlMarker.setVisibility(View.GONE);
                    }
                } else {
                    rlMarker.setVisibility(View.GONE);
                }


                return true;
            }
        };
        mBaiduMap.setOnMarkerClickListener(listener);
        // The default category is bus; checking rbGongjiao keeps the radio group in step with that
        // search.
        search("公交", false);
        setLocation(llLocation);
        rbGongjiao.setChecked(true);
    }

    /**
     * 弹出导航window
     */
    private void toastPopWindow() {
        // initPopupWindow can leave popupWindow null when no map app is installed. The null check
        // below then skips the toggle, and each tap retries and shows the toast again.
        if (popupWindow == null) {
            initPopupWindow();
        }
        if (popupWindow != null) {
            // flag false means closed: show the popup over the root at the bottom and hide the
            // category bar. Otherwise dismiss it; the dismiss listener resets flag and restores
            // the bar.
            if (!flag) {
                if (rlRoot != null) {
                    popupWindow.showAtLocation(rlRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    llBottom.setVisibility(View.GONE);

                }
            } else {
                popupWindow.dismiss();

            }
            flag = !flag;
        }

    }


    private void initPopupWindow() {
        // Only runs while popupWindow is null, and mapList is still empty whenever it returns
        // early, so entries are never duplicated.
        if (MapUtils.isAvilible(this, "com.baidu.BaiduMap")) {
            mapList.add(new MapItem("百度地图", 2));
        }
        if (MapUtils.isAvilible(this, "com.autonavi.minimap")) {
            mapList.add(new MapItem("高德地图", 1));
        }

        if (MapUtils.isAvilible(this, "com.google.android.apps.maps")) {
            mapList.add(new MapItem("谷歌地图", 3));
        }
        if (mapList.isEmpty()) {
            showToast("请安装第三方地图方可导航");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.cms_baidu_popwindow, null);
        // The popup fills the screen and is focusable, so it takes touches until dismissed.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                flag = false;
                if (isNeedPOI)
                    llBottom.setVisibility(View.VISIBLE);
            }
        });
        RecyclerView rvPopup = (RecyclerView) view.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPopup.setLayoutManager(layoutManager);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        View popupWindowLayout = view.findViewById(R.id.popupWindowLayout);
        // The full-screen background and the cancel text both close the popup.
        popupWindowLayout.setOnClickListener(v -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvCancel.setOnClickListener(v -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        rvPopup.setAdapter(new CmsBaiduPopwindowAdapter(this, mapList));
        rvPopup.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f)));
        rvPopup.addOnItemTouchListener(new ItemClickListener(rvPopup, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every app is sent the activity's centre coordinates, not the selected point of
                // interest. The trailing 1 is passed unchanged to each MapUtils helper.
                switch (mapList.get(position).type) {
                    case 1:
                        MapUtils.openGaodeMapToGuide(CmsBaiduMapActivity.this, lat + "", lng + "", 1);
                        break;
                    case 2:
                        MapUtils.openBaiduMapToGuide(CmsBaiduMapActivity.this, lat + "", lng + "", 1);
                        break;
                    case 3:
                        MapUtils.openGoogleToGuide(CmsBaiduMapActivity.this, lat + "", lng + "", 1);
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
     * 设置显示定位位置覆盖物
     */
    protected void addMark(LatLng loc) {
        if (mBaiduMap == null) {
            return;
        } else {
            // The view is anchored to the map coordinate in map mode, so it moves with panning,
            // and yOffset -60 raises it above the point.
            MapViewLayoutParams build = new MapViewLayoutParams.Builder().layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).position(loc)
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT).height(ViewGroup.LayoutParams.WRAP_CONTENT).yOffset(-60).build();
            // Removes the earlier marker view so only one stays attached; inflate and rlMarker are
            // then replaced with the new view.
            if (inflate != null) {
                mapBaidu.removeView(inflate);
            }

            inflate = LayoutInflater.from(this).inflate(R.layout.layout_marker_cmsmap, null);
            rlMarker = inflate.findViewById(R.id.rl_marker);

            ImageView ivIcon = inflate.findViewById(R.id.iv_icon);
            ivIcon.setOnClickListener(v -> {
                if (rlMarker.isShown()) {
                    rlMarker.setVisibility(View.GONE);
                } else {
                    rlMarker.setVisibility(View.VISIBLE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            TextView tvAddress = inflate.findViewById(R.id.tv_address);
            TextView tvDaohang = inflate.findViewById(R.id.tv_daohang);
            TextView tvName = inflate.findViewById(R.id.tv_name);
            tvAddress.setText(address);
            tvName.setText(complexName);
            tvDaohang.setOnClickListener(v -> {
                toastPopWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mapBaidu.addView(inflate, build);
        }

    }

    private View inflate;
    private RelativeLayout rlMarker;


    /**
     * Equatorial radius in metres, so getDistance's raw result is in metres.
     */
    private static final double EARTH_RADIUS = 6378137;//赤道半径

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    //经度1，纬度1，经度2，纬度2
    public static String getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        if (s >= 1000) {
            BigDecimal bigDecimal = new BigDecimal(s / 1000);
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "km";
        } else {
            return Math.round(s) + "m";
        }

    }

    /**
     * 进行搜索
     */
    private void search(String key, boolean flag) {
        // Always searches around the activity's centre, not the current map view. The boolean
        // parameter shadows the popup field flag and only picks the radius (3000 m or 2000 m).
        // Results arrive later through poiListener, nearest first.
        LatLng loc = new LatLng(lat, lng);
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword(key).location(loc).radius(flag ? 3000 : 2000).sortType(PoiSortType.distance_from_near_to_far);
        poiSearch.searchNearby(option);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search object; poiSearch is non-null after initMapView, which onCreate
        // always calls.
        poiSearch.destroy();
        BaiduMapRoutePlan.finish(this);  //移除导航页面
        if (mapBaidu != null)
            mapBaidu.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapBaidu != null)
            mapBaidu.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapBaidu != null)
            mapBaidu.onPause();
    }

}
