// Stand-in for the Baidu Map SDK initializer (com.baidu.mapapi), not served by any registry.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    static Context appContext;
    static boolean agreed;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
