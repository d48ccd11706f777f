/*
 * Reads the channel once per process and caches it in a static field. A failed lookup is cached
 * too, as an empty string, so later calls return their own defaultChannel without asking
 * PackageManager again.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 渠道号：读取清单 application 下 meta-data "CHANNEL"，没有时返回 defaultChannel。
 */
public class ChannelUtil {

    private static String channel;

    public static String getChannel(Context context, String defaultChannel) {
        if (channel == null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                // Returns the empty string when the key is missing, and also when CHANNEL holds a
                // value that is not a string.
                channel = metaData == null ? "" : metaData.getString("CHANNEL", "");
            } catch (PackageManager.NameNotFoundException e) {
                channel = "";
            }
        }
        return TextUtils.isEmpty(channel) ? defaultChannel : channel;
    }
}
