/*
 * navigation gets no context, so ARouter starts the splash route from the application context,
 * which requires the new-task flag. The raw extras string is passed along unparsed. Empty or null
 * extras start nothing.
 */
package com.zhuge.common.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 推送通知点开后的跳转：把推送附加数据作为 notice 交给启动页，由启动页、首页按其中的类型跳转。
 */
public class JPushUtils {

    public static void jumpActivityByPushMessage(String extras) {
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        ARouter.getInstance().build("/main/splash")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("notice", extras)
                .navigation();
    }
}
