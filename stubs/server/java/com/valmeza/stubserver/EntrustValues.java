// Stand-in for the app's API servers: what an owner's entrust is worth and who could sell it, computed from the
// listings of its borough and city.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class EntrustValues {

    /** Fields an owner fills in; the completion degree is the share of them filled. */
    private static final String[] FILLED = {"borough_id", "house_room", "house_hall", "house_totalarea", "house_price",
            "house_floor", "house_toward", "house_room_imgs", "certificate_imgs", "owner_attitude", "property_type",
            "owner_real_name"};

    /**
     * An entrust with its prices (asked, and valued at the mean unit price of its borough's listings, else the
     * city's), the monthly mean unit prices of its borough and district, and how complete it is.
     */
    static JsonObject details(StubData d, JsonObject entrust) {
        List<JsonObject> city = d.inCity("houses", str(entrust, "city"));
        List<JsonObject> borough = matching(city, "borough_id", str(entrust, "borough_id"));
        double area = num(entrust, "house_totalarea");
        double unit = mean(borough.isEmpty() ? city : borough, "9999-12-31");
        JsonObject price = new JsonObject();
        price.addProperty("house_price", str(entrust, "house_price"));
        price.addProperty("house_average_price", area == 0 ? "0" : String.valueOf(Math.round(num(entrust, "house_price") * 10000 / area)));
        price.addProperty("valuation_price", String.valueOf(Math.round(unit * area / 10000)));
        price.addProperty("valuation_average_price", String.valueOf(Math.round(unit)));

        String cityareaId = borough.isEmpty() ? "" : str(borough.get(0), "cityarea_id");
        List<JsonObject> cityarea = matching(city, "cityarea_id", cityareaId);
        JsonObject months = new JsonObject();
        String first = "9999-12";
        for (JsonObject h : city) {
            first = str(h, "ctime").substring(0, 7).compareTo(first) < 0 ? str(h, "ctime").substring(0, 7) : first;
        }
        if (!city.isEmpty()) {
            for (YearMonth m = YearMonth.parse(first); !m.isAfter(YearMonth.now()); m = m.plusMonths(1)) {
                String end = m.atEndOfMonth().toString();
                JsonObject month = new JsonObject();
                month.add("borough", named(str(entrust, "borough_name"), mean(borough, end)));
                month.add("cityarea", named(cityarea.isEmpty() ? "" : str(cityarea.get(0), "cityarea_name"), mean(cityarea, end)));
                month.add("cityarea2", new JsonArray());
                months.add(m.toString(), month);
            }
        }
        JsonObject trends = new JsonObject();
        trends.add("avg_trend", months);

        int filled = 0;
        for (String key : FILLED) {
            boolean has = entrust.has(key) && (entrust.get(key).isJsonArray() ? entrust.getAsJsonArray(key).size() > 0 : !str(entrust, key).isEmpty());
            filled += has ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.add("entrust_info", entrust);
        data.add("price_info", price);
        data.add("trends", trends);
        data.addProperty("completion_degree", String.valueOf(filled * 100 / FILLED.length));
        return data;
    }

    /** The brokers of the city (city_id is the city's numeric id): those with listings in the borough first, by page. */
    static JsonObject brokers(StubData d, StubApiServer.Req req) {
        String city = str(d.find("cities", "id", req.get("city_id")), "city");
        List<JsonObject> houses = d.inCity("houses", city);
        List<JsonObject> brokers = d.inCity("brokers", city);
        brokers.sort((a, b) -> Long.compare(count(houses, b, req.get("borough_id")), count(houses, a, req.get("borough_id"))));
        JsonArray list = new JsonArray();
        for (JsonObject b : StubData.page(brokers, req.getInt("page", 1), req.getInt("page_size", 10))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(b, "broker_id"));
            item.addProperty("username", str(b, "owner_phone"));
            item.addProperty("real_name", str(b, "broker_realname"));
            item.addProperty("header_pic", str(b, "broker_header_pic"));
            item.addProperty("city", city);
            item.addProperty("source", str(b, "source"));
            item.addProperty("borough_id", req.get("borough_id"));
            JsonObject company = new JsonObject();
            company.addProperty("id", str(b, "source"));
            company.addProperty("company_id", str(b, "source"));
            company.addProperty("source_id", str(b, "source"));
            company.addProperty("name", str(b, "company_name"));
            company.addProperty("source_name", str(b, "source_name"));
            company.addProperty("city_fpy", city);
            company.addProperty("sell", String.valueOf(houses.stream().filter(h -> str(h, "source").equals(str(b, "source"))).count()));
            item.add("company_info", company);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("brokerList", list);
        return data;
    }

    private static long count(List<JsonObject> houses, JsonObject broker, String boroughId) {
        return houses.stream().filter(h -> str(h, "broker_id").equals(str(broker, "broker_id"))
                && str(h, "borough_id").equals(boroughId)).count();
    }

    private static List<JsonObject> matching(List<JsonObject> list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list) {
            if (!value.isEmpty() && value.equals(str(o, field))) {
                found.add(o);
            }
        }
        return found;
    }

    /** Mean unit price of the listings listed on or before the day; 0 when none. */
    private static double mean(List<JsonObject> houses, String day) {
        return houses.stream().filter(h -> str(h, "ctime").compareTo(day) <= 0)
                .mapToDouble(h -> num(h, "average_price")).average().orElse(0);
    }

    private static JsonObject named(String name, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("price", String.valueOf(Math.round(price)));
        return o;
    }
}
