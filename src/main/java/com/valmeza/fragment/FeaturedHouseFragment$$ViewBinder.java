/*
 * Looks up the required list view by id and assigns it to the fragment's listView field on bind,
 * then clears that field again on unbind.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class FeaturedHouseFragment$$ViewBinder<T extends com.valmeza.fragment.FeaturedHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.fragment_list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
