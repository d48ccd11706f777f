// Stand-in for RongCloud's image viewer Utils (io.rong.subscaleview), not served by any registry.
package io.rong.subscaleview;

import android.content.Context;

public class Utils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
