/*
 * Draws solid divider bars of a fixed color and thickness between the items of a RecyclerView laid
 * out in one direction. getItemOffsets reserves mSize pixels below each item in a vertical list,
 * or to its right in a horizontal one, and onDraw paints a rectangle into that gap after each
 * attached child except the last. The orientation passed in must match the list's layout manager,
 * since it decides both which side gets the gap and which way the bars are drawn.
 */
package com.valmeza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分割线实现
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration{

    private int mOrientation = LinearLayoutManager.VERTICAL;
    private int mSize;
    private Paint mPaint;

    public DividerItemDecoration(Context context, int orientation, int color, int size){
        this.mOrientation = orientation;
        this.mSize = size;

        // Any orientation other than the two LinearLayoutManager constants throws.
        if(orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL){
            throw new IllegalArgumentException("LinearLayoutManager error");
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(mOrientation == LinearLayoutManager.VERTICAL){
            drawVertical(c, parent);
        }else{
            drawHorizontal(c, parent);
        }
    }

    /**
     * 画竖线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each bar spans the parent's height inside its padding and starts at the child's right
        // edge plus its right margin.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        // Stops one short of the child count, so the last attached child gets no bar even though
        // getItemOffsets still reserved its gap.
        for(int i=0; i<childSize - 1; i++){
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + mSize;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 画横线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for(int i=0; i<childSize - 1; i++){
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child whose bottom is at 200 px, with no margin and mSize 2, gets a
            // bar from 200 to 202 px, the same gap getItemOffsets left.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mSize;

            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(mOrientation == LinearLayoutManager.VERTICAL){
            // Every item, the last one included, gets the gap: below it when the list is vertical,
            // to its right otherwise.
            outRect.set(0,0,0,mSize);
        }else{
            outRect.set(0,0,mSize, 0);
        }
    }
}
