// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served by any registry: a plain chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData != null ? mData.getLineData() : null;
    }

    public BarData getBarData() {
        return mData != null ? mData.getBarData() : null;
    }

    /** Data index 1 names the bar data when there are lines too; else the index is into all sets. */
    @Override
    protected IDataSet<? extends Entry> dataSetFor(Highlight highlight) {
        LineData lines = getLineData();
        int offset = highlight.getDataIndex() == 1 && lines != null ? lines.getDataSetCount() : 0;
        return mData.getDataSetByIndex(offset + highlight.getDataSetIndex());
    }

    /**
     * Empty here, as is the bar shadow setter; MPAndroidChart draws the data types in the given
     * order, while this stub draws the sets in index order.
     */
    public void setDrawOrder(DrawOrder[] order) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }
}
