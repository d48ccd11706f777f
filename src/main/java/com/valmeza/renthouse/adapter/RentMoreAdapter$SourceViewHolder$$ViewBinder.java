/*
 * Copies the six row views of a RentMoreAdapter.SourceViewHolder out of an inflated row into the
 * holder and clears them again. bind looks each id up through the Finder as a required view and
 * casts it to the field's declared type; unbind nulls the same fields, so the holder drops its
 * references to the views.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentMoreAdapter$SourceViewHolder$$ViewBinder<T extends RentMoreAdapter.SourceViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // ll_data_ext is declared as a plain View, so it is stored without a cast.
    target.ll_data_ext = view;
    view = finder.findRequiredView(source, R.id.gr_apartment, "field 'gr_apartment'");
    target.gr_apartment = finder.castView(view, R.id.gr_apartment, "field 'gr_apartment'");
  }

  /**
   * Resets exactly the fields that bind filled.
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
