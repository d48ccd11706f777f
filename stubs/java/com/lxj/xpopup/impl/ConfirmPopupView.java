// Stand-in for XPopup (com.lxj.xpopup), not served by any registry.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Title, text, and a cancel and a confirm button; each button calls its listener and closes. */
public class ConfirmPopupView extends CenterPopupView {

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        // The views are built in code when the popup is constructed; the library instead inflates
        // its own confirm layout and fills it in onCreate on the first show.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(pad, pad, pad, pad / 2);
        panel.setMinimumWidth(pad * 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        panel.setBackground(bg);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 0xFF222222);
            titleView.setTextSize(18);
            titleView.setGravity(Gravity.CENTER);
            panel.addView(titleView);
        }
        TextView contentView = text(context, content, 0xFF444444);
        contentView.setPadding(0, pad / 2, 0, pad / 2);
        panel.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (!isHideCancel) {
            // Without a text, the buttons show fixed English words here; the library takes its
            // default button texts from its own string resources.
            TextView cancel = button(context, TextUtils.isEmpty(cancelBtnText) ? "Cancel" : cancelBtnText, 0xFF666666, pad);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
            buttons.addView(cancel);
        }
        TextView confirm = button(context, TextUtils.isEmpty(confirmBtnText) ? "OK" : confirmBtnText, 0xFF1E88E5, pad);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(confirm);
        panel.addView(buttons);
        addView(panel);
    }

    private static TextView text(Context context, CharSequence words, int color) {
        TextView view = new TextView(context);
        view.setText(words);
        view.setTextColor(color);
        return view;
    }

    private static TextView button(Context context, CharSequence words, int color, int pad) {
        TextView view = text(context, words, color);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setClickable(true);
        return view;
    }
}
