/*
 * Makes two check boxes act as a pair of tabs where only one is selected at a time. Clicking one
 * checks it and colors it white, unchecks the other and grays it, then tells the listener 0 for
 * the first box or 1 for the second. itemChecked sets the same look from code without calling the
 * listener. The stored context supplies the color resources, and each click is also reported to
 * the Sensors analytics helper.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;

public class TitleSwithchView extends LinearLayout implements View.OnClickListener {
    private CheckBox cb_second;
    private CheckBox cb_rent;
    /**
     * May stay null, in which case clicks still switch the tabs but no one is told.
     */
    private TitleSwithchListener titleSwithchListener;

    public void setTitleSwithchListener(TitleSwithchListener titleSwithchListener) {
        this.titleSwithchListener = titleSwithchListener;
    }

    private Context context;

    public TitleSwithchView(Context context) {
        this(context, null);
    }

    public TitleSwithchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        // Attaches the inflated layout to this view so both boxes are found among its children,
        // and both use this view as their click listener.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_title_switch, this);
        cb_second = inflate.findViewById(R.id.cb_second);
        cb_rent = inflate.findViewById(R.id.cb_rent);
        cb_second.setOnClickListener(this);
        cb_rent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cb_second) {
            cb_second.setTextColor(context.getResources().getColor(R.color.white));
            // A CheckBox toggles itself before onClick runs, so clicking the box that is already
            // checked would uncheck it. Setting it checked again keeps exactly one box checked.
            cb_second.setChecked(true);
            cb_rent.setTextColor(context.getResources().getColor(R.color.color_878787));
            cb_rent.setChecked(false);
            if (titleSwithchListener != null) {
                titleSwithchListener.itemClick(0);
            }
        } else if (v.getId() == R.id.cb_rent) {
            cb_second.setTextColor(context.getResources().getColor(R.color.color_878787));
            cb_second.setChecked(false);
            cb_rent.setTextColor(context.getResources().getColor(R.color.white));
            cb_rent.setChecked(true);
            if (titleSwithchListener != null) {
                titleSwithchListener.itemClick(1);
            }
        }
        // Reached for every view passed to onClick, after the tab state and the listener have been
        // updated.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Index 0 selects the first box and 1 the second. Any other value leaves both boxes as they
     * are, and the listener is never called here.
     */
    public void itemChecked(int indext) {
        if (indext == 0) {
            cb_second.setTextColor(context.getResources().getColor(R.color.white));
            cb_rent.setTextColor(context.getResources().getColor(R.color.color_878787));
            cb_second.setChecked(true);
            cb_rent.setChecked(false);
        } else if (indext == 1) {
            cb_second.setTextColor(context.getResources().getColor(R.color.color_878787));
            cb_rent.setTextColor(context.getResources().getColor(R.color.white));
            cb_second.setChecked(false);
            cb_rent.setChecked(true);
        }
    }


    public interface TitleSwithchListener {
        void itemClick(int position);
    }
}
