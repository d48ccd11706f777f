/*
 * Sets the label, background colour and visibility of a sale-status TextView. The input is one of
 * three kinds: a string code, a server-supplied name and colour, or an integer code. Each method
 * hides the view when its input is empty or not recognised, so callers can bind list items
 * directly.
 */
package com.valmeza.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valmeza.bean.SaleStatusBean;

/**
 * 售房状态填充
 */
public class SaleStateUtils {
    // 售房状态 1:在售 2:尾盘 3:待售 4:售罄 5:期房在售 6:现房在售
    public static void fillSaleState(TextView stsText, String saleStatus) {
        // An empty status hides the view. Otherwise the view is made visible first, and the switch
        // may hide it again.
        if (StringEmptyUtil.isEmpty(saleStatus)) {
            stsText.setVisibility(View.GONE);
        } else {
            stsText.setVisibility(View.VISIBLE);

            switch (saleStatus) {
                case "1":       // "在售"
                    stsText.setText("在售");
                    stsText.setBackgroundColor(Color.parseColor("#FF8400"));
                    break;
                case "2":       // 尾盘
                    stsText.setText("尾盘");
                    stsText.setBackgroundColor(Color.parseColor("#FF5C36"));
                    break;
                case "3":       // "待售"
                    stsText.setText("待售");
                    stsText.setBackgroundColor(Color.parseColor("#3F91F0"));
                    break;
                case "4":       // "售罄"
                    stsText.setText("售罄");
                    stsText.setBackgroundColor(Color.parseColor("#AEAEAE"));
                    break;
                // Codes 5 and 6 reuse the same orange as code 1.
                case "5":
                    stsText.setText("期房在售");
                    stsText.setBackgroundColor(Color.parseColor("#FF8400"));
                    break;
                case "6":
                    stsText.setText("现房在售");
                    stsText.setBackgroundColor(Color.parseColor("#FF8400"));
                    break;
                // Any unknown code, such as "7", leaves the view hidden.
                default:
                    stsText.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * cms售房状态
     */
    public static void fillCmsSaleStatus(TextView statusText, SaleStatusBean statusData) {
        // Both name and rgb must be present. If either is missing, the view is hidden before
        // anything else is set.
        if (statusData == null ||
                StringEmptyUtil.isEmpty(statusData.getName()) ||
                StringEmptyUtil.isEmpty(statusData.getRgb())) {
            statusText.setVisibility(View.GONE);
            return;
        }

        statusText.setVisibility(View.VISIBLE);
        statusText.setText(statusData.getName());

        // Color.parseColor throws IllegalArgumentException for an rgb string it cannot read, such
        // as "orange1". The catch hides the view instead of letting the call crash.
        try {
            statusText.setBackgroundColor(Color.parseColor(StringEmptyUtil.isEmpty(statusData.getRgb()) ? "#FF8400" : statusData.getRgb()));
        } catch (Exception e) {
            e.printStackTrace();
            statusText.setVisibility(View.GONE);
        }
    }


    /**
     * Unlike fillSaleState, there is no empty check here. The view is shown first, and the default
     * branch hides it for any code other than 309, 117, 114 and 118.
     */
    public static void fillSaleStateOnlyNew(TextView stsText, int saleStatus) {
        stsText.setVisibility(View.VISIBLE);
        switch (saleStatus) {
            case 309:       // "在售"
                stsText.setText("在售");
                stsText.setBackgroundColor(Color.parseColor("#FF8400"));
                break;
            case 117:       // 尾盘
                stsText.setText("尾盘");
                stsText.setBackgroundColor(Color.parseColor("#FF5C36"));
                break;
            case 114:       // "待售"
                stsText.setText("待售");
                stsText.setBackgroundColor(Color.parseColor("#3F91F0"));
                break;
            case 118:       // "售完"
                stsText.setText("售完");
                stsText.setBackgroundColor(Color.parseColor("#AEAEAE"));
                break;
            default:
                stsText.setVisibility(View.GONE);
                break;
        }
    }
}
