/*
 * Popup with re-shoot, exit and cancel options that forwards the first two choices to a
 * ClickListener given at construction. Every click dismisses the popup and is then reported to the
 * Sensors Data auto-track helper.
 */
package com.galtavo.microshoot.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.ScreenUtils;
import com.galtavo.microshoot.R;

public class ExitPop extends PopupWindow implements View.OnClickListener {

    private ClickListener clickListener;
    private Context context;

    public ExitPop(Context context, ClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_exit, null);
        // Nearly full screen width, leaving 20dp in total for the side margins.
        setWidth(ScreenUtils.getScreenWidth() - DensityUtil.dp2px(20));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        view.findViewById(R.id.tv_reShot).setOnClickListener(this);
        view.findViewById(R.id.tv_exit).setOnClickListener(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel matches neither branch, so it only dismisses.
        if (id == R.id.tv_reShot) {
            clickListener.reShot();
        } else if (id == R.id.tv_exit) {
            clickListener.exitAndSave();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callbacks for the two actionable options, each run before the popup dismisses.
     */
    public interface ClickListener {
        void reShot();

        void exitAndSave();
    }
}
