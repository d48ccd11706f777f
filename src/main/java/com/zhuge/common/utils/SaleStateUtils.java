/*
 * Binds a sale-status label TextView in three ways: from a status code string, from a bean that
 * carries a display name and a color string, and from an int type code. Each one sets the label
 * text and background color for known values and hides the label for empty or unknown ones. As a
 * result, a recycled view is hidden instead of showing an earlier status.
 */
package com.zhuge.common.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zhuge.common.bean.SaleStatusBean;

public class SaleStateUtils {
    /**
     * 填充房源售卖状态
     */
    public static void fillSaleState(TextView tvSaleStatus, String saleStatusOfCsm) {
        // A null or empty code hides the label and returns before the switch, which would throw on
        // a null String.
        if (StringEmptyUtil.isEmpty(saleStatusOfCsm)){
            tvSaleStatus.setVisibility(View.GONE);
            return;
        }
        // The label is made visible first so that a view hidden by an earlier call shows again;
        // the default branch hides it again for unknown codes such as "7".
        tvSaleStatus.setVisibility(View.VISIBLE);
        switch (saleStatusOfCsm) {
            case "1"://在售
                tvSaleStatus.setText("在售");
                tvSaleStatus.setBackgroundColor(Color.parseColor("#FF8400"));
                break;
            case "2"://尾盘
                tvSaleStatus.setText("尾盘");
                tvSaleStatus.setBackgroundColor(Color.parseColor("#FF5C36"));
                break;
            case "3"://待售
                tvSaleStatus.setText("待售");
                tvSaleStatus.setBackgroundColor(Color.parseColor("#3F91F0"));
                break;
            case "4"://售罄
                tvSaleStatus.setText("售罄");
                tvSaleStatus.setBackgroundColor(Color.parseColor("#AEAEAE"));
                break;
            // Codes 5 and 6 use the same background color as code 1 and differ only in text.
            case "5"://期房在售
                tvSaleStatus.setText("期房在售");
                tvSaleStatus.setBackgroundColor(Color.parseColor("#FF8400"));
                break;
            case "6"://现房在售
                tvSaleStatus.setText("现房在售");
                tvSaleStatus.setBackgroundColor(Color.parseColor("#FF8400"));
                break;
            default:
                tvSaleStatus.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 填充房源售卖状态
     */
    public static void fillCmsSaleStatus(TextView tvSaleStatus, SaleStatusBean saleStatusOfCsm) {
        // Hides the label when the bean, its name or its color string is missing.
        if (saleStatusOfCsm==null||StringEmptyUtil.isEmpty(saleStatusOfCsm.getName())||StringEmptyUtil.isEmpty(saleStatusOfCsm.getRgb())){
            tvSaleStatus.setVisibility(View.GONE);
            return;
        }
        tvSaleStatus.setVisibility(View.VISIBLE);
        tvSaleStatus.setText(saleStatusOfCsm.getName());
        try {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names; any other string,
            // e.g. "FF8400" without the #, throws, and the catch hides the label.
            tvSaleStatus.setBackgroundColor(Color.parseColor(StringEmptyUtil.isEmpty(saleStatusOfCsm.getRgb())?"#FF8400":saleStatusOfCsm.getRgb()));
        } catch (Exception e) {
            e.printStackTrace();
            tvSaleStatus.setVisibility(View.GONE);
        }





    }

    /**
     * 填充房源售卖状态
     */
    public static void fillSaleStateOnlyNew(TextView tvSaleStatus, int shuType) {
        // Unlike fillSaleState there is no empty check; any int not listed, e.g. 0, reaches
        // default and hides the label.
        tvSaleStatus.setVisibility(View.VISIBLE);
        switch (shuType) {
            case 309://在售
                tvSaleStatus.setText("在售");
                tvSaleStatus.setBackgroundColor(Color.parseColor("#FF8400"));
                break;
            case 117://尾盘
                tvSaleStatus.setText("尾盘");
                tvSaleStatus.setBackgroundColor(Color.parseColor("#FF5C36"));
                break;
            // 118 shows 售完, while code 4 in fillSaleState shows 售罄.
            case 118://售完
                tvSaleStatus.setText("售完");
                tvSaleStatus.setBackgroundColor(Color.parseColor(  "#AEAEAE"));
                break;
            case 114://待售
                tvSaleStatus.setText("待售");
                tvSaleStatus.setBackgroundColor(Color.parseColor("#3F91F0"));
                break;
            default:
                tvSaleStatus.setVisibility(View.GONE);
                break;
        }
    }
}
