/*
 * Sends one request asking the server to send an SMS about a house listing. sendMessageSms builds
 * a parameter map from its arguments, adds the current city and token held by AppContext, and
 * hands the map to HttpManager with a callback that only logs.
 */
package com.valmeza.utils;

import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.http.HttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 短信发送请求
 */
public class MessageSmsUtils {
    String TAG = "MessageSmsUtils";

    public void sendMessageSms(String userId, String houseId, String phone, int houseType) {
        Map map = new HashMap();
        map.put("city", AppContext.getInstance().getCityInfo().getCity());
        map.put("token", AppContext.getInstance().getToken());
        map.put("platformType", "4");
        map.put("type", "4");
        // The user id is sent with a "J_" prefix, so userId "123" goes out as "J_123". houseType
        // is turned into a string the same way, so 2 becomes "2".
        map.put("broker_id", "J_" + userId);
        map.put("house_id", houseId);
        map.put("owner_phone", phone);
        map.put("house_type", houseType + "");

        // TAG is passed along as the request tag. An error prints a stack trace and a response
        // body is only logged, so callers never get a result back.
        HttpManager.getInstance().request(TAG, ApiUrls.getInstance().getMessageSmsUrl(), map, new StringCallback() {

            @Override
            public void onError(Call request, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.d("MessageSmsUtils", response);
            }
        });
    }
}
