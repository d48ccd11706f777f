/*
 * Sends the refresh layout's gestures to the activity's doPositon with a code: 1 for
 * pull-to-refresh and 2 for load-more. The code is the only thing that tells the two apart.
 */
package com.valmeza.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class DetailRecommendActivity$1 implements OnRefreshLoadMoreListener {
    final DetailRecommendActivity this$0;

    DetailRecommendActivity$1(DetailRecommendActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.this$0.doPositon(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        this.this$0.doPositon(2);
    }
}
