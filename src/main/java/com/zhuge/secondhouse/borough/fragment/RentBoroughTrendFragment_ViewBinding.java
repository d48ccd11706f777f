/*
 * Binds RentBoroughTrendFragment's chart and two text views by id from the given view, failing
 * with the field's name if one is missing or has the wrong type. unbind nulls the three fields and
 * may run only once; a second call throws IllegalStateException because the target is already
 * cleared.
 */
package com.zhuge.secondhouse.borough.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.zhuge.secondhouse.R;

public class RentBoroughTrendFragment_ViewBinding implements Unbinder {
  private RentBoroughTrendFragment target;

  public RentBoroughTrendFragment_ViewBinding(RentBoroughTrendFragment target, View source) {
    this.target = target;

    target.combinechart = Utils.findRequiredViewAsType(source, R.id.combinechart, "field 'combinechart'", CombinedChart.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvRentTip = Utils.findRequiredViewAsType(source, R.id.tv_rent_tip, "field 'tvRentTip'", TextView.class);
  }

  @Override
  public void unbind() {
    RentBoroughTrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.combinechart = null;
    target.tvRentPrice = null;
    target.tvRentTip = null;
  }
}
