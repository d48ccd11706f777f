/*
 * Starts file downloads requested from web content through SystemDownloadManager and reports
 * progress points as toasts. On Android 10 and later a download starts at once. On older versions
 * it needs WRITE_EXTERNAL_STORAGE; when that is missing, the request is stored in the pending
 * fields and the permission is asked for under REQUEST_WRITE_STORAGE. The host must then pass the
 * permission result to handlePermissionResult, which resumes the stored download or reports the
 * denial. All UI work is posted to the Activity's UI thread and dropped once the Activity is gone
 * or finishing.
 */
package com.valmeza.next.webview;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public class CommonDownloadBridge {

    /**
     * handlePermissionResult returns false for any other request code, so a host can offer it
     * every result and fall through when it returns false.
     */
    public static final int REQUEST_WRITE_STORAGE = 2101;

    private final WeakReference<Activity> activityRef;
    /**
     * Only one pending request is kept; a second request made before the permission result arrives
     * overwrites the first.
     */
    private String pendingFileUrl;
    private String pendingFileTitle;

    public CommonDownloadBridge(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @JavascriptInterface
    public void downloadFileByUrl(String fileUrl, String fileTitle) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // From API 29 (Q) on, this code asks for no storage permission before downloading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startDownload(fileUrl, fileTitle);
        } else {
            int hasPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                startDownload(fileUrl, fileTitle);
            } else {
                // Stored before the prompt is shown so that handlePermissionResult can find the
                // request once the user answers.
                pendingFileUrl = fileUrl;
                pendingFileTitle = fileTitle;
                // requestPermissions is posted to the UI thread because this method runs on the
                // JavaScript bridge thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Activity a = activityRef.get();
                        if (a != null && !a.isFinishing()) {
                            ActivityCompat.requestPermissions(a,
                                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_WRITE_STORAGE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns true when the result belongs to this bridge. It then consumes the stored request
     * either way, starting the download on a grant and showing a denial toast otherwise.
     */
    public boolean handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_WRITE_STORAGE) {
            return false;
        }
        // A null or empty grantResults array, as happens when the prompt is interrupted, counts as
        // a denial.
        boolean granted = grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        String url = pendingFileUrl;
        String title = pendingFileTitle;
        // The fields are cleared before the outcome is acted on, so a later result cannot replay
        // this request.
        pendingFileUrl = null;
        pendingFileTitle = null;
        if (granted) {
            startDownload(url, title);
        } else {
            toast("下载失败：未授予存储权限");
        }
        return true;
    }

    private void startDownload(String fileUrl, String fileTitle) {
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            // A new SystemDownloadManager is made for each download; the listener below only turns
            // its callbacks into toasts.
            SystemDownloadManager downloadManager = new SystemDownloadManager(activity);
            downloadManager.startDownload(fileUrl, fileTitle, fileUrl, new SystemDownloadManager.DownloadListener() {
                @Override
                public void onDownloadStarted(long downloadId) {
                    toast("开始下载");
                }

                @Override
                public void onDownloadProgress(long downloadId, long bytesDownloaded) {
                    // 不需要展示进度
                }

                @Override
                public void onDownloadComplete(long downloadId, Uri localUri) {
                    // Shows the local path of the finished file.
                    toast("文件已保存: " + localUri.getPath());
                }

                @Override
                public void onDownloadFailed(long downloadId, int errorCode) {
                    toast(buildFailedMessage(errorCode));
                }
            });
        } catch (Exception e) {
            toast("下载失败，请重试");
        }
    }

    /**
     * Maps the DownloadManager ERROR_ constants to readable messages. Any other code falls to the
     * default branch with the number appended; for example, 9999 yields the unknown-error text
     * ending in "(9999)".
     */
    private static String buildFailedMessage(int errorCode) {
        switch (errorCode) {
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                return "下载失败: 文件已存在";
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                return "下载失败: 存储空间不足";
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                return "下载失败: 存储设备未找到";
            case DownloadManager.ERROR_CANNOT_RESUME:
                return "下载失败: 无法恢复下载";
            case DownloadManager.ERROR_FILE_ERROR:
                return "下载失败: 文件错误";
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                return "下载失败: HTTP数据错误";
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                return "下载失败: 重定向过多";
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                return "下载失败: 未处理的HTTP代码";
            default:
                return "下载失败: 未知错误 (" + errorCode + ")";
        }
    }

    /**
     * The listener callbacks and the permission path can run off the UI thread, so the toast is
     * posted there, and only while the Activity is still alive.
     */
    private void toast(final String message) {
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
