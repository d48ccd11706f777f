/*
 * Subclass of OverlayManager that turns the stored PoiResult into blue marker options. setData
 * only stores the result, so addToMap must be called afterwards to show it on the map. Both click
 * handlers return false, which leaves marker and polyline clicks unconsumed.
 */
package com.zhuge.common.utils;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.poi.PoiResult;
import com.zhuge.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一次 POI 检索结果（最多 10 个有坐标的点）标在地图上。
 */
public class PoiOverlay extends OverlayManager {

    private static final int MAX_POI_SIZE = 10;
    private PoiResult mPoiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(PoiResult poiResult) {
        mPoiResult = poiResult;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> markers = new ArrayList<>();
        // With no result, this returns an empty list, and addToMap then just removes this
        // overlay's earlier markers.
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
            return markers;
        }
        // Stops at 10 markers and counts only points that have a location. Points without one are
        // skipped, so the 10 markers can include results from beyond the first 10.
        for (int i = 0; i < mPoiResult.getAllPoi().size() && markers.size() < MAX_POI_SIZE; i++) {
            if (mPoiResult.getAllPoi().get(i).location == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            // index is the position within getAllPoi(), not the marker's position, so a marker can
            // be mapped back to its result even when earlier points were skipped.
            bundle.putInt("index", i);
            markers.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_xiaoqu_poi_blue))
                    .extraInfo(bundle)
                    .position(mPoiResult.getAllPoi().get(i).location));
        }
        return markers;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
