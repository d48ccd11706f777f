/*
 * Reports an app launch for the SplashNewActivity held in this$0. It first sends a plain event
 * through StatisticsUtils.statistics, then sends a "C_AppLoaded" event with a one-entry map whose
 * "name" key holds a fixed label.
 */
package com.valmeza.activity;

import com.valmeza.utils.StatisticsUtils;

import java.util.HashMap;
import java.util.Map;

class SplashNewActivity$1 implements Runnable {
    final /* synthetic */ SplashNewActivity this$0;

    SplashNewActivity$1(SplashNewActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        StatisticsUtils.statistics(this.this$0, "启动应用");
        Map<String, Object> map = new HashMap<>();
        map.put("name", "启动程序");
        StatisticsUtils.statisticsSensorsData(this.this$0, "C_AppLoaded", map);
    }
}
