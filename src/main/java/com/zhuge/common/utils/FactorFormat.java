/*
 * Converts filter criteria between server JSON, the app's filter models and request parameters.
 * getDimensFactors parses a JSON array into DimensFactor objects one element at a time. The String
 * overload of changeData2Adapter passes the last element of that list to the DimensFactor
 * overload, which copies each set criterion into a map of FilterFactor values keyed by criterion
 * name. changeMap works the other way: it flattens a PushHouseList into string request parameters
 * and serializes the filter criteria together as one JSON object under the key filter. No state is
 * kept between calls.
 */
package com.zhuge.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zhuge.common.model.DimensFactor;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.PushHouseList;
import com.zhuge.common.model.SearchFilter;
import com.zhuge.common.model.SearchType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选条件格式类
 */

public class FactorFormat {

    /**
     * 各个因子返回格式
     */
    public static List<DimensFactor> getDimensFactors(String json) {
        // Whenever this method returns, the result is a list and not null: an empty or null
        // string, or a root that is not an array, gives an empty list.
        List<DimensFactor> dimensFactorsList = new ArrayList<>();
        if (TextUtils.isEmpty(json)) return dimensFactorsList;
        Gson gson = new Gson();
        // Parsing into a generic tree first lets the root's shape be checked before any element is
        // mapped to DimensFactor.
        JsonElement jsonElement = gson.fromJson(json, JsonElement.class);
        // A root JSON object, string or number is not wrapped as a one-element list; the loop is
        // skipped and the empty list is returned.
        if (jsonElement.isJsonArray()) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            for (JsonElement json_ : jsonArray) {
                // Each element is mapped inside its own try, so a failing element is logged and
                // skipped while the rest are still added; for [good, bad, good] the list holds two
                // entries.
                try {
                    DimensFactor dfEntity = gson.fromJson(json_, DimensFactor.class);
                    dimensFactorsList.add(dfEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return dimensFactorsList;
    }

    /**
     * 重新封装
     */
    public static HashMap<String, FilterFactor> changeData2Adapter(String json) {
        List<DimensFactor> dimensFactorsList = getDimensFactors(json);
        if (dimensFactorsList == null || dimensFactorsList.isEmpty()) return null;
        // Only the last parsed factor set is converted: for an array of three objects, index 2 is
        // used and indexes 0 and 1 are dropped. An empty list gives null rather than an empty map.
        return changeData2Adapter(dimensFactorsList.get(dimensFactorsList.size() - 1));
    }

    /**
     * Builds one FilterFactor for each criterion of bean whose content is non-empty, copying
     * content from getContent and name from getChinese. Puts into the returned map happen only
     * under the keys borough, cityarea_id, cityarea2_id, subwayline, subway, distance, area, room
     * and price. A later put under the same key would replace an earlier one, but each key is used
     * once here. The result is null only when bean is null; otherwise it may be empty.
     */
    public static HashMap<String, FilterFactor> changeData2Adapter(DimensFactor bean) {
        if (bean == null) return null;
        HashMap<String, FilterFactor> filterFactorHashMap = new HashMap<>();
        List<SearchType> searchFilters = new ArrayList();
        DimensFactor.Factor borough = bean.getBorough();
        // Content decides whether a criterion is present: a factor with a Chinese name but null or
        // empty content is skipped entirely.
        if (borough != null && !TextUtils.isEmpty(borough.getContent())) {
            SearchType searchType = new SearchType("borough", borough.getChinese(), borough.getContent());
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(borough.getContent());
            filterFactor.setName(borough.getChinese());
            filterFactorHashMap.put("borough", filterFactor);
            searchFilters.add(searchType);
        }
        DimensFactor.Factor cityarea_id = bean.getCityarea_id();
        if (cityarea_id != null && !TextUtils.isEmpty(cityarea_id.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(cityarea_id.getContent());
            filterFactor.setName(cityarea_id.getChinese());
            filterFactorHashMap.put("cityarea_id", filterFactor);
            SearchType searchType = new SearchType("cityarea_id", cityarea_id.getChinese(), cityarea_id.getContent());
            searchFilters.add(searchType);
        }
        DimensFactor.Factor cityarea2_id = bean.getCityarea2_id();
        if (cityarea2_id != null && !TextUtils.isEmpty(cityarea2_id.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(cityarea2_id.getContent());
            filterFactor.setName(cityarea2_id.getChinese());
            filterFactorHashMap.put("cityarea2_id", filterFactor);
            SearchType searchType = new SearchType("cityarea2_id", cityarea2_id.getChinese(), cityarea2_id.getContent());
            searchFilters.add(searchType);
        }
        DimensFactor.Factor subwayline = bean.getSubwayline();
        if (subwayline != null && !TextUtils.isEmpty(subwayline.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(subwayline.getContent());
            filterFactor.setName(subwayline.getChinese());
            filterFactorHashMap.put("subwayline", filterFactor);
            SearchType searchType = new SearchType("subwayline", subwayline.getChinese(), subwayline.getContent());
            searchFilters.add(searchType);
        }
        DimensFactor.Factor subway = bean.getSubway();
        if (subway != null && !TextUtils.isEmpty(subway.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(subway.getContent());
            filterFactor.setName(subway.getChinese());
            filterFactorHashMap.put("subway", filterFactor);
            SearchType searchType = new SearchType("subway", subway.getChinese(), subway.getContent());
            searchFilters.add(searchType);
        }
        DimensFactor.Factor distance = bean.getDistance();
        if (distance != null && !TextUtils.isEmpty(distance.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(distance.getContent());
            filterFactor.setName(distance.getChinese());
            filterFactorHashMap.put("distance", filterFactor);
            SearchType searchType = new SearchType("distance", distance.getChinese(), distance.getContent());
            searchFilters.add(searchType);
        }
        DimensFactor.Factor area = bean.getArea();
        if (area != null && !TextUtils.isEmpty(area.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(area.getContent());
            filterFactor.setName(area.getChinese());
            filterFactorHashMap.put("area", filterFactor);
            SearchType searchType = new SearchType("area", area.getChinese(), area.getContent());
            searchFilters.add(searchType);
        }
        DimensFactor.Factor room = bean.getRoom();
        if (room != null && !TextUtils.isEmpty(room.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(room.getContent());
            filterFactor.setName(room.getChinese());
            filterFactorHashMap.put("room", filterFactor);
            SearchType searchType = new SearchType("room", room.getChinese(), room.getContent());
            searchFilters.add(searchType);
        }
        DimensFactor.Factor price = bean.getPrice();
        if (price != null && !TextUtils.isEmpty(price.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(price.getContent());
            filterFactor.setName(price.getChinese());
            filterFactorHashMap.put("price", filterFactor);
            SearchType searchType = new SearchType("price", price.getChinese(), price.getContent());
            searchFilters.add(searchType);
        }
        DimensFactor.Factor searchFilterBean = bean.getSource();
        if (searchFilterBean != null && !TextUtils.isEmpty(searchFilterBean.getContent())) {
            SearchFilter.SearchFilterBean filterBean = new SearchFilter.SearchFilterBean();
            filterBean.setContent(searchFilterBean.getContent());
            filterBean.setName(searchFilterBean.getChinese());
            SearchType searchType = new SearchType("source", searchFilterBean.getChinese(), searchFilterBean.getContent());
            searchFilters.add(searchType);
        }

        return filterFactorHashMap;
    }


    /**
     * 封装筛选set参数
     */
    public static HashMap<String, String> changeMap(PushHouseList pushHouseList) {
        // Top-level parameters are added only when non-null, so an absent city, page start, page
        // limit or house type is left out of the map rather than sent with a null value.
        HashMap<String, String> data = new HashMap<>();
        if (pushHouseList.getCity() != null) data.put("city", pushHouseList.getCity());
        if (pushHouseList.getPageStart() != null) data.put("pageStart", pushHouseList.getPageStart());
        if (pushHouseList.getPageLimit() != null) data.put("pageLimit", pushHouseList.getPageLimit());
        if (pushHouseList.getHouseType() != null) data.put("houseType", pushHouseList.getHouseType());
        String word = pushHouseList.getWord();
        // The filter object is a precondition here, because every path below calls its getters.
        PushHouseList.Filte filte = pushHouseList.getFilte();
        // A LinkedHashMap keeps insertion order, so the serialized filter JSON lists criteria in
        // the order they are checked below; with cityarea_id and price set it reads
        // {"cityarea_id":{...},"price":{...}}.
        Map<String, FilterFactor> filterFactors = new LinkedHashMap<>();
        // A non-empty keyword is sent as word and replaces the location criteria: cityarea_id,
        // cityarea2_id, subwayline, subway and distance are not checked at all, while price and
        // the criteria after it still apply.
        if (!TextUtils.isEmpty(word)) {
            data.put("word", word);
        } else {
            PushHouseList.Filte.FilteBean cityarea_id = filte.getCityarea_id();
            // A content of "0" is treated like an empty one, and that criterion is not sent. The
            // same three-part test (non-null bean, non-empty content, not "0") guards every
            // criterion below. For example, cityarea_id content "0" with price "3" yields only
            // price in the filter.
            if (cityarea_id != null && !TextUtils.isEmpty(cityarea_id.getContent()) && !"0".equals(cityarea_id.getContent())) {
                FilterFactor filterFactor = new FilterFactor();
                filterFactor.setContent(cityarea_id.getContent());
                filterFactors.put("cityarea_id", filterFactor);
            }

            PushHouseList.Filte.FilteBean cityarea2_id = filte.getCityarea2_id();
            if (cityarea2_id != null && !TextUtils.isEmpty(cityarea2_id.getContent()) && !"0".equals(cityarea2_id.getContent())) {
                FilterFactor filterFactor = new FilterFactor();
                filterFactor.setContent(cityarea2_id.getContent());
                filterFactors.put("cityarea2_id", filterFactor);
            }

            PushHouseList.Filte.FilteBean subwayline = filte.getSubwayline();
            if (subwayline != null && !TextUtils.isEmpty(subwayline.getContent()) && !"0".equals(subwayline.getContent())) {
                FilterFactor filterFactor = new FilterFactor();
                filterFactor.setContent(subwayline.getContent());
                filterFactors.put("subwayline", filterFactor);
            }
            PushHouseList.Filte.FilteBean subway = filte.getSubway();
            if (subway != null && !TextUtils.isEmpty(subway.getContent()) && !"0".equals(subway.getContent())) {
                FilterFactor filterFactor = new FilterFactor();
                filterFactor.setContent(subway.getContent());
                filterFactors.put("subway", filterFactor);
            }

            PushHouseList.Filte.FilteBean distance = filte.getDistance();
            if (distance != null && !TextUtils.isEmpty(distance.getContent()) && !"0".equals(distance.getContent())) {
                FilterFactor filterFactor = new FilterFactor();
                filterFactor.setContent(distance.getContent());
                filterFactors.put("distance", filterFactor);
            }
        }

        // The criteria from here on are added whether or not a keyword was given.
        PushHouseList.Filte.FilteBean price = filte.getPrice();
        if (price != null && !TextUtils.isEmpty(price.getContent()) && !"0".equals(price.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(price.getContent());
            filterFactors.put("price", filterFactor);
        }
        PushHouseList.Filte.FilteBean room = filte.getRoom();
        if (room != null && !TextUtils.isEmpty(room.getContent()) && !"0".equals(room.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(room.getContent());
            filterFactors.put("room", filterFactor);
        }
        PushHouseList.Filte.FilteBean source = filte.getSource();
        if (source != null && !TextUtils.isEmpty(source.getContent()) && !"0".equals(source.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(source.getContent());
            filterFactors.put("source", filterFactor);
        }

        PushHouseList.Filte.FilteBean chaoxiang = filte.getChaoxiang();
        if (chaoxiang != null && !TextUtils.isEmpty(chaoxiang.getContent()) && !"0".equals(chaoxiang.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(chaoxiang.getContent());
            filterFactors.put("chaoxiang", filterFactor);
        }

        PushHouseList.Filte.FilteBean tag = filte.getTag();
        if (tag != null && !TextUtils.isEmpty(tag.getContent()) && !"0".equals(tag.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(tag.getContent());
            filterFactors.put("tag", filterFactor);
        }

        PushHouseList.Filte.FilteBean louling = filte.getLouling();
        if (louling != null && !TextUtils.isEmpty(louling.getContent()) && !"0".equals(louling.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(louling.getContent());
            filterFactors.put("louling", filterFactor);
        }

        PushHouseList.Filte.FilteBean louceng = filte.getLouceng();
        if (louceng != null && !TextUtils.isEmpty(louceng.getContent()) && !"0".equals(louceng.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(louceng.getContent());
            filterFactors.put("louceng", filterFactor);
        }
        PushHouseList.Filte.FilteBean zhuangxiu = filte.getZhuangxiu();
        if (zhuangxiu != null && !TextUtils.isEmpty(zhuangxiu.getContent()) && !"0".equals(zhuangxiu.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(zhuangxiu.getContent());
            filterFactors.put("zhuangxiu", filterFactor);
        }
        PushHouseList.Filte.FilteBean guolv = filte.getGuolv();
        if (guolv != null && !TextUtils.isEmpty(guolv.getContent()) && !"0".equals(guolv.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(guolv.getContent());
            filterFactors.put("guolv", filterFactor);
        }

        PushHouseList.Filte.FilteBean peizhi = filte.getPeizhi();
        if (peizhi != null && !TextUtils.isEmpty(peizhi.getContent()) && !"0".equals(peizhi.getContent())) {
            FilterFactor filterFactor = new FilterFactor();
            filterFactor.setContent(peizhi.getContent());
            filterFactors.put("peizhi", filterFactor);
        }
        // The filter map is serialized even when nothing qualified, so every returned map has a
        // filter entry, which is {} in that case.
        data.put("filter", new Gson().toJson(filterFactors));

        return data;
    }
}
