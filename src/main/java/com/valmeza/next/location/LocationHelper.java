/*
 * Obtains at most one latitude/longitude pair and hands it to a callback. It first tries the
 * newest last-known fix across the enabled providers. Failing that, it asks for a single update
 * from the network provider, or else GPS, registered on the main looper. A timeout then delivers
 * nulls. A per-request AtomicBoolean lets whichever of the update or the timeout arrives first win
 * and ignores the other. The immediate outcomes run the callback on the calling thread; the update
 * and timeout paths run it on the main thread.
 */
package com.valmeza.next.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.valmeza.next.config.AppConstants;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 系统定位：先取最近一次位置，没有再请求一次更新。无权限、无定位服务或超时回调 (null, null)。
 * 回调只触发一次。
 */
public final class LocationHelper {

    public interface Callback {
        void onLocation(Double latitude, Double longitude);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LocationHelper(Context context) {
        // Holds the application context, not the caller's Activity.
        this.context = context.getApplicationContext();
    }

    @SuppressLint("MissingPermission")
    public void requestLocation(final Callback callback) {
        // A fresh flag for each call, so separate requests never block each other.
        final AtomicBoolean delivered = new AtomicBoolean(false);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !hasPermission()) {
            deliver(callback, delivered, null);
            return;
        }
        Location last = lastKnown(manager);
        if (last != null) {
            deliver(callback, delivered, last);
            return;
        }
        // The network provider is preferred over GPS; with neither enabled, nulls are delivered at
        // once.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            deliver(callback, delivered, null);
            return;
        }
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Unregisters itself so only this one fix is used.
                manager.removeUpdates(this);
                deliver(callback, delivered, location);
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        };
        // Registration is posted to the main thread. The timeout below still fires after a
        // successful update, but then the removal is harmless and deliver ignores the second
        // result.
        mainHandler.post(() -> manager.requestSingleUpdate(provider, listener, Looper.getMainLooper()));
        mainHandler.postDelayed(() -> {
            manager.removeUpdates(listener);
            deliver(callback, delivered, null);
        }, AppConstants.LOCATION_TIMEOUT_MS);
    }

    /**
     * Either the fine or the coarse location permission is enough.
     */
    boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The newest of the providers' last fixes, or null. Needs a location permission. */
    @SuppressLint("MissingPermission")
    Location lastKnown(LocationManager manager) {
        Location best = null;
        // Only enabled providers are checked; the fix with the largest getTime wins.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private static void deliver(Callback callback, AtomicBoolean delivered, Location location) {
        // compareAndSet lets only the first caller through; a null callback is skipped.
        if (callback == null || !delivered.compareAndSet(false, true)) return;
        if (location == null) {
            callback.onLocation(null, null);
        } else {
            callback.onLocation(location.getLatitude(), location.getLongitude());
        }
    }
}
