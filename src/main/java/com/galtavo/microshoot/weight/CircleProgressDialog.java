/*
 * Fixed 110dp popup that shows a ring progress view with a percentage label and a message. Callers
 * push values through the setters, which forward the fraction to CircleProgressView and format it
 * for the label.
 */
package com.galtavo.microshoot.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galtavo.microshoot.R;

import java.text.DecimalFormat;

public class CircleProgressDialog extends PopupWindow {

    private CircleProgressView progressBar;
    private TextView tvPercentage;
    private TextView tvLoadingMsg;
    /**
     * "0%" multiplies by 100 and rounds to a whole percent, e.g. 0.456 shows "46%".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0%");

    public CircleProgressDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_circle_progress,
                null);
        setWidth(DensityUtil.dp2px(110));
        setHeight(DensityUtil.dp2px(110));
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);

        progressBar = (CircleProgressView) view.findViewById(R.id.progress);
        tvPercentage = (TextView) view.findViewById(R.id.tv_percentage);
        tvLoadingMsg = (TextView) view.findViewById(R.id.tv_loading_msg);
        // Returning true consumes every touch the popup window receives, so taps on it or outside
        // it neither reach the content nor dismiss it.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setLoadingMsg(String msg) {
        tvLoadingMsg.setText(msg);
    }

    public void setPercentage(float percent) {
        tvPercentage.setText(decimalFormat.format(percent));
        progressBar.setPercentage(percent);
    }

    /**
     * The label shows percent divided by processSegments while the ring gets the raw value. After
     * setAngle(2) the ring spans 180 degrees, so percent 0.5 draws a 90 degree arc and the label
     * reads "25%".
     */
    public void setPercentage(float percent, int processSegments) {
        tvPercentage.setText(decimalFormat.format(percent / processSegments));
        progressBar.setPercentage(percent);
    }

    /**
     * Forwards to the ring; each call divides the ring's current sweep again.
     */
    public void setAngle(int segments) {
        progressBar.setAngle(segments);
    }
}
