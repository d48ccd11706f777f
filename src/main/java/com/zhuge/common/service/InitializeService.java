/*
 * Runs start-up initialisation on a background worker thread. start sends an intent with the init
 * action and a message. On Android O and later that intent starts a foreground service, so
 * performInit first posts a foreground notification and then removes the default extension module
 * from RongExtensionManager. onDestroy drops the foreground state once the queued work is done.
 */
package com.zhuge.common.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zhuge.common.app.App;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import java.util.List;

/**
 * @describe 异步初始化操作
 */
public class InitializeService extends IntentService {

    public static final String MSG = "msg";
    /**
     * onHandleIntent ignores any intent with a different action, so only intents built by start
     * trigger initialisation.
     */
    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.valmeza.service.action.INIT";

    public static void start(Context context, String msg) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.putExtra(MSG, msg);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        // Start failures, such as the system refusing to start the service, are printed and
        // swallowed, so the caller never sees them.
        try {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InitializeService() {
        // Names the IntentService worker thread.
        super("zgzf");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                Bundle bundle = intent.getExtras();
                performInit(bundle);
            }
        }
    }

    /**
     * 在这里初始化参数
     */
    private void performInit(Bundle bundle) {
        bundle.getString(MSG);

        // Any exception from the channel setup or the module lookup is printed and dropped, so
        // initialisation never crashes the worker.
        try {
            /**
             * 防止 startForegroundService 之后未调用 startForeground 导致崩溃
             * Context.startForegroundService() did not then call Service.startForeground()
             * */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //通知渠道的id
                String id = "1";
                // 用户可以看到的通知渠道的名字.
                CharSequence name = "app初始化";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Channel id "1" matches the channel given to the builder below, and
                // startForeground posts notification 1 on that channel.
                NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
                NotificationManager notifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (notifyManager != null) {
                    notifyManager.createNotificationChannel(notificationChannel);
                    Notification.Builder builder = new Notification.Builder(App.getApp(), "1");
                    startForeground(1, builder.build());
                }
            }
            // Finds the first registered DefaultExtensionModule and unregisters it, leaving the
            // other modules in place. A null list, or a list with no match, leaves the registry
            // unchanged.
            List<IExtensionModule> list = RongExtensionManager.getInstance().getExtensionModules();
            if (list != null) {
                IExtensionModule defaultModule = null;
                for (IExtensionModule module : list) {
                    if (module instanceof DefaultExtensionModule) {
                        defaultModule = module;
                        break;
                    }
                }
                if (defaultModule != null) {
                    RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Leaves the foreground state and removes the notification that performInit posted;
            // any exception here is ignored.
            stopForeground(true);
        } catch (Exception ignored) {
        }
    }
}
