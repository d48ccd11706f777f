// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/** A 60dp row with one line of text saying where the pull stands. */
public abstract class ClassicsAbstract extends LinearLayout {

    protected final TextView mTitleText;
    protected int mFinishDuration = 500;

    protected ClassicsAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        // Only the title view is added here, while the library's classic header and footer also
        // hold an arrow and a progress image beside it.
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getView() {
        return this;
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        String text = textFor(newState);
        if (text != null) {
            mTitleText.setText(text);
        }
    }

    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(finishText(success));
        return mFinishDuration;
    }

    protected abstract String textFor(RefreshState state);

    protected abstract String finishText(boolean success);
}
