/*
 * Binds and clears the single count text view used by the listing-count header row.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$TitleCountViewHolder$$ViewBinder<T extends RentListAdapter.TitleCountViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
  }

  @Override
  public void unbind(T target) {
    target.mTvCount = null;
  }
}
