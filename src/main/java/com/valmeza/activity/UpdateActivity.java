/*
 * Offers an app update. onCreate reads the download URL, note and version from the intent, builds
 * the file name from them, shows the note and wires cancel and confirm. Confirm installs an
 * already downloaded file for this version, or starts a DownloadTask that streams the URL to a
 * temp file, shows percent progress in the bar and renames the file when the stream ends.
 * installApk accepts a file only if it carries this app's package name and the installed app's
 * signatures; otherwise it deletes the file. It then launches the system installer and closes the
 * screen. Cancel stops a running download and closes the screen.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.valmeza.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class UpdateActivity extends BaseActivity implements View.OnClickListener {
    private String downloadUrl;
    private String updateNote;
    private String versionName;
    @Bind(R.id.update_progress)
    ProgressBar updateProgress;
    @Bind(R.id.cancle)
    TextView cancle;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.update_desc)
    TextView updateDesc;

    private DownloadTask downloadTask;
    /**
     * Starts as the base name, and onCreate appends the version and ".apk"; for example, version
     * 2.1 gives zhuge2.1.apk.
     */
    private String apkFileName = "zhuge";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    protected void installApk(String fileName) {
        // A file that fails the check is deleted, so the next confirm downloads it again instead
        // of reusing the same file.
        if (!isSignedAsThisApp(fileName)) {
            new File(fileName).delete();
            toast.show("安装包校验失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + fileName), "application/vnd.android.package-archive");
        startActivity(intent);
        finish();
    }

    private boolean isSignedAsThisApp(String fileName) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(fileName, PackageManager.GET_SIGNATURES);
        // Returns false when the archive can't be parsed, has no signatures or declares another
        // package name. Otherwise the installed app's signature array must match element by
        // element, in the same order, as Arrays.equals requires.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this package's own info can't be read, the check counts as failed.
            return false;
        }
    }

    @Override
    protected String getPageTitle() {
        return "更新版本";
    }

    /**
     * As an inner class the task reaches installApk, toast and the bound views of the activity.
     * AsyncTask runs doInBackground off the main thread and the other callbacks on it.
     */
    class DownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * Close errors are ignored, so a failed close in finally can't replace the download's
         * result.
         */
        private void closeQuietly(Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            }
        }

        protected String downloadFile(String... args) {
            HttpURLConnection connection = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(args[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoInput(true); //设置该连接是可以输入的
                connection.connect();
                File path = new File("/sdcard/zhuge/");
                if (!path.exists()) {
                    path.mkdirs();
                }
                // The response's Content-Length, used only to scale progress to a percentage.
                int fileLength = connection.getContentLength();
                fos = new FileOutputStream("/sdcard/zhuge/" + apkFileName + ".temp");
                is = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int length = 0;
                long total = 0;
                while ((length = is.read(buffer)) > 0) {
                    total += length;
                    // Progress is the percent received; for example, 512000 of 2048000 bytes gives
                    // 25. total is a long, so total * 100 does not overflow int for large files.
                    publishProgress((int) (total * 100 / fileLength));
                    fos.write(buffer, 0, length);
                }
                // The stream is closed before the rename so every byte is on disk. The file gets
                // its final name only after the whole stream has been read, so an interrupted
                // download leaves just the .temp file and confirm will not treat it as present.
                fos.close();
                (new File("/sdcard/zhuge/" + apkFileName + ".temp")).
                        renameTo(new File("/sdcard/zhuge/" + apkFileName));
                return "/sdcard/zhuge/" + apkFileName;
            } catch (Exception e) {
                // Any failure is logged and falls through to return null, which onDownloadFinished
                // treats as a failed download.
                Log.d(tag, e.getMessage());
            } finally {
                // Closing fos again after the explicit close has no effect; the streams and the
                // connection are released on both the success and the failure path.
                closeQuietly(fos);
                closeQuietly(is);
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        protected void onDownloadFinished(String filePath) {
            super.onPostExecute(filePath);
            Log.d(tag, "onPostExecute");
            // A null or empty path means the download failed: the bar is hidden and the
            // description shown again so confirm can be tapped once more. The null checks cover
            // views that unbind has already cleared.
            if (!TextUtils.isEmpty(filePath)) {
                installApk(filePath);
            } else {
                toast.show("下载失败");
                if (updateProgress != null) {
                    updateProgress.setVisibility(View.GONE);
                }
                if (updateDesc != null) {
                    updateDesc.setVisibility(View.VISIBLE);
                }
            }
        }

        protected void onDownloadProgress(Integer... progress) {
            super.onProgressUpdate(progress);
            // After cancel(true) the bar is no longer updated, but the value is still logged.
            if (!isCancelled() && updateProgress != null) {
                updateProgress.setProgress(progress[0]);
            }
            Log.d(tag, "onProgressUpdate:" + progress[0]);
        }

        @Override
        protected String doInBackground(String... args) {
            // Runs on the worker thread, and its return value is passed to onPostExecute on the
            // main thread.
            return downloadFile(args);
        }

        @Override
        protected void onPostExecute(String filePath) {
            onDownloadFinished(filePath);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            updateProgress.setVisibility(View.VISIBLE);

        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            onDownloadProgress(progress);
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancle:
                if (downloadTask != null) {
                    // cancel(true) interrupts the worker thread. AsyncTask then calls onCancelled
                    // instead of onPostExecute, so no install starts.
                    downloadTask.cancel(true);
                }
                finish();
                break;
            case R.id.confirm:
                // An existing file for this version means an earlier download completed, so it
                // goes straight to the signature check and the installer.
                File file = new File("/sdcard/zhuge/" + apkFileName);
                if (file.exists()) {
                    installApk(file.getPath());
                } else {
                    updateDesc.setVisibility(View.GONE);
                    updateProgress.setVisibility(View.VISIBLE);
                    // A new task each time, since an AsyncTask can be executed only once.
                    downloadTask = new DownloadTask();
                    downloadTask.execute(downloadUrl);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        downloadUrl = intent.getStringExtra("url");
        updateNote = intent.getStringExtra("describe");
        versionName = intent.getStringExtra("version");
        // Appended once per onCreate to the base name, giving the file that confirm checks; a null
        // version adds the text "null".
        apkFileName += versionName + ".apk";
        leftImg.setVisibility(View.GONE);
        updateDesc.setText(updateNote);
        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

}
