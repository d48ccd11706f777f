/*
 * A full-screen popup with a titled wheel picker over the given KeyValue items, starting at the
 * first one. Tapping OK reports the wheel's selected item to the registered listener and closes
 * the popup. Cancel and a tap on the popup's root view close it without reporting, while taps on
 * the inner rl_wheel_pop panel are handled there and do not reach the root's dismiss handler. Each
 * click is also passed to the analytics tracker.
 */
package com.valmeza.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.entity.KeyValue;
import com.valmeza.R;
import com.valmeza.widget.wheelview.WheelView;

import java.util.List;

public class MyWeelPop extends PopupWindow {
    private OnWeelSelectlistener onWeelSelectlistener;


    public MyWeelPop(Context context, List<KeyValue> info,String title){
        super(context);
        // Full-screen size makes the root view cover the screen, so a tap outside the panel lands
        // on the root and dismisses.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View mPopupView = LayoutInflater.from(context).inflate(R.layout.layout_wheel_pop,null);
        setContentView(mPopupView);
        // Focusable lets the popup take key input and outside touches while it is shown.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true); // 设置外部可点击

        // mPopupView点击事件
        mPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        WheelView wheelView = mPopupView.findViewById(R.id.wv_content);
        TextView tv_title = mPopupView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // Index 0 selects the first item at start.
        wheelView.setItems(info, 0);
        TextView tvCancel = mPopupView.findViewById(R.id.tv_cancel);
        TextView tvOk = mPopupView.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onWeelSelectlistener != null) {
                    // The selection is read only when OK is tapped, so the listener gets the item
                    // under the wheel at that moment.
                    onWeelSelectlistener.onSelect(wheelView.getSelectedItem());
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mPopupView.findViewById(R.id.rl_wheel_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 设置弹出窗口背景
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_mypop1));

    }


    /**
     * May be set after construction, since it is read only when OK is tapped; with none set, OK
     * just closes.
     */
    public void setOnWeelSelectlistener(OnWeelSelectlistener onWeelSelectlistener) {
        this.onWeelSelectlistener = onWeelSelectlistener;
    }

    public interface OnWeelSelectlistener {
        void onSelect(KeyValue keyValue);
    }
}
