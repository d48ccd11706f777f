/*
 * Binds the single GridView of SingleSelectorFragment's layout to its gridView field, looked up
 * under source with the field description used in the error when the id is not found. unbind nulls
 * that field again.
 */
package com.valmeza.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SingleSelectorFragment$$ViewBinder<T extends SingleSelectorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.single_grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.single_grid_view, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    target.gridView = null;
  }
}
