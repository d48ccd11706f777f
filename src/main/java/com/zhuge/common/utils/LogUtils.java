/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text "null",
 * because Log throws when it is given a null message.
 */
package com.zhuge.common.utils;

import android.util.Log;

/**
 * 日志输出，单参数时使用默认 TAG。
 */
public class LogUtils {

    private static final String TAG = "zhuge";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
