/*
 * Turns the refresh layout's gestures into paged feedback requests through the activity's shared
 * pageStart field. Refresh resets it to 0 and load-more increments it, and each does so before
 * calling feedBackRequest. For example, after a refresh and two load-mores, pageStart is 2.
 */
package com.valmeza.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class DetailUserFeedbackActivity$1 implements OnRefreshLoadMoreListener {
    final DetailUserFeedbackActivity this$0;

    DetailUserFeedbackActivity$1(DetailUserFeedbackActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.this$0.pageStart=0;
        this.this$0.feedBackRequest();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        this.this$0.pageStart++;
        this.this$0.feedBackRequest();
    }
}
