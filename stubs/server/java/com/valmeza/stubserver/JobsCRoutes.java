// Stand-in for the app's API servers: the paths jobs J29…J50 call that the other routes don't answer
// (the log-in picture code, …), answered from the request and the data files.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import static com.valmeza.stubserver.StubData.str;

class JobsCRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Picture code of the log-in screen: four digits drawn on a PNG, kept under the random string sent with it.
        s.route(req -> {
            String random = "pic" + d.newId();
            String code = String.format("%04d", (int) (Math.random() * 10000));
            JsonObject kept = new JsonObject();
            kept.addProperty("randomStr", random);
            kept.addProperty("code", code);
            d.written("pic_codes").add(kept);
            JsonObject data = new JsonObject();
            data.addProperty("randomStr", random);
            data.addProperty("imgBase64", png(code));
            return data;
        }, "/c_user/api/v1/authCode/getVerCode");

        // Houses brokers recommend: the city's listings that have a broker, newest first, by page / num, with the broker.
        s.route(req -> {
            List<JsonObject> houses = new ArrayList<>();
            for (JsonObject h : d.inCity("houses", req.get("city"))) {
                if (d.find("brokers", "broker_id", str(h, "broker_id")) != null) {
                    houses.add(h);
                }
            }
            houses.sort((a, b) -> str(b, "updated").compareTo(str(a, "updated")));
            JsonArray list = new JsonArray();
            for (JsonObject h : StubData.page(houses, req.getInt("page", 1), req.getInt("num", 10))) {
                JsonObject broker = d.find("brokers", "broker_id", str(h, "broker_id"));
                JsonObject item = new JsonObject();
                for (String key : new String[]{"broker_id", "broker_realname", "broker_header_pic", "source"}) {
                    item.addProperty(key, str(broker, key));
                }
                item.addProperty("broker_username", str(broker, "owner_phone"));
                item.addProperty("broker_source_name", str(broker, "source_name"));
                item.addProperty("house_id", str(h, "id"));
                item.addProperty("house_title", str(h, "house_title"));
                item.addProperty("title", str(broker, "broker_realname") + "推荐");
                item.addProperty("created_at", str(h, "updated"));
                item.add("house_thumb_array", h.get("house_thumb_arr") == null ? new JsonArray() : h.get("house_thumb_arr"));
                list.add(item);
            }
            return StubApiServer.plain(list);
        }, "/API/Broker/getBrokerRecommend");

        // A broker's cloud shop: the broker's listings in the city, and how many callers have opened the shop.
        s.route(req -> {
            String visitor = UserRoutes.userKey(req);
            if (d.written("shop_visits").stream().noneMatch(v -> visitor.equals(str(v, "visitor"))
                    && req.get("broker_id").equals(str(v, "broker_id")))) {
                JsonObject visit = new JsonObject();
                visit.addProperty("visitor", visitor);
                visit.addProperty("broker_id", req.get("broker_id"));
                d.written("shop_visits").add(visit);
            }
            JsonArray list = new JsonArray();
            for (JsonObject h : d.inCity("houses", req.get("city"))) {
                if (req.get("broker_id").equals(str(h, "broker_id"))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "house_thumb", "house_title", "house_totalarea", "house_room",
                            "house_hall", "borough_name", "cityarea_name"}) {
                        item.addProperty(key, str(h, key));
                    }
                    item.addProperty("unit_price", str(h, "average_price"));
                    item.addProperty("min_price", str(h, "house_price"));
                    item.addProperty("is_del", "0");
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("shop_count_user_num", d.written("shop_visits").stream()
                    .filter(v -> req.get("broker_id").equals(str(v, "broker_id"))).count());
            data.add("list", list);
            return data;
        }, "/API/BrokerShop/brokerReleaseList/addon/B3_1");
    }

    private static String png(String text) {
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.DARK_GRAY);
        g.drawString(text, 20, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
