/*
 * Fills the pop-window row holder's one text field from the sort_item_text id, throwing during
 * bind if that id is missing or of the wrong type, and nulls it in unbind.
 */
package com.valmeza.cms.newhouse.adapter;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsBaiduPopwindowAdapter$PopwindowViewHolder$$ViewBinder<T extends com.valmeza.cms.newhouse.adapter.CmsBaiduPopwindowAdapter.PopwindowViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSortItemText = finder.castView(finder.findRequiredView(source, R.id.sort_item_text, "field 'mSortItemText'"), R.id.sort_item_text, "field 'mSortItemText'");
  }

  @Override public void unbind(T target) {
    target.mSortItemText = null;
  }
}
