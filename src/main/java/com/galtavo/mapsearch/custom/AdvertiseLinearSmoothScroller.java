/*
 * Makes a smooth scroll stop with the target item's start edge on the RecyclerView's start edge
 * instead of centring it, by overriding only the fit distance and keeping the default scroll
 * speed.
 */
package com.galtavo.mapsearch.custom;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 进行滑动距离的控制的scroller，效果是不居中，直接移动到item起始位置
 */
public class AdvertiseLinearSmoothScroller extends LinearSmoothScroller {
    public AdvertiseLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                int snapPreference) {
        // The snap preference is ignored and the view start is always moved onto the box start: a
        // view starting at 120 in a box starting at 0 gives -120.
        return boxStart - viewStart;
    }
}
