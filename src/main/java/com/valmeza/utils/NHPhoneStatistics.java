/*
 * Reports a phone-call statistic. Callers put the city, complex id, hotline, page codes and source
 * id into a Bundle. phoneStatistics copies them into a request map and sends it through
 * HttpManager with no callback. The PAGEFROM and PAGEENTRANCE constants are the values callers
 * store under the pageFrom and pageEntrance keys.
 */
package com.valmeza.utils;

import android.os.Bundle;

import com.valmeza.api.ApiUrls;
import com.valmeza.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 打电话统计接口
 */
public class NHPhoneStatistics {
    public static final int PAGEFROM_NH_DETAIL = 1;                      // 新房详情页
    public static final int PAGEFROM_COMPLEX_DETAIL = 2;                // 楼盘详情页
    public static final int PAGEFROM_HOUSETYPE_DETAIL = 3;         // 户型详情页
    public static final int PAGEFROM_DYNAMIC = 4;                         // 动态列表
    public static final int PAGEFROM_LOC = 5;
    public static final int PAGEFROM_PRICE_PARITY = 6;                 // 比价页面
    public static final int PAGEFROM_COMMENT = 7;                       // 点评页面
    public static final int PAGEFROM_DETAILBROKER = 8;               // 经纪人列表页面
    public static final int PAGEFROM_COMPLEX_ALBUM = 9;             // 楼盘相册
    public static final int PAGEFROM_HOUSETYPEANALYSIS = 10;    // 户型分析

    /**
     * Unlike the PAGEFROM codes, these two are not final. PLATFORM has the value 10, the same as
     * PAGEFROM_HOUSETYPEANALYSIS, but it is sent under a separate key.
     */
    public static int PAGEENTRANCE_PLATFORM = 10;
    public static int PAGEENTRANCE_CONSULT = 11;                       // 来源于资讯

    private static final String TAG = "NHPhoneStatistics";

    public static void phoneStatistics(Bundle data) {
        Map map = new HashMap();
        map.put("city", data.getString("city"));
        map.put("complex_id", data.getString("complex_id"));
        map.put("phone", data.getString("hot_line"));
        // Bundle.getInt returns 0 for a missing key, so an absent pageFrom or pageEntrance is sent
        // as "0". Missing string keys come back as null.
        map.put("pageFrom", data.getInt("pageFrom") + "");
        map.put("source_id", data.getString("source_id"));
        map.put("pageEntrance", data.getInt("pageEntrance") + "");
        HttpManager.getInstance().request(TAG, ApiUrls.getInstance().getPhoneStatisticsUrl(), map, null);
    }
}
