/*
 * Copies text to the system clipboard and reads it back, trimming it both ways; exceptions are
 * caught and logged, and a null context or missing clipboard service just returns.
 */
package com.valmeza.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {
    /**
     * 复制方法
     */
    public static void copy(String copyStr, Context context) {
        if (context == null || copyStr == null) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return;
        }

        try {
            // The clip label is null and the text is trimmed before storing; the success toast
            // shows only if setPrimaryClip does not throw.
            ClipData clipData = ClipData.newPlainText(null, copyStr.trim());
            manager.setPrimaryClip(clipData);
            new ToastUtils(context).showToast("复制成功");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 得到剪贴板内容
     */
    public static String paste(Context context) {
        if (context == null) {
            return "";
        }
        String str = "";
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return str;
        }
        ClipData clipData = null;
        try {
            clipData = manager.getPrimaryClip();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        // Only the first item is read; coerceToText turns non-text items such as URIs or intents
        // into text, and any failure leaves the result "".
        if (clipData != null && clipData.getItemCount() > 0) {
            try {
                str = clipData.getItemAt(0).coerceToText(context).toString().trim();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
        return str;
    }
}
