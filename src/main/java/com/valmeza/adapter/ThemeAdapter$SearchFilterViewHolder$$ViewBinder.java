/*
 * Binds the inner filter RecyclerView of a theme search-filter row by id, failing with the quoted
 * field name if it is missing, and clears it on unbind.
 */
package com.valmeza.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ThemeAdapter$SearchFilterViewHolder$$ViewBinder<T extends com.valmeza.adapter.ThemeAdapter.SearchFilterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_theme_recycler_view, "field 'itemThemeRecyclerView'");
    target.itemThemeRecyclerView = finder.<RecyclerView>castView(view, R.id.item_theme_recycler_view, "field 'itemThemeRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.itemThemeRecyclerView = null;
  }
}
