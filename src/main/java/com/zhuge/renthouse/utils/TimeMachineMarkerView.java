/*
 * Marker for an MPAndroidChart chart that, on each highlight, lists the value of every line data
 * set at the touched x. refreshContent runs on every redraw. It clears dataList, uses the touched
 * data set's label as a heading (also kept in date), collects at most one name:value pair per data
 * set, and writes them under the enlarged heading in tvContent. lineData, unit, tvContent and
 * callBack are inherited from MyMarkerView. When lineData is null, the text comes from callBack
 * instead.
 */
package com.zhuge.renthouse.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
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

public class TimeMachineMarkerView extends MyMarkerView {
    Context mContext;
    /**
     * Rebuilt on each refreshContent; holds one entry per data set that has a point at the
     * highlighted x.
     */
    ArrayList<MarkerViewEntity> dataList=new ArrayList<>();
    /**
     * Visible only when more than four entries match and the list is cut to three lines; hidden
     * otherwise.
     */
    private final TextView tv_all;
    /**
     * Holds the last non-empty heading label; an empty label does not overwrite it, so the value
     * carries across calls.
     */
    private String date="";
    public TimeMachineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContext=context;
        tv_all=(TextView) findViewById(R.id.tv_all);
    }


    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        dataList.clear();
        // Candle entries show only their high value, formatted with no decimals.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {

            int index = highlight.getDataSetIndex();
            if (lineData!=null){
                int countDataSets=lineData.getDataSetCount();
                StringBuilder sb=new StringBuilder();
                // The heading is the highlighted data set's label, not a value, and it always
                // starts sb.
                String dateEntity=lineData.getDataSetByIndex(index).getLabel();
                sb.append(dateEntity);

                if (!TextUtil.isEmpty(dateEntity)){
                    date=dateEntity;
                }

                for (int i = 0; i <countDataSets ; i++) {
                    ILineDataSet iDataSet=lineData.getDataSetByIndex(i);
                    int entryCount=iDataSet.getEntryCount();
                    for (int j=0;j<entryCount;j++){
                        Entry specificEntry=iDataSet.getEntryForIndex(j);
                        // At most one entry per data set: the first whose x equals the touched x,
                        // then break.
                        if (specificEntry.getX()==highlight.getX()){
                            String name=iDataSet.getLabel();
                            if (TextUtil.isEmpty(name)){
                                name="";
                            }
                            // The (int) cast truncates decimals toward zero, e.g. 12345.8 →
                            // "12345", with unit appended when set.
                            float uniPrice=specificEntry.getY();
                            MarkerViewEntity data=new MarkerViewEntity();
                            data.setName(name);
                            if (TextUtils.isEmpty(unit)){
                                data.setUnitPrice(""+(int) uniPrice);
                            }else {
                                data.setUnitPrice((int) uniPrice + unit);
                            }
                            dataList.add(data);
                            break;
                        }
                    }
                }
               // Five or more matches show only the first three lines; up to four show all.
               // Example: 6 matches → heading plus 3 lines and tv_all visible; 4 matches → heading
               // plus 4 lines and tv_all gone.
               if ( dataList.size()>4){
                   for (int i = 0; i <3 ; i++) {
                       MarkerViewEntity entityData=dataList.get(i);
                       sb.append("\n");
                       sb.append(entityData.getName());
                       sb.append(":");
                       sb.append(entityData.getUnitPrice());
                   }
                   tv_all.setVisibility(View.VISIBLE);
               }else {
                   tv_all.setVisibility(View.GONE);
                   for (int i = 0; i <dataList.size() ; i++) {
                       MarkerViewEntity entityData=dataList.get(i);
                       sb.append("\n");
                       sb.append(entityData.getName());
                       sb.append(":");
                       sb.append(entityData.getUnitPrice());
                   }
               }

                SpannableString dateSv=new SpannableString(sb.toString());
                // Only the heading, the first dateEntity.length() characters, is set to 1.2 times
                // the current text size in pixels, cast to int; this relies on sb starting with
                // dateEntity.
                dateSv.setSpan(new AbsoluteSizeSpan((int) (tvContent.getTextSize()*1.2)),0,dateEntity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(dateSv);
            }else if (callBack!=null) {
                tvContent.setText(callBack.getInfo(index)); // show the callback's info as the display text
            }
        }
    }

}
