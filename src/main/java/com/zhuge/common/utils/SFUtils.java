/*
 * Helpers for Sensors Focus push messages. readSFConfig pulls the sf_data string out of the push
 * extras. trackAppOpenNotification reports a notification open, copying fields from sf_data.
 * handleSFConfig opens its link page, and profilePushId records the push id on the user profile.
 * The string readSFConfig returns is the input the next two methods take, and both accept null.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策智能运营（Sensors Focus）推送：推送附加数据里的 sf_data 记录了计划信息和落地页。
 */
public class SFUtils {

    /**
     * 从推送附加数据（JSON）取出 sf_data，没有或解析失败时返回 null。
     */
    public static String readSFConfig(String extras) {
        if (TextUtils.isEmpty(extras)) {
            return null;
        }
        try {
            // optString returns "" for a missing key and the text form of any other value, so a
            // nested JSON object comes back as its JSON text.
            String sfData = new JSONObject(extras).optString("sf_data");
            return TextUtils.isEmpty(sfData) ? null : sfData;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 上报"点击推送通知"事件，带上通知标题、内容和 sf_data 中的计划信息。
     */
    public static void trackAppOpenNotification(Context context, String sfData, String title, String content) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$sf_msg_title", title);
            properties.put("$sf_msg_content", content);
            // Without sf_data, only the title and content are sent. An sf_data that is not valid
            // JSON throws on the next line, and then no event is sent at all.
            if (!TextUtils.isEmpty(sfData)) {
                JSONObject data = new JSONObject(sfData);
                properties.put("$sf_msg_id", data.optString("sf_msg_id"));
                properties.put("$sf_plan_id", data.optString("sf_plan_id"));
                // This property is filled from sf_strategy_unit_id, a key with a different name.
                properties.put("$sf_plan_strategy_id", data.optString("sf_strategy_unit_id"));
                properties.put("$sf_audience_id", data.optString("sf_audience_id"));
                properties.put("$sf_link_url", data.optString("sf_link_url"));
            }
            SensorsDataAPI.sharedInstance(context).track("AppOpenNotification", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 落地类型为 LINK 时在内置网页中打开 sf_link_url，其余类型由业务附加数据处理。
     */
    public static void handleSFConfig(Context context, String sfData) {
        if (TextUtils.isEmpty(sfData)) {
            return;
        }
        try {
            JSONObject data = new JSONObject(sfData);
            String url = data.optString("sf_link_url");
            // Both conditions must hold, so a LINK type with an empty url opens nothing. The flag
            // lets the page start even when the given context is not an Activity.
            if ("LINK".equals(data.optString("sf_landing_type")) && !TextUtils.isEmpty(url)) {
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", url)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把推送 id 记到神策用户属性 key 下，供智能运营按用户推送。
     */
    public static void profilePushId(Context context, String key, String pushId) {
        SensorsDataAPI.sharedInstance(context).profilePushId(key, pushId);
    }
}
