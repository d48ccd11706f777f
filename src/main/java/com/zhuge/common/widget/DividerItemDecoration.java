/*
 * Draws solid-colour separators between RecyclerView items of a linear list and reserves room for
 * them. getItemOffsets adds mSize pixels below each item when vertical or to its right when
 * horizontal, and onDraw paints a rectangle of that size into the gap after each attached child
 * except the last.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 画笔，主要用于绘制分割线
     */
    private Paint mPaint;
    /**
     * 分割线大小
     */
    private int mSize;
    /**
     * 列表的排列方向，(默认) 1：纵向   0：横向
     */
    private int mOrientation = LinearLayoutManager.VERTICAL;

    /**
     * @param context
     * @param orientation 排列方向
     * @param size        间隔大小
     */
    public DividerItemDecoration(Context context, int orientation, @ColorInt int colorInt, int size) {
        mOrientation = orientation;
        mSize = size;
        // Any orientation other than VERTICAL or HORIZONTAL throws, before the paint is created.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("LinearLayoutManager error");
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(colorInt);
        mPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //绘制分割线
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制纵向
     *
     * @param c
     * @param parent
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The separator spans the parent's width inside its left and right padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();

        // childSize - 1 skips the last attached child, so 5 visible children get 4 separators;
        // with no children nothing is drawn.
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts past the child's bottom margin, e.g. bottom 200, margin 8, size 2 paints rows
            // 208 to 210.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mSize;

            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 绘制横向
     *
     * @param c
     * @param parent
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // The separator spans the parent's height inside its top and bottom padding.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();

        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts past the child's right margin, e.g. right 300, margin 4, size 2 paints
            // columns 304 to 306.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mSize;

            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the offset, including the last, so the last item also has mSize of
            // blank space after it.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }
}
