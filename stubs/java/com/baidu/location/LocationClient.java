// Stand-in for the Baidu Location SDK client (com.baidu.location), not served by any registry.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * No positioning service here: start() and requestLocation() deliver one fixed location, on
 * the main thread, to the registered listeners. It is read from the system properties
 * baidu.location.lat, baidu.location.lng, baidu.location.city, baidu.location.district and
 * baidu.location.street; the defaults are the centre of Beijing. As with the privacy-era SDK,
 * a client can't be made before setAgreePrivacy(true).
 */
public final class LocationClient {

    private static boolean agreePrivacy;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("location privacy policy not agreed: call setAgreePrivacy(true) first");
        }
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) {
            return 6;
        }
        main.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("baidu.location.lat", "39.9087")),
                    Double.parseDouble(System.getProperty("baidu.location.lng", "116.3975")),
                    System.getProperty("baidu.location.city", "北京市"),
                    System.getProperty("baidu.location.district", "东城区"),
                    System.getProperty("baidu.location.street", "东长安街"));
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
        return 0;
    }
}
