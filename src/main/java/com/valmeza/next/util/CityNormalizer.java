/*
 * Matches city names while ignoring surrounding whitespace and one trailing 市, so a lookup finds a
 * CityItem whether or not either name carries that suffix; findDefaultCity applies this to 南京.
 */
package com.valmeza.next.util;

import com.valmeza.next.model.CityItem;

import java.util.List;

public final class CityNormalizer {

    private CityNormalizer() {
    }

    public static String normalize(String cityName) {
        if (cityName == null) {
            return "";
        }
        String normalized = cityName.trim();
        if (normalized.endsWith("市")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }

    public static CityItem findCityByName(List<CityItem> cities, String cityName) {
        if (cities == null || cities.isEmpty()) {
            return null;
        }
        String normalizedName = normalize(cityName);
        for (CityItem city : cities) {
            // Both sides are normalized, and the first matching entry wins.
            if (normalize(city.getName()).equals(normalizedName)) {
                return city;
            }
        }
        return null;
    }

    public static CityItem findDefaultCity(List<CityItem> cities) {
        return findCityByName(cities, "南京");
    }
}
