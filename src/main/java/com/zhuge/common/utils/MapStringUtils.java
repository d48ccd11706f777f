/*
 * Lookup tables for map filters and listing details. Index-based getters turn a selected position
 * into its range string for price, rent, room count, size or distance. getRentConfig pairs a
 * facility icon with its label, and getCompanyColorsFromPosition picks an agency colour. All
 * tables are static arrays, so positions are fixed by array order.
 */
package com.zhuge.common.utils;

import android.graphics.Color;

import com.zhuge.common.R;
import com.zhuge.common.model.RentConfig;

public class MapStringUtils {
    /**
     * Index 0 is the empty string in prices, rentPrices and house, so position 0 yields no value.
     * size and distance have no such entry; their index 0 is already a real value.
     */
    private static String[] prices = new String[]{"", "-100", "100-150", "150-200", "200-250", "250-300", "300-500", "500-1000", "1000+"};
    private static String[] rentPrices = new String[]{"", "-1500", "1500-2500", "2500-3500", "3500-4500", "4500-5500", "5500-6500", "6500+"};
    private static String[] house = new String[]{"", "1", "2", "3", "4", "5", "6+"};
    private static String[] size = new String[]{"-50", "50-70", "70-90", "90-110", "110-130", "130-150", "150-200", "200+"};
    private static String[] distance = new String[]{"1", "2", "3"};
    /**
     * Holds 36 colours, read 1-based through getCompanyColorsFromPosition.
     */
    static int[] intermediary_company_colors = new int[]{
            Color.parseColor("#13B16A"),
            Color.parseColor("#E44200"),
            Color.parseColor("#BB1517"),
            Color.parseColor("#F15F00"),
            Color.parseColor("#85D953"),
            Color.parseColor("#43C98F"),
            Color.parseColor("#996FDB"),
            Color.parseColor("#313276"),
            Color.parseColor("#937261"),
            Color.parseColor("#E70000"),
            Color.parseColor("#03B8DF"),
            Color.parseColor("#F83F06"),
            Color.parseColor("#F3C800"),
            Color.parseColor("#46C800"),
            Color.parseColor("#F85F4A"),
            Color.parseColor("#2D0043"),
            Color.parseColor("#FFA800"),
            Color.parseColor("#1C9B93"),
            Color.parseColor("#FFDB00"),
            Color.parseColor("#EC6518"),
            Color.parseColor("#00AD7F"),
            Color.parseColor("#F83F06"),
            Color.parseColor("#01A1FF"),
            Color.parseColor("#437BC6"),
            Color.parseColor("#61B9C6"),
            Color.parseColor("#F39A07"),
            Color.parseColor("#F83F06"),
            Color.parseColor("#CE000A"),
            Color.parseColor("#CE000A"),
            Color.parseColor("#ED8B00"),
            Color.parseColor("#FDCF14"),
            Color.parseColor("#FB1D18"),
            Color.parseColor("#FFBC33"),
            Color.parseColor("#FF8400"),
            Color.parseColor("#F60300"),
            Color.parseColor("#ACCB3C")
    };

    /**
     * Indexes at or past the end return "". For example, getPriceStr(3) gives "150-200" and
     * getPriceStr(9) gives "". The index must not be negative, since only the upper bound is
     * checked.
     */
    public static String getPriceStr(int index) {
        if (index < prices.length) {
            return prices[index];
        }

        return "";
    }

    public static String getRentPriceStr(int index) {
        if (index < rentPrices.length) {
            return rentPrices[index];
        }

        return "";
    }

    public static String getHouseStr(int index) {
        if (index < house.length) {
            return house[index];
        }

        return "";
    }

    /**
     * Index 0 here is "-50", not an empty entry, unlike the price, rent and room tables.
     */
    public static String getSizeStr(int index) {
        if (index < size.length) {
            return size[index];
        }

        return "";
    }

    public static String getDistanceStr(int index) {
        if (index < distance.length) {
            return distance[index];
        }

        return "";
    }

    // 房屋配置信息（图标为0的配置不展示）
    private static int[] rentIconConfigs = new int[]{
            R.mipmap.icon_chuang,
            0,
            R.mipmap.icon_shuzhuo,
            R.mipmap.icon_yizi,
            R.mipmap.icon_yigui,
            R.mipmap.icon_kongtiao,
            0,
            0,
            R.mipmap.icon_reshuiqi,
            R.mipmap.icon_gongnua,
            R.mipmap.icon_ranqi,
            R.mipmap.icon_weibolu,
            R.mipmap.icon_bingxiang,
            R.mipmap.icon_dianshi,
            R.mipmap.icon_xiyiji,
            0,
            R.mipmap.icon_wangluo,
            R.mipmap.icon_dianti,
            R.mipmap.icon_chewei,
            0,
            0,
            0,
            0,
            0};

    /**
     * Runs parallel to rentIconConfigs: both hold 24 entries. They must keep the same length and
     * order, because getRentConfig reads the label at the icon's position.
     */
    private static String[] rentTextConfigs = new String[]{
            "床",
            "床下柜",
            "书桌",
            "座椅",
            "衣柜",
            "空调",
            "台灯",
            "橙盒",
            "热水器",
            "暖气",
            "燃气",
            "微波炉",
            "冰箱",
            "电视",
            "洗衣机",
            "水",
            "宽带",
            "电梯",
            "车库",
            "厨具",
            "家具",
            "储藏室",
            "花园",
            "电话"};

    /**
     * Returns null for a position outside the table or one whose icon is 0. For example, position
     * 1 gives null, and position 2 gives the desk icon with the text "书桌".
     */
    public static RentConfig getRentConfig(int position) {
        RentConfig config = null;
        if (position >= 0 && position < rentIconConfigs.length) {
            if (rentIconConfigs[position] != 0) {
                config = new RentConfig();
                config.setDrawable(rentIconConfigs[position]);
                config.setText(rentTextConfigs[position]);
            }
        }

        return config;
    }

    // 获取中介公司背景颜色（position从1开始）
    public static int getCompanyColorsFromPosition(int position) {
        // position 1 selects the first colour. A position of 0, a negative one, or one above 36
        // throws ArrayIndexOutOfBoundsException.
        return intermediary_company_colors[position - 1];
    }
}
