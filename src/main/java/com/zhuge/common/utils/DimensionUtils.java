/*
 * Converts dp to whole pixels with the context's display density, dropping the fraction. For
 * example, 10 dp at density 2.75 gives 27.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp 转 px。
 */
public class DimensionUtils {

    public static int applyDimension(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
