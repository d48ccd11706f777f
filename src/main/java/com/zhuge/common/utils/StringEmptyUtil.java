/*
 * Null-safe checks and defaults that treat the literal text null the same as an empty string,
 * returning either a boolean or a substitute value; formatDot also trims a numeric string to at
 * most two decimals.
 */
package com.zhuge.common.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringEmptyUtil {
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    public static String isEmptyZG(String str) {
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            return "橙子租屋";
        } else {
            return str;
        }
    }

    public static String isEmptyOthers(String str) {
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            return "其他";
        } else {
            return str;
        }
    }

    public static String isEmptyDefault(String str, String defaultStr) {
        // Also treats 0 and 0.0 as empty, so a zero amount shows defaultStr; other zero forms such
        // as 0.00 come back unchanged.
        if (TextUtils.isEmpty(str) || "null".equals(str) || "0".equals(str) || "0.0".equals(str)) {
            return defaultStr;
        } else {
            return str;
        }
    }

    public static boolean isEmptyBoolean(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    public static String isEmptyZero(String str) {
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            return "0";
        } else {
            return str;
        }
    }

    public static String formatDot(String dotStr) {
        if (TextUtils.isEmpty(dotStr) || "null".equals(dotStr)) {
            return "0";
        } else {

            try {
                // Up to two decimals with none forced: 3.456 gives 3.46 and 2.0 gives 2, while
                // text that does not parse as a double gives 0.
                DecimalFormat decimalFormat = new DecimalFormat("#0.##");//格式化小数
                return decimalFormat.format(Double.parseDouble(dotStr));
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }

        }
    }
}
