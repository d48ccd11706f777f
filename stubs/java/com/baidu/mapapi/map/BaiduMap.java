// Stand-in for the Baidu Map SDK map controller (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the overlays and the status the code sets and calls its listeners: a status change
 * reports start, change and finish on the main thread; a tap on the map view reaches the top
 * marker under it, else the map click listener; a drag moves the centre. No tiles are drawn.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private boolean loaded;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        int i = overlays.size();
        while (i > 0 && overlays.get(i - 1).zIndex > overlay.zIndex) {
            i--;
        }
        overlays.add(i, overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        view.invalidate();
    }

    void toTop(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlays.add(overlay);
        }
    }

    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        view.invalidate();
    }

    public final MapStatus getMapStatus() {
        return status;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        final MapStatus next = update.applyTo(status);
        if (statusChangeListener != null) {
            final OnMapStatusChangeListener listener = statusChangeListener;
            final MapStatus from = status;
            main.post(() -> {
                listener.onMapStatusChangeStart(from);
                listener.onMapStatusChangeStart(from, 3);
                listener.onMapStatusChange(next);
                listener.onMapStatusChangeFinish(next);
            });
        }
        status = next;
        view.requestLayout();
        view.invalidate();
    }

    /**
     * No animation here: the status changes at once, exactly as setMapStatus does, while the Baidu
     * SDK moves the map to the new status over a short animation.
     */
    public final void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public final Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stored here and read by nothing, so the map looks the same for every type; in the Baidu
     * SDK this switches the base map, for example between normal and satellite tiles.
     */
    public final void setMapType(int type) {
        mapType = type;
    }

    /**
     * Only stored here: no location layer is drawn. In the Baidu SDK, enabling this shows the
     * device's position on the map from the data given to setMyLocationData.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public final void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            onLoaded();
        }
    }

    /** Called by the map view after its first layout. */
    void onLoaded() {
        loaded = true;
        if (loadedCallback != null) {
            final OnMapLoadedCallback callback = loadedCallback;
            main.post(callback::onMapLoaded);
        }
    }

    /** A tap at (x, y) on the map view: the top marker whose icon covers it, else the map. */
    void onTap(int x, int y) {
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0 && markerClickListener != null; i--) {
            if (!(overlays.get(i) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlays.get(i);
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(view.getContext());
            if (marker.position == null || icon == null) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.position);
            if (Math.abs(x - p.x) * 2 <= icon.getWidth() && y <= p.y && p.y - y <= icon.getHeight()) {
                markerClickListener.onMarkerClick(marker);
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }

    /** A drag: the point (dx, dy) pixels from the middle of the view (the finger moved the other way) becomes the centre. */
    void drag(float dx, float dy) {
        Point centre = new Point(Math.round(view.getWidth() / 2f + dx), Math.round(view.getHeight() / 2f + dy));
        setMapStatus(new MapStatusUpdate(new MapStatus(getProjection().fromScreenLocation(centre), status.zoom)));
    }

    /** The overlays in drawing order. */
    List<Overlay> overlays() {
        return overlays;
    }
}
