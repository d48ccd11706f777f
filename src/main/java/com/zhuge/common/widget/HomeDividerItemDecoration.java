/*
 * Paints a bar of height size below each attached list row, using the same color and spanning the
 * padded width. Rows whose adapter position lies before a position supplied from outside are
 * skipped. The caller updates that position through the setter, and the next draw pass uses it.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页房源列表的分割线：列表滚动停止时记下第一个完整可见的位置，
 * 其之前（被顶部悬浮栏遮住）的条目不画分割线。
 */
public class HomeDividerItemDecoration extends MyItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    /**
     * Starts at 0, so every row gets a divider until the setter is called.
     */
    private int firstCompletelyVisibleItemPosition;

    public HomeDividerItemDecoration(Context context, int orientation, int color, int size) {
        super(context, orientation, color, size);
        this.size = size;
        paint.setColor(color);
    }

    public void setFirstCompletelyVisibleItemPosition(int position) {
        firstCompletelyVisibleItemPosition = position;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // The loop stops one short of the child count, so the last attached child gets no divider.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // With a stored position of 3, children at adapter positions 0 to 2 draw nothing.
            if (parent.getChildAdapterPosition(child) < firstCompletelyVisibleItemPosition) {
                continue;
            }
            // The bar starts just below the child's bottom margin and extends size pixels down.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + size, paint);
        }
    }
}
