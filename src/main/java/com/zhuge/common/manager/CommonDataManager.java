/*
 * Stores and reads string values in one private SharedPreferences file through a single eagerly
 * created instance. Both calls need a Context. With a null Context a read returns null and a write
 * does nothing, and a write is skipped when the stored value is already equal.
 */
package com.zhuge.common.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class CommonDataManager {

    /**
     * Key name meant for getStringValue and setStringValue; nothing in this class reads it itself.
     */
    public static final String hw_token_key = "hw_token_key";

    private static CommonDataManager instance = new CommonDataManager();
    private final String xmlName;

    private CommonDataManager() {
        xmlName = "CommonDataManager";
    }

    public static CommonDataManager getInstance() {
        return instance;
    }

    public String getStringValue(Context context, String key) {
        if (null == context) {
            return null;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    public void setStringValue(Context context, String key, String value) {
        // An empty or null value is ignored, so an existing entry cannot be cleared through this
        // method.
        if (null == context || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
        String preValue = sharedPreferences.getString(key, null);

        //如果有改变，才进行修改；
        if (value.equals(preValue)) {
            return;
        }
        sharedPreferences.edit().putString(key, value).apply();
    }

}
