/*
 * Handles Huawei push callbacks. It stores the device token, turns each incoming JSON message into
 * a notification that opens SplashNewActivity, and cancels that notification when the user opens
 * it. For extras of type "5", parseData fills the map, pushCity and pushExtraData fields.
 * searchHouseListRequest then posts them and, on a non-empty result, saves a Message through the
 * DAO session. Its asynchronous handler reads these fields when the response arrives.
 */
package com.valmeza.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.SplashNewActivity;
import com.valmeza.app.App;
import com.valmeza.bean.Message;
import com.valmeza.config.Constants;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.http.HttpHelper;
import com.valmeza.model.Hourse;
import com.valmeza.model.PushHouseList;
import com.valmeza.prefs.PreferenceHelper;
import com.valmeza.utils.FactorFormat;
import com.valmeza.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class HuaweiPushReceiver extends PushReceiver {
    private final String TAG = "HuaweiPushReceiver";
    /**
     * Created on the first message and reused, so each later notification keeps the builder's
     * earlier settings unless they are overwritten.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    /**
     * Request parameters from the last type "5" push; searchHouseListRequest copies it, and its
     * response handler reads houseType from it.
     */
    private HashMap<String, String> map;
    private String pushCity;
    private String pushExtraData;

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功, belongId = " + belongId;
        // Only a non-empty token replaces the stored value, so an empty one keeps the previous
        // token.
        if (!TextUtils.isEmpty(token)) {
            PreferenceHelper.getInstance().putString(context, "hw_token_key", token);
        }

        Log.d(TAG, content);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {

            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            }

            if (builder == null) {
                builder = new NotificationCompat.Builder(context);

                // The vibration pattern waits 0 ms, vibrates 300 ms, pauses 400 ms and vibrates
                // 300 ms again.
                builder.setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setVibrate(new long[]{0, 300, 400, 300});

            }

            if (msg != null) {
                String content = new String(msg);
                Log.d(TAG, "pushContent-->" + content);
                // A body that is not valid JSON throws here and is swallowed by the catch below,
                // so no notification is shown.
                JSONObject object = new JSONObject(content);
                String title = object.optString("notification_title");
                String text = object.optString("notification_content");
                builder.setContentTitle(title).setContentText(text);

                Intent intent = new Intent(context, SplashNewActivity.class);
                JSONObject extras = object.optJSONObject("extras");
                if (extras != null) {
                    parseData(extras);
                    // The whole extras object travels as a string under "notice" for the activity
                    // to read on launch.
                    intent.putExtra("notice", extras.toString());
                }

                // Using the current time as the request code gives each notification its own
                // PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite an earlier
                // notification's extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingIntent);

                long time = System.currentTimeMillis();
                // Ids fall in 1 to 100: a time ending in 42 gives 43, and two messages whose times
                // share the last two digits replace each other's notification.
                long notifyId = time % 100 + 1;
                notificationManager.notify((int) notifyId, builder.build());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    private void parseData(JSONObject extras) {
        String type = extras.optString("type");
        extras.optString("isShowChat");
        String data = extras.optString("data");
        // Only type "5" does any work; every other type, listed or not, just breaks out.
        switch (type) {
            case "5":
                //自动匹配推送
                try {
                    PushHouseList houselist = new Gson().fromJson(data, PushHouseList.class);
                    LogUtils.d(TAG, "pushExtraData:" + map);
                    map = FactorFormat.changeMap(houselist);
                    pushCity = map.get("city");
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing or conversion fails, the request is not sent and pushExtraData
                    // keeps its earlier value.
                    return;
                }
                pushExtraData = data;
                LogUtils.d(TAG, pushCity + "," + pushExtraData);
                searchHouseListRequest();

                break;
            case "1":
            case "2":
            case "3":
            case "4":
            case "6":
            case "7":
            default:
                break;
        }
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        // Only opening the notification or tapping its button cancels it, and only when the extras
        // carry a non-zero id; super.onEvent runs for every event.
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt(BOUND_KEY.pushNotifyId, 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String content = "receive extented notification message: " + extras.getString(BOUND_KEY.pushMsgKey);
            Log.d(TAG, content);
        }
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        try {
            String content = "The current push status： " + (pushState ? "Connected" : "Disconnected");
            Log.d(TAG, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void searchHouseListRequest() {
        // Copying the field map keeps the token and platformType entries out of the shared
        // parameters.
        Map map = new HashMap<>(this.map);
        map.put("token", App.getInstance().getToken());
        map.put("platformType", "4");
        HttpHelper.getInstance().post(Constants.getInstance().getSearchHouseListUrl(), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.d(TAG, "-----" + response);
                try {
                    HourseListEntity houseList = new Gson().fromJson(response, HourseListEntity.class);
                    // Nothing is saved unless the code is 200 and the list is non-empty; a missing
                    // data object throws and is only logged.
                    if (houseList != null) {
                        if (houseList.getCode() == 200) {
                            List<Hourse> hourses = houseList.getData().getList();
                            if (hourses != null && !hourses.isEmpty()) {
                                Message message = new Message();
                                message.setType(9);
                                message.setBackMessageType(24);
                                message.setIsReaded(0);
                                message.setHouselist(response);
                                message.setPush_extra(pushExtraData);
                                message.setCity(pushCity);
                                LogUtils.d(TAG, "net:" + pushCity + "," + pushExtraData);
                                // A missing or non-numeric houseType throws here, is caught below
                                // and skips the insert.
                                message.setHousetype(Integer.parseInt(HuaweiPushReceiver.this.map.get("houseType")));

                                App.getInstance().getDaoSession().getMessageDao().insertOrReplace(message);

                                // Clearing happens only after a save, so an empty or failed result
                                // leaves the values for the next response.
                                pushCity = null;
                                pushExtraData = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d(TAG, e.getMessage());
                }
            }
        });
    }
}
