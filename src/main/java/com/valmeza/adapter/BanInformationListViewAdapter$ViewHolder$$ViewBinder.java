/*
 * Wires the six views of one ban information list row into the fields of a
 * BanInformationListViewAdapter.ViewHolder, and clears them again. ButterKnife.bind(this, view) in
 * the holder's constructor ends up in bind here. For each id, bind finds the view in the inflated
 * row, casts it to the field's type and assigns it. unbind sets the same six fields back to null.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BanInformationListViewAdapter$ViewHolder$$ViewBinder<T extends BanInformationListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the row. So
    // every one of these six ids must exist in the layout that the adapter inflates.
    view = finder.findRequiredView(source, R.id.ban_information_list_item_img, "field 'mBanInformationListItemImg'");
    target.mBanInformationListItemImg = finder.castView(view, R.id.ban_information_list_item_img, "field 'mBanInformationListItemImg'");
    view = finder.findRequiredView(source, R.id.tv_complex_state, "field 'mTvComplexState'");
    target.mTvComplexState = finder.castView(view, R.id.tv_complex_state, "field 'mTvComplexState'");
    view = finder.findRequiredView(source, R.id.ban_information_list_item_content, "field 'mBanInformationListItemContent'");
    target.mBanInformationListItemContent = finder.castView(view, R.id.ban_information_list_item_content, "field 'mBanInformationListItemContent'");
    view = finder.findRequiredView(source, R.id.ban_information_list_item_price, "field 'mBanInformationListItemPrice'");
    target.mBanInformationListItemPrice = finder.castView(view, R.id.ban_information_list_item_price, "field 'mBanInformationListItemPrice'");
    view = finder.findRequiredView(source, R.id.ban_information_list_item_area, "field 'mBanInformationListItemArea'");
    target.mBanInformationListItemArea = finder.castView(view, R.id.ban_information_list_item_area, "field 'mBanInformationListItemArea'");
    view = finder.findRequiredView(source, R.id.ban_information_list_item_ll, "field 'mBanInformationListItemLl'");
    target.mBanInformationListItemLl = finder.castView(view, R.id.ban_information_list_item_ll, "field 'mBanInformationListItemLl'");
  }

  /**
   * Only drops the holder's references. The views stay in the row's hierarchy.
   */
  @Override public void unbind(T target) {
    target.mBanInformationListItemImg = null;
    target.mTvComplexState = null;
    target.mBanInformationListItemContent = null;
    target.mBanInformationListItemPrice = null;
    target.mBanInformationListItemArea = null;
    target.mBanInformationListItemLl = null;
  }
}
