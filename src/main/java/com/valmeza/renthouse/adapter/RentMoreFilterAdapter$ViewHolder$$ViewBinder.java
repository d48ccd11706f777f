/*
 * Fills the single TextView field of a RentMoreFilterAdapter.ViewHolder from a grid cell,
 * requiring that view and casting it, and nulls the field again on unbind.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentMoreFilterAdapter$ViewHolder$$ViewBinder<T extends RentMoreFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_size_item_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.more_size_item_text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
