/*
 * Binds lineChart from the source view by id, and throws if the view is missing or is not a
 * LineChart. unbind clears the field and nulls the target first, so a second unbind throws
 * IllegalStateException.
 */
package com.valmeza.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valmeza.R;

public class TodayMonthFragment_ViewBinding implements Unbinder {
    private TodayMonthFragment target;

    public TodayMonthFragment_ViewBinding(TodayMonthFragment target, View source) {
        this.target = target;

        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        TodayMonthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineChart = null;
    }
}
