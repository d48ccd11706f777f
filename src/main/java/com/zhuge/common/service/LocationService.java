/*
 * Every method checks client for null because the constructor swallows exceptions. client stays
 * null only when the LocationClient constructor itself throws. A failure later in option setup
 * leaves a client that may have incomplete options, and the only trace of either case is the
 * printed stack trace.
 */
package com.zhuge.common.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位的封装：bd09ll 坐标、带地址，registerListener 后 start 开始定位，stop 结束。
 * 定位 SDK 创建失败（如未同意隐私协议）时各方法不做任何事。
 */
public class LocationService {

    private LocationClient client;

    public LocationService(Context context) {
        try {
            // Uses the application context so the client does not keep a reference to a calling
            // Activity.
            client = new LocationClient(context.getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // A scan span of 0 asks the SDK for a single fix per start rather than repeated
            // periodic updates.
            option.setScanSpan(0);
            option.setOpenGps(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            client.setLocOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerListener(BDAbstractLocationListener listener) {
        if (client != null && listener != null) {
            client.registerLocationListener(listener);
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (client != null && listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        if (client != null) {
            client.start();
        }
    }

    public void stop() {
        if (client != null) {
            client.stop();
        }
    }
}
