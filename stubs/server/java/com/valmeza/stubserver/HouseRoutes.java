// Stand-in for the app's API servers: second-hand and rent listings (search with filters, sort, keyword and
// paging) and the filter terms of the list screens.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class HouseRoutes {

    /** Filter keys that select a numeric range of a listing's field ("min-max,…"). */
    private static final Map<String, String> RANGES = new HashMap<>();
    /** Filter keys that select listings whose field is one of the given values ("a,b"). */
    private static final Map<String, String> VALUES = new HashMap<>();
    /** Sort fields the list screens send, by the listing's field. */
    private static final Map<String, String> SORTS = new HashMap<>();
    /** The market index's price-change links (tag guolv) by the name their chip shows: rise / drop. */
    private static final Map<String, String> TAGS = new HashMap<>();

    static {
        RANGES.put("price", "house_price");
        RANGES.put("room", "house_room");
        RANGES.put("area", "house_totalarea");
        RANGES.put("unit_price", "average_price");
        VALUES.put("cityarea_id", "cityarea_id");
        VALUES.put("cityarea2_id", "cityarea2_id");
        VALUES.put("subwayline", "line_id");
        VALUES.put("subway", "station_id");
        VALUES.put("borough_id", "borough_id");
        VALUES.put("toward", "house_toward");
        VALUES.put("rent_type", "rent_type");
        VALUES.put("source", "source");
        SORTS.put("price", "house_price");
        SORTS.put("unit_price", "average_price");
        SORTS.put("area", "house_totalarea");
        SORTS.put("create", "ctime");
        TAGS.put("涨价", "rise");
        TAGS.put("降价", "drop");
    }

    static void register(StubApiServer s) {
        StubData d = s.data;

        s.route(req -> list(d, "houses", req), "/API/House/search");
        s.route(req -> list(d, "rents", req), "/API/House/searchRentList");

        // Filter terms (price, room, more) of the list screens.
        s.route(req -> d.object("terms").get("second"), "/API/HouseTerm/gethouseterm");
        // The borough list's terms: unit-price ranges and the build year.
        s.route(req -> d.object("terms").get("borough"), "/API/HouseTerm/getBoroughTerm");
        s.route(req -> d.object("terms").get("rent"), "/API/HouseTerm/getrenthousetermandroid", "/API/HouseTerm/getrenthouseterm");
        s.route(req -> StubData.array(d.inCity("areas", req.get("city"))), "/API/CityItem/getArea");
        s.route(req -> StubData.array(d.inCity("stations", req.get("city"))), "/API/Subway/getStations");
        // Nearby distances: a city's own (nearby_<city>, 杭州 offers none but 不限) or the common ones.
        s.route(req -> d.object("terms").has("nearby_" + req.get("city"))
                ? d.object("terms").get("nearby_" + req.get("city")) : d.object("terms").get("nearby"), "/API/CityItem/getNearbyTerm");
        // Rent list modules: the rent types the city's listings have (1 whole, 2 shared).
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (String[] type : new String[][]{{"1", "整租"}, {"2", "合租"}}) {
                if (d.inCity("rents", req.get("city")).stream().anyMatch(r -> type[0].equals(str(r, "rent_type")))) {
                    JsonObject module = new JsonObject();
                    module.addProperty("type", Integer.parseInt(type[0]));
                    module.addProperty("name", type[1]);
                    module.addProperty("parentName", "方式");
                    module.addProperty("icon", "https://img.estate.example/icon/rent" + type[0] + ".png");
                    list.add(module);
                }
            }
            return list;
        }, "/API/Home/getRentListModule");
    }

    /**
     * One page of listings of the city: the "filter" JSON ({key: {content}}), keyword, sort and paging
     * (pageStart is the 1-based position of the first listing, pageLimit the page size; or page/pagesize).
     * searchStatus "1" with listings (an empty list for a first page nothing matches), "2" for an empty later page.
     */
    static JsonObject list(StubData d, String file, StubApiServer.Req req) {
        List<JsonObject> found = search(d, file, req);
        int limit = req.getInt("pageLimit", req.getInt("pagesize", req.getInt("limit", 10)));
        int offset = req.params.containsKey("pageStart")
                ? req.getInt("pageStart", 1) - 1
                : (req.getInt("page", 1) - 1) * limit;
        List<JsonObject> page = StubData.slice(found, offset, limit);
        JsonObject data = new JsonObject();
        data.addProperty("searchStatus", page.isEmpty() && offset > 0 ? "2" : "1");
        JsonArray rows = new JsonArray();
        for (JsonObject h : page) {
            rows.add(row(h));
        }
        data.add("list", rows);
        data.addProperty("total", found.size());
        JsonObject housefilter = new JsonObject();
        housefilter.addProperty("count_house", found.size());
        housefilter.addProperty("total_house", found.size());
        data.add("housefilter", housefilter);
        JsonObject borough = boroughEntry(d, filter(req).get("borough_id"), found);
        if (borough != null) {
            JsonArray bor = new JsonArray();
            bor.add(borough);
            data.add("houses".equals(file) ? "list_bor" : "rent_list_bor", bor);
        }
        if ("houses".equals(file) && offset == 0 && !filter(req).containsKey("tag") && !found.isEmpty()) {
            data.add("card_data_jjr", platformCard(found, limit + 1));
        }
        return data;
    }

    /**
     * The borough a filter names (one id) as the map card's borough row reads it: its name, average unit price
     * and change on last month, the average asking rent of its one- and two-room rents ("0" with none), and the
     * platforms of the found listings with their logos; null for no borough or several.
     */
    private static JsonObject boroughEntry(StubData d, String id, List<JsonObject> found) {
        JsonObject b = id == null || id.contains(",") ? null : d.find("boroughs", "id", id);
        if (b == null) {
            return null;
        }
        JsonObject entry = new JsonObject();
        for (String key : new String[]{"id", "name", "avg", "avg_up"}) {
            entry.addProperty(key, str(b, key));
        }
        for (int room = 1; room <= 2; room++) {
            final int rooms = room;
            double rent = d.inCity("rents", str(b, "city")).stream()
                    .filter(r -> id.equals(str(r, "borough_id")) && num(r, "house_room") == rooms)
                    .mapToDouble(r -> num(r, "house_price")).average().orElse(0);
            entry.addProperty("room" + room + "_price", String.valueOf(Math.round(rent)));
        }
        JsonArray sources = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject h : found) {
            if (seen.add(str(h, "source"))) {
                JsonObject source = new JsonObject();
                source.addProperty("id", str(h, "source"));
                source.addProperty("logo_url", "https://img.estate.example/source/" + str(h, "source") + ".png");
                sources.add(source);
            }
        }
        entry.add("source_list", sources);
        return entry;
    }

    /**
     * The card that leads to one platform's listings (pc_type 8): the platform with most of the found
     * listings, its name and count, placed after the page's rows and its borough card; its filter tag is the
     * platform's id.
     */
    private static JsonObject platformCard(List<JsonObject> found, int index) {
        Map<String, Integer> counts = new HashMap<>();
        String top = "";
        for (JsonObject h : found) {
            counts.merge(str(h, "source"), 1, Integer::sum);
            top = top.isEmpty() || counts.get(str(h, "source")) > counts.get(top) ? str(h, "source") : top;
        }
        String name = "";
        for (JsonObject h : found) {
            name = top.equals(str(h, "source")) ? str(h, "source_name") : name;
        }
        JsonObject tag = new JsonObject();
        tag.addProperty("content", Integer.parseInt(top));
        tag.addProperty("name", name);
        JsonObject filter = new JsonObject();
        filter.add("tag", tag);
        JsonObject card = new JsonObject();
        card.addProperty("img", "https://img.estate.example/card/platform" + top + ".png");
        card.addProperty("name", name + "房源");
        card.addProperty("des", "共" + counts.get(top) + "套在售");
        card.addProperty("pc_type", 8);
        card.addProperty("index", String.valueOf(index));
        card.add("filter", filter);
        JsonObject jjr = new JsonObject();
        jjr.add("jjr_house_card", card);
        return jjr;
    }

    /**
     * A listing as the list rows read it: its lowest asking price (min_price; one source each here, so its
     * price), its tags as feature, its platform as the agency list, and the rent type by name.
     */
    static JsonObject row(JsonObject h) {
        JsonObject row = h.deepCopy();
        row.addProperty("min_price", str(h, "house_price"));
        JsonObject agency = new JsonObject();
        agency.addProperty("name", str(h, "source_name"));
        JsonArray agencys = new JsonArray();
        agencys.add(agency);
        row.add("agency", agencys);
        row.add("feature", h.has("special_tags") ? h.get("special_tags") : new JsonArray());
        if (h.has("rent_type")) {
            row.addProperty("rent_type", "1".equals(str(h, "rent_type")) ? "整租" : "合租");
        }
        return row;
    }

    /** The city's listings that pass the request's filters and keyword, in the requested order. */
    static List<JsonObject> search(StubData d, String file, StubApiServer.Req req) {
        Map<String, String> filter = filter(req);
        String keyword = filter.containsKey("word") ? filter.remove("word") : req.get("keyword", req.get("word"));
        List<JsonObject> found = new ArrayList<>();
        // new listings: asked for by newup=1, or by the market index's 新上 link (tag newup)
        String newSince = "1".equals(req.get("newup")) || "newup".equals(filter.get("tag")) ? newSince(d.inCity(file, req.get("city"))) : "";
        for (JsonObject h : d.inCity(file, req.get("city"))) {
            if (StubData.matches(keyword, h, "house_title", "borough_name", "cityarea_name", "trade_area")
                    && passes(h, filter, req) && str(h, "ctime").compareTo(newSince) >= 0) {
                found.add(h);
            }
        }
        String sort = SORTS.get(req.get("sort[filed]"));
        if (sort != null) {
            if ("ctime".equals(sort)) {
                found.sort((a, b) -> str(a, "ctime").compareTo(str(b, "ctime")));
                if ("desc".equalsIgnoreCase(req.get("sort[type]"))) {
                    java.util.Collections.reverse(found);
                }
            } else {
                StubData.sort(found, sort, "desc".equalsIgnoreCase(req.get("sort[type]")));
            }
        }
        return found;
    }

    /** New listings: those listed in the week up to the latest listing date (yyyy-MM-dd). */
    static String newSince(List<JsonObject> listings) {
        String latest = "";
        for (JsonObject h : listings) {
            latest = str(h, "ctime").compareTo(latest) > 0 ? str(h, "ctime") : latest;
        }
        return latest.isEmpty() ? "" : java.time.LocalDate.parse(latest).minusDays(6).toString();
    }

    /**
     * The filter as key → content: the "filter" JSON param ({"price": {"content": "100-300", …}, …}), the
     * filter[key][content] params, and the price / room / area / rent_type / source params.
     */
    private static Map<String, String> filter(StubApiServer.Req req) {
        Map<String, String> filter = new HashMap<>();
        String json = req.get("filter");
        if (json.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                String content = v.isJsonObject() ? str(v.getAsJsonObject(), "content") : v.getAsString();
                if (!content.isEmpty()) {
                    filter.put(e.getKey(), content);
                }
            }
        }
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            String key = p.getKey();
            if (key.startsWith("filter[") && key.endsWith("][content]") && !p.getValue().isEmpty()) {
                filter.put(key.substring(7, key.indexOf(']')), p.getValue());
            }
        }
        for (String key : new String[]{"price", "room", "area", "rent_type", "source"}) {
            if (!req.get(key).isEmpty() && !filter.containsKey(key)) {
                filter.put(key, req.get(key));
            }
        }
        return filter;
    }

    private static boolean passes(JsonObject h, Map<String, String> filter, StubApiServer.Req req) {
        for (Map.Entry<String, String> f : filter.entrySet()) {
            String key = f.getKey();
            if (RANGES.containsKey(key)) {
                if (!StubData.inRanges(num(h, RANGES.get(key)), f.getValue())) {
                    return false;
                }
            } else if (VALUES.containsKey(key) || h.has(key)) {
                String field = VALUES.containsKey(key) ? VALUES.get(key) : key;
                Set<String> wanted = new HashSet<>(Arrays.asList(f.getValue().split(",")));
                // subway: stations, or a line's id (its 不限) for the listings on that line
                if (!wanted.contains(str(h, field)) && !("subway".equals(key) && wanted.contains(str(h, "line_id")))) {
                    return false;
                }
            } else if ("nearby".equals(key)) {
                double lat = req.getDouble("pos[latitude]");
                double lng = req.getDouble("pos[longitude]");
                if (distance(lat, lng, num(h, "lat"), num(h, "lng")) > Double.parseDouble(f.getValue())) {
                    return false;
                }
            } else if ("guolv".equals(key)) {
                // price changed: rise / drop against the previous price
                double change = num(h, "house_price") - num(h, "pre_house_price");
                if ("rise".equals(f.getValue()) ? change <= 0 : "drop".equals(f.getValue()) && change >= 0) {
                    return false;
                }
            } else if ("tag".equals(key)) {
                // a platform's id (the platform list), a listing tag, or the index's links: a price change by its
                // name (涨价 / 降价), new listings (newup, kept by search)
                if ("guolv".equals(f.getValue())) {
                    String name = str(JsonParser.parseString(req.get("filter")).getAsJsonObject().getAsJsonObject("tag"), "name");
                    if (!passes(h, java.util.Collections.singletonMap("guolv", TAGS.get(name)), req)) {
                        return false;
                    }
                } else if (!"newup".equals(f.getValue()) && !str(h, "source").equals(f.getValue()) && !str(h, "special_tags").contains(f.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Metres between two points (equirectangular; fine within a city). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}
