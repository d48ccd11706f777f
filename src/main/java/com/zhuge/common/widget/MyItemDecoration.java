/*
 * Draws solid divider bars of a fixed pixel thickness between RecyclerView items. getItemOffsets
 * reserves mSize pixels after each item: below it for a vertical list, to its right for a
 * horizontal one. onDraw then paints a rectangle in the chosen colour into that gap for each
 * attached child.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class description:分割线自定义类
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 分割线size
     */
    private int mSize;
    /**
     * 列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
     */
    private int mOrientation = LinearLayoutManager.VERTICAL;

    /**
     * 初始化MyItemDecoration
     *
     * @param context     上下文（未使用）
     * @param orientation 分割线方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
     * @param color       分割线颜色
     * @param size        分割线粗细，单位px
     */
    public MyItemDecoration(Context context, int orientation, int color, int size) {
        // Any orientation other than the two LinearLayoutManager constants makes the constructor
        // throw IllegalArgumentException.
        mOrientation = orientation;
        mSize = size;
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("LinearLayoutManager error");
        }
        // One anti-aliased fill paint is reused for every divider rectangle.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 横向分割线绘制
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Dividers span the list's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Stops before the last attached child, so no bar is drawn under the bottom visible item,
        // although getItemOffsets still reserves that gap. With a single child, nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin. A child ending at 200 px with a 4 px
            // margin and an mSize of 2 gets a bar from 204 to 206.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mSize;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 纵向分割线绘制
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        // Unlike drawVertical, this loop includes the last child, so a bar follows every visible
        // item.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts right of the child's right margin and is mSize pixels wide, spanning
            // the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mSize;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * The gap is added after every item, including the last.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //设置分割线的大小与偏移量
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }
}
