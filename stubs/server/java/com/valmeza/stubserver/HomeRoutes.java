// Stand-in for the app's API servers: the home tab (banner, market numbers) and list-page ads.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class HomeRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Banner of the city (cityid): the city's banners under "list".
        s.route(req -> {
            JsonObject city = StartRoutes.city(d, req);
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(d.inCity("banners", city == null ? "-" : str(city, "city"))));
            return data;
        }, "/home/v1/Appindex/showBanner");

        // Market numbers of the city: average unit price, listings whose price went up / down against their
        // previous price, each with the filter that opens them.
        s.route(req -> {
            JsonObject city = StartRoutes.city(d, req);
            if (city == null) {
                return new StubApiServer.Failure("1001", "unknown city");
            }
            List<JsonObject> houses = d.inCity("houses", str(city, "city"));
            double sum = 0;
            int rise = 0;
            int drop = 0;
            for (JsonObject h : houses) {
                sum += num(h, "average_price");
                if (num(h, "house_price") > num(h, "pre_house_price")) {
                    rise++;
                } else if (num(h, "house_price") < num(h, "pre_house_price")) {
                    drop++;
                }
            }
            JsonObject list = new JsonObject();
            list.addProperty("sell_city_price_average", houses.isEmpty() ? "" : String.valueOf(Math.round(sum / houses.size())));
            list.addProperty("sell_city_price_title", "挂牌均价(元/㎡)");
            list.addProperty("sell_city_price_percentage", houses.isEmpty() ? ""
                    : String.format(Locale.ROOT, "%.1f%%", 100.0 * (rise - drop) / houses.size()));
            list.addProperty("sell_city_price_description", "较上月");
            list.addProperty("house_rise_count", String.valueOf(rise));
            list.addProperty("house_rise_title", "今日调价房源");
            list.addProperty("house_drop_count", String.valueOf(drop));
            list.addProperty("house_drop_title", "今日降价房源");
            list.add("filter_house_rise", factor("guolv", "rise", "调价"));
            list.add("filter_house_drop", factor("guolv", "drop", "降价"));
            JsonObject data = new JsonObject();
            data.addProperty("title", str(city, "city_name") + "二手房行情");
            data.add("list", list);
            return data;
        }, "/home/v1/Appindex/showZhuge");

        // List-page ads of the city.
        s.route(req -> StartRoutes.ads(d, req.get("city"), "hengfu"), "/newhouse/ad/house/house_list/app_hengfu");
        s.route(req -> StartRoutes.ads(d, req.get("city"), "rent_hengfu"), "/newhouse/ad/house/rent_list/app_hengfu");
        s.route(req -> StartRoutes.ads(d, req.get("city"), "info_one"), "/newhouse/ad/house/house_list/app_info_one",
                "/newhouse/ad/house/house_list/app_info_two", "/newhouse/ad/house/house_list/app_info_three");
    }

    /** A one-item SearchType list (key, content, name) that a list screen takes as its filter. */
    static JsonArray factor(String key, String content, String name) {
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("content", content);
        f.addProperty("name", name);
        f.addProperty("showContent", name);
        JsonArray list = new JsonArray();
        list.add(f);
        return list;
    }
}
