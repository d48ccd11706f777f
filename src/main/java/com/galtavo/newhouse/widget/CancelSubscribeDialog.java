/*
 * Shows a confirmation dialog, 85% of the screen wide, that closes when touched outside. Its OK
 * button runs a caller-supplied callback and then closes the dialog, while its cancel button only
 * closes it. The listener is read at click time, so it can be set any time before the tap. onClick
 * routes both buttons and reports every click to the Sensors Data tracker.
 */
package com.galtavo.newhouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galtavo.newhouse.R;

/**
 * 选择对话框
 */

public class CancelSubscribeDialog extends Dialog implements View.OnClickListener {

    private OnCancelSubscribeListener onCancelSubscribeListener;

    public CancelSubscribeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancelsubscribe);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Example: on a display 1080 pixels wide, the dialog becomes (int)(1080 × 0.85) = 918
        // pixels wide.
        p.width = (int) (d.getWidth() * 0.85); // 宽度
        getWindow().setAttributes(p);

        ((TextView) findViewById(R.id.tv_ok)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            // With no listener set, tapping OK neither calls back nor closes the dialog.
            if (onCancelSubscribeListener != null) {
                onCancelSubscribeListener.onCancelSubscribe();
                dismiss();
            }
        }
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
        // Runs for every click, including ids other than the two buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns this so it can chain onto the constructor, e.g. new
     * CancelSubscribeDialog(ctx).setOnCancelSubscribeListener(l).show().
     */
    public CancelSubscribeDialog setOnCancelSubscribeListener(OnCancelSubscribeListener onCancelSubscribeListener){
        this.onCancelSubscribeListener=onCancelSubscribeListener;
        return this;
    }

    public interface OnCancelSubscribeListener {
        void onCancelSubscribe();
    }
}
