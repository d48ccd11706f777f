/*
 * Shows a caller-supplied view in a title-less dialog whose window spans the full width, wraps its
 * height and sits at the chosen gravity. onCreateDialog reads both setters' fields once, so call
 * setContentView and setGravity before the fragment is shown. The content view is held only in
 * memory, so when the fragment is recreated without it, onCreate dismisses it instead of showing
 * an empty window.
 */
package com.zhuge.common.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 宽度铺满屏幕的对话框，内容由 setContentView 传入，位置由 setGravity 决定（如底部弹出）。
 */
public class FullScreenDialog extends DialogFragment {

    private View contentView;
    /**
     * Defaults to center when setGravity is never called.
     */
    private int gravity = Gravity.CENTER;

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建（旋转、进程恢复）后 contentView 已丢失，不再弹出空白对话框
        if (contentView == null) {
            // Turning off showsDialog before dismissing keeps the fragment from building and
            // showing a dialog during the dismissal.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView != null) {
            // A view can have only one parent. Detaching it from a previous parent lets the same
            // view be shown again in a new dialog.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            dialog.setContentView(contentView);
        }
        Window window = dialog.getWindow();
        // A transparent background lets the content view's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
        return dialog;
    }
}
