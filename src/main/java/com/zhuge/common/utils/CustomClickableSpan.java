/*
 * Provides a clickable text span with two modes chosen by flag. FLAG_WEBVIEW opens a URL in the
 * web-view route, using the span name as the page title. FLAG_INTENT opens the report-feedback
 * route with a parameter map, but sends a logged-out user to login first. The URL constructor
 * feeds the web-view mode and the map constructor feeds the intent mode. Each click is reported to
 * the analytics tracker exactly once.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class CustomClickableSpan extends ClickableSpan {
    public static final int FLAG_INTENT = 1;
    public static final int FLAG_WEBVIEW = 2;
    int flag;
    String appUrl;
    String activityName;

    HashMap<String, String> mHashMap;
    private Context context;

    public CustomClickableSpan(String url, String name, int flag, Context context) {
        this.appUrl = url;
        this.activityName = name;
        this.flag = flag;
        this.context = context;
    }

    public CustomClickableSpan(HashMap<String, String> hashMap, int flag, Context context) {
        this.flag = flag;
        this.mHashMap = hashMap;
        this.context = context;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Web-view links are grey and underlined, intent links are orange without underline, and
        // any other flag gives orange underlined text.
        if (flag == FLAG_WEBVIEW) {
            ds.setColor(Color.parseColor("#878787"));
            ds.setUnderlineText(true);
        } else if (flag == FLAG_INTENT) {
            ds.setColor(Color.parseColor("#ff8400"));
            ds.setUnderlineText(false);
        } else {
            ds.setColor(Color.parseColor("#ff8400"));
            ds.setUnderlineText(true);
        }
    }


    @Override
    public void onClick(View widget) {
        if (flag == FLAG_WEBVIEW) {
            if (!StringEmptyUtil.isEmptyBoolean(appUrl)) {
                // Strips book-title brackets for the page title, so 《协议》 becomes 协议. The field
                // itself is changed, so later clicks find nothing left to strip.
                if (!TextUtil.isEmpty(activityName) && activityName.startsWith("《") && activityName.endsWith("》")) {
                    activityName = activityName.substring(1, activityName.length() - 1);
                }
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", appUrl)
                        .withInt("is_share", 2)
                        .withBoolean("is_close", true)
                        .withBoolean("limit_title_length", true)
                        .withString("app_title", activityName)
                        .navigation();
            }
        } else if (flag == FLAG_INTENT && mHashMap != null) {
            // Login is opened for a result with request code 1333, which requires the span's
            // context to be an Activity. The tracking call comes before the early return, so the
            // click is still counted.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance()
                        .build("/login/dologin")
                        .withInt("flag", 1)
                        .navigation((Activity) context, 1333);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            }
            //免责声明
            ARouter.getInstance()
                    .build("/common/report_feedback")
                    .withSerializable("hashMap", mHashMap)
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
