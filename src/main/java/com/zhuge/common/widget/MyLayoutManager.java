/*
 * Lays every adapter item out in rows from left to right, wrapping to a new row when the next
 * item, margins and decorations included, would pass the right padding. Each layout pass scraps
 * all attached views and places every item again from position 0. Items are never limited to the
 * visible area, and the manager does not scroll, so it suits short lists.
 */
package com.zhuge.common.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式标签布局：item 从左到右排列，一行放不下时换行。用于嵌套的短标签列表，
 * 配合 setAutoMeasureEnabled(true) 让 RecyclerView 高度随内容变化，本身不滚动。
 */
public class MyLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets getViewForPosition hand back the existing views instead of creating
        // new ones.
        detachAndScrapAttachedViews(recycler);
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Checking left > padding keeps an item wider than the row on the current line instead
            // of wrapping without end. With maxRight 300, an item 80 wide at left 250 wraps. At
            // left equal to the padding it stays.
            if (left > getPaddingLeft() && left + width > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            // A row's height is its tallest item, which becomes the step down to the next row.
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
