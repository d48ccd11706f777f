/*
 * Loads dictionary data from the CRM public endpoints (the city and industry lists) and resolves a
 * city name from coordinates. The two list methods pass the response data to parseList and keep
 * only entries with a positive id and a non-empty name. Malformed rows are therefore dropped
 * silently instead of failing the whole call. getCityByLocation returns a trimmed name, or an
 * empty string when the server supplies none.
 */
package com.valmeza.next.api;

import com.google.gson.JsonObject;
import com.valmeza.next.model.CityItem;
import com.valmeza.next.model.IndustryItem;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.network.ApiResponseParser;
import com.valmeza.next.util.JsonReader;
import com.valmeza.next.util.SkillMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字典与定位接口
 */
public class DictionaryApi {

    private final ApiClient apiClient;

    public DictionaryApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * 获取城市列表
     * 接口：POST /crm/user/mini/public/cityList
     */
    public List<CityItem> getCityList() throws IOException, ApiException {
        // City rows are mapped by SkillMapper and filtered on getResolvedId, not on a raw id field
        // read here.
        List<JsonObject> rows = ApiResponseParser.parseList(
                apiClient.postCrm("/crm/user/mini/public/cityList", new HashMap<>(), false).getData());
        List<CityItem> cities = new ArrayList<>();
        for (JsonObject row : rows) {
            CityItem item = SkillMapper.fromCityJson(row);
            if (item.getResolvedId() > 0 && !item.getName().isEmpty()) {
                cities.add(item);
            }
        }
        return cities;
    }

    /**
     * 获取行业列表
     * 接口：POST /crm/user/mini/public/industryList
     */
    public List<IndustryItem> getIndustryList() throws IOException, ApiException {
        Map<String, Object> body = new HashMap<>();
        // A single fixed page is requested (from 1, size 50); any industries beyond that page are
        // never fetched by this method.
        body.put("from", 1);
        body.put("size", 50);
        List<JsonObject> rows = ApiResponseParser.parseList(
                apiClient.postCrm("/crm/user/mini/public/industryList", body, false).getData());
        List<IndustryItem> industries = new ArrayList<>();
        for (JsonObject row : rows) {
            IndustryItem item = new IndustryItem();
            // id defaults to 0 and name is read as a string, so a row missing either fails the
            // check below and is skipped.
            item.setId(JsonReader.readLong(row, "id", 0L));
            item.setName(JsonReader.readString(row, "name"));
            if (item.getId() > 0 && !item.getName().isEmpty()) {
                industries.add(item);
            }
        }
        return industries;
    }

    /**
     * 根据经纬度解析城市
     * 接口：POST /crm/user/mini/public/cityByLoc
     */
    public String getCityByLocation(double latitude, double longitude)
            throws IOException, ApiException {
        Map<String, Object> body = new HashMap<>();
        body.put("lat", latitude);
        body.put("lng", longitude);
        JsonObject object = ApiResponseParser.requireObject(
                apiClient.postCrm("/crm/user/mini/public/cityByLoc", body, false));
        // Prefers city_name and falls back to name when city_name is absent, JSON null or blank.
        // For example, {"city_name":" ","name":"X"} yields "X". When neither key has a value, the
        // result is "".
        String cityName = object.has("city_name") && !object.get("city_name").isJsonNull()
                ? object.get("city_name").getAsString() : "";
        if ((cityName == null || cityName.trim().isEmpty())
                && object.has("name") && !object.get("name").isJsonNull()) {
            cityName = object.get("name").getAsString();
        }
        return cityName == null ? "" : cityName.trim();
    }
}
