// Stand-in for RongCloud's RLog (io.rong.common), not served by any registry: logs to Android's log.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
