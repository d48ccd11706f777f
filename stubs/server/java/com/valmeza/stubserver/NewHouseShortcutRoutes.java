// Stand-in for the app's API servers: what the new-house list's shortcuts open (rankings, brand developers, sales
// control, morning/evening digests, help-find questionnaire and results, complex comparison, the video channel).
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class NewHouseShortcutRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;
        JsonObject b = d.object("newhouse_shortcuts");
        // Makers' follows of other makers (user_id: the follower) open the run's follows.
        objects(b, "kol_follows").forEach(f -> d.written("follow").add(f.deepCopy()));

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
            found.sort((x, y) -> Double.compare(value(d, y, by), value(d, x, by)));
            int limit = req.getInt("limit", 10), page = req.getInt("page", 1);
            JsonArray list = new JsonArray();
            int sort = (page - 1) * limit;
            for (JsonObject c : StubData.page(found, page, limit)) {
                JsonObject item = complexItem(c);
                item.addProperty("rank_sort", ++sort);
                item.addProperty("rank_score", String.valueOf((int) value(d, c, by)));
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
                com.google.gson.JsonElement news = info.remove("news");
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
                item.add("news", news == null ? new JsonArray() : news);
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
            // Week w runs from day 7(w-1)+1 of the year: this year's last is the one holding today.
            int weeks = year < LocalDate.now().getYear() ? 52 : (LocalDate.now().getDayOfYear() - 1) / 7 + 1;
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
            news.sort((x, y) -> str(y, "inputtime").compareTo(str(x, "inputtime")));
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
            found.sort((x, y) -> str(y, "inputtime").compareTo(str(x, "inputtime")));
            JsonArray list = new JsonArray();
            for (JsonObject n : StubData.page(found, req.getInt("page", 1), req.getInt("limit", 10))) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(n, "title"));
                item.addProperty("url", str(n, "m_url"));
                item.addProperty("thumbnail", n.getAsJsonArray("thumb").get(0).getAsString());
                item.addProperty("mabstract", str(n, "description"));
                // The issue number: the city's news up to this one (the latest digest's periods is their count).
                item.addProperty("periods", String.valueOf(d.inCity("news", req.get("city")).stream()
                        .filter(o -> str(o, "inputtime").compareTo(str(n, "inputtime")) <= 0).count()));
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
        // Adds the complexes of house_id (ids separated by commas).
        s.route(req -> {
            List<String> ids = new ArrayList<>();
            for (String id : req.get("house_id").split(",")) {
                if (!id.trim().isEmpty()) {
                    if (d.find("newhouses", "id", id.trim()) == null) {
                        return new StubApiServer.Failure("1012", "楼盘不存在");
                    }
                    ids.add(id.trim());
                }
            }
            d.written("compare").removeIf(c -> same(c, req));
            for (String id : ids) {
                JsonObject c = new JsonObject();
                c.addProperty("user_id", req.get("user_id"));
                c.addProperty("house_id", id);
                d.written("compare").add(c);
            }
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
                    // A hit: its name, and the complex itself under house (the one handed back to the add screen).
                    JsonObject hit = new JsonObject();
                    hit.addProperty("id", str(c, "id"));
                    hit.addProperty("name", str(c, "name"));
                    hit.add("house", complexItem(c));
                    list.add(hit);
                }
            }
            return list;
        }, "/newhouse/api/v2/house_compare/getsearchhousecompare");

        // Video channel: categories, the city's video makers (followed or not), follow and unfollow.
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
        // A maker's centre: name, videos' points, fans and follows (the data's and the run's).
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject v : d.inCity("videos", req.get("city"))) {
                if (str(v, "source_id").equals(req.get("source_id")) && list.size() == 0) {
                    String id = str(v, "source_id");
                    JsonObject kol = new JsonObject();
                    kol.addProperty("id", id);
                    kol.addProperty("auth_name", str(v.getAsJsonObject("kol_info"), "auth_name"));
                    kol.addProperty("thumb", str(v.getAsJsonObject("kol_info"), "thumb"));
                    kol.addProperty("auth_type", "个人认证");
                    kol.addProperty("auth_title", str(v.getAsJsonObject("kol_info"), "auth_title"));
                    kol.addProperty("is_followed", followed(d, req.get("user_id"), id) ? "1" : "0");
                    kol.addProperty("fans_count", String.valueOf(d.written("follow").stream().filter(f -> id.equals(str(f, "id"))).count()));
                    kol.addProperty("follow_count", String.valueOf(d.written("follow").stream().filter(f -> id.equals(str(f, "user_id"))).count()));
                    kol.addProperty("point_count", String.valueOf(d.inCity("videos", req.get("city")).stream()
                            .filter(o -> id.equals(str(o, "source_id"))).mapToInt(o -> points(d, o)).sum()));
                    list.add(kol);
                }
            }
            return list;
        }, "/newhouse/api/v2/video/getkolmanage");
        // Videos of the makers followed by a maker (kol_id) or by the caller (user_id), newest first.
        s.route(req -> {
            String who = req.get("kol_id", req.get("user_id"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : d.inCity("videos", req.get("city"))) {
                if (!who.isEmpty() && followed(d, who, str(v, "source_id"))) {
                    found.add(video(d, v));
                }
            }
            found.sort((x, y) -> str(y, "ctime").compareTo(str(x, "ctime")));
            return StubData.array(StubData.page(found, req.getInt("page", 1), req.getInt("limit", 10)));
        }, "/newhouse/api/v2/video/getlikekolvideo");
        // Whom kol_id follows, and who follows kol_id (makers and users).
        s.route(req -> follows(d, req, true), "/newhouse/api/v2/video/getfollowlist");
        s.route(req -> follows(d, req, false), "/newhouse/api/v2/video/getkolfanslist");
        // Likes (points) and plays of videos, kept for the run.
        s.route(req -> {
            for (int i = 0; i < Math.max(1, req.getInt("point_count", 1)); i++) {
                JsonObject point = new JsonObject();
                point.addProperty("id", req.get("video_id"));
                d.written("video_point").add(point);
            }
            return StubApiServer.plain(new JsonObject());
        }, "/newhouse/api/v2/video/addpointcount");
        s.route(req -> {
            for (String id : req.get("video_ids").split(",")) {
                JsonObject play = new JsonObject();
                play.addProperty("id", id);
                d.written("video_play").add(play);
            }
            return StubApiServer.plain(new JsonObject());
        }, "/newhouse/api/v2/video/addvideoplaycount");

        // A complex's brand developer.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject brand : objects(b, "brands")) {
                for (com.google.gson.JsonElement id : brand.getAsJsonArray("complexes")) {
                    if (id.getAsString().equals(req.get("complex_id"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", str(brand, "title"));
                        item.addProperty("brand_name", str(brand, "title"));
                        item.addProperty("brand_introduce", str(brand, "content"));
                        item.addProperty("wap_logo", str(brand, "wap_logo"));
                        item.addProperty("wap_url", str(brand, "wap_url"));
                        list.add(item);
                    }
                }
            }
            return list;
        }, "/newhouse/api/v2/brand/getbrandlist");

        // Help-find results: the city's complexes (new) or houses (second-hand) matching the answers (region ids,
        // room, tslp features, developer_price_unit "a-b" in 万/套 for houses, 元/㎡ for complexes), by page / pageLen.
        s.route(req -> {
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> brokers = d.inCity("brokers", req.get("city"));
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                if (answers(req, str(c, "region_id"), str(c, "rooms"), num(c.getAsJsonObject("price"), "price"), str(c, "tag"))) {
                    found.add(findItem(c, brokers));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.page(found, req.getInt("page", 1), req.getInt("pageLen", 10))));
            return StubApiServer.plain(data);
        }, "/n_newhouse/v1/house/helpFind");
        s.route(req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject h : d.inCity("houses", req.get("city"))) {
                if (answers(req, str(h, "cityarea_id"), str(h, "house_room"), num(h, "house_price"), str(h, "special_tags"))) {
                    JsonObject broker = d.find("brokers", "broker_id", str(h, "broker_id"));
                    JsonObject item = new JsonObject();
                    item.addProperty("house_id", str(h, "id"));
                    item.addProperty("house_pic", str(h, "house_thumb"));
                    item.addProperty("borough_name", str(h, "borough_name"));
                    item.addProperty("house_totalarea", str(h, "house_totalarea"));
                    item.addProperty("house_room_name", str(h, "house_room") + "室" + str(h, "house_hall") + "厅");
                    item.addProperty("total_price", str(h, "house_price"));
                    item.addProperty("price", str(h, "average_price"));
                    item.add("new_tags", h.has("special_tags") && h.get("special_tags").isJsonArray() ? h.get("special_tags") : new JsonArray());
                    if (broker != null) {
                        JsonObject who = new JsonObject();
                        who.addProperty("id", str(broker, "broker_id"));
                        who.addProperty("real_name", str(broker, "broker_realname"));
                        who.addProperty("header_pic", str(broker, "broker_header_pic"));
                        who.addProperty("company", str(broker, "company_name"));
                        who.addProperty("phone", str(broker, "owner_phone"));
                        who.addProperty("work_weixin_ewm", "");
                        who.addProperty("ry_id", str(broker, "broker_id"));
                        item.add("broker", who);
                    }
                    found.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.page(found, req.getInt("page", 1), req.getInt("pageLen", 10))));
            return StubApiServer.plain(data);
        }, "/n_oldhouse/v1/oldhouse/helpFind");
        // Second-hand features to choose from: the special tags of the houses.
        s.route(req -> {
            List<String> seen = new ArrayList<>();
            JsonArray list = new JsonArray();
            for (JsonObject h : d.all("houses")) {
                for (com.google.gson.JsonElement t : h.has("special_tags") && h.get("special_tags").isJsonArray()
                        ? h.getAsJsonArray("special_tags") : new JsonArray()) {
                    String tag = t.isJsonPrimitive() ? t.getAsString() : str(t.getAsJsonObject(), "name");
                    if (!tag.isEmpty() && !seen.contains(tag)) {
                        seen.add(tag);
                        JsonObject item = new JsonObject();
                        item.addProperty("name", tag);
                        item.addProperty("value", tag);
                        JsonArray key = new JsonArray();
                        key.add("tslp");
                        item.add("key", key);
                        list.add(item);
                    }
                }
            }
            return list;
        }, "/n_oldhouse/v1/oldhouse/houseTermTag");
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

    private static int points(StubData d, JsonObject v) {
        return (int) num(v, "point_count") + (int) d.written("video_point").stream().filter(p -> str(v, "id").equals(str(p, "id"))).count();
    }

    /** A video as the channel reads it, its points counted with the run's. */
    static JsonObject video(StubData d, JsonObject v) {
        JsonObject item = v.deepCopy();
        item.addProperty("point_count", String.valueOf(points(d, v)));
        return item;
    }

    private static JsonArray follows(StubData d, StubApiServer.Req req, boolean following) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : d.written("follow")) {
            if (req.get("kol_id").equals(str(f, following ? "user_id" : "id"))) {
                String other = str(f, following ? "id" : "user_id");
                JsonObject v = d.find("videos", "source_id", other);
                JsonObject item = new JsonObject();
                item.addProperty("id", other);
                item.addProperty("follow_id", other);
                item.addProperty("user_id", str(f, "user_id"));
                item.addProperty("auth_name", v == null ? other : str(v.getAsJsonObject("kol_info"), "auth_name"));
                item.addProperty("thumb", v == null ? "" : str(v.getAsJsonObject("kol_info"), "thumb"));
                item.addProperty("user_type", v == null ? "2" : "1");
                item.addProperty("auth_type", "个人认证");
                if (v != null) {
                    // A maker's description line, as the centre (getkolmanage) reads it.
                    item.addProperty("auth_title", str(v.getAsJsonObject("kol_info"), "auth_title"));
                }
                // A user (not a maker): the nickname and picture from the users store.
                for (JsonObject u : d.written("users")) {
                    if (v == null && other.equals(str(u, "userId"))) {
                        item.addProperty("auth_name", str(u, "nickname"));
                        item.addProperty("thumb", str(u, "headimgurl"));
                    }
                }
                item.addProperty("is_followed", followed(d, req.get("user_id"), other) ? "1" : "0");
                list.add(item);
            }
        }
        return StubData.array(StubData.page(list, req.getInt("page", 1), req.getInt("limit", 10)));
    }

    /** Whether a complex or house passes the help-find answers. */
    private static boolean answers(StubApiServer.Req req, String region, String rooms, double price, String tags) {
        if (!req.get("region").isEmpty() && !Arrays.asList(req.get("region").split(",")).contains(region)) {
            return false;
        }
        if (!req.get("room").isEmpty() && !Arrays.asList(rooms.split(",")).contains(req.get("room"))) {
            return false;
        }
        if (!req.get("tslp").isEmpty() && !tags.contains(req.get("tslp"))) {
            return false;
        }
        return StubData.inRanges(price, req.get("developer_price_unit"));
    }

    private static JsonObject findItem(JsonObject c, List<JsonObject> brokers) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(c, "id"));
        item.addProperty("name", str(c, "name"));
        JsonObject price = new JsonObject();
        // The card shows price as the whole text ("80000元/㎡"), as the compare answer sends it.
        price.addProperty("price", str(c.getAsJsonObject("price"), "price") + str(c.getAsJsonObject("price"), "unit"));
        price.addProperty("src", "1");
        item.add("price", price);
        JsonArray tags = new JsonArray();
        for (com.google.gson.JsonElement t : c.getAsJsonArray("tag")) {
            tags.add(str(t.getAsJsonObject(), "name"));
        }
        item.add("tags", tags);
        JsonArray rooms = new JsonArray();
        for (String room : str(c, "rooms").split(",")) {
            JsonObject r = new JsonObject();
            // The type's key (ComplexRoutes getdoordetails did): the complex id and the room count.
            r.addProperty("cms_id", str(c, "id") + room.trim());
            r.addProperty("pic_url", str(c, "thumb"));
            r.addProperty("show_house_room", room.trim() + "室");
            r.addProperty("show_sale_status", str(c.getAsJsonObject("status"), "name"));
            rooms.add(r);
        }
        item.add("rooms", rooms);
        if (!brokers.isEmpty()) {
            JsonObject b = brokers.get((int) (num(c, "id") % brokers.size()));
            JsonObject consultant = new JsonObject();
            consultant.addProperty("id", str(b, "broker_id"));
            consultant.addProperty("name", str(b, "broker_realname"));
            consultant.addProperty("head_pic", str(b, "broker_header_pic"));
            consultant.addProperty("company", str(b, "company_name"));
            consultant.addProperty("phone", str(b, "owner_phone"));
            consultant.addProperty("weixin", str(b, "owner_phone"));
            consultant.addProperty("ry_id", str(b, "broker_id"));
            item.add("consultant", consultant);
        }
        return item;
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

    /** A complex's ranking value: its field, for follow_num with the collects of the run added. */
    private static double value(StubData d, JsonObject c, String field) {
        return num(c, field) + ("follow_num".equals(field)
                ? d.written("collect_complex").stream().filter(l -> str(c, "id").equals(str(l, "id"))).count() : 0);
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
        // The rows read price as the whole text ("95000元/㎡") and bold its nounit_price part.
        JsonObject price = c.getAsJsonObject("price").deepCopy();
        if (!str(price, "price").isEmpty() && str(price, "price").equals(str(price, "nounit_price"))) {
            price.addProperty("price", str(price, "price") + str(price, "unit"));
        }
        item.add("price", price);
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
