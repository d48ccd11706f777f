/*
 * Formats numbers with at most two decimals and no trailing zeros, so 3.10 becomes 3.1 and 2.0
 * becomes 2.
 */
package com.zhuge.common.utils;

import java.text.DecimalFormat;

public class DecimalUtil {

    /**
     * 保留两位小数点（小数点后无数据就不显示）
     *
     * @param value
     * @return
     */
    public static String formatDecimal(String value) {
        String res = "0";
        try {
            DecimalFormat df = new DecimalFormat("#0.##");
            // Unparsable or null input falls into the catch and yields 0.
            res = df.format(Double.parseDouble(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 保留两位小数点（小数点后无数据就不显示）
     *
     * @param value
     * @return
     */
    public static String formatDecimal(Double value) {
        String res = "0";
        try {
            DecimalFormat df = new DecimalFormat("#0.##");
            // A null value makes format throw, which also yields 0.
            res = df.format(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

}
