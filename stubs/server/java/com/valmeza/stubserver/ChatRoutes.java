// Stand-in for the app's API servers: who is on the other side of a chat (brokers, advisers, users), the block list,
// the admin pushes, and what a call to a broker leaves behind (call records, auto replies, SMS to the broker).
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static com.valmeza.stubserver.StubData.str;

class ChatRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Brokers by id (broker_ids, comma-separated), as the chat shows them.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (String id : req.get("broker_ids", req.get("e_user_id")).split(",")) {
                JsonObject b = d.find("brokers", "broker_id", id.trim());
                if (b != null) {
                    list.add(broker(d, b));
                }
            }
            return list;
        }, "/API/Broker/getBrokerInfoByIds", "/API/Broker/getWoLongUserListInfo", "/newhouse/api/v2/im/getadviserinfo");
        s.route(req -> {
            JsonArray customers = new JsonArray();
            for (String id : req.get("customer_ids").split(",")) {
                JsonObject b = d.find("brokers", "broker_id", id.trim());
                if (b != null) {
                    JsonObject c = broker(d, b);
                    c.addProperty("head_pic", str(b, "broker_header_pic"));
                    c.addProperty("phone", str(b, "owner_phone"));
                    customers.add(c);
                }
            }
            JsonObject data = new JsonObject();
            data.add("customers", customers);
            return data;
        }, "/v1/customer/listH5Customers");
        // Users by id: their nickname and avatar.
        s.route(req -> {
            JsonArray list = new JsonArray();
            List<String> ids = Arrays.asList(req.get("user_ids", req.get("userid")).split(","));
            for (JsonObject u : d.written("users")) {
                if (ids.contains(str(u, "userId"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("username", str(u, "userId"));
                    item.addProperty("nickname", str(u, "nickname"));
                    item.addProperty("header_pic", str(u, "headimgurl"));
                    list.add(item);
                }
            }
            return list;
        }, "/API/Member/getUserInfoByIds");

        // Block list: add, remove, and whether one is blocked by the user.
        s.route(req -> {
            for (String id : req.get("black_ids").split(",")) {
                if (!id.trim().isEmpty() && blocked(d, req.get("user_id"), id.trim()) == null) {
                    JsonObject block = new JsonObject();
                    block.addProperty("user", req.get("user_id"));
                    block.addProperty("id", id.trim());
                    d.written("blacklist").add(block);
                }
            }
            return StubApiServer.plain(new JsonObject());
        }, "/API/ImMsg/addBlackList");
        s.route(req -> {
            for (String id : req.get("black_ids").split(",")) {
                d.written("blacklist").remove(blocked(d, req.get("user_id"), id.trim()));
            }
            return StubApiServer.plain(new JsonObject());
        }, "/API/ImMsg/delBlackList");
        s.route(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", blocked(d, req.get("user_id"), req.get("black_id")) == null ? "0" : "1");
            return data;
        }, "/API/ImMsg/getBlackListStatus");

        // Admin pushes: the city's newest news.
        s.route(req -> {
            List<JsonObject> news = d.inCity("news", req.get("city"));
            news.sort((a, b) -> str(b, "inputtime").compareTo(str(a, "inputtime")));
            JsonArray list = new JsonArray();
            for (JsonObject n : StubData.slice(news, 0, 10)) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(n, "title"));
                item.addProperty("content", str(n, "description"));
                item.addProperty("avatar", str(n.getAsJsonObject("source_info"), "source_img"));
                item.addProperty("create_time", java.time.LocalDateTime.parse(str(n, "inputtime").replace(' ', 'T'))
                        .toEpochSecond(java.time.ZoneOffset.ofHours(8)));
                item.addProperty("unread", 0);
                item.addProperty("type", 1);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        }, "/contentService/v1/adminPushs/omPushIndex");

        // A call to a broker, an automatic reply and an SMS to the broker: kept for the run.
        s.route(req -> keep(d, "calls", req), "/API/House/addtelnum");
        s.route(req -> keep(d, "auto_replies", req), "/API/ImMsg/autoRecovery");
        s.route(req -> keep(d, "broker_sms", req), "/API/Message/messageSms", "/API/NewHouseBorough/SetComplexTel");
    }

    private static JsonObject broker(StubData d, JsonObject b) {
        JsonObject item = new JsonObject();
        item.addProperty("username", str(b, "owner_phone"));
        item.addProperty("real_name", str(b, "broker_realname"));
        item.addProperty("name", str(b, "broker_realname"));
        item.addProperty("nickname", str(b, "broker_realname"));
        item.addProperty("header_pic", str(b, "broker_header_pic"));
        item.addProperty("company_name", str(b, "company_name"));
        item.addProperty("company_id", str(b, "source"));
        item.addProperty("city", str(b, "city"));
        item.addProperty("city_name", str(d.find("cities", "city", str(b, "city")), "city_name"));
        return item;
    }

    private static JsonObject blocked(StubData d, String user, String id) {
        for (JsonObject b : d.written("blacklist")) {
            if (user.equals(str(b, "user")) && id.equals(str(b, "id"))) {
                return b;
            }
        }
        return null;
    }

    private static Object keep(StubData d, String kind, StubApiServer.Req req) {
        JsonObject record = new JsonObject();
        for (java.util.Map.Entry<String, String> p : req.params.entrySet()) {
            record.addProperty(p.getKey(), p.getValue());
        }
        d.written(kind).add(record);
        return StubApiServer.plain(new JsonObject());
    }
}
