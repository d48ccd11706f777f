/*
 * Generated ButterKnife binder for TodayPriceRoomFragment. bind finds the loading image, the
 * title, the date and the bar chart by id in source and casts each to its field's type. unbind
 * sets the same four fields back to null.
 */
package com.valmeza.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class TodayPriceRoomFragment$$ViewBinder<T extends TodayPriceRoomFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once if the layout lacks any of these ids, so bind never finishes
   * with a field left null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivloading_price, "field 'ivloading_price'");
    target.ivloading_price = finder.castView(view, R.id.ivloading_price, "field 'ivloading_price'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.barChart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.barChart, "field 'barChart'");
  }

  /**
   * The fragment's network callbacks test ivloading_price for null to learn that this has run and
   * the views are gone.
   */
  @Override public void unbind(T target) {
    target.ivloading_price = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.barChart = null;
  }
}
