/*
 * Runs start-up work on the IntentService worker thread, off the main thread. It first initialises
 * JPush, then copies the saved user data and current city from local files into the AppContext
 * singleton. Only after that does it ask AppContext to refresh the user info, and only when a
 * token is present.
 */
package com.valmeza.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.valmeza.app.AppContext;
import com.valmeza.bean.City;
import com.valmeza.entity.UserDataEntity;
import com.valmeza.utils.FileUtils;

public class MyIntentService extends IntentService {
    private String logTag = "MyIntentService";

    public MyIntentService() {
        super("MyIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        initPush();
        Log.d("MyIntentService", "onHandleIntent: ");
        // Reads the object stored under the "user_base_info_1" key. A null result, meaning nothing
        // was saved, leaves AppContext.userData untouched.
        Object userDataEntity = FileUtils.read(MyIntentService.this, "user_base_info_1");
        if (userDataEntity != null) {
            Log.d(logTag, "onHandleIntent: " + userDataEntity);
            AppContext.getInstance().userData = (UserDataEntity) userDataEntity;
        }

        initCurrentCity();
        Log.d(logTag, "onHandleIntent: 1");
        if (!TextUtils.isEmpty(AppContext.getInstance().getToken())) {
            Log.d(logTag, "onHandleIntent: 2");
            AppContext.getInstance().refreshUserInfo();
        }
        Log.d(logTag, "onHandleIntent: 3");
    }

    private void initPush() {
        /** * 设置启用调试模式  开发时可以打开 */
        JPushInterface.setDebugMode(false);
        /** * 初始化JPush */
        JPushInterface.init(getApplicationContext());
    }

    public void initCurrentCity() {
        // Runs only when no city is set yet, so a city already chosen in this process is kept.
        if (AppContext.getInstance().currentCity == null) {
            Object currentCity = FileUtils.read(MyIntentService.this, "cur_city_info_1");
            if (currentCity != null && currentCity instanceof City) {
                City city = (City) currentCity;
                AppContext.getInstance().currentCity = city;
                Log.d(logTag, "initCurrentCity: ");
            } else {
                // Builds a default city when nothing usable is stored, including a stored object
                // that is not a City. It is written back under the same key, so later starts read
                // it from the file instead of building it again.
                City city = new City();
                city.setCity_name("北京");
                city.setCity("bj");
                city.setOpen_type("1,2");
                FileUtils.write(MyIntentService.this, city, "cur_city_info_1");
                AppContext.getInstance().currentCity = city;
                Log.d(logTag, "initCurrentCity: ");
            }
        }
    }

}
