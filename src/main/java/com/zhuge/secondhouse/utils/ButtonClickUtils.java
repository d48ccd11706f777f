/*
 * Debounces clicks across the app. A call within 500 ms of the last accepted click reports a
 * double click and keeps the old timestamp. A zero or negative gap counts as a new click.
 */
package com.zhuge.secondhouse.utils;

public class ButtonClickUtils {
    private static long lastClickTime;
    public static boolean isFastDoubleClick()
    {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <timeD && timeD < 500)
        {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
