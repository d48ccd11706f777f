/*
 * Runs without a UI to handle a push-notification open. It reads the payload as JSON from the
 * intent's data URI, or from the "JMessageExtra" extra when there is no URI. It then records the
 * open with the title and content, hands the "n_extras" config to SFUtils, routes through
 * JPushUtils and finishes in every case.
 */
package com.valmeza.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.yanzhenjie.album.mvp.BaseActivity;
import com.zhuge.common.utils.JPushUtils;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.SFUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理极光推送通知点击后的跳转
 */

public class JpushHuaweiActivity extends com.yanzhenjie.album.mvp.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("MyJPushMessageReceiver", "superonCreate: ");

        String data = null;
        // The data URI takes priority; the extra is read only when the URI is absent or gives an
        // empty string.
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }

        // With no payload, nothing is forwarded and the activity just closes.
        if(!TextUtils.isEmpty(data)){
            Log.d("MyJPushMessageReceiver", "superonCreate: " + data);
            JSONObject object = null;
            // Malformed JSON closes the activity without any tracking or navigation.
            try {
                object = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
                finish();
                return;
            }
            // optString returns an empty string for a missing key instead of throwing, so absent
            // fields pass on as empty values.
            String extras = Objects.requireNonNull(object).optString("n_extras");
            String readSFConfig = SFUtils.readSFConfig(extras);
            String n_title = Objects.requireNonNull(object).optString("n_title");
            String n_content = Objects.requireNonNull(object).optString("n_content");
            SFUtils.trackAppOpenNotification(this,readSFConfig,n_title,n_content);
            SFUtils.handleSFConfig(this, SFUtils.readSFConfig(extras));
            LogUtils.d("JpushHuaweiActivity =====" + " " +extras);
            JPushUtils.jumpActivityByPushMessage(extras);
        }
        finish();
    }
}
