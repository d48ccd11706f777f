/*
 * ButterKnife view binder for SearchFragment: bind looks up the history container and the history
 * list by id, failing if either is missing, and stores them in the fragment's fields. It then sets
 * a debouncing click listener on the clear-history view and on the consultation view, both
 * forwarding to the fragment's onClick, which tells them apart by view id.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_rel_layout, "field 'history_rel_layout'");
    target.history_rel_layout = finder.castView(view, R.id.history_rel_layout, "field 'history_rel_layout'");
    view = finder.findRequiredView(source, R.id.history_recycler_view, "field 'history_recycler_view'");
    target.history_recycler_view = finder.castView(view, R.id.history_recycler_view, "field 'history_recycler_view'");
    view = finder.findRequiredView(source, R.id.clear_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.search_consultation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the two fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.history_rel_layout = null;
    target.history_recycler_view = null;
  }
}
