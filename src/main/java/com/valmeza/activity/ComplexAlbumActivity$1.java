/*
 * Keeps the album screen's tabs and pager in step. Selecting a tab recolours its ArticleTabView
 * and moves outerArticlesViewpager to that tab's index. Unselecting clears the colour on both the
 * old tab and the tab at activity.curPosition.
 */
package com.valmeza.activity;

import android.support.design.widget.TabLayout;

import com.valmeza.widget.ArticleTabView;

class ComplexAlbumActivity$1
  implements TabLayout.OnTabSelectedListener
{
  final ComplexAlbumActivity activity;

  ComplexAlbumActivity$1(ComplexAlbumActivity activity)
  {
    this.activity = activity;
  }
  
  public void onTabSelected(TabLayout.Tab tab)
  {
    ((ArticleTabView)tab.getCustomView()).setTextColor(true);
    activity.outerArticlesViewpager.setCurrentItem(tab.getPosition());
  }
  
  public void onTabUnselected(TabLayout.Tab tab)
  {
    ((ArticleTabView)tab.getCustomView()).setTextColor(false);
    ((ArticleTabView)activity.outerArticlesTabLayout.getTabAt(activity.curPosition).getCustomView()).setTextColor(false);
  }
  
  public void onTabReselected(TabLayout.Tab tab) {}
}
