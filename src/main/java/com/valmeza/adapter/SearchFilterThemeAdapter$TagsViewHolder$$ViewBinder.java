/*
 * Connects a SearchFilterThemeAdapter.TagsViewHolder to its row: bind finds the required view with
 * id item_filter_text and casts it into tagText, and unbind sets tagText back to null.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SearchFilterThemeAdapter$TagsViewHolder$$ViewBinder<T extends SearchFilterThemeAdapter.TagsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_filter_text, "field 'tagText'");
    target.tagText = finder.castView(view, R.id.item_filter_text, "field 'tagText'");
  }

  @Override public void unbind(T target) {
    target.tagText = null;
  }
}
