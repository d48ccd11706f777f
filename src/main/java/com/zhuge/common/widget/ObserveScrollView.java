/*
 * ScrollView that reports every scroll offset change to an optional ScrollListener and takes
 * vertical drags away from its children once they pass the touch slop. onScrollChanged forwards
 * the new and old offsets. onInterceptTouchEvent records the raw Y of each down event and compares
 * later moves against it.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ObserveScrollView extends ScrollView {
    private ScrollListener mListener;

    public void setScrollListener(ScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener receives the new offsets first, then the previous ones.
        if (mListener != null) mListener.scrollOritention(l, t, oldl, oldt);
    }

    private int downY;
    private int mTouchSlop;

    public ObserveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The touch slop is read in pixels scaled for the device, so the drag threshold is the
        // same physical distance on every screen.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ObserveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ObserveScrollView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates, so scrolling, which moves the content, does not
                // shift the reference point.
                downY = (int) e.getRawY();


                break;

            case MotionEvent.ACTION_MOVE:
                int moveY = (int) e.getRawY();
                // Distance is absolute, so drags up or down both count. With a slop of 24, a down
                // at 500 and a move to 530 gives 30, which exceeds 24, and the gesture is
                // intercepted; children then receive a cancel.
                if (Math.abs(moveY - downY) > mTouchSlop) {

                    return true;
                }
        }
        // Down events, small moves and every other action fall through to ScrollView's own
        // interception logic.
        return super.onInterceptTouchEvent(e);
    }

    public interface ScrollListener {
        void scrollOritention(int x, int y, int oldx, int oldy);
    }
}
