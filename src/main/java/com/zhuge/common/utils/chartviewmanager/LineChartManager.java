/*
 * Wraps an MPAndroidChart LineChart showing one or more lines that share an x axis of text labels.
 * The constructor fixes the style, turning zoom off but dragging on, so a window limited by
 * setMaxShowNum can be scrolled. showLineChartNew builds one data set per value list, puts point j
 * at x = j and names the x positions from xLabels. The remaining methods each change one setting
 * on the chart or its axes.
 */
package com.zhuge.common.utils.chartviewmanager;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图的统一样式：X 轴在底部显示文字标签，左侧 Y 轴显示数值，不可缩放，默认不显示图例和右侧 Y 轴。
 * 先 showLineChartNew 填数据，再调整显示条数等设置。
 */
public class LineChartManager {

    private final LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
    }

    /**
     * @param xLabels X 轴各点的文字
     * @param yValues 每条折线的数值，与 xLabels 一一对应
     * @param names   每条折线的名称（图例）
     * @param colors  每条折线的颜色
     */
    public void showLineChartNew(final List<String> xLabels, List<List<Float>> yValues, List<String> names, List<Integer> colors) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            List<Entry> entries = new ArrayList<>();
            List<Float> values = yValues.get(i);
            for (int j = 0; j < values.size(); j++) {
                // Point j goes to x = j, so the j-th value of every line shares the label
                // xLabels.get(j).
                entries.add(new Entry(j, values.get(j)));
            }
            // A missing name falls back to an empty label and a missing color to gray, so names
            // and colors may be shorter than yValues.
            LineDataSet dataSet = new LineDataSet(entries, i < names.size() ? names.get(i) : "");
            int color = i < colors.size() ? colors.get(i) : Color.GRAY;
            dataSet.setColor(color);
            dataSet.setCircleColor(color);
            dataSet.setLineWidth(1.5f);
            // Values are not printed beside the points.
            dataSet.setDrawValues(false);
            dataSets.add(dataSet);
        }
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rounding maps a position such as 2.9999 to index 3; out-of-range positions get a
                // blank label.
                int index = Math.round(value);
                return index >= 0 && index < xLabels.size() ? xLabels.get(index) : "";
            }
        });
        lineChart.setData(new LineData(dataSets));
        lineChart.invalidate();
    }

    public void setMarkerView(MarkerView markerView) {
        // The marker is given a reference to this chart before it is set as the chart's marker.
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
    }

    public void setShowLegend(boolean show) {
        lineChart.getLegend().setEnabled(show);
    }

    public void setLeftFormatter(ValueFormatter formatter) {
        lineChart.getAxisLeft().setValueFormatter(formatter);
    }

    /*左侧 Y 轴标签个数*/
    public void setYLables(int count) {
        // The count is a hint, not forced, so the library can pick tidy values near it.
        lineChart.getAxisLeft().setLabelCount(count, false);
    }

    /*一屏最多显示的点数，其余左右拖动查看*/
    public void setMaxShowNum(int num) {
        lineChart.setVisibleXRangeMaximum(num);
    }

    public void setShowRightY(boolean show) {
        lineChart.getAxisRight().setEnabled(show);
    }

    /*X 轴线为白色（用于白色背景上隐藏轴线）*/
    public void setxAxisWhite() {
        lineChart.getXAxis().setAxisLineColor(Color.WHITE);
    }

    /*X 轴文字颜色*/
    public void setXColor(int color) {
        lineChart.getXAxis().setTextColor(color);
    }
}
