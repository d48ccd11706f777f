/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. Every event is fed
 * to a gesture detector while the touch itself passes through unchanged. The detector maps the
 * touch point to the child under it and that child's adapter position, then calls the
 * OnItemClickListener.
 */
package com.zhuge.common.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private OnItemClickListener clickListener;


    public ItemClickListener(final RecyclerView recyclerView, OnItemClickListener clickListener) {
        this.clickListener = clickListener;

        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The event coordinates are relative to the RecyclerView. A touch on empty space
                // or padding yields null and is dropped.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && ItemClickListener.this.clickListener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // NO_POSITION marks a child whose adapter position is unknown, so no
                    // meaningless index is reported.
                    if (position != RecyclerView.NO_POSITION) {
                        ItemClickListener.this.clickListener.onItemClick(child, position);
                    }
                }
                // Returning true only affects the detector; onInterceptTouchEvent still returns
                // false.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && ItemClickListener.this.clickListener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        ItemClickListener.this.clickListener.onItemLongClick(child, position);
                    }
                }
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        // Let our detector check if this is a click or long-press.
        gestureDetector.onTouchEvent(e);
        // Never intercepting leaves the children and scrolling to receive the whole gesture.
        return false; }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
