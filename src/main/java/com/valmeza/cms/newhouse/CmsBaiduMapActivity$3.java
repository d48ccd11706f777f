/*
 * Handles marker clicks on the activity's map. A tap on the marker at the activity's target
 * coordinates toggles the info window, and a tap on any other marker hides it. The activity's
 * infoWindowShown flag is read and written here, so it must track the window's real state.
 */
package com.valmeza.cms.newhouse;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

import java.text.DecimalFormat;

class CmsBaiduMapActivity$3 implements BaiduMap.OnMarkerClickListener {

    final /* synthetic */ CmsBaiduMapActivity this$0;

    CmsBaiduMapActivity$3(final CmsBaiduMapActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        final double latitude = marker.getPosition().latitude;
        final double longitude = marker.getPosition().longitude;
        // Both positions are compared as strings rounded to at most six decimals, which hides tiny
        // floating differences: 116.4040001 and 116.404 both format as 116.404.
        final DecimalFormat format = new DecimalFormat("0.######");
        final String targetLong = format.format(this.this$0.targetLongitude);
        final String targetLat = format.format(this.this$0.targetLatitude);
        final String lng = format.format(longitude);
        final String lat = format.format(latitude);
        if (targetLong.equals(lng) && targetLat.equals(lat)) {
            if (!this.this$0.infoWindowShown) {
                this.this$0.baiduMap.showInfoWindow(this.this$0.infoWindow);
            } else {
                this.this$0.baiduMap.hideInfoWindow();
            }
            this.this$0.infoWindowShown = !this.this$0.infoWindowShown;
            return true;
        }
        // Any other marker closes the window and resets the flag. Returning true on both paths
        // marks the click as handled.
        this.this$0.baiduMap.hideInfoWindow();
        this.this$0.infoWindowShown = false;
        return true;
    }
}
