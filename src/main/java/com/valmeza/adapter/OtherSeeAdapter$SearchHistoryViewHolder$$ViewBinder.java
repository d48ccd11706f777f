/*
 * Connects an OtherSeeAdapter.SearchHistoryViewHolder to its row: bind finds the required view
 * with id content and casts it into the content field, and unbind clears that field.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class OtherSeeAdapter$SearchHistoryViewHolder$$ViewBinder<T extends OtherSeeAdapter.SearchHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}
