// Stand-in for the app's API servers: brokers and purchase consultants (their cities, shops, boroughs, areas, houses and
// recommendations) and the virtual numbers a call to a broker goes through, answered from the request and the data files.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.valmeza.stubserver.StubData.str;

class BrokerRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Houses brokers recommend: the city's listings that have a broker, newest first, by page / num, with the broker.
        s.route(req -> {
            List<JsonObject> houses = new ArrayList<>();
            for (JsonObject h : d.inCity("houses", req.get("city"))) {
                if (d.find("brokers", "broker_id", str(h, "broker_id")) != null) {
                    houses.add(h);
                }
            }
            houses.sort((a, b) -> str(b, "updated").compareTo(str(a, "updated")));
            JsonArray list = new JsonArray();
            for (JsonObject h : StubData.page(houses, req.getInt("page", 1), req.getInt("num", 10))) {
                JsonObject broker = d.find("brokers", "broker_id", str(h, "broker_id"));
                JsonObject item = new JsonObject();
                for (String key : new String[]{"broker_id", "broker_realname", "broker_header_pic", "source"}) {
                    item.addProperty(key, str(broker, key));
                }
                item.addProperty("broker_username", str(broker, "owner_phone"));
                item.addProperty("broker_source_name", str(broker, "source_name"));
                item.addProperty("house_id", str(h, "id"));
                item.addProperty("house_title", str(h, "house_title"));
                item.addProperty("title", str(broker, "broker_realname") + "推荐");
                item.addProperty("created_at", seconds(str(h, "updated")));
                item.add("house_thumb_array", h.get("house_thumb_arr") == null ? new JsonArray() : h.get("house_thumb_arr"));
                list.add(item);
            }
            return StubApiServer.plain(list);
        }, "/API/Broker/getBrokerRecommend");

        // A broker's cloud shop: the broker's listings in the city, and how many callers have opened the shop.
        s.route(req -> {
            String visitor = UserRoutes.userKey(req);
            if (d.written("shop_visits").stream().noneMatch(v -> visitor.equals(str(v, "visitor"))
                    && req.get("broker_id").equals(str(v, "broker_id")))) {
                JsonObject visit = new JsonObject();
                visit.addProperty("visitor", visitor);
                visit.addProperty("broker_id", req.get("broker_id"));
                d.written("shop_visits").add(visit);
            }
            JsonArray list = new JsonArray();
            for (JsonObject h : d.inCity("houses", req.get("city"))) {
                if (req.get("broker_id").equals(str(h, "broker_id"))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "house_thumb", "house_title", "house_totalarea", "house_room",
                            "house_hall", "borough_name", "cityarea_name"}) {
                        item.addProperty(key, str(h, key));
                    }
                    item.addProperty("unit_price", str(h, "average_price"));
                    item.addProperty("min_price", str(h, "house_price"));
                    item.addProperty("is_del", "0");
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("shop_count_user_num", d.written("shop_visits").stream()
                    .filter(v -> req.get("broker_id").equals(str(v, "broker_id"))).count());
            data.add("list", list);
            return data;
        }, "/API/BrokerShop/brokerReleaseList/addon/B3_1");

        // A broker's city and company (broker_id may carry the chat prefix J_ / W_).
        s.route(req -> {
            JsonObject b = broker(d, req.get("broker_id"));
            if (b == null) {
                return new StubApiServer.Failure("1015", "经纪人不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("city", str(b, "city"));
            data.addProperty("city_name", str(d.find("cities", "city", str(b, "city")), "city_name"));
            data.addProperty("source", str(b, "source"));
            data.addProperty("source_name", str(b, "source_name"));
            data.addProperty("username", str(b, "owner_phone"));
            data.addProperty("real_name", str(b, "broker_realname"));
            data.addProperty("source_logo", "https://img.estate.example/source/" + str(b, "source") + ".png");
            data.addProperty("content", str(b, "broker_realname") + "的店铺");
            return data;
        }, "/API/City/selectbrokercity");
        // The boroughs a broker has listings in (with how many), and the districts and areas they lie in.
        s.route(req -> {
            java.util.Map<String, JsonObject> boroughs = new java.util.LinkedHashMap<>();
            for (JsonObject h : brokerHouses(d, req)) {
                JsonObject borough = boroughs.computeIfAbsent(str(h, "borough_id"), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("borough_id", id);
                    o.addProperty("borough_name", str(h, "borough_name"));
                    o.addProperty("type", 1);
                    o.addProperty("borough_num", 0);
                    return o;
                });
                borough.addProperty("borough_num", borough.get("borough_num").getAsInt() + 1);
            }
            return StubData.array(new ArrayList<>(boroughs.values()));
        }, "/API/Broker/boroughbuilding/addon/B1_8");
        s.route(req -> {
            JsonArray areas = new JsonArray();
            for (JsonObject h : brokerHouses(d, req)) {
                for (String key : new String[]{"cityarea_name", "trade_area"}) {
                    if (!str(h, key).isEmpty() && !areas.contains(h.get(key))) {
                        areas.add(h.get(key));
                    }
                }
            }
            return areas;
        }, "/API/Broker/cityAreaBusiness/addon/B1_8");
        // A broker's houses by the day they last changed, newest first; page counts from 0, num days a page.
        s.route(req -> {
            JsonObject b = broker(d, req.get("broker_id"));
            List<JsonObject> houses = brokerHouses(d, req);
            houses.sort((x, y) -> str(y, "updated").compareTo(str(x, "updated")));
            java.util.Map<String, JsonObject> days = new java.util.LinkedHashMap<>();
            for (JsonObject h : houses) {
                days.computeIfAbsent(str(h, "updated"), day -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("broker_id", str(b, "broker_id"));
                    o.addProperty("user_id", str(b, "broker_id"));
                    o.addProperty("broker_source_id", str(b, "source"));
                    o.addProperty("broker_realname", str(b, "broker_realname"));
                    o.addProperty("broker_username", str(b, "owner_phone"));
                    o.addProperty("broker_source_name", str(b, "source_name"));
                    o.addProperty("broker_header_pic", str(b, "broker_header_pic"));
                    o.addProperty("created_at", seconds(day));
                    o.add("house_list", new JsonArray());
                    return o;
                }).getAsJsonArray("house_list").add(listed(h));
            }
            int num = req.getInt("num", 10);
            return StubApiServer.plain(StubData.array(StubData.slice(new ArrayList<>(days.values()),
                    req.getInt("page", 0) * num, num)));
        }, "/API/Broker/getBrokerHouseList");

        // Purchase consultants of the city (new houses), by page / pageLen, with the complex each serves.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : StubData.page(d.inCity("consultants", req.get("city")), req.getInt("page", 1), req.getInt("pageLen", 10))) {
                JsonObject item = c.deepCopy();
                item.addProperty("house", complex(d, c));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StubApiServer.plain(data);
        }, "/n_run/v1/agent/getConsultant");

        // Virtual number: the caller's phone bound to a broker (by chat id target_id, broker_id or the broker's phone);
        // one number per pair, kept for the run.
        s.route(req -> {
            JsonObject b = broker(d, req.get("target_id", req.get("broker_id")));
            if (b == null) {
                b = d.find("brokers", "owner_phone", req.get("broker_username"));
            }
            if (b == null) {
                return new StubApiServer.Failure("1016", "经纪人不存在");
            }
            String caller = req.get("user_phone", UserRoutes.userKey(req));
            for (JsonObject bind : d.written("virtual_numbers")) {
                if (caller.equals(str(bind, "caller")) && str(b, "owner_phone").equals(str(bind, "called_username"))) {
                    return bind;
                }
            }
            JsonObject bind = new JsonObject();
            bind.addProperty("caller", caller);
            bind.addProperty("called_username", str(b, "owner_phone"));
            String number = String.format("170%08d", 10000 + d.written("virtual_numbers").size());
            bind.addProperty("virtual_phone", number);
            bind.addProperty("virtualPhone", number);
            d.written("virtual_numbers").add(bind);
            return bind;
        }, "/API/Virtualphone/cBrokerBindAxTel");
    }

    /** A day (yyyy-MM-dd) as the seconds of its start, as the app's date rows read it. */
    private static String seconds(String day) {
        return String.valueOf(java.time.LocalDate.parse(day).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
    }

    /** A listing as a broker's house row reads it: total price as min_price, its unit as quan. */
    private static JsonObject listed(JsonObject h) {
        JsonObject row = h.deepCopy();
        row.addProperty("min_price", str(h, "house_price"));
        row.addProperty("quan", str(h, "unit"));
        return row;
    }

    /** The name of the complex a consultant serves (the line under its name on the consultants' cards). */
    static String complex(StubData d, JsonObject consultant) {
        return str(d.find("newhouses", "id", str(consultant, "complex_id")), "name");
    }

    /** A broker by id, with or without the chat prefix (J_701, W_701 or 701). */
    private static JsonObject broker(StubData d, String id) {
        return d.find("brokers", "broker_id", id.replaceFirst("^[A-Za-z]+_", ""));
    }

    /** A broker's listings in the request's city (all cities when none is sent). */
    private static List<JsonObject> brokerHouses(StubData d, StubApiServer.Req req) {
        JsonObject b = broker(d, req.get("broker_id"));
        List<JsonObject> houses = new ArrayList<>();
        for (JsonObject h : d.inCity("houses", req.get("city"))) {
            if (b != null && str(b, "broker_id").equals(str(h, "broker_id"))) {
                houses.add(h);
            }
        }
        return houses;
    }
}
