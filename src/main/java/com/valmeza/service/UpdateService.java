/*
 * Downloads an update APK from a URL given through startUpdate, shows the download state in one
 * notification (id 1), and opens the system installer. The downloading flag makes onStartCommand
 * ignore new requests while one is running. Each end of downloadApk clears the flag: an empty URL,
 * a reused file, an error or completion. An APK found on disk is reused only if isSignedByThisApp
 * accepts it; otherwise it is deleted and fetched again. installApk repeats that check before
 * launching the installer, then stops the service and removes the notification.
 */
package com.valmeza.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.zhy.http.okhttp.a_2;
import com.zhy.http.okhttp.b.b;

import java.io.File;
import java.util.Arrays;

import okhttp3.e;

public class UpdateService extends Service {
	
	/**
	 * Only a base name: onCreate and onStartCommand each replace it with a versioned file name.
	 */
	private String apkName = "valmeza";
	private NotificationManager notificationManager;
	private NotificationCompat.Builder notificationBuilder;
	private int notificationId = 1;
	private String downloadUrl;
	/**
	 * Set when a download starts, so repeated startUpdate calls during a download do not start a
	 * second one.
	 */
	private boolean downloading;
	
	public static void startUpdate(Context context, String appUrl) {
		Intent intent = new Intent(context, UpdateService.class);
		intent.putExtra("appUrl", appUrl);
		context.startService(intent);
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The file name includes the installed version, e.g. version "3.2" gives
		// "valmeza3.2.apk". onStartCommand also adds a hash of the update URL, so a file
		// downloaded for another update URL is never reused.
		apkName = apkName + AppContext.getInstance().getVersionName() + ".apk";
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationBuilder = new NotificationCompat.Builder(this);
		notificationBuilder.setAutoCancel(true)
						.setContentTitle(getString(R.string.app_name))
						.setContentText("下载中")
						.setSmallIcon(R.mipmap.ic_launcher);
	}
	
	/**
	 * Makes a tap on the finished notification open the installer for apkName. FLAG_UPDATE_CURRENT
	 * replaces the data of an existing PendingIntent with request code 0, so the tap always
	 * targets the latest file.
	 */
	private void bindInstallIntent() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file:///sdcard/zhuge//" + apkName),
				"application/vnd.android.package-archive");
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.setContentIntent(contentIntent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		if (intent != null &&!downloading) {
			downloading = true;
			downloadUrl = intent.getStringExtra("appUrl");
			// For example, version "3.2" with a URL whose hash is 1a2b3c gives
			// "valmeza3.2_1a2b3c.apk". String.valueOf turns a null URL into "null" so hashing
			// cannot throw; downloadApk then stops on the empty URL.
			apkName = "valmeza" + AppContext.getInstance().getVersionName() + "_"
					+ Integer.toHexString(String.valueOf(downloadUrl).hashCode()) + ".apk";
			downloadApk(downloadUrl, "/sdcard/zhuge/", apkName);
		}
		// If the process is killed, the system redelivers the last intent, so the download is
		// attempted again.
		return Service.START_REDELIVER_INTENT;
	}

	private void downloadApk(String downloadUrl, final String filaPath, final String name) {
		if (TextUtils.isEmpty(downloadUrl)) {
			downloading = false;
			return;
		}

		File apkFile = new File(filaPath + "/" + name);
		// A leftover file is kept only when it has this app's package name and the same
		// signatures; any other file is removed before deciding whether to download.
		if (apkFile.exists() && !isSignedByThisApp(apkFile)) {
			apkFile.delete();
		}
		if (apkFile.exists()) {
			downloading = false;
			notificationBuilder.setContentText("下载完成").setProgress(0, 0, false);
			notificationManager.notify(notificationId, notificationBuilder.build());
			installApk(apkFile);
		}else {
			AppContext.getInstance().getToastUtil().showToast("正在下载...");
			// Adds a scheme to bare host URLs. Both "http" and "https" URLs pass this check
			// unchanged.
			if (!downloadUrl.startsWith("http")) {
				downloadUrl = "http://" + downloadUrl;
			}
			// The callback is given a name ending in ".temp". The final name is created only by
			// the rename in onDownloadComplete, so the exists check above cannot pick up an
			// unfinished download.
			a_2.d().a(downloadUrl.trim()).a("Accept-Encoding", "identity").a().b(new b(filaPath, name + ".temp") {
				int lastProgress = 0;
				@Override
				public void onResponse(Object response, int id) {
					File file = (File) response;
					onDownloadComplete(file, id);
				}

				@Override
				public void inProgress(float progress, long total, int id) {
					super.inProgress(progress, total, id);
					// Converts a fraction to a percentage, for example 0.456 becomes 45. The
					// notification is re-posted only when the percentage rises, which keeps
					// repeated callbacks from flooding notify.
					int currentProgress = (int) (100.0F * progress);
					if (lastProgress < currentProgress) {
						boolean isIntermediate = currentProgress < 0;
						notificationBuilder.setProgress(100, currentProgress, isIntermediate);
						notificationManager.notify(notificationId, notificationBuilder.build());
					}
					lastProgress = currentProgress;
				}

				@Override
				public void onError(e call, Exception e, int id) {
					// Clearing the flag lets a later startUpdate call retry the download.
					downloading = false;
					notificationBuilder.setContentText("下载失败").setProgress(0, 0, false);
					notificationManager.notify(notificationId, notificationBuilder.build());
				}

				public void onDownloadComplete(File response, int id) {
					downloading = false;
					notificationBuilder.setContentText("下载完成").setProgress(0, 0, false);
					// The content intent must be attached before build(), otherwise the posted
					// notification would have no tap action.
					bindInstallIntent();
					notificationManager.notify(notificationId, notificationBuilder.build());
					if (response != null) {
						try {
							if (response.exists()) {
								File apkFile = new File(filaPath + name);
								// Moves the finished download to the name that the exists check in
								// downloadApk looks for.
								response.renameTo(apkFile);
								installApk(apkFile);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
		}
	}

	/**
	 * Returns true only when the archive parses and has signatures, its package name equals this
	 * app's, and the installed signature array equals it element by element, in order. Any
	 * exception, such as an unreadable file, returns false.
	 */
	private boolean isSignedByThisApp(File file) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return installed.signatures != null && installed.signatures.length > 0
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (Exception e) {
			return false;
		}
	}

	protected void installApk(File file) {
		// Rechecks the signature, because the file may have come fresh from the download rather
		// than from the check in downloadApk.
		if (file != null && file.exists() && !isSignedByThisApp(file)) {
			file.delete();
			return;
		}
		if (file != null && file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW); // 跳转到新版本的安装页
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + file.getPath()), "application/vnd.android.package-archive");
			startActivity(intent);
			stopSelf();
			notificationManager.cancel(notificationId);
		}
	}
}
