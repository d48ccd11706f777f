/*
 * Builds a non-modal dialog holding one rounded white TextView with the given tip, stretched to
 * full width, with no dim behind it and no input focus, so the screen behind it keeps taking
 * touches.
 */
package com.zhuge.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 申请系统权限时在页面顶部显示的用途说明，不遮挡系统权限弹框，也不拦截触摸。
 */
public class SystemCustomDiaLog extends Dialog {

    public SystemCustomDiaLog(Context context, String tip) {
        super(context);
        // Has to come before setContentView, since Android accepts window features only before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        textView.setText(tip);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(14);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding / 2f);
        textView.setBackground(background);
        setContentView(textView);
        Window window = getWindow();
        // An empty GradientDrawable replaces the window background, leaving only the text view's
        // rounded background visible.
        window.setBackgroundDrawable(new GradientDrawable());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it;
        // NOT_FOCUSABLE keeps key input away from the dialog.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
