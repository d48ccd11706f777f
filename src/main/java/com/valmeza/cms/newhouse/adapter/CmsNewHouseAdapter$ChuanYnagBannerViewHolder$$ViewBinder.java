/*
 * Stores the ImageViewCycle found under icv_topView on the holder used for rows of view type 100,
 * and clears it on unbind; the lookup throws if the id is absent.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewHouseAdapter$ChuanYnagBannerViewHolder$$ViewBinder<T extends CmsNewHouseAdapter.ChuanYnagBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icv_topView, "field 'icv_topView'");
    target.icv_topView = finder.castView(view, R.id.icv_topView, "field 'icv_topView'");
  }

  @Override public void unbind(T target) {
    target.icv_topView = null;
  }
}
