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

        // Districts of the city with their listings: count, average unit price and centre.
        s.route(req -> districts(d, "houses", req.get("city")), "/sellmap/GetIds");
        s.route(req -> districts(d, "rents", req.get("city")), "/rentmap/GetIds");

        // Listing counts one level below the filter: districts, their business areas, or an area's boroughs.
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
                agent.addProperty("house", String.valueOf(d.all("houses").stream()
                        .filter(h -> str(h, "broker_id").equals(str(b, "broker_id"))).count()));
                list.add(agent);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StubApiServer.plain(data);
        }, "/n_run/v1/agent/getAgent");
    }

    private static JsonObject districts(StubData d, String file, String city) {
        JsonArray list = new JsonArray();
        for (JsonObject area : d.inCity("areas", city)) {
            if (num(area, "pid") != 0) {
                continue;
            }
            double lat = 0;
            double lng = 0;
            double price = 0;
            int n = 0;
            for (JsonObject h : d.inCity(file, city)) {
                if (str(h, "cityarea_id").equals(str(area, "id"))) {
                    lat += num(h, "lat");
                    lng += num(h, "lng");
                    price += num(h, "average_price");
                    n++;
                }
            }
            if (n == 0) {
                continue;
            }
            JsonObject location = new JsonObject();
            location.addProperty("lat", lat / n);
            location.addProperty("lon", lng / n);
            JsonObject item = new JsonObject();
            item.addProperty("keyword", str(area, "name"));
            item.addProperty("other_id", str(area, "id"));
            item.addProperty("doc_count", String.valueOf(n));
            item.addProperty("sell_price", String.valueOf(Math.round(price / n)));
            item.add("location", location);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonObject counts(StubData d, String file, StubApiServer.Req req) {
        String by = !req.get("filter[cityarea2_id][content]").isEmpty() ? "borough_id"
                : !req.get("filter[cityarea_id][content]").isEmpty() ? "cityarea2_id" : "cityarea_id";
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject h : d.inCity(file, req.get("city"))) {
            boolean in = true;
            for (String key : new String[]{"cityarea_id", "cityarea2_id", "borough_id"}) {
                String wanted = req.get("filter[" + key + "][content]");
                in &= wanted.isEmpty() || wanted.equals(str(h, key));
            }
            if (in) {
                counts.merge(str(h, by), 1, Integer::sum);
            }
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
