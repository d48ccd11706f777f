/*
 * A chart marker that shows values for the highlighted x position. refreshContent fills tvContent:
 * a formatted value for candle entries, or otherwise a date label followed by one name:value line
 * per data set with an entry at that x. When more than four lines are found, only three are shown
 * and tv_all is made visible. isTouch reports a hit only inside tv_all, and markViewClick then
 * opens a dialog with the full dataList and date, both left over from the last refresh.
 */
package com.valmeza.widget;

import android.content.Context;
import android.graphics.RectF;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.d.c;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.e.b.e;
import com.github.mikephil.charting.h.i;
import com.valmeza.R;
import com.valmeza.entity.MarkerViewEntity;
import com.valmeza.fragment.TimeMachineDialogFragment;
import com.valmeza.utils.TextUtil;

import java.util.ArrayList;

public class TimeMachineMarkerView extends MyMarkerView {

    /**
     * Keeps the last non-empty label, so an empty label leaves the previous date in place for the
     * dialog.
     */
    private String date = "";
    Context mContext;
    private final TextView tv_content;
    private final TextView tv_all;


    /**
     * Rebuilt on each refreshContent and read by markViewClick, so the dialog shows the entries of
     * the most recent highlight.
     */
    ArrayList<MarkerViewEntity> dataList = new ArrayList<>();


    public TimeMachineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContext = context;
        tv_content = (TextView) findViewById(R.id.tvContent);
        tv_all = (TextView) findViewById(R.id.tv_all);
    }

    private int minusBtnLeft;
    private int minusBtnTop;
    private int minusBtnRight;
    private int minusBtnBottom;

    @Override
    public boolean isTouch(MotionEvent event) {
        boolean isClick = false;
        // A zero mpPointF.a means no pending point, so the touch is not a hit.
        if (mpPointF.a != 0) {
            float top = getChartView().getViewPortHandler().d();
            float bottom = getHeight() + getChartView().getViewPortHandler().d();
            float left;
            float right;
            // The hit area is getWidth() wide, to the left of mpPointF.a when mOffset2.a is
            // negative and to the right otherwise, and getHeight() tall from its top.
            if (mOffset2.a < 0) {
                left = mpPointF.a - getWidth();
                right = mpPointF.a;
            } else {
                left = mpPointF.a;
                right = mpPointF.a + getWidth();
            }
            RectF clickRectF = new RectF(left, top, right, bottom);
            isClick = clickRectF.contains(event.getX(), event.getY());
            if (isClick) {
                // Converts the touch into the marker's own coordinates so it can be compared with
                // tv_all's bounds, which are relative to its parent in the marker layout.
                float cancelClickX = event.getX() - left;
                float cancelClickY = event.getY() - top;

                minusBtnLeft = (int) tv_all.getLeft();
                minusBtnTop = (int) tv_all.getTop();
                minusBtnRight = (int) tv_all.getRight();
                minusBtnBottom = (int) tv_all.getBottom();

                RectF textRect = new RectF(minusBtnLeft, minusBtnTop, minusBtnRight, minusBtnBottom);
                isClick = textRect.contains(cancelClickX, cancelClickY);
            }
            // Clearing the stored point makes each recorded point answer only one touch.
            mpPointF.a = 0;
            mpPointF.b = 0;
        }
        return isClick;
    }

    @Override
    public void refreshContent(Entry e, c highlight) {
        // Cleared first so a candle entry or a failed lookup leaves no stale entries for the
        // dialog.
        dataList.clear();
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            tvContent.setText("" + i.a(ce.a(), 0, true));
        }else{
            // The highlighted x is truncated to an int and matched against each entry's index.
            int x = (int) highlight.b();
            if (lineData != null) {
                int count = lineData.e();

                StringBuilder builder = new StringBuilder();
                String yearAndMonth = (String) lineData.j().get(x);
                builder.append(yearAndMonth);
                if (!TextUtil.isEmpty(yearAndMonth)) {
                    date = yearAndMonth;
                }
                for (int i = 0; i < count; i++) {
                    e dataSets = lineData.a(i);

                    int size = dataSets.s();

                    // The break stops at the first matching entry, so each data set adds at most
                    // one line.
                    for (int j = 0; j < size; j++) {
                        Entry yVal = dataSets.h(j);
                        int index = yVal.e();
                        if (index == x) {
                            String name = dataSets.k();
                            if (TextUtil.isEmpty(name)) {
                                name = "";
                            }
                            float count1 = yVal.b();
                            MarkerViewEntity entity = new MarkerViewEntity();
                            entity.setName(name);
                            if (TextUtils.isEmpty(unit)) {
                                // The cast truncates the value: 12345.9 becomes "12345", with the
                                // unit appended when one is set.
                                entity.setUnitPrice((int)count1+"");
                            } else {
                                entity.setUnitPrice((int)count1 + unit);
                            }
                            dataList.add(entity);
                            break;
                        }
                    }
                }
                // Five or more entries show the first three plus tv_all; four or fewer are all
                // listed and tv_all is hidden.
                if(dataList.size() > 4) {
                    for (int i = 0 ; i<3 ; i++ ){
                        MarkerViewEntity entity = dataList.get(i);
                        builder.append("\n" + entity.getName() + ":" + entity.getUnitPrice());
                    }

                    tv_all.setVisibility(View.VISIBLE);
                } else {
                    tv_all.setVisibility(View.GONE);
                    for (int i = 0; i < dataList.size(); i++) {
                        MarkerViewEntity entity = dataList.get(i);
                        builder.append("\n" + entity.getName() + ":" + entity.getUnitPrice());
                    }
                }
                SpannableString spannableString = new SpannableString(builder.toString());
                AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan((int) (1.2 * tvContent.getTextSize()));
                // Enlarges only the leading date text to 1.2 times the content size.
                spannableString.setSpan(textSizeSpan, 0, yearAndMonth.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(spannableString);
            } else if(callBack != null){
                tvContent.setText(callBack.getInfo(x));
            }

        }
    }

    @Override
    public void markViewClick() {
        // The dialog opens only when the list was cut short; the context must be a
        // FragmentActivity for the cast.
        if(tv_all.getVisibility() == View.VISIBLE) {
            TimeMachineDialogFragment.show(((FragmentActivity) mContext).getFragmentManager(),dataList,date);
        }
    }

}
