// Stand-in for the app's API servers: the new-house home shortcuts and the parts of a complex page around its info
// (house types, prices by source, advisers, news, dynamics, offers, ranking, complexes like it).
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

class ComplexRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Shortcuts of the new-house home: one per feature the city's complexes have (a tslp filter).
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> tag : tags(d, req.get("city")).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("name", tag.getKey());
                item.addProperty("key", "tslp");
                item.addProperty("value", tag.getKey());
                item.addProperty("is_h5", "0");
                item.addProperty("url", "");
                item.addProperty("imgurl", "https://img.estate.example/shortcut/" + Math.abs(tag.getKey().hashCode()) + ".png");
                list.add(item);
            }
            return list;
        }, "/newhouse/api/v2/house_term/getshortcutentry");
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject tool : d.all("newhouse_tools")) {
                JsonObject item = tool.deepCopy();
                item.addProperty("url", s.url() + str(tool, "url") + "?city=" + req.get("city"));
                list.add(item);
            }
            return list;
        }, "/newhouse/api/v2/house_term/getshortcutentrytwo");
        // Sales-control entrances: the city's complexes counted by sale status.
        s.route(req -> {
            Map<String, JsonObject> byStatus = new LinkedHashMap<>();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                JsonObject status = c.getAsJsonObject("status");
                JsonObject item = byStatus.computeIfAbsent(str(status, "name"), k -> new JsonObject());
                item.addProperty("key", "status");
                item.addProperty("name", str(status, "name"));
                item.addProperty("color", str(status, "bg_color"));
                item.addProperty("count", String.valueOf(item.has("count") ? item.get("count").getAsInt() + 1 : 1));
                // One string value: only the "registering" entrance carries a map of parameters.
                item.addProperty("value", str(status, "name"));
            }
            return StubData.array(new ArrayList<>(byStatus.values()));
        }, "/newhouse/api/v2/sell_control/getsellterm");

        // House types: one per room count, its area taken along the complex's area range and priced at its unit price.
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            String[] rooms = str(c, "rooms").split(",");
            String[] area = str(c, "house_area").replace("㎡", "").split("-");
            double min = parse(area[0]), max = area.length > 1 ? parse(area[1]) : min;
            JsonArray list = new JsonArray();
            boolean statusOk = req.get("cate_status").isEmpty() || req.get("cate_status").equals(statusId(c));
            for (int i = 0; i < rooms.length && statusOk; i++) {
                if (!req.get("shi").isEmpty() && !req.get("shi").equals(rooms[i].trim())) {
                    continue;
                }
                int size = (int) Math.round(rooms.length == 1 ? min : min + (max - min) * i / (rooms.length - 1));
                JsonObject type = new JsonObject();
                type.addProperty("id", str(c, "id") + rooms[i].trim());
                type.addProperty("list_name", rooms[i].trim() + "室户型");
                type.addProperty("thumb", str(c, "thumb"));
                type.addProperty("app_mj", size + "㎡");
                type.addProperty("house_toward", "南");
                type.addProperty("taonjm_name", "建面");
                type.addProperty("totalprice", Math.round(size * price(c) / 10000) + "万");
                type.addProperty("reference_totalprice", Math.round(size * price(c) / 10000) + "万/套");
                type.addProperty("cate_status_text", str(c.getAsJsonObject("status"), "name"));
                type.addProperty("bg_color", str(c.getAsJsonObject("status"), "bg_color"));
                type.addProperty("title_color", str(c.getAsJsonObject("status"), "title_color"));
                list.add(type);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return data;
        }, "/newhouse/api/v2/house/getdoorlist");
        // House-type tabs: all, then one per room count of the complex; sale states: no limit, the complex's.
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            String[] rooms = str(c, "rooms").split(",");
            JsonArray shi = new JsonArray();
            shi.add(tab("", "全部", rooms.length));
            for (String room : rooms) {
                shi.add(tab(room.trim(), room.trim() + "室", 1));
            }
            JsonArray status = new JsonArray();
            JsonObject any = new JsonObject();
            any.addProperty("id", 0);
            any.addProperty("name", "不限");
            status.add(any);
            JsonObject own = new JsonObject();
            own.addProperty("id", Integer.parseInt(statusId(c)));
            own.addProperty("name", str(c.getAsJsonObject("status"), "name"));
            status.add(own);
            JsonObject data = new JsonObject();
            data.add("shi", shi);
            data.add("status", status);
            return data;
        }, "/newhouse/api/v2/house/gethousedoorcriteria");
        // The info page: base facts, sale facts, planning and the complex's description.
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            JsonObject data = new JsonObject();
            data.add("base", facts("楼盘名称", str(c, "name"), "区域", str(c, "region") + " " + str(c, "cate_circle"),
                    "楼盘地址", str(c, "address"), "物业类型", str(c, "type")));
            data.add("sale", facts("参考均价", str(c.getAsJsonObject("price"), "price") + str(c.getAsJsonObject("price"), "unit"),
                    "销售状态", str(c.getAsJsonObject("status"), "name"), "开盘时间", str(c, "open_time"),
                    "主力户型", str(c, "rooms").replace(",", "/") + "室 " + str(c, "house_area")));
            data.add("planning", facts("建筑面积", str(c, "house_area")));
            JsonObject content = new JsonObject();
            content.addProperty("name", "项目介绍");
            content.addProperty("value", str(c, "name") + "位于" + str(c, "address") + "，" + str(c, "type") + "，在售" + str(c, "house_area"));
            data.add("content", content);
            return data;
        }, "/newhouse/api/v2/house/gethousedetails");
        // Prices by source: the developer's offer.
        s.route(req -> {
            JsonObject c = complex(d, req);
            JsonArray list = new JsonArray();
            if (c != null) {
                JsonObject offer = new JsonObject();
                offer.addProperty("complex_id", (int) num(c, "id"));
                offer.addProperty("source_id", 1);
                offer.addProperty("sourcename", "开发商");
                offer.addProperty("pic_url", str(c, "thumb"));
                offer.addProperty("developer_offer", str(c.getAsJsonObject("price"), "price"));
                offer.addProperty("sale_status", str(c.getAsJsonObject("status"), "name"));
                offer.addProperty("complex_desc", str(c, "name") + "，" + str(c, "house_area"));
                list.add(offer);
            }
            return list;
        }, "/newhouse/api/v2/house/getglobeprices");
        // Advisers: the brokers of the complex's city.
        s.route(req -> {
            JsonObject c = complex(d, req);
            JsonArray list = new JsonArray();
            for (JsonObject b : d.inCity("brokers", c == null ? req.get("city") : str(c, "city"))) {
                JsonObject adviser = new JsonObject();
                adviser.addProperty("broker_id", (int) num(b, "broker_id"));
                adviser.addProperty("username", str(b, "owner_phone"));
                adviser.addProperty("real_name", str(b, "broker_realname"));
                adviser.addProperty("name", str(b, "broker_realname"));
                adviser.addProperty("header_pic", str(b, "broker_header_pic"));
                adviser.addProperty("thumb", str(b, "broker_header_pic"));
                adviser.addProperty("company_name", str(b, "company_name"));
                adviser.addProperty("tel", str(b, "owner_phone"));
                adviser.addProperty("adviser_tel", str(b, "owner_phone"));
                list.add(adviser);
            }
            return list;
        }, "/newhouse/api/v2/house/gethouseadverse");

        // News: of a module (getNewsList), or about a complex (its name or district named, else the city's newest).
        s.route(req -> zixun(ContentRoutes.newsPage(d, req, false)), "/contentService/v1/News/getNewsList");
        s.route(req -> {
            JsonObject c = complex(d, req);
            List<JsonObject> city = d.inCity("news", c == null ? req.get("city") : str(c, "city"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : city) {
                if (c != null && (StubData.matches(str(c, "name"), n, "title", "description")
                        || StubData.matches(str(c, "region"), n, "title", "description"))) {
                    found.add(n);
                }
            }
            if (found.isEmpty()) {
                found = city;
            }
            found.sort((a, b) -> str(b, "inputtime").compareTo(str(a, "inputtime")));
            JsonObject page = new JsonObject();
            page.add("list", StubData.array(StubData.slice(found, req.getInt("pageStart", 1) - 1, req.getInt("pageLimit", 10))));
            return zixun(page);
        }, "/contentService/v1/News/getHouseNewsList");

        // Dynamics: the complex's opening and its newest comments, newest first.
        s.route(req -> {
            JsonObject c = complex(d, req);
            List<JsonObject> events = new ArrayList<>();
            if (c != null) {
                events.add(event(str(c, "open_time"), "开盘", str(c, "name") + "预计" + str(c, "open_time") + "开盘，在售" + str(c, "house_area")));
                for (JsonObject comment : d.all("comments")) {
                    if (str(c, "id").equals(str(comment, "complex_id"))) {
                        events.add(event(str(comment, "create_time"), "点评", str(comment, "content")));
                    }
                }
            }
            events.sort((a, b) -> str(b, "day_date").compareTo(str(a, "day_date")));
            JsonObject data = new JsonObject();
            data.add("data", StubData.array(StubData.page(events, req.getInt("page", 1), req.getInt("limit", 10))));
            return data;
        }, "/newhouse/api/v2/house/gethousedynainfo");

        // Offers: the complex's sign-up topic with the number signed up in the run; no group-buy activities.
        s.route(req -> {
            JsonObject c = complex(d, req);
            JsonArray topics = new JsonArray();
            if (c != null) {
                long signed = d.written("sign_up").stream().filter(u -> str(c, "id").equals(str(u, "aid"))).count();
                JsonObject topic = new JsonObject();
                topic.addProperty("name", "到访优惠");
                topic.addProperty("description", str(c, "name") + "预约看房享优惠");
                topic.addProperty("thumb", str(c, "thumb"));
                topic.addProperty("hdnum", String.valueOf(signed));
                topics.add(topic);
            }
            JsonObject data = new JsonObject();
            data.add("topic", topics);
            return data;
        }, "/newhouse/api/v2/house/getpromtopic");
        s.route(req -> new JsonArray(), "/newhouse/api/v2/buy/getbuylist");

        // Ranking: the complex's place by unit price among its district's complexes.
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            int place = 1;
            for (JsonObject o : d.inCity("newhouses", str(c, "city"))) {
                if (str(o, "region_id").equals(str(c, "region_id")) && price(o) > price(c)) {
                    place++;
                }
            }
            JsonObject rank = new JsonObject();
            rank.addProperty("rank", str(c, "region") + "单价榜第" + place + "名");
            rank.addProperty("sort", place);
            rank.addProperty("rank_type", 1);
            rank.addProperty("cityarea_pinyin", str(c, "region_id"));
            rank.addProperty("rank_url", s.url() + "/newhouse/ranking/" + str(c, "region_id"));
            return rank;
        }, "/newhouse/api/v2/house_ranking/gethouseinforanking");

        // Guess-you-like: the city's other complexes, the closest in price first.
        s.route(req -> {
            JsonObject c = complex(d, req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : d.inCity("newhouses", c == null ? req.get("city") : str(c, "city"))) {
                if (c == null || !str(o, "id").equals(str(c, "id"))) {
                    list.add(o);
                }
            }
            if (c != null) {
                list.sort((a, b) -> Double.compare(Math.abs(price(a) - price(c)), Math.abs(price(b) - price(c))));
            }
            return StubData.array(StubData.slice(list, 0, req.getInt("limit", 6)));
        }, "/newhouse/api/v2/house/gethouseguesslike");
    }

    /** The complex a request names (aid, complex_id or house_id). */
    static JsonObject complex(StubData d, StubApiServer.Req req) {
        return d.find("newhouses", "id", req.get("aid", req.get("complex_id", req.get("house_id"))));
    }

    /** The sale status id of a complex: 1 在售, 2 待售, 3 售罄. */
    static String statusId(JsonObject c) {
        String name = str(c.getAsJsonObject("status"), "name");
        return "待售".equals(name) ? "2" : "售罄".equals(name) ? "3" : "1";
    }

    private static JsonObject tab(String id, String name, int count) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", id);
        tab.addProperty("name", name);
        tab.addProperty("counter", String.valueOf(count));
        return tab;
    }

    /** Rows of name / value pairs. */
    private static JsonArray facts(String... pairs) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            JsonObject row = new JsonObject();
            row.addProperty("name", pairs[i]);
            row.addProperty("value", pairs[i + 1]);
            row.addProperty("key", "");
            rows.add(row);
        }
        return rows;
    }

    /** The features (tags) of the city's complexes, with how many have each. */
    private static Map<String, Integer> tags(StubData d, String city) {
        Map<String, Integer> tags = new LinkedHashMap<>();
        for (JsonObject c : d.inCity("newhouses", city)) {
            for (JsonElement tag : c.getAsJsonArray("tag")) {
                tags.merge(str(tag.getAsJsonObject(), "name"), 1, Integer::sum);
            }
        }
        return tags;
    }

    /** A news page in the complex news shape (CmsComplexZixun). */
    private static JsonObject zixun(JsonObject page) {
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject item = n.deepCopy();
            item.addProperty("n_id", str(n, "id"));
            item.addProperty("c_name", str(n, "category"));
            item.addProperty("city_id", str(n, "city"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonObject event(String date, String name, String content) {
        JsonObject event = new JsonObject();
        event.addProperty("day_date", date);
        event.addProperty("name", name);
        event.addProperty("content", content);
        return event;
    }

    private static double price(JsonObject complex) {
        return num(complex.getAsJsonObject("price"), "price");
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
