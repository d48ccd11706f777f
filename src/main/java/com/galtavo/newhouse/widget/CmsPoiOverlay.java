/*
 * Turns a Baidu POI search result into map markers of one category and handles taps on them.
 * Callers pass the result, a category code and a listener through setData. getOverlayOptions then
 * builds one default-icon marker per located POI and tags each marker with that POI's position in
 * the result list. A tap maps the tag back to the POI, gives that marker the selected icon,
 * restores the previous one and reports the POI's name and location. A selection can also be made
 * from a coordinate, which highlights the matching marker without notifying the listener.
 */
package com.galtavo.newhouse.widget;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.zhuge.common.utils.OverlayManager;
import com.galtavo.newhouse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 覆盖物
 */

public class CmsPoiOverlay extends OverlayManager {
    /**
     * 公交
     */
    public static final int FROM_GONGJIAO_POI = 1;
    /**
     * 地铁
     */
    public static final int FROM_DITIE_POI = 2;
    /**
     * 教育
     */
    public static final int FROM_JIAOYU_POI = 3;
    /**
     * 医疗
     */
    public static final int FROM_YILIAO_POI = 4;
    /**
     * 商超
     */
    public static final int FROM_GOUWU_POI = 5;
    /**
     * 餐饮
     */
    public static final int FROM_CANYIN_POI = 6;
    /**
     * 金融
     */
    public static final int FROM_BANK_POI = 7;

    private PoiResult mPoiResult = null;
    /**
     * Marker now showing the selected icon; null until the first selection and replaced by every
     * later one.
     */
    private Marker oldClickMarker;
    private OnSelectPoiListener onSelectPoiListener;
    /**
     * One of the FROM_* codes; it chooses the icon pair used both when building markers and when
     * selecting them.
     */
    private int numType;

    /**
     * 构造函数
     *
     * @param baiduMap 该类所管理的BaiduMap对象
     */
    public CmsPoiOverlay(BaiduMap baiduMap) {

        super(baiduMap);

    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }


    /**
     * Does not touch the map; getOverlayOptions and the click handlers read these fields when they
     * next run.
     */
    public void setData(PoiResult poiResult,int numType, OnSelectPoiListener onSelectPoiListener) {
        mPoiResult = poiResult;
        this.onSelectPoiListener = onSelectPoiListener;
        this.numType=numType;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // A missing result or POI list yields null instead of an empty list.
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
            return null;
        }
        List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();
        for (int i = 0; i < mPoiResult.getAllPoi().size(); i++) {

            // POIs without a location are skipped, so there can be fewer markers than POIs.
            if (mPoiResult.getAllPoi().get(i).location != null) {
                Bundle bundle = new Bundle();
                // The stored index is the POI's position in the full list, not the marker's
                // position. With POIs 0, 1 and 2, where 1 has no location, the two markers carry 0
                // and 2, and onMarkerClick uses these to fetch the right POI.
                bundle.putInt("index", i);
                int icon=0;
                // Codes 1 to 7 choose one default icon shared by every marker in this result.
                switch (numType) {
                    case FROM_GONGJIAO_POI:
                        icon=R.mipmap.bg_poi_gongjiao_red;
                        break;
                    case FROM_DITIE_POI:
                        icon=R.mipmap.bg_poi_ditie_red;
                        break;
                    case FROM_JIAOYU_POI:
                        icon=R.mipmap.bg_poi_jiaoyu_red;
                        break;
                    case FROM_YILIAO_POI:
                        icon=R.mipmap.bg_poi_yiliao_red;
                        break;
                    case FROM_GOUWU_POI:
                        icon=R.mipmap.bg_poi_gouwu_red;
                        break;
                    case FROM_CANYIN_POI:
                        icon=R.mipmap.bg_poi_canyin_red;
                        break;
                    case FROM_BANK_POI:
                        icon=R.mipmap.bg_poi_bank_red;
                        break;

                }
                markerList.add(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(icon))
                        .extraInfo(bundle).position(mPoiResult.getAllPoi().get(i).location));
            }
        }
        return markerList;
    }

    public boolean onPoiClick(Marker marker, int i) {
        // The index comes from the marker's extra info, so it points into the same list that
        // setData supplied.
        if (mPoiResult.getAllPoi() != null && mPoiResult.getAllPoi().get(i) != null) {
            onSelectPoi(marker);
            if (onSelectPoiListener != null) {
                onSelectPoiListener.onSelectPoi(mPoiResult.getAllPoi().get(i).name, mPoiResult.getAllPoi().get(i).location);

            }
        }
        // Returns true even when the POI check fails, so the tap is still reported as handled.
        return true;
    }

    /**
     * 将标志切换为选中图标，并把上一个选中的标志恢复为默认图标
     */
    private void onSelectPoi(Marker marker) {
        int icon1=0; //选中图标
        int icon2=0; //默认图标
        switch (numType) {
            case FROM_GONGJIAO_POI:
                icon1=R.mipmap.bg_poi_gongjiao_blue;
                icon2=R.mipmap.bg_poi_gongjiao_red;
                break;
            case FROM_DITIE_POI:
                icon1=R.mipmap.bg_poi_ditie_blue;
                icon2=R.mipmap.bg_poi_ditie_red;
                break;
            case FROM_JIAOYU_POI:
                icon1=R.mipmap.bg_poi_jiaoyu_blue;
                icon2=R.mipmap.bg_poi_jiaoyu_red;
                break;
            case FROM_YILIAO_POI:
                icon1=R.mipmap.bg_poi_yiliao_blue;
                icon2=R.mipmap.bg_poi_yiliao_red;
                break;
            case FROM_GOUWU_POI:
                icon1=R.mipmap.bg_poi_gouwu_blue;
                icon2=R.mipmap.bg_poi_gouwu_red;
                break;
            case FROM_CANYIN_POI:
                icon1=R.mipmap.bg_poi_canyin_blue;
                icon2=R.mipmap.bg_poi_canyin_red;
                break;
            case FROM_BANK_POI:
                icon1=R.mipmap.bg_poi_bank_blue;
                icon2=R.mipmap.bg_poi_bank_red;
                break;

        }

        // Restores the previous marker before marking the new one. Tapping the same marker twice
        // sets it to default and then back to selected, so it stays selected.
        if (oldClickMarker != null) {

            oldClickMarker.setIcon(BitmapDescriptorFactory.fromResource(icon2));

        }

        marker.setIcon(BitmapDescriptorFactory.fromResource(icon1));
        oldClickMarker = marker;
    }

    //给标志增加事件
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers missing from mOverlayList get false, so they are not treated as this overlay's.
        if (!mOverlayList.contains(marker)) {
            return false;
        }
        //拿到地图标志的额外信息获得下标
        if (marker.getExtraInfo() != null) {
            return onPoiClick(marker, marker.getExtraInfo().getInt("index"));
        }
        return false;
    }

    /**
     * Picks the first marker whose latitude and longitude both equal the given values exactly
     * under ==. It does not call the listener, and nothing changes when no marker matches.
     */
    public void onMarkerClick(LatLng latLng) {
        for (Overlay marker : mOverlayList) {
            if (!(marker instanceof Marker)) {
                continue;
            }
            if (((Marker) marker).getPosition().latitude == latLng.latitude && ((Marker) marker).getPosition().longitude == latLng.longitude) {
                onSelectPoi((Marker) marker);
                break;
            }
        }
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Polyline clicks are never handled here.
        return false;
    }

    /**
     * Receives the tapped POI's name and location after its marker has switched to the selected
     * icon.
     */
    public interface OnSelectPoiListener {
        void onSelectPoi(String name, LatLng latLng);

    }
}
