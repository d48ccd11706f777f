// Stand-in for the app's API servers: new-house comparison (the user's list kept for the run, search, the side-by-side
// info), the rankings (kinds, districts, lists) and the new houses on the map.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class RankingRoutes {

    /** The rankings: by unit price (high first), by comments, by opening date (soonest first). */
    private static final String[][] KINDS = {{"1", "单价榜", "区域单价最高的楼盘"}, {"2", "人气榜", "点评最多的楼盘"}, {"3", "新盘榜", "最近开盘的楼盘"}};

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Comparison: add, drop, the user's list, search by keyword and the compared complexes' info.
        s.route(req -> {
            if (req.get("user_id").isEmpty() || d.find("newhouses", "id", req.get("house_id")) == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            d.written("compare").removeIf(c -> req.get("user_id").equals(str(c, "user")) && req.get("house_id").equals(str(c, "id")));
            JsonObject compare = new JsonObject();
            compare.addProperty("user", req.get("user_id"));
            compare.addProperty("id", req.get("house_id"));
            d.written("compare").add(compare);
            return StubApiServer.plain(new JsonObject());
        }, "/newhouse/api/v2/house_compare/addhousecompare");
        s.route(req -> {
            List<String> ids = Arrays.asList(req.get("house_id").split(","));
            d.written("compare").removeIf(c -> req.get("user_id").equals(str(c, "user")) && ids.contains(str(c, "id")));
            return StubApiServer.plain(new JsonObject());
        }, "/newhouse/api/v2/house_compare/delhousecompare");
        s.route(req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : d.written("compare")) {
                JsonObject complex = d.find("newhouses", "id", str(c, "id"));
                if (req.get("user_id").equals(str(c, "user")) && (req.get("city").isEmpty() || req.get("city").equals(str(complex, "city")))) {
                    list.add(0, complex);
                }
            }
            return StubData.array(StubData.page(list, req.getInt("page", 1), req.getInt("limit", 10)));
        }, "/newhouse/api/v2/house_compare/gethousecomparelist");
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                if (!req.get("keyword").trim().isEmpty() && StubData.matches(req.get("keyword"), c, "name", "address", "region")) {
                    list.add(c);
                }
            }
            return list;
        }, "/newhouse/api/v2/house_compare/getsearchhousecompare");
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (String id : req.get("house_ids").split(",")) {
                JsonObject c = d.find("newhouses", "id", id.trim());
                if (c != null) {
                    JsonObject info = new JsonObject();
                    for (String key : new String[]{"id", "name", "address"}) {
                        info.addProperty(key, str(c, key));
                    }
                    info.addProperty("kpdate", str(c, "open_time"));
                    info.addProperty("building_area", str(c, "house_area"));
                    info.addProperty("force_doors", str(c, "rooms").replace(",", "/") + "室");
                    info.addProperty("property_year", "2".equals(str(c, "cate_type")) ? "40年" : "70年");
                    info.add("price", c.get("price"));
                    JsonArray tags = new JsonArray();
                    for (JsonElement tag : c.getAsJsonArray("tag")) {
                        JsonObject t = new JsonObject();
                        t.addProperty("name", str(tag.getAsJsonObject(), "name"));
                        t.addProperty("titleColor", str(tag.getAsJsonObject(), "title_color"));
                        tags.add(t);
                    }
                    info.add("tags", tags);
                    list.add(info);
                }
            }
            return list;
        }, "/newhouse/api/v2/house_compare/gethousecompareinfo");

        // Rankings: the kinds, the districts with complexes, and a kind's list of a district (or the city).
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (String[] kind : KINDS) {
                JsonObject item = new JsonObject();
                item.addProperty("rank_type", Integer.parseInt(kind[0]));
                item.addProperty("name", kind[1]);
                item.addProperty("rank_desc", kind[2]);
                list.add(item);
            }
            return list;
        }, "/newhouse/api/v2/house_ranking/getrankingtitle");
        s.route(req -> {
            JsonArray areas = new JsonArray();
            for (JsonObject a : d.inCity("areas", req.get("city"))) {
                String id = str(a, "id");
                if ("0".equals(str(a, "pid")) && d.inCity("newhouses", req.get("city")).stream().anyMatch(c -> id.equals(str(c, "region_id")))) {
                    JsonObject area = new JsonObject();
                    area.addProperty("id", (int) num(a, "id"));
                    area.addProperty("name", str(a, "name"));
                    area.addProperty("pinyin", id);
                    area.addProperty("check", areas.size() == 0);
                    areas.add(area);
                }
            }
            JsonObject data = new JsonObject();
            data.add("city_area", areas);
            return data;
        }, "/newhouse/api/v2/house_ranking/getrankingcityarea");
        s.route(req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                if (req.get("cityarea_id").isEmpty() || req.get("cityarea_id").equals(str(c, "region_id"))) {
                    list.add(c);
                }
            }
            String kind = req.get("rank_type", "1");
            if ("2".equals(kind)) {
                StubData.sort(list, "comment_num", true);
            } else if ("3".equals(kind)) {
                list.sort((a, b) -> str(a, "open_time").compareTo(str(b, "open_time")));
            } else {
                list.sort((a, b) -> Double.compare(num(b.getAsJsonObject("price"), "price"), num(a.getAsJsonObject("price"), "price")));
            }
            JsonArray items = new JsonArray();
            int page = req.getInt("page", 1), limit = req.getInt("limit", 10);
            for (JsonObject c : StubData.page(list, page, limit)) {
                JsonObject item = c.deepCopy();
                item.addProperty("rank_sort", (page - 1) * limit + items.size() + 1);
                item.addProperty("rank_score", "2".equals(kind) ? str(c, "comment_num") : str(c.getAsJsonObject("price"), "price"));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("share_url", s.url() + "/newhouse/ranking/" + req.get("cityarea_id"));
            data.add("data", items);
            return data;
        }, "/newhouse/api/v2/house_ranking/gethouserankinglist");

        // The map: districts with their complex count and centre, and the complexes as search hits.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : d.inCity("areas", req.get("city"))) {
                List<JsonObject> in = new ArrayList<>();
                for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                    if (str(a, "id").equals(str(c, "region_id"))) {
                        in.add(c);
                    }
                }
                if ("0".equals(str(a, "pid")) && !in.isEmpty()) {
                    JsonObject loc = new JsonObject();
                    loc.addProperty("Lat", in.stream().mapToDouble(c -> num(c, "lat")).average().orElse(0));
                    loc.addProperty("Lng", in.stream().mapToDouble(c -> num(c, "lng")).average().orElse(0));
                    JsonObject area = new JsonObject();
                    area.addProperty("Id", (int) num(a, "id"));
                    area.addProperty("Name", str(a, "name"));
                    area.addProperty("ComplexCount", in.size());
                    area.add("Loc", loc);
                    area.add("Loc1", loc);
                    list.add(area);
                }
            }
            return list;
        }, "/v1/map/newhouse/cityarea");
        s.route(req -> {
            JsonArray hits = new JsonArray();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                JsonObject pos = new JsonObject();
                pos.addProperty("lat", num(c, "lat"));
                pos.addProperty("lon", num(c, "lng"));
                JsonObject source = new JsonObject();
                source.addProperty("complex_name", str(c, "name"));
                source.addProperty("thumbnail", str(c, "thumb"));
                source.addProperty("developer_price", str(c.getAsJsonObject("price"), "price"));
                source.addProperty("developer_price_unit", str(c.getAsJsonObject("price"), "unit"));
                source.addProperty("sale_status", "在售".equals(str(c.getAsJsonObject("status"), "name")) ? 1 : 0);
                source.add("pos", pos);
                JsonArray tags = new JsonArray();
                for (JsonElement tag : c.getAsJsonArray("tag")) {
                    tags.add(str(tag.getAsJsonObject(), "name"));
                }
                source.add("cms_tag_list", tags);
                JsonObject hit = new JsonObject();
                hit.addProperty("_id", str(c, "id"));
                hit.add("_source", source);
                hits.add(hit);
            }
            JsonObject data = new JsonObject();
            data.add("hits", hits);
            return data;
        }, "/v1/map/newhouse/complex");
    }
}
