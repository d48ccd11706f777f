/*
 * Binds the four views of one price-trend list row onto a ViewHolder's fields and clears them
 * again on unbind. The constructor looks each id up in the given row view and casts the result to
 * the field's type, and unbind can succeed only once per binding.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valmeza.R;

public class HousePriceTrendListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HousePriceTrendListViewAdapter.ViewHolder target;

  public HousePriceTrendListViewAdapter$ViewHolder_ViewBinding(
      HousePriceTrendListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, quoting the field name
    // in the message. A layout lacking any of these four ids therefore fails here, at bind time.
    target.mHousePriceTrendMore = Utils.findRequiredViewAsType(source, R.id.house_price_trend_more, "field 'mHousePriceTrendMore'", TextView.class);
    target.mHousePriceTrendPrice = Utils.findRequiredViewAsType(source, R.id.house_price_trend_price, "field 'mHousePriceTrendPrice'", TextView.class);
    target.mHousePriceTrendLineChart = Utils.findRequiredViewAsType(source, R.id.house_price_trend_lineChart, "field 'mHousePriceTrendLineChart'", LineChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_price_trend_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HousePriceTrendListViewAdapter.ViewHolder target = this.target;
    // The target reference is cleared before its fields, so a second unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHousePriceTrendMore = null;
    target.mHousePriceTrendPrice = null;
    target.mHousePriceTrendLineChart = null;
    target.mRecyclerView = null;
  }
}
