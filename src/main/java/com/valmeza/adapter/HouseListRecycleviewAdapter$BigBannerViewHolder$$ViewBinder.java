/*
 * Looks up the ImageViewCycle carousel by id for BigBannerViewHolder and nulls the field on
 * unbind; a missing view or one of another type makes bind throw.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseListRecycleviewAdapter$BigBannerViewHolder$$ViewBinder<T extends HouseListRecycleviewAdapter.BigBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.icv_topView = finder.castView((View) finder.findRequiredView(source, R.id.icv_topView, "field 'icv_topView'"), R.id.icv_topView, "field 'icv_topView'");
  }

  @Override
  public void unbind(T target) {
    target.icv_topView = null;
  }
}
