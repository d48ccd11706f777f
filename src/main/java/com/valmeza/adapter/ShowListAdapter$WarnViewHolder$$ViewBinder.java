/*
 * Binds the two TextView fields of ShowListAdapter.WarnViewHolder to hourse_item_warn_know and
 * hourse_item_warn_no in the source row, throwing if either id is missing or of the wrong type;
 * unbind nulls both fields again.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ShowListAdapter$WarnViewHolder$$ViewBinder<T extends com.valmeza.adapter.ShowListAdapter.WarnViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hourse_item_warn_know, "field 'hourse_item_warn_know'");
    target.hourse_item_warn_know = finder.castView(view, R.id.hourse_item_warn_know, "field 'hourse_item_warn_know'");
    view = finder.findRequiredView(source, R.id.hourse_item_warn_no, "field 'hourse_item_warn_no'");
    target.hourse_item_warn_no = finder.castView(view, R.id.hourse_item_warn_no, "field 'hourse_item_warn_no'");
  }

  /**
   * Must name the same fields that bind sets, or a released row stays referenced.
   */
  @Override public void unbind(T target) {
    target.hourse_item_warn_know = null;
    target.hourse_item_warn_no = null;
  }
}
