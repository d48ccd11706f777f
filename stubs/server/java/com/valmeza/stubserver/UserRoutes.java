// Stand-in for the app's API servers: phone log-in (a plain sign-in stand-in that "sends" the SMS code by
// printing it and accepts that code) and the user's writes kept for the run.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static com.valmeza.stubserver.StubData.str;

class UserRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;
        // "Sends" a 6-digit code to the phone once the picture code shown under randomStr is typed: printed to
        // the log, kept until used. A picture code is used up by a try.
        s.route(req -> {
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return new StubApiServer.Failure("1002", "手机号格式不正确");
            }
            JsonObject pic = null;
            for (JsonObject kept : d.written("pic_codes")) {
                pic = req.get("randomStr").equals(str(kept, "randomStr")) ? kept : pic;
            }
            d.written("pic_codes").remove(pic);
            if (pic == null || !str(pic, "code").equals(req.get("picCode").trim())) {
                return new StubApiServer.Failure("1004", "图片验证码错误");
            }
            d.sendCode(mobile);
            return new JsonObject();
        }, "/c_user/api/v1/authCode/sendSms");

        // Log-in with the code sent: a user per phone number, kept for the run, with the inviter of a known
        // invitation code (an unknown one is refused).
        s.route(req -> {
            String mobile = req.get("mobile");
            JsonObject inviter = d.find("invitations", "code", req.get("invitation_code").trim());
            if (!req.get("invitation_code").trim().isEmpty() && inviter == null) {
                return new StubApiServer.Failure("1006", "邀请码无效");
            }
            if (!d.useCode(mobile, req.get("code"))) {
                return new StubApiServer.Failure("1003", "验证码错误");
            }
            JsonObject result = user(d, mobile);
            if (inviter != null) {
                JsonObject invited = new JsonObject();
                invited.addProperty("mobile", mobile);
                invited.addProperty("invitation_code", str(inviter, "code"));
                d.written("invited").add(invited);
            }
            return result;
        }, "/c_user/api/v1/auth/phoneLogin");

        // The inviter behind an invitation code (shown on the log-in screen before 登录).
        s.route(req -> {
            JsonObject inviter = d.find("invitations", "code", req.get("invitation_code").trim());
            if (inviter == null) {
                return new StubApiServer.Failure("1006", "邀请码无效");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"img_url", "name", "username_in", "invite_people_id", "invite_people_phone",
                    "user_type", "invite_people_city"}) {
                data.addProperty(key, str(inviter, key));
            }
            return data;
        }, "/API/Login/getUserInfoByCode");

        // Reports at log-in, kept for the run: the mini-program log-in log, the device of a token, the user's
        // first-use set-up.
        s.route(req -> {
            d.written("login_visits").add(params(req));
            return StubApiServer.plain(new JsonObject());
        }, "/MiniProgram/v1/Sensors/userLogin");
        s.route(req -> {
            if (req.get("new_token").isEmpty()) {
                return new StubApiServer.Failure("401", "请先登录");
            }
            d.written("devices").add(params(req));
            return StubApiServer.plain(new JsonObject());
        }, "/API/Member/setDevices");
        s.route(req -> {
            d.written("initialized").add(params(req));
            return new JsonObject();
        }, "/newhouse/api/v2/login/postuserinitializes");

        // See-house records of a phone (the complexes it signed up to see) and their number.
        s.route(req -> {
            List<JsonObject> seen = new ArrayList<>();
            for (JsonObject signUp : d.written("sign_up")) {
                if (!req.get("user_phone").isEmpty() && req.get("user_phone").equals(str(signUp, "tel"))) {
                    seen.add(signUp);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", String.valueOf(seen.size()));
            return data;
        }, "/n_newhouse/v1/lookHouse/list");

        // My questions and answers: the caller's, none are kept here (the me tab only checks the answer came).
        s.route(req -> new JsonObject(), "/ask/v1/User/myAskModel");

        // The chat (IM) token of a logged-in user: derived from the user id, so the same user always gets the same one.
        s.route(req -> {
            boolean known = d.written("users").stream().anyMatch(u -> req.get("user_id").equals(str(u, "userId"))
                    && !str(u, "token").isEmpty() && req.get("token").equals(str(u, "token")));
            if (!known) {
                return new StubApiServer.Failure("401", "请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", "im-" + req.get("user_id") + "-" + Integer.toHexString(("im" + req.get("user_id")).hashCode()));
            return data;
        }, "/API/Login/getrygroupidtoken");

        // "Me" tab: its entries, each marked when the user has something there; the personal ads and banners.
        s.route(req -> {
            String user = userKey(req);
            JsonArray list = new JsonArray();
            for (JsonObject entry : d.all("user_entries")) {
                JsonObject item = entry.deepCopy();
                String kind = str(entry, "kept");
                item.remove("kept");
                item.addProperty("red_num", !user.isEmpty() && d.written(kind).stream().anyMatch(w -> user.equals(str(w, "user"))));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("count", String.valueOf(d.written("collect").stream().filter(w -> user.equals(str(w, "user"))).count()));
            // 我的二维码: the picture of the user's code and the page that shows it.
            JsonObject code = new JsonObject();
            String owner = user.isEmpty() ? "guest" : user;
            code.addProperty("img", s.url() + "/user/code/" + owner + ".png");
            code.addProperty("url", s.url() + "/user/code/" + owner);
            JsonArray codes = new JsonArray();
            codes.add(code);
            data.add("code", codes);
            return data;
        }, "/userService/v1/Home/personalEntry");
        // The user's code: its picture (a QR code of the link of its page) and the page that shows it with the user named.
        s.route(req -> {
            String owner = req.path.substring("/user/code/".length());
            if (owner.endsWith(".png")) {
                BitMatrix code;
                try {
                    code = new QRCodeWriter().encode(s.url() + req.path.substring(0, req.path.length() - 4), BarcodeFormat.QR_CODE, 240, 240);
                } catch (WriterException e) {
                    throw new IllegalStateException(e);
                }
                BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 240; x++) {
                    for (int y = 0; y < 240; y++) {
                        image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                }
                return NextChatRoutes.png(image);
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<!DOCTYPE html>"
                    + "<html><head><meta charset=\"utf-8\"><title>我的二维码</title></head><body><h3>我的二维码</h3>"
                    + "<img src=\"" + owner + ".png\" alt=\"二维码\"><p>用户 " + owner + " 的二维码</p></body></html>");
        }, "/user/code/*");
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonElement ad : StartRoutes.ads(d, req.get("city"), "personal")) {
                JsonObject item = new JsonObject();
                item.addProperty("thumb", str(ad.getAsJsonObject().getAsJsonObject("image").getAsJsonObject("common"), "url"));
                item.addProperty("url", str(ad.getAsJsonObject(), "click"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        }, "/home/v1/Personalad/getPersonalad");
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonElement ad : StartRoutes.ads(d, req.get("city"), "user")) {
                JsonObject item = new JsonObject();
                item.addProperty("img", str(ad.getAsJsonObject().getAsJsonObject("image").getAsJsonObject("common"), "url"));
                item.addProperty("title", str(ad.getAsJsonObject(), "title"));
                item.addProperty("url", str(ad.getAsJsonObject(), "click"));
                list.add(item);
            }
            return list;
        }, "/API/AppBanner/getAppUserBanner");

        // Coupons of a logged-in user: the data file's, valid for their days from the user's first log-in; coupon_type 2
        // asks for the expired ones, else the valid ones.
        s.route(req -> {
            JsonObject user = null;
            for (JsonObject u : d.written("users")) {
                if (userKey(req).equals(str(u, "userId"))) {
                    user = u;
                }
            }
            if (user == null) {
                return new StubApiServer.Failure("401", "请先登录");
            }
            java.time.LocalDate start = java.time.LocalDate.parse(str(user, "since"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject coupon : d.all("coupons")) {
                JsonObject item = coupon.deepCopy();
                java.time.LocalDate end = start.plusDays((long) StubData.num(coupon, "days"));
                boolean invalid = java.time.LocalDate.now().isAfter(end);
                if (invalid != "2".equals(req.get("coupon_type"))) {
                    continue;
                }
                item.addProperty("valid_start_time", start.toString());
                item.addProperty("valid_end_time", end.toString());
                item.addProperty("is_invalid", invalid ? 1 : 0);
                item.addProperty("invalid_state", invalid ? "已过期" : "");
                item.addProperty("is_new", start.equals(java.time.LocalDate.now()) ? 1 : 0);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.page(list, req.getInt("page", 1), req.getInt("limit", 10))));
            return data;
        }, "/userService/v1/coupon/myCoupons");

        // Log-out: the user's token stops being valid.
        s.route(req -> {
            for (JsonObject u : d.written("users")) {
                if (userKey(req).equals(str(u, "userId"))) {
                    u.addProperty("token", "");
                }
            }
            return StubApiServer.plain(new JsonObject());
        }, "/API/Login/logout");

        // Collect / drop a house, its status, and the caller's collected houses of a type and city.
        s.route(req -> like(d, req, !"0".equals(req.get("like_type", "1"))), "/API/Like/likeattitude");
        s.route(req -> like(d, req, false), "/API/Like/userdeletelike");
        s.route(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", collected(d, req, userKey(req)) == null ? "0" : "1");
            return data;
        }, "/API/Like/getMylikeStatus");
        s.route(req -> {
            JsonArray list = new JsonArray();
            String file = "2".equals(req.get("house_type")) ? "rents" : "houses";
            for (JsonObject like : d.written("collect")) {
                if (userKey(req).equals(str(like, "user")) && req.get("house_type", "1").equals(str(like, "house_type"))
                        && (req.get("city").isEmpty() || req.get("city").equals(str(like, "city")))) {
                    JsonObject house = d.find(file, "id", str(like, "house_id"));
                    JsonObject item = new JsonObject();
                    item.add("house_json", house == null ? null : HouseRoutes.row(house));
                    item.addProperty("is_del", house == null ? 1 : 0);
                    list.add(item);
                }
            }
            return list;
        }, "/API/Like/mylikeattitude");

        // The caller's subscriptions (of a city and house type when given) with their filter items.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject sub : d.written("subscribe")) {
                if (!userKey(req).equals(str(sub, "user"))
                        || !req.get("house_type").isEmpty() && !req.get("house_type").equals(str(sub, "house_type"))
                        || !req.get("city").isEmpty() && !req.get("city").equals(str(sub, "city"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String key : new String[]{"sub_id", "sub_name", "sub_tag", "house_type", "city"}) {
                    item.addProperty(key, str(sub, key));
                }
                item.addProperty("is_subscribe", 1);
                item.addProperty("ispush", 1);
                item.add("2".equals(str(sub, "house_type")) ? "rent_filter_an" : "filter_an", filterAn(sub));
                list.add(item);
            }
            return list;
        }, "/API/Subscribe/getSubscribeListByUserId", "/API/Subscribe/getSearchSubscribeListByUserId");

        // New-user gift: offered to a user on the first log-in of the number.
        s.route(req -> {
            JsonObject data = new JsonObject();
            boolean isNew = false;
            for (JsonObject u : d.written("users")) {
                isNew |= userKey(req).equals(str(u, "userId")) && str(u, "gift").isEmpty();
                if (userKey(req).equals(str(u, "userId"))) {
                    u.addProperty("gift", "shown");
                }
            }
            data.addProperty("title", isNew ? "新人专享礼包" : "");
            data.addProperty("h5_url", isNew ? s.url() + "/activity/newuser" : "");
            return data;
        }, "/API/MemberCoupon/getMemberStatus");

        // Search subscriptions: status of a filter, add, delete / cancel, and the caller's list (pageStart is an
        // offset here) with the listings each one matches.
        s.route(req -> {
            JsonObject sub = subscription(d, req);
            JsonObject data = new JsonObject();
            data.addProperty("is_sub", sub == null ? 0 : 1);
            data.addProperty("is_sub_show", 1);
            data.addProperty("sub_id", str(sub, "sub_id"));
            data.addProperty("sub_name", sub == null ? subscribeName(subscribeFilter(req), req.get("house_type")) : str(sub, "sub_name"));
            data.addProperty("sub_tag", str(sub, "sub_tag"));
            return data;
        }, "/API/Subscribe/getFactorSubscribeStatus");
        s.route(req -> {
            if (userKey(req).isEmpty()) {
                return new StubApiServer.Failure("401", "请先登录");
            }
            JsonObject sub = subscription(d, req);
            if (sub == null) {
                sub = new JsonObject();
                String filter = subscribeFilter(req);
                sub.addProperty("user", userKey(req));
                sub.addProperty("sub_id", d.newId());
                sub.addProperty("house_type", req.get("house_type", "1"));
                sub.addProperty("city", req.get("city"));
                sub.addProperty("filter", filter);
                sub.addProperty("sub_name", subscribeName(filter, req.get("house_type")));
                sub.addProperty("sub_tag", "sub" + str(sub, "sub_id"));
                d.written("subscribe").add(sub);
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"sub_id", "sub_name", "sub_tag"}) {
                data.addProperty(key, str(sub, key));
            }
            return data;
        }, "/API/Subscribe/addFactorSubscribe");
        s.route(req -> {
            boolean removed = d.written("subscribe").removeIf(sub -> req.get("sub_id").equals(str(sub, "sub_id"))
                    && userKey(req).equals(str(sub, "user")));
            return removed ? StubApiServer.plain(req.path.endsWith("cancelsubscribe") ? new JsonArray() : new JsonObject())
                    : new StubApiServer.Failure("1005", "no such subscription");
        }, "/API/Subscribe/delSubscribe", "/API/Subscribe/cancelSubscribe");
        s.route(req -> {
            JsonArray subs = new JsonArray();
            for (JsonObject sub : d.written("subscribe")) {
                if (!userKey(req).equals(str(sub, "user"))) {
                    continue;
                }
                Map<String, String> params = new HashMap<>();
                params.put("city", str(sub, "city"));
                params.put("filter", str(sub, "filter"));
                List<JsonObject> houses = HouseRoutes.search(d, "2".equals(str(sub, "house_type")) ? "rents" : "houses",
                        new StubApiServer.Req("POST", "", params));
                JsonObject info = new JsonObject();
                for (String key : new String[]{"sub_id", "sub_name", "sub_tag", "house_type"}) {
                    info.addProperty(key, str(sub, key));
                }
                info.addProperty("filter_name", str(sub, "sub_name"));
                JsonObject item = new JsonObject();
                item.add("subinfo", info);
                item.addProperty("change_total", String.valueOf(houses.size()));
                item.add("2".equals(str(sub, "house_type")) ? "rent_filter_an" : "filter_an", filterAn(sub));
                JsonArray rows = new JsonArray();
                for (JsonObject h : StubData.slice(houses, 0, 3)) {
                    JsonObject row = HouseRoutes.row(h);
                    if (h.has("rent_type")) { // these rows carry the rent type's code ("1" 整租), as the list reads it
                        row.add("rent_type", h.get("rent_type"));
                    }
                    rows.add(row);
                }
                item.add("houseinfo", rows);
                subs.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("sub", StubData.array(StubData.slice(toList(subs), req.getInt("pageStart", 0), req.getInt("pageLimit", 20))));
            return data;
        }, "/API/Subscribe/getNewSubscribeList");
    }

    /** Collects (like_type 1) or drops a house of the caller; kept per user, house type and city. A house that isn't
     *  in the data is refused (HTTP 404, so that every caller shows the collect failed). */
    private static Object like(StubData d, StubApiServer.Req req, boolean add) {
        String user = userKey(req);
        if (user.isEmpty()) {
            return new StubApiServer.Failure("401", "请先登录");
        }
        JsonObject existing = collected(d, req, user);
        if (add && d.find("2".equals(req.get("house_type")) ? "rents" : "houses", "id", req.get("house_id")) == null) {
            return new StubApiServer.Raw(404, StubApiServer.envelope("1007", "房源不存在", null));
        }
        if (add && existing == null) {
            JsonObject like = new JsonObject();
            like.addProperty("user", user);
            like.addProperty("house_id", req.get("house_id"));
            like.addProperty("house_type", req.get("house_type", "1"));
            like.addProperty("city", req.get("city"));
            d.written("collect").add(like);
        } else if (!add && existing != null) {
            d.written("collect").remove(existing);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", add ? "1" : "0");
        return StubApiServer.plain(data);
    }

    private static JsonObject collected(StubData d, StubApiServer.Req req, String user) {
        for (JsonObject like : d.written("collect")) {
            if (user.equals(str(like, "user")) && req.get("house_id").equals(str(like, "house_id"))
                    && req.get("house_type", "1").equals(str(like, "house_type"))) {
                return like;
            }
        }
        return null;
    }

    /** The caller: uid, user_id, the token, or else the device. */
    static String userKey(StubApiServer.Req req) {
        for (String key : new String[]{"uid", "user_id", "userId", "token", "device_only_id"}) {
            if (!req.get(key).isEmpty()) {
                return req.get(key);
            }
        }
        return "";
    }

    /** The subscription of the caller with the same house type, city and filter, or null. */
    private static JsonObject subscription(StubData d, StubApiServer.Req req) {
        String filter = subscribeFilter(req);
        for (JsonObject sub : d.written("subscribe")) {
            if (userKey(req).equals(str(sub, "user")) && req.get("house_type", "1").equals(str(sub, "house_type"))
                    && req.get("city").equals(str(sub, "city")) && filter.equals(str(sub, "filter"))) {
                return sub;
            }
        }
        return null;
    }

    /** A subscription's filter items: one per filter, with its key, name and content. */
    private static JsonArray filterAn(JsonObject sub) {
        JsonArray filterAn = new JsonArray();
        if (str(sub, "filter").startsWith("{")) {
            for (Map.Entry<String, JsonElement> f : JsonParser.parseString(str(sub, "filter")).getAsJsonObject().entrySet()) {
                JsonObject an = f.getValue().isJsonObject() ? f.getValue().getAsJsonObject().deepCopy() : new JsonObject();
                an.addProperty("key", f.getKey());
                filterAn.add(an);
            }
        }
        return filterAn;
    }

    /** The subscribed filter: the "filter" JSON, or the filter[key][content] fields. */
    private static String subscribeFilter(StubApiServer.Req req) {
        if (!req.get("filter").isEmpty()) {
            return req.get("filter");
        }
        JsonObject filter = new JsonObject();
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            if (p.getKey().startsWith("filter[") && p.getKey().endsWith("][content]")) {
                JsonObject f = new JsonObject();
                f.addProperty("content", p.getValue());
                f.addProperty("name", req.get(p.getKey().replace("[content]", "[name]")));
                filter.add(p.getKey().substring(7, p.getKey().indexOf(']')), f);
            }
        }
        return filter.size() == 0 ? "" : filter.toString();
    }

    /** The subscription's name: the names of its filter, else the house type. */
    private static String subscribeName(String filter, String houseType) {
        StringBuilder name = new StringBuilder();
        if (filter.startsWith("{")) {
            for (Map.Entry<String, JsonElement> f : JsonParser.parseString(filter).getAsJsonObject().entrySet()) {
                String n = f.getValue().isJsonObject() ? str(f.getValue().getAsJsonObject(), "name") : "";
                if (!n.isEmpty()) {
                    name.append(name.length() == 0 ? "" : " ").append(n);
                }
            }
        }
        return name.length() > 0 ? name.toString() : "2".equals(houseType) ? "租房" : "二手房";
    }

    private static JsonObject params(StubApiServer.Req req) {
        JsonObject kept = new JsonObject();
        req.params.forEach(kept::addProperty);
        return kept;
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The log-in answer (LoginResultBean) for a phone number: its user, made on first log-in, with a fresh token. */
    static JsonObject user(StubData d, String mobile) {
        JsonObject user = null;
        for (JsonObject u : d.written("users")) {
            if (mobile.equals(str(u, "mobile"))) {
                user = u;
            }
        }
        boolean isNew = user == null;
        if (isNew) {
            user = new JsonObject();
            String id = d.newId();
            user.addProperty("userId", id);
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
            user.addProperty("gender", "0");
            user.addProperty("headimgurl", "");
            user.addProperty("since", java.time.LocalDate.now().toString());
            d.written("users").add(user);
        }
        user.addProperty("token", "tk-" + d.newId() + "-" + Integer.toHexString(mobile.hashCode()));
        JsonObject info = new JsonObject();
        info.addProperty("id", str(user, "userId"));
        info.addProperty("ccid", str(user, "userId"));
        info.addProperty("mobile", mobile);
        info.addProperty("avatar", str(user, "headimgurl"));
        info.addProperty("nick_name", str(user, "nickname"));
        info.addProperty("is_new", isNew ? 1 : 0);
        info.addProperty("gender", str(user, "gender"));
        JsonObject result = new JsonObject();
        result.addProperty("qtoken", str(user, "token"));
        result.addProperty("zg_c_token", "zc-" + str(user, "token"));
        result.add("user_info", info);
        return result;
    }
}
