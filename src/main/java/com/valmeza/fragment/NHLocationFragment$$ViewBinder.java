/*
 * Binds NHLocationFragment's empty_tv and rv fields to views found by id in its layout, and nulls
 * both on unbind so the fragment stops holding the destroyed views.
 */
package com.valmeza.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.MyRecyclerView;

public class NHLocationFragment$$ViewBinder<T extends NHLocationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so the layout must contain empty_tv and rv.
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'empty_tv'");
    target.empty_tv = finder.castView(view, R.id.empty_tv, "field 'empty_tv'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    target.empty_tv = null;
    target.rv = null;
  }
}
