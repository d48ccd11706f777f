/*
 * Maps the two callbacks onto BrowseNewHouseFragment.loadData, with true for onRefresh and false
 * for onLoadMore, and ignores the refreshLayout argument.
 */
package com.valmeza.fragment;

class BrowseNewHouseFragment$1 implements com.scwang.smartrefresh.layout.d.d {
  final com.valmeza.fragment.BrowseNewHouseFragment this$0;

  BrowseNewHouseFragment$1(com.valmeza.fragment.BrowseNewHouseFragment fragment) {
    this.this$0 = fragment;
  }

  @Override
  public void onRefresh(com.scwang.smartrefresh.layout.a.j refreshLayout) {
     this.this$0 .loadData(true);
  }

  @Override
  public void onLoadMore(com.scwang.smartrefresh.layout.a.j refreshLayout) {
     this.this$0 .loadData(false);
  }
}
