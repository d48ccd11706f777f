/*
 * Shows a tag row whose icon and text color depend on a status string. An empty status hides the
 * container view, while statuses 1, 2 and 3 each choose their own color and image.
 */
package com.zhuge.common.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhuge.common.R;

public class NHRobSeeBenefitUtil {
    public static void fillRobSeeBenefit(View view, ImageView ivRobSeeBenefit, TextView rrvRobSeeBenefit, String status, String text) {
        if (StringEmptyUtil.isEmpty(status)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        rrvRobSeeBenefit.setText(StringEmptyUtil.isEmptyDefault(text, ""));

        // A non-empty status other than 1, 2 or 3 leaves the row visible with the new text but
        // keeps whatever color and icon the views already had, which matters for recycled list
        // items.
        switch (status) {
            case "1":
                rrvRobSeeBenefit.setTextColor(Color.parseColor("#00A6FF"));
                ivRobSeeBenefit.setImageResource(R.mipmap.see_nh);
                break;
            case "2":
                rrvRobSeeBenefit.setTextColor(Color.parseColor("#FF5C36"));
                ivRobSeeBenefit.setImageResource(R.mipmap.nh_tag_rob);
                break;
            case "3":
                rrvRobSeeBenefit.setTextColor(Color.parseColor("#FF8400"));
                ivRobSeeBenefit.setImageResource(R.mipmap.benefit_nh);
                break;
        }
    }
}
