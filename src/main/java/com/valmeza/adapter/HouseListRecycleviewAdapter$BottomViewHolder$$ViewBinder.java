/*
 * Finds the bottom row's only text view, id tv_recommend_house, and stores it as
 * mTvRecommendHouse; unbind clears it. bind throws when the layout lacks that id or the view is
 * not the field's type.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseListRecycleviewAdapter$BottomViewHolder$$ViewBinder<T extends HouseListRecycleviewAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvRecommendHouse = finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_house, "field 'mTvRecommendHouse'"), R.id.tv_recommend_house, "field 'mTvRecommendHouse'");
  }

  @Override
  public void unbind(T target) {
    target.mTvRecommendHouse = null;
  }
}
