/*
 * A clickable text span that draws its text in a chosen color resource, with an optional
 * underline, on a white background. A click only reports to the Sensors Data auto-track helper and
 * does nothing else.
 */
package com.zhuge.common.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.app.App;

public class MyClickSpan extends ClickableSpan {
    /**
     * 文字颜色
     */
    private int mTextColorId = R.color.color_FF8400;
    /**
     * 是否显示下划线  默认不显示
     */

    private boolean mShowUnderLine;

    public MyClickSpan() {
    }

    /**
     * textColorId must be a color resource id, because updateDrawState passes it to getColor.
     */
    public MyClickSpan(int textColorId, boolean showUnderLine) {
        this.mTextColorId = textColorId;
        this.mShowUnderLine = showUnderLine;
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(App.getApp().getResources().getColor(mTextColorId));
        ds.setUnderlineText(mShowUnderLine);
        ds.bgColor = Color.parseColor("#ffffff");
    }
}
