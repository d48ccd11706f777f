// Stand-in for the app's API servers: the new-house home shortcuts and the parts of a complex page around its info
// (house types, prices by source, advisers, news, dynamics, offers, ranking, complexes like it).
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class ComplexRoutes {

    /** The sand picture's path on this server and its size in pixels (the buildings' margins are in these). */
    static final String SAND_PIC = "/newhouse/sand/placeholder.png";
    static final int SAND_WIDTH = 320, SAND_HEIGHT = 180;

    static void register(StubApiServer s) {
        StubData d = s.data;
        registerDetail(s);

        // Shortcuts of the new-house home: help-find and sales control, then one per feature the city's complexes
        // have (a tslp filter).
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (String name : new String[]{"帮你找房", "楼盘销控"}) {
                JsonObject item = new JsonObject();
                item.addProperty("name", name);
                item.addProperty("key", "all");
                item.addProperty("value", "");
                item.addProperty("is_h5", "0");
                item.addProperty("url", "");
                item.addProperty("imgurl", "https://img.estate.example/shortcut/" + Math.abs(name.hashCode()) + ".png");
                list.add(item);
            }
            for (Map.Entry<String, Integer> tag : tags(d, req.get("city")).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("name", tag.getKey());
                item.addProperty("key", "tslp");
                item.addProperty("value", tag.getKey());
                item.addProperty("is_h5", "0");
                item.addProperty("url", "");
                item.addProperty("imgurl", "https://img.estate.example/shortcut/" + Math.abs(tag.getKey().hashCode()) + ".png");
                list.add(item);
            }
            return list;
        }, "/newhouse/api/v2/house_term/getshortcutentry");
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject tool : d.all("newhouse_tools")) {
                JsonObject item = tool.deepCopy();
                item.addProperty("url", s.url() + str(tool, "url") + "?city=" + req.get("city"));
                list.add(item);
            }
            return list;
        }, "/newhouse/api/v2/house_term/getshortcutentrytwo");
        // Sales-control entrances: the city's complexes counted by sale status.
        s.route(req -> {
            Map<String, JsonObject> byStatus = new LinkedHashMap<>();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                JsonObject status = c.getAsJsonObject("status");
                JsonObject item = byStatus.computeIfAbsent(str(status, "name"), k -> new JsonObject());
                item.addProperty("key", "status");
                item.addProperty("name", str(status, "name"));
                item.addProperty("color", str(status, "bg_color"));
                item.addProperty("count", String.valueOf(item.has("count") ? item.get("count").getAsInt() + 1 : 1));
                // One string value: only the "registering" entrance carries a map of parameters.
                item.addProperty("value", str(status, "name"));
            }
            return StubData.array(new ArrayList<>(byStatus.values()));
        }, "/newhouse/api/v2/sell_control/getsellterm");

        // House types: one per room count, its area taken along the complex's area range and priced at its unit price.
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            String[] rooms = str(c, "rooms").split(",");
            int[] sizes = sizes(c, rooms.length);
            JsonArray list = new JsonArray();
            boolean statusOk = req.get("cate_status").isEmpty() || req.get("cate_status").equals(statusId(c));
            for (int i = 0; i < rooms.length && statusOk; i++) {
                if (!req.get("shi").isEmpty() && !req.get("shi").equals(rooms[i].trim())) {
                    continue;
                }
                int size = sizes[i];
                JsonObject type = new JsonObject();
                type.addProperty("id", str(c, "id") + rooms[i].trim());
                type.addProperty("list_name", rooms[i].trim() + "室户型");
                type.addProperty("thumb", str(c, "thumb"));
                type.addProperty("app_mj", size + "㎡");
                type.addProperty("house_toward", "南");
                type.addProperty("taonjm_name", "建面");
                type.addProperty("totalprice", Math.round(size * price(c) / 10000) + "万");
                type.addProperty("reference_totalprice", Math.round(size * price(c) / 10000) + "万/套");
                type.addProperty("cate_status_text", str(c.getAsJsonObject("status"), "name"));
                type.addProperty("bg_color", str(c.getAsJsonObject("status"), "bg_color"));
                type.addProperty("title_color", str(c.getAsJsonObject("status"), "title_color"));
                list.add(type);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return data;
        }, "/newhouse/api/v2/house/getdoorlist");
        // One house type (did: the complex id and its room count), sized and priced as in the list above, and the
        // complex's other types.
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            String[] rooms = str(c, "rooms").split(",");
            int[] sizes = sizes(c, rooms.length);
            JsonObject detail = null;
            JsonArray others = new JsonArray();
            for (int i = 0; i < rooms.length; i++) {
                int size = sizes[i];
                String total = Math.round(size * price(c) / 10000) + "万";
                JsonObject type = new JsonObject();
                type.addProperty("id", str(c, "id") + rooms[i].trim());
                type.addProperty("info_name", rooms[i].trim() + "室户型");
                type.addProperty("info_list_name", rooms[i].trim() + "室户型");
                type.addProperty("desc", rooms[i].trim() + "室2厅1卫");
                type.addProperty("thumb", str(c, "thumb"));
                type.addProperty("mj", size + "㎡");
                type.addProperty("app_mj", size + "㎡");
                type.addProperty("house_toward", "南");
                type.addProperty("taonjm_name", "建面");
                type.addProperty("totalPrice", total);
                type.addProperty("totalprice", total);
                type.addProperty("reference_totalprice", total + "/套");
                type.addProperty("cate_status_text", str(c.getAsJsonObject("status"), "name"));
                type.addProperty("bg_color", str(c.getAsJsonObject("status"), "bg_color"));
                type.addProperty("title_color", str(c.getAsJsonObject("status"), "title_color"));
                JsonObject pic = new JsonObject();
                pic.addProperty("href", str(c, "thumb"));
                JsonArray pics = new JsonArray();
                pics.add(pic);
                type.add("tujis", pics);
                if (type.get("id").getAsString().equals(req.get("did"))) {
                    detail = type;
                } else {
                    others.add(type);
                }
            }
            if (detail == null) {
                return new StubApiServer.Failure("1012", "户型不存在");
            }
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            data.add("promoteDoor", others);
            return data;
        }, "/newhouse/api/v2/house/getdoordetails");
        // House-type tabs: all, then one per room count of the complex; sale states: no limit, the complex's.
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            String[] rooms = str(c, "rooms").split(",");
            JsonArray shi = new JsonArray();
            shi.add(tab("", "全部", rooms.length));
            for (String room : rooms) {
                shi.add(tab(room.trim(), room.trim() + "室", 1));
            }
            JsonArray status = new JsonArray();
            JsonObject any = new JsonObject();
            any.addProperty("id", 0);
            any.addProperty("name", "不限");
            status.add(any);
            JsonObject own = new JsonObject();
            own.addProperty("id", Integer.parseInt(statusId(c)));
            own.addProperty("name", str(c.getAsJsonObject("status"), "name"));
            status.add(own);
            JsonObject data = new JsonObject();
            data.add("shi", shi);
            data.add("status", status);
            return data;
        }, "/newhouse/api/v2/house/gethousedoorcriteria");
        // The info page: base facts, sale facts, planning and the complex's description.
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            JsonObject data = new JsonObject();
            data.add("base", facts("楼盘名称", str(c, "name"), "区域", str(c, "region") + " " + str(c, "cate_circle"),
                    "楼盘地址", str(c, "address"), "物业类型", str(c, "type")));
            data.add("sale", facts("参考均价", str(c.getAsJsonObject("price"), "price") + str(c.getAsJsonObject("price"), "unit"),
                    "销售状态", str(c.getAsJsonObject("status"), "name"), "开盘时间", str(c, "open_time"),
                    "主力户型", str(c, "rooms").replace(",", "/") + "室 " + str(c, "house_area")));
            data.add("planning", facts("建筑面积", str(c, "house_area")));
            JsonObject content = new JsonObject();
            content.addProperty("name", "项目介绍");
            content.addProperty("value", str(c, "name") + "位于" + str(c, "address") + "，" + str(c, "type") + "，在售" + str(c, "house_area"));
            data.add("content", content);
            return data;
        }, "/newhouse/api/v2/house/gethousedetails");
        // Prices by source: the developer's offer.
        s.route(req -> {
            JsonObject c = complex(d, req);
            JsonArray list = new JsonArray();
            if (c != null) {
                JsonObject offer = new JsonObject();
                offer.addProperty("complex_id", (int) num(c, "id"));
                offer.addProperty("source_id", 1);
                offer.addProperty("sourcename", "开发商");
                offer.addProperty("pic_url", str(c, "thumb"));
                offer.addProperty("developer_offer", str(c.getAsJsonObject("price"), "price"));
                offer.addProperty("sale_status", str(c.getAsJsonObject("status"), "name"));
                offer.addProperty("complex_desc", str(c, "name") + "，" + str(c, "house_area"));
                list.add(offer);
            }
            return list;
        }, "/newhouse/api/v2/house/getglobeprices");
        // Advisers: the brokers of the complex's city.
        s.route(req -> {
            JsonObject c = complex(d, req);
            JsonArray list = new JsonArray();
            for (JsonObject b : d.inCity("brokers", c == null ? req.get("city") : str(c, "city"))) {
                JsonObject adviser = new JsonObject();
                adviser.addProperty("broker_id", (int) num(b, "broker_id"));
                adviser.addProperty("username", str(b, "owner_phone"));
                adviser.addProperty("real_name", str(b, "broker_realname"));
                adviser.addProperty("name", str(b, "broker_realname"));
                adviser.addProperty("header_pic", str(b, "broker_header_pic"));
                adviser.addProperty("thumb", str(b, "broker_header_pic"));
                adviser.addProperty("company_name", str(b, "company_name"));
                adviser.addProperty("tel", str(b, "owner_phone"));
                adviser.addProperty("adviser_tel", str(b, "owner_phone"));
                list.add(adviser);
            }
            return list;
        }, "/newhouse/api/v2/house/gethouseadverse");

        // News: of a module (getNewsList), or about a complex (its name or district named, else the city's newest).
        s.route(req -> zixun(ContentRoutes.newsPage(d, req, false)), "/contentService/v1/News/getNewsList");
        s.route(req -> {
            JsonObject c = complex(d, req);
            List<JsonObject> city = d.inCity("news", c == null ? req.get("city") : str(c, "city"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : city) {
                if (c != null && (StubData.matches(str(c, "name"), n, "title", "description")
                        || StubData.matches(str(c, "region"), n, "title", "description"))) {
                    found.add(n);
                }
            }
            if (found.isEmpty()) {
                found = city;
            }
            found.sort((a, b) -> str(b, "inputtime").compareTo(str(a, "inputtime")));
            JsonObject page = new JsonObject();
            page.add("list", StubData.array(StubData.slice(found, req.getInt("pageStart", 1) - 1, req.getInt("pageLimit", 10))));
            return zixun(page);
        }, "/contentService/v1/News/getHouseNewsList");

        // Dynamics: the complex's opening and its newest comments, newest first.
        s.route(req -> {
            JsonObject c = complex(d, req);
            List<JsonObject> events = new ArrayList<>();
            if (c != null) {
                events.add(event(str(c, "open_time"), "开盘", str(c, "name") + "预计" + str(c, "open_time") + "开盘，在售" + str(c, "house_area")));
                for (JsonObject comment : d.all("comments")) {
                    if (str(c, "id").equals(str(comment, "complex_id"))) {
                        events.add(event(str(comment, "create_time"), "点评", str(comment, "content")));
                    }
                }
            }
            events.sort((a, b) -> str(b, "day_date").compareTo(str(a, "day_date")));
            JsonObject data = new JsonObject();
            data.add("data", StubData.array(StubData.page(events, req.getInt("page", 1), req.getInt("limit", 10))));
            return data;
        }, "/newhouse/api/v2/house/gethousedynainfo");

        // Offers: the complex's sign-up topic with the number signed up in the run; no group-buy activities.
        s.route(req -> {
            JsonObject c = complex(d, req);
            JsonArray topics = new JsonArray();
            if (c != null) {
                long signed = d.written("sign_up").stream().filter(u -> str(c, "id").equals(str(u, "aid"))).count();
                JsonObject topic = new JsonObject();
                topic.addProperty("name", "到访优惠");
                topic.addProperty("description", str(c, "name") + "预约看房享优惠");
                topic.addProperty("thumb", str(c, "thumb"));
                topic.addProperty("hdnum", String.valueOf(signed));
                topics.add(topic);
            }
            // Events to sign up for (promotion ids: the complex's id and 1 看房团, 2 认筹), each with its sign-ups in the run.
            JsonArray promotions = new JsonArray();
            String[][] events = {{"1", "看房团", "专车接送看房"}, {"2", "认筹优惠", "认筹享额外折扣"}};
            for (String[] event : c == null ? new String[0][] : events) {
                String id = str(c, "id") + event[0];
                JsonObject promotion = new JsonObject();
                promotion.addProperty("id", id);
                promotion.addProperty("name", event[1]);
                promotion.addProperty("description", str(c, "name") + event[2]);
                promotion.addProperty("thumb", str(c, "thumb"));
                promotion.addProperty("hdnum", String.valueOf(d.written("sign_up").stream().filter(u -> id.equals(str(u, "promotion_id"))).count()));
                promotions.add(promotion);
            }
            JsonObject data = new JsonObject();
            data.add("topic", topics);
            data.add("promotions", promotions);
            return data;
        }, "/newhouse/api/v2/house/getpromtopic");
        s.route(req -> new JsonArray(), "/newhouse/api/v2/buy/getbuylist");

        // Ranking: the complex's place in its district's 人气榜 (rank type 1: by views).
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            int place = 1;
            for (JsonObject o : d.inCity("newhouses", str(c, "city"))) {
                if (str(o, "region_id").equals(str(c, "region_id")) && num(o, "uv_count") > num(c, "uv_count")) {
                    place++;
                }
            }
            JsonObject rank = new JsonObject();
            rank.addProperty("rank", str(c, "region") + "人气榜");
            rank.addProperty("sort", place);
            rank.addProperty("rank_type", 1);
            rank.addProperty("cityarea_pinyin", str(c, "region_id"));
            rank.addProperty("rank_url", s.url() + "/newhouse/ranking/" + str(c, "region_id"));
            return rank;
        }, "/newhouse/api/v2/house_ranking/gethouseinforanking");

        // Guess-you-like: the city's other complexes, the closest in price first.
        s.route(req -> {
            JsonObject c = complex(d, req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : d.inCity("newhouses", c == null ? req.get("city") : str(c, "city"))) {
                if (c == null || !str(o, "id").equals(str(c, "id"))) {
                    list.add(o);
                }
            }
            if (c != null) {
                list.sort((a, b) -> Double.compare(Math.abs(price(a) - price(c)), Math.abs(price(b) - price(c))));
            }
            // Each price carries its unit ("80000元/㎡"), as getcityareahouse does: the cards split it at 元.
            JsonArray out = new JsonArray();
            for (JsonObject o : StubData.slice(list, 0, req.getInt("limit", 6))) {
                JsonObject item = o.deepCopy();
                item.getAsJsonObject("price").addProperty("price", str(o.getAsJsonObject("price"), "price") + str(o.getAsJsonObject("price"), "unit"));
                out.add(item);
            }
            return out;
        }, "/newhouse/api/v2/house/gethouseguesslike");
    }

    /** The detail's other parts: sand table, adviser, sales steps and lotteries, price lines, report, reviews, events. */
    static void registerDetail(StubApiServer s) {
        StubData d = s.data;

        // Sand table: one phase (期) of the complex on the server's sand picture, its buildings one per room count
        // (as its house types), spread across the picture, each with the complex's sale status.
        s.route(req -> {
            JsonObject c = complex(d, req);
            JsonArray list = new JsonArray();
            if (c != null) {
                String[] rooms = str(c, "rooms").split(",");
                JsonArray buildings = new JsonArray();
                for (int i = 0; i < rooms.length; i++) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", str(c, "id") + "-" + (i + 1));
                    b.addProperty("building_id", str(c, "id") + "-" + (i + 1));
                    b.addProperty("building_name", (i + 1) + "号楼");
                    b.addProperty("margin_left", String.valueOf(SAND_WIDTH * (i + 1) / (rooms.length + 1) - 12));
                    b.addProperty("margin_top", String.valueOf(SAND_HEIGHT * (1 + i % 2) / 3 - 12));
                    b.addProperty("sale_status", str(c.getAsJsonObject("status"), "name"));
                    b.addProperty("property_type", str(c, "type"));
                    buildings.add(b);
                }
                JsonObject phase = new JsonObject();
                phase.addProperty("id", str(c, "id"));
                phase.addProperty("sand_table_id", str(c, "id"));
                phase.addProperty("cms_id", str(c, "id"));
                phase.addProperty("project_name", str(c, "name") + "一期");
                phase.addProperty("sand_pic_nofinger", s.url() + SAND_PIC);
                phase.addProperty("sand_pic_addfinger", s.url() + SAND_PIC);
                phase.add("building_locate", buildings);
                list.add(phase);
            }
            return list;
        }, "/newhouse/api/v2/AlipayXcxBuild/SandTableList");
        // A building of the sand table (building_id: the complex id and its number): the house type of its room count,
        // sized and priced as in the house-type list.
        s.route(req -> {
            String[] id = req.get("building_id").split("-");
            JsonObject c = d.find("newhouses", "id", id[0]);
            if (c == null || id.length < 2) {
                return new StubApiServer.Failure("1012", "楼栋不存在");
            }
            String[] rooms = str(c, "rooms").split(",");
            int i = Integer.parseInt(id[1]) - 1;
            int size = sizes(c, rooms.length)[i];
            JsonObject type = new JsonObject();
            type.addProperty("id", str(c, "id") + rooms[i].trim());
            type.addProperty("house_room", rooms[i].trim());
            type.addProperty("house_hall", "2");
            type.addProperty("house_toilet", "1");
            type.addProperty("house_totalarea", String.valueOf(size));
            type.addProperty("housetype_toward", "南");
            type.addProperty("housetype_toward_name", "南");
            type.addProperty("reference_totalprice", Math.round(size * price(c) / 10000) + "万");
            type.addProperty("addfinger_pic_url", str(c, "thumb"));
            JsonArray types = new JsonArray();
            types.add(type);
            JsonObject building = new JsonObject();
            building.addProperty("id", req.get("building_id"));
            building.addProperty("property_type", str(c, "type"));
            building.addProperty("sale_status", str(c.getAsJsonObject("status"), "name"));
            building.add("housetypes", types);
            return building;
        }, "/newhouse/api/v2/AlipayXcxBuild/BuildingGet");
        // The sand picture: a plain placeholder (stubs/server/data/sand.png) of the size the buildings are placed on.
        s.route(req -> {
            File png = new File(System.getProperty("stub.data.dir", "stubs/server/data"), "sand.png");
            try {
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(Files.readAllBytes(png.toPath())));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }, SAND_PIC);
        // The adviser of a complex: one of its city's brokers, picked by the complex id.
        s.route(req -> {
            JsonObject c = complex(d, req);
            List<JsonObject> brokers = d.inCity("brokers", c == null ? req.get("city") : str(c, "city"));
            if (brokers.isEmpty()) {
                return new StubApiServer.Failure("1012", "暂无顾问");
            }
            JsonObject b = brokers.get((int) (num(c == null ? new JsonObject() : c, "id") % brokers.size()));
            JsonObject adviser = new JsonObject();
            adviser.addProperty("broker_id", str(b, "broker_id"));
            adviser.addProperty("username", str(b, "owner_phone"));
            adviser.addProperty("real_name", str(b, "broker_realname"));
            adviser.addProperty("name", str(b, "broker_realname"));
            adviser.addProperty("header_pic", str(b, "broker_header_pic"));
            adviser.addProperty("company_name", str(b, "company_name"));
            adviser.addProperty("adviser_tel", str(b, "owner_phone"));
            adviser.addProperty("tel", str(b, "owner_phone"));
            return adviser;
        }, "/newhouse/api/v2/adviser/getadviserinfo");
        // Sales steps of a complex: registration, lottery, choosing rooms, around its opening day.
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            java.time.LocalDate open = java.time.LocalDate.parse(str(c, "open_time"));
            java.time.LocalDate today = java.time.LocalDate.now();
            String[] steps = {"登记", "摇号", "选房"};
            JsonArray list = new JsonArray();
            for (int i = 0; i < steps.length; i++) {
                java.time.LocalDate start = open.plusDays(7L * (i - 2)), end = start.plusDays(6);
                JsonObject step = new JsonObject();
                step.addProperty("name", steps[i]);
                // Seconds since the epoch.
                step.addProperty("start_time", String.valueOf(start.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()));
                step.addProperty("end_time", String.valueOf(end.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()));
                step.addProperty("status", today.isBefore(start) ? "0" : today.isAfter(end) ? "2" : "1");
                step.addProperty("content", str(c, "name") + steps[i] + "：" + start + "至" + end);
                list.add(step);
            }
            JsonObject desc = new JsonObject();
            desc.addProperty("sell_info_desc", str(c, "name") + "预计" + str(c, "open_time") + "开盘");
            desc.addProperty("sell_list_desc", "销售进度");
            // The complex's sale licence: its id is what the lottery odds are asked by.
            JsonObject info = new JsonObject();
            info.addProperty("id", str(c, "id"));
            info.addProperty("cms_id", str(c, "id"));
            info.addProperty("project_name", str(c, "name"));
            info.addProperty("license", "预售证" + open.getYear() + "第" + str(c, "id") + "号");
            info.addProperty("get_license_time", str(c, "open_time"));
            info.addProperty("property_type", str(c, "type"));
            info.addProperty("gross_area", str(c, "house_area"));
            JsonObject data = new JsonObject();
            data.add("sell_list", list);
            data.add("sell_info", info);
            data.add("sell_desc", desc);
            return data;
        }, "/newhouse/api/v2/sell_control/getsellhouseinfo");
        // Lotteries: one per room count, rooms and applicants from the complex's interest (comment count).
        s.route(req -> {
            JsonObject c = complex(d, req);
            JsonArray list = new JsonArray();
            for (String room : c == null ? new String[0] : str(c, "rooms").split(",")) {
                int rooms = 10 * Integer.parseInt(room.trim()), people = rooms + 10 * (int) num(c, "comment_num");
                JsonObject rate = new JsonObject();
                rate.addProperty("complex_type", room.trim() + "室");
                rate.addProperty("complex_type_map", room.trim() + "室");
                rate.addProperty("room_sum", String.valueOf(rooms));
                rate.addProperty("lottery_sum", String.valueOf(people));
                // A percentage without its sign: the grid adds it.
                rate.addProperty("winning_rate", String.valueOf(Math.round(100.0 * rooms / people)));
                list.add(rate);
            }
            return list;
        }, "/newhouse/api/v2/sell_control/getwinningrate");
        s.route(req -> {
            JsonObject c = complex(d, req);
            JsonArray list = new JsonArray();
            if (c != null && !"待售".equals(str(c.getAsJsonObject("status"), "name"))) {
                JsonObject lottery = new JsonObject();
                lottery.addProperty("id", str(c, "id"));
                lottery.addProperty("cms_id", str(c, "id"));
                lottery.addProperty("project_name", str(c, "name"));
                lottery.addProperty("get_license_time", str(c, "open_time"));
                lottery.addProperty("room_sum_total", String.valueOf(10 * str(c, "rooms").split(",").length));
                lottery.add("winning_rate", new JsonArray());
                list.add(lottery);
            }
            return list;
        }, "/newhouse/api/v2/sell_control/lotteryhistory");
        // Price lines of the last six months: the complex, its circle and its district (average unit prices).
        s.route(req -> {
            JsonObject c = complex(d, req);
            if (c == null) {
                return new StubApiServer.Failure("1012", "楼盘不存在");
            }
            JsonObject own = c;
            double circle = d.inCity("newhouses", str(c, "city")).stream().filter(o -> str(o, "circle_id").equals(str(own, "circle_id")))
                    .mapToDouble(ComplexRoutes::price).average().orElse(price(c));
            double area = d.inCity("newhouses", str(c, "city")).stream().filter(o -> str(o, "region_id").equals(str(own, "region_id")))
                    .mapToDouble(ComplexRoutes::price).average().orElse(price(c));
            JsonArray dates = new JsonArray(), mine = new JsonArray(), circles = new JsonArray(), areas = new JsonArray();
            java.time.YearMonth month = java.time.YearMonth.now().minusMonths(5);
            for (int i = 0; i < 6; i++, month = month.plusMonths(1)) {
                dates.add(month.toString());
                mine.add((int) price(c));
                circles.add((int) circle);
                areas.add((int) area);
            }
            JsonObject data = new JsonObject();
            data.add("date", dates);
            data.add("complex", mine);
            data.add("cityarea2", circles);
            data.add("cityarea", areas);
            data.addProperty("complex_price", (int) price(c));
            data.addProperty("cityarea2_price", (int) circle);
            data.addProperty("cityarea_price", (int) area);
            data.addProperty("max", (int) Math.max(price(c), Math.max(circle, area)));
            data.addProperty("min", (int) Math.min(price(c), Math.min(circle, area)));
            return data;
        }, "/newhouse/api/v2/house/gethouselinechart");
        // The complex's report: its title and price.
        s.route(req -> {
            JsonObject c = complex(d, req);
            JsonArray list = new JsonArray();
            if (c != null) {
                JsonObject report = new JsonObject();
                report.addProperty("report_title", str(c, "name") + "楼盘报告");
                report.addProperty("report_subtitle", str(c, "region") + " " + str(c.getAsJsonObject("price"), "price") + "元/㎡");
                report.addProperty("domain_pinyin", str(c, "pinyin"));
                list.add(report);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.add("list", list);
            return StubApiServer.plain(data);
        }, "/newhouse/api/v1/house/complexReportDetails");
        // Who commented on the complex (data file and run), counted.
        s.route(req -> {
            List<JsonObject> all = new ArrayList<>(d.all("comments"));
            all.addAll(d.written("comments"));
            JsonArray users = new JsonArray();
            for (JsonObject c : all) {
                if (req.get("complex_id").equals(str(c, "complex_id"))) {
                    JsonObject user = new JsonObject();
                    user.addProperty("c_uid", str(c, "nickename"));
                    user.addProperty("c_portrait", str(c, "user_head"));
                    users.add(user);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", String.valueOf(users.size()));
            data.add("list", users);
            return data;
        }, "/n_newhouse/v1/lookHouse/getUserInformation");

        // Reviews by the city's brokers (评测) and their site visits (踩盘), from evaluations.json: never users' comments.
        s.route(req -> evaluations(d, req, false), "/newhouse/api/v2/house_comment/getdetailbycomplex");
        s.route(req -> evaluations(d, req, true), "/newhouse/api/v2/WlyData/getStepComplex");

        // An event's sign-up form: the phone, and a name for events of more than one person.
        s.route(req -> {
            JsonArray clues = new JsonArray();
            clues.add(clue("phone", "手机号", "tel"));
            if (!req.get("active_id").endsWith("1")) {
                clues.add(clue("name", "姓名", "name"));
            }
            return clues;
        }, "/newhouse/api/v2/promotion/getActiveClue");
        // Notices (yid 1 动态, 3 变价, 4 开盘) subscribed to for a complex in the run (type 3 of promotion/order).
        s.route(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", subscribed(d, req) ? 1 : 0);
            return data;
        }, "/newhouse/api/v2/promotion/getsubscribe");
        s.route(req -> {
            d.written("sign_up").removeIf(u -> "3".equals(str(u, "type")) && req.get("aid").equals(str(u, "aid"))
                    && req.get("yid").equals(str(u, "yid")));
            return new JsonObject();
        }, "/newhouse/api/v2/promotion/cancelsubscribe");
    }

    private static boolean subscribed(StubData d, StubApiServer.Req req) {
        return d.written("sign_up").stream().anyMatch(u -> "3".equals(str(u, "type")) && req.get("aid").equals(str(u, "aid"))
                && req.get("yid").equals(str(u, "yid")));
    }

    private static JsonObject clue(String sign, String label, String alias) {
        JsonObject clue = new JsonObject();
        clue.addProperty("sign", sign);
        clue.addProperty("label", label);
        clue.addProperty("alias", alias);
        clue.addProperty("checked", "1");
        return clue;
    }

    /** The complex's 评测 (or 踩盘) of evaluations.json, each written by one of the city's brokers. */
    private static JsonObject evaluations(StubData d, StubApiServer.Req req, boolean visits) {
        JsonObject c = complex(d, req);
        JsonArray list = new JsonArray();
        if (c != null) {
            int i = 0;
            for (JsonObject ev : d.all("evaluations")) {
                JsonObject b = d.find("brokers", "broker_id", str(ev, "broker_id"));
                if (!str(c, "id").equals(str(ev, "complex_id")) || visits != "踩盘".equals(str(ev, "kind"))
                        || b == null || !str(c, "city").equals(str(b, "city"))) {
                    continue;
                }
                JsonObject broker = new JsonObject();
                broker.addProperty("name", str(b, "broker_realname"));
                broker.addProperty("head_pic", str(b, "broker_header_pic"));
                broker.addProperty("company_name", str(b, "company_name"));
                broker.addProperty("phone_400", str(b, "owner_phone"));
                broker.addProperty("customer_id", str(b, "broker_id"));
                JsonObject e = new JsonObject();
                e.addProperty("id", str(c, "id") + (visits ? "v" : "e") + i++);
                e.addProperty("customer_id", str(b, "broker_id"));
                e.addProperty("content", str(ev, "content"));
                e.addProperty("ctime", String.valueOf(DetailRoutes.epoch(str(ev, "create_time"))));
                e.addProperty("goods", "0");
                e.add("broker", broker);
                e.add("picture", ev.has("pic_url") ? ev.get("pic_url") : new JsonArray());
                list.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("evaluations", list);
        return data;
    }

    /** The complex a request names (aid, complex_id, house_id or cms_id). */
    static JsonObject complex(StubData d, StubApiServer.Req req) {
        return d.find("newhouses", "id", req.get("aid", req.get("complex_id", req.get("house_id", req.get("cms_id")))));
    }

    /** The sale status id of a complex: 1 在售, 2 待售, 3 售罄. */
    static String statusId(JsonObject c) {
        String name = str(c.getAsJsonObject("status"), "name");
        return "待售".equals(name) ? "2" : "售罄".equals(name) ? "3" : "1";
    }

    private static JsonObject tab(String id, String name, int count) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", id);
        tab.addProperty("name", name);
        tab.addProperty("counter", String.valueOf(count));
        return tab;
    }

    /** Rows of name / value pairs. */
    private static JsonArray facts(String... pairs) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            JsonObject row = new JsonObject();
            row.addProperty("name", pairs[i]);
            row.addProperty("value", pairs[i + 1]);
            row.addProperty("key", "");
            rows.add(row);
        }
        return rows;
    }

    /** The features (tags) of the city's complexes, with how many have each. */
    private static Map<String, Integer> tags(StubData d, String city) {
        Map<String, Integer> tags = new LinkedHashMap<>();
        for (JsonObject c : d.inCity("newhouses", city)) {
            for (JsonElement tag : c.getAsJsonArray("tag")) {
                tags.merge(str(tag.getAsJsonObject(), "name"), 1, Integer::sum);
            }
        }
        return tags;
    }

    /** A news page in the complex news shape (CmsComplexZixun). */
    private static JsonObject zixun(JsonObject page) {
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject item = n.deepCopy();
            item.addProperty("inputtime", ContentRoutes.seconds(str(n, "inputtime")));
            item.addProperty("n_id", str(n, "id"));
            item.addProperty("c_name", str(n, "category"));
            item.addProperty("city_id", str(n, "city"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonObject event(String date, String name, String content) {
        JsonObject event = new JsonObject();
        event.addProperty("day_date", date.isEmpty() ? "" : String.valueOf(DetailRoutes.epoch(date)));
        event.addProperty("name", name);
        event.addProperty("content", content);
        return event;
    }

    /** The areas of a complex's house types: its area range spread evenly over its room counts, smallest first. */
    static int[] sizes(JsonObject complex, int types) {
        String[] area = str(complex, "house_area").replace("㎡", "").split("-");
        double min = parse(area[0]), max = area.length > 1 ? parse(area[1]) : min;
        int[] sizes = new int[types];
        for (int i = 0; i < types; i++) {
            sizes[i] = (int) Math.round(types == 1 ? min : min + (max - min) * i / (types - 1));
        }
        return sizes;
    }

    private static double price(JsonObject complex) {
        return num(complex.getAsJsonObject("price"), "price");
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
