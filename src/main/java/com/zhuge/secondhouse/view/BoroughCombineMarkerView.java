/*
 * Tooltip for a combined bar-and-line chart. For the highlighted x position it shows the date, the
 * bar value as the listing average price, and the line value as the month-on-month change. The
 * line's y is mapped from the left axis range into the right axis range by getLastValue before it
 * is written as a rise, a fall or flat. Both values are coloured orange with spans.
 * getOffsetForDrawingAtPoint places the card to the left or right of the point depending on which
 * half of the chart the point is in.
 */
package com.zhuge.secondhouse.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.zhuge.common.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @describe 楼盘详情
 */
public class BoroughCombineMarkerView extends MarkerView {

    private TextView tvContent;
    /**
     * Optional date labels indexed by x value. When this is null or empty, the X axis formatter
     * supplies the date instead.
     */
    private List<String> listDate;
    private String date;
    /**
     * first and second hold the label prefixes, and firstDate and secondDate hold the value texts
     * that get coloured.
     */
    private String first;
    private String firstDate;
    private String secondDate;
    private String second;

    public BoroughCombineMarkerView(Context context) {
        super(context, com.zhuge.secondhouse.R.layout.borough_marker_view);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    /**
     * 设置X轴对应的日期文字
     *
     * @param listDate
     */
    public void setDateList(List<String> listDate) {
        this.listDate = listDate;
    }

    // 每次 MarkerView 重绘时调用，用于更新视图内容
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // The chart must be a CombinedChart, and its line data and bar data must each have a data
        // set at index 0.
        LineData lineData = ((CombinedChart) getChartView()).getLineData();
        BarData barData = ((CombinedChart) getChartView()).getBarData();
        StringBuilder stringBuilder = new StringBuilder();
        XAxis xAxis = getChartView().getXAxis();
        if (listDate != null && listDate.size() > 0) {
            // The x value is truncated to an int index, so x 3.0 reads listDate.get(3); listDate
            // needs an entry for every plotted x.
            date = listDate.get((int) e.getX());
        } else {
            date = xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis);
        }
        stringBuilder.append(date).append("\n");
        // These are cleared before the searches so that a missing bar or line entry leaves no text
        // or span from the previous point.
        firstDate = "";
        secondDate = "";
        ILineDataSet lineDataSet = lineData.getDataSetByIndex(0);
        //挂牌均价
        IBarDataSet iBarDataSet = barData.getDataSetByIndex(0);
        int entryCount = iBarDataSet.getEntryCount();
        // Linear scan for the bar entry with the same x; only the first match is used.
        for (int i = 0; i < entryCount; i++) {
            Entry entry = iBarDataSet.getEntryForIndex(i);
            if (entry.getX() == e.getX()) {
                //挂牌均价
                first = "挂牌均价: ";
                float y = entry.getY();
                // The bar y is truncated, not rounded, so 4567.9 shows as 4567元/月.
                firstDate = ((int) y) + "元/月";
                stringBuilder.append(first).append(firstDate).append("\n");
                break;
            }
        }
        int entryCount1 = lineDataSet.getEntryCount();
        for (int i = 0; i < entryCount1; i++) {
            Entry entry = lineDataSet.getEntryForIndex(i);
            if (entry.getX() == e.getX()) {
                //环比
                second = "环比: ";
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                // Worked example: with a left axis of 0..100, a right axis of -10..10 and a line y
                // of 75, the proportion is 20/100 = 0.2. The value is then 75*0.2 + (-10) = 5,
                // shown as 上涨5%.
                float lastValue = getLastValue(entry.getY(),
                        ((CombinedChart) getChartView()).getAxisLeft().mAxisMinimum,
                        ((CombinedChart) getChartView()).getAxisLeft().mAxisMaximum,
                        ((CombinedChart) getChartView()).getAxisRight().mAxisMinimum,
                        ((CombinedChart) getChartView()).getAxisRight().mAxisMaximum);
                // A negative value loses its sign and is formatted with up to two decimals, so
                // -1.234 shows as 下降1.23%. Exactly 0 shows as 持平.
                if (lastValue < 0) {
                    secondDate = "下降" + decimalFormat.format((lastValue * (-1.f))) + "%";
                } else if (lastValue > 0) {
                    secondDate = "上涨" + decimalFormat.format(lastValue) + "%";
                } else {
                    secondDate = "持平";
                }
                stringBuilder.append(second).append(secondDate);
                break;
            }
        }
        String str = stringBuilder.toString();
        SpannableString s = new SpannableString(str);
        // The span range is found by searching the whole text for firstDate, so it colours the
        // first place that string occurs.
        if (!TextUtils.isEmpty(firstDate) && !TextUtils.isEmpty(first)) {
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), str.indexOf(firstDate)
                    , str.indexOf(firstDate) + firstDate.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(secondDate) && !TextUtils.isEmpty(second)) {
            // The line span starts right after the first 环比 prefix and runs for the length of
            // secondDate.
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), str.indexOf(second) + second.length()
                    , str.indexOf(second) + second.length() + secondDate.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(s);
        // The chart is invalidated so that the marker redraws with the new text.
        getChartView().invalidate();
    }


    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // The offset object returned by getOffset is changed in place and returned on every call.
        MPPointF offset = getOffset();
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        // Setting y to -posY moves the card up so its top edge sits at the top of the chart view.
        offset.y = -posY;
        // On the right half the card shifts a full width to the left and uses the right-side card
        // background. Otherwise it starts at the point and uses the left-side one.
        if (posX > chart.getWidth() / 2) {
            offset.x = -width;
            tvContent.setBackgroundResource(com.zhuge.secondhouse.R.drawable.bg_card_right);
        } else {
            offset.x = 0;
            tvContent.setBackgroundResource(com.zhuge.secondhouse.R.drawable.bg_card_left);
        }
        return offset;
    }

    /**
     * 中间值的计算
     *
     * @param oValue        查看markView的当前环比线的数值
     * @param oMin          左边环比的最小值
     * @param oMax          左边环比的最大值
     * @param lineValueMin  方程中中间值的最小值
     * @param lineValueHMax 方程中间值的最大值
     * @return
     */
    private float getLastValue(float oValue, float oMin, float oMax, float lineValueMin, float lineValueHMax) {
        // 比例尺 : 0.2 即y轴每偏移1个单位，对应实际数值偏移变化0.2
        float proportion = (lineValueHMax - lineValueMin) / (oMax - oMin);
        // pxValue 当前点方程值(即相对于y值最小的情况)
        float pxValue = (oValue - oMin) * proportion;
        // pxValue 当前标记在折线右侧的点值
        float mLastValue = pxValue + lineValueMin;
        // This is a linear map from [oMin, oMax] onto [lineValueMin, lineValueHMax]. oMin maps to
        // lineValueMin and oMax maps to lineValueHMax.
        return mLastValue;
    }
}
