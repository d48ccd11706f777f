/*
 * Makes a ViewPager whose touch handlers always return false. It never intercepts or consumes
 * swipes, so pages change only through code.
 */
package com.zhuge.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手势左右滑动的 ViewPager，只能通过 setCurrentItem 切换页面；页面内的点击照常响应。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets every touch reach the child pages, so their own clicks still work.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches the pages do not handle pass back up to the parent instead of being used for
        // paging.
        return false;
    }
}
