/*
 * Converts between dp, sp and pixels. dp uses density; sp uses scaledDensity, which also includes
 * the user's font size setting. Adding 0.5 before the int cast rounds positive values to the
 * nearest whole number, so 10 dp at density 2.75 gives 28, not 27.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp、sp 与 px 之间的换算，以及屏幕宽高。
 */
public class PxAndDp {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Uses the system Resources, not an app context, so the value comes from the system's display
     * metrics rather than the app's own configuration.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenheight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
