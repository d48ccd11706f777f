/*
 * Fills the date holder's single text field from the view with id tv_item in bind, and sets it
 * back to null in unbind.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHBrowseAdapter$DayViewHolder$$ViewBinder<T extends NHBrowseAdapter.DayViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_item, "field 'tv_day'");
  }

  @Override public void unbind(T target) {
    target.tv_day = null;
  }
}
