/*
 * Shows or hides a promotion badge on a list item. An empty type hides the badge view. Types "1",
 * "2" and "3" each pick their own text colour and icon.
 */
package com.valmeza.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeza.R;

/**
 * 抢看推广利益点信息展示处理
 */
public class NHRobSeeBenefitUtil {

    // 填充抢看推广利益点信息
    public static void fillRobSeeBenefit(View icon, ImageView image, TextView name, String type, String cashName) {
        if (StringEmptyUtil.isEmpty(type)) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            name.setText(StringEmptyUtil.isEmptyDefault(cashName, ""));
            // Any other non-empty type leaves the badge visible with the new text. It keeps
            // whatever colour and image the views already had, which matters when a view is reused
            // for another item.
            switch (type) {
                case "1":    // 抢看
                    name.setTextColor(Color.parseColor("#00A6FF"));
                    image.setImageResource(R.mipmap.see_nh);
                    break;
                case "2":    // 抢拍
                    name.setTextColor(Color.parseColor("#FF5C36"));
                    image.setImageResource(R.mipmap.rob_nh);
                    break;
                case "3":    // 奖励
                    name.setTextColor(Color.parseColor("#FF8400"));
                    image.setImageResource(R.mipmap.benefit_nh);
                    break;
            }
        }
    }
}
