package com.zhuge.common.utils;

import java.math.BigDecimal;
import java.util.Random;

public class StringUtils {
    public static String getY(double y, String money) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 is stored slightly below
        // and rounds half-up to 2.67; with money X, 3.5 gives 3.50X.
        BigDecimal b = new BigDecimal(y);
        double yuan = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

        String yuanText = b.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        String[] split = yuanText.split("\\.");
        // 如果小数点后面为1位数，补0
        if (split[1].length() == 1) {
            return yuanText + "0" + money;

        }
        return yuanText + money ;

    }


    /**
     * ascii转字符串，将 \\uXXXX 形式的转义还原为字符
     */
    public static String ascii2Str(String src) {
        String[] strs = src.split("\\\\u");
        StringBuilder sb = new StringBuilder();
        sb.append(strs[0]);
        try {
            for (int i = 1; i < strs.length; i++) {
                String str = strs[i];
                char c = (char) Integer.parseInt(str.substring(0, 4), 16);
                sb.append(c);
                if (str.length() > 4) {
                    sb.append(str.substring(4, str.length()));
                }
            }
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            return src;
        }
        return sb.toString().replace("\\", "");

    }

    public static String getRandomString(int length) { //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each of the length characters is drawn uniformly from the 62 letters and digits; a
            // length of zero or less gives an empty string.
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 修改回显座位
     */
    public static String changeSeat(String seat) {
        // Needs at least 8 characters or substring throws; the characters at indexes 5, 6 and 7
        // are reversed, e.g. ABCDE123XY becomes ABCDE321XY.
        String one = seat.substring(5, 6);
        String two = seat.substring(6, 7);
        String three = seat.substring(7, 8);

        String head = seat.substring(0, 5);

        String end = seat.substring(8);
        return head + three + two + one + end;

    }

    /**
     * 取字符串中【】号之间的字符串
     */
    public static String filterString(String imgUrl) {
        try {
            int index = imgUrl.indexOf("【");
            int last = imgUrl.indexOf("】");

            // Without 【 or 】 this returns null. A 】 before 【 makes substring throw, which also
            // returns null.
            if (index >= 0 && last > 0) {
                // For example, x【abc】y gives abc.
                return imgUrl.substring(index + 1, last);

            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }


    }
}
