/*
 * Makes the status bar transparent, with the layout drawn beneath it, on Android 5.0 and later,
 * and sets the bar's icons to dark or light. with creates an instance holding the activity and the
 * dark choice, and init applies both, in that order.
 */
package com.zhuge.common.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：状态栏透明、内容延伸到状态栏下（页面用占位 View 留出 getStatusBarHeight 的高度），
 * 可选深色图标。用法 StatusBarTools.with(activity).setStatusBarFontIconDark(true).init()。
 */
public class StatusBarTools {

    private final Activity mActivity;
    private boolean mFontIconDark;

    private StatusBarTools(Activity activity) {
        mActivity = activity;
    }

    public static StatusBarTools with(Activity activity) {
        return new StatusBarTools(activity);
    }

    public StatusBarTools setStatusBarFontIconDark(boolean dark) {
        mFontIconDark = dark;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The bar color is drawn only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and the
        // translucent flag is cleared because it would otherwise take over from setStatusBarColor.
        window.setStatusBarColor(Color.TRANSPARENT);
        // This call replaces all visibility flags and so removes any light-status flag, which is
        // why the icon color is applied again right after it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarFontIconDark(mFontIconDark, mActivity);
    }

    /**
     * true 时状态栏文字和图标为深色（用于浅色背景），false 时为浅色。
     */
    public static void setStatusBarFontIconDark(boolean dark, Activity activity) {
        // The light status bar flag exists from API 23; below that the icons keep the system
        // color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's status_bar_height dimension in pixels, or returns 0 when the
        // resource is not found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
