/*
 * Looks up the one text view of a SortAdapter row, failing with the quoted field name if it is
 * missing, and clears that reference on unbind.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SortAdapter$ViewHolder$$ViewBinder<T extends com.valmeza.adapter.SortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sort_item_text, "field 'sortItemText'");
    target.sortItemText = finder.castView(view, R.id.sort_item_text, "field 'sortItemText'");
  }

  @Override
  public void unbind(T target) {
    target.sortItemText = null;
  }
}
