/*
 * Draws an Activity's decor view into a new ARGB_8888 bitmap of the same size. Returns null until
 * the view has been laid out with a positive width and height.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 截取 Activity 当前界面（不含状态栏以外的系统栏）。
 */
public class BitmapUtils {

    public static Bitmap activityShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
