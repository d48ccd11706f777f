/*
 * Two string checks: one detects runs of repeated text, the other validates an 11-digit mobile
 * number.
 */
package com.valmeza.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串正则辅助类
 */
public class RegexUtils {
    /**
     * 文本重复内容
     */
    public static boolean matchTextRepeat(String value) {
        // [\\w|\\W] matches any character, so this finds any chunk followed by at least three more
        // copies of itself. "abababab" and "aaaa" match, but "aaa" does not.
        String regex = "([\\w|\\W]+)(\\1){3,}";      // 数值，字母都可以，不要用\\d或\\w，这两个限制了全是数值，或者全是字母
        return Pattern.compile(regex).matcher(value).find();
    }

    /**
     * 校验手机号码是否合法
     */
    public static boolean isMobile(String mobiles) {
        // The number must be a 1, then a digit from 3 to 9, then nine more digits. "13812345678"
        // passes and "12812345678" fails.
        Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$"); // 验证手机号
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}
