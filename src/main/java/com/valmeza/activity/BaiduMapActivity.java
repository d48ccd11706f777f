/*
 * Shows one location on a Baidu map. The launching intent supplies an optional title and a
 * "longitude,latitude" string. The string is parsed into a point, and a fixed default point is
 * used if parsing fails. A marker is dropped there and the camera is centred on it. The MapView's
 * pause, resume and destroy calls are forwarded from the activity's own lifecycle methods.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.valmeza.R;

/**
 * 百度地图页面
 */
public class BaiduMapActivity extends BaseActivity {
    private MapView mapView;
    BaiduMap baiduMap;
    /**
     * Intent extra that carries the coordinates as one string, longitude before the comma and
     * latitude after it.
     */
    private String latLngExtraKey = "HOUSE_SOURCE_MAPLATLNG";

    @Override
    protected int getLayoutId() {
        // Initialises the map SDK as a side effect of handing out the layout id, so the SDK is set
        // up whenever the layout id is requested.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_house_source_info_map_activiy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //改变字体颜色
        titleLayout.setBackgroundColor(Color.parseColor("#23243E"));
        titleText.setTextColor(Color.WHITE);
        Intent intent = getIntent();
        // The title changes only when the extra is present. A null or empty value shows the fixed
        // caption, and a missing extra leaves the title as it was.
        if (intent.hasExtra("INFO_ADDRESS")) {
            String strs = intent.getStringExtra("INFO_ADDRESS");

            if (TextUtils.isEmpty(strs)) {
                titleText.setText("详细地址");
            } else {
                titleText.setText(strs);
            }
        }

        // May be null. The indexOf call below then throws, and the catch falls back to the default
        // point.
        String latLngStr = intent.getStringExtra(latLngExtraKey);
        mapView = (MapView) findViewById(R.id.baidumap_detail);
        baiduMap = mapView.getMap();
        mapView.setOnDragListener(new MapDragListener(this));
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Default point, used when the extra is missing or malformed.
        double latitude = 39.915168;
        double longitude = 116.403875;

        try {
            // Example: "116.40,39.91" gives index 6, latitude "39.91" and longitude "116.40". With
            // no comma, index is -1 and substring(0, -1) throws, so the catch resets both values.
            int index = latLngStr.indexOf(",");
            String subLat = latLngStr.substring(index + 1);
            latitude = Double.valueOf(subLat);
            longitude = Double.valueOf(latLngStr.substring(0, index));
        } catch (Exception e) {
            latitude = 39.915168;
            longitude = 116.403875;
        }

        LatLng targetLatLng = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_icon);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(targetLatLng)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);

        // Centres the camera on the marker point at zoom level 16.
        MapStatus mMapStatus = new MapStatus.Builder().target(targetLatLng).zoom(16).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.setMapStatus(mMapStatusUpdate);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view must be told about destroy, pause and resume so it can release and restore
        // its rendering resources.
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
}
