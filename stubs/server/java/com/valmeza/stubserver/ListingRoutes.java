// Stand-in for the app's API servers: the parts of a second-hand or rent house page around its detail (brokers and
// their phones, price range among the borough's listings, price history, room type, VR, chat card rules).
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

/**
 * Answers the side requests of a house page from the stub data's houses, rents and brokers lists,
 * with routes registered on the stub server. Most routes first find the listing through house(),
 * which reads house_id and takes rents for house_type "2" and second-hand houses otherwise, and
 * answer with the failure code 1007 when no listing matches. The broker phone route builds its
 * whole response itself, with code 200 and the data object. The rent broker list, comments and
 * apartment detail routes call on DetailRoutes for broker lookup, government ids, comment text,
 * dates and the detail itself. The price history turns each date into a yyyyMMdd number through
 * point().
 */
class ListingRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // The phone of the broker asked for (or of the house's own broker).
        s.route(req -> {
            JsonObject house = house(d, req);
            JsonObject broker = d.find("brokers", "broker_id", req.get("broker_id", str(house, "broker_id")));
            if (house == null || broker == null) {
                return new StubApiServer.Failure("1007", "该房源已下架");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"broker_id", "owner_name", "owner_phone", "source", "source_name"}) {
                data.addProperty(key, str(broker, key));
            }
            data.addProperty("house_id", str(house, "id"));
            data.addProperty("house_type", req.getInt("house_type", 1));
            data.addProperty("service_phone", str(broker, "owner_phone"));
            data.addProperty("gov_id", DetailRoutes.govId(house, broker));
            data.addProperty("pay_type", str(broker, "pay_type"));
            data.addProperty("receive_status", "1");
            JsonObject root = new JsonObject();
            root.addProperty("code", 200);
            root.addProperty("error", 0);
            root.add("data", data);
            return new StubApiServer.Raw(200, root.toString());
        }, "/API/house/getbrokertel");

        // The lowest and highest total price of the borough's listings of the same rooms.
        s.route(req -> {
            JsonObject house = house(d, req);
            if (house == null) {
                return new StubApiServer.Failure("1007", "该房源已下架");
            }
            double low = Double.MAX_VALUE, high = 0;
            for (JsonObject h : d.inCity("houses", str(house, "city"))) {
                if (str(h, "borough_id").equals(str(house, "borough_id")) && str(h, "house_room").equals(str(house, "house_room"))) {
                    low = Math.min(low, num(h, "house_price"));
                    high = Math.max(high, num(h, "house_price"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("low_price", (int) low);
            data.addProperty("high_price", (int) high);
            return data;
        }, "/API/House/getcompare");

        // Price history: the listed price when it came in and the price now, per source.
        s.route(req -> {
            JsonObject house = house(d, req);
            if (house == null) {
                return new StubApiServer.Failure("1007", "该房源已下架");
            }
            JsonArray points = new JsonArray();
            points.add(point(house, "ctime", str(house, str(house, "pre_house_price").isEmpty() ? "house_price" : "pre_house_price")));
            if (!str(house, "updated").isEmpty()) {
                points.add(point(house, "updated", str(house, "house_price")));
            }
            JsonObject data = new JsonObject();
            data.add("price_arr", points);
            return data;
        }, "/API/House/houseInfoTimeMachine");

        // VR: the listing's tour, where it has one.
        s.route(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("vr_url", str(house(d, req), "vr_url"));
            data.addProperty("pic_url", str(house(d, req), "house_thumb"));
            return data;
        }, "/Vr/geturl");

        // Where a chat card opens: the house's or borough's page on the H5 host.
        s.route(req -> {
            String page = req.get("house_id").isEmpty() ? "/borough/" + req.get("borough_id") : "/house/" + req.get("house_id");
            JsonObject data = new JsonObject();
            data.addProperty("h5", s.url() + "/" + req.get("city") + page);
            data.addProperty("android", "");
            return data;
        }, "/API/ImMsg/getImCardJumpRule");

        // Rent: the brokers offering the house, their descriptions, its room type and the apartment's detail.
        s.route(req -> {
            JsonObject house = house(d, req);
            if (house == null) {
                return new StubApiServer.Failure("1007", "该房源已下架");
            }
            JsonArray brokers = new JsonArray();
            List<String> companies = new ArrayList<>();
            JsonArray logos = new JsonArray();
            for (JsonObject b : DetailRoutes.cityBrokersOf(d, house)) {
                JsonObject item = new JsonObject();
                item.addProperty("broker_id", str(b, "broker_id"));
                item.addProperty("broker_name", str(b, "broker_realname"));
                item.addProperty("broker_username", str(b, "owner_phone"));
                item.addProperty("broker_pic", str(b, "broker_header_pic"));
                item.addProperty("company_name", str(b, "company_name"));
                item.addProperty("price_desc", str(house, "house_price") + str(house, "unit"));
                item.addProperty("gov_id", DetailRoutes.govId(house, b));
                item.addProperty("pay_type", str(b, "pay_type"));
                brokers.add(item);
                if (!companies.contains(str(b, "company_name"))) {
                    companies.add(str(b, "company_name"));
                    logos.add("https://img.estate.example/source/" + str(b, "source") + ".png");
                }
            }
            JsonObject data = new JsonObject();
            data.add("broker_list", brokers);
            data.add("company_pic", logos);
            data.addProperty("broker_num", brokers.size());
            data.addProperty("company_num", companies.size());
            return data;
        }, "/API/House/getBrokerListByRentHouse", "/API/CompanyRecommend/getRentRecommendBrokerList");
        s.route(req -> {
            JsonObject house = house(d, req);
            if (house == null) {
                return new StubApiServer.Failure("1007", "该房源已下架");
            }
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject b : DetailRoutes.cityBrokersOf(d, house)) {
                JsonObject comment = new JsonObject();
                comment.addProperty("broker_id", str(b, "broker_id"));
                comment.addProperty("broker_name", str(b, "broker_realname"));
                comment.addProperty("real_name", str(b, "broker_realname"));
                comment.addProperty("broker_pic", str(b, "broker_header_pic"));
                comment.addProperty("broker_phone", str(b, "owner_phone"));
                comment.addProperty("company_name", str(b, "company_name"));
                comment.addProperty("title", str(house, "borough_name") + "房源点评");
                comment.addProperty("house_desc", DetailRoutes.comment(house, comments.size()));
                comment.addProperty("create_time", DetailRoutes.epoch(str(house, "ctime")));
                comments.add(comment);
            }
            JsonObject data = new JsonObject();
            data.addProperty("comments_num", String.valueOf(comments.size()));
            data.add("comments_list", StubData.array(StubData.page(comments, req.getInt("page_start", 1), req.getInt("page_limit", 3))));
            return data;
        }, "/API/House/getRentBrokerConmmentList", "/API/CompanyRecommend/getRentBrokerCommentList");
        s.route(req -> {
            JsonObject house = house(d, req);
            if (house == null) {
                return new StubApiServer.Failure("1007", "该房源已下架");
            }
            JsonObject data = new JsonObject();
            data.addProperty("rent_type_id", str(house, "rent_type"));
            data.addProperty("rent_type", "1".equals(str(house, "rent_type")) ? "整租" : "合租");
            data.addProperty("business_type", "1");
            data.addProperty("apartment_type", "0");
            return data;
        }, "/API/House/getRentHouseType");
        s.route(req -> DetailRoutes.detail(d, "rents", req), "/API/House/getApartmentInfo");
    }

    /** The listing a request names: rent (house_type 2) or second-hand. */
    private static JsonObject house(StubData d, StubApiServer.Req req) {
        return d.find("2".equals(req.get("house_type")) ? "rents" : "houses", "id", req.get("house_id"));
    }

    private static JsonObject point(JsonObject house, String dateField, String price) {
        JsonObject source = new JsonObject();
        source.addProperty("source_name", str(house, "source_name"));
        source.addProperty("now_house_price", price);
        source.addProperty("desc", str(house, "source_name") + " " + price);
        JsonArray sources = new JsonArray();
        sources.add(source);
        JsonObject point = new JsonObject();
        // the day as the number yyyyMMdd
        point.addProperty("date", Long.parseLong(str(house, dateField).replace("-", "")));
        point.add("data", sources);
        return point;
    }
}
