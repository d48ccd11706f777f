// Stand-in for the app's API servers: the compared complexes side by side and the new houses on the map (the
// comparison list and the rankings are in NewHouseShortcutRoutes).
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class CompareMapRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // The compared complexes side by side.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (String id : req.get("house_ids").split(",")) {
                JsonObject c = d.find("newhouses", "id", id.trim());
                if (c != null) {
                    JsonObject info = new JsonObject();
                    for (String key : new String[]{"id", "name", "address"}) {
                        info.addProperty(key, str(c, key));
                    }
                    info.addProperty("kpdate", str(c, "open_time"));
                    info.addProperty("building_area", str(c, "house_area"));
                    info.addProperty("force_doors", str(c, "rooms").replace(",", "/") + "室");
                    info.addProperty("property_year", "2".equals(str(c, "cate_type")) ? "40年" : "70年");
                    info.addProperty("property_costs", str(c, "property_fee") + "元/㎡/月");
                    // The price as the whole text ("80000元/㎡"), its nounit_price the part shown bold.
                    JsonObject price = c.getAsJsonObject("price").deepCopy();
                    price.addProperty("price", str(price, "price") + str(price, "unit"));
                    info.add("price", price);
                    // The developer: the brand (newhouse_shortcuts.json) whose complexes hold it.
                    for (JsonElement brand : d.object("newhouse_shortcuts").getAsJsonArray("brands")) {
                        if (brand.getAsJsonObject().getAsJsonArray("complexes").toString().contains("\"" + str(c, "id") + "\"")) {
                            info.addProperty("house_developer", str(brand.getAsJsonObject(), "title"));
                        }
                    }
                    // The sale status first, then the property type, then the features.
                    JsonArray tags = new JsonArray();
                    JsonObject status = new JsonObject();
                    status.addProperty("name", str(c.getAsJsonObject("status"), "name"));
                    status.addProperty("titleColor", str(c.getAsJsonObject("status"), "bg_color"));
                    status.addProperty("ename", "cate_status");
                    tags.add(status);
                    JsonObject type = new JsonObject();
                    type.addProperty("name", str(c, "type"));
                    type.addProperty("ename", "cate_type");
                    tags.add(type);
                    for (JsonElement tag : c.getAsJsonArray("tag")) {
                        JsonObject t = new JsonObject();
                        t.addProperty("name", str(tag.getAsJsonObject(), "name"));
                        t.addProperty("titleColor", str(tag.getAsJsonObject(), "title_color"));
                        t.addProperty("ename", "label");
                        tags.add(t);
                    }
                    info.add("tags", tags);
                    list.add(info);
                }
            }
            return list;
        }, "/newhouse/api/v2/house_compare/gethousecompareinfo");

        // The map: districts with their complex count and centre, and the complexes inside the map's box as search hits,
        // of the complexes passing the drawer's filters (the bare keys the complex list reads: price, room, cate_type…).
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : d.inCity("areas", req.get("city"))) {
                List<JsonObject> in = new ArrayList<>();
                for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                    if (str(a, "id").equals(str(c, "region_id")) && NewHouseRoutes.passes(c, req)) {
                        in.add(c);
                    }
                }
                if ("0".equals(str(a, "pid")) && !in.isEmpty()) {
                    JsonObject loc = new JsonObject();
                    loc.addProperty("Lat", in.stream().mapToDouble(c -> num(c, "lat")).average().orElse(0));
                    loc.addProperty("Lng", in.stream().mapToDouble(c -> num(c, "lng")).average().orElse(0));
                    JsonObject area = new JsonObject();
                    area.addProperty("Id", (int) num(a, "id"));
                    area.addProperty("Name", str(a, "name"));
                    area.addProperty("ComplexCount", in.size());
                    area.add("Loc", loc);
                    area.add("Loc1", loc);
                    list.add(area);
                }
            }
            return list;
        }, "/v1/map/newhouse/cityarea");
        s.route(req -> {
            JsonArray hits = new JsonArray();
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                if (!MapRoutes.inBox(c, req) || !NewHouseRoutes.passes(c, req)) {
                    continue;
                }
                JsonObject pos = new JsonObject();
                pos.addProperty("lat", num(c, "lat"));
                pos.addProperty("lon", num(c, "lng"));
                JsonObject source = new JsonObject();
                source.addProperty("complex_name", str(c, "name"));
                source.addProperty("thumbnail", str(c, "thumb"));
                source.addProperty("developer_price", str(c.getAsJsonObject("price"), "price"));
                source.addProperty("developer_price_unit", str(c.getAsJsonObject("price"), "unit"));
                // the sale status by its code: 1 在售, 2 尾盘, 3 待售, 4 售罄, 5 期房在售, 6 现房在售
                source.addProperty("sale_status", java.util.Arrays.asList("在售", "尾盘", "待售", "售罄", "期房在售", "现房在售")
                        .indexOf(str(c.getAsJsonObject("status"), "name")) + 1);
                source.add("pos", pos);
                JsonArray tags = new JsonArray();
                for (JsonElement tag : c.getAsJsonArray("tag")) {
                    tags.add(str(tag.getAsJsonObject(), "name"));
                }
                source.add("cms_tag_list", tags);
                // fully fitted (精装) and specially offered (特价) complexes
                source.addProperty("ap_type", tags.toString().contains("精装") ? "1" : "0");
                source.addProperty("sp_type", tags.toString().contains("特价") ? "1" : "0");
                JsonObject hit = new JsonObject();
                hit.addProperty("_id", str(c, "id"));
                hit.add("_source", source);
                hits.add(hit);
            }
            JsonObject data = new JsonObject();
            data.add("hits", hits);
            return data;
        }, "/v1/map/newhouse/complex");
    }
}
