/*
 * Animates a number in this text view from a start value to an end value. Each of the three init
 * methods builds a ValueAnimator whose update listener writes the value for every frame as the
 * text, and start then runs it. Each init call replaces the stored animator, so the last one
 * called is the one start plays.
 */
package com.zhuge.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zhuge.common.app.BaseApplication;

import java.text.DecimalFormat;

public class RiseNumberTextView extends TextView {

    private ValueAnimator valueAnimator;

    public RiseNumberTextView(Context context, AttributeSet set) {
        super(context, set);
    }

    public void initAnimator(int begin, int end, int duration) {
        valueAnimator = ValueAnimator.ofInt(begin, end);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> setText(animation.getAnimatedValue().toString()));
    }

    /**
     * Formats each frame with at most two decimals and no trailing zeros, so 3.14159 shows as 3.14
     * and 12.50 as 12.5.
     */
    public void initAnimator(Float begin, Float end, int duration) {
        valueAnimator = ValueAnimator.ofFloat(begin, end);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> setText(new DecimalFormat("###.##").format(animation.getAnimatedValue())));
    }

    public void initHomeAnimator(int begin, int end, int duration) {
        valueAnimator = ValueAnimator.ofInt(begin, end);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(animation.getAnimatedValue().toString());
            // The font is loaded from the app assets again on every frame, and the span covers the
            // whole value string.
            Typeface typeFace = Typeface.createFromAsset(BaseApplication.getApp().getAssets(), "fonts/DINCondensedC-2.ttf");
            ssb.setSpan(new CustomTypefaceSpan(animation.getAnimatedValue().toString(), typeFace), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(ssb);
        });
    }

    public void start() {
        // Does nothing until an init method has run, and returns while the animation is running,
        // so repeated calls don't restart it midway.
        if (valueAnimator == null || valueAnimator.isStarted()) {
            return;
        }
        valueAnimator.start();
    }
}
