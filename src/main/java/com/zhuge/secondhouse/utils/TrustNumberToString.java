/*
 * Converts house orientation between the numeric codes "1" to "10" and their direction text, in
 * both directions, and strips a trailing ".00" from money strings. Both orientation lookups return
 * "0" for empty or unknown input, so "0" serves as the no-match value. getTowardString and
 * getToward are inverses for the ten known values.
 */
package com.zhuge.secondhouse.utils;

import android.text.TextUtils;

public class TrustNumberToString {
    /**
     * 朝向编号转为朝向文字
     */
    public static  String getTowardString(String number) {
        if (TextUtils.isEmpty(number)) {
            // Empty or null input returns "0" rather than null, so callers get a non-null string.
            return "0";
        }
        // A switch on the String compares with equals, so a code like " 1" with a space falls to
        // default.
        switch (number) {
            case "1":
                return "东";
            case "2":
                return "西";
            case "3":
                return "南";
            case "4":
                return "北";
            case "5":
                return "东南";
            case "6":
                return "东北";
            case "7":
                return "西南";
            case "8":
                return "西北";
            case "9":
                return "南北";
            case "10":
                return "东西";
            default:
                return "0";
        }
    }

    /**
     * 朝向文字转为朝向编号
     */
    public static String getToward(String towardNumber) {
        if (TextUtils.isEmpty(towardNumber)) {
            return "0";
        }
        // The chain needs an exact match, so combined text such as "东 南" is not recognised and
        // yields "0".
        if ("东".equals(towardNumber)) {
            return "1";
        } else if ("西".equals(towardNumber)) {
            return "2";
        } else if ("南".equals(towardNumber)) {
            return "3";
        } else if ("北".equals(towardNumber)) {
            return "4";
        } else if ("东南".equals(towardNumber)) {
            return "5";
        } else if ("东北".equals(towardNumber)) {
            return "6";
        } else if ("西南".equals(towardNumber)) {
            return "7";
        } else if ("西北".equals(towardNumber)) {
            return "8";
        } else if ("南北".equals(towardNumber)) {
            return "9";
        } else if ("东西".equals(towardNumber)) {
            return "10";
        } else return "0";
    }

    /**
     * 去掉字符串中的.00
     *
     * @param money
     * @return
     */
    public static String getStringNoPoint(String money) {
        // Only an exact ".00" suffix is removed: "120.00" becomes "120", while "120.50" and
        // "120.0" come back unchanged. Null or empty input is returned as is.
        if (!TextUtils.isEmpty(money) && money.endsWith(".00")) {
            money = money.substring(0, money.length() - 3);
        }
        return money;
    }
}
