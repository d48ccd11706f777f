/*
 * Plain LinearLayout subclass that adds no behavior; the two-argument constructor is the one
 * layout inflation uses, so it can be declared in XML.
 */
package com.zhuge.common.widget.homebehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 首页头部容器，挂 HomeHeaderBehavior 使用。
 */
public class NestedLinearLayout extends LinearLayout {

    public NestedLinearLayout(Context context) {
        super(context);
    }

    public NestedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
