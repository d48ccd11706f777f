/*
 * Binds BottomViewHolder's mTvRecommendHouse to the tv_recommend_house text view; unbind sets the
 * field back to null so the holder no longer refers to the view.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class NewHouseAdapter$BottomViewHolder$$ViewBinder<T extends NewHouseAdapter.BottomViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_recommend_house, "field 'mTvRecommendHouse'");
    target.mTvRecommendHouse = finder.castView(view, R.id.tv_recommend_house, "field 'mTvRecommendHouse'");
  }

  @Override public void unbind(T target) {
    target.mTvRecommendHouse = null;
  }
}
