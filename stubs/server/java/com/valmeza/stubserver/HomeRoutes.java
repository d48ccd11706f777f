// Stand-in for the app's API servers: the home tab (banner, market numbers) and list-page ads.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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

        // Market numbers of the city: average unit price, new listings (those of the market index's 新上: listed in
        // the week up to the latest listing date), listings whose price went down against their previous price,
        // each with the filter that opens them.
        s.route(req -> {
            JsonObject city = StartRoutes.city(d, req);
            if (city == null) {
                return new StubApiServer.Failure("1001", "unknown city");
            }
            List<JsonObject> houses = d.inCity("houses", str(city, "city"));
            String since = HouseRoutes.newSince(houses);
            double sum = 0;
            int fresh = 0;
            int rise = 0;
            int drop = 0;
            for (JsonObject h : houses) {
                sum += num(h, "average_price");
                fresh += str(h, "ctime").compareTo(since) >= 0 ? 1 : 0;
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
                    : String.format(Locale.ROOT, "%.1f", 100.0 * (rise - drop) / houses.size()));
            list.addProperty("sell_city_price_description", "较上月");
            list.addProperty("house_rise_count", String.valueOf(fresh));
            list.addProperty("house_rise_title", "今日新上房源");
            list.addProperty("house_drop_count", String.valueOf(drop));
            list.addProperty("house_drop_title", "今日降价房源");
            list.add("filter_house_rise", factor("tag", "newup", "新上"));
            list.add("filter_house_drop", factor("guolv", "drop", "降价"));
            JsonObject data = new JsonObject();
            data.addProperty("title", str(city, "city_name") + "二手房行情");
            data.add("list", list);
            return data;
        }, "/home/v1/Appindex/showZhuge");

        // Navigation icons: those of the businesses open in the city (and those that need none), a url's {city} the city's.
        s.route(req -> {
            JsonObject city = StartRoutes.city(d, req);
            if (city == null) {
                return new StubApiServer.Failure("1001", "unknown city");
            }
            Set<String> open = new HashSet<>();
            for (JsonElement type : city.getAsJsonObject("modules").getAsJsonArray("houseType")) {
                if ("1".equals(str(type.getAsJsonObject(), "is_open"))) {
                    open.add(str(type.getAsJsonObject(), "id"));
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject nav : d.all("navigation")) {
                if (str(nav, "needs").isEmpty() || open.contains(str(nav, "needs"))) {
                    JsonObject shown = nav.deepCopy();
                    shown.addProperty("url", str(nav, "url").replace("{city}", str(city, "city")));
                    list.add(shown);
                }
            }
            return titled("", list);
        }, "/home/v1/Appindex/showNavigation");

        // The city's latest news, and its most read ones.
        s.route(req -> {
            List<JsonObject> news = d.inCity("news", cityCode(d, req));
            news.sort((a, b) -> str(b, "ctime").compareTo(str(a, "ctime")));
            return titled("楼市资讯", newsItems(StubData.slice(news, 0, 3)));
        }, "/home/v1/Appindex/showNews");
        s.route(req -> {
            List<JsonObject> news = d.inCity("news", cityCode(d, req));
            StubData.sort(news, "views", true);
            return titled("热点资讯", newsItems(StubData.slice(news, 0, 5)));
        }, "/home/v1/Appindex/showNewsHots");

        // Good buys: the city's listings priced furthest under their borough's average.
        s.route(req -> {
            List<JsonObject> houses = d.inCity("houses", cityCode(d, req));
            houses.sort(Comparator.comparingDouble(h -> num(h, "average_price") / boroughAverage(d, h)));
            JsonArray list = new JsonArray();
            for (JsonObject h : StubData.slice(houses, 0, 4)) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(h, "house_title"));
                item.addProperty("house_id", str(h, "id"));
                item.addProperty("thumb", str(h, "house_thumb"));
                // A tap opens the second-hand detail of the listing.
                item.addProperty("topic_id", "3");
                item.addProperty("serviceType", "1");
                list.add(item);
            }
            return titled("好房优选", list);
        }, "/home/v1/Appindex/showGoodRoom");

        // Selling: the city's brokers by houses sold, each opening their listings.
        s.route(req -> {
            List<JsonObject> brokers = d.inCity("brokers", cityCode(d, req));
            StubData.sort(brokers, "sold_num", true);
            JsonArray list = new JsonArray();
            for (JsonObject b : StubData.slice(brokers, 0, 3)) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(b, "broker_realname") + " · " + str(b, "company_name"));
                item.addProperty("description", "已成交" + str(b, "sold_num") + "套");
                item.addProperty("thumb", str(b, "broker_header_pic"));
                // A tap opens the second-hand list of the broker's listings.
                item.addProperty("topic_id", "2");
                item.addProperty("serviceType", "1");
                item.add("filter", factor("broker_id", str(b, "broker_id"), str(b, "broker_realname")));
                list.add(item);
            }
            return titled("卖房推荐", list);
        }, "/home/v1/Appindex/showSellRecommend");

        // The city's new-house complex opening soonest.
        s.route(req -> {
            List<JsonObject> complexes = d.inCity("newhouses", cityCode(d, req));
            if (complexes.isEmpty()) {
                return new StubApiServer.Failure("1004", "no complex");
            }
            complexes.sort((a, b) -> str(a, "open_time").compareTo(str(b, "open_time")));
            JsonObject c = complexes.get(0);
            JsonObject building = new JsonObject();
            building.addProperty("name", str(c, "name"));
            building.addProperty("thumb", str(c, "thumb"));
            building.addProperty("region", str(c, "region"));
            building.addProperty("kpdate", str(c, "open_time"));
            JsonArray tags = new JsonArray();
            for (JsonElement tag : c.getAsJsonArray("tag")) {
                tags.add(str(tag.getAsJsonObject(), "name"));
            }
            building.add("tags", tags);
            building.addProperty("price", str(c.getAsJsonObject("price"), "price"));
            building.addProperty("price_unit", str(c.getAsJsonObject("price"), "unit"));
            JsonObject status = new JsonObject();
            status.addProperty("text", str(c.getAsJsonObject("status"), "name"));
            status.addProperty("color", str(c.getAsJsonObject("status"), "bg_color"));
            building.add("cate_status", status);
            return building;
        }, "/home/v1/Appindex/showHighOpinion");

        // Guess you like: the newest listing of the city in the borough the caller viewed last, else the newest.
        s.route(req -> {
            String city = cityCode(d, req);
            String borough = "";
            for (JsonObject view : d.written("history")) {
                if (UserRoutes.userKey(req).equals(str(view, "user")) && city.equals(str(view, "city"))) {
                    borough = str(d.find("houses", "id", str(view, "house_id")), "borough_id");
                }
            }
            List<JsonObject> houses = d.inCity("houses", city);
            if (houses.isEmpty()) {
                return new StubApiServer.Failure("1004", "no listing");
            }
            houses.sort((a, b) -> str(b, "ctime").compareTo(str(a, "ctime")));
            JsonObject h = houses.get(0);
            for (JsonObject o : houses) {
                if (!borough.isEmpty() && borough.equals(str(o, "borough_id"))) {
                    h = o;
                    break;
                }
            }
            JsonObject like = new JsonObject();
            for (String key : new String[]{"house_title", "house_thumb", "house_totalarea", "house_room", "house_hall",
                    "borough_name", "average_price"}) {
                like.addProperty(key, str(h, key));
            }
            like.add("tags", h.get("special_tags"));
            like.addProperty("house_totalarea_unit", "㎡");
            like.addProperty("min_price", str(h, "house_price"));
            like.addProperty("min_price_unit", "万");
            like.addProperty("average_price_unit", "元/㎡");
            JsonArray agencys = new JsonArray();
            JsonObject agency = new JsonObject();
            agency.addProperty("name", str(h, "source_name"));
            agencys.add(agency);
            like.add("agencys", agencys);
            return like;
        }, "/home/v1/Appindex/showLike");

        // Topics: the city's business areas with most listings on sale, each opening the area's listings.
        s.route(req -> {
            String city = cityCode(d, req);
            List<JsonObject> areas = d.inCity("areas", city);
            areas.removeIf(a -> num(a, "pid") == 0);
            for (JsonObject a : areas) {
                a.addProperty("count", d.inCity("houses", city).stream().filter(h -> str(h, "cityarea2_id").equals(str(a, "id"))).count());
            }
            StubData.sort(areas, "count", true);
            JsonArray list = new JsonArray();
            for (JsonObject a : StubData.slice(areas, 0, 3)) {
                JsonObject topic = new JsonObject();
                topic.addProperty("title", str(a, "name") + " 在售" + str(a, "count") + "套");
                topic.addProperty("topic_id", "2");
                topic.addProperty("serviceType", "1");
                topic.add("filter", factor("cityarea2_id", str(a, "id"), str(a, "name")));
                topic.addProperty("thumb", "https://img.estate.example/topic/" + str(a, "id") + ".jpg");
                list.add(topic);
            }
            return titled("热门商圈", list);
        }, "/home/v1/Appindex/showTopic");

        // Operating spots: the city's banners; house-type spots: the city's spots (house_top ads) of the asked business.
        s.route(req -> operating(d.inCity("banners", cityCode(d, req)), "thumb", "url"), "/n_run/v1/operate/mobileOperate");
        s.route(req -> {
            List<JsonObject> spots = d.inCity("ads", cityCode(d, req));
            spots.removeIf(a -> !"house_top".equals(str(a, "position")) || !str(a, "house_type").equals(req.get("house_type")));
            return operating(spots, "image", "click");
        }, "/n_run/v1/operate/mobileRecommendAds");

        // New-house list ads (the callers send only the city: the same for every filter of the list), and those of
        // the list of search results.
        s.route(req -> StartRoutes.ads(d, req.get("city"), "newhouse_hengfu"), "/newhouse/ad/newhouse/house_list/app_hengfu",
                "/newhouse/ad/newhouse/zi_xun_index/app_hengfu");
        s.route(req -> StartRoutes.ads(d, req.get("city"), "newhouse_info"), "/newhouse/ad/newhouse/house_list/app_info",
                "/newhouse/ad/newhouse/zi_xun_index/app_info", "/newhouse/ad/newhouse/house_list/app_keyword");
        s.route(req -> StartRoutes.ads(d, req.get("city"), "newhouse_search_hengfu"), "/newhouse/ad/newhouse/search/app_hengfulunbo");
        s.route(req -> StartRoutes.ads(d, req.get("city"), "newhouse_search_info"), "/newhouse/ad/newhouse/search/app_info");
        // The list's pinned complexes: on top the one opening soonest, then the most followed of the others.
        s.route(req -> StubData.array(StubData.slice(pinned(d, req.get("city")), 0, 1)),
                "/newhouse/ad/newhouse/house_list/app_final_top");
        s.route(req -> {
            List<JsonObject> others = pinned(d, req.get("city"));
            others = others.subList(Math.min(1, others.size()), others.size());
            others.sort((a, b) -> Double.compare(num(b, "follow_num"), num(a, "follow_num")));
            return StubData.array(StubData.slice(others, 0, 1));
        }, "/newhouse/ad/newhouse/house_list/app_zhidingtuijian");

        // A complex's own offers on its detail page (ads naming it): seckills and cash-back discounts; and the
        // city's new-house advisers for its chat group.
        s.route(req -> complexAds(d, req, "newhouse_seckill", "name", "description"),
                "/newhouse/api/v2/sec_kill_copore/getcomplexseckill");
        s.route(req -> complexAds(d, req, "newhouse_discount", "discount_title", "introduce", "h5_url"),
                "/newhouse/api/v2/xft/activityProjectList");
        s.route(req -> StubData.array(d.inCity("consultants", req.get("city"))), "/newhouse/api/v2/im/getadviserlist");

        // Disclaimer of a house type's detail page.
        s.route(req -> {
            JsonObject text = d.find("disclaimer", "house_type", req.get("house_type", "1"));
            if (text == null) {
                return new StubApiServer.Failure("1013", "no disclaimer");
            }
            JsonObject data = text.deepCopy();
            data.addProperty("url", s.url() + "/disclaimer/" + req.get("house_type", "1"));
            return data;
        }, "/userService/v1/Feedback/showStatement", "/API/house/getDisclaimer");

        // List-page ads of the city.
        s.route(req -> StartRoutes.ads(d, req.get("city"), "hengfu"), "/newhouse/ad/house/house_list/app_hengfu");
        s.route(req -> StartRoutes.ads(d, req.get("city"), "rent_hengfu"), "/newhouse/ad/house/rent_list/app_hengfu");
        s.route(req -> StartRoutes.ads(d, req.get("city"), "info_one"), "/newhouse/ad/house/house_list/app_info_one",
                "/newhouse/ad/house/house_list/app_info_two", "/newhouse/ad/house/house_list/app_info_three");
    }

    /** The city's ads at a position that name the request's complex: title, text and page under the caller's keys. */
    private static JsonArray complexAds(StubData d, StubApiServer.Req req, String position, String... keys) {
        String[] from = {"title", "abstract", "click"};
        JsonArray list = new JsonArray();
        for (JsonElement e : StartRoutes.ads(d, req.get("city"), position)) {
            if (str(e.getAsJsonObject(), "houseId").equals(req.get("complex_id"))) {
                JsonObject item = new JsonObject();
                for (int i = 0; i < keys.length; i++) {
                    item.addProperty(keys[i], str(e.getAsJsonObject(), from[i]));
                }
                list.add(item);
            }
        }
        return list;
    }

    /** The city's complexes, the one opening soonest first. */
    private static List<JsonObject> pinned(StubData d, String city) {
        List<JsonObject> complexes = d.inCity("newhouses", city);
        complexes.sort((a, b) -> str(a, "open_time").compareTo(str(b, "open_time")));
        return complexes;
    }

    static String cityCode(StubData d, StubApiServer.Req req) {
        JsonObject city = StartRoutes.city(d, req);
        return city == null ? "-" : str(city, "city");
    }

    static JsonObject titled(String title, JsonArray list) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        data.add("list", list);
        return data;
    }

    /** News records as home-page items: title, url (opened as a page, topic 1), thumb, category. */
    private static JsonArray newsItems(List<JsonObject> news) {
        JsonArray list = new JsonArray();
        for (JsonObject n : news) {
            JsonObject item = new JsonObject();
            item.addProperty("title", str(n, "title"));
            item.addProperty("url", str(n, "m_url"));
            item.addProperty("topic_id", "1");
            JsonArray thumbs = n.getAsJsonArray("thumb");
            item.addProperty("thumb", thumbs == null || thumbs.size() == 0 ? "" : thumbs.get(0).getAsString());
            item.addProperty("c_name", str(n, "category"));
            item.addProperty("share_content", str(n, "description"));
            item.addProperty("is_share", 1);
            list.add(item);
        }
        return list;
    }

    private static double boroughAverage(StubData d, JsonObject house) {
        double avg = num(d.find("boroughs", "id", str(house, "borough_id")), "avg");
        return avg > 0 ? avg : 1;
    }

    /** {data: [{image, url}]} from records. */
    private static StubApiServer.Raw operating(Iterable<?> records, String image, String url) {
        JsonArray list = new JsonArray();
        for (Object o : records) {
            JsonObject r = (JsonObject) o;
            JsonObject item = new JsonObject();
            item.addProperty("image", r.has("image") && r.get("image").isJsonObject()
                    ? str(r.getAsJsonObject("image").getAsJsonObject("common"), "url") : str(r, image));
            item.addProperty("url", str(r, url));
            list.add(item);
        }
        return StubApiServer.plain(list);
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
