/*
 * Passes the refresh layout's pull-to-refresh gesture to the outer activity through access$7000
 * with true, and its load-more gesture with false, so one activity method serves both.
 */
package com.valmeza.cms.newhouse.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class CmsNHCommentActivity$1 implements OnRefreshLoadMoreListener {
    final /* synthetic */ CmsNHCommentActivity this$0;

    CmsNHCommentActivity$1(CmsNHCommentActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        CmsNHCommentActivity.access$7000(this.this$0, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        CmsNHCommentActivity.access$7000(this.this$0, false);
    }
}
