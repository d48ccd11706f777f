/*
 * Matches a location result's city and district against a supplied city list and returns the
 * matching entry's name. getLocCity returns the entry's short name with any 市 or 县 suffix removed,
 * and getLocCityPy returns the entry's getCity value. Both apply the same three rules to each
 * entry in list order.
 */
package com.zhuge.common.utils;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.zhuge.common.bean.NewCity;

import java.util.List;

public class CityUtils {

    public static String getLocCity(BDLocation bdLocation, List<NewCity> cityList) {
        if (bdLocation == null) {
            return "";
        }
        String city = bdLocation.getCity();
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        String district = bdLocation.getDistrict();
        // For each entry, an exact full-name match on the district stops the loop, and so does a
        // district that contains the short name and ends in 市 or 县. A city that starts with the
        // short name and ends in 市 replaces city but lets the scan continue. For example, city 杭州市
        // with entry 杭州 gives 杭州.
        for (NewCity pojo : cityList) {
            if (pojo == null) {
                continue;
            }
            if (!TextUtil.isEmpty(pojo.getCity_full_name()) && pojo.getCity_full_name().equals(district)) {
                city = pojo.getCity_name();
                break;
            }
            if (!TextUtils.isEmpty(district) && district.contains(pojo.getCity_name()) && (district.endsWith("市") || district.endsWith("县"))) {
                city = pojo.getCity_name();
                break;
            }
            if (!TextUtils.isEmpty(city) && city.contains(pojo.getCity_name()) && city.endsWith("市") && city.startsWith(pojo.getCity_name())) {
                city = pojo.getCity_name();
            }
        }
        // This also runs when no entry matched, so the raw location city loses its suffix too.
        city = city.replace("市", "").replace("县", "");

        return city;
    }

    public static String getLocCityPy(BDLocation bdLocation, List<NewCity> cityList) {
        if (bdLocation == null) {
            return "";
        }
        String city = bdLocation.getCity();
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        String district = bdLocation.getDistrict();
        for (NewCity pojo : cityList) {
            if (pojo == null) {
                continue;
            }
            if (!TextUtil.isEmpty(pojo.getCity_full_name()) && pojo.getCity_full_name().equals(district)) {
                city = pojo.getCity();
                break;
            }
            // The rules are the same as in getLocCity, but the result is the entry's getCity
            // value.
            if (!TextUtils.isEmpty(district) && (district.contains(pojo.getCity_name()) && (district.endsWith("市") || district.endsWith("县")))) {
                city = pojo.getCity();
                break;
            }
            if (!TextUtils.isEmpty(city) && city.contains(pojo.getCity_name()) && city.endsWith("市") && city.startsWith(pojo.getCity_name())) {
                city = pojo.getCity();
            }
        }

        // No suffix is stripped here, so an unmatched location city is returned exactly as the
        // location reported it.
        return city;
    }
}
