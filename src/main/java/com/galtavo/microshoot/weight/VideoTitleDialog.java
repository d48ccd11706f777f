/*
 * A dialog for entering a title that is passed as trimmed text to MergeListener. Confirm hides the
 * keyboard and dismisses; 500 ms later it reads the field, calls the listener and clears the
 * field. A delete icon shows only while the field has text and clears it when clicked. A dismiss
 * listener hides the keyboard on every dismissal, and setDefaultValue pre-fills the field.
 */
package com.galtavo.microshoot.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.AppUtils;
import com.galtavo.microshoot.R;

public class VideoTitleDialog extends Dialog implements View.OnClickListener {
    private EditText etDuration;
    private MergeListener mergeListener;
    private TextView tvTitle;
    private Activity activity;
    private ImageView ivDelete;

    public VideoTitleDialog(Context context) {
        super(context);
        // The context must be an Activity or this cast throws; the keyboard helpers use it.
        activity = (Activity) context;
        addContentView(LayoutInflater.from(context).inflate(R.layout.dialog_video_title, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        etDuration = findViewById(R.id.et_duration);
        tvTitle = findViewById(R.id.tv_title);
        ivDelete = findViewById(R.id.iv_delete);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        findViewById(R.id.layout_et_duration).setOnClickListener(this);
        // An OnDismissListener runs on every dismissal, including back press and touches outside
        // the dialog, not only the buttons.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppUtils.hideSoftInputFromWindow(activity);

            }
        });
        etDuration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field with setText("") also passes through here and hides the icon.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            AppUtils.hideSoftInputFromWindow(activity);
            dismiss();
        } else if (id == R.id.tv_cancle) {
            AppUtils.hideSoftInputFromWindow(activity);
            dismiss();
        } else if (id == R.id.tv_finish) {
            AppUtils.hideSoftInputFromWindow(activity);
            dismiss();
            // The Handler is bound to the clicking thread's looper; the text is read only when the
            // 500 ms delay ends, and an empty string is passed on as it is.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String title = etDuration.getText().toString().trim();
                    if (mergeListener != null) {
                        mergeListener.setVideoDuration(title);
                    }
                    // Cleared after the listener call, so the next opening starts empty after a
                    // confirm.
                    etDuration.setText("");
                }
            }, 500);
        } else if (id == R.id.layout_et_duration) {
            AppUtils.showSoftInputFromWindow(activity, etDuration);
        } else if (id == R.id.iv_delete) {
            etDuration.setText("");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface MergeListener {
        void setVideoDuration(String title);
    }

    public void setMergeListener(MergeListener mergeListener) {
        this.mergeListener = mergeListener;
    }

    public void setDefaultValue(String value){
        // Non-empty text also makes the delete icon visible through the watcher.
        etDuration.setText(value);
    }

    @Override
    public void show() {
        // The field is not cleared here, so text left after cancel or close is still there at the
        // next show.
        super.show();
    }
}
