/*
 * Passes refresh-layout events to the outer fragment's `a` method, with true for a pull-to-refresh
 * and false for a load-more.
 */
package com.valmeza.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class BorCompleFragment$2 implements OnRefreshLoadMoreListener {
    /**
     * The outer fragment that both callbacks call into.
     */
    final BorCompleFragment this$0;

    BorCompleFragment$2(BorCompleFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.this$0.a(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.this$0.a(false);
    }
}
