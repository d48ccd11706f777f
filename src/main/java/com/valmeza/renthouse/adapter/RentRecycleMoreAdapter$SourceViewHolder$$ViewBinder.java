/*
 * Copies the views of an inflated row into a SourceViewHolder. bind looks up each id through the
 * Finder and casts it to its field type, and unbind clears all six fields. findRequiredView raises
 * an error naming the field when an id is missing from the layout.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentRecycleMoreAdapter$SourceViewHolder$$ViewBinder<T extends RentRecycleMoreAdapter.SourceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_item_title, "field 'mMoreItemTitle'");
    target.mMoreItemTitle = finder.castView(view, R.id.more_item_title, "field 'mMoreItemTitle'");
    view = finder.findRequiredView(source, R.id.more_item_grid, "field 'mMoreItemGrid'");
    target.mMoreItemGrid = finder.castView(view, R.id.more_item_grid, "field 'mMoreItemGrid'");
    view = finder.findRequiredView(source, R.id.more_item_grid_lessor, "field 'mMoreItemGridLessor'");
    target.mMoreItemGridLessor = finder.castView(view, R.id.more_item_grid_lessor, "field 'mMoreItemGridLessor'");
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open'");
    target.tv_open = finder.castView(view, R.id.tv_open, "field 'tv_open'");
    view = finder.findRequiredView(source, R.id.ll_data_ext, "field 'll_data_ext'");
    // ll_data_ext is declared as a plain View, so it is assigned without castView.
    target.ll_data_ext = view;
    view = finder.findRequiredView(source, R.id.gr_apartment, "field 'gr_apartment'");
    target.gr_apartment = finder.castView(view, R.id.gr_apartment, "field 'gr_apartment'");
  }

  /**
   * Nulls every field bound above so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.mMoreItemTitle = null;
    target.mMoreItemGrid = null;
    target.mMoreItemGridLessor = null;
    target.tv_open = null;
    target.ll_data_ext = null;
    target.gr_apartment = null;
  }
}
