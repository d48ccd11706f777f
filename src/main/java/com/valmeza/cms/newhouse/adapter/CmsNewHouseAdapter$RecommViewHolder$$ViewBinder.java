/*
 * Finds the LinearLayout with id recommend_layout in the row and stores it on the recommendation
 * holder; unbind sets the field back to null.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewHouseAdapter$RecommViewHolder$$ViewBinder<T extends CmsNewHouseAdapter.RecommViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout'");
    // castView fails, naming recommendLayout, if that view is not a LinearLayout.
    target.recommendLayout = finder.castView(view, R.id.recommend_layout, "field 'recommendLayout'");
  }

  @Override public void unbind(T target) {
    target.recommendLayout = null;
  }
}
