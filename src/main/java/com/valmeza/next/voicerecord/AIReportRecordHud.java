/*
 * Keeps at most one uploading dialog on screen. showUploading first dismisses the dialog held by
 * the static weak reference, then shows a new one and stores it. dismiss clears the reference and
 * closes the dialog if it is still showing. The weak reference keeps the static field from holding
 * a dialog whose activity is gone.
 */
package com.valmeza.next.voicerecord;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.valmeza.next.R;
import com.valmeza.next.databinding.DialogAiReportRecordHudBinding;

import java.lang.ref.WeakReference;

/** 录音结束后上传期间的居中提示框。同一时间只显示一个。 */
public final class AIReportRecordHud {

    /**
     * Weak, so this static field does not keep a dialog, or through it the activity, alive.
     */
    private static WeakReference<Dialog> current = new WeakReference<>(null);

    private AIReportRecordHud() {
    }

    public static void showUploading(Activity activity) {
        dismiss();
        DialogAiReportRecordHudBinding binding = DialogAiReportRecordHudBinding.inflate(LayoutInflater.from(activity));
        binding.pbHudLoading.setVisibility(View.VISIBLE);
        binding.ivHudSuccess.setVisibility(View.GONE);
        binding.tvHudMessage.setText(R.string.ai_report_record_uploading);
        Dialog dialog = new Dialog(activity, R.style.Theme_ZhuGeAi_BottomDialog);
        dialog.setContentView(binding.getRoot());
        // The back key and outside taps cannot close it; only dismiss() does.
        dialog.setCancelable(false);
        dialog.show();
        current = new WeakReference<>(dialog);
    }

    public static void dismiss() {
        Dialog dialog = current.get();
        // The reference is cleared before dismissing, so a failed dismiss still leaves nothing
        // stale behind.
        current = new WeakReference<>(null);
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 所在页面已销毁
            }
        }
    }
}
