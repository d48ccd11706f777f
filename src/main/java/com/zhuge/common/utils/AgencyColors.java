/*
 * Maps agency names to hex color strings and turns them into Android color ints for display. One
 * instance is built when the class initializes: the constructor fills a built-in table, then
 * overlays entries from the JSON colors string held by ConfigManager. updateColor can change
 * entries afterwards. getColorStr looks a name up and parses its color, falling back to a fixed
 * default whenever no usable color is found.
 */
package com.zhuge.common.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.zhuge.common.network.ConfigManager;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 经纪公司颜色集合
 */
public class AgencyColors {

    /**
     * Created eagerly, so the built-in table and the config overlay are applied once, on first use
     * of the class; later changes reach the map only through updateColor.
     */
    private static AgencyColors instance = new AgencyColors();
    private HashMap<String, String> map = new HashMap<>();

    private AgencyColors() {
        map.put("链家地产", "#13B16A");
        map.put("爱屋吉屋", "#E44200");
        map.put("搜房网", "#BB1517");
        map.put("房天下", "#BB1517");
        map.put("安个家", "#F15F00");
        map.put("安居客", "#2FAF1B");
        map.put("21世纪", "#F7AE28");
        map.put("汉宇地产", "#FB0200");
        map.put("百姓网", "#313276");
        map.put("蛋壳公寓", "#937261");
        map.put("德佑地产", "#E70000");
        map.put("点点租", "#03B8DF");
        map.put("房多多", "#F83F06");
        map.put("酷房网", "#F3C800");
        map.put("快有家", "#46C800");
        map.put("乐租", "#F85F4A");
        map.put("丽兹行", "#2D0043");
        map.put("麦田房产", "#FFA800");
        map.put("美丽屋", "#1C9B93");
        map.put("蘑菇公寓", "#EC6518");
        map.put("青年公寓", "#00AD7F");
        map.put("万福地产", "#F83F06");
        map.put("我爱我家", "#01A1FF");
        map.put("悟空找房", "#437BC6");
        map.put("优办", "#61B9C6");
        map.put("寓见", "#F39A07");
        map.put("远行地产", "#F83F06");
        map.put("中诚致地产", "#CE000A");
        map.put("中原地产", "#D11A16");
        map.put("自如", "#ED8B00");
        map.put("Q房网", "#FDCF14");
        map.put("房主儿", "#FB1D18");
        map.put("好租网", "#FFBC33");
        map.put("业主", "#FF8400");
        map.put("满堂红", "#F60300");
        map.put("其他", "#ACCB3C");
        map.put("骄阳", "#f39602");
        map.put("大盛", "#008fc3");
        map.put("好家庭", "#fff002");
        map.put("世纪振达", "#d10013");
        map.put("易房", "#a7c64f");
        map.put("平安好房", "#ea5404");
        map.put("顺驰不动产", "#003889");
        map.put("壹彤", "#ffe100");
        map.put("和美家", "#00522a");
        map.put("巨业房产", "#FE3D1C");
        map.put("太平洋房屋", "#fe0000");
        map.put("新环境", "#24B73D");
        map.put("中环地产", "#E60012");
        map.put("芒果在线", "#008E42");
        map.put("津房置换", "#344267");
        map.put("合富置业", "#DA251c");
        map.put("兴商地产", "#f40010");
        map.put("世通房产", "#a30006");
        map.put("美联物业", "#FFDB00");
        map.put("大连购房网", "#FF6900");
        map.put("瑞家地产", "#0064AC");
        map.put("富爸爸不动产", "#FABF00");
        map.put("玛雅房屋", "#000000");
        map.put("房小二", "#ff5300");
        map.put("喜鹊不动产", "#1952FF");
        map.put("嘉业地产", "#010066");
        map.put("上为地产", "#90c63d");
        map.put("瑞银房产", "#D22D25");
        map.put("鑫爱家房产", "#FFCC0C");
        map.put("嘉永利房产", "#FF840C");
        map.put("聚美房产", "#ffed01");

        //更新本地颜色
        String colors = ConfigManager.getInstance().getColors();
        // The config is a JSON object of name to color. Each pair replaces a built-in entry with
        // the same name or adds a new one, e.g. {"A":"#123456"} makes getColorStr("A") return that
        // color.
        if (!TextUtils.isEmpty(colors)) {
            try {
                JSONObject jsonObject = new JSONObject(colors);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.optString(key);
                    updateColor(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 获取单例对象
     *
     * @return instance
     */
    public static AgencyColors getInstance() {
        return instance;
    }

    public void updateColor(String key, String color) {
        // Empty names or colors are ignored, so a blank config value cannot overwrite a built-in
        // color with an empty string.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(color)) {
            return;
        }
        map.put(key, color);
    }

    /**
     * 根据公司名获取颜色值
     *
     * @param str string
     * @return color
     */
    public int getColorStr(String str) {
        // The fallback has the same value as one built-in entry. It is returned for empty names,
        // unknown names and unparsable color strings.
        int defaultColor = Color.parseColor("#ACCB3C");

        if (TextUtils.isEmpty(str)) {
            return defaultColor;
        }
        // An unknown name yields null, and a bad string such as "red1" makes parseColor throw; the
        // empty catch swallows both and keeps the default. A hit like "#13B16A" becomes the opaque
        // int 0xFF13B16A.
        String colorStr = map.get(str);

        try {
            defaultColor = Color.parseColor(colorStr);
        } catch (Exception e) {
        }
        return defaultColor;
    }
}
