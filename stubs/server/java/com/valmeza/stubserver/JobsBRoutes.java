// Stand-in for the app's API servers: new-house rankings, brand developers, sales control, morning/evening
// digests, help-find filters, complex comparison and the video channel (jobs J16–J22), from the data files.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class JobsBRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;
        JsonObject b = d.object("jobs_b_newhouse");

        // Rankings: the city's districts, the ranking kinds, and the complexes of a district (999: the whole
        // city) ordered by the kind's field, by page.
        s.route(req -> {
            JsonArray areas = new JsonArray();
            for (JsonObject a : d.inCity("areas", req.get("city"))) {
                if ("0".equals(str(a, "pid"))) {
                    JsonObject area = new JsonObject();
                    area.addProperty("id", a.get("id").getAsInt());
                    area.addProperty("name", str(a, "name"));
                    area.addProperty("pinyin", str(a, "pinyin"));
                    areas.add(area);
                }
            }
            JsonObject data = new JsonObject();
            data.add("city_area", areas);
            return data;
        }, "/newhouse/api/v2/house_ranking/getrankingcityarea");
        s.route(req -> {
            JsonArray kinds = new JsonArray();
            if (!ranked(d, req).isEmpty()) {
                for (JsonObject kind : objects(b, "rank_types")) {
                    JsonObject k = kind.deepCopy();
                    k.remove("field");
                    kinds.add(k);
                }
            }
            return kinds;
        }, "/newhouse/api/v2/house_ranking/getrankingtitle");
        s.route(req -> {
            String field = "comment_num";
            for (JsonObject kind : objects(b, "rank_types")) {
                if (req.get("rank_type").equals(str(kind, "rank_type"))) {
                    field = str(kind, "field");
                }
            }
            List<JsonObject> found = ranked(d, req);
            String by = field;
            found.sort((x, y) -> Double.compare(value(y, by), value(x, by)));
            int limit = req.getInt("limit", 10), page = req.getInt("page", 1);
            JsonArray list = new JsonArray();
            int sort = (page - 1) * limit;
            for (JsonObject c : StubData.page(found, page, limit)) {
                JsonObject item = complexItem(c);
                item.addProperty("rank_sort", ++sort);
                item.addProperty("rank_score", String.valueOf((int) value(c, by)));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("share_url", s.url() + "/ranking/" + req.get("city") + "/" + req.get("rank_type"));
            data.add("data", list);
            return data;
        }, "/newhouse/api/v2/house_ranking/gethouserankinglist");

        // Brand developers of the city, each with its complexes.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject brand : objects(b, "brands")) {
                if (!req.get("city").equals(str(brand, "city"))) {
                    continue;
                }
                JsonObject info = brand.deepCopy();
                info.remove("complexes");
                info.remove("city");
                JsonArray houses = new JsonArray();
                for (com.google.gson.JsonElement id : brand.getAsJsonArray("complexes")) {
                    JsonObject c = d.find("newhouses", "id", id.getAsString());
                    JsonObject house = new JsonObject();
                    for (String key : new String[]{"id", "name", "thumb", "region", "cate_circle"}) {
                        house.addProperty(key, str(c, key));
                    }
                    house.add("cateStatus", c.getAsJsonObject("status"));
                    houses.add(house);
                }
                JsonObject item = new JsonObject();
                item.add("brand", info);
                item.add("news", new JsonArray());
                item.add("house_list", houses);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("bg_img", "https://img.estate.example/brand/bg.png");
            data.add("list", list);
            return data;
        }, "/newhouse/api/v2/brand/getcitybrandcomplex");

        // Sales control: the city's complexes with the asked sale status, by page; one complex's sale steps.
        s.route(req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                String status = req.get("status");
                if (status.isEmpty() || status.equals(str(c.getAsJsonObject("status"), "name"))) {
                    found.add(c);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : StubData.page(found, req.getInt("page", 1), req.getInt("limit", 10))) {
                JsonObject item = complexItem(c);
                item.addProperty("door", str(c, "rooms").replace(",", "/") + "室");
                item.addProperty("jianmian_taonei", str(c, "house_area"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return data;
        }, "/newhouse/api/v2/sell_control/getsellhouselist");

        // Digests: the year's weeks up to today, the city's latest news, and the news of a period by page.
        s.route(req -> {
            int year = req.getInt("year", LocalDate.now().getYear());
            LocalDate start = LocalDate.of(year, 1, 1);
            int weeks = year < LocalDate.now().getYear() ? 52 : LocalDate.now().getDayOfYear() / 7 + 1;
            JsonArray list = new JsonArray();
            for (int w = weeks; w >= 1; w--) {
                JsonObject week = new JsonObject();
                week.addProperty("week", String.valueOf(w));
                week.addProperty("start_time", start.plusDays(7L * (w - 1)).toString());
                week.addProperty("end_time", start.plusDays(7L * w - 1).toString());
                list.add(week);
            }
            JsonObject data = new JsonObject();
            data.addProperty("week", String.valueOf(weeks));
            data.add("week_list", list);
            return data;
        }, "/newhouse/api/v2/news/getweek");
        s.route(req -> {
            List<JsonObject> news = d.inCity("news", req.get("city"));
            StubData.sort(news, "inputtime", true);
            JsonObject digest = new JsonObject();
            JsonArray hot = new JsonArray();
            JsonArray heads = new JsonArray();
            for (JsonObject n : news) {
                JsonObject item = new JsonObject();
                item.addProperty("new_name", str(n, "title"));
                item.addProperty("url", str(n, "m_url"));
                if (hot.size() < 3) {
                    item.addProperty("new_abstract", str(n, "description"));
                    item.addProperty("news_img", n.getAsJsonArray("thumb").get(0).getAsString());
                    hot.add(item);
                } else {
                    heads.add(item);
                }
            }
            JsonArray list = new JsonArray();
            if (!news.isEmpty()) {
                digest.addProperty("periods", news.size());
                // Seconds since the epoch; banner "1" is the morning digest, "2" the evening one.
                java.time.LocalDateTime time = java.time.LocalDateTime.parse(str(news.get(0), "inputtime").replace(' ', 'T'));
                digest.addProperty("create_time", String.valueOf(time.atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
                digest.addProperty("banner", time.getHour() < 12 ? "1" : "2");
                digest.add("redian", hot);
                digest.add("yaowen", heads);
                list.add(digest);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        }, "/newhouse/api/v2/news/getzaowanbao");
        s.route(req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : d.inCity("news", req.get("city"))) {
                String day = str(n, "inputtime").substring(0, 10);
                if (day.compareTo(req.get("start_time")) >= 0 && day.compareTo(req.get("end_time", "9999")) <= 0) {
                    found.add(n);
                }
            }
            StubData.sort(found, "inputtime", true);
            JsonArray list = new JsonArray();
            for (JsonObject n : StubData.page(found, req.getInt("page", 1), req.getInt("limit", 10))) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(n, "title"));
                item.addProperty("url", str(n, "m_url"));
                item.addProperty("thumbnail", n.getAsJsonArray("thumb").get(0).getAsString());
                item.addProperty("mabstract", str(n, "description"));
                item.addProperty("periods", str(n, "inputtime").substring(0, 10));
                list.add(item);
            }
            return list;
        }, "/newhouse/api/v2/news/getzaowanbaohistory");

        // Help-find questionnaire: the features to choose from.
        s.route(req -> b.get("find_filters"), "/newhouse/api/v2/help_find_house/gethouseterm");

        // Comparison: the user's complexes to compare (kept for the run), add, drop, and complexes by keyword.
        s.route(req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : d.written("compare")) {
                JsonObject complex = d.find("newhouses", "id", str(c, "house_id"));
                if (req.get("user_id").equals(str(c, "user_id")) && req.get("city").equals(str(complex, "city"))) {
                    found.add(complexItem(complex));
                }
            }
            return StubData.array(StubData.page(found, req.getInt("page", 1), req.getInt("limit", 15)));
        }, "/newhouse/api/v2/house_compare/gethousecomparelist");
        s.route(req -> {
            if (d.find("newhouses", "id", req.get("house_id")) == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            d.written("compare").removeIf(c -> same(c, req));
            JsonObject c = new JsonObject();
            c.addProperty("user_id", req.get("user_id"));
            c.addProperty("house_id", req.get("house_id"));
            d.written("compare").add(c);
            return StubApiServer.plain(new JsonObject());
        }, "/newhouse/api/v2/house_compare/addhousecompare");
        s.route(req -> {
            d.written("compare").removeIf(c -> same(c, req));
            return StubApiServer.plain(new JsonObject());
        }, "/newhouse/api/v2/house_compare/delhousecompare");
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                if (!req.get("keyword").isEmpty() && StubData.matches(req.get("keyword"), c, "name", "region", "cate_circle")) {
                    list.add(complexItem(c));
                }
            }
            return list;
        }, "/newhouse/api/v2/house_compare/getsearchhousecompare");

        // Video channel: categories, the city's video makers (followed or not), their videos by category.
        s.route(req -> b.get("video_types"), "/newhouse/api/v2/video/getvideotype");
        s.route(req -> {
            List<JsonObject> makers = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject v : d.inCity("videos", req.get("city"))) {
                if (!seen.contains(str(v, "source_id"))) {
                    seen.add(str(v, "source_id"));
                    JsonObject kol = new JsonObject();
                    kol.addProperty("id", str(v, "source_id"));
                    kol.addProperty("source_id", str(v, "source_id"));
                    kol.addProperty("auth_name", str(v.getAsJsonObject("kol_info"), "auth_name"));
                    kol.addProperty("thumb", str(v.getAsJsonObject("kol_info"), "thumb"));
                    kol.addProperty("is_followed", followed(d, req.get("user_id"), str(v, "source_id")) ? "1" : "0");
                    makers.add(kol);
                }
            }
            return StubData.array(StubData.page(makers, req.getInt("page", 1), req.getInt("limit", 15)));
        }, "/newhouse/api/v2/video/getkolmanageforfollow");
        s.route(req -> {
            List<JsonObject> found = new ArrayList<>();
            String category = req.get("category");
            for (JsonObject v : d.inCity("videos", req.get("city"))) {
                if ((category.isEmpty() || "-1".equals(category) || category.equals(str(v, "type")))
                        && (req.get("source_id").isEmpty() || req.get("source_id").equals(str(v, "source_id")))) {
                    found.add(v);
                }
            }
            return StubData.array(StubData.page(found, req.getInt("page", 1), req.getInt("limit", 10)));
        }, "/newhouse/api/v2/video/searchvideo");
        s.route(req -> follow(d, req, true), "/newhouse/api/v2/video/addfollow");
        s.route(req -> follow(d, req, false), "/newhouse/api/v2/video/cancelfollow");
    }

    private static Object follow(StubData d, StubApiServer.Req req, boolean add) {
        if (req.get("user_id").isEmpty()) {
            return new StubApiServer.Failure("401", "请先登录");
        }
        for (String id : req.get("follow_ids").split(",")) {
            d.written("follow").removeIf(f -> req.get("user_id").equals(str(f, "user_id")) && id.equals(str(f, "id")));
            if (add) {
                JsonObject f = new JsonObject();
                f.addProperty("user_id", req.get("user_id"));
                f.addProperty("id", id);
                d.written("follow").add(f);
            }
        }
        return StubApiServer.plain(new JsonObject());
    }

    private static boolean followed(StubData d, String user, String id) {
        return d.written("follow").stream().anyMatch(f -> user.equals(str(f, "user_id")) && id.equals(str(f, "id")));
    }

    private static boolean same(JsonObject c, StubApiServer.Req req) {
        return req.get("user_id").equals(str(c, "user_id"))
                && Arrays.asList(req.get("house_id").split(",")).contains(str(c, "house_id"));
    }

    /** The city's complexes in the asked district (cityarea_id 999 or none: all). */
    private static List<JsonObject> ranked(StubData d, StubApiServer.Req req) {
        List<JsonObject> found = new ArrayList<>();
        String area = req.get("cityarea_id", "999");
        for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
            if ("999".equals(area) || area.equals(str(c, "region_id"))) {
                found.add(c);
            }
        }
        return found;
    }

    private static double value(JsonObject c, String field) {
        return "price".equals(field) ? num(c.getAsJsonObject("price"), "price") : num(c, field);
    }

    /** A complex as the list items read it: ids, names, price object and tags with both colour spellings. */
    private static JsonObject complexItem(JsonObject c) {
        JsonObject item = c.deepCopy();
        JsonArray tags = new JsonArray();
        for (com.google.gson.JsonElement t : c.getAsJsonArray("tag")) {
            JsonObject tag = t.getAsJsonObject().deepCopy();
            tag.addProperty("bgColor", str(tag, "bg_color"));
            tag.addProperty("titleColor", str(tag, "title_color"));
            tags.add(tag);
        }
        item.add("tag", tags);
        item.addProperty("tel", "4000000000");
        return item;
    }

    private static List<JsonObject> objects(JsonObject b, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (com.google.gson.JsonElement e : b.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }
}
