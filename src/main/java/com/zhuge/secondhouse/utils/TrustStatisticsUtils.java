/*
 * Sends analytics events through the shared StatisticsUtils. getStatisticsUtils records an
 * $AppClick event tagged as a jump button of the image-button class. statisticsUtils records an
 * $AppViewScreen event with a title and a screen name.
 */
package com.zhuge.secondhouse.utils;

import android.text.TextUtils;

import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.utils.StatisticsUtils;

import java.util.HashMap;

/**
 * 埋点统计
 */
public class TrustStatisticsUtils {

    /**
     *
     * @param screen_name 上一页面标题
     * @param element_name 按钮
     */
    public static void getStatisticsUtils(String screen_name,String element_name){
        HashMap<String, Object> eventInfo = new HashMap<>();

        // screen_name is left out of the click event when it is empty. element_name is always put,
        // even when it is null.
        if (!TextUtils.isEmpty(screen_name)){
            eventInfo.put("screen_name",screen_name);
        }
        eventInfo.put("element_type", "跳转按钮");
        eventInfo.put("element_name", element_name);
        eventInfo.put("element_class_name", "图片按钮");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", eventInfo);
    }

    /**
     *
     * @param title 页面标题
     * @param screen_name 按钮
     */
    public static void statisticsUtils(String title,String screen_name){
        HashMap<String, Object> eventInfo = new HashMap<>();
        // The view event always puts both keys, with no empty check.
        eventInfo.put("screen_name", screen_name);
        eventInfo.put("title",title);
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", eventInfo);
    }
}
