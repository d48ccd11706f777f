/*
 * Renders views into Bitmaps. getViewCache measures and lays out a view against the screen size
 * and copies its drawing cache. shotScrollView draws a ScrollView at its full content height, and
 * createBitmap measures a view to an exact size and draws it over white. All three measure or draw
 * on the calling thread, which must be the UI thread.
 */
package com.zhuge.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

public class ScreenShotUtil {
    /**
     * 截屏
     */
    public static Bitmap getViewCache(View v) {
       // The default specs make the width exactly the screen width and the height at most the
       // screen height.
       return getViewCache(v, View.MeasureSpec.EXACTLY,View.MeasureSpec.AT_MOST);
    }
    /**
     * 截屏
     *
     * @param width  宽度的测量模式
     * @param height 高度的测量模式
     */
    public static Bitmap getViewCache(View v, int width, int height) {
        v.setDrawingCacheEnabled(true);
        // width and height are MeasureSpec modes, not sizes; the sizes come from ScreenUtils as
        // the screen width and height.
        v.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), width),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), height));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // The cache is copied before it is disabled, because disabling the drawing cache can free
        // the cached bitmap.
        Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bm;
    }

    public static Bitmap   shotScrollView( ScrollView scrollView){
        int h=0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Child heights are summed to get the full scrolled height. Children get a white
            // background because RGB_565 has no alpha channel, so transparent areas would
            // otherwise come out black; the new background stays on the children after the call.
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // If the view has not been laid out yet, its width or the height is 0 and
        // Bitmap.createBitmap throws IllegalArgumentException.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(),h , Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;

    }
    /**
     * 将布局转换为bitmap
     * @param view 要转换的布局
     * @param bitmapWidth bitmap的宽
     * @param bitmapHeight bitmap的高
     */
    public static Bitmap    createBitmap(View view, int bitmapWidth, int bitmapHeight) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(bitmapWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(bitmapHeight, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        // layout must follow measure so that getWidth and getHeight below return the requested
        // size; e.g. 750 and 1334 give a 750x1334 bitmap.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // 利用bitmap生成画布
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // 把view中的内容绘制在画布上
        Canvas canvas = new Canvas(bitmap);
        // The white fill gives transparent parts of the view a white background in the ARGB_8888
        // bitmap.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

}
