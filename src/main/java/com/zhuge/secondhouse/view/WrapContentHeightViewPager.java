/*
 * onMeasure measures each page with an unbounded height, takes the tallest, and fixes the pager's
 * own height to that before the normal ViewPager measure. One flag gates both touch overrides, so
 * swiping is turned on or off as a whole.
 */
package com.zhuge.secondhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager as tall as its tallest page, for pagers inside a scrolling page. setScanScroll(false)
 * turns off paging by swipe; pages then change only through setCurrentItem (e.g. from tabs).
 */
public class WrapContentHeightViewPager extends ViewPager {

    private boolean scanScroll = true;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits: when the flag is false, super is never called, so the pager
        // neither takes touches from its pages nor starts a drag.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each page report its full content height instead of being clipped
            // to the pager. Only pages currently attached as children are measured, so the height
            // can change as pages are created or dropped.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or only zero-height ones, the incoming spec is kept. With pages of 300
        // px and 500 px, the pager becomes exactly 500 px.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
