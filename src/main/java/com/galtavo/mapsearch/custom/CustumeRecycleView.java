/*
 * Wraps RecyclerView with a stored scroll flag; touch handling still goes straight to the default
 * RecyclerView behaviour.
 */
package com.galtavo.mapsearch.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CustumeRecycleView extends RecyclerView {
    private boolean scroll = false;
    public CustumeRecycleView(Context context) {
        super(context);
    }

    public CustumeRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }
}
