/*
 * Sends the refresh layout's two gestures to the owning activity's loadData: pull-to-refresh
 * passes true and load-more passes false, and that flag is the only thing that tells the two cases
 * apart.
 */
package com.valmeza.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class ComplexDynamicActivity$1 implements OnRefreshLoadMoreListener {
    final ComplexDynamicActivity this$0;

    ComplexDynamicActivity$1(ComplexDynamicActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.this$0.loadData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        this.this$0.loadData(false);
    }
}
