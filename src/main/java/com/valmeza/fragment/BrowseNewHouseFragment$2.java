/*
 * Handles the list's taps for BrowseNewHouseFragment. A tap takes the NHListModel at that position
 * in newHouseList, records a read-history entry for its complex id, redraws the list, and opens
 * the new-house detail page for the current city. A long press passes the position to
 * handleLongClick.
 */
package com.valmeza.fragment;

import android.view.View;

import com.valmeza.activity.NewHouseDetailActivity;
import com.valmeza.app.AppContext;

class BrowseNewHouseFragment$2 implements com.valmeza.widget.ItemClickListener.OnItemClickListener {
  final com.valmeza.fragment.BrowseNewHouseFragment this$0;

  BrowseNewHouseFragment$2(com.valmeza.fragment.BrowseNewHouseFragment fragment) {
    this.this$0 = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // The cast requires the entry at a tapped position to be an NHListModel; any other type throws
    // ClassCastException.
    com.valmeza.model.NHListModel item = (com.valmeza.model.NHListModel) this.this$0.newHouseList.get(position);
    com.valmeza.entity.NewHouseEntity.DataBean.ListBean bean = item.getListBean();
    // Any exception from building or saving the history record is printed and swallowed, so the
    // detail page below still opens.
    try {
      com.valmeza.bean.ReadHistory readHistory = new com.valmeza.bean.ReadHistory();
      readHistory.setCity(AppContext.getInstance().getCityModel().getCity());
      readHistory.setHouseid(bean.getComplex_id());
      // house type 3 marks a new-house record
      readHistory.setHouseType(3);
      // The id is the record's own hashCode, taken after its fields are set, and insertOrReplace
      // overwrites any stored record with that same id.
      readHistory.setId((long) readHistory.hashCode());
      AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
      this.this$0.adapter.notifyDataSetChanged();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // This call sits outside the try, so it runs whether or not the history write succeeded, and
    // it reads the city from AppContext again.
    NewHouseDetailActivity.startActivity(this.this$0.getActivity(), AppContext.getInstance().getCityModel().getCity(), bean.getComplex_id(), bean.getPic_url());
  }

  @Override
  public void onItemLongClick(View view, int position) {
     this.this$0 .handleLongClick(position);
  }
}
