/*
 * Looks up the banner cycle view by its id in the given source and stores it in the fragment's
 * field on bind, then clears that field again on unbind.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class BannerFragment$$ViewBinder<T extends BannerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field name in the message is used in the error raised when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.icv_topView, "field 'mImageCycleView'");
    target.mImageCycleView = finder.castView(view, R.id.icv_topView, "field 'mImageCycleView'");
  }

  @Override public void unbind(T target) {
    target.mImageCycleView = null;
  }
}
