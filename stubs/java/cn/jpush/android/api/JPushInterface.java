// Stand-in for the JPush SDK (cn.jpush.android.api), not served by any registry: there is no push service here.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
    }

    /** The device never registers with the push service, so its id is empty. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
