package com.galtavo.newhouse.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager that survives adapter changes made during layout: the
 * IndexOutOfBoundsException RecyclerView then throws is dropped and the next layout pass redraws. It
 * measures its rows whatever its gap strategy, so a grid that doesn't scroll by itself takes their height in its page.
 * Measured with no height to keep to (in a scroll view, which passes its own height only as a hint), it lays out
 * every row: the grid fills without end only where that height reads 0.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public int getHeight() {
        return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
