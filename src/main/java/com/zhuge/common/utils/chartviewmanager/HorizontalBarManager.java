/*
 * Configures an MPAndroidChart HorizontalBarChart that shows one bar per category, with the
 * category axis running vertically. The constructor caches the axes and applies a fixed style,
 * with touch disabled, the legend hidden and both value axes hidden from zero. showBarChart
 * centres each bar between integer positions, maps those positions back to category labels, then
 * resizes the view height to the number of bars. The remaining public methods adjust axis ranges,
 * value text formatting, limit lines or the description, and each one invalidates the chart so it
 * redraws.
 */
package com.zhuge.common.utils.chartviewmanager;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 描  述：条形统计图
 */
public class HorizontalBarManager {

    private HorizontalBarChart mBarChart;
    private YAxis leftAxis;             //左侧Y轴
    private YAxis rightAxis;            //右侧Y轴
    private XAxis xAxis;                //X轴
    /**
     * A four-colour default palette that showBarChart does not read, since it uses the colours
     * passed in.
     */
    List<Integer> colors = new ArrayList<>();


    public HorizontalBarManager(HorizontalBarChart mBarChart){
        this.mBarChart = mBarChart;

        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();

        colors.add(Color.GREEN);
        colors.add(Color.BLUE);
        colors.add(Color.RED);
        colors.add(Color.CYAN);

        // Styling runs at construction, so any setter called afterwards overrides these defaults.
        initBarChart();
    }


    private void initBarChart(){
        mBarChart.setNoDataText("暂无数据");
        //在柱状图上面显示数值
        mBarChart.setDrawValueAboveBar(true);
        //设置背景颜色
        mBarChart.setBackgroundColor(Color.WHITE);
        //设置网格背景是否显示
        mBarChart.setDrawGridBackground(false);
        //设置每个柱状图背景是否显示
        mBarChart.setDrawBarShadow(false);
        mBarChart.setHighlightFullBarEnabled(false);
        //设置是否禁用触摸手势
        mBarChart.setTouchEnabled(false);
        // Reserves room on the right, where value text drawn past the end of the longest bar would
        // otherwise be clipped.
        mBarChart.setExtraRightOffset(60f);
        //是否绘制边框
        mBarChart.setDrawBorders(false);
        //设置动画
        mBarChart.animateY(500, Easing.Linear);
        mBarChart.animateX(500, Easing.Linear);

        //不显示描述内容
        mBarChart.getDescription().setText("");

        //设置图例
        Legend legend = mBarChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//显示位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT); // 水平靠左
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//布局排列水平（默认垂直）
        legend.setDrawInside(false);
        legend.setEnabled(false);

        //设置X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);//X 轴间隔distance
        xAxis.setDrawLabels(true);//是否显示坐标轴上的值
        xAxis.setDrawGridLines(false);//是否显示该轴上的网格线
        xAxis.setDrawAxisLine(false);
        // Labels are centred between ticks, matching bars placed at i + 0.5 rather than on integer
        // positions.
        xAxis.setCenterAxisLabels(true);//设置坐标轴显示在中间

        xAxis.setTextColor(Color.parseColor("#878787"));//设置字体颜色
        xAxis.setTextSize(10f);//字体大小

        //设置左侧Y轴
        leftAxis.setDrawGridLines(true);//在图表中画线
        leftAxis.enableGridDashedLine(6f, 3f, 0f);// 启用点线模式
        leftAxis.setAxisLineWidth(1f);//Y轴线宽
        leftAxis.setEnabled(true);//设置启用与否Y轴
        // A semi-transparent ARGB colour, because the alpha byte is below FF.
        leftAxis.setGridColor(0xACB3E5FC);//Y轴网格线的颜色
        leftAxis.setTextColor(Color.parseColor("#a9a9a9"));//y轴着色
        //设置右侧Y轴
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        //设置左右Y轴坐标值
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);

        mBarChart.setDoubleTapToZoomEnabled(false);
    }

    /**
     * 横向柱状图数据
     *
     * @param xAxisValues
     * @param yAxisValues
     */
    public void showBarChart(final List<String> xAxisValues, List<Float> yAxisValues, String label, List<Integer> colors) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < xAxisValues.size(); i++) {
            // xAxisValues and yAxisValues must be paired by index; a shorter yAxisValues throws.
            BarEntry entry = new BarEntry(i + 0.5f, yAxisValues.get(i));
            barEntries.add(entry);
        }
        xAxis.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被裁减在图表或屏幕的边缘
        BarDataSet barDataSet = new BarDataSet(barEntries, label);

        barDataSet.setColors(colors);
        barDataSet.setValueTextSize(10f);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // Width is 10 / (3n + 2) of the one-unit spacing, for example 4 bars give 10/14 ≈ 0.71.
        barData.setBarWidth(10f / (xAxisValues.size() * 2 + xAxisValues.size() + 2));
        barData.setValueTextColors(colors);

        mBarChart.setData(barData);

        // Forces n + 1 evenly spaced ticks, so with centred labels each gap between ticks carries
        // one category.
        xAxis.setLabelCount(xAxisValues.size() + 1, true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncating the position picks the category, for example 2.5 shows index 2;
                // positions outside 0..n-1 stay blank.
                if (value >= 0 && value < xAxisValues.size()){
                    return xAxisValues.get((int) value % xAxisValues.size());
                }else
                    return "";
            }
        });

        // Height grows with the category count, so the bars keep a roughly constant thickness
        // instead of being squeezed.
        setBarHeight(xAxisValues.size());
    }



    public void setBarDateFormatter(IValueFormatter iValueFormatter){
        // Only works after showBarChart has set data, and the argument must actually be a
        // ValueFormatter or the cast fails.
        mBarChart.getBarData().setValueFormatter((ValueFormatter) iValueFormatter);
        mBarChart.invalidate();
    }

    /**
     * 根据条目多少修改柱状图大小
     *
     * @param barsize
     */
    private void setBarHeight(int barsize) {
        // Sets the height in pixels to (n + 1) * 100, for example 4 bars give 500; the view must
        // already have layout params.
        mBarChart.getLayoutParams().height = ((barsize + 1) * 50) * 2;
        mBarChart.requestLayout();
        mBarChart.invalidate();

    }

    /**
     * 设置Y轴最大最小值
     *
     * @param max   最大
     * @param min   最小
     * @param count 数量
     */
    public void setYAxis(float max, float min, int count) {
        // An inverted range is ignored, but equal bounds are accepted.
        if (max < min){
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        // The label count is not forced, so the chart may round the tick spacing within the range.
        leftAxis.setLabelCount(count, false);

        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(count, false);

        mBarChart.invalidate();
    }

    /**
     * 设置X轴最大最小值
     *
     * @param max   最大
     * @param min   最小
     * @param count 数量
     */
    public void setXAxis(float max, float min, int count) {
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        // Replaces the forced label count from showBarChart until the next showBarChart call
        // restores it.
        xAxis.setLabelCount(count, false);
        mBarChart.invalidate();
    }

    /**
     * 设置高限制线
     *
     * @param high
     * @param name
     */
    public void setHightLimitLine(float high, String name, int lineColor) {
        if (name == null) {
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(lineColor);
        hightLimit.setTextColor(lineColor);
        // Each call adds another line and none are ever removed, so repeated calls stack
        // duplicates.
        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();
    }

    /**
     * 设置低限制线
     *
     * @param low
     * @param name
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        // Uses the library's default colour, since this method takes no colour argument.
        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();
    }

    /**
     * 设置描述信息
     *
     * @param str
     */
    public void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        mBarChart.setDescription(description);
        mBarChart.invalidate();
    }
}
