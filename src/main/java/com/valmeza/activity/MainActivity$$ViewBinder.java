/*
 * Looks up MainActivity's tab layout and bounceCircle by id after the base binder runs, casting
 * each to its field's type. unbind nulls both so the activity no longer holds the views.
 */
package com.valmeza.activity;

import butterknife.ButterKnife;

import com.valmeza.R;

public class MainActivity$$ViewBinder<T extends com.valmeza.activity.MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // castView fails if the found view is not of the field's type.
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tablayout_mainactivity, "field 'mTabLayout'"), R.id.tablayout_mainactivity, "field 'mTabLayout'");
    target.bounceCircle = finder.castView(finder.findRequiredView(source, R.id.bounceCircle, "field 'bounceCircle'"), R.id.bounceCircle, "field 'bounceCircle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTabLayout = null;
    target.bounceCircle = null;
  }
}
