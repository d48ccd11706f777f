package com.zhuge.secondhouse.ownertrust.activitys.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for the picture lists inside the trust forms' scroll views: it does not scroll by itself,
 * so the list takes the full height of its rows and the outer page scrolls.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
