/*
 * addToMap calls removeFromMap first, so repeated calls replace the previous overlays instead of
 * stacking duplicates. With a null BaiduMap, addToMap does nothing. A null options list leaves the
 * map with none of this manager's overlays.
 */
package com.zhuge.common.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组地图覆盖物的管理：子类给出 getOverlayOptions，addToMap 加到地图（先移除上一次加的），
 * 加上的覆盖物记在 mOverlayList，子类据此判断点击的是否是自己的标注。
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    protected final BaiduMap mBaiduMap;
    /**
     * Holds only the overlays this manager added. The list is cleared after each removal, so a
     * second removeFromMap finds nothing to remove.
     */
    protected final List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options == null) {
            return;
        }
        for (OverlayOptions option : options) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }
}
