/*
 * A dialog that asks for a video duration and passes the parsed integer to MergeListener. Confirm
 * rejects empty input and values below 5 with a toast and stays open; otherwise it hides the
 * keyboard, calls the listener and dismisses. show() clears the field and opens the keyboard 100
 * ms later, and dismiss() hides it 100 ms later.
 */
package com.galtavo.microshoot.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.ToastUtils;
import com.galtavo.microshoot.R;

public class SetDurationDialog extends Dialog implements View.OnClickListener {
    private EditText etDuration;
    private MergeListener mergeListener;
    private TextView tvTitle;
    private Activity activity;

    public SetDurationDialog(Context context) {
        super(context);
        // The context must be an Activity or this cast throws ClassCastException; the keyboard
        // helpers use it.
        activity = (Activity) context;
        addContentView(LayoutInflater.from(context).inflate(R.layout.dialog_set_duration, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        findViewById(R.id.layout_et_duration).setOnClickListener(this);
        etDuration = findViewById(R.id.et_duration);
        tvTitle = findViewById(R.id.tv_title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.tv_cancle) {
            dismiss();
        } else if (id == R.id.tv_finish) {
            if (TextUtils.isEmpty(etDuration.getText())) {
                ToastUtils.show("请设置视频时长");
                // Each early return makes the tracking call itself, so every path reports the
                // click exactly once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // parseInt throws NumberFormatException on text that is not an int, such as letters or
            // a number beyond int range.
            int duration = Integer.parseInt(etDuration.getText().toString().trim());
            if (duration < 5) {
                ToastUtils.show("视频时长至少5");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            AppUtils.hideSoftInputFromWindow(activity);
            if (mergeListener != null) {
                mergeListener.setVideoDuration(duration);
            }
            dismiss();
        } else if (id == R.id.layout_et_duration) {
            // Opens the keyboard 100 ms later through the field's message queue.
            etDuration.postDelayed(() -> {
                AppUtils.showSoftInputFromWindow(activity, etDuration);
            }, 100);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public interface MergeListener {
        void setVideoDuration(int duration);
    }

    public void setMergeListener(MergeListener mergeListener) {
        this.mergeListener = mergeListener;
    }

    @Override
    public void show() {
        // Cleared before showing, so every opening starts with an empty field.
        etDuration.setText("");
        super.show();
        etDuration.postDelayed(() -> {
            AppUtils.showSoftInputFromWindow(activity, etDuration);
        }, 100);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted on the field because the dialog is already gone by then.
        etDuration.postDelayed(() -> {
            AppUtils.hideSoftInputFromWindow(activity);
        }, 100);
    }
}
