/*
 * Sends one fire-and-forget request through the app's Retrofit service with broker, house, owner
 * phone and house type, plus the current city. The observer's callbacks are empty, so the caller
 * is told nothing about success or failure.
 */
package com.zhuge.common.utils;

import com.zhuge.common.app.App;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;

import io.reactivex.observers.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MessageSmsUtils {
    String TAG = "MessageSmsUtils";
    public MessageSmsUtils() {

    }

    public void sendMessageSms(String brokerId,String houseId,String ownerPhone,int houseType){
        // broker_id gets a J_ prefix, e.g. brokerId 123 becomes J_123; platformType and type are
        // fixed at 4, and houseType is sent as its decimal string.
        Map<String, String> map = new HashMap<>();
        // Relies on App.getApp().getCurCity() being non-null when this method is called.
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("platformType","4");
        map.put("type", "4");
        map.put("broker_id", "J_"+brokerId);
        map.put("house_id", houseId);
        map.put("owner_phone",ownerPhone);
        map.put("house_type","" + houseType);
        RetrofitManager.getInstance().create(DefautService.class).messageSms(map).
                subscribe(new DefaultObserver<Result>() {
                    @Override
                    public void onNext(Result value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
