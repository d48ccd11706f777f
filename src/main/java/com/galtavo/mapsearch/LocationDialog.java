/*
 * Confirmation dialog that shows the currently selected city and asks whether to switch to the
 * located city. The text is filled in from the two city strings when the dialog is created. OK
 * runs the listener set through setPositiveListener and then dismisses, and Cancel only dismisses.
 */
package com.galtavo.mapsearch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LocationDialog extends Dialog implements View.OnClickListener {

    private String currentCity;
    private String localCity;

    private View.OnClickListener mPositiveListener;

    TextView textContent;
    TextView textOk;
    TextView textCancel;
    private Context mContext;

    public LocationDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only this constructor stores the two cities; the other constructors leave them null, so the
     * layout's own text is kept.
     */
    public LocationDialog(Context context, int themeResId, String currentCity, String localCity) {
        super(context, themeResId);
        mContext = context;
        this.currentCity = currentCity;
        this.localCity = localCity;
    }

    public LocationDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Returns this so the listener can be chained onto construction before show().
     */
    public LocationDialog setPositiveListener(View.OnClickListener onClickListener) {
        this.mPositiveListener = onClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location);
        initView();
    }

    private void initView() {
        textContent = findViewById(R.id.tv_content);
        textOk = findViewById(R.id.tv_ok);
        textCancel = findViewById(R.id.tv_cancel);

        textCancel.setOnClickListener(this);
        textOk.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        // Both cities must be non-empty; if either is missing, the message text and gravity from
        // the layout stay unchanged.
        if (!TextUtils.isEmpty(currentCity) && !TextUtils.isEmpty(localCity)) {
            textContent.setText(Html.fromHtml("您当前选择的城市是" + currentCity + "，是否去首页切换城市到 <b><tt>" + localCity + "</tt></b>"));
            textContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            LocationDialog.this.dismiss();
        } else if (id == R.id.tv_ok) {
            // The listener runs before dismiss, and a null listener makes OK behave like Cancel.
            if (mPositiveListener != null) {
                mPositiveListener.onClick(v);
            }
            LocationDialog.this.dismiss();
        }
        // Click tracking is reported after either button's handling, including after the dialog is
        // dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
