/*
 * Looks up the view with ID tv_item in the given source and stores it in the holder's tv_day field
 * on bind, then clears that field again on unbind.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ChangeHouseRecycleViewAdapter$DayViewHolder$$ViewBinder<T extends ChangeHouseRecycleViewAdapter.DayViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_item, "field 'tv_day'");
  }

  @Override public void unbind(T target) {
    target.tv_day = null;
  }
}
