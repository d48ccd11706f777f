/*
 * Chart popup for a line chart. For the touched x it shows a date line, then one line per data set
 * that has an entry at that x: the legend label followed by the value and unit, with the value
 * coloured orange. setLineData and setUnit must be called before the chart first shows the marker;
 * setDateList is optional and replaces the x-axis formatter for the date.
 * getOffsetForDrawingAtPoint places the popup at a fixed height and switches it to the left of the
 * touch point on the right half of the chart.
 */
package com.zhuge.common.widget.chartviewmarker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.zhuge.common.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BoroughMarkerView extends MarkerView {


    private TextView tvContent;
    private LineData lineData;

    /**
     * Rebuilt on each refresh as "label,value" strings; the comma is the only separator, so legend
     * labels must not contain one.
     */
    private List<String> list_content = new ArrayList<>();
    protected String unit;

    private String date;
    private List<String> listDate;

    public BoroughMarkerView(Context context) {
        super(context, R.layout.borough_marker_view);

        tvContent = findViewById(R.id.tvContent);
    }

    public void setDateList(List<String> dateList) {
        this.listDate = dateList;
    }

    // 每次markerview回调的时候调用
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // lineData comes only from setLineData, so it must be set before the first touch.
        int count = lineData.getDataSetCount();
        StringBuilder sb = new StringBuilder();

        XAxis xAxis = getChartView().getXAxis();

        // The lookup subtracts 0.5 from x and truncates, so x = 2.5 reads listDate index 2. The
        // formatter fallback receives the same shifted value.
        if (listDate != null && listDate.size() > 0) {
            date = listDate.get((int) (e.getX() - 0.5f));
        } else {
            date = xAxis.getValueFormatter().getFormattedValue(e.getX() - 0.5f, xAxis);
        }
        sb.append(date).append("\n");
        list_content.clear();
        for (int i = 0; i < count; i++) {
            ILineDataSet dataSet = lineData.getDataSetByIndex(i);
            int length = dataSet.getEntryCount();
            // An empty data set is skipped, so later sets are still listed.
            if (length == 0) {
                continue;
            }
            for (int j = 0; j < length; j++) {
                Entry entry = dataSet.getEntryForIndex(j);
                if (entry.getX() != e.getX()) {
                    continue;
                }
                // The legend entry at index i is taken as the label for data set i, so the legend
                // order must match the data set order. The value is truncated to an int, so 120.9
                // with unit "m" gives "A,120m".
                if (getChartView().getLegend().getEntries().length > 0) {
                    list_content.add(getChartView().getLegend().getEntries()[i].label
                            + "," + ((int) entry.getY()) + unit);
                }
                // Only the first entry at the touched x is used for each data set.
                break;
            }
        }
        for (int index = 0; index < list_content.size(); index++) {
            String s = list_content.get(index);
            // Label and value are joined with nothing between them, so "A,120m" becomes "A120m".
            sb.append(s.split(",")[0]).append(s.split(",")[1]);
            if (index != list_content.size() - 1) {
                sb.append("\n");
            }
        }
        String content = sb.toString();
        SpannableString spannableString = new SpannableString(content);

        // Each span starts where the joined label+value text is found, plus the label's length, so
        // only the value is coloured. In "May\nA120m" the text "A120m" is at 4, so the span covers
        // 5 to 9, which is "120m". indexOf finds the first match, so two identical lines colour
        // the same span.
        for (String s : list_content) {
            if (!TextUtils.isEmpty(s.split(",")[0])
                    && !TextUtils.isEmpty(s.split(",")[1])) {
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#FF8400")),
                        (content.indexOf(s.split(",")[0] + s.split(",")[1])
                                + s.split(",")[0].length()),
                        (content.indexOf(s.split(",")[0] + s.split(",")[1]) +
                                s.split(",")[0].length() + s.split(",")[1].length()),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvContent.setText(spannableString);
        getChartView().invalidate();
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        MPPointF offset = getOffset();
        Chart chart = getChartView();
        float width = getWidth();
        // The chart draws the marker at posY + offset.y, so its top always lands 180 px from the
        // chart's top, whatever the touch height.
        offset.y = -posY + 180;

        // 如果点击的点的x 位于图表的中线右边的时候 弹出框在左边显示
        if (posX > chart.getWidth() / 2) {
            offset.x = -width;
            tvContent.setBackgroundResource(R.drawable.bg_card_right);
        } else {
            offset.x = 0;
            if(posX>width) {
                offset.x = 0;
            }
            tvContent.setBackgroundResource(R.drawable.bg_card_left);
        }


        return offset;
    }

    /**
     * The marker reads this data set by set in refreshContent and pairs each set index with the
     * legend entry of the same index.
     */
    public void setLineData(LineData lineData) {
        this.lineData = lineData;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
