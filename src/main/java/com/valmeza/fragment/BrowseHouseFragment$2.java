/*
 * Handles the list's taps for BrowseHouseFragment. A tap takes the entry at that position in
 * houseList as a Hourse and opens its detail, while a long press passes the position to
 * handleLongClick.
 */
package com.valmeza.fragment;

class BrowseHouseFragment$2 implements com.valmeza.widget.ItemClickListener.OnItemClickListener {
  final com.valmeza.fragment.BrowseHouseFragment this$0;

  BrowseHouseFragment$2(com.valmeza.fragment.BrowseHouseFragment fragment) {
    this.this$0 = fragment;
  }

  @Override
  public void onItemClick(android.view.View view, int position) {
    // The cast requires every entry in houseList at a tappable position to be a Hourse; any other
    // type throws ClassCastException.
    com.valmeza.model.Hourse item = (com.valmeza.model.Hourse) this.this$0 .houseList.get(position);
     this.this$0 .openHouseDetail(item);
  }

  @Override
  public void onItemLongClick(android.view.View view, int position) {
     this.this$0 .handleLongClick(position);
  }
}
