/*
 * Downloads one file per request into the update folder and reports progress, success and failure
 * through one notification and toasts. A start intent carries the URL, and onStartCommand refuses
 * a second request while isDownLoading is set. download either finishes at once from a file
 * already on disk, or streams the response body to disk on an I/O thread through writeFileFromIS.
 * Each end of a download goes through loadFinish or loadFail, which clear isDownLoading;
 * loadFinish also stops the service. The builder created in onCreate is reused for every
 * notification update.
 */
package com.zhuge.common.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;

import com.zhuge.common.R;
import com.zhuge.common.api.CommonApi;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.MD5;
import com.zhuge.common.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownloadService extends Service {
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    private static final int PUSH_NOTIFICATION_ID = 0x1;
    /**
     * Read chunk size for writeFileFromIS, and so the most bytes written between two progress
     * updates.
     */
    private static int sBufferSize = 8192;

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * A fixed id, so the progress, failure and completion updates replace one another in the same
     * notification slot.
     */
    private int notificationId = 2001;
    /**
     * Set before a download begins and cleared by loadFinish, by loadFail or by an empty URL;
     * while it is set, new start requests only show a toast.
     */
    private boolean isDownLoading;

    public static void startService(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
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
        if (intent != null) {
            if (isDownLoading) {
                ToastUtils.showToast("下载中...");
            } else {
                isDownLoading = true;
                String url = intent.getStringExtra("url");
                download(url);
            }
        }
        return START_REDELIVER_INTENT;
    }

    private void download(String url) {
        if (TextUtils.isEmpty(url)) {
            isDownLoading = false;
            return;
        }
        // getFileExtensionFromUrl can return an empty string. URLs ending in .jpg, .png or .webp
        // then get "png", and any other URL keeps the empty extension, which gives a name ending
        // in a bare dot.
        String type = MimeTypeMap.getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(type) && (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".webp"))) {
            type = "png";
        }
        // Hashing the URL gives each URL a fixed file name, so a later request for the same URL
        // finds the file and skips the network.
        String name = MD5.md5(url);
        final File file = new File(Constants.UPDATE_PATH, name + "." + type);
        if (file.exists()) {
            loadFinish(file.getAbsolutePath());
        } else {
            // The body is written inside map on the I/O scheduler, so writeFileFromIS and the
            // progress and finish calls it makes run off the main thread; only the observer
            // callbacks are moved to the main thread.
            CommonApi.getInstance().downloadFile(url).subscribeOn(Schedulers.io()).map(new Function<ResponseBody, Object>() {
                @Override
                public Object apply(ResponseBody body) throws Exception {
                    writeFileFromIS(file, body.byteStream(), body.contentLength());
                    return file;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    ToastUtils.showToast("正在下载...");
                }

                @Override
                public void onNext(Object object) {
                }

                // Reached when the request itself fails or map throws something other than an
                // IOException; I/O errors while writing are caught inside writeFileFromIS and do
                // not arrive here.
                @Override
                public void onError(Throwable e) {
                    loadFail();
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Copies the stream into the file chunk by chunk, updates the progress notification after each
     * chunk, and calls loadFinish once the stream ends.
     */
    private void writeFileFromIS(File file, InputStream inputStream, long totalLength) {
        if (!file.exists()) {
            // mkdir creates only the last directory level, so the parent of the update folder must
            // already exist.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                loadFail();
            }
        }
        OutputStream os = null;
        long currentLength = 0;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[sBufferSize];
            int len;
            while ((len = inputStream.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                currentLength += len;
                // Progress is the written share of totalLength. With 20000 bytes in total, the
                // first 8192-byte chunk gives 0.4096, shown as 40%. An unknown length of -1 makes
                // the share negative, which loadProgress shows as an indeterminate bar.
                loadProgress(currentLength * 1f / totalLength);
            }
            loadFinish(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            // Deleting the partial file keeps the exists() check in download from treating it as a
            // finished download on the next request.
            file.delete();
            loadFail();
        } finally {
            // Both streams are closed whatever happened; closing the buffered output also flushes
            // its last bytes.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Ends a failed download. It clears isDownLoading so a new request can start and replaces the
     * progress bar with failure text, and the service keeps running.
     */
    private void loadFail() {

        ToastUtils.showToast("下载失败");
        isDownLoading = false;
        // 失败则通知栏提示
        mBuilder.setContentText("下载失败")
                .setProgress(0, 0, false);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

    private void loadProgress(final float progress) {
        // Turns the 0–1 share into a percent by truncation, so 0.4096 becomes 40. A negative
        // value, from an unknown length, switches the bar to indeterminate.
        int progres = (int) (progress * 100);
        mBuilder.setProgress(100, progres, progres < 0);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Ends a successful download, whether just written or already on disk, with a toast, a
     * one-second vibration and a final notification, then stops the service.
     */
    private void loadFinish(String absolutePath) {
        ToastUtils.showToast("下载完成,请到相册中查看");
        isDownLoading = false;
        mBuilder.setContentText("下载完成")
                .setProgress(0, 0, false);
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
        mNotifyManager.cancel(notificationId);
        mNotifyManager.notify(notificationId, mBuilder.build());
        stopSelf();
        LogUtils.d(absolutePath);
    }

}
