/*
 * Regex checks for user text: one detects a block repeated four or more times in a row, and one
 * checks an 11-digit mobile number pattern.
 */
package com.zhuge.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * 正则表达式，判断字符串是否有重复4位以上相连
     */
    public static boolean matchTextRepeat(String regex) {
        // Group 1 is any run of characters and must then appear at least three more times, so a
        // block repeated four times matches; e.g. "aaaa" and "abababab" return true, and "aaa"
        // returns false.
        String pattern = "([\\w|\\W]+)(\\1){3,}";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(regex);
        return m.find();
    }

    /**
     * 正则表达式，判断是否是手机号码
     */
    public static boolean isMobile(String regex) {
        // Exactly 11 digits, starting with 1 and then 3 to 9; e.g. 13812345678 matches and
        // 12812345678 does not.
        Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$"); // 验证手机号
        Matcher m = p.matcher(regex);
        return m.matches();
    }
}
