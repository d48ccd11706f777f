// Stand-in for the Baidu Map SDK screen projection (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Web Mercator projection around the map's current centre and zoom, on the map view's size. */
public final class Projection {

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    private double worldSize() {
        return 256 * Math.pow(2, status.zoom);
    }

    private static double x(double lng, double world) {
        return (lng + 180) / 360 * world;
    }

    private static double y(double lat, double world) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize();
        double px = x(status.target.longitude, world) + point.x - width / 2.0;
        double py = y(status.target.latitude, world) + point.y - height / 2.0;
        double lng = px / world * 360 - 180;
        double n = Math.PI * (1 - 2 * py / world);
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /**
     * Package-private in this stub, whereas the SDK's Projection offers toScreenLocation publicly
     * to callers outside the map package.
     */
    Point toScreenLocation(LatLng latLng) {
        double world = worldSize();
        double px = x(latLng.longitude, world) - x(status.target.longitude, world) + width / 2.0;
        double py = y(latLng.latitude, world) - y(status.target.latitude, world) + height / 2.0;
        return new Point((int) Math.round(px), (int) Math.round(py));
    }
}
