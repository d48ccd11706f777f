/*
 * Connects TodayWeekFragment's lineChart field to the view with the lineChart id and clears it on
 * unbind.
 */
package com.valmeza.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valmeza.R;

public class TodayWeekFragment_ViewBinding implements Unbinder {
  private TodayWeekFragment target;

  public TodayWeekFragment_ViewBinding(TodayWeekFragment target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    TodayWeekFragment target = this.target;
    // target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
  }
}
