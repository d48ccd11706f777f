package com.valmeza.renthouse.fragment.rentbrowse;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Passes pull-to-refresh and load-more gestures from the refresh layout to the fragment's
 * loadData: true for a refresh and false for loading more.
 */
class RentBrowseHouseFragment$1 implements OnRefreshLoadMoreListener {
    final RentBrowseHouseFragment this$0;

    RentBrowseHouseFragment$1(RentBrowseHouseFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this$0.loadData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this$0.loadData(false);
    }
}
