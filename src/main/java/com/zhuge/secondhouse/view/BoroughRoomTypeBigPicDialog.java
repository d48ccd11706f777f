/*
 * Full-screen dialog that shows one room-type picture loaded by Glide and closes when its body is
 * tapped. setPic must be called before the first show, because onCreate loads picUrl only once.
 */
package com.zhuge.secondhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.secondhouse.R;

public class BoroughRoomTypeBigPicDialog extends Dialog {
    private String picUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_big_borough_roomtype);
        initView();
    }

    public BoroughRoomTypeBigPicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    private void initView() {
        ImageView ivRoomtypePic = findViewById(R.id.iv_roomtype_pic);
        LinearLayout llBody = findViewById(R.id.ll_body);

        // Glide loads the image asynchronously into the ImageView after the dialog's content view
        // is set.
        Glide.with(getContext()).load(picUrl).into(ivRoomtypePic);
        Window window = getWindow();
        // Setting both dimensions to MATCH_PARENT makes the dialog window fill the screen instead
        // of wrapping its content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        llBody.setOnClickListener(view -> {
            // Tapping the body layout dismisses the dialog, and then the click is reported to the
            // Sensors analytics helper.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public BoroughRoomTypeBigPicDialog setPic(String picUrl) {
        // This returns the dialog so callers can chain setPic before show.
        this.picUrl = picUrl;
        return this;
    }
}
