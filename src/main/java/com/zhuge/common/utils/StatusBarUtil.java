/*
 * Both vendor-named setters delegate to one method that sets or clears the light status bar flag
 * on the window's decor view and leaves the other visibility flags untouched. Passing dark as true
 * sets the flag, which gives dark status bar icons and text.
 */
package com.zhuge.common.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 小米、魅族机型的状态栏深色文字。这些系统在 Android 6.0 及以上都遵循标准的
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR，这里统一用它设置。
 */
public class StatusBarUtil {

    public static boolean isMi() {
        // Compares Build.MANUFACTURER with exactly this name, ignoring case.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeiZu() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void setMiLightStatusBar(Window window, boolean dark) {
        setLightStatusBar(window, dark);
    }

    public static void setMeiZuLightStatusBar(Window window, boolean dark) {
        setLightStatusBar(window, dark);
    }

    private static void setLightStatusBar(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
