/*
 * A TextView subclass used as a count badge; it adds no behavior and only passes its XML
 * attributes up.
 */
package com.valmeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 底部标签上的未读消息数角标
 */
public class RoundNumber extends TextView {

    public RoundNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
