/*
 * Feeds both gestures of the refresh layout into the activity's dataOption: pull-to-refresh passes
 * 1 and load-more passes 2.
 */
package com.valmeza.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class HomeBrokerRecommendHouseListActivity$1 implements OnRefreshLoadMoreListener {
    final HomeBrokerRecommendHouseListActivity activity;

    HomeBrokerRecommendHouseListActivity$1(HomeBrokerRecommendHouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refreshLayout argument is ignored here.
        this.activity.dataOption(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.activity.dataOption(2);
    }
}
