/*
 * Formats numbers with at most two decimal places and no trailing zeros, and returns "0" when the
 * input cannot be parsed or formatted.
 */
package com.valmeza.utils;

import java.text.DecimalFormat;

public class DecimalUtil {

    //保留两位小数
    public static String formatDecimal(String str) {
        String s = "0";
        try {
            // For example, "3.14159" gives "3.14", "2.50" gives "2.5" and "7" gives "7".
            DecimalFormat df = new DecimalFormat("#0.##");
            s = df.format(Double.parseDouble(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String formatDecimal(Double num) {
        String s = "0";
        try {
            DecimalFormat df = new DecimalFormat("#0.##");
            s = df.format(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
