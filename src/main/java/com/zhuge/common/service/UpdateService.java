/*
 * Downloads an APK update and starts the system installer for it, reporting progress and results
 * in one notification. The start intent carries the URL. onStartCommand ignores requests while
 * isDownLoading is set and builds a file name from the app's version code and a hash of the URL.
 * download installs a file that already exists at once, or fetches the URL into a temporary file
 * that is renamed and installed once complete. installApk starts the installer, then stops the
 * service and clears the notification.
 */
package com.zhuge.common.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.zhuge.common.R;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class UpdateService extends Service {
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    private static final int PUSH_NOTIFICATION_ID = 0x1;

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Base of the file name; onCreate appends the version code and ".apk" once for each service
     * instance.
     */
    private String saveFileName = "valmeza";
    private int notificationId = 1;
    /**
     * Set while a download runs and cleared when a download ends, when the URL is empty or when
     * the file already exists; while it is set, start requests are dropped without notice.
     */
    private boolean isDownLoading;

    public static void startService(Context context, String appUrl) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("appUrl", appUrl);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With version code 12 the name becomes "valmeza12.apk".
        saveFileName += BaseApplication.getApp().getVersionCode() + ".apk";
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, importance);
            if (mNotifyManager != null) {
                mNotifyManager.createNotificationChannel(notificationChannel);
            }
            mBuilder = new NotificationCompat.Builder(this, PUSH_CHANNEL_ID);
        } else {
            mBuilder = new NotificationCompat.Builder(this);
        }
        mBuilder.setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("下载中")
                .setSmallIcon(R.drawable.ic_launcher);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null && !isDownLoading) {
            isDownLoading = true;
            // String.valueOf turns a null URL into "null", so hashing cannot throw. The ".apk"
            // suffix is then replaced, so "valmeza12.apk" becomes a name like
            // "valmeza12_1f3a2b.apk".
            String appUrl = intent.getStringExtra("appUrl");
            // The name also carries a hash of the update URL, so a file downloaded for another
            // update is never installed in place of this one.
            download(appUrl, Constants.UPDATE_PATH, saveFileName.replace(".apk",
                    "_" + Integer.toHexString(String.valueOf(appUrl).hashCode()) + ".apk"));
        }
        // START_REDELIVER_INTENT makes the system restart a killed service with the last intent,
        // which starts the update again.
        return START_REDELIVER_INTENT;
    }

    //下载更新链接
    private void download(String appUrl, String path, String name) {
        if (TextUtils.isEmpty(appUrl)) {
            isDownLoading = false;
            return;
        }
        final File file = new File(path + "/" + name);
        // An existing file counts as a finished download, because downloads are written under a
        // ".temp" name and renamed only after success.
        if (file.exists()) {
            isDownLoading = false;
            mBuilder.setContentText("下载完成")
                    .setProgress(0, 0, false);
            mNotifyManager.notify(notificationId, mBuilder.build());
            installApk(file);
            return;
        }
        ToastUtils.show("正在下载...");
        if (!appUrl.startsWith("http")) {
            appUrl = "https://" + appUrl;
        }
        String tempName = name + ".temp";
        // Requesting identity encoding asks the server to send the body uncompressed.
        OkHttpUtils.get().url(appUrl.trim()).addHeader("Accept-Encoding", "identity").build().execute(new FileCallBack(path, tempName) {
            // The last percent seen. The notification is posted again only when the percent rises,
            // for example from 41 to 42, and not for every callback within the same percent.
            int lastProgress;

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                int progres = (int) (progress * 100);
                if (lastProgress < progres) {
                    mBuilder.setProgress(100, progres, progres < 0);
                    mNotifyManager.notify(notificationId, mBuilder.build());
                }
                lastProgress = progres;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                isDownLoading = false;
                // 失败则通知栏提示
                mBuilder.setContentText("下载失败")
                        .setProgress(0, 0, false);
                mNotifyManager.notify(notificationId, mBuilder.build());
            }

            // The temporary file is renamed to its final name before the installer starts;
            // exceptions here are printed, and the notification still shows completion.
            @Override
            public void onResponse(File response, int id) {
                isDownLoading = false;
                mBuilder.setContentText("下载完成")
                        .setProgress(0, 0, false);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(1000);
                mNotifyManager.notify(notificationId, mBuilder.build());
                if (response != null) {
                    try {
                        if (response.exists()) {
                            File realFile = new File(path + name);
                            response.renameTo(realFile);
                            installApk(realFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    //执行安装
    protected void installApk(File file) {
        // A null or missing file leaves the service running and the notification in place.
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from a service rather than from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider 访问权限
            Uri apkUri = FileProvider.getUriForFile(UpdateService.this, "com.valmeza.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + file.getPath()), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        stopSelf();
        mNotifyManager.cancel(notificationId);
    }

}
