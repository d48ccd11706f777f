/*
 * Measures a view at the size it wants, lays it out from the origin and draws it into an ARGB_8888
 * bitmap of that size.
 */
package com.zhuge.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把（未加入界面的）View 按内容大小测量、布局后画成 Bitmap，如地图覆盖物图标。
 */
public class ViewToBitmapUtils {

    public static Bitmap getViewBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // A view that measures to zero in either direction returns null, because a bitmap needs a
        // positive width and height.
        if (width <= 0 || height <= 0) {
            return null;
        }
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
