/*
 * Ties RoomListholder's image, title, area, price and feature-container fields to the row's views
 * by id, and releases them in unbind.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class RoomListholder_ViewBinding implements Unbinder {
    private RoomListholder target;

    public RoomListholder_ViewBinding(RoomListholder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the layout lacks the id or the
        // view has another type, so the row layout must contain all five views.
        target.mHourseItemImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_img, "field 'mHourseItemImg'", ImageView.class);
        target.mHourseItemTitle = Utils.findRequiredViewAsType(source, R.id.hourse_item_title, "field 'mHourseItemTitle'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvHourseItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_hourse_item_price, "field 'mTvHourseItemPrice'", TextView.class);
        target.ll_features = Utils.findRequiredViewAsType(source, R.id.ll_features, "field 'll_features'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RoomListholder target = this.target;
        // A second unbind finds target already null and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHourseItemImg = null;
        target.mHourseItemTitle = null;
        target.mTvArea = null;
        target.mTvHourseItemPrice = null;
        target.ll_features = null;
    }
}
