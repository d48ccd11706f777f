/*
 * Static helpers that read the display size and status-bar height, and that capture the current
 * window as a Bitmap. Width and height come from the default display's metrics, using the Context
 * held in a static field. The two snapshot methods use those sizes as the crop rectangle for the
 * decor view's drawing cache. Each snapshot turns the cache on and builds it, copies a region out,
 * then destroys the cache.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.zhuge.common.app.BaseApplication;

public class ScreenUtils {
    /**
     * Taken once at class load from BaseApplication.getApp(), so the size queries need no Context
     * from the caller.
     */
    private static Context context = BaseApplication.getApp();

    /**
     * Throwing here keeps the class static-only, even when the constructor is reached through
     * reflection.
     */
    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /***
     * 获取状态栏的高度
     * @return 状态栏高度，获取失败返回-1
     */
    public static int getStatusHeight(Context context) {

        // Stays -1 if any reflective step or the resource lookup throws, so -1 is the only failure
        // value callers see.
        int statusHeight = -1;
        try {
            // Loads the platform's internal dimen class by reflection and reads the resource id
            // stored in its status_bar_height field. That id is then resolved to pixels against
            // the given Context's resources.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            String s = clazz.getField("status_bar_height").get(object).toString();
            int height = Integer.parseInt(s);
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 获取含statusBar,不含虚拟按键的屏幕截图
     *
     * @param activity
     * @return Bitmap
     */
    public static Bitmap snapShotWithStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        int width = getScreenWidth();
        int height = getScreenHeight();
        Bitmap bp;
        // Crops from the top-left corner by the full screen width and height, so the status bar
        // stays in the image. The copy is made before destroyDrawingCache because its source is
        // the cache bitmap.
        bp = Bitmap.createBitmap(bmp, 0, 0, width, height);
        view.destroyDrawingCache();
        return bp;

    }

    /**
     * 获取不含状态栏的屏幕截图
     *
     * @param activity
     * @return Bitmap
     */
    public static Bitmap snapShotWithoutStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the visible frame is the height taken by the status bar. For example,
        // with frame.top 72 on a 1920-pixel-tall screen, the crop starts at row 72 and is 1848
        // rows tall.
        int statusBarHeight = frame.top;

        int width = getScreenWidth();
        int height = getScreenHeight();
        Bitmap bp;
        bp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height - statusBarHeight);
        view.destroyDrawingCache();
        return bp;

    }
}
