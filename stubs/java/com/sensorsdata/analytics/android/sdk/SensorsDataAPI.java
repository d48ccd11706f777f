// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android.sdk), not served by any registry: events are accepted and dropped.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final String anonymousId = UUID.randomUUID().toString();
    private String loginId;
    private SAConfigOptions options;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void logout() {
        loginId = null;
    }

    public void enableDataCollect() {
        if (options != null) options.dataCollect = true;
    }

    /**
     * Drops the event, unlike the SDK, which stores it and uploads it to the configured server;
     * the other track and profile calls below drop their data in the same way.
     */
    public void track(String eventName) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void trackInstallation(String eventName, JSONObject properties) {
    }

    public void trackTimerStart(String eventName) {
    }

    public void trackTimerEnd(String eventName, JSONObject properties) {
    }

    public void clearTrackTimer() {
    }

    public void registerSuperProperties(JSONObject properties) {
    }

    public void profileSet(JSONObject properties) {
    }

    public void profilePushId(String key, String pushId) {
    }

    /**
     * Does nothing here, while the SDK's flush sends its queued events to the server at once.
     */
    public void flush() {
    }
}
