// Stand-in for the Baidu Map SDK marker (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Draws this marker above the others, and so it is hit first. */
    public void setToTop() {
        if (map != null) {
            map.toTop(this);
        }
    }
}
