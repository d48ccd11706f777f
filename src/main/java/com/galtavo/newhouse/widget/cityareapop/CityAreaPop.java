/*
 * Wraps a popup whose layout holds a small pointer image above a content card. Callers replace the
 * card's child with addView, then showWindow drops the popup below an anchor view, with the
 * pointer shifted toward the anchor's middle.
 */
package com.galtavo.newhouse.widget.cityareapop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.widget.BasePopupWindow;
import com.galtavo.newhouse.R;

public class CityAreaPop extends BasePopupWindow {
    private final RelativeLayout relative;
    private final ImageView sjv;
    private final View parentView;

    public CityAreaPop(Activity context){
        super(context);
        parentView =
                LayoutInflater.from(context).inflate(R.layout.cityarea_layout, null);
        sjv = (ImageView) parentView.findViewById(R.id.sanjiaoView);
        relative = (RelativeLayout) parentView.findViewById(R.id.sanJiao_card);
        initPopupWindow(parentView);
    }
    @Override
    public void showWindow(View view){
        super.showWindow(view);
        int width = view.getRight()-view.getLeft();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin in pixels is half the anchor width minus 8, so a 120 px anchor gives 52;
        // the -1 bottom margin overlaps the pointer onto the card by one pixel.
        lp.setMargins(width/2-8,0,0,-1);
        sjv.setLayoutParams(lp);
        setAlpha(0.4f);
        popupWindow.showAsDropDown(view);
    }
    public void addView(View view, RelativeLayout.LayoutParams rl){
        // Clears the card first, so it only ever holds the most recently added view.
        relative.removeAllViews();
        relative.addView(view,rl);
    }
    public void addView(View view){
        relative.removeAllViews();
        relative.addView(view);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
