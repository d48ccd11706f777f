/*
 * Inflates a layout holding a picture and a tip text into this linear layout and keeps both child
 * views. The getters hand those views to callers so they can set the image and the message.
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

public class ShootVideoEmptyView extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTip;

    public ShootVideoEmptyView(Context context) {
        this(context, null);
    }

    public ShootVideoEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShootVideoEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // With this layout as root and attachToRoot true, the children go straight under this view
        // and the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.shoot_video_empty_view, this, true);
        ivPic = view.findViewById(R.id.shoot_video_empty_view_iv_pic);
        tvTip = view.findViewById(R.id.shoot_video_empty_view_tv_tip);
    }

    public ImageView getIvPic() {
        return ivPic;
    }

    public TextView getTvTip() {
        return tvTip;
    }
}
