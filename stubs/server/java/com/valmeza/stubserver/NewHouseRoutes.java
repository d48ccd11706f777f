// Stand-in for the app's API servers: new-house complexes (list with filters, order and paging, filter terms,
// areas, subway lines, collect).
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class NewHouseRoutes {

    /** Filter params of the complex list, by the complex's field holding the id. */
    private static final Map<String, String> VALUES = new HashMap<>();

    static {
        VALUES.put("region", "region_id");
        VALUES.put("cate_circle", "circle_id");
        VALUES.put("cate_line", "line_id");
        VALUES.put("cate_metro", "station_id");
        VALUES.put("cate_type", "cate_type");
    }

    static void register(StubApiServer s) {
        StubData d = s.data;
        registerOld(s);

        // The city's complexes passing the filters (region, cate_circle, cate_line, cate_metro, cate_type: ids;
        // price: unit-price ranges; room: rooms; tslp: features; keyword), in the order asked, by page / limit.
        s.route(req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                if (passes(c, req)) {
                    found.add(c);
                }
            }
            String order = req.get("order");
            if (order.startsWith("price")) {
                found.sort((a, b) -> Double.compare(price(a), price(b)) * ("price_desc".equals(order) ? -1 : 1));
            } else if ("open_time".equals(order)) {
                found.sort((a, b) -> str(a, "open_time").compareTo(str(b, "open_time")));
            }
            JsonObject data = new JsonObject();
            data.add("data", StubData.array(StubData.page(found, req.getInt("page", 1), req.getInt("limit", 10))));
            data.addProperty("count_complex", found.size());
            return data;
        }, "/newhouse/api/v2/house/gethouselist");

        // The screens that read these terms (the new-house list's menu, help-find, the map's filter) put their own
        // 不限 before the room terms, so the room list here carries none; the old API's terms keep theirs.
        s.route(req -> {
            JsonObject terms = d.object("terms").getAsJsonObject("newhouse").deepCopy();
            JsonArray rooms = new JsonArray();
            for (com.google.gson.JsonElement room : terms.getAsJsonArray("room")) {
                if (!str(room.getAsJsonObject(), "pms").isEmpty()) {
                    rooms.add(room);
                }
            }
            terms.add("room", rooms);
            return terms;
        }, "/newhouse/api/v2/house_term/gethouseterm");
        s.route(req -> d.object("terms").get("newhouse_order"), "/newhouse/api/v2/house_term/getorderterm");
        s.route(req -> StubData.array(d.inCity("areas", req.get("city"))), "/newhouse/api/v2/city/getarealist");
        s.route(req -> {
            JsonArray lines = new JsonArray();
            JsonArray stations = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject st : d.inCity("stations", req.get("city"))) {
                if (!seen.contains(str(st, "lid"))) {
                    seen.add(str(st, "lid"));
                    JsonObject line = new JsonObject();
                    line.addProperty("id", str(st, "lid"));
                    line.addProperty("name", str(st, "linename"));
                    lines.add(line);
                }
                JsonObject station = new JsonObject();
                station.addProperty("id", str(st, "id"));
                station.addProperty("pid", str(st, "lid"));
                station.addProperty("name", str(st, "stationname"));
                stations.add(station);
            }
            JsonObject data = new JsonObject();
            data.add("subwayline", lines);
            data.add("station", stations);
            return data;
        }, "/newhouse/api/v2/subway/getsubwayline");

        // Complex detail: the complex with its pictures, price, sale status and map point.
        s.route(req -> {
            JsonObject c = d.find("newhouses", "id", req.get("aid"));
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            browsed(d, req, str(c, "id"));
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"id", "name", "address", "pinyin", "region"}) {
                detail.addProperty(key, str(c, key));
            }
            detail.addProperty("complex_id", str(c, "id"));
            detail.addProperty("complex_address", str(c, "address"));
            detail.addProperty("cityarea_id", str(c, "region_id"));
            detail.addProperty("cityarea2_id", str(c, "circle_id"));
            detail.addProperty("cateCircle", str(c, "cate_circle"));
            detail.addProperty("kpdate", str(c, "open_time"));
            detail.addProperty("share_url", s.url() + "/newhouse/" + str(c, "pinyin"));
            JsonObject price = new JsonObject();
            price.addProperty("price", str(c.getAsJsonObject("price"), "price"));
            detail.add("price", price);
            JsonArray pics = new JsonArray();
            pics.add(str(c, "thumb"));
            JsonObject top = new JsonObject();
            top.addProperty("name", "效果图");
            top.addProperty("type", "1");
            top.addProperty("num", 1);
            top.add("pic", pics);
            JsonArray pictures = new JsonArray();
            pictures.add(top);
            detail.add("pictures_android", pictures);
            JsonArray tags = new JsonArray();
            JsonObject status = new JsonObject();
            status.addProperty("name", str(c.getAsJsonObject("status"), "name"));
            status.addProperty("rgb", str(c.getAsJsonObject("status"), "bg_color"));
            tags.add(status);
            detail.add("tags", tags);
            JsonArray map = new JsonArray();
            map.add(str(c, "lng"));
            map.add(str(c, "lat"));
            detail.add("map", map);
            return detail;
        }, "/newhouse/api/v2/house/gethouseinfo");

        // Complexes like this one: at a similar price, or in the same district.
        s.route(req -> similar(d, req, true), "/newhouse/api/v2/house/getequalpricehouse");
        s.route(req -> similar(d, req, false), "/newhouse/api/v2/house/getcityareahouse");

        // Sign-up for a complex's event: the phone's SMS code (sent by getsms) unless the caller is logged in
        // with that phone; kept for the run.
        s.route(req -> {
            if (!req.get("username").matches("1\\d{10}")) {
                return new StubApiServer.Failure("1002", "手机号格式不正确");
            }
            d.sendCode(req.get("username"));
            return new JsonObject();
        }, "/newhouse/api/v2/sms/getsms");
        s.route(req -> {
            String tel = req.get("tel");
            if (!tel.matches("1\\d{10}")) {
                return new StubApiServer.Failure("1002", "手机号格式不正确");
            }
            if (req.params.containsKey("code") && !d.useCode(tel, req.get("code"))) {
                return new StubApiServer.Failure("1003", "验证码错误");
            }
            JsonObject signUp = new JsonObject();
            for (String key : new String[]{"tel", "type", "yid", "promotion_id", "uid", "aid", "city"}) {
                signUp.addProperty(key, req.get(key));
            }
            d.written("sign_up").add(signUp);
            return new JsonObject();
        }, "/newhouse/api/v2/promotion/order");

        // Collect a complex (type 1) or drop it (else), and the caller's collected complexes.
        s.route(req -> {
            String user = req.get("uid");
            if (user.isEmpty()) {
                return new StubApiServer.Failure("401", "请先登录");
            }
            d.written("collect_complex").removeIf(c -> user.equals(str(c, "user")) && req.get("aid").equals(str(c, "id")));
            if ("1".equals(req.get("type"))) {
                JsonObject like = new JsonObject();
                like.addProperty("user", user);
                like.addProperty("id", req.get("aid"));
                d.written("collect_complex").add(like);
            }
            return new JsonObject();
        }, "/newhouse/api/v2/Collet/getAddCollet");
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject like : d.written("collect_complex")) {
                JsonObject complex = d.find("newhouses", "id", str(like, "id"));
                if (req.get("uid").equals(str(like, "user")) && complex != null
                        && (req.get("city").isEmpty() || req.get("city").equals(str(complex, "city")))) {
                    list.add(complex);
                }
            }
            return list;
        }, "/newhouse/api/v2/Collet/getShowCollet");
        s.route(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_collect", d.written("collect_complex").stream()
                    .anyMatch(c -> req.get("uid").equals(str(c, "user")) && req.get("aid").equals(str(c, "id"))));
            return data;
        }, "/newhouse/api/v2/collet/getiscollect");
    }

    static void registerUser(StubApiServer s) {
        StubData d = s.data;

        // The old API's collect of a complex (like_type 1 adds, else drops), its status and the caller's collected
        // complexes of a city from a 1-based row offset: the same records as the Collet routes.
        s.route(req -> {
            String user = req.get("user_id");
            if (user.isEmpty()) {
                return new StubApiServer.Failure("401", "请先登录");
            }
            d.written("collect_complex").removeIf(c -> user.equals(str(c, "user")) && req.get("complex_id").equals(str(c, "id")));
            if ("1".equals(req.get("like_type"))) {
                JsonObject like = new JsonObject();
                like.addProperty("user", user);
                like.addProperty("id", req.get("complex_id"));
                d.written("collect_complex").add(like);
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", req.get("like_type"));
            return StubApiServer.plain(data);
        }, "/API/Like/collectioncomplex");
        s.route(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", d.written("collect_complex").stream().anyMatch(c -> req.get("user_id").equals(str(c, "user"))
                    && req.get("complex_id").equals(str(c, "id"))) ? "1" : "0");
            return data;
        }, "/API/NewHouseBorough/getUserCollcomComplexStatus");
        s.route(req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject like : d.written("collect_complex")) {
                JsonObject complex = d.find("newhouses", "id", str(like, "id"));
                if (req.get("user_id").equals(str(like, "user")) && complex != null
                        && (req.get("city").isEmpty() || req.get("city").equals(str(complex, "city")))) {
                    list.add(item(complex));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.slice(list, req.getInt("pageStart", 1) - 1, req.getInt("pageLimit", 10))));
            return data;
        }, "/API/NewHouseBorough/getusercollcomplist");

        // Complexes the caller opened (gethouseinfo, gethousedetails), newest first, by page / limit.
        s.route(req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject seen : history(d, req)) {
                JsonObject complex = d.find("newhouses", "id", str(seen, "id")).deepCopy();
                complex.addProperty("browse_time", str(seen, "time"));
                // The price with its unit ("80000元/㎡"), as getcityareahouse sends it; nounit_price the bold part.
                complex.getAsJsonObject("price").addProperty("price", str(complex.getAsJsonObject("price"), "price") + str(complex.getAsJsonObject("price"), "unit"));
                list.add(complex);
            }
            return StubData.array(StubData.page(list, req.getInt("page", 1), req.getInt("limit", 10)));
        }, "/newhouse/api/v2/house/getbrowsehouse");
        s.route(req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject seen : history(d, req)) {
                list.add(item(d.find("newhouses", "id", str(seen, "id"))));
            }
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.page(list, req.getInt("page", 1), req.getInt("limit", 10))));
            return data;
        }, "/API/NewHouseBorough/getNewHouseWatchHistory");
    }

    /** The old API of the non-CMS cities: complex list with its filter terms, and the old complex detail. */
    static void registerOld(StubApiServer s) {
        StubData d = s.data;

        // The city's complexes passing the JSON filter (word, cityarea_id, cityarea2_id, price: total prices in 万,
        // room, cate_type, tslp) from a 1-based row offset.
        s.route(req -> {
            JsonObject filter = req.get("filter").startsWith("{")
                    ? com.google.gson.JsonParser.parseString(req.get("filter")).getAsJsonObject() : new JsonObject();
            // The app sends each filter as {name, content}: its content is the value.
            filter.entrySet().forEach(f -> f.setValue(new com.google.gson.JsonPrimitive(str(f.getValue().getAsJsonObject(), "content"))));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                if (passesOld(c, filter)) {
                    list.add(item(c));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.slice(list, req.getInt("pageStart", 1) - 1, req.getInt("pageLimit", 10))));
            JsonObject found = new JsonObject();
            found.addProperty("count_complex", list.size());
            data.add("housefilter", found);
            return StubApiServer.plain(data);
        }, "/API/NewHouseBorough/getBorough");
        // The new-house filter terms, whose 总价 menu gives total prices of a flat in 万, sent again only when the
        // caller's md5 differs.
        s.route(req -> {
            JsonObject terms = d.object("terms").getAsJsonObject("newhouse").deepCopy();
            terms.add("price", d.object("terms").get("newhouse_total_price"));
            String md5 = Integer.toHexString(terms.toString().hashCode());
            JsonObject data = new JsonObject();
            data.addProperty("md5_str", md5);
            data.addProperty("update", !md5.equals(req.get("md5_str")));
            data.add("data", terms);
            return StubApiServer.plain(data);
        }, "/API/HouseTerm/getmd5houseterm");

        s.route(req -> {
            JsonObject c = ComplexRoutes.complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            JsonObject info = item(c);
            info.addProperty("cityarea_id", Integer.parseInt(str(c, "region_id")));
            info.addProperty("complex_address", str(c, "address"));
            info.addProperty("property_type", str(c, "type"));
            info.addProperty("main_houstype", str(c, "rooms").replace(",", "/") + "室 " + str(c, "house_area"));
            info.addProperty("first_saletime", str(c, "open_time"));
            info.addProperty("pos", str(c, "lat") + "," + str(c, "lng")); // lat,lng as the old detail reads it
            info.addProperty("full_text", str(c, "name") + "位于" + str(c, "address"));
            info.add("alias_list", rows(str(c, "alias"), "complex_alias"));
            info.add("building_type_list", rows(str(c, "building_type"), "complex_building_type"));
            // The hot line (getSourcePhone's: the city's first broker) and its hours, the text holding the phone.
            List<JsonObject> brokers = d.inCity("brokers", str(c, "city"));
            if (!brokers.isEmpty()) {
                info.addProperty("official_tel", str(brokers.get(0), "owner_phone"));
                info.addProperty("presentation_str", "9:00-21:00，请拨打" + str(brokers.get(0), "owner_phone"));
            }
            JsonObject data = new JsonObject();
            data.add("list", info);
            return StubApiServer.plain(data);
        }, "/API/NewHouseBorough/getComplexInfo");
        // House types: one per room count, sized along the complex's area range; "end" rows from the 1-based "start".
        s.route(req -> {
            JsonObject c = ComplexRoutes.complex(d, req);
            List<JsonObject> list = new ArrayList<>();
            if (c != null) {
                String[] rooms = str(c, "rooms").split(",");
                for (int i = 0; i < rooms.length; i++) {
                    if (!req.get("house_room").isEmpty() && !req.get("house_room").equals(rooms[i].trim())) {
                        continue;
                    }
                    JsonObject type = houseType(c, rooms, i);
                    type.addProperty("source_url", str(c, "thumb"));
                    list.add(type);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("houseTypenum", String.valueOf(list.size()));
            data.add("list", StubData.array(StubData.slice(list, req.getInt("start", 1) - 1, req.getInt("end", 10))));
            return StubApiServer.plain(data);
        }, "/API/NewHouseBorough/getHouseType");
        // One house type (houseType_id: the complex id and its room count), sized and priced as in the list above.
        s.route(req -> {
            JsonObject c = ComplexRoutes.complex(d, req);
            String[] rooms = c == null ? new String[0] : str(c, "rooms").split(",");
            for (int i = 0; i < rooms.length; i++) {
                if (!req.get("houseType_id").equals(str(c, "id") + rooms[i].trim())) {
                    continue;
                }
                int size = ComplexRoutes.sizes(c, rooms.length)[i];
                String status = str(c.getAsJsonObject("status"), "name");
                JsonObject type = houseType(c, rooms, i);
                // The page's sale label codes: 1 在售, 3 待售, 4 售罄.
                type.addProperty("housetype_saletype_number", "待售".equals(status) ? "3" : "售罄".equals(status) ? "4" : "1");
                type.addProperty("reference_price", str(c.getAsJsonObject("price"), "price"));
                JsonArray pics = new JsonArray();
                pics.add(str(c, "thumb"));
                type.add("pic_url", pics);
                JsonArray tags = new JsonArray();
                for (com.google.gson.JsonElement tag : c.getAsJsonArray("tag")) {
                    tags.add(str(tag.getAsJsonObject(), "name"));
                }
                type.add("housetype_tag", tags);
                JsonArray desc = new JsonArray();
                desc.add(str(c, "name") + rooms[i].trim() + "室2厅1卫，建面" + size + "m²，朝南");
                type.add("housetype_desc", desc);
                JsonObject data = new JsonObject();
                data.add("list", type);
                return StubApiServer.plain(data);
            }
            return new StubApiServer.Failure("1012", "户型不存在");
        }, "/API/NewHouseBorough/getHouseTypeSingle");
        s.route(req -> {
            JsonObject c = ComplexRoutes.complex(d, req);
            JsonArray tabs = new JsonArray();
            for (String room : c == null ? new String[0] : str(c, "rooms").split(",")) {
                JsonObject tab = new JsonObject();
                tab.addProperty("key", room.trim());
                tab.addProperty("value", room.trim() + "室");
                tab.addProperty("num", "1");
                tabs.add(tab);
            }
            JsonObject roomlist = new JsonObject();
            roomlist.add("data", tabs);
            JsonObject data = new JsonObject();
            data.add("roomlist", roomlist);
            return StubApiServer.plain(data);
        }, "/API/NewHouseBorough/getHouseTypeParameter");
        // Album: the complex's picture as its one group.
        s.route(req -> {
            JsonObject c = ComplexRoutes.complex(d, req);
            JsonArray groups = new JsonArray();
            if (c != null) {
                JsonObject group = new JsonObject();
                JsonArray pics = new JsonArray();
                pics.add(str(c, "thumb"));
                group.addProperty("name", "效果图");
                group.addProperty("type", "1");
                group.addProperty("num", 1);
                group.add("pic", pics);
                groups.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("list", groups);
            return StubApiServer.plain(data);
        }, "/API/NewHouseBorough/getAlbum");
        // The complex's reviews taken from other sites (those with a source), each with its page and site, from a 1-based start to end.
        s.route(req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : d.all("comments")) {
                if (req.get("complex_id").equals(str(c, "complex_id")) && !str(c, "source").isEmpty()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("comment_content", str(c, "content"));
                    item.addProperty("comment_user", str(c, "nickename"));
                    item.addProperty("comment_showtime", str(c, "create_time"));
                    item.addProperty("comment_source", str(c, "comment_source"));
                    item.addProperty("comment_url", str(c, "source"));
                    list.add(0, item);
                }
            }
            int start = Math.max(0, req.getInt("start", 1) - 1);
            JsonObject data = new JsonObject();
            data.addProperty("total", String.valueOf(list.size()));
            data.add("list", StubData.array(StubData.slice(list, start, req.getInt("end", 10))));
            return StubApiServer.plain(data);
        }, "/API/NewHouseBorough/getComment");
        // Dynamics: the complex's opening.
        s.route(req -> {
            JsonObject c = ComplexRoutes.complex(d, req);
            JsonArray list = new JsonArray();
            if (c != null && req.getInt("start", 0) <= 1) {
                JsonObject event = new JsonObject();
                event.addProperty("building_time", str(c, "open_time"));
                event.addProperty("building_title", "开盘");
                event.addProperty("building_content", str(c, "name") + "预计" + str(c, "open_time") + "开盘");
                list.add(event);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StubApiServer.plain(data);
        }, "/API/NewHouseBorough/getActivityInformation");
        // Sales line: the first broker of the complex's city.
        s.route(req -> {
            JsonObject c = ComplexRoutes.complex(d, req);
            List<JsonObject> brokers = d.inCity("brokers", c == null ? req.get("city") : str(c, "city"));
            JsonObject data = new JsonObject();
            if (!brokers.isEmpty()) {
                JsonObject line = new JsonObject();
                line.addProperty("hot_line", str(brokers.get(0), "owner_phone"));
                line.addProperty("source_name", str(brokers.get(0), "company_name"));
                line.addProperty("source_id", str(brokers.get(0), "broker_id"));
                data.add("list", line);
            }
            return StubApiServer.plain(data);
        }, "/API/NewHouseBorough/getSourcePhone");
    }

    private static boolean passesOld(JsonObject c, JsonObject filter) {
        String[][] ids = {{"cityarea_id", "region_id"}, {"cityarea2_id", "circle_id"}, {"cate_type", "cate_type"}};
        for (String[] id : ids) {
            String wanted = filter.has(id[0]) ? filter.get(id[0]).getAsString() : "";
            if (!wanted.isEmpty() && !wanted.equals("0") && !Arrays.asList(wanted.split(",")).contains(str(c, id[1]))) {
                return false;
            }
        }
        if (filter.has("price") && !totalInRanges(c, filter.get("price").getAsString())) {
            return false;
        }
        if (filter.has("room") && !filter.get("room").getAsString().isEmpty()
                && !Arrays.asList(str(c, "rooms").split(",")).contains(filter.get("room").getAsString())) {
            return false;
        }
        // 特色 is a multi-choice sent as "品牌房企,地铁沿线,": a complex with one of them passes, 不限 (0) lets all pass.
        String features = filter.has("tslp") ? filter.get("tslp").getAsString() : "";
        if (!features.isEmpty() && !Arrays.asList(features.split(",")).contains("0")
                && Arrays.stream(features.split(",")).noneMatch(t -> str(c, "tag").contains("\"" + t + "\""))) {
            return false;
        }
        return !filter.has("word") || StubData.matches(filter.get("word").getAsString(), c, "name", "address", "region", "cate_circle");
    }

    /**
     * Whether the complex's flats, its smallest to its largest size at its unit price, cost within one of the ranges
     * of total prices in 万 ("600-1300,2000-"): the cheapest is not above a range's top and the dearest not below its
     * bottom.
     */
    private static boolean totalInRanges(JsonObject c, String ranges) {
        String[] sizes = str(c, "house_area").replace("㎡", "").split("-");
        double cheapest = Double.parseDouble(sizes[0]) * price(c) / 10000;
        double dearest = Double.parseDouble(sizes[sizes.length - 1]) * price(c) / 10000;
        for (String range : ranges.split(",")) {
            String[] bounds = range.split("-", -1);
            if (StubData.inRanges(cheapest, "-" + bounds[bounds.length - 1]) && StubData.inRanges(dearest, bounds[0] + "-")) {
                return true;
            }
        }
        return false;
    }

    /** Keeps that the caller opened a complex: one record per complex, the latest last. */
    static void browsed(StubData d, StubApiServer.Req req, String id) {
        String user = UserRoutes.userKey(req);
        d.written("history_complex").removeIf(h -> user.equals(str(h, "user")) && id.equals(str(h, "id")));
        JsonObject seen = new JsonObject();
        seen.addProperty("user", user);
        seen.addProperty("id", id);
        // In seconds, as the browse history reads browse_time (CmsBrowseNewHouseFragment appends "000").
        seen.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        d.written("history_complex").add(seen);
    }

    /** The caller's opened complexes of the city asked for, newest first. */
    private static List<JsonObject> history(StubData d, StubApiServer.Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject seen : d.written("history_complex")) {
            JsonObject complex = d.find("newhouses", "id", str(seen, "id"));
            if (UserRoutes.userKey(req).equals(str(seen, "user")) && (req.get("city").isEmpty() || req.get("city").equals(str(complex, "city")))) {
                list.add(0, seen);
            }
        }
        return list;
    }

    /** The complex's house type of room count i (old API): sized as ComplexRoutes.sizes, priced at its unit price. */
    private static JsonObject houseType(JsonObject c, String[] rooms, int i) {
        int size = ComplexRoutes.sizes(c, rooms.length)[i];
        JsonObject type = new JsonObject();
        type.addProperty("id", str(c, "id") + rooms[i].trim());
        type.addProperty("complex_id", str(c, "id"));
        type.addProperty("house_room", rooms[i].trim());
        type.addProperty("house_hall", "2");
        type.addProperty("house_toilet", "1");
        type.addProperty("housetype_toward", "南");
        type.addProperty("house_totalarea", String.valueOf(size));
        type.addProperty("housetype_saletype", str(c.getAsJsonObject("status"), "name"));
        type.addProperty("reference_totalprice", String.valueOf(Math.round(size * price(c) / 10000)));
        return type;
    }

    /** A complex as an item of the old API's lists (NewHouseEntity.ListBean). */
    static JsonObject item(JsonObject c) {
        JsonObject item = new JsonObject();
        item.addProperty("complex_id", str(c, "id"));
        item.addProperty("complex_name", str(c, "name"));
        item.addProperty("pic_url", str(c, "thumb"));
        item.addProperty("sale_status", str(c.getAsJsonObject("status"), "name"));
        item.addProperty("cityarea_name", str(c, "region"));
        item.addProperty("cityarea2_name", str(c, "cate_circle"));
        item.addProperty("developer_offer", str(c.getAsJsonObject("price"), "price") + str(c.getAsJsonObject("price"), "unit"));
        // The lists read the opening day in seconds (NewHouseAdapter appends "000").
        item.addProperty("first_logic_saletime", String.valueOf(DetailRoutes.epoch(str(c, "open_time"))));
        JsonArray tags = new JsonArray();
        for (com.google.gson.JsonElement tag : c.getAsJsonArray("tag")) {
            tags.add(str(tag.getAsJsonObject(), "name"));
        }
        item.add("complex_tag", tags);
        return item;
    }

    /** Each of the comma-separated values (newhouses.json) as a row of one field. */
    private static JsonArray rows(String values, String key) {
        JsonArray list = new JsonArray();
        for (String value : values.split(",")) {
            if (!value.trim().isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty(key, value.trim());
                list.add(row);
            }
        }
        return list;
    }

    /** Other complexes of the city within 15% of its price, or in its district, as list items. */
    private static JsonArray similar(StubData d, StubApiServer.Req req, boolean byPrice) {
        JsonObject c = d.find("newhouses", "id", req.get("aid"));
        JsonArray list = new JsonArray();
        if (c == null) {
            return list;
        }
        for (JsonObject o : d.inCity("newhouses", str(c, "city"))) {
            boolean like = byPrice ? Math.abs(price(o) - price(c)) <= price(c) * 0.15 : str(o, "region_id").equals(str(c, "region_id"));
            if (like && !str(o, "id").equals(str(c, "id"))) {
                JsonObject item = o.deepCopy();
                // The price carries its unit ("82000元/㎡"), as help-find does.
                item.addProperty("price", str(o.getAsJsonObject("price"), "price") + str(o.getAsJsonObject("price"), "unit"));
                item.addProperty("area_name", str(o, "cate_circle"));
                list.add(item);
            }
        }
        return list;
    }

    static boolean passes(JsonObject c, StubApiServer.Req req) {
        for (Map.Entry<String, String> f : VALUES.entrySet()) {
            String wanted = req.get(f.getKey());
            if (!wanted.isEmpty() && !Arrays.asList(wanted.split(",")).contains(str(c, f.getValue()))) {
                return false;
            }
        }
        if (!StubData.inRanges(price(c), req.get("price"))) {
            return false;
        }
        if (!req.get("room").isEmpty()) {
            boolean any = false;
            for (String room : req.get("room").split(",")) {
                any |= Arrays.asList(str(c, "rooms").split(",")).contains(room.trim());
            }
            if (!any) {
                return false;
            }
        }
        if (!req.get("tslp").isEmpty() && !str(c, "tag").contains("\"" + req.get("tslp") + "\"")) {
            return false;
        }
        return StubData.matches(req.get("keyword"), c, "name", "address", "region", "cate_circle");
    }

    private static double price(JsonObject complex) {
        return num(complex.getAsJsonObject("price"), "price");
    }
}
