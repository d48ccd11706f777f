/*
 * Connects the dynamic screen's refresh layout to the activity. A pull to refresh calls
 * refreshData(true) and a load-more calls refreshData(false), so one method serves both, switched
 * by its flag.
 */
package com.valmeza.cms.newhouse.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class CmsComplexDynamicActivity$1 implements OnRefreshLoadMoreListener {

    final /* synthetic */ CmsComplexDynamicActivity this$0;

    CmsComplexDynamicActivity$1(final CmsComplexDynamicActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        this.this$0.refreshData(true);
    }

    public void onLoadMore(final RefreshLayout refreshLayout) {
        this.this$0.refreshData(false);
    }
}
