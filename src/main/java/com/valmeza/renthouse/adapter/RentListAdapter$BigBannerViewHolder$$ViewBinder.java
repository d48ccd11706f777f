/*
 * Looks up the single icv_topView view in source and casts it to the holder's ImageViewCycle field
 * on bind; unbind clears that field. The holder's constructor reaches this class through
 * ButterKnife.bind.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$BigBannerViewHolder$$ViewBinder<T extends RentListAdapter.BigBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icv_topView, "field 'icv_topView'");
    target.icv_topView = finder.castView(view, R.id.icv_topView, "field 'icv_topView'");
  }

  @Override
  public void unbind(T target) {
    target.icv_topView = null;
  }
}
