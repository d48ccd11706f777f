/*
 * Routes the browse-history refresh layout's two gestures into the fragment: pull-to-refresh calls
 * loadHouses(true) and load-more calls loadHouses(false), so the flag tells loadHouses which
 * gesture asked.
 */
package com.valmeza.cms.newhouse.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 浏览历史刷新
 */
class CmsBrowseNewHouseFragment$1 implements OnRefreshLoadMoreListener {
    final CmsBrowseNewHouseFragment fragment;

    CmsBrowseNewHouseFragment$1(CmsBrowseNewHouseFragment houseFragment) {
        this.fragment = houseFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.loadHouses(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.fragment.loadHouses(false);
    }
}
