// Stand-in for the app's API servers: the market index of a city (listing and deal prices by day and month, listings
// by agency, price and room shares) and whether owner entrusts are open there, all computed from the city's listings.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class MarketRoutes {

    /** Price buckets (万) and room counts: the filter content (pms) the second-hand list takes, and the label. */
    private static final String[][] PRICES = {{"0-300", "300万以下"}, {"300-500", "300-500万"}, {"500-800", "500-800万"},
            {"800-1000", "800-1000万"}, {"1000-", "1000万以上"}};
    private static final String[][] ROOMS = {{"1-1", "一室"}, {"2-2", "二室"}, {"3-3", "三室"}, {"4-", "四室及以上"}};

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Listing (挂牌: listed by then) and deal (成交: last changed by then) unit prices: the 7 days up to the
        // city's latest change (yyyyMMdd), and the months from its first change (yyyyMM), the first month that has both
        // (a listing changes on or after its listing day): a month without deals gets no point.
        s.route(req -> {
            List<JsonObject> houses = d.inCity("houses", req.get("city"));
            LocalDate last = LocalDate.parse(latest(houses, "updated"));
            JsonArray tagoutWeek = new JsonArray();
            JsonArray doneWeek = new JsonArray();
            for (LocalDate day = last.minusDays(6); !day.isAfter(last); day = day.plusDays(1)) {
                tagoutWeek.add(point(day.toString().replace("-", ""), mean(houses, "ctime", day.toString())));
                doneWeek.add(point(day.toString().replace("-", ""), mean(houses, "updated", day.toString())));
            }
            JsonArray tagout = new JsonArray();
            JsonArray done = new JsonArray();
            YearMonth first = YearMonth.from(LocalDate.parse(earliest(houses, "updated")));
            for (YearMonth month = first; !month.isAfter(YearMonth.from(last)); month = month.plusMonths(1)) {
                String end = month.atEndOfMonth().toString();
                tagout.add(point(month.toString().replace("-", ""), mean(houses, "ctime", end)));
                done.add(point(month.toString().replace("-", ""), mean(houses, "updated", end)));
            }
            JsonObject week = new JsonObject();
            week.add("tagout_price_week", tagoutWeek);
            week.add("done_price_week", doneWeek);
            JsonObject months = new JsonObject();
            months.add("tagout_price", tagout);
            months.add("done_price", done);
            JsonObject data = new JsonObject();
            data.addProperty("updatetime", last.toString());
            data.add("tagout_done_prcie_week", week);
            data.add("tagout_done_prcie", months);
            return StubApiServer.plain(data);
        }, "/API/Home/actualhouseprcie");

        // Listings by agency: the six with most listings, then the rest.
        s.route(req -> {
            List<JsonObject> houses = d.inCity("houses", req.get("city"));
            Map<String, JsonObject> bySource = new LinkedHashMap<>();
            for (JsonObject h : houses) {
                JsonObject source = bySource.computeIfAbsent(str(h, "source"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("source", k);
                    o.addProperty("name", str(h, "source_name"));
                    o.addProperty("num", "0");
                    return o;
                });
                source.addProperty("num", String.valueOf((int) num(source, "num") + 1));
            }
            List<JsonObject> sources = new ArrayList<>(bySource.values());
            StubData.sort(sources, "num", true);
            JsonObject data = new JsonObject();
            data.addProperty("date", latest(houses, "updated"));
            data.add("six_new_house_source", StubData.array(StubData.slice(sources, 0, 6)));
            data.add("last_other", StubData.array(StubData.slice(sources, 6, sources.size())));
            return StubApiServer.plain(data);
        }, "/API/Home/housesource");

        // Shares of the city's listings by total price and by rooms.
        s.route(req -> shares(d, req, "price_list", PRICES, "house_price"), "/API/Home/gethouseprice");
        s.route(req -> shares(d, req, "room_list", ROOMS, "house_room"), "/API/Home/gethouseroom");

        // Owner entrusts are open in a city where brokers work.
        s.route(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", d.inCity("brokers", req.get("city")).isEmpty() ? "0" : "1");
            return data;
        }, "/MiniProgram/v1/SellHouse/checkOpenCity");
    }

    private static JsonObject shares(StubData d, StubApiServer.Req req, String key, String[][] buckets, String field) {
        List<JsonObject> houses = d.inCity("houses", req.get("city"));
        JsonArray list = new JsonArray();
        for (String[] bucket : buckets) {
            JsonObject item = new JsonObject();
            item.addProperty("pms", bucket[0]);
            item.addProperty("title", bucket[1]);
            item.addProperty("count_house", String.valueOf(houses.stream()
                    .filter(h -> StubData.inRanges(num(h, field), bucket[0])).count()));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("update_time", latest(houses, "updated"));
        data.add(key, list);
        return data;
    }

    /** Mean unit price (元/㎡) of the listings whose date field is on or before the day; 0 when none. */
    private static String mean(List<JsonObject> houses, String field, String day) {
        double sum = 0;
        int n = 0;
        for (JsonObject h : houses) {
            if (str(h, field).compareTo(day) <= 0) {
                sum += num(h, "average_price");
                n++;
            }
        }
        return String.valueOf(n == 0 ? 0 : Math.round(sum / n));
    }

    private static JsonObject point(String date, String price) {
        JsonObject p = new JsonObject();
        p.addProperty("date", date);
        p.addProperty("price", price);
        return p;
    }

    /** The latest date of a field among the listings; today when there are none. */
    private static String latest(List<JsonObject> houses, String field) {
        String latest = "";
        for (JsonObject h : houses) {
            latest = str(h, field).compareTo(latest) > 0 ? str(h, field) : latest;
        }
        return latest.isEmpty() ? LocalDate.now().toString() : latest;
    }

    private static String earliest(List<JsonObject> houses, String field) {
        String earliest = latest(houses, field);
        for (JsonObject h : houses) {
            earliest = str(h, field).compareTo(earliest) < 0 ? str(h, field) : earliest;
        }
        return earliest;
    }
}
