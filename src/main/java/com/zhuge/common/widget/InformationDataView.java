/*
 * Shows up to four selectable text tabs and reports which one is tapped. setData fills the tabs in
 * order from a list of entities and stores each entity as that tab's tag. A tap restyles the tabs
 * through setBackGround, hands the tapped tab's tag to the registered IClickListener, then logs
 * the click with the Sensors analytics helper. The listener must be set before the first tap,
 * because every handler calls it without a null check.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.entity.InformationChildEntity;

import java.util.List;

/**
 * 四个可选标签的数据切换控件
 */
public class InformationDataView extends LinearLayout {

    /**
     * Selection values for setBackGround, each naming the tab position it highlights: 1 for tv1
     * through 4 for tv4. The click handlers pass the same literals.
     */
    public static final int ALL_DATA = 1;
    public static final int DAY_DATA = 2;
    public static final int WEEK_DATA = 3;
    public static final int MOUTH_DATA = 4;


    /**
     * The four tabs from the inflated layout. After setData, each filled tab carries the
     * InformationChildEntity it shows as its tag.
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private Context context;

    /**
     * Receives the tagged entity of a tapped tab. It is called unconditionally, so it has to be
     * assigned before users can tap.
     */
    private IClickListener listener;

    /**
     * This constructor delegates to the two-argument constructor, which inflates the layout and
     * attaches click handlers.
     */
    public InformationDataView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated before clicks are wired, since setOnclick dereferences the tv fields
     * that initView assigns.
     */
    public InformationDataView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
        setOnclick();
    }

    private void initView() {
        // Passing this as the root attaches the layout's views directly under this LinearLayout,
        // so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.infor_mation_custom_view, this);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        // Bolding tv1 here matches what setBackGround(ALL_DATA) applies, so the first tab reads as
        // selected until another is chosen; backgrounds and colours still come from the layout.
        tv1.getPaint().setFakeBoldText(true);
    }

    private void setOnclick() {
        // Each handler restyles first, then passes the tab's tag to the listener, then logs the
        // click. A tab that setData never filled has a null tag.
        tv1.setOnClickListener(v -> {
            setBackGround(1);
            listener.click((InformationChildEntity) tv1.getTag());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv2.setOnClickListener(v -> {
            setBackGround(2);
            listener.click((InformationChildEntity) tv2.getTag());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv3.setOnClickListener(v -> {
            setBackGround(3);
            listener.click((InformationChildEntity) tv3.getTag());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv4.setOnClickListener(v -> {
            setBackGround(4);
            listener.click((InformationChildEntity) tv4.getTag());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Gives the chosen tab the selected background with white bold text, and gives the other three
     * the plain background with grey, non-bold text. For example, setBackGround(3) highlights tv3
     * and resets tv1, tv2 and tv4. Any value outside 1 to 4 changes nothing.
     */
    public void setBackGround(int selected) {
        if (selected == ALL_DATA) {
            tv1.setBackground(getResources().getDrawable(R.drawable.information_data_bg));
            tv1.getPaint().setFakeBoldText(true);
            tv2.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));
            tv3.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));
            tv4.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));

            tv1.setTextColor(getResources().getColor(R.color.white));
            tv2.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv3.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv4.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv2.getPaint().setFakeBoldText(false);
            tv3.getPaint().setFakeBoldText(false);
            tv4.getPaint().setFakeBoldText(false);
        } else if (selected == DAY_DATA) {
            tv1.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));
            tv2.setBackground(getResources().getDrawable(R.drawable.information_data_bg));
            tv2.getPaint().setFakeBoldText(true);
            tv3.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));
            tv4.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));

            tv2.setTextColor(getResources().getColor(R.color.white));
            tv1.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv3.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv4.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv1.getPaint().setFakeBoldText(false);
            tv3.getPaint().setFakeBoldText(false);
            tv4.getPaint().setFakeBoldText(false);
        } else if (selected == WEEK_DATA) {
            tv1.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));
            tv2.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));
            tv3.setBackground(getResources().getDrawable(R.drawable.information_data_bg));
            tv3.getPaint().setFakeBoldText(true);
            tv4.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));

            tv3.setTextColor(getResources().getColor(R.color.white));
            tv4.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv2.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv1.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv1.getPaint().setFakeBoldText(false);
            tv2.getPaint().setFakeBoldText(false);
            tv4.getPaint().setFakeBoldText(false);
        } else if (selected == MOUTH_DATA) {
            tv1.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));
            tv2.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));
            tv3.setBackground(getResources().getDrawable(R.drawable.information_data_no_bg));
            tv4.setBackground(getResources().getDrawable(R.drawable.information_data_bg));
            tv4.getPaint().setFakeBoldText(true);

            tv4.setTextColor(getResources().getColor(R.color.white));
            tv3.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv2.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv1.setTextColor(getResources().getColor(R.color.color_FF666666));
            tv1.getPaint().setFakeBoldText(false);
            tv2.getPaint().setFakeBoldText(false);
            tv3.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Hides all four tabs, then shows and fills one tab per entry in order. A list of two entries
     * shows only tv1 and tv2, and entries past the fourth are ignored. A null or empty list skips
     * everything and leaves the previous texts, tags and visibility in place.
     */
    public void setData(List<InformationChildEntity> data) {
        if (data!=null&&data.size()>0){

            // INVISIBLE rather than GONE keeps the unused tabs' space in the layout.
            tv1.setVisibility(View.INVISIBLE);
            tv2.setVisibility(View.INVISIBLE);
            tv3.setVisibility(View.INVISIBLE);
            tv4.setVisibility(View.INVISIBLE);
            for (int i = 0; i < data.size(); i++) {
                if (i==0){
                    tv1.setText(data.get(0).getTitle());
                    // This tag is what the click handler casts back and forwards to the listener.
                    tv1.setTag(data.get(0));
                    tv1.setVisibility(View.VISIBLE);
                }else if (i==1){
                    tv2.setText(data.get(1).getTitle());
                    tv2.setTag(data.get(1));
                    tv2.setVisibility(View.VISIBLE);
                }else if (i==2){
                    tv3.setText(data.get(2).getTitle());
                    tv3.setTag(data.get(2));
                    tv3.setVisibility(View.VISIBLE);
                }else if (i==3){
                    tv4.setText(data.get(3).getTitle());
                    tv4.setTag(data.get(3));
                    tv4.setVisibility(View.VISIBLE);
                }
            }
        }


    }


    /**
     * Replaces any earlier listener.
     */
    public void setIClickListener(IClickListener listener){
        this.listener =listener;
    }


    /**
     * Called with the tapped tab's entity after the tabs have been restyled.
     */
    public interface IClickListener{
        void click(InformationChildEntity data);
    }

}
