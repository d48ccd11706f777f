/*
 * Connects the holder's icv_topView field to the ImageViewCycle with that id in the inflated row,
 * and clears it again on unbind.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.ImageViewCycle;

public class CmsNewHouseAdapter$BigBannerViewHolder$$ViewBinder<T extends CmsNewHouseAdapter.BigBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with a message naming the field when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.icv_topView, "field 'icv_topView'");
    target.icv_topView = finder.castView(view, R.id.icv_topView, "field 'icv_topView'");
  }

  @Override public void unbind(T target) {
    target.icv_topView = null;
  }
}
