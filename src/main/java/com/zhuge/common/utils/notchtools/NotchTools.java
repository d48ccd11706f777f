/*
 * Puts an activity's window into fullscreen and, on Android 9 and later, lets its content extend
 * into the display cutout along the short edges. One shared instance serves every caller.
 */
package com.zhuge.common.utils.notchtools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 刘海屏全屏：竖屏时内容铺满整屏（含刘海区域），状态栏隐藏。
 */
public class NotchTools {

    private static final NotchTools fullScreenTools = new NotchTools();

    public static NotchTools getFullScreenTools() {
        return fullScreenTools;
    }

    /**
     * 竖屏全屏，不使用状态栏区域显示状态栏（内容延伸进刘海区域）。
     */
    public void fullScreenDontUseStatusForPortrait(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cutout modes exist only from API 28, so older versions get fullscreen alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        View decorView = window.getDecorView();
        // The new flags are ORed onto the current ones, so flags set elsewhere are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
