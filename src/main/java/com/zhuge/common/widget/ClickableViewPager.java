/*
 * A ViewPager that reports single taps as item clicks, passing the current page index. A touch
 * listener checks each move, consumes the mostly vertical ones, and sends the rest to a gesture
 * detector. The detector's confirmed single tap calls the registered listener.
 */
package com.zhuge.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 可点击item的ViewPager，单击时回调当前页位置
 */
public class ClickableViewPager extends ViewPager {

    private float downX;
    private float downY;
    private OnItemClickListener mOnItemClickListener;
    @SuppressLint("ClickableViewAccessibility")
    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup();
    }

    private void setup() {
        // tap gesture
        final GestureDetector tapGestureDetector = new GestureDetector(
                getContext(), new TapGestureListener());

        // If is tap -> forward the event to detector
        // Else need to control ourself
        setOnTouchListener((v, ev) -> {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used so the values stay comparable while the
                    // pages scroll.
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float curX = ev.getRawX();
                    float curY = ev.getRawY();

                    float distanceX = Math.abs(curX - downX);
                    float distanceY = Math.abs(curY - downY);
                    // The reference point moves with every event, so each move is judged on its
                    // own step and not on the distance from the down point.
                    downX = curX;
                    downY = curY;
                    // For a step from (100, 200) to (103, 215), 15 is more than 3, so the move is
                    // consumed and neither the pager nor the detector sees it.
                    if (distanceY > distanceX) {
                        return true;
                    }
            }

            // When the detector returns false, the pager's own touch handling still runs, so
            // horizontal swipes keep paging.
            return tapGestureDetector.onTouchEvent(ev);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getCurrentItem());
            }

            return true;
        }
    }
}
