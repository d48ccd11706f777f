/*
 * Binds the footer's single text view, which is also the footer's click target, on bind and clears
 * it on unbind.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$BottomViewHolder$$ViewBinder<T extends RentListAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recommend_house, "field 'mTvRecommendHouse'");
    target.mTvRecommendHouse = finder.castView(view, R.id.tv_recommend_house, "field 'mTvRecommendHouse'");
  }

  @Override
  public void unbind(T target) {
    target.mTvRecommendHouse = null;
  }
}
