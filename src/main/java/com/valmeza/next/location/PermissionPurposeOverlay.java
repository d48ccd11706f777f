/*
 * Shows a banner explaining a permission request, pinned to the top of the activity's content
 * view, and removes it on dismiss. A single static weak reference tracks the current banner. show
 * always dismisses the previous banner first, so at most one is attached at a time. The weak
 * reference lets the view, and its activity, be collected even if dismiss is never called.
 */
package com.valmeza.next.location;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valmeza.next.databinding.DialogPermissionPurposeBinding;

import java.lang.ref.WeakReference;

/**
 * 申请系统权限时在页面顶部说明用途，系统弹窗结束后由调用方 dismiss。同一时间只显示一个。
 */
public final class PermissionPurposeOverlay {

    private static WeakReference<View> shown = new WeakReference<>(null);

    private PermissionPurposeOverlay() {
    }

    public static void show(Activity activity, int titleRes, int contentRes) {
        // Runs before the checks below, so even a show that aborts still removes the old banner.
        dismiss();
        if (activity == null || activity.isFinishing()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        DialogPermissionPurposeBinding binding =
                DialogPermissionPurposeBinding.inflate(LayoutInflater.from(activity), content, false);
        binding.tvPermissionPurposeTitle.setText(titleRes);
        binding.tvPermissionPurposeContent.setText(contentRes);
        // Full width, wrapped height, top gravity, added over the existing content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        content.addView(binding.getRoot(), params);
        shown = new WeakReference<View>(binding.getRoot());
    }

    public static void dismiss() {
        View view = shown.get();
        // Cleared before removal, so a second dismiss finds nothing and does nothing.
        shown = new WeakReference<>(null);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
