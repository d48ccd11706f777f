/*
 * Binds the lineChart field of a TodayMonthFragment to the view with the same id, failing if it is
 * absent, and clears it on unbind.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class TodayMonthFragment$$ViewBinder<T extends com.valmeza.fragment.TodayMonthFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.lineChart, "field 'lineChart'");
  }

  /**
   * Drops the only view reference that bind set.
   */
  @Override public void unbind(T target) {
    target.lineChart = null;
  }
}
