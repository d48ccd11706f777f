/*
 * Finds the view with id tv_recommend_house in the row and stores it as the holder's
 * mTvRecommendHouse, which the adapter later tags and listens on; unbind nulls it.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewHouseAdapter$BottomViewHolder$$ViewBinder<T extends CmsNewHouseAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recommend_house, "field 'mTvRecommendHouse'");
    target.mTvRecommendHouse = finder.castView(view, R.id.tv_recommend_house, "field 'mTvRecommendHouse'");
  }

  @Override public void unbind(T target) {
    target.mTvRecommendHouse = null;
  }
}
