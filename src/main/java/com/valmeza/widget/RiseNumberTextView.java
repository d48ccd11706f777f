/*
 * Animates a TextView's text counting from one number to another. Each initAnimator overload
 * builds a new animator that replaces any earlier one, and start runs it unless it has already
 * started. The int form writes the plain value; the float form writes at most two decimals. start
 * does nothing until initAnimator has been called.
 */
package com.valmeza.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 数字递增效果Textview
 *
 */
public class RiseNumberTextView extends TextView {

    private ValueAnimator valueAnimator;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initAnimator(final int from, final int to, int duration) {
        valueAnimator = ValueAnimator.ofInt(from,to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                RiseNumberTextView.this.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
    }

    public void initAnimator(final Float from, final Float to, int duration) {
        valueAnimator = ValueAnimator.ofFloat(from,to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // "###.##" drops trailing zeros: 3.14159 shows as "3.14" and 2.0 shows as "2".
                DecimalFormat decimalFormat = new DecimalFormat("###.##");
                RiseNumberTextView.this.setText(decimalFormat.format(valueAnimator.getAnimatedValue()));
            }
        });
    }

    public void start() {
        // A started animator is not restarted, so repeated calls to start during a run do nothing.
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }
}
