/*
 * Shows a small drop-down popup holding one image button whose artwork switches between two states
 * through setPingBi. The constructor inflates the layout and sets up the popup. showWindow anchors
 * the popup under a target view. A tap on the image goes to an optional OnPopClickListener and is
 * then reported to analytics.
 */
package com.valmeza.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.widget.BasePopupWindow;
import com.valmeza.R;

public class PingBiPopWindow extends BasePopupWindow {
    private final View parentView;
    private OnPopClickListener onPopClickListener;
    private ImageView ivPingbi;

    public void setPingBi(boolean pingbi) {
        // True shows the cancel image and false shows the plain one.
        ivPingbi.setBackgroundResource(pingbi ? R.mipmap.img_cancelpingbi : R.mipmap.img_pingbi);
    }

    public PingBiPopWindow(Activity activity) {
        super(activity);
        parentView = LayoutInflater.from(activity).inflate(R.layout.pop_pingbi_layout, null);
        ivPingbi = parentView.findViewById(R.id.iv_pingbi);

        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(this);
        ivPingbi.setOnClickListener(this);

        // PopupWindow keeps a single dismiss listener, so this replaces the one set above, and a
        // dismissal calls hideWindow instead of the empty onDismiss.
        popupWindow.setOnDismissListener(() -> hideWindow());
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is still tracked below.
        if (onPopClickListener != null)
            onPopClickListener.onPopClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void showWindow(View targetView) {
        super.showWindow(targetView);
        setAlpha(1.0f);
        // Drops the popup directly below targetView, after the base class has run its own show
        // step.
        popupWindow.showAsDropDown(targetView);
    }


    @Override
    public void onDismiss() {

    }


    public interface OnPopClickListener {
        void onPopClick();
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }
}
