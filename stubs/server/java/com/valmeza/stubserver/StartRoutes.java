// Stand-in for the app's API servers: the start path (colours, ads, cities, city modules, version check,
// invitation codes, weak log-in).
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.valmeza.stubserver.StubData.str;

class StartRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // The remote host config (SplashPresenter.updateNetConfig): every host is this server.
        s.route(req -> {
            JsonObject net = new JsonObject();
            for (String key : new String[]{"h5", "url", "newUrl", "cms_url", "weixin"}) {
                net.addProperty(key, s.url());
            }
            net.addProperty("share_New_House_Info", "/newhouse");
            JsonObject root = new JsonObject();
            root.add("net", net);
            return new StubApiServer.Raw(200, root.toString());
        }, "/app/config/config_android_jjr.json");

        // Agency colours: sent when the caller's copy (md5) differs from the data file's.
        s.route(req -> {
            JsonObject colors = d.object("colors");
            JsonObject data = new JsonObject();
            boolean update = !Integer.toHexString(colors.toString().hashCode()).equals(req.get("md5"));
            data.addProperty("update", update);
            data.addProperty("md5", Integer.toHexString(colors.toString().hashCode()));
            if (update) {
                data.add("data", colors);
            }
            return StubApiServer.plain(data);
        }, "/API/City/getSourceColor");

        // The ads of the city at a position (kaiping: launch ad, tanping: home pop-up, hengfu: list banner …).
        s.route(req -> ads(d, req.get("city"), "kaiping"), "/newhouse/ad/newhouse/index/app_kaiping");
        s.route(req -> ads(d, req.get("city"), "tanping"), "/newhouse/ad/newhouse/index/app_tanping");

        // The city list, without each city's modules.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject city : d.all("cities")) {
                JsonObject c = city.deepCopy();
                c.remove("modules");
                list.add(c);
            }
            return list;
        }, "/home/v1/Citychoice/getcity", "/API/city/getcity");

        // The modules (HomePermissions) of the city named by cityid or city.
        s.route(req -> {
            JsonObject city = city(d, req);
            return city == null ? new StubApiServer.Failure("1001", "unknown city") : city.get("modules");
        }, "/home/v1/Appindex/showCityModule");

        // Counts for the city animation, from the city's second-hand listings.
        s.route(req -> {
            List<JsonObject> houses = d.inCity("houses", req.get("city"));
            Set<String> sources = new HashSet<>();
            Set<String> distinct = new HashSet<>();
            for (JsonObject h : houses) {
                sources.add(str(h, "source_name"));
                distinct.add(str(h, "borough_id") + "/" + str(h, "house_totalarea") + "/" + str(h, "house_room"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("websiteSource", String.valueOf(sources.size()));
            data.addProperty("houseSource", String.valueOf(houses.size()));
            data.addProperty("repetitionHouse", String.valueOf(houses.size() - distinct.size()));
            data.addProperty("validHouse", String.valueOf(distinct.size()));
            return data;
        }, "/API/City/getCityHouseData");

        // Version check: an update when the caller's appVersion is older than the latest one; forced (1) when it is
        // older than the oldest still supported, else a prompt (2); 0 is "no update".
        s.route(req -> {
            JsonObject version = d.object("version");
            String app = req.get("appVersion");
            int type = 0;
            if (compareVersions(app, str(version, "minVersion")) < 0) {
                type = 1;
            } else if (compareVersions(app, str(version, "latestVersion")) < 0) {
                type = 2;
            }
            JsonObject data = new JsonObject();
            data.addProperty("updateType", type);
            data.addProperty("latestVersion", str(version, "latestVersion"));
            data.addProperty("downloadUrl", type == 0 ? "" : str(version, "downloadUrl"));
            data.addProperty("description", type == 0 ? "" : str(version, "description"));
            JsonObject root = new JsonObject();
            root.addProperty("code", "success");
            root.addProperty("message", type == 0 ? "already the latest version" : "new version");
            root.add("data", data);
            return new StubApiServer.Raw(200, root.toString());
        }, "/API/AppVersion/checkVersion");

        // Special cities: the location's city when it is in the list (the caller reads only success).
        s.route(req -> {
            JsonObject data = new JsonObject();
            JsonObject city = d.find("cities", "city_name", req.get("city_location"));
            data.addProperty("city", city == null ? "" : str(city, "city"));
            return data;
        }, "/API/city/getSpecialCity");

        // Invitation code from the clipboard: status 1 and the gift page for a known code, else status 0.
        s.route(req -> {
            JsonObject invitation = d.find("invitations", "code", req.get("code").trim());
            JsonObject data = new JsonObject();
            data.addProperty("status", invitation == null ? "0" : "1");
            data.addProperty("url", invitation == null ? "" : str(invitation, "url"));
            return data;
        }, "/API/Login/verifyCode");

        // Token: a logged-in user's (uid) own token; otherwise a weak log-in, a device token kept for the run.
        s.route(req -> {
            JsonObject info = new JsonObject();
            for (JsonObject u : d.written("users")) {
                if (!req.get("uid").isEmpty() && req.get("uid").equals(str(u, "userId")) && !str(u, "token").isEmpty()) {
                    info.addProperty("userId", str(u, "userId"));
                    info.addProperty("token", str(u, "token"));
                    info.addProperty("nickname", str(u, "nickname"));
                    info.addProperty("isLogin", 1);
                }
            }
            if (info.size() == 0) {
                String device = req.get("device_only_id", req.get("imei", "device"));
                JsonObject user = null;
                for (JsonObject u : d.written("weak_users")) {
                    if (device.equals(str(u, "device"))) {
                        user = u;
                    }
                }
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("device", device);
                    user.addProperty("userId", "w" + d.newId());
                    user.addProperty("token", "weak-" + Integer.toHexString(device.hashCode()) + "-" + d.newId());
                    d.written("weak_users").add(user);
                }
                info.addProperty("userId", str(user, "userId"));
                info.addProperty("token", str(user, "token"));
                info.addProperty("isLogin", 0);
            }
            info.addProperty("is_new", 0);
            JsonObject data = new JsonObject();
            data.add("userINfo", info);
            return StubApiServer.plain(data);
        }, "/API/WapUserBehavior/getusertoken");
    }

    static JsonArray ads(StubData d, String city, String position) {
        JsonArray list = new JsonArray();
        for (JsonObject ad : d.inCity("ads", city)) {
            if (position.equals(str(ad, "position"))) {
                list.add(ad);
            }
        }
        return list;
    }

    /** The city a request names by cityid, city_id, city (code) or city name. */
    static JsonObject city(StubData d, StubApiServer.Req req) {
        JsonObject city = d.find("cities", "id", req.get("cityid", req.get("city_id")));
        if (city == null) {
            city = d.find("cities", "city", req.get("city"));
        }
        if (city == null) {
            city = d.find("cities", "city_name", req.get("city"));
        }
        return city;
    }

    /** Compares dotted versions number by number ("5.0.0.2" < "5.1"); an empty version is the oldest. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().isEmpty() ? new String[0] : a.trim().split("\\.");
        String[] y = b.trim().isEmpty() ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? toInt(x[i]) : 0;
            int q = i < y.length ? toInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
