/*
 * Shows a Baidu map centred on injected coordinates, with a marker drawn from a custom layout.
 * Nine category buttons each run a nearby POI search around the same point. The shared map,
 * coordinates and PoiSearch link onCreate, the click handler and the result listener. Each search
 * result clears the map, re-adds the centre marker and overlays the found POIs. Lifecycle calls
 * are forwarded to the MapView, and the search instance is released on destroy.
 */
package com.zhuge.common.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.PoiOverlay;
import com.zhuge.common.utils.ViewToBitmapUtils;

public class BaiduMapActivity extends BaseActivity {

    /**
     * These four fields are package-private so the injector can write them. With no extras they
     * stay at 0.0, 0.0, null and false, so the map centres on (0,0).
     */
    double lat;
    double lng;
    String name;
    boolean isNeedPOI;

    @BindView(R2.id.radiogroup) RadioGroup radiogroup;


    protected MapView mMapView;
    protected BaiduMap mBaiduMap;
    protected HorizontalScrollView scrollView;
    protected PoiSearch poiSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        titleText.setText(name);

        mMapView = (MapView) findViewById(R.id.baidumap_detail);
        scrollView = (HorizontalScrollView) findViewById(R.id.scroll_view);
        // Every later map call goes through mBaiduMap, and addMark returns early while it is null.
        mBaiduMap = mMapView.getMap();

        // Consume drag events on the map view
        mMapView.setOnDragListener((View v, DragEvent event) -> true);

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });


        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        LatLng latlng = new LatLng(lat, lng);

        addMark(latlng);

        // The camera uses the same point as the marker, at zoom 16, so the marker starts at the
        // centre of the view.
        MapStatus mMapStatus = new MapStatus.Builder().target(latlng).zoom(16).build();

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);


        // The listener is attached here, before any category click can start a search, so every
        // result reaches poiListener.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);

        // The row is only ever made visible here; otherwise it keeps whatever visibility the
        // layout declares.
        if (isNeedPOI) {
            scrollView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Renders cms_map_icon_layout to a bitmap and adds it as a marker at latlng. It quietly does
     * nothing if the map, the inflated view or the bitmap is missing. It is called again after
     * each search, because clear() removes this marker too.
     */
    protected void addMark(LatLng latlng) {
        if (mBaiduMap == null) {
            return;
        }
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.cms_map_icon_layout, null);
        if (view == null) {
            return;
        }
        Bitmap bitmap = ViewToBitmapUtils.getViewBitmap(view);
        if (bitmap == null) {
            return;
        }
        BitmapDescriptor mMarker = BitmapDescriptorFactory.fromBitmap(bitmap);


        OverlayOptions option = new MarkerOptions().position(latlng).icon(mMarker);
        mBaiduMap.addOverlay(option);


    }

    /**
     * All nine buttons share this handler, which tells them apart by view id.
     */
    @OnClick({R2.id.jiaoyu, R2.id.yiyuan, R2.id.ditie, R2.id.gongjiao, R2.id.yinhang, R2.id.xiuxian, R2.id.gouwu, R2.id.jiankang, R2.id.meishi})
    public void onClick(View view) {

        LogUtils.d(TAG,"---");

        // The default equals the jiaoyu keyword, so a click from any id that matches no branch
        // still searches with it.
        String keyword = "教育";

        int id = view.getId();
        if (id == R.id.yiyuan) {
            keyword = "医院";

        } else if (id == R.id.ditie) {
            keyword = "地铁";

        } else if (id == R.id.gongjiao) {
            keyword = "公交";

        } else if (id == R.id.yinhang) {
            keyword = "银行";

        } else if (id == R.id.xiuxian) {
            keyword = "休闲";

        } else if (id == R.id.gouwu) {
            keyword = "购物";

        } else if (id == R.id.jiankang) {
            keyword = "健康";

        } else if (id == R.id.jiaoyu) {
            keyword = "教育";

        } else if (id == R.id.meishi) {
            keyword = "美食";

        }

        LatLng latlng = new LatLng(lat, lng);

        // The search is centred on the injected point, with a radius of 1000 and results sorted
        // nearest first.
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption().keyword(keyword)
                .location(latlng)
                .radius(1000)
                .sortType(PoiSortType.distance_from_near_to_far);

        // The search is asynchronous, and its result arrives in poiListener.onGetPoiResult.
        // Because each result clears the map first, only the POIs from the latest completed search
        // stay drawn.
        poiSearch.searchNearby(poiNearbySearchOption);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * This is a field initialiser, so the listener already exists when onCreate registers it.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A result can arrive after the screen has started finishing, so it is dropped in that
            // case.
            if (isFinishing() || mBaiduMap == null) {
                return;
            }
            mBaiduMap.clear();

            addMark(new LatLng(lat, lng));

            // A null or not-found result shows the R.string.baidumap toast and leaves only the
            // centre marker. Any other error code falls through both checks with no toast and no
            // overlay.
            if (poiResult == null
                    || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {

                showToast( R.string.baidumap);
                return;
            }
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // A fresh overlay is built for each result and becomes the marker-click listener,
                // replacing the one set by an earlier search.
                PoiOverlay poiOverlay = new PoiOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(poiOverlay);
                poiOverlay.setData(poiResult);
                poiOverlay.addToMap();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            LogUtils.d(TAG,"onGetPoiDetailResult");

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            LogUtils.d(TAG,"onGetPoiIndoorResult");

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }


    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search instance created in onCreate; the MapView is forwarded destroy in
        // the same way it is forwarded resume and pause below.
        poiSearch.destroy();
        if(mMapView != null)mMapView.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain baidumap_detail, scroll_view, radiogroup and all nine category
        // ids, because they are looked up unconditionally.
        return R.layout.activity_house_source_info_map_activiy;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if(mMapView != null)mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

        if(mMapView != null)mMapView.onPause();
    }
}
