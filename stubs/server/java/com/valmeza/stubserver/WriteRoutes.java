// Stand-in for the app's API servers: what users write (profile, uploads, feedback, complex comments, owner
// entrusts), kept for the run and read back by the matching reads.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.valmeza.stubserver.StubData.str;

class WriteRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Profile: the logged-in user's nickname, avatar and gender.
        s.route(req -> {
            JsonObject user = null;
            for (JsonObject u : d.written("users")) {
                if (UserRoutes.userKey(req).equals(str(u, "userId")) || req.get("token").equals(str(u, "token"))) {
                    user = u;
                }
            }
            if (user == null) {
                return new StubApiServer.Failure("401", "请先登录");
            }
            for (String key : new String[]{"nickname", "headimgurl", "gender"}) {
                if (req.params.containsKey(key)) {
                    user.addProperty(key, req.get(key));
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("userId", str(user, "userId"));
            info.addProperty("token", str(user, "token"));
            info.addProperty("nickname", str(user, "nickname"));
            info.addProperty("forumNickname", str(user, "nickname"));
            info.addProperty("headimgurl", str(user, "headimgurl"));
            info.addProperty("portraitUri", str(user, "headimgurl"));
            info.addProperty("gender", str(user, "gender"));
            info.addProperty("isLogin", 1);
            return info;
        }, "/userService/v1/User/updateinfo");

        // Buying preference: saved per user and city; read back as whether one is saved.
        s.route(req -> {
            String user = UserRoutes.userKey(req);
            if (user.isEmpty()) {
                return new StubApiServer.Failure("401", "请先登录");
            }
            d.written("preference").removeIf(p -> user.equals(str(p, "user")) && req.get("city").equals(str(p, "city")));
            JsonObject preference = new JsonObject();
            preference.addProperty("user", user);
            for (String key : new String[]{"city", "developer_price_unit", "region", "house_type"}) {
                preference.addProperty(key, req.get(key));
            }
            d.written("preference").add(preference);
            return StubApiServer.plain(preference);
        }, "/n_oldhouse/v1/member/buyPreference");
        s.route(req -> {
            boolean has = d.written("preference").stream().anyMatch(p -> UserRoutes.userKey(req).equals(str(p, "user"))
                    && req.get("city").equals(str(p, "city")));
            JsonObject data = new JsonObject();
            data.addProperty("has_preference", has);
            JsonObject root = new JsonObject();
            root.addProperty("code", 200);
            root.addProperty("error", 0);
            root.addProperty("has_preference", has);
            root.add("data", data);
            return new StubApiServer.Raw(200, root.toString());
        }, "/n_oldhouse/v1/member/hasBuyPreference");

        // The me tab's 我的资产 section: on (status 1), with the page where a house is added.
        s.route(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", 1);
            data.addProperty("h5_findhouseprice_url", s.url() + "/findhouseprice");
            data.add("list", new JsonArray());
            return data;
        }, "/MiniProgram/v1/FindHousePrice/showDefaultContent");

        // Mini-program identity of a user, and the house valuations kept under it.
        s.route(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("open_id", req.get("c_id").isEmpty() ? "" : "o" + req.get("c_id"));
            return data;
        }, "/MiniProgram/v1/User/getOpenIdByCid");
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject asset : d.written("assets")) {
                if (req.get("open_id").equals(str(asset, "open_id")) && (req.get("city").isEmpty() || req.get("city").equals(str(asset, "city")))) {
                    list.add(asset);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", list.size() > 0 ? 1 : 0);
            data.addProperty("h5_findhouseprice_url", s.url() + "/findhouseprice");
            data.add("list", list);
            return data;
        }, "/MiniProgram/v1/FindHousePrice/getHousePriceList");

        // Want-to-buy requests and phone numbers left on a house or complex, kept for the run.
        s.route(req -> {
            String phone = req.get("subscribe_phone", req.get("phone"));
            if (!phone.matches("1\\d{10}")) {
                return new StubApiServer.Failure("1002", "手机号格式不正确");
            }
            JsonObject want = new JsonObject();
            for (String key : new String[]{"user_id", "city", "house_type", "house_id", "complex_id"}) {
                want.addProperty(key, req.get(key));
            }
            want.addProperty("phone", phone);
            d.written("want_to_buy").add(want);
            return StubApiServer.plain(want);
        }, "/API/House/addUserQgHouse", "/API/NewHouseBorough/setphone");

        // Upload: each file part gets an address on this server.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> part : req.params.entrySet()) {
                if (part.getKey().startsWith("file")) {
                    list.add(s.url() + "/uploads/" + d.newId() + "/" + part.getValue());
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        }, "/newhouse/api/v2/file/upload");

        // Feedback: the menu from the data file; a submission is kept with its menu item.
        s.route(req -> StubData.array(d.all("feedback_menu")), "/API/ImMsg/getFeedbackMenu");
        s.route(req -> {
            if (req.get("content").trim().isEmpty() && req.get("name").isEmpty()) {
                return new StubApiServer.Failure("1008", "请填写反馈内容");
            }
            JsonObject feedback = new JsonObject();
            for (String key : new String[]{"id", "pid", "name", "pname", "phone", "f_phone", "content", "pic_url", "uid"}) {
                feedback.addProperty(key, req.get(key));
            }
            feedback.addProperty("feedback_id", d.newId());
            d.written("feedback").add(feedback);
            return StubApiServer.plain(feedback);
        }, "/API/ImMsg/addFeedbackInfo");

        // Reporting a wrong listing: the reasons for its kind (house_type), and a report kept with its listing.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : d.all("feedback_content")) {
                if ("report".equals(str(r, "type")) && java.util.Arrays.asList(str(r, "house_type").split(","))
                        .contains(req.get("house_type", "1"))) {
                    JsonObject reason = new JsonObject();
                    reason.addProperty("id", str(r, "id"));
                    reason.addProperty("title", str(r, "feedback_content"));
                    reason.addProperty("checked", false);
                    list.add(reason);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        }, "/userService/v1/Feedback/showReason");
        s.route(req -> {
            if (req.get("feedback_id").replace(",", "").trim().isEmpty() || req.get("content").trim().isEmpty()) {
                return new StubApiServer.Failure("1008", "请选择举报原因并填写补充说明");
            }
            JsonObject report = new JsonObject();
            for (String key : new String[]{"house_id", "house_type", "house_name", "borough_id", "cityid", "content", "user_phone"}) {
                report.addProperty(key, req.get(key));
            }
            JsonArray reasons = new JsonArray();
            for (String id : req.get("feedback_id").split(",")) {
                if (!id.trim().isEmpty()) {
                    reasons.add(str(d.find("feedback_content", "id", id.trim()), "feedback_content"));
                }
            }
            report.add("reasons", reasons);
            d.written("report").add(report);
            return new StubApiServer.Raw(200, StubApiServer.envelope("0", "举报已提交，感谢您的反馈", report));
        }, "/userService/v1/Feedback");

        // Feedback on a house and its broker after a call: the choices (type 2 house, 3 broker), a submission kept
        // per listing (its gov_id, or its house_id when it has none), and the listing's feedback read back (newest
        // first) and counted.
        s.route(req -> {
            JsonArray choices = new JsonArray();
            for (JsonObject c : d.all("feedback_content")) {
                if ("2".equals(str(c, "type")) || "3".equals(str(c, "type"))) {
                    choices.add(c);
                }
            }
            return choices;
        }, "/API/FeedBack/feedbackAllContent");
        s.route(req -> {
            if (req.get("house_feedback").isEmpty() && req.get("broker_feedback").isEmpty()) {
                return new StubApiServer.Failure("1008", "请选择反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("gov_id", req.get("gov_id", req.get("house_id")));
            for (String key : new String[]{"house_id", "house_type", "broker_id", "city"}) {
                feedback.addProperty(key, req.get(key));
            }
            feedback.addProperty("title", req.get("member_real_name", "用户"));
            feedback.addProperty("img", "");
            feedback.addProperty("create_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            feedback.addProperty("house_feedback", str(d.find("feedback_content", "id", req.get("house_feedback")), "feedback_content"));
            feedback.addProperty("agent_feedback", str(d.find("feedback_content", "id", req.get("broker_feedback")), "feedback_content"));
            d.written("house_feedback").add(feedback);
            return StubApiServer.plain(feedback);
        }, "/API/FeedBack/userFeedbackC");
        s.route(req -> StubData.array(StubData.slice(houseFeedback(d, req.get("gov_id")),
                req.getInt("pageStart", 1) - 1, req.getInt("pageLimit", 10))), "/API/FeedBack/feedInfoByGov");
        s.route(req -> {
            List<JsonObject> all = houseFeedback(d, req.get("gov_id"));
            JsonObject data = new JsonObject();
            data.addProperty("user_num", all.size() + "位用户反馈");
            data.add("feedback", said(all));
            return data;
        }, "/API/FeedBack/feedInfoCountByGov");

        // Complex comments: those of the data file and those written in the run, newest first, by page / limit.
        s.route(req -> {
            JsonObject comment = new JsonObject();
            if (req.get("comment_content").trim().isEmpty()) {
                return new StubApiServer.Failure("1009", "请填写点评内容");
            }
            comment.addProperty("complex_id", req.get("complex_id"));
            comment.addProperty("content", req.get("comment_content"));
            comment.addProperty("nickename", req.get("comment_user", "用户"));
            comment.addProperty("user_head", req.get("user_head"));
            comment.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            JsonArray pics = new JsonArray();
            for (String pic : req.get("pic_url").split(",")) {
                if (!pic.trim().isEmpty()) {
                    pics.add(pic.trim());
                }
            }
            comment.add("pic_url", pics);
            d.written("comments").add(comment);
            return new JsonObject();
        }, "/newhouse/api/v2/house_comment/add");
        // Type 2: the app's users' reviews (those written in the run among them: no source); type 3: those taken from
        // other sites (their page as source, the site as comment_source); without a type (or another): both.
        s.route(req -> {
            List<JsonObject> all = new ArrayList<>(d.all("comments"));
            all.addAll(d.written("comments"));
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : all) {
                String kind = str(c, "source").isEmpty() ? "2" : "3";
                if (req.get("complex_id").equals(str(c, "complex_id")) && (!req.get("type").matches("[23]") || req.get("type").equals(kind))) {
                    comments.add(c);
                }
            }
            comments.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.page(comments, req.getInt("page", 1), req.getInt("limit", 10))));
            return data;
        }, "/newhouse/api/v2/house_comment/index");

        // Owner entrusts: submit (the params are the entrust's fields, with the names and title of the borough it
        // names), the owner's list by phone, one entrust, and changes to its status, pictures, attitude and price.
        s.route(req -> {
            if (req.get("phone").isEmpty() || req.get("borough_id").isEmpty() && req.get("borough_name").isEmpty()) {
                return new StubApiServer.Failure("1010", "请填写小区和手机号");
            }
            JsonObject entrust = new JsonObject();
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                entrust.addProperty(p.getKey(), p.getValue());
            }
            JsonObject borough = d.find("boroughs", "id", req.get("borough_id"));
            if (borough != null) {
                for (String key : new String[]{"borough_name", "cityarea_name", "cityarea2_name"}) {
                    entrust.addProperty(key, str(borough, key));
                }
                entrust.addProperty("house_title", str(borough, "borough_name"));
            }
            String id = d.newId();
            entrust.addProperty("id", id);
            entrust.addProperty("status", "1");
            entrust.addProperty("sale_status", "1");
            entrust.addProperty("page_view", "0");
            entrust.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            entrust.add("house_room_imgs", list(req.get("house_room_imgs")));
            d.written("entrust").add(entrust);
            JsonObject data = new JsonObject();
            data.addProperty("oid", id);
            data.addProperty("notice", "委托提交成功");
            return data;
        }, "/API/OwnerHousing/ownerEntrust");
        s.route(req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject e : d.written("entrust")) {
                if (req.get("phone").equals(str(e, "phone"))) {
                    mine.add(e);
                }
            }
            Collections.reverse(mine);
            JsonObject data = new JsonObject();
            data.add("entrustList", StubData.array(StubData.page(mine, req.getInt("page", 1), req.getInt("limit", 10))));
            return data;
        }, "/API/OwnerHousing/getEntrustList");
        s.route(req -> {
            JsonObject entrust = entrust(d, req);
            return entrust == null ? new StubApiServer.Failure("1011", "委托不存在") : entrust;
        }, "/API/OwnerHousing/getOwnerEntrust");
        s.route(req -> {
            JsonObject entrust = entrust(d, req);
            if (entrust == null) {
                return new StubApiServer.Failure("1011", "委托不存在");
            }
            // Each showing of the entrust's details is one view of it.
            entrust.addProperty("page_view", String.valueOf((long) StubData.num(entrust, "page_view") + 1));
            return EntrustValues.details(d, entrust);
        }, "/API/OwnerHousing/getEntrustDetails");
        // Perfecting an entrust: the fields sent replace the entrust's (pictures as lists).
        s.route(req -> {
            JsonObject entrust = entrust(d, req);
            if (entrust == null) {
                return new StubApiServer.Failure("1011", "委托不存在");
            }
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                if (p.getKey().endsWith("_imgs")) {
                    entrust.add(p.getKey(), list(p.getValue()));
                } else if (!p.getKey().equals("oid")) {
                    entrust.addProperty(p.getKey(), p.getValue());
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("oid", str(entrust, "id"));
            return data;
        }, "/API/OwnerHousing/improveInfo");
        // Agencies for an entrust: the city's brokers, those with listings in the entrust's borough first, by page.
        s.route(req -> EntrustValues.brokers(d, req), "/API/OwnerHousing/recommendBroker");
        s.route(req -> {
            JsonObject entrust = entrust(d, req);
            if (entrust == null) {
                return new StubApiServer.Failure("1011", "委托不存在");
            }
            for (String key : new String[]{"sale_status", "owner_attitude"}) {
                if (req.params.containsKey(key)) {
                    entrust.addProperty(key, req.get(key));
                }
            }
            if (req.params.containsKey("house_room_imgs")) {
                entrust.add("house_room_imgs", list(req.get("house_room_imgs")));
            }
            return StubApiServer.plain(entrust);
        }, "/API/OwnerHousing/updateEntrust");
        s.route(req -> {
            JsonObject entrust = entrust(d, req);
            if (entrust == null) {
                return new StubApiServer.Failure("1011", "委托不存在");
            }
            entrust.addProperty("house_price", req.get("to_price"));
            JsonObject record = new JsonObject();
            record.addProperty("oid", str(entrust, "id"));
            record.addProperty("from_price", req.get("from_price"));
            record.addProperty("to_price", req.get("to_price"));
            record.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            d.written("entrust_price").add(record);
            return StubApiServer.plain(entrust);
        }, "/API/OwnerHousing/updateOwnerPrice");
        s.route(req -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject r : d.written("entrust_price")) {
                if (req.get("oid").equals(str(r, "oid"))) {
                    records.add(r);
                }
            }
            Collections.reverse(records);
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.page(records, req.getInt("page", 1), req.getInt("limit", 10))));
            return data;
        }, "/API/OwnerHousing/ownerPriceRecord");
    }

    /** A listing's feedback, that of the data file and that kept in the run, newest first. */
    private static List<JsonObject> houseFeedback(StubData d, String govId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : d.all("house_feedback")) {
            if (govId.equals(str(f, "gov_id"))) {
                list.add(f);
            }
        }
        for (JsonObject f : d.written("house_feedback")) {
            if (govId.equals(str(f, "gov_id"))) {
                list.add(0, f);
            }
        }
        list.sort((a, b) -> str(b, "create_date").compareTo(str(a, "create_date")));
        return list;
    }

    /** What the feedback said of the house and of the broker, each once. */
    private static JsonArray said(List<JsonObject> feedback) {
        JsonArray said = new JsonArray();
        for (JsonObject f : feedback) {
            for (String key : new String[]{"house_feedback", "agent_feedback"}) {
                if (!str(f, key).isEmpty() && !said.contains(f.get(key))) {
                    said.add(f.get(key));
                }
            }
        }
        return said;
    }

    /** A broker row of a house page with its listing's feedback (by gov_id): how many gave feedback and what they said. */
    static void feedbackOn(StubData d, JsonObject row, String govId) {
        List<JsonObject> all = houseFeedback(d, govId);
        row.addProperty("feedback_total", String.valueOf(all.size()));
        row.add("feedback_content", said(all));
    }

    private static JsonObject entrust(StubData d, StubApiServer.Req req) {
        for (JsonObject e : d.written("entrust")) {
            if (req.get("oid").equals(str(e, "id"))) {
                return e;
            }
        }
        return null;
    }

    /** A JSON array param, or comma-separated values. */
    private static JsonArray list(String value) {
        if (value.trim().startsWith("[")) {
            return JsonParser.parseString(value).getAsJsonArray();
        }
        JsonArray list = new JsonArray();
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }
}
