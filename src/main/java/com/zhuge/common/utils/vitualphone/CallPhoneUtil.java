/*
 * Starts the phone dialer or a direct call for a number, adding the new-task flag when the context
 * is not an Activity.
 */
package com.zhuge.common.utils.vitualphone;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

/**
 * 拨打电话。callDial 打开拨号盘并填好号码；callPhone 有通话权限时直接呼出，否则同 callDial。
 */
public class CallPhoneUtil {

    public static void callDial(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_CALL needs the CALL_PHONE permission; without it the number is only filled into
        // the dialer.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } else {
            callDial(context, phone);
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
