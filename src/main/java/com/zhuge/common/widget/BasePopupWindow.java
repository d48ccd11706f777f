/*
 * Gives subclasses a full-width, content-height PopupWindow that closes on an outside touch and
 * restores the page's dimming when it closes. Subclasses call initPopupWindow with their view,
 * override showWindow to display it after the base call, and supply onDismiss and onClick.
 */
package com.zhuge.common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口基类：initPopupWindow 用内容 View 建立窗口（点外部关闭），setAlpha 调整页面背景透明度，
 * 窗口关闭时背景恢复不透明。子类在 showWindow 中决定显示位置。
 */
public abstract class BasePopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    protected Activity activity;
    protected PopupWindow popupWindow;

    public BasePopupWindow(Activity activity) {
        this.activity = activity;
    }

    protected void initPopupWindow(View contentView) {
        // Focusable, touchable outside and with a transparent background, so a touch outside the
        // window or the back key closes it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every dismissal, whatever its cause, resets the alpha to 1 before the subclass's
        // onDismiss runs.
        popupWindow.setOnDismissListener(() -> {
            setAlpha(1.0f);
            onDismiss();
        });
    }

    /**
     * 已显示时先关闭，子类随后按自己的位置显示。
     */
    public void showWindow(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void hideWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The alpha is reset even when the window was not showing.
        setAlpha(1.0f);
    }

    /**
     * 页面背景透明度，1 为不透明
     */
    protected void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
