/*
 * Draws a bar series and a line series over one shared x index on an MPAndroidChart CombinedChart.
 * The bar values set the left Y range, and the line values set the right Y range. Because both
 * data sets are bound to the left axis, each line value is rescaled from the right range into the
 * left range. The right axis therefore only labels the line in its own units. showCombinedChart is
 * the entry point: it styles the chart, installs the x labels, then builds the bars before the
 * line, since the line rescaling reads the left-axis bounds that the bar step sets.
 */
package com.zhuge.common.utils.chartviewmanager;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zhuge.common.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描  述：组合统计图（柱状图 + 折线图）
 */
public class CombinedChartManager {
    private CombinedChart mCombinedChart;
    /**
     * The three axis references are fetched once and reused; the line mapping reads their current
     * minimum and maximum long after they were set.
     */
    private YAxis leftAxis;             //左侧Y轴
    private YAxis rightAxis;            //右侧Y轴
    private XAxis xAxis;                //X轴



    /**
     * Only caches the chart and its axes; no styling is applied until showCombinedChart runs
     * initChart.
     */
    public CombinedChartManager(CombinedChart mCombinedChart) {
        this.mCombinedChart = mCombinedChart;
        leftAxis = mCombinedChart.getAxisLeft();
        rightAxis = mCombinedChart.getAxisRight();
        xAxis = mCombinedChart.getXAxis();
    }

    private void initChart() {
        mCombinedChart.getDescription().setEnabled(false);
        // Bars are drawn first so the line and its circles stay visible on top of them.
        mCombinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE
        });
        mCombinedChart.setBackgroundColor(Color.WHITE);
        mCombinedChart.setDrawGridBackground(false);

        mCombinedChart.setDragEnabled(true);
        mCombinedChart.setScaleEnabled(false);
        mCombinedChart.setPinchZoom(false);

        mCombinedChart.setExtraBottomOffset(20);
        mCombinedChart.setTouchEnabled(true);
        mCombinedChart.setDragDecelerationEnabled(true);
        mCombinedChart.setDragDecelerationFrictionCoef(0.99f);
        mCombinedChart.setDrawBarShadow(false);
        mCombinedChart.setHighlightFullBarEnabled(false);
        mCombinedChart.setDrawBorders(false);

        Legend legend = mCombinedChart.getLegend();
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // The legend is laid out fully but then disabled, so these settings only matter if it is
        // turned back on.
        legend.setEnabled(false);

        /*** YAxisRight Y轴 */
        rightAxis.setDrawGridLines(false);
        // Both Y axes force exactly 6 evenly spaced labels from their minimum to their maximum, so
        // right-axis ticks sit at the same heights as left-axis ticks, which matches the linear
        // right-to-left mapping of line values.
        rightAxis.setLabelCount(6, true);
        rightAxis.setTextColor(Color.parseColor("#999999"));//y轴着色
        rightAxis.setGridColor(Color.parseColor("#efefef"));//Y轴网格线的颜色

        /*** YAxisLeft Y轴 */
        leftAxis.setLabelCount(6, true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(Color.parseColor("#efefef"));//Y轴网格线的颜色
        leftAxis.setTextColor(Color.parseColor("#999999"));//y轴着色
        xAxis.setTextColor(Color.parseColor("#666666"));

        // Runs a 500 ms horizontal reveal animation each time the chart is shown.
        mCombinedChart.animateX(500);
    }

    public void setXAxis(final List<String> xAxisValues) {
        XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);//设置x轴坐标的最小单位
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.parseColor("#EFEFEF"));//X轴网格线的颜色
        xAxis.setAxisLineColor(Color.parseColor("#EFEFEF"));//X轴坐标轴的颜色
        xAxis.setYOffset(10);
        ValueFormatter valueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The list must be non-empty, because the modulo below divides by its size.
                int index = (int) value;
                //隔一个显示一个
                if (index % xAxisValues.size() % 2 == 0) {
                    return xAxisValues.get(index % xAxisValues.size());
                } else
                    return "";
            }
        };
        xAxis.setValueFormatter(valueFormatter);
        mCombinedChart.invalidate();
    }

    /**
     * 获取最大值最小值
     * @param floats
     * @return
     */
    private String getMaxMin(List<Float> floats){
        // Returns the extremes as the text "max,min", which getLineData splits and parses back; an
        // empty list fails on get(0).
        float max = floats.get(0),min = floats.get(0);
        for (float ag : floats){
            if (ag > max){
                max = ag;
            }
            if (ag < min){
                min = ag;
            }
        }
        return max + "," + min;
    }

    /**
     * 绘制折线（Line），数值按右Y轴范围换算到左Y轴坐标
     *
     */
    private LineData getLineData(List<Float> floatList, String legend, int color) {
        LineData lineData = new LineData();
        float maxData = Float.parseFloat(getMaxMin(floatList).split(",")[0]);
        float minData = Float.parseFloat(getMaxMin(floatList).split(",")[1]);

        // The right range must be set before the entry loop, because getLineLastData reads these
        // bounds for every point.
        rightAxis.setAxisMinimum(TimeUtil.num2Min(minData));// 设置Y轴右侧坐标轴显示的最小值
        rightAxis.setAxisMaximum(TimeUtil.num2Max(maxData));// 设置Y轴右侧坐标轴显示的最大值
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < floatList.size(); i++) {
            // Each y is stored in left-axis coordinates rather than as the raw value, so a
            // highlight or marker on the line reports the converted number.
            entries.add(new Entry(i, getLineLastData(floatList.get(i))));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, legend);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(Color.parseColor("#ffffff"));
        lineDataSet.setCircleHoleColor(color);
        lineDataSet.setValueTextColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(Color.parseColor("#666666"));
        lineDataSet.setHighlightLineWidth(0.5f);
        lineDataSet.setCircleRadius(5f);//设置拐点圆大小
        lineDataSet.setCircleHoleRadius(3f);//设置拐点小圆大小
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        // Binding the line to the left axis is what makes the rescaling necessary, since the chart
        // plots it against the left range.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.addDataSet(lineDataSet);
        return lineData;
    }

    /***将右Y轴范围内的值换算到左Y轴范围*/
    private float getLineLastData(float value) {
        // Linear map from the right range onto the left range, for example right 0..50 and left
        // 0..1000 turn 20 into 20/50*1000 = 400; equal right bounds divide by zero.
        return ((value - rightAxis.getAxisMinimum()) / (rightAxis.getAxisMaximum() - rightAxis.getAxisMinimum()))
                * (leftAxis.getAxisMaximum() - leftAxis.getAxisMinimum()) + leftAxis.getAxisMinimum();
    }

    /**
     * 绘制柱状图（Bar）
     *
     */
    private BarData getBarData(List<Float> floatList, String legend, int color) {
        BarData barData = new BarData();
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < floatList.size(); i++) {
            entries.add(new BarEntry(i, floatList.get(i)));
        }
        // Reinstalled on every showCombinedChart call, so a formatter passed to setLeftFormatter
        // only lasts if it is set after the chart is shown.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + " 元/月 ";
            }
        });

        BarDataSet barDataSet = new BarDataSet(entries, legend);
        barDataSet.setColor(color);//设置柱子颜色
        barDataSet.setDrawValues(false);//是否显示柱子上的文字
        barDataSet.setValueTextSize(10f);//柱子上的文字大小
        barDataSet.setValueTextColor(color);
        barDataSet.setBarBorderColor(color);
        barDataSet.setBarBorderWidth(18);
        barDataSet.setHighLightColor(Color.parseColor("#666666"));
        barDataSet.setHighlightEnabled(false);//取消点击
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        barData.addDataSet(barDataSet);

        int barWidthDP = 10;
        // Width in x units shrinks as bars are added, for example 6 bars give 10 / (12 + 15 + 2) *
        // 1.4 ≈ 0.48 of the one-unit spacing.
        float width = barWidthDP / (floatList.size() * 2f + (floatList.size() - 1f) * 3f + 2f) * 1.4f;
        barData.setBarWidth(width);

        // Half-unit padding on each side keeps the first and last bars, centred on x = 0 and x =
        // size-1, fully inside the plot.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(floatList.size() - 0.5f);
        // The extremes are truncated to int before being passed to TimeUtil, so a fractional
        // maximum like 99.9 is handled as 99.
        int maxData = (int) barData.getYMax();
        int minData = (int) barData.getYMin();
        leftAxis.setAxisMaximum(TimeUtil.num2Max(maxData, false));// 设置Y轴左侧坐标轴显示的最大值

        // The left minimum is 100 below the TimeUtil lower bound when that bound exceeds 100, and
        // 0 otherwise, so small data keeps a zero baseline.
        if (TimeUtil.num2Min(minData,false) > 100) {
            leftAxis.setAxisMinimum(TimeUtil.num2Min(minData,false) - 100);// 设置Y轴左侧坐标轴显示的最小值
        } else {
            leftAxis.setAxisMinimum(0);// 设置Y轴左侧坐标轴显示的最小值
        }
        return barData;
    }

    /**
     * 设置左Y轴显示数据
     *
     */
    public void setLeftFormatter(ValueFormatter valueFormatter) {
        leftAxis.setValueFormatter(valueFormatter);
        mCombinedChart.invalidate();
    }

    /**
     * 设置右Y轴数据
     *
     */
    public void setRightFormatter(ValueFormatter valueFormatter) {
        rightAxis.setValueFormatter(valueFormatter);
        mCombinedChart.invalidate();
    }

    /**
     * 设置图表数据并显示
     *
     */
    public void showCombinedChart(final List<String> xAxisdata, List<Float> barDatas, List<Float> lineDatas, String barName, String lineName, int barColor, int lineColor) {
        //初始化图表样式
        initChart();
        //x数据内容
        setXAxis(xAxisdata);

        //将折线和柱状图添加
        CombinedData data = new CombinedData();
        // Bars must be built before the line, because getLineData converts values using the
        // left-axis range that getBarData has just set.
        data.setData(getBarData(barDatas, barName, barColor));
        data.setData(getLineData(lineDatas, lineName, lineColor));
        mCombinedChart.setDrawMarkers(true);
        mCombinedChart.setHighlightPerTapEnabled(true);
        mCombinedChart.setData(data);
        // Called after setData so that at most 6 x positions are visible at a time and the rest
        // are reached by dragging.
        mCombinedChart.setVisibleXRangeMaximum(6);//设置横向最大显示数量

        mCombinedChart.invalidate();
    }

    /**
     * 标记事件
     * @param mv
     */
    public void setMarkerView(MarkerView mv){
        // Links the marker to this chart so it can position itself within the chart's bounds when
        // a point is tapped.
        mv.setChartView(mCombinedChart);
        mCombinedChart.setMarker(mv);
        mCombinedChart.invalidate();
    }

}
