// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What the layout asks of a header or footer: its view, and to follow the pull's phases. */
public interface RefreshInternal {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Shows the result; returns how long (ms) it stays before the layout closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
