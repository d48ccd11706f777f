/*
 * Drives the platform DownloadManager for one download at a time: startDownload checks the URL,
 * builds a request into the public Downloads folder, enqueues it, then registers a completion
 * receiver and starts a one-second progress poll on the main looper. The receiver, the poll and
 * cancelDownload all read the shared downloadId, so they follow whichever download was enqueued
 * last. On completion the poll is stopped, the final status is read and reported as success with
 * the local URI or failure with the system reason, and the receiver unregisters itself.
 */
package com.valmeza.next.webview;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

public class SystemDownloadManager {

    /**
     * onDownloadFailed is also called synchronously from startDownload, with id -1 and code 1004,
     * when the URL is rejected.
     */
    public interface DownloadListener {
        void onDownloadStarted(long downloadId);
        void onDownloadProgress(long downloaded, long fileSize);
        void onDownloadComplete(long downloadId, Uri localUri);
        void onDownloadFailed(long downloadId, int reason);
    }

    private final Context context;
    private final DownloadManager downloadManager;

    private DownloadListener listener;
    /**
     * Id of the current download, compared against completion broadcasts and used for polling and
     * removal; 0 until the first enqueue.
     */
    private long downloadId;
    /**
     * Set by stopProgressQuery; a tick that runs after that returns without querying or
     * rescheduling.
     */
    private boolean finished;
    private Handler progressHandler;
    private Runnable progressRunnable;

    public SystemDownloadManager(Context context) {
        // The application context is kept, so the registered receiver holds no activity reference.
        this.context = context.getApplicationContext();
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public long startDownload(String downloadUrl, String fileName, String description, DownloadListener listener) {
        this.listener = listener;

        if (downloadUrl == null || (!downloadUrl.startsWith("http://") && !downloadUrl.startsWith("https://"))) {
            if (listener != null) {
                listener.onDownloadFailed(-1, 1004);
            }
            return -1;
        }

        String safeFileName = sanitizeFileName(fileName, downloadUrl);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setTitle(safeFileName);
        request.setDescription(description);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        // The file lands in the public Downloads folder under the sanitized name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, safeFileName);

        // Only lower-case extensions match here; other names get no explicit MIME type.
        if (safeFileName.endsWith(".pdf")) {
            request.setMimeType("application/pdf");
        } else if (safeFileName.endsWith(".apk")) {
            request.setMimeType("application/vnd.android.package-archive");
        } else if (safeFileName.endsWith(".jpg") || safeFileName.endsWith(".jpeg")) {
            request.setMimeType("image/jpeg");
        } else if (safeFileName.endsWith(".png")) {
            request.setMimeType("image/png");
        } else if (safeFileName.endsWith(".mp4")) {
            request.setMimeType("video/mp4");
        } else if (safeFileName.endsWith(".mp3")) {
            request.setMimeType("audio/mpeg");
        }

        // Stored before the receiver is registered, so the first broadcast is compared against
        // this id.
        this.downloadId = downloadManager.enqueue(request);
        if (listener != null) {
            listener.onDownloadStarted(downloadId);
        }

        registerDownloadCompleteReceiver();
        startProgressQuery();

        return downloadId;
    }

    private static String sanitizeFileName(String fileName, String downloadUrl) {
        // Each of % \ / : * ? " < > | # & CR LF TAB becomes "_" before trimming, e.g. "a/b:c.pdf"
        // becomes "a_b_c.pdf"; a null or blank name becomes "download_<millis>".
        String safe = fileName == null ? "" : fileName.replaceAll("[%\\\\/:*?\"<>|#&\\r\\n\\t]", "_").trim();
        if (safe.isEmpty()) {
            safe = "download_" + System.currentTimeMillis();
        }
        // A name without a dot borrows an allowed extension from the URL path, e.g. "report" with
        // ".../file.PDF?x=1" gives "report.pdf".
        if (!safe.contains(".")) {
            String ext = extractExtension(downloadUrl);
            if (ext != null) {
                safe = safe + ext;
            }
        }
        return safe;
    }

    private static String extractExtension(String downloadUrl) {
        Uri uri = Uri.parse(downloadUrl);
        String path = uri.getPath();
        if (path == null) {
            return null;
        }
        int dotIndex = path.lastIndexOf('.');
        // The last dot anywhere in the path is used, so "/v1.2/file" yields ".2/file", which the
        // switch rejects.
        if (dotIndex < 0 || dotIndex == path.length() - 1) {
            return null;
        }
        String ext = path.substring(dotIndex).toLowerCase();
        switch (ext) {
            case ".pdf":
            case ".apk":
            case ".jpg":
            case ".jpeg":
            case ".png":
            case ".mp4":
            case ".mp3":
                return ext;
            default:
                return null;
        }
    }

    private void registerDownloadCompleteReceiver() {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(downloadCompleteReceiver, filter);
    }

    private final BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completions of any other download id are ignored.
            if (id != downloadId) {
                return;
            }

            // Polling stops before the final status is read, so no progress callback follows the
            // result.
            stopProgressQuery();

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);

            try (Cursor cursor = downloadManager.query(query)) {
                // Statuses other than successful or failed produce no callback, but the receiver
                // is still unregistered below.
                if (cursor != null && cursor.moveToFirst()) {
                    int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(statusIndex);

                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                        String localUriStr = cursor.getString(uriIndex);
                        Uri localUri = Uri.parse(localUriStr);
                        if (listener != null) {
                            listener.onDownloadComplete(downloadId, localUri);
                        }
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        int reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                        int reason = cursor.getInt(reasonIndex);
                        if (listener != null) {
                            listener.onDownloadFailed(downloadId, reason);
                        }
                    }
                }
            }

            // The exception is swallowed when the receiver is already unregistered, e.g. after
            // cancelDownload.
            try {
                context.unregisterReceiver(downloadCompleteReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
    };

    /**
     * The first tick runs after one second and repeats every second until finished is set; each
     * call replaces the handler and runnable references.
     */
    private void startProgressQuery() {
        finished = false;
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (finished) {
                    return;
                }
                // Without a listener the poll keeps rescheduling but skips the query.
                if (listener != null) {
                    queryDownloadProgress();
                }
                progressHandler.postDelayed(this, 1000);
            }
        };
        progressHandler.postDelayed(progressRunnable, 1000);
    }

    private void stopProgressQuery() {
        finished = true;
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    private void queryDownloadProgress() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        try (Cursor cursor = downloadManager.query(query)) {
            if (cursor != null && cursor.moveToFirst()) {
                int downloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);

                long downloaded = cursor.getLong(downloadedIndex);
                long total = cursor.getLong(totalIndex);

                // Progress is reported only once the total size is known and positive.
                if (total > 0) {
                    listener.onDownloadProgress(downloaded, total);
                }
            }
        }
    }

    public void cancelDownload() {
        stopProgressQuery();
        try {
            context.unregisterReceiver(downloadCompleteReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        // Removal is skipped while no download has ever been enqueued and the id is still 0.
        if (downloadId > 0) {
            downloadManager.remove(downloadId);
        }
    }
}
