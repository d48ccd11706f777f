/*
 * The latest fix is held in a static volatile string shared by all callers. Each warmUp issues a
 * new request, and its callback overwrites the cache only when both coordinates arrive.
 * getCachedLocation reads that cache without requesting anything.
 */
package com.valmeza.next.voicerecord;

import android.app.Activity;
import android.text.TextUtils;

import com.valmeza.next.location.LocationHelper;

import java.util.Locale;

/**
 * 录音时附带的位置，格式 "经度,纬度"。warmUp 先发起一次定位，之后 getCachedLocation 取最近结果，
 * 尚无结果时为空串。
 */
final class AIReportRecordLocationHelper {

    private static volatile String cachedLocation = "";

    private AIReportRecordLocationHelper() {
    }

    static void warmUp(Activity activity) {
        new LocationHelper(activity).requestLocation((lat, lng) -> {
            if (lat != null && lng != null) {
                // Longitude comes first, with six decimals and Locale.US for a dot separator, for
                // example "116.397128,39.916527".
                cachedLocation = String.format(Locale.US, "%.6f,%.6f", lng, lat);
            }
        });
    }

    static String getCachedLocation(Activity activity) {
        return TextUtils.isEmpty(cachedLocation) ? "" : cachedLocation;
    }
}
