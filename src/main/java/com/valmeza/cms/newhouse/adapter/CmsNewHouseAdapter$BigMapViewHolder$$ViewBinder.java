/*
 * Connects BigMapViewHolder's iv field to the view with id iv found in the given source, and sets
 * it back to null on unbind so the holder drops the reference.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewHouseAdapter$BigMapViewHolder$$ViewBinder<T extends CmsNewHouseAdapter.BigMapViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
  }
}
