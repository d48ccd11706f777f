/*
 * Connects the four views of TodayPriceRoomFragment to its inflated layout and clears those
 * references again on unbind.
 */
package com.valmeza.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class TodayPriceRoomFragment_ViewBinding implements Unbinder {
  private TodayPriceRoomFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has the wrong type, and the
   * quoted field name appears in the error message.
   */
  public TodayPriceRoomFragment_ViewBinding(TodayPriceRoomFragment target, View source) {
    this.target = target;

    target.ivloading_price = Utils.findRequiredViewAsType(source, R.id.ivloading_price, "field 'ivloading_price'", ImageViewLoading.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    TodayPriceRoomFragment target = this.target;
    // target is set to null on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivloading_price = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.barChart = null;
  }
}
