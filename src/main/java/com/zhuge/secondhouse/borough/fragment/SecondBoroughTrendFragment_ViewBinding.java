/*
 * Binds the chart and the tip TextView found in the inflated layout to the fragment's fields. A
 * missing view or a wrong type fails during binding. unbind clears both fields and may run only
 * once.
 */
package com.zhuge.secondhouse.borough.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zhuge.secondhouse.R;

public class SecondBoroughTrendFragment_ViewBinding implements Unbinder {
  private SecondBoroughTrendFragment target;

  public SecondBoroughTrendFragment_ViewBinding(SecondBoroughTrendFragment target, View source) {
    this.target = target;

    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
    target.tvSecondTip = Utils.findRequiredViewAsType(source, R.id.tv_second_tip, "field 'tvSecondTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondBoroughTrendFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linechart = null;
    target.tvSecondTip = null;
  }
}
