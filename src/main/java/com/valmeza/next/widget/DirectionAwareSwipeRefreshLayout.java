/*
 * Keeps a swipe-to-refresh container from taking gestures that start out horizontal, so horizontal
 * scrollers inside it keep them. The direction is fixed once per gesture, on the first move past
 * touch slop.
 */
package com.valmeza.next.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class DirectionAwareSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Whether this gesture's direction is already fixed; cleared on each down event.
     */
    private boolean decided;
    private boolean horizontal;

    public DirectionAwareSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public DirectionAwareSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                decided = false;
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - startX);
                float dy = Math.abs(event.getY() - startY);
                // A tie counts as vertical. Example with slop 8: dx 12 and dy 5 pass the slop and
                // dx > dy, so the rest of the gesture is horizontal.
                if (!decided && (dx > touchSlop || dy > touchSlop)) {
                    decided = true;
                    horizontal = dx > dy;
                }
                if (horizontal) {
                    // A horizontal gesture is never intercepted and stays with the children; all
                    // other events go to the normal refresh handling.
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
