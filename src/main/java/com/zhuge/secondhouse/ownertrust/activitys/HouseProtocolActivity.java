/*
 * Shows a fixed layout with one acknowledge button, whose tap closes the activity and reports the
 * click to the analytics auto-track helper. No extras are passed in and no result is returned.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;

public class HouseProtocolActivity extends BaseActivity {
    @BindView(R2.id.tv_know_about)
    TextView tvKnowAbout;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, HouseProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvKnowAbout must be bound before this runs, or setting the listener throws a
        // NullPointerException.
        setOnClick();
    }

    private void setOnClick() {
        // finish only schedules closing, so the tracking call after it still runs.
        tvKnowAbout.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_protocol_activity;

    }
}
