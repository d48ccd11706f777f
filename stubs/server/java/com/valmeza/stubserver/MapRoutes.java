// Stand-in for the app's API servers: map search (areas with listing counts and prices, city centre) and the
// city's agents.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class MapRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // The places of the map level in view with their listings: count, average unit price and centre.
        s.route(req -> districts(d, "houses", req), "/sellmap/GetIds");
        s.route(req -> districts(d, "rents", req), "/rentmap/GetIds");

        // Listing counts per id of the filter's level (districts, business areas or boroughs).
        s.route(req -> counts(d, "houses", req), "/sellmap/GetHouseNumeCount");
        s.route(req -> counts(d, "rents", req), "/rentmap/GetHouseNumeCount");

        s.route(req -> {
            JsonObject city = StartRoutes.city(d, req);
            if (city == null) {
                return new StubApiServer.Failure("1001", "unknown city");
            }
            JsonObject data = new JsonObject();
            data.addProperty("lat", str(city, "lat"));
            data.addProperty("lng", str(city, "lng"));
            return data;
        }, "/v1/map/city");

        // The city's agents by houses sold, by page / pageLen.
        s.route(req -> {
            List<JsonObject> brokers = d.inCity("brokers", req.get("city"));
            StubData.sort(brokers, "sold_num", true);
            JsonArray list = new JsonArray();
            for (JsonObject b : StubData.page(brokers, req.getInt("page", 1), req.getInt("pageLen", 10))) {
                JsonObject agent = new JsonObject();
                agent.addProperty("id", str(b, "broker_id"));
                agent.addProperty("name", str(b, "broker_realname"));
                agent.addProperty("avatar", str(b, "broker_header_pic"));
                agent.addProperty("phone", str(b, "owner_phone"));
                agent.addProperty("is_auth", "1");
                // the line under the name: the agent's agency
                agent.addProperty("house", str(b, "company_name"));
                list.add(agent);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StubApiServer.plain(data);
        }, "/n_run/v1/agent/getAgent");
    }

    /**
     * The places of a map level with listings passing the drawer's filters (as the lists filter): level 1 the city's
     * districts, 2 its business areas, each at the mean point of its listings; 3 the boroughs whose own point is
     * inside the map's box (top_left / bottom_right), each at that point with its own average price.
     */
    private static JsonObject districts(StubData d, String file, StubApiServer.Req req) {
        String level = req.get("level", "1");
        String by = "3".equals(level) ? "borough_id" : "2".equals(level) ? "cityarea2_id" : "cityarea_id";
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JsonObject h : HouseRoutes.search(d, file, req)) {
            JsonObject at = "borough_id".equals(by) ? d.find("boroughs", "id", str(h, by)) : h;
            if (!"borough_id".equals(by) || inBox(at, req)) {
                double[] sum = sums.computeIfAbsent(str(h, by), k -> new double[4]);
                sum[0] += num(h, "lat");
                sum[1] += num(h, "lng");
                sum[2] += num(h, "average_price");
                sum[3]++;
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            double[] sum = e.getValue();
            JsonObject place = "borough_id".equals(by) ? d.find("boroughs", "id", e.getKey()) : d.find("areas", "id", e.getKey());
            JsonObject location = new JsonObject();
            location.addProperty("lat", "borough_id".equals(by) ? num(place, "lat") : sum[0] / sum[3]);
            location.addProperty("lon", "borough_id".equals(by) ? num(place, "lng") : sum[1] / sum[3]);
            JsonObject item = new JsonObject();
            item.addProperty("keyword", str(place, "name"));
            item.addProperty("other_id", e.getKey());
            item.addProperty("doc_count", String.valueOf((int) sum[3]));
            item.addProperty("sell_price", "borough_id".equals(by) ? str(place, "avg") : String.valueOf(Math.round(sum[2] / sum[3])));
            item.add("location", location);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * Whether a place's own point (lat, lng) is inside the map's box (top_left_lat/lon, bottom_right_lat/lon); a
     * request without a box takes every place.
     */
    static boolean inBox(JsonObject at, StubApiServer.Req req) {
        return req.get("top_left_lat").isEmpty() || (num(at, "lat") <= req.getDouble("top_left_lat")
                && num(at, "lat") >= req.getDouble("bottom_right_lat") && num(at, "lng") >= req.getDouble("top_left_lon")
                && num(at, "lng") <= req.getDouble("bottom_right_lon"));
    }

    private static JsonObject counts(StubData d, String file, StubApiServer.Req req) {
        // counted per id of the level the filter names (the ids are comma-joined), of the listings passing the
        // drawer's filters as well (as the lists filter)
        String by = !req.get("filter[borough_id][content]").isEmpty() ? "borough_id"
                : !req.get("filter[cityarea2_id][content]").isEmpty() ? "cityarea2_id" : "cityarea_id";
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject h : HouseRoutes.search(d, file, req)) {
            counts.merge(str(h, by), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("key", c.getKey());
            item.addProperty("doc_count", String.valueOf(c.getValue()));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
