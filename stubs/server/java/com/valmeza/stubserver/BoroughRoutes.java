// Stand-in for the app's API servers: what the search page suggests (hot boroughs, hot complexes), the borough list's
// ads, and the parts of a borough page (brokers by source, the borough's score, room layouts, videos, questions,
// expert reads: borough_questions.json, expert_reads.json).
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class BoroughRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Others also search: the city's boroughs with the most listings of the house type (1 second-hand, 2 rents; none
        // for the others); each word filters the list by its borough (key borough_id).
        s.route(req -> {
            if (!"1".equals(req.get("house_type")) && !"2".equals(req.get("house_type"))) {
                return new JsonArray();
            }
            String file = "2".equals(req.get("house_type")) ? "rents" : "houses";
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject h : d.inCity(file, req.get("city"))) {
                counts.merge(str(h, "borough_id"), 1, Integer::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonObject b = d.find("boroughs", "borough_id", c.getKey());
                if (b != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", c.getKey());
                    item.addProperty("name", str(b, "borough_name"));
                    item.addProperty("title", str(b, "borough_name"));
                    item.addProperty("content", c.getKey());
                    item.addProperty("key", "borough_id");
                    item.addProperty("thumb", str(b, "thumb"));
                    item.addProperty("count", c.getValue());
                    list.add(item);
                }
            }
            StubData.sort(list, "count", true);
            return StubData.array(StubData.slice(list, 0, 10));
        }, "/API/Home/getListHotWord");

        // Hot complexes of the search page: the city's most commented.
        s.route(req -> {
            List<JsonObject> complexes = d.inCity("newhouses", req.get("city"));
            StubData.sort(complexes, "comment_num", true);
            JsonArray list = new JsonArray();
            for (JsonObject c : StubData.slice(complexes, 0, 10)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", (int) num(c, "id"));
                for (String key : new String[]{"name", "thumb", "address", "region", "cate_circle"}) {
                    item.addProperty(key, str(c, key));
                }
                item.addProperty("kpdate", str(c, "open_time"));
                item.add("price", c.get("price"));
                JsonObject status = c.getAsJsonObject("status").deepCopy();
                status.addProperty("bgColor", str(status, "bg_color"));
                status.addProperty("titleColor", str(status, "title_color"));
                item.add("cateStatus", status);
                item.add("tag", c.get("tag"));
                list.add(item);
            }
            return list;
        }, "/newhouse/ad/newhouse/house_list/app_hot_search");

        // The borough list's ads: the city's list banners.
        s.route(req -> StartRoutes.ads(d, req.get("city"), "hengfu"), "/newhouse/ad/house/community_list/app_info");

        // Brokers of the borough's listings, one per source.
        s.route(req -> {
            Map<String, JsonObject> bySource = new LinkedHashMap<>();
            for (JsonObject h : d.inCity("2".equals(req.get("house_type")) ? "rents" : "houses", req.get("city"))) {
                JsonObject b = d.find("brokers", "broker_id", str(h, "broker_id"));
                if (b != null && req.get("borough_id").equals(str(h, "borough_id")) && !bySource.containsKey(str(b, "source"))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"broker_id", "owner_name", "owner_phone", "source", "source_name", "city"}) {
                        item.addProperty(key, str(b, key));
                    }
                    item.addProperty("service_phone", str(b, "owner_phone"));
                    item.addProperty("source_logo", "https://img.estate.example/source/" + str(b, "source") + ".png");
                    item.addProperty("receive_status", "1");
                    item.addProperty("gov_id", DetailRoutes.govId(h, b));
                    item.addProperty("pay_type", str(b, "pay_type"));
                    bySource.put(str(b, "source"), item);
                }
            }
            List<JsonObject> list = new ArrayList<>(bySource.values());
            JsonArray logos = new JsonArray();
            for (JsonObject b : list) {
                logos.add(str(b, "source_logo"));
            }
            JsonObject data = new JsonObject();
            data.add("broker_source_list", StubData.array(StubData.page(list, req.getInt("page", 1), req.getInt("limit", 10))));
            data.add("source_company_logos", logos);
            return data;
        }, "/API/House/selectmanysource");

        // The borough's score: from its price rise and listings; its rank by unit price in the city. statTimes also
        // counts the view.
        s.route(req -> score(s, req), "/n_run/v1/borough/getBoroughScore");
        s.route(req -> {
            JsonObject view = new JsonObject();
            view.addProperty("borough_id", req.get("borough_id"));
            view.addProperty("source", req.get("source"));
            d.written("borough_report_views").add(view);
            return score(s, req);
        }, "/n_run/v1/borough/statTimes");

        // Brokers' videos of the borough (or of the complex, whose detail sends its id as borough_id), as one group.
        s.route(req -> {
            JsonArray videos = new JsonArray();
            for (JsonObject v : d.inCity("videos", req.get("city"))) {
                if (req.get("borough_id").equals(str(v, "borough_id"))) {
                    videos.add(brokerVideo(v));
                }
            }
            JsonArray groups = new JsonArray();
            if (videos.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("category", 1);
                group.addProperty("category_name", "经纪人视频");
                group.add("list", videos);
                groups.add(group);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", videos.size());
            data.add("list", groups);
            return data;
        }, "/n_resource/v1/video/oldHouseBoroughVideo", "/n_resource/v1/video/videoForNewhouse");

        // The borough's room layouts page: its listings' pictures by their number of rooms (list keyed "1" to "9").
        s.route(req -> {
            JsonObject byRooms = new JsonObject();
            for (JsonObject h : d.inCity("houses", req.get("city"))) {
                if (str(h, "borough_id").equals(req.get("borough_id"))) {
                    if (!byRooms.has(str(h, "house_room"))) {
                        byRooms.add(str(h, "house_room"), new JsonArray());
                    }
                    JsonObject pic = new JsonObject();
                    pic.addProperty("url", str(h, "house_thumb"));
                    byRooms.getAsJsonArray(str(h, "house_room")).add(pic);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", byRooms);
            return StubApiServer.plain(data);
        }, "/API/Borough/getBoroughHouseTypeList");

        // Questions about a borough (business 1, business_id the borough) or a complex (business 3, business_id the
        // complex), newest first, page start from 1; other businesses have none in the data files.
        s.route(req -> {
            List<JsonObject> asks = new ArrayList<>();
            boolean complex = "3".equals(req.get("business"));
            if ("1".equals(req.get("business")) || complex) {
                for (JsonObject q : d.all("borough_questions")) {
                    if (req.get("business_id").equals(str(q, complex ? "complex_id" : "borough_id"))) {
                        JsonObject item = new JsonObject();
                        for (String key : new String[]{"id", "class_name", "title", "create_time", "answer_num"}) {
                            item.addProperty(key, str(q, key));
                        }
                        JsonObject answer = new JsonObject();
                        answer.addProperty("content", str(q, "answer"));
                        // The borough's entity reads "anwswer", the complex's "answer".
                        item.add(complex ? "answer" : "anwswer", answer);
                        asks.add(item);
                    }
                }
                asks.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
            }
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.page(asks, req.getInt("start", 1), req.getInt("limit", 10))));
            data.addProperty("total", String.valueOf(asks.size()));
            return data;
        }, "/ask/v1/Question/askList");
        // Expert reads of a borough (id), by its brokers; likes count the praises kept, is_like the caller's.
        s.route(req -> {
            List<JsonObject> reads = new ArrayList<>();
            for (JsonObject r : d.all("expert_reads")) {
                JsonObject broker = d.find("brokers", "broker_id", str(r, "broker_id"));
                JsonObject borough = d.find("boroughs", "borough_id", str(r, "borough_id"));
                if (broker != null && borough != null && req.get("id").equals(str(r, "borough_id"))) {
                    reads.add(expertRead(d, r, broker, borough, UserRoutes.userKey(req)));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.page(reads, req.getInt("page", 1), req.getInt("pageLen", 10))));
            data.addProperty("total", reads.size());
            return data;
        }, "/n_oldhouse/v1/Specialist/reportList");
        s.route(req -> {
            JsonObject praise = new JsonObject();
            praise.addProperty("id", req.get("id"));
            praise.addProperty("user", UserRoutes.userKey(req));
            d.written("expert_praise").add(praise);
            return true;
        }, "/n_oldhouse/v1/Specialist/praise");
    }

    /** Market from the price rise, support from the listings, location (and schools) from the distance to the city's
     * centre, property service from the building year; the rank is by unit price in the city. */
    private static Object score(StubApiServer s, StubApiServer.Req req) {
        StubData d = s.data;
        JsonObject b = d.find("boroughs", "borough_id", req.get("borough_id"));
        if (b == null) {
            return new StubApiServer.Failure("1014", "小区不存在");
        }
        int rank = 1;
        for (JsonObject o : d.inCity("boroughs", str(b, "city"))) {
            if (num(o, "avg") > num(b, "avg")) {
                rank++;
            }
        }
        JsonObject city = d.find("cities", "city", str(b, "city"));
        double km = Math.hypot(num(b, "lat") - num(city, "lat"), (num(b, "lng") - num(city, "lng")) * 0.77) * 111;
        double market = Math.min(10, 5 + num(b, "avg_up"));
        double support = Math.min(10, 4 + num(b, "house_count") / 2);
        double location = Math.max(3, 10 - km / 3);
        double property = Math.max(3, 10 - (java.time.LocalDate.now().getYear() - num(b, "build_year")) / 4);
        double total = (market + support + location * 2 + property) / 5;
        JsonObject report = new JsonObject();
        report.addProperty("borough_id", str(b, "borough_id"));
        report.addProperty("borough_name", str(b, "borough_name"));
        report.addProperty("date", java.time.LocalDate.now().toString());
        report.addProperty("market_activity", String.format("%.1f", market));
        report.addProperty("support_index", String.format("%.1f", support));
        report.addProperty("location_element", String.format("%.1f", location));
        report.addProperty("education_element", String.format("%.1f", location));
        report.addProperty("property_service", String.format("%.1f", property));
        report.addProperty("c_zhuge_score", Math.round(total * 10) / 10.0);
        report.addProperty("zhuge_score", (int) Math.round(total * 10));
        report.addProperty("city_rank", String.valueOf(rank));
        report.addProperty("m_url", s.url() + "/borough/report/" + str(b, "borough_id"));
        return report;
    }

    /** An expert read as the borough and house details list it: the broker's card, labels, paragraphs and likes. */
    private static JsonObject expertRead(StubData d, JsonObject r, JsonObject broker, JsonObject borough, String user) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(r, "id"));
        item.addProperty("broker_id", str(broker, "broker_id"));
        item.addProperty("broker_name", str(broker, "broker_realname"));
        item.addProperty("header_pic", str(broker, "broker_header_pic"));
        item.addProperty("broker_source_name", str(broker, "source_name"));
        item.addProperty("broker_phone", str(broker, "owner_phone"));
        item.addProperty("broker_is_pay", str(broker, "pay_type"));
        item.addProperty("broker_project_Letter", "J_");
        item.addProperty("broker_receive_status", "1");
        item.addProperty("broker_content", str(broker, "source_name") + "经纪人，成交" + str(broker, "sold_num") + "套");
        item.addProperty("broker_url", "https://m.estate.example/broker/" + str(broker, "broker_id"));
        item.addProperty("city", str(borough, "city"));
        item.addProperty("borough_id", str(borough, "borough_id"));
        item.addProperty("borough_name", str(borough, "borough_name"));
        JsonArray labels = new JsonArray();
        for (JsonElement label : r.getAsJsonArray("labels")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("name", label.getAsString());
            labels.add(tag);
        }
        item.add("all_label", labels);
        item.add("desc_list", r.get("desc_list"));
        int likes = (int) num(r, "likes");
        boolean liked = false;
        for (JsonObject praise : d.written("expert_praise")) {
            if (str(r, "id").equals(str(praise, "id"))) {
                likes++;
                liked |= !user.isEmpty() && user.equals(str(praise, "user"));
            }
        }
        item.addProperty("likes", likes);
        item.addProperty("is_like", liked ? 1 : 0);
        return item;
    }

    /** A broker's video as the borough and house details list it. */
    static JsonObject brokerVideo(JsonObject v) {
        JsonObject item = new JsonObject();
        item.addProperty("cover_url", str(v, "image"));
        item.addProperty("video_url", str(v, "video"));
        item.addProperty("video_time", (int) num(v, "video_time"));
        item.addProperty("release_time", DetailRoutes.epoch(str(v, "ctime")));
        JsonObject author = new JsonObject();
        author.addProperty("name", str(v.getAsJsonObject("kol_info"), "auth_name"));
        author.addProperty("head_pic", str(v.getAsJsonObject("kol_info"), "thumb"));
        item.add("author", author);
        return item;
    }
}
