/*
 * Measures the navigation bar height as the gap between the display's full real height and the
 * height the app window gets.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Method;

/**
 * 虚拟键相关方法
 */
public class VirtualKeyUtils {

    /**
     * 获取包含虚拟导航栏的屏幕高度
     */
    public static int getHasVirtualKeyHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();//获取手机屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        Class<?> c;
        int height = 0;
        try {
            // getRealMetrics is called by reflection. Any failure yields 0, which makes the
            // difference negative and the bar height report 0.
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            height = dm.heightPixels;  //屏幕真实高度，含虚拟键
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * 获取不含虚拟导航栏的屏幕高度
     */
    public static int getNoHasVirtualKeyHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();//获取手机屏幕信息
        // Reports the display height available to apps, which leaves out the navigation bar.
        return display.getHeight();
    }

    /**
     * 判断是否有虚拟健来判断是否有导航栏
     */
    public static boolean hasVirtualKey(Activity activity) {

        boolean isHasNavBar = false;//默认没有虚拟健
        isHasNavBar = getHasVirtualKeyHeight(activity) - getNoHasVirtualKeyHeight(activity) > 0;
        return isHasNavBar;
    }

    /**
     * 得到虚拟键的高度
     */
    public static int getVirtualKeyHeight(Activity activity) {

        // Example: a real height of 2340 and a usable height of 2214 give 126. Each call measures
        // both heights twice.
        return hasVirtualKey(activity) ? getHasVirtualKeyHeight(activity) - getNoHasVirtualKeyHeight(activity) : 0;
    }
}
