/*
 * Fills a chart marker's text for the touched point. A candle entry shows only its high value
 * rounded to a whole number. For a line chart, the text starts with the touched data set's label,
 * enlarged. One "name:value" line follows for each data set with an entry at the touched x.
 * Without lineData, the text comes from callBack, keyed by the data set index.
 */
package com.zhuge.secondhouse.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zhuge.common.R;
import com.zhuge.common.entity.MarkerViewEntity;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.chartviewmarker.MyMarkerView;

import java.util.ArrayList;

/**
 * 折线图marker
 */
public class TimeMachineMarkerView extends MyMarkerView {
    Context mContext;
    ArrayList<MarkerViewEntity> dataList = new ArrayList<>();
    /**
     * Keeps the last non-empty header label; an empty label leaves the previous value in place.
     */
    private String date = "";
    private final TextView tv_all;

    public TimeMachineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.mContext = context;
        tv_all = findViewById(R.id.tv_all);

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Cleared first so that matches from an earlier touch are not shown again.
        dataList.clear();
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            //判断当前触发的数据属于多折线图的哪一组
            int contentStr = highlight.getDataSetIndex();
            if (lineData != null) {//多折线图的marker展示
                int lineSize = lineData.getDataSetCount();
                StringBuilder content = new StringBuilder();
                // The header is the label of the data set at the highlighted index. Entries are
                // matched below by the touched x.
                String str = lineData.getDataSetByIndex(contentStr).getLabel();
                content.append(str);
                if (!TextUtil.isEmpty(str)) {
                    date = str;
                }
                // Each data set adds at most its first entry whose x equals the touched x, found
                // by a linear scan; data sets with no such entry are left out.
                for (int i = 0; i < lineSize; i++) {
                    ILineDataSet iLineDataSet = lineData.getDataSetByIndex(i); //折线图中的每一组线
                    int size = iLineDataSet.getEntryCount();
                    for (int j = 0; j < size; j++) {
                        Entry selectEntry = iLineDataSet.getEntryForIndex(j);
                        if (selectEntry.getX() == highlight.getX()) {
                            String s = iLineDataSet.getLabel();
                            if (TextUtil.isEmpty(s)) {
                                s = "";
                            }
                            float priceValue = selectEntry.getY();
                            MarkerViewEntity mData = new MarkerViewEntity();
                            mData.setName(s);
                            //控制数据长度，防止显示折行
                            if (TextUtils.isEmpty(unit)) {
                                // The value is truncated to an int before the unit is appended,
                                // e.g. 1234.9 becomes 1234.
                                mData.setUnitPrice((int) priceValue + "");
                            } else {
                                mData.setUnitPrice((int) priceValue + unit);
                            }

                            dataList.add(mData);
                            break;
                        }
                    }
                }
                // More than 4 matches lists only the first 3 and shows tv_all; 4 or fewer are all
                // listed with tv_all hidden, e.g. 5 lines give 3 rows.
                if (dataList.size() > 4) {
                    for (int i = 0; i < 3; i++) {
                        MarkerViewEntity mData1 = dataList.get(i);
                        content.append("\n").append(mData1.getName()).append(":").append(mData1.getUnitPrice());
                    }
                    tv_all.setVisibility(VISIBLE);
                } else {
                    tv_all.setVisibility(GONE);
                    for (int j = 0; j < dataList.size(); j++) {
                        MarkerViewEntity mData1 = dataList.get(j);
                        content.append("\n").append(mData1.getName()).append(":").append(mData1.getUnitPrice());

                    }
                }

                SpannableString string = new SpannableString(content.toString());
                // Only the header's characters are drawn at 1.2 times the marker's text size, e.g.
                // 30 px becomes 36 px.
                AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (tvContent.getTextSize() * 1.2));
                if (!TextUtils.isEmpty(str)) {
                    string.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvContent.setText(string);
            } else {
                // With neither lineData nor callBack, the text keeps whatever it showed before.
                if (callBack != null) {
                    tvContent.setText(callBack.getInfo(contentStr));
                }
            }
        }

    }
}
