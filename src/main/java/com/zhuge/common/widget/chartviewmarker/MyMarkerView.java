/*
 * Chart popup that handles candle entries and line data. A candle entry shows its high value. For
 * a line entry, when setLineData was called, the text is a header followed by one "name:value"
 * line (plus unit) for each data set with an entry at the highlighted x. The header is the title
 * at the touched data set's index, or that set's label when no such title exists, and it is drawn
 * at 1.2 times the text size. Without line data, the text comes from the CallBack. getOffset is
 * fixed at zero, so the popup's top-left corner sits on the touch point.
 */
package com.zhuge.common.widget.chartviewmarker;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.zhuge.common.R;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;

import java.util.ArrayList;

public class MyMarkerView extends MarkerView {
    protected int containerWidth;
    protected int containerHeight;
    /**
     * MarkerView的偏移
     */
    protected int offset = 10;

    public TextView tvContent;

    protected LineData lineData;
    protected String unit;
    protected ArrayList<String> titles;
    protected MyMarkerView.CallBack callBack;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.tvContent = this.findViewById(R.id.tvContent);
        // The initial 10 is replaced by 5 dp converted to pixels for this device's density.
        offset = PxAndDp.dip2px(context, 5.0F);
    }

    /**
     * 设置LineData
     */
    public void setLineData(LineData lineData) {
        this.lineData = lineData;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public ArrayList<String> getTitle() {
        return titles;
    }

    public void setTitle(ArrayList<String> title) {
        this.titles = title;
    }

    public void setCallBack(MyMarkerView.CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 设置图表尺寸
     */
    public void setContainerSize(int containerWidth, int containerHeight) {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    // 每次markerview回调的时候调用
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // Shows the high value with no decimal digits and with thousands separators.
            tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            // The touched data set's index picks the header. It has to be a valid index into
            // lineData, because the set's label is read before titles is checked.
            int index = highlight.getDataSetIndex();
            if (lineData != null) {
                int count = lineData.getDataSetCount();
                StringBuilder sb = new StringBuilder();
                String mUnit = null;
                String legend = lineData.getDataSetByIndex(index).getLabel();
                // A title is used only when titles is non-empty and has an element at this index;
                // otherwise the header falls back to the set's label.
                if (titles != null && !titles.isEmpty() && index < titles.size()) {
                    mUnit = titles.get(index);
                    sb.append(mUnit);
                } else {
                    sb.append(legend);
                }
                for (int i = 0; i < count; i++) {
                    ILineDataSet iLineDataSet = lineData.getDataSetByIndex(i);
                    int length = iLineDataSet.getEntryCount();
                    for (int j = 0; j < length; j++) {
                        Entry entry = iLineDataSet.getEntryForIndex(j);
                        // An entry is matched when its x equals the touched x.
                        if (entry.getX() != highlight.getX()) {
                            continue;
                        }
                        String name = iLineDataSet.getLabel();
                        // A missing label shows as nothing before the colon, as in ":120".
                        if (TextUtil.isEmpty(name)) {
                            name = "";
                        }
                        float price = entry.getY();

                        if (TextUtils.isEmpty(unit)) {
                            sb.append("\n");
                            sb.append(name);
                            sb.append(":");
                            // The value is truncated to an int, so 98.7 prints as 98. The only
                            // difference from the else branch is the appended unit.
                            sb.append((int) price);
                        } else {
                            sb.append("\n");
                            sb.append(name);
                            sb.append(":");
                            sb.append((int) price);
                            sb.append(unit);
                        }
                        break;
                    }
                }
                SpannableString span = new SpannableString(sb.toString());
                // The enlarged span covers exactly the header text at the start of the builder:
                // the title if one was used, else the label.
                if (!TextUtils.isEmpty(mUnit)) {
                    span.setSpan(new AbsoluteSizeSpan((int) (tvContent.getTextSize() * 1.2)), 0, mUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    span.setSpan(new AbsoluteSizeSpan((int) (tvContent.getTextSize() * 1.2)), 0, legend.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvContent.setText(span);
            } else {
                // Without line data and without a callback, the previous text stays in place.
                if (callBack != null) {
                    CharSequence content = callBack.getInfo(index);
                    tvContent.setText(content);
                }
            }
        }
    }

    /**
     * Returns a new zero offset on every call, so the popup is drawn at the touch point itself.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(0,0);
    }

    /**
     * The callback receives the highlighted data set index and returns the full popup text.
     */
    public interface CallBack {
        CharSequence getInfo(int postion);
    }
}
