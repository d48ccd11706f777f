/*
 * Generated ButterKnife binder that finds lineChart by id in source and casts it to LineChart for
 * TodayWeekFragment. unbind nulls that field so the fragment stops holding the view.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.valmeza.R;

public class TodayWeekFragment$$ViewBinder<T extends TodayWeekFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.lineChart, "field 'lineChart'");
  }

  @Override public void unbind(T target) {
    target.lineChart = null;
  }
}
