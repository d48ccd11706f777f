// Stand-in for the app's API servers: house and borough details, nearby boroughs, the list's quick entries and
// broker entry, and the caller's viewing history (written by the detail reads).
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class DetailRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Second-hand / rent detail: the listing with its pictures, source and broker; a read by a known caller
        // is kept in the caller's history.
        s.route(req -> detail(d, "houses", req), "/API/House/houseinfo");
        s.route(req -> detail(d, "rents", req), "/API/House/renthouseinfo");

        // The caller's viewing history of a house type, newest first (page / limit).
        s.route(req -> {
            String file = "2".equals(req.get("house_type")) ? "rents" : "houses";
            List<JsonObject> seen = new ArrayList<>();
            for (JsonObject view : d.written("history")) {
                if (UserRoutes.userKey(req).equals(str(view, "user")) && file.equals(str(view, "file"))
                        && (req.get("city").isEmpty() || req.get("city").equals(str(view, "city")))) {
                    JsonObject house = HouseRoutes.row(d.find(file, "id", str(view, "house_id")));
                    house.addProperty("view_ctime", str(view, "time"));
                    seen.add(house);
                }
            }
            Collections.reverse(seen);
            return StubData.array(StubData.page(seen, req.getInt("page", 1), req.getInt("limit", 10)));
        }, "/API/User/getCustomerViewHouseList");

        // Borough: its record with listing counts; and the boroughs around it within a distance.
        s.route(req -> {
            JsonObject borough = d.find("boroughs", "id", req.get("id", req.get("borough_id")));
            if (borough == null) {
                return new StubApiServer.Failure("1006", "该小区不存在");
            }
            JsonObject data = borough.deepCopy();
            data.addProperty("sell_count", d.inCity("houses", str(borough, "city")).stream()
                    .filter(h -> str(h, "borough_id").equals(str(borough, "id"))).count());
            data.addProperty("rent_count", d.inCity("rents", str(borough, "city")).stream()
                    .filter(h -> str(h, "borough_id").equals(str(borough, "id"))).count());
            JsonObject houseNum = new JsonObject();
            houseNum.add("sell", data.get("sell_count"));
            houseNum.add("rent", data.get("rent_count"));
            houseNum.addProperty("finish", deals(borough).size());
            data.add("house_num", houseNum);
            JsonObject finish = new JsonObject();
            finish.addProperty("count_house", deals(borough).stream()
                    .filter(deal -> str(deal, "finish_time").compareTo(java.time.LocalDate.now().minusDays(90).toString()) > 0).count());
            data.add("analy_finish", finish);
            // its other names and property type (none unless the data gives them) and its change of average price on last month (%)
            data.add("alias_name", borough.has("alias_name") ? borough.get("alias_name") : new JsonArray());
            data.add("avg_month_up", borough.get("avg_up"));
            data.addProperty("borough_type", str(borough, "borough_type"));
            // its basic information (label, value) from the facts its data gives, in the detail's order of labels
            String[][] facts = {{"建筑年代", "build_year", "年"}, {"产权年限", "property_years", "年"}, {"物业类型", "borough_type", ""},
                    {"建筑类型", "build_type", ""}, {"总户数", "households", "户"}, {"物业费用", "property_fee", "元/m²/月"}};
            JsonArray info = new JsonArray();
            for (String[] fact : facts) {
                if (!str(borough, fact[1]).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("column", fact[1]);
                    row.addProperty("name", fact[0]);
                    row.addProperty("value", str(borough, fact[1]) + fact[2]);
                    info.add(row);
                }
            }
            data.add("info", info);
            // its address, position and pictures as the detail reads them
            data.addProperty("addr", str(borough, "address"));
            JsonObject loc = new JsonObject();
            loc.add("lat", borough.get("lat"));
            loc.add("lng", borough.get("lng"));
            data.add("loc", loc);
            JsonArray pics = new JsonArray();
            pics.add(borough.get("thumb"));
            data.add("pics", pics);
            return StubApiServer.plain(data);
        }, "/API/Borough/getBoroughData");
        // The borough's deals, newest first (page from 0, size).
        s.route(req -> {
            JsonObject borough = d.find("boroughs", "id", req.get("borough_id"));
            if (borough == null) {
                return new StubApiServer.Failure("1006", "该小区不存在");
            }
            // finish_time in seconds, as the deal rows read it
            JsonArray page = new JsonArray();
            for (JsonObject deal : StubData.page(deals(borough), req.getInt("page", 0) + 1, req.getInt("size", 10))) {
                JsonObject row = deal.deepCopy();
                row.addProperty("finish_time", String.valueOf(epoch(str(deal, "finish_time"))));
                page.add(row);
            }
            return page;
        }, "/API/Borough/boroughfinish");
        // The borough's rents by rooms (1 to 4): the average asking rent, and the average of each week listed in, newest
        // first, each with its change on the week before. Every room is sent (the trend opens on one room): a room with
        // no rents has the borough's weeks at 0.
        s.route(req -> {
            JsonObject data = new JsonObject();
            java.util.function.Function<JsonObject, String> weekOf = r -> {
                java.time.LocalDate day = java.time.LocalDate.parse(str(r, "ctime"));
                return day.getYear() + "-" + String.format("%02d", day.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR));
            };
            java.util.TreeSet<String> listed = new java.util.TreeSet<>();
            for (JsonObject r : d.inCity("rents", req.get("city"))) {
                if (str(r, "borough_id").equals(req.get("borough_id"))) {
                    listed.add(weekOf.apply(r));
                }
            }
            for (int room = 1; room <= 4; room++) {
                java.util.TreeMap<String, double[]> weeks = new java.util.TreeMap<>();
                double sum = 0;
                int n = 0;
                for (JsonObject r : d.inCity("rents", req.get("city"))) {
                    if (str(r, "borough_id").equals(req.get("borough_id")) && num(r, "house_room") == room) {
                        double[] w = weeks.computeIfAbsent(weekOf.apply(r), k -> new double[2]);
                        w[0] += num(r, "house_price");
                        w[1]++;
                        sum += num(r, "house_price");
                        n++;
                    }
                }
                if (n == 0) {
                    listed.forEach(week -> weeks.put(week, new double[2]));
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, double[]> w : weeks.descendingMap().entrySet()) {
                    double price = w.getValue()[1] == 0 ? 0 : Math.round(w.getValue()[0] / w.getValue()[1]);
                    Map.Entry<String, double[]> before = weeks.lowerEntry(w.getKey());
                    double last = before == null || before.getValue()[1] == 0 ? 0 : Math.round(before.getValue()[0] / before.getValue()[1]);
                    JsonObject item = new JsonObject();
                    item.addProperty("year", w.getKey().substring(0, 4));
                    item.addProperty("week", w.getKey().substring(5));
                    item.addProperty("price", String.valueOf((int) price));
                    item.addProperty("lv", last == 0 ? "0" : String.format("%.1f", (price - last) * 100 / last));
                    list.add(item);
                }
                JsonObject rooms = new JsonObject();
                rooms.addProperty("now_price", String.valueOf(n == 0 ? 0 : Math.round(sum / n)));
                rooms.add("list", list);
                data.add("room" + room, rooms);
            }
            data.addProperty("title", "按周统计的小区租金均价（元/月）");
            return data;
        }, "/MiniProgram/v1/RentHouse/getRoomWeekAvgPriceByBorough/");
        // The borough block of a house detail: address, subway, layout.
        s.route(req -> {
            JsonObject borough = d.find("boroughs", "id", req.get("borough_id"));
            if (borough == null) {
                return new StubApiServer.Failure("1006", "该小区不存在");
            }
            JsonObject house = null;
            for (JsonObject h : d.inCity("houses", str(borough, "city"))) {
                if (str(h, "borough_id").equals(str(borough, "id")) && house == null) {
                    house = h;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("borough_name", str(borough, "name"));
            data.addProperty("addr", str(borough, "address"));
            data.addProperty("line_name", str(house, "line_name"));
            data.addProperty("station_name", str(house, "station_name"));
            data.addProperty("ranges", str(house, "subway_str"));
            data.addProperty("layout_map", str(borough, "lng") + "," + str(borough, "lat"));
            JsonObject info = new JsonObject();
            info.addProperty("borough_type", "住宅");
            info.addProperty("borough_address", str(borough, "address"));
            info.addProperty("borough_area", str(borough, "cityarea_name") + " " + str(borough, "cityarea2_name"));
            info.addProperty("borough_totalarea", str(borough, "build_year") + "年建成");
            data.add("borough_info", info);
            return StubApiServer.plain(data);
        }, "/API/House/getboroughdata");

        // Brokers offering a house: the house's own broker and those with listings in the same borough.
        s.route(req -> {
            JsonObject house = d.find("houses", "id", req.get("house_id"));
            if (house == null) {
                return new StubApiServer.Failure("1007", "该房源已下架");
            }
            JsonArray brokers = new JsonArray();
            JsonArray logos = new JsonArray();
            for (JsonObject b : cityBrokersOf(d, house)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"broker_id", "owner_name", "owner_phone", "source", "source_name"}) {
                    item.addProperty(key, str(b, key));
                }
                item.addProperty("header_pic", str(b, "broker_header_pic"));
                item.addProperty("source_logo", "https://img.estate.example/source/" + str(b, "source") + ".png");
                item.addProperty("gov_id", govId(house, b));
                // the chat 咨询 opens is "J_" + broker id: the house card goes to the same one
                item.addProperty("project_letter", "J_");
                item.addProperty("pay_type", str(b, "pay_type"));
                item.addProperty("house_id", str(house, "id"));
                item.addProperty("house_price", str(house, "house_price"));
                item.addProperty("city", str(house, "city"));
                item.addProperty("house_type", "1");
                WriteRoutes.feedbackOn(d, item, govId(house, b));
                brokers.add(item);
                logos.add("https://img.estate.example/source/" + str(b, "source") + ".png");
            }
            JsonObject data = new JsonObject();
            data.add("broker_list", brokers);
            data.add("source_company_logos", logos);
            // all the brokers offering it (查看全部N名经纪人 and the agencies' logos read this list)
            data.add("data", brokers);
            return StubApiServer.plain(data);
        }, "/API/House/getBrokerListByPlatform", "/API/House/housebrokerclaim", "/API/CompanyRecommend/getSellRecommendBrokerList");

        // Brokers' descriptions of a house (page_start / page_limit): each by a broker (source_type 1), its phone shown when it has one.
        s.route(req -> {
            JsonObject house = d.find("houses", "id", req.get("house_id"));
            if (house == null) {
                return new StubApiServer.Failure("1007", "该房源已下架");
            }
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject b : cityBrokersOf(d, house)) {
                JsonObject comment = new JsonObject();
                comment.addProperty("broker_id", str(b, "broker_id"));
                comment.addProperty("real_name", str(b, "broker_realname"));
                comment.addProperty("broker_username", str(b, "broker_realname"));
                comment.addProperty("broker_pic", str(b, "broker_header_pic"));
                comment.addProperty("broker_phone", str(b, "owner_phone"));
                comment.addProperty("show_phone", str(b, "owner_phone").isEmpty() ? "0" : "1");
                comment.addProperty("company_name", str(b, "company_name"));
                comment.addProperty("company_id", str(b, "source"));
                comment.addProperty("source_type", "1");
                comment.addProperty("gov_id", govId(house, b));
                comment.addProperty("project_letter", "J_");
                comment.addProperty("pay_status", str(b, "pay_type"));
                comment.addProperty("title", str(house, "borough_name") + "房源点评");
                comment.addProperty("house_desc", comment(house, comments.size()));
                comment.addProperty("create_time", String.valueOf(epoch(str(house, "updated"))));
                comments.add(comment);
            }
            JsonObject data = new JsonObject();
            data.addProperty("comments_num", String.valueOf(comments.size()));
            data.add("comments_list", StubData.array(StubData.page(comments, req.getInt("page_start", 1), req.getInt("page_limit", 3))));
            return StubApiServer.plain(data);
        }, "/API/House/getCommentListData", "/API/CompanyRecommend/getSellBrokerCommentList");
        s.route(req -> {
            JsonObject from = d.find("boroughs", "id", req.get("borough_id"));
            double lat = from == null ? req.getDouble("lat") : num(from, "lat");
            double lng = from == null ? req.getDouble("lng") : num(from, "lng");
            double within = req.getDouble("distance") > 0 ? req.getDouble("distance") : 3000;
            List<JsonObject> around = new ArrayList<>();
            for (JsonObject b : d.inCity("boroughs", req.get("city"))) {
                double distance = HouseRoutes.distance(lat, lng, num(b, "lat"), num(b, "lng"));
                if (!str(b, "id").equals(req.get("borough_id")) && distance <= within) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(b, "id"));
                    item.addProperty("borough_name", str(b, "name"));
                    item.addProperty("avg_price", str(b, "avg"));
                    item.addProperty("price_rate", str(b, "avg_up"));
                    item.addProperty("borough_completion", str(b, "build_year"));
                    item.addProperty("borough_addr", str(b, "address"));
                    item.addProperty("pic", str(b, "thumb"));
                    item.addProperty("lat", str(b, "lat"));
                    item.addProperty("lng", str(b, "lng"));
                    item.addProperty("house_count", str(b, "house_count"));
                    item.addProperty("distance", String.valueOf(Math.round(distance)));
                    JsonObject area = new JsonObject();
                    area.addProperty("cityarea_id", str(b, "cityarea_id"));
                    area.addProperty("cityarea_name", str(b, "cityarea_name"));
                    item.add("cityarea_info", area);
                    JsonObject area2 = new JsonObject();
                    area2.addProperty("cityarea2_id", str(b, "cityarea2_id"));
                    area2.addProperty("cityarea2_name", str(b, "cityarea2_name"));
                    item.add("cityarea2_info", area2);
                    around.add(item);
                }
            }
            StubData.sort(around, "distance", false);
            return StubData.array(around);
        }, "/API/Borough/getNearbyBoroughList");

        // Listing trend by month (listing date at the previous price, update date at the current one) of a
        // district, business area or borough.
        s.route(req -> trend(d, "cityarea_id", req.get("cityarea_id")), "/MiniProgram/v1/CompositeIndex/getCityAreaListings");
        s.route(req -> trend(d, "cityarea2_id", req.get("cityarea2_id")), "/MiniProgram/v1/CompositeIndex/getCityArea2Listings");
        s.route(req -> trend(d, "borough_id", req.get("borough_id")), "/MiniProgram/v1/CompositeIndex/getBoroughListings");

        // A borough's room layouts, from its listings.
        s.route(req -> {
            JsonArray rooms = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject h : d.inCity("houses", req.get("city"))) {
                String layout = str(h, "house_room") + "/" + str(h, "house_hall") + "/" + str(h, "house_totalarea");
                if (str(h, "borough_id").equals(req.get("borough_id")) && !seen.contains(layout)) {
                    seen.add(layout);
                    JsonObject room = new JsonObject();
                    for (String key : new String[]{"house_room", "house_hall", "house_totalarea"}) {
                        room.addProperty(key, str(h, key));
                    }
                    room.addProperty("house_toilet", "1");
                    room.addProperty("house_kitchen", "1");
                    room.addProperty("url", str(h, "house_thumb"));
                    rooms.add(room);
                }
            }
            return rooms;
        }, "/API/Borough/getBoroughInfoHouseTypeList");

        // Today's market: new listings of the last week, price rises and drops, average unit price.
        s.route(req -> {
            List<JsonObject> houses = d.inCity("houses", req.get("city"));
            String since = HouseRoutes.newSince(houses);
            int fresh = 0;
            int rise = 0;
            int drop = 0;
            double sum = 0;
            for (JsonObject h : houses) {
                fresh += str(h, "ctime").compareTo(since) >= 0 ? 1 : 0;
                rise += num(h, "house_price") > num(h, "pre_house_price") ? 1 : 0;
                drop += num(h, "house_price") < num(h, "pre_house_price") ? 1 : 0;
                sum += num(h, "average_price");
            }
            JsonObject data = new JsonObject();
            data.addProperty("date", since);
            data.addProperty("average_price", houses.isEmpty() ? "" : String.valueOf(Math.round(sum / houses.size())));
            // each link's filter chip shows the value, the house search maps it back (HouseRoutes.TAGS)
            data.add("new_house", change(fresh, "filter_new_count", "newup", "新上"));
            data.add("heig_house", change(rise, "filter_heig_count", "guolv", "涨价"));
            data.add("low_house", change(drop, "filter_low_count", "guolv", "降价"));
            data.addProperty("status", rise >= drop ? "1" : "2");
            // unsigned: status gives the direction
            data.addProperty("percentage", houses.isEmpty() ? "0" : String.valueOf(Math.abs(Math.round(100.0 * (rise - drop) / houses.size()))));
            return data;
        }, "/API/Home/gethousechange");

        // Boroughs of the city by average unit price (pageStart 1-based, pageLimit).
        s.route(req -> {
            List<JsonObject> boroughs = d.inCity("boroughs", req.get("city"));
            StubData.sort(boroughs, "avg", true);
            JsonArray list = new JsonArray();
            for (JsonObject b : StubData.slice(boroughs, req.getInt("pageStart", 1) - 1, req.getInt("pageLimit", 10))) {
                JsonObject item = new JsonObject();
                item.addProperty("keyword", str(b, "name"));
                item.addProperty("avg_price", (int) num(b, "avg"));
                item.addProperty("other_id", str(b, "id"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("update_time", HouseRoutes.newSince(d.inCity("houses", req.get("city"))));
            data.add("list", list);
            return data;
        }, "/API/Search/getborough");

        // Find boroughs: the city's boroughs passing the filter JSON (cityarea_id, cityarea2_id, price as unit-price
        // ranges, build_year ranges, borough_id) and keyword, by price when asked, pageStart 1-based; count_borough is the total.
        s.route(req -> {
            Map<String, String> filter = new java.util.HashMap<>();
            if (req.get("filter").trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> f : com.google.gson.JsonParser.parseString(req.get("filter")).getAsJsonObject().entrySet()) {
                    filter.put(f.getKey(), f.getValue().isJsonObject() ? str(f.getValue().getAsJsonObject(), "content") : f.getValue().getAsString());
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : d.inCity("boroughs", req.get("city"))) {
                boolean in = StubData.inRanges(num(b, "avg"), filter.get("price"))
                        && StubData.inRanges(num(b, "build_year"), filter.get("build_year"))
                        && StubData.matches(filter.get("word"), b, "name", "cityarea_name", "cityarea2_name")
                        && (filter.get("borough_id") == null || filter.get("borough_id").equals(str(b, "id")));
                for (String key : new String[]{"cityarea_id", "cityarea2_id"}) {
                    in &= filter.get(key) == null || filter.get(key).isEmpty()
                            || java.util.Arrays.asList(filter.get(key).split(",")).contains(str(b, key));
                }
                if (in) {
                    found.add(b);
                }
            }
            if ("price".equals(req.get("sort[filed]"))) {
                StubData.sort(found, "avg", "desc".equalsIgnoreCase(req.get("sort[type]")));
            }
            JsonArray list = new JsonArray();
            for (JsonObject b : StubData.slice(found, req.getInt("pageStart", 1) - 1, req.getInt("pageLimit", 10))) {
                JsonObject item = new JsonObject();
                item.addProperty("borough_id", str(b, "id"));
                item.addProperty("borough_name", str(b, "name"));
                item.addProperty("pic", str(b, "thumb"));
                item.addProperty("cityarea_name", str(b, "cityarea_name") + " " + str(b, "cityarea2_name"));
                item.addProperty("borough_completion", str(b, "build_year"));
                item.addProperty("house_count", str(b, "house_count"));
                item.addProperty("price", str(b, "avg"));
                item.addProperty("price_rate", str(b, "avg_up"));
                // each station of the borough's houses once, at the nearest house's distance
                Map<String, JsonObject> nearest = new java.util.LinkedHashMap<>();
                for (JsonObject h : d.inCity("houses", str(b, "city"))) {
                    String station = str(h, "line_name") + str(h, "station_name");
                    if (str(h, "borough_id").equals(str(b, "id"))
                            && (!nearest.containsKey(station) || meters(h) < meters(nearest.get(station)))) {
                        nearest.put(station, h);
                    }
                }
                JsonArray subway = new JsonArray();
                nearest.values().forEach(h -> subway.add(h.get("subway_str")));
                item.add("subway_arr", subway);
                list.add(item);
            }
            JsonObject root = new JsonObject();
            root.addProperty("code", 200);
            root.addProperty("error", 0);
            root.addProperty("count_borough", found.size());
            root.add("data", list);
            return new StubApiServer.Raw(200, root.toString());
        }, "/API/Borough/getBoroughDataList");

        // Listings like the one viewed: the city's listings in the business area (newest first) less the caller's
        // latest second-hand read, page from (1-based) of size.
        s.route(req -> {
            String viewed = "";
            for (JsonObject view : d.written("history")) {
                if (UserRoutes.userKey(req).equals(str(view, "user")) && "houses".equals(str(view, "file"))) {
                    viewed = str(view, "house_id");
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject h : d.inCity("houses", req.get("city"))) {
                if ((req.get("cityarea2_id").isEmpty() || req.get("cityarea2_id").equals(str(h, "cityarea2_id")))
                        && !str(h, "id").equals(viewed)) {
                    found.add(h);
                }
            }
            found.sort((a, b) -> str(b, "ctime").compareTo(str(a, "ctime")));
            JsonArray list = new JsonArray();
            for (JsonObject h : StubData.slice(found, (req.getInt("from", 1) - 1) * req.getInt("size", 10), req.getInt("size", 10))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "borough_id", "house_room", "house_hall", "house_totalarea"}) {
                    item.addProperty(key, (int) num(h, key));
                }
                for (String key : new String[]{"house_title", "borough_name", "house_toward", "house_fitment", "house_floor"}) {
                    item.addProperty(key, str(h, key));
                }
                item.addProperty("house_built_year", str(h, "house_built_year"));
                item.addProperty("min_price", str(h, "house_price"));
                item.addProperty("average_price", (int) num(h, "average_price"));
                item.addProperty("created_time", epoch(str(h, "ctime")));
                item.addProperty("updated", epoch(str(h, "updated")));
                item.addProperty("broker_cnt", brokersOf(d, h).size());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("searchStatus", list.size() == 0 ? 2 : 1);
            data.add("list", list);
            return data;
        }, "/API/Recommend/getLikeHouse");

        // The list's quick entries: the borough list, the map, and the city's business areas with most listings.
        s.route(req -> {
            JsonObject city = StartRoutes.city(d, req);
            List<JsonObject> areas = city == null ? new ArrayList<>() : d.inCity("areas", str(city, "city"));
            areas.removeIf(a -> num(a, "pid") == 0);
            for (JsonObject a : areas) {
                a.addProperty("count", d.inCity("houses", str(city, "city")).stream()
                        .filter(h -> str(h, "cityarea2_id").equals(str(a, "id"))).count());
            }
            StubData.sort(areas, "count", true);
            JsonArray list = new JsonArray();
            // 1 opens the borough list, 3 the map; then the areas as filters of the list (2)
            for (String[] open : new String[][]{{"1", "小区找房"}, {"3", "地图找房"}}) {
                JsonObject entry = new JsonObject();
                entry.addProperty("type", Integer.parseInt(open[0]));
                entry.addProperty("name", open[1]);
                list.add(entry);
            }
            for (JsonObject a : StubData.slice(areas, 0, 2)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("type", 2);
                entry.addProperty("key", "cityarea2_id");
                entry.addProperty("value", str(a, "id"));
                entry.addProperty("name", str(a, "name"));
                entry.addProperty("search_name", str(a, "name"));
                list.add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        }, "/API/Home/getHouseListModule");

        // The broker entry shows where the city has brokers.
        s.route(req -> {
            JsonObject data = new JsonObject();
            boolean any = !d.inCity("brokers", req.get("city", "-")).isEmpty();
            data.addProperty("is_show", any ? "1" : "0");
            data.addProperty("url", any ? s.url() + "/brokers/" + req.get("city") : "");
            return data;
        }, "/house/controlbroker");
    }

    /** A borough's deals (boroughs.json), newest first. */
    static List<JsonObject> deals(JsonObject borough) {
        List<JsonObject> deals = new ArrayList<>();
        if (borough.has("deals")) {
            for (JsonElement deal : borough.getAsJsonArray("deals")) {
                deals.add(deal.getAsJsonObject());
            }
        }
        deals.sort((a, b) -> str(b, "finish_time").compareTo(str(a, "finish_time")));
        return deals;
    }

    /**
     * The comment of a house's broker at {@code i} of its list: each broker speaks of its own side of the house
     * (toward and floor, fitment and area, subway).
     */
    static String comment(JsonObject house, int i) {
        String subway = str(house, "subway_str").isEmpty()
                ? "近" + str(house, "line_name") + str(house, "station_name") + "站" : str(house, "subway_str");
        String[] sides = {str(house, "house_toward") + "向，" + str(house, "house_floor"),
                str(house, "house_fitment") + "，" + str(house, "cityarea_name") + str(house, "trade_area"), subway};
        return str(house, "house_title") + "，" + sides[i % sides.length] + "。";
    }

    /** The distance in a house's subway text (距1号线国贸站208米: 208). */
    private static int meters(JsonObject house) {
        return Integer.parseInt(str(house, "subway_str").replaceAll("^.*站(\\d+)米$", "$1"));
    }

    static int epoch(String date) {
        return date.isEmpty() ? 0 : (int) java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond();
    }

    private static JsonArray trend(StubData d, String field, String value) {
        java.util.TreeMap<String, double[]> months = new java.util.TreeMap<>();
        for (JsonObject h : d.all("houses")) {
            if (!value.isEmpty() && value.equals(str(h, field)) && num(h, "house_totalarea") > 0) {
                double area = num(h, "house_totalarea");
                add(months, str(h, "ctime"), num(h, "pre_house_price") * 10000 / area);
                add(months, str(h, "updated"), num(h, "house_price") * 10000 / area);
            }
        }
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, double[]> m : months.entrySet()) {
            JsonObject point = new JsonObject();
            point.addProperty("year", m.getKey());
            point.addProperty("listed_price", (int) Math.round(m.getValue()[0] / m.getValue()[1]));
            point.addProperty("listed_num", (int) m.getValue()[1]);
            list.add(point);
        }
        return list;
    }

    private static void add(java.util.Map<String, double[]> months, String date, double unitPrice) {
        if (date.length() >= 7) {
            double[] m = months.computeIfAbsent(date.substring(0, 7), k -> new double[2]);
            m[0] += unitPrice;
            m[1]++;
        }
    }

    private static JsonObject change(int count, String filterName, String key, String value) {
        JsonObject filter = new JsonObject();
        filter.addProperty("key", key);
        filter.addProperty("value", value);
        JsonObject item = new JsonObject();
        item.addProperty("count_house", String.valueOf(count));
        item.add(filterName, filter);
        return item;
    }

    /** A broker's listing of a house (the id a call and its feedback are kept under): the house id, then the broker id. */
    static String govId(JsonObject house, JsonObject broker) {
        return str(house, "id") + str(broker, "broker_id");
    }

    /** The house's broker first, then the other brokers with listings in its borough. */
    static List<JsonObject> brokersOf(StubData d, JsonObject house) {
        List<JsonObject> brokers = new ArrayList<>();
        JsonObject own = d.find("brokers", "broker_id", str(house, "broker_id"));
        if (own != null) {
            brokers.add(own);
        }
        for (JsonObject h : d.inCity("houses", str(house, "city"))) {
            JsonObject b = d.find("brokers", "broker_id", str(h, "broker_id"));
            if (b != null && str(h, "borough_id").equals(str(house, "borough_id")) && !brokers.contains(b)) {
                brokers.add(b);
            }
        }
        return brokers;
    }

    /**
     * The brokers offering a second-hand house: those of brokersOf who work in its city (brokers.json gives each
     * broker's city), or the city's brokers where none of them does.
     */
    static List<JsonObject> cityBrokersOf(StubData d, JsonObject house) {
        List<JsonObject> brokers = new ArrayList<>();
        for (JsonObject b : brokersOf(d, house)) {
            if (str(house, "city").equals(str(b, "city"))) {
                brokers.add(b);
            }
        }
        if (brokers.isEmpty()) {
            brokers.addAll(d.inCity("brokers", str(house, "city")));
        }
        return brokers;
    }

    static Object detail(StubData d, String file, StubApiServer.Req req) {
        JsonObject house = d.find(file, "id", req.get("house_id"));
        if (house == null || !(req.get("city").isEmpty() || req.get("city").equals(str(house, "city")))) {
            return new StubApiServer.Failure("1007", "该房源已下架");
        }
        String user = UserRoutes.userKey(req);
        if (!user.isEmpty()) {
            JsonObject view = new JsonObject();
            view.addProperty("user", user);
            view.addProperty("file", file);
            view.addProperty("house_id", str(house, "id"));
            view.addProperty("city", str(house, "city"));
            view.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            // a house is kept once, at its latest view
            d.written("history").removeIf(v -> user.equals(str(v, "user")) && file.equals(str(v, "file"))
                    && str(house, "id").equals(str(v, "house_id")));
            d.written("history").add(view);
        }
        JsonObject data = house.deepCopy();
        data.addProperty("min_price", str(house, "house_price"));
        data.addProperty("created", str(house, "ctime"));
        data.addProperty("updated", String.valueOf(epoch(str(house, house.has("updated") ? "updated" : "ctime"))));
        // "11/18层": the floor and the top floor
        String[] floors = str(house, "house_floor").replace("层", "").split("/");
        data.addProperty("house_floor", floors[0]);
        data.addProperty("house_topfloor", floors.length > 1 ? floors[1] : "");
        JsonObject area2 = d.find("areas", "id", str(house, "cityarea2_id"));
        data.addProperty("cityarea2_name", area2 == null ? str(house, "trade_area") : str(area2, "name"));
        data.addProperty("house_total_price", str(house, "house_price"));
        data.addProperty("house_guided_price", str(house, "average_price"));
        JsonArray thumbs = new JsonArray();
        JsonElement arr = house.get("house_thumb_arr");
        if (arr != null && arr.isJsonArray()) {
            for (JsonElement img : arr.getAsJsonArray()) {
                JsonObject thumb = new JsonObject();
                thumb.addProperty("img", img.getAsString());
                thumb.addProperty("type", 1);
                thumbs.add(thumb);
            }
        }
        data.add("house_thumb_attr", thumbs);
        if ("houses".equals(file)) {
            // the feature tags as the detail reads them; the borough's deals of the house's room count: how many, and the newest
            data.add("tag_list", house.get("special_tags"));
            JsonObject borough = d.find("boroughs", "id", str(house, "borough_id"));
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject deal : borough == null ? new ArrayList<JsonObject>() : deals(borough)) {
                if (str(deal, "house_room").equals(str(house, "house_room"))) {
                    same.add(deal);
                }
            }
            if (!same.isEmpty()) {
                JsonObject sell = same.get(0).deepCopy();
                sell.addProperty("finish_num", String.valueOf(same.size()));
                sell.addProperty("finish_time", String.valueOf(epoch(str(same.get(0), "finish_time"))));
                data.add("borough_sell_finish_list", sell);
            }
        }
        if ("rents".equals(file)) {
            // the rent detail's own fields: type by name, payment, map point, listing time
            data.addProperty("rent_type_id", str(house, "rent_type"));
            data.addProperty("rent_type", "1".equals(str(house, "rent_type")) ? "整租" : "合租");
            data.addProperty("tradeArea", str(house, "trade_area"));
            data.addProperty("cityarea2_name", str(house, "trade_area"));
            data.add("tag", house.get("special_tags"));
            data.addProperty("created_time", java.time.LocalDate.parse(str(house, "ctime"))
                    .atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
            JsonObject loc = new JsonObject();
            loc.addProperty("lat", num(house, "lat"));
            loc.addProperty("lng", num(house, "lng"));
            data.add("borough_loc", loc);
            // the location row: the borough's address; the subway row: the rent's line and station
            JsonObject borough = d.find("boroughs", "id", str(house, "borough_id"));
            data.addProperty("borough_address", str(borough, "address"));
            data.addProperty("subway_str", str(house, "line_name") + str(house, "station_name") + "站");
            // the facts: floor and top floor ("7/18", the detail adds 层), decoration, the borough's year and
            // building type, the rent's terms
            data.addProperty("house_floor", str(house, "house_floor").replace("层", ""));
            data.addProperty("borough_completion", str(borough, "build_year").isEmpty() ? "" : str(borough, "build_year") + "年");
            data.addProperty("borough_buildingType", str(borough, "build_type"));
            JsonObject pay = new JsonObject();
            pay.addProperty("pay_name", str(house, "pay_type"));
            pay.addProperty("house_price", str(house, "house_price"));
            pay.addProperty("deposit", str(house, "house_price"));
            pay.addProperty("service_charge", "0");
            JsonArray pays = new JsonArray();
            pays.add(pay);
            data.add("house_pay_info", pays);
        }
        JsonObject broker = d.find("brokers", "broker_id", str(house, "broker_id"));
        if (broker != null) {
            data.addProperty("owner_name", str(broker, "owner_name"));
            data.addProperty("owner_phone", str(broker, "owner_phone"));
            data.addProperty("tel_num", str(broker, "owner_phone"));
            JsonObject source = new JsonObject();
            for (String key : new String[]{"owner_name", "source_name", "broker_id", "owner_phone"}) {
                source.addProperty(key, str(broker, key));
            }
            source.addProperty("source", str(house, "source"));
            source.addProperty("source_logo", "https://img.estate.example/source/" + str(house, "source") + ".png");
            source.addProperty("house_desc", str(house, "house_title"));
            source.addProperty("created", str(house, "ctime"));
            JsonArray children = new JsonArray();
            children.add(source);
            data.add("children", children);
        }
        return data;
    }
}
