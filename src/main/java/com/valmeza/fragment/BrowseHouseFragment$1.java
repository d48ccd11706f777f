/*
 * Sends onRefresh to the fragment's loadData(true) and onLoadMore to loadData(false); the
 * refreshLayout argument is not used.
 */
package com.valmeza.fragment;

class BrowseHouseFragment$1 implements com.scwang.smartrefresh.layout.d.d {
  /**
   * This field is set once in the constructor, and both callbacks call into this fragment.
   */
  final com.valmeza.fragment.BrowseHouseFragment this$0;

  BrowseHouseFragment$1(com.valmeza.fragment.BrowseHouseFragment fragment) {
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
