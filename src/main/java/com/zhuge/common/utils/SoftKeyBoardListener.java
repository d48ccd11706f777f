/*
 * setListener adds a global layout listener to the Activity's decor view and keeps the last
 * accepted visible height in a private instance. On each layout it compares the new visible frame
 * height with that stored height and reports a drop as keyboard shown and a rise as keyboard
 * hidden. Each call adds another listener, and none is ever removed here.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 通过页面可见区域高度的变化判断软键盘弹出、收起，回调键盘高度。
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private int visibleHeight;

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final SoftKeyBoardListener state = new SoftKeyBoardListener();
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            // The first layout only records the baseline height and reports nothing.
            if (state.visibleHeight == 0) {
                state.visibleHeight = height;
                return;
            }
            int diff = state.visibleHeight - height;
            // 可见高度变化超过 200px 视为键盘弹出或收起
            if (diff > 200) {
                state.visibleHeight = height;
                listener.keyBoardShow(diff);
            } else if (diff < -200) {
                state.visibleHeight = height;
                listener.keyBoardHide(-diff);
            }
        });
    }
}
