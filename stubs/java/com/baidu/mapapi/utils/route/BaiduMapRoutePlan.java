// Stand-in for the Baidu Map SDK route hand-off (com.baidu.mapapi.utils.route), not served by any registry.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {

    /** Releases the route hand-off; this stand-in opens none. */
    public static void finish(Context context) {
    }
}
