/*
 * Looks up recommend_layout in the recommendation item view and casts it to the LinearLayout field
 * recommendLayout; unbind drops the reference.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class NewHouseAdapter$RecommViewHolder$$ViewBinder<T extends NewHouseAdapter.RecommViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This holder has no other bound views, so nothing else is set.
    view = finder.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout'");
    target.recommendLayout = finder.castView(view, R.id.recommend_layout, "field 'recommendLayout'");
  }

  @Override public void unbind(T target) {
    target.recommendLayout = null;
  }
}
