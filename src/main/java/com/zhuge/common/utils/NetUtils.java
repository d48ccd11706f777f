/*
 * Queries ConnectivityManager for the active network. isConnected reports whether that network is
 * connected, and isWifi reports only whether its type is Wi-Fi. Both return false when the service
 * or the active network is missing.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * 检测网络是否连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conn != null) {
            NetworkInfo netInfo = conn.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isConnected()) {
                // This state check repeats the condition of isConnected(); both must pass for
                // true.
                if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                    //存在网络
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }

        // isWifi doesn't check the connection state, so an active Wi-Fi network that is still
        // connecting also returns true.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }

        return false;
    }
}
