/*
 * Tells whether a char sequence is null or has no characters.
 */
package com.zhuge.common.utils;

/**
 * 字符串判空。
 */
public class TextUtil {

    /**
     * null 或长度为 0 时为空。
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
