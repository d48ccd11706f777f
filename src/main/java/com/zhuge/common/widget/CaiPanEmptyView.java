/*
 * An empty-state panel with a picture, a tip and a clickable follow-up text, all inflated from one
 * layout; callers fill it through setData or style the children through the getters.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhuge.common.R;

public class CaiPanEmptyView extends LinearLayout {
    private ImageView ivPic;
    private TextView tvTip;
    private TextView tvLookFlow;

    public CaiPanEmptyView(Context context) {
        this(context, null);
    }

    public CaiPanEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this view, so the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.cai_pan_empty_view, this, true);
        ivPic = view.findViewById(R.id.cai_pan_empty_view_iv_pic);
        tvTip = view.findViewById(R.id.cai_pan_empty_view_tv_tip);
        tvLookFlow = view.findViewById(R.id.cai_pan_empty_view_tv_look_flow);
    }

    public CaiPanEmptyView(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is not passed on, so styling comes only from the attributes.
        this(context, attrs);
    }

    public ImageView getIvPic() {
        return ivPic;
    }

    public TextView getTvTip() {
        return tvTip;
    }

    public TextView getTvLookFlow() {
        return tvLookFlow;
    }

    public void setData(int resId, String tip, OnClickListener onClickListener) {
        // Resource ids above zero replace the picture; 0 keeps the layout's default image.
        if (resId > 0) {
            ivPic.setImageResource(resId);
        }
        tvTip.setText(tip);
        // A null listener leaves any earlier listener on the follow-up text in place.
        if (onClickListener != null) {
            tvLookFlow.setOnClickListener(onClickListener);
        }
    }
}
