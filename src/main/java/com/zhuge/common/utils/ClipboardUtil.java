/*
 * Copies text to the system clipboard and reads text from it, swallowing failures. On failure,
 * copy logs the error and shows no success toast, and paste logs the error and returns an empty
 * string.
 */
package com.zhuge.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    /**
     * 复制到剪贴板
     *
     * @param text
     * @param context
     */
    public static void copy(String text, Context context) {
        // A null context or null text is ignored silently, with no toast.
        if (context == null || text == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        try {
            // The stored text is trimmed, and the clip has no label.
            ClipData mClipData = ClipData.newPlainText(null, text.trim());
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 粘贴剪切板
     *
     * @param context
     * @return
     */
    public static String paste(Context context) {
        if (context == null) {
            return "";
        }
        String ret = "";
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return "";
        }
        ClipData mClipData = null;
        try {
            mClipData = cm.getPrimaryClip();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        if (mClipData != null && mClipData.getItemCount() > 0) {
            try {
                // Only the first clip item is read. coerceToText turns non-text items such as URIs
                // into text, and the result is trimmed.
                ret = mClipData.getItemAt(0).coerceToText(context).toString().trim();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
        return ret;
    }
}
