// Stand-in for XPopup (com.lxj.xpopup), not served by any registry.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/** A spinner with an optional title, on a dark rounded panel. */
public class LoadingPopupView extends CenterPopupView {

    private final TextView titleView;

    /**
     * The panel is built in code in this stub, unlike XPopup, which inflates its loading layout
     * from a resource given by getImplLayoutId.
     */
    public LoadingPopupView(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        panel.setBackground(bg);
        panel.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(0, pad / 2, 0, 0);
        panel.addView(titleView);
        addView(panel);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }
}
