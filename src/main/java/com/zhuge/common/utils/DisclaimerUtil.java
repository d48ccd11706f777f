/*
 * Turns a disclaimer entity's text into TextView content with up to two clickable spans. A
 * web-view link goes on click_url_str, and a report-feedback link carrying house details goes on
 * feedback_str. Each span covers only the last occurrence of its string, so a six-character string
 * last found at index 20 spans [20, 26).
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.zhuge.common.app.App;
import com.zhuge.common.entity.DisclaimerEntity;

import java.util.HashMap;

public class DisclaimerUtil {
    /**
     * A shared instance; the class keeps no state between calls.
     */
    public static DisclaimerUtil INSTANCE = new DisclaimerUtil();

    public void formatDisclaimer(DisclaimerEntity.DataBean pojo, String houseId, String boroughId, String snapshot, int houseType, TextView tvDisclaimer, String houseName, Context context) {
        String counent = pojo.getCountent();
        SpannableString spannableString = new SpannableString(counent);
        String clickStr = pojo.getClick_url_str();
        if (!StringEmptyUtil.isEmpty(clickStr) && counent.contains(clickStr)) {
            CustomClickableSpan span = new CustomClickableSpan(pojo.getUrl(), clickStr, CustomClickableSpan.FLAG_WEBVIEW, context);
            int start = counent.lastIndexOf(clickStr);
            int end = start + clickStr.length();
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String feedback_str = pojo.getFeedback_str();
        if (!StringEmptyUtil.isEmpty(feedback_str) && counent.contains(feedback_str)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("house_id", houseId);
            // Expects the app's current city to be set. house_id and borough_id are always put,
            // even when null, while house_name and snapshot are added only when non-empty.
            hashMap.put("cityid", App.getApp().getCurCity().getId());
            hashMap.put("house_type", houseType+"");
            if (!TextUtils.isEmpty(houseName))
                hashMap.put("house_name", houseName);
            hashMap.put("borough_id", boroughId);
            if (!TextUtils.isEmpty(snapshot))
                hashMap.put("snapshot", snapshot);

            // The context is passed on for the login redirect, which casts it to Activity.
            CustomClickableSpan span = new CustomClickableSpan(hashMap, CustomClickableSpan.FLAG_INTENT, context);
            int start = counent.lastIndexOf(feedback_str);
            int end = start + feedback_str.length();
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvDisclaimer.setText(spannableString);
        // LinkMovementMethod is needed for the spans to receive taps.
        tvDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
