/*
 * Renders a list of feature tags into one TextView as a single spanned string, with each tag on a
 * light background and spaces between tags. When the list is null or empty, the view is hidden
 * instead. formatFratures first drops empty entries and the literal string "null", then builds the
 * text while recording where each tag ends. Finally it applies one background span per tag, using
 * those recorded ends. If every entry is dropped, the view is still made visible and its text is
 * empty.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhuge.common.R;

import java.util.Iterator;
import java.util.List;

public class FeatureStrUtils {

    /**
     * 格式化特色标签
     * @param context
     * @param tvFeature
     * @param featureStr
     */
    public static void formatFratures(Context context, TextView tvFeature, List<String> featureStr) {

        if (featureStr == null || featureStr.isEmpty()) {
            tvFeature.setVisibility(View.GONE);
            return;
        } else {

            // 去除不合法的字符
            Iterator<String> iterator = featureStr.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (TextUtils.isEmpty(next) || "null".equals(next))
                    iterator.remove();
            }

            tvFeature.setVisibility(View.VISIBLE);
            int size = featureStr.size();
            int[] arr = new int[size]; //记录每个字符串的结尾位置
            StringBuilder total = new StringBuilder();
            for (int i = 0; i < featureStr.size(); i++) {

                total.append("  ").append(featureStr.get(i));
                arr[i] = total.toString().length() + 2;  //开始前面有2位距离
                total.append("    ");

                // The same view's layout params are reapplied on every loop pass. Under a
                // LinearLayout, the margin and padding change only when there is more than one
                // tag, because pass 0 skips them. Margin and padding values are in pixels.
                if (tvFeature.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    // 获取 android:layout_width等属性
                    LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) tvFeature.getLayoutParams();

                    if (i != 0) {
                        // 左上右下
                        lp1.setMargins(5, 0, 0, 0);
                        tvFeature.setLayoutParams(lp1); // 重新设置参数
                        tvFeature.setPadding(0, 5, 0, 5);
                    }
                } else if (tvFeature.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    // 获取 android:layout_width等属性
                    RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) tvFeature.getLayoutParams();

                    // 左上右下
                    lp1.setMargins(30, 10, 0, 0);
                    tvFeature.setLayoutParams(lp1); // 重新设置参数
                    tvFeature.setPadding(0, 5, 0, 5);

                }
            }

            SpannableString span = new SpannableString(total.toString());
            for (int i = 0; i < size; i++) {
                if (i == 0) {  //第一个标签特殊处理
                    span.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_EEEEEE)), 0, arr[i], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    // Each later span starts two characters after the previous tag's recorded end.
                    // For ["AB","C"], the text is "  AB    " followed by "  C    " and arr is [6,
                    // 13]. The spans therefore cover 0–6 and 8–13: each tag plus two spaces on
                    // either side, with an uncolored two-space gap at 6–7.
                    int s = arr[i - 1] + 2;
                    int e = arr[i];
                    span.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_EEEEEE)), s, e, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            tvFeature.setText(span);
        }
    }
}
