// Stand-in for JCore (cn.jiguang.api.utils), not served by any registry: records the data-collection consent.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean granted) {
        auth = granted;
    }
}
