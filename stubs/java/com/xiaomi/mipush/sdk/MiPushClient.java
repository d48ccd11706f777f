// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk), not served by any registry: there is no push service here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /** The device never registers with the push service, so its id is empty. */
    public static String getRegId(Context context) {
        return "";
    }
}
