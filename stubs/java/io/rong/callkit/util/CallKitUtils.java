// Stand-in for RongCloud CallKit's CallKitUtils (io.rong.callkit.util), not served by any registry.
package io.rong.callkit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CallKitUtils {
    /** What a voice call needs. */
    public static String[] getCallpermissions() {
        return new String[]{"android.permission.RECORD_AUDIO"};
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
