/*
 * Keeps the album's tab colours and pager page in step. Selecting a tab highlights its custom
 * ArticleTabView and moves the view pager to that tab's position.
 */
package com.valmeza.cms.newhouse.activity;

import android.support.design.widget.TabLayout;

import com.valmeza.widget.ArticleTabView;

class CmsComplexAlbumActivity$1 implements TabLayout.OnTabSelectedListener {

    final /* synthetic */ CmsComplexAlbumActivity this$0;

    CmsComplexAlbumActivity$1(final CmsComplexAlbumActivity this$0) {
        this.this$0 = this$0;
    }

    public void onTabSelected(final TabLayout.Tab tab) {
        ((ArticleTabView) tab.getCustomView()).setTextColor(true);
        this.this$0.outerArticlesViewpager.setCurrentItem(tab.getPosition());
    }

    public void onTabUnselected(final TabLayout.Tab tab) {
        ((ArticleTabView) tab.getCustomView()).setTextColor(false);
        ((ArticleTabView) this.this$0.outerArticlesTabLayout.getTabAt(this.this$0.currentTabPosition).getCustomView()).setTextColor(false);
    }

    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
