// Stand-in for the app's API servers: the lower sections of the home tab (bottom banner, KOLs with news, videos,
// complex evaluations, recommendations), the hot complexes and the house-view statistics the lists report.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.valmeza.stubserver.StubData.str;

class HomeSectionRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Bottom banner: the city's list banner ad (hengfu).
        s.route(req -> {
            JsonArray ads = StartRoutes.ads(d, req.get("city"), "hengfu");
            if (ads.size() == 0) {
                return new StubApiServer.Failure("1013", "no banner");
            }
            JsonObject ad = ads.get(0).getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("ad", str(ad, "title"));
            data.addProperty("thumb", str(ad.getAsJsonObject("image").getAsJsonObject("common"), "url"));
            data.addProperty("url", str(ad, "click"));
            data.addProperty("house_id", str(ad, "houseId"));
            data.addProperty("serviceType", str(ad, "house_type"));
            // A listing's ad opens its detail (topic 3), any other its click page (topic 1).
            data.addProperty("topic_id", "1".equals(str(ad, "redirect_platform")) ? "3" : "1");
            return data;
        }, "/home/v1/Appindex/showBottom");

        // KOLs: the authors of the city's videos, with the city's newest news.
        s.route(req -> {
            JsonArray kols = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject v : d.inCity("videos", req.get("city"))) {
                JsonObject kol = v.getAsJsonObject("kol_info");
                if (kol != null && !seen.contains(str(kol, "auth_name"))) {
                    seen.add(str(kol, "auth_name"));
                    JsonObject item = new JsonObject();
                    item.addProperty("thumb", str(kol, "thumb"));
                    item.addProperty("topics", str(kol, "auth_name"));
                    item.addProperty("jump_type_name", "看房视频");
                    item.addProperty("url", str(v, "share_url"));
                    kols.add(item);
                }
            }
            JsonArray news = new JsonArray();
            List<JsonObject> city = d.inCity("news", req.get("city"));
            city.sort((a, b) -> str(b, "inputtime").compareTo(str(a, "inputtime")));
            for (JsonObject n : StubData.slice(city, 0, 3)) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(n, "title"));
                item.addProperty("m_url", str(n, "m_url"));
                JsonElement thumb = n.get("thumb");
                item.addProperty("thumb", thumb != null && thumb.isJsonArray() && thumb.getAsJsonArray().size() > 0
                        ? thumb.getAsJsonArray().get(0).getAsString() : str(n, "thumb"));
                news.add(item);
            }
            if (kols.size() == 0 && news.size() == 0) {
                return new StubApiServer.Failure("1013", "no KOL");
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", "达人说房");
            data.add("list", kols);
            data.add("listnews", news);
            return data;
        }, "/home/v1/Appindex/showKolimages");

        // Videos to see: the city's newest videos.
        s.route(req -> {
            List<JsonObject> city = d.inCity("videos", req.get("city"));
            city.sort((a, b) -> str(b, "ctime").compareTo(str(a, "ctime")));
            JsonArray list = new JsonArray();
            for (JsonObject v : StubData.slice(city, 0, req.getInt("limit", 6))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(v, "id"));
                item.addProperty("title", str(v, "title"));
                item.addProperty("video_url", str(v, "video"));
                item.addProperty("cover_url", str(v, "image"));
                item.addProperty("type", (int) StubData.num(v, "type"));
                item.addProperty("type_text", "看房视频");
                item.addProperty("video_time", str(v, "video_time"));
                JsonObject author = new JsonObject();
                author.addProperty("name", str(v.getAsJsonObject("kol_info"), "auth_name"));
                author.addProperty("head_pic", str(v.getAsJsonObject("kol_info"), "thumb"));
                item.add("author", author);
                list.add(item);
            }
            return StubApiServer.plain(list);
        }, "/n_resource/v1/video/homeSee");

        // Evaluations: the comments on the city's complexes, each answered by one of the city's brokers.
        s.route(req -> {
            List<JsonObject> brokers = d.inCity("brokers", req.get("city"));
            JsonArray list = new JsonArray();
            for (JsonObject c : d.all("comments")) {
                JsonObject complex = d.find("newhouses", "id", str(c, "complex_id"));
                if (complex == null || !req.get("city").isEmpty() && !req.get("city").equals(str(complex, "city")) || brokers.isEmpty()) {
                    continue;
                }
                JsonObject b = brokers.get(list.size() % brokers.size());
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(list.size() + 1));
                item.addProperty("city", str(complex, "city"));
                item.addProperty("complex_id", str(complex, "id"));
                item.addProperty("complex_name", str(complex, "name"));
                item.addProperty("complex_pic", str(complex, "thumb"));
                item.addProperty("content", str(c, "content"));
                item.add("picture", c.get("pic_url") != null && c.get("pic_url").isJsonArray() ? c.get("pic_url") : new JsonArray());
                item.addProperty("op_time", str(c, "create_time"));
                item.addProperty("consultant_id", str(b, "broker_id"));
                item.addProperty("consultant_name", str(b, "broker_realname"));
                item.addProperty("consultant_head_pic", str(b, "broker_header_pic"));
                item.addProperty("consultant_company", str(b, "company_name"));
                item.addProperty("consultant_phone", str(b, "owner_phone"));
                item.addProperty("customer_id", str(b, "broker_id"));
                item.addProperty("consultant_ry_id", str(b, "broker_id"));
                item.addProperty("goods", "0");
                item.addProperty("good_status", "0");
                list.add(item);
            }
            return StubApiServer.plain(list);
        }, "/n_newhouse/v1/house/homeEvaluating");

        // Hot complexes of the city (a second-hand detail's new-house block): the most viewed first, num of them.
        s.route(req -> {
            List<JsonObject> complexes = d.inCity("newhouses", req.get("city"));
            StubData.sort(complexes, "uv_count", true);
            JsonArray list = new JsonArray();
            for (JsonObject c : StubData.slice(complexes, 0, req.getInt("num", 4))) {
                JsonObject h = new JsonObject();
                h.addProperty("id", str(c, "id"));
                h.addProperty("name", str(c, "name"));
                h.addProperty("thumb", str(c, "thumb"));
                h.addProperty("area_name", str(c, "region"));
                h.addProperty("kpdate", str(c, "open_time"));
                h.addProperty("price", str(c.getAsJsonObject("price"), "price") + str(c.getAsJsonObject("price"), "unit"));
                h.addProperty("is_ad", 0);
                JsonObject status = new JsonObject();
                status.addProperty("name", str(c.getAsJsonObject("status"), "name"));
                status.addProperty("bgColor", str(c.getAsJsonObject("status"), "bg_color"));
                h.add("cate_status", status);
                JsonArray tags = new JsonArray();
                for (JsonElement tag : c.getAsJsonArray("tag")) {
                    tags.add(str(tag.getAsJsonObject(), "name"));
                }
                h.add("tags", tags);
                list.add(h);
            }
            return list;
        }, "/newhouse/api/v2/house/getHotHouseInfo");

        // Recommendations: the city's complexes on sale with its brokers as agents.
        s.route(req -> {
            JsonArray houses = new JsonArray();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                JsonObject h = new JsonObject();
                h.addProperty("id", str(c, "id"));
                h.addProperty("house_id", str(c, "id"));
                h.addProperty("name", str(c, "name"));
                h.addProperty("thumb", str(c, "thumb"));
                h.addProperty("region", str(c, "region"));
                h.addProperty("kpdate", str(c, "open_time"));
                h.addProperty("price", str(c.getAsJsonObject("price"), "price"));
                h.addProperty("price_unit", str(c.getAsJsonObject("price"), "unit"));
                // A tap opens the complex's detail (topic 3: a house detail, serviceType 3: new house).
                h.addProperty("topic_id", "3");
                h.addProperty("serviceType", "3");
                JsonObject status = new JsonObject();
                status.addProperty("text", str(c.getAsJsonObject("status"), "name"));
                status.addProperty("color", str(c.getAsJsonObject("status"), "bg_color"));
                h.add("cate_status", status);
                JsonArray tags = new JsonArray();
                for (JsonElement tag : c.getAsJsonArray("tag")) {
                    tags.add(str(tag.getAsJsonObject(), "name"));
                }
                h.add("new_tags", tags);
                houses.add(h);
            }
            JsonArray agents = new JsonArray();
            for (JsonObject b : d.inCity("brokers", req.get("city"))) {
                JsonObject a = new JsonObject();
                a.addProperty("id", str(b, "broker_id"));
                a.addProperty("agent_id", str(b, "broker_id"));
                a.addProperty("name", str(b, "broker_realname"));
                a.addProperty("avatar", str(b, "broker_header_pic"));
                a.addProperty("phone", str(b, "owner_phone"));
                a.addProperty("ry_id", "b" + str(b, "broker_id"));
                a.addProperty("is_auth", "1");
                // the line under the name: the agent's agency
                a.addProperty("house", str(b, "company_name"));
                agents.add(a);
            }
            JsonArray consultants = new JsonArray();
            for (JsonObject c : d.inCity("consultants", req.get("city"))) {
                JsonObject a = c.deepCopy();
                a.addProperty("agent_id", str(c, "id"));
                a.addProperty("house_id", str(c, "complex_id"));
                a.addProperty("house", BrokerRoutes.complex(d, c));
                // its page (the card's picture and name open it) is named by its ry_id, as a broker's
                a.addProperty("ry_id", "c" + str(c, "id"));
                consultants.add(a);
            }
            // Groups in order: the houses, the agents (agent_type 1) and the purchase consultants (agent_type 5).
            JsonArray list = new JsonArray();
            if (houses.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("house", houses);
                list.add(group);
            }
            String[] types = {"1", "5"};
            JsonArray[] members = {agents, consultants};
            for (int i = 0; i < types.length; i++) {
                if (members[i].size() > 0) {
                    JsonObject agent = new JsonObject();
                    agent.addProperty("agent_type", types[i]);
                    agent.add("data", members[i]);
                    JsonObject group = new JsonObject();
                    group.add("agent", agent);
                    list.add(group);
                }
            }
            return StubApiServer.plain(list);
        }, "/n_run/v1/house/homeRecommend");

        // Statistics of the houses a list showed: kept for the run.
        s.route(req -> {
            JsonObject view = new JsonObject();
            for (java.util.Map.Entry<String, String> p : req.params.entrySet()) {
                view.addProperty(p.getKey(), p.getValue());
            }
            d.written("view_stats").add(view);
            return StubApiServer.plain(new JsonObject());
        }, "/MiniProgram/v1/Sensors/viewHouseList");
    }
}
