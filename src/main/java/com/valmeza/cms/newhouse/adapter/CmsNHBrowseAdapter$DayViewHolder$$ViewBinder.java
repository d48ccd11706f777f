/*
 * Fills the day-header holder's tv_day field from the row's tv_item id, throwing during bind if
 * that id is missing or mistyped, and clears it in unbind.
 */
package com.valmeza.cms.newhouse.adapter;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNHBrowseAdapter$DayViewHolder$$ViewBinder<T extends com.valmeza.cms.newhouse.adapter.CmsNHBrowseAdapter.DayViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_day = finder.castView(finder.findRequiredView(source, R.id.tv_item, "field 'tv_day'"), R.id.tv_item, "field 'tv_day'");
  }

  @Override public void unbind(T target) {
    target.tv_day = null;
  }
}
