/*
 * Keeps page roots in a position-keyed map alongside a current index. onMeasure measures the
 * current page with unlimited height and forces the pager to exactly that height.
 */
package com.galtavo.newhouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose height follows the current page: each page registers its root view with
 * setObjectForPosition, and resetHeight(position) sizes the pager to that page.
 */
public class AutoHeightViewPager extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<>();
    private int current;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    public void resetHeight(int position) {
        // current changes even when no view is registered for the position; then no layout is
        // requested, and the next pass falls back to the normal ViewPager measure.
        current = position;
        if (pageViews.containsKey(position)) {
            requestLayout();
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Cleared together with the children, so pages no longer shown are not measured.
        pageViews.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(current);
        if (page != null) {
            // UNSPECIFIED lets the page report its full content height instead of being capped by
            // the pager's own height.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight();
            // A zero height, such as from an empty page, keeps the incoming spec rather than
            // collapsing the pager.
            if (height > 0) {
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    params.height = height;
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
