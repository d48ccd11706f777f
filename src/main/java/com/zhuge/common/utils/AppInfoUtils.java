/*
 * Holds two independent, stateless lookups. One gets the MD5 digest of a package's first signing
 * certificate via PackageManager. The other checks the running tasks for an activity whose class
 * name contains "MainActivity".
 */
package com.zhuge.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.zhuge.common.app.BaseApplication;

import java.util.List;

/**
 * 应用信息相关
 */
public class AppInfoUtils {

    /**
     * 根据应用包名获签名信息
     *
     * @param packageName 包名
     * @return 签名信息
     */
    public static String getSignatures(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // An unknown package throws NameNotFoundException, which the catch turns into a null
            // result.
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                // Only the first signature is hashed, and a package with none returns null.
                return MD5.getMessageDigest(signatures[0].toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 是否存在main_activity
     *
     * @return 是否存在main_activity
     */
    public static boolean isExistMainActivity() {
        ActivityManager mActivityManager = (ActivityManager) BaseApplication.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return false;
        }

        List<ActivityManager.RunningTaskInfo> forGroundActivity = mActivityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo currentActivity;
        if (forGroundActivity == null || forGroundActivity.isEmpty()) {
            return false;
        }
        currentActivity = forGroundActivity.get(0);
        // Matching is by substring, so any class whose name contains MainActivity counts, whatever
        // its package.
        if (currentActivity.topActivity != null && currentActivity.topActivity.getClassName().contains("MainActivity")) {
            return true;
        }

        // If the front task's top activity does not match, the root activities of up to ten
        // running tasks are checked, so a MainActivity lying under other screens still counts.
        List<ActivityManager.RunningTaskInfo> taskList = mActivityManager.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo baseActivity : taskList) {
            if (baseActivity.baseActivity.getClassName().contains("MainActivity")) {
                return true;
            }
        }

        return false;
    }

}
