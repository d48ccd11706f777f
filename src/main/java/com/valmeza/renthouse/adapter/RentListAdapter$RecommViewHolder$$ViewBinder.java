/*
 * Binds the recommendation row's one LinearLayout on bind and clears it on unbind.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$RecommViewHolder$$ViewBinder<T extends RentListAdapter.RecommViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout'");
    target.recommendLayout = finder.castView(view, R.id.recommend_layout, "field 'recommendLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recommendLayout = null;
  }
}
