package com.valmeza.next.util;

import android.text.TextUtils;

import com.valmeza.next.config.AppEnvironment;

/** 文件地址补全：相对路径拼到当前环境的文件域名上。 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Null for a null or blank value. http(s) URLs come back trimmed as they are; "//host/x" gets
     * https; any other value is a path on the active environment's files host.
     */
    public static String resolveFilesUrl(String url) {
        if (TextUtils.isEmpty(url) || url.trim().isEmpty()) {
            return null;
        }
        String value = url.trim();
        if (value.startsWith("http://") || value.startsWith("https://")) {
            return value;
        }
        if (value.startsWith("//")) {
            return "https:" + value;
        }
        String base = AppEnvironment.getActive().getFilesBaseUrl();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return value.startsWith("/") ? base + value : base + "/" + value;
    }
}
