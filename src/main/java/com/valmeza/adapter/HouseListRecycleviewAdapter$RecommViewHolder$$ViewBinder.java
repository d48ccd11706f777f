/*
 * Looks up recommend_layout, which must be a LinearLayout, and stores it in
 * RecommViewHolder.recommendLayout; unbind sets it back to null so the holder no longer references
 * the view.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseListRecycleviewAdapter$RecommViewHolder$$ViewBinder<T extends HouseListRecycleviewAdapter.RecommViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recommendLayout = finder.castView((View) finder.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout'"), R.id.recommend_layout, "field 'recommendLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recommendLayout = null;
  }
}
