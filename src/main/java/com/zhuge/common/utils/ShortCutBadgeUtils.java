/*
 * Sets the badge count on the app icon by checking the device brand string and choosing one of
 * three device-specific mechanisms: a content-provider call, a notification carrying the count, or
 * a broadcast. Any brand that matches none of them falls through with no effect. The provider and
 * broadcast paths both name the same fixed activity class. Every path passes num unchanged, so a
 * count of 0 is sent as it is rather than skipped.
 */
package com.zhuge.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.zhuge.common.R;

public class ShortCutBadgeUtils {
    /**
     * 设置应用角标
     *
     * @param context
     * @param num
     */
    public static void setShortCutBadgeNum(Context context, int num) {
        // The brand comparison ignores case, and only the first matching branch runs.
        if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
            setXiaoMiBadgeNum(context, num);
        } else if (Build.BRAND.equalsIgnoreCase("huawei")) {
            setHuaWeiBadgeNum(context, num);
        } else if (Build.BRAND.equalsIgnoreCase("vivo")) {
            setVivoBadgeNum(context, num);
        }
    }


    /**
     * 华为设置角标
     *
     * @param context
     * @param num
     */
    private static void setHuaWeiBadgeNum(Context context, int num) {
        // Any exception from building the bundle or from the provider call is caught and printed,
        // so a failed badge update does not reach the caller.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            // The class name is a fixed string and is not derived from the Context.
            bundle.putString("class", "com.valmeza.splash.activity.SplashActivity");
            bundle.putInt("badgenumber", num);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 小米设置角标
     *
     * @param context
     * @param num
     */
    private static void setXiaoMiBadgeNum(Context context, int num) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String content = "您有" + num + "条未读消息";
            // Notification channels exist from API 26 (O) on. The channel id created here matches
            // the one passed to the builder and to setChannelId below.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String channelId = "default";
                NotificationChannel mChannel = new NotificationChannel(channelId, "默认通知",
                        NotificationManager.IMPORTANCE_HIGH);
                mChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(mChannel);
            }
            final Notification mNotification = new NotificationCompat.Builder(context, "default")
                    .setContentTitle("消息提示").setContentText(content) // 消息内容
                    .setWhen(System.currentTimeMillis()) // 发送时间
                    .setSmallIcon(R.drawable.ic_launcher) // 设置小图标
                    .setAutoCancel(true)
                    .setChannelId("default")
                    .setNumber(num)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .build(); // 创建通知
            // Cancelling id 1 and then posting again under the same id keeps at most one badge
            // notification from this method on screen.
            notificationManager.cancel(1);
            // Reads the extraNotification field by reflection and calls its setMessageCount with
            // num. Where that field or method is absent, reflection throws, the catch prints it
            // and notify is never reached, so no notification appears.
            final Object mMiuiNotification = mNotification.getClass().getDeclaredField("extraNotification").get(mNotification);
            mMiuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(mMiuiNotification, num);
            notificationManager.notify(1, mNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other two paths, this one has no try/catch, so an exception from sendBroadcast
     * propagates to the caller of setShortCutBadgeNum.
     */
    private static void setVivoBadgeNum(Context context, int num) {
        Intent intent = new Intent();
        intent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        // Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND，该常量为隐藏API
        intent.addFlags(16777216);
        // The extras carry the package name, a fixed activity class name and the count.
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", "com.valmeza.splash.activity.SplashActivity");
        intent.putExtra("notificationNum", num);
        context.sendBroadcast(intent);
    }
}
