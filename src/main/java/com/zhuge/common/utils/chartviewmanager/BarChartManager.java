/*
 * Wraps an MPAndroidChart BarChart. The constructor applies the fixed styling once. showBarChart
 * replaces the data with one data set whose bars sit at x positions 0, 1, 2 and so on, labelled
 * from a names list. The other methods adjust that chart afterwards. setBarDateFormatter acts on
 * the data already set, so it belongs after showBarChart.
 */
package com.zhuge.common.utils.chartviewmanager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图的统一样式：每根柱子一个 X 轴文字标签，不可缩放，不显示图例和右侧 Y 轴。
 */
public class BarChartManager {

    private final BarChart barChart;

    public BarChartManager(BarChart barChart) {
        this.barChart = barChart;
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the axis labels on whole positions, so each label lines up with one
        // bar.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
    }

    /**
     * @param names  每根柱子的 X 轴文字
     * @param values 每根柱子的数值
     * @param label  数据集名称
     * @param colors 柱子颜色（依次循环使用）
     */
    public void showBarChart(final List<String> names, List<Float> values, String label, List<Integer> colors) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Bar i is placed at x = i, which the axis formatter turns back into names.get(i);
            // values and names are matched by index.
            entries.add(new BarEntry(i, values.get(i)));
        }
        BarDataSet dataSet = new BarDataSet(entries, label);
        dataSet.setColors(colors);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        XAxis xAxis = barChart.getXAxis();
        // Asks for one label per bar without forcing that count.
        xAxis.setLabelCount(names.size(), false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rounding maps a position such as 1.9999 back to index 2; positions outside the
                // names list get a blank label.
                int index = Math.round(value);
                return index >= 0 && index < names.size() ? names.get(index) : "";
            }
        });
        barChart.setData(new BarData(dataSets));
        barChart.invalidate();
    }

    /*柱子上方数值的显示文字*/
    public void setBarDateFormatter(final IValueFormatter formatter) {
        // Without data there is nothing to format yet; each later showBarChart builds new BarData,
        // so the formatter has to be set again after that call.
        if (barChart.getData() == null) {
            return;
        }
        barChart.getData().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return formatter.getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
            }
        });
        barChart.invalidate();
    }

    public void setLabelRotationAngle(float angle) {
        barChart.getXAxis().setLabelRotationAngle(angle);
    }
}
