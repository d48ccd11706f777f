/*
 * Binds ViewPagerFragment's ImageViewCycle by id into mImageCycleView, failing if the view is
 * absent. unbind nulls that field.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ViewPagerFragment$$ViewBinder<T extends ViewPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icv_topView, "field 'mImageCycleView'");
    target.mImageCycleView = finder.castView(view, R.id.icv_topView, "field 'mImageCycleView'");
  }

  @Override public void unbind(T target) {
    target.mImageCycleView = null;
  }
}
