/*
 * Binds the warning row's two buttons, whose clicks remove the warning from the list, and clears
 * them on unbind.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$WarnViewHolder$$ViewBinder<T extends RentListAdapter.WarnViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required; the adapter stores the row's HouseModel as a plain tag on each of
    // these views at bind time.
    view = finder.findRequiredView(source, R.id.hourse_item_warn_know, "field 'hourse_item_warn_know'");
    target.hourse_item_warn_know = finder.castView(view, R.id.hourse_item_warn_know, "field 'hourse_item_warn_know'");
    view = finder.findRequiredView(source, R.id.hourse_item_warn_no, "field 'hourse_item_warn_no'");
    target.hourse_item_warn_no = finder.castView(view, R.id.hourse_item_warn_no, "field 'hourse_item_warn_no'");
  }

  @Override
  public void unbind(T target) {
    target.hourse_item_warn_know = null;
    target.hourse_item_warn_no = null;
  }
}
