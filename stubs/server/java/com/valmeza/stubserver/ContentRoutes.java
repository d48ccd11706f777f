// Stand-in for the app's API servers: news (categories, lists, search, comments), keyword search (suggestions,
// counts, hot words) and videos.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.valmeza.stubserver.StubData.num;
import static com.valmeza.stubserver.StubData.str;

class ContentRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // News: the categories (each names the path its list is read from), a category's articles of the city,
        // the most read ones ("推荐"), and a keyword search; pageStart is the 1-based position of the first article.
        s.route(req -> {
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(d.all("news_categories")));
            return data;
        }, "/contentService/v1/News/getCategoryList");
        s.route(req -> newsPage(d, req, false), "/contentService/v1/News/newsList", "/contentService/v1/News/pcNewsList");
        s.route(req -> newsPage(d, req, true), "/contentService/v1/News/recommendList");

        // Comments on an article or a video, kept for the run.
        s.route(req -> {
            if (req.get("content").trim().isEmpty()) {
                return new StubApiServer.Failure("1009", "请填写评论内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("article_id", req.get("article_id"));
            comment.addProperty("video_id", req.get("video_id"));
            comment.addProperty("content", req.get("content"));
            comment.addProperty("user", UserRoutes.userKey(req));
            d.written("article_comments").add(comment);
            return StubApiServer.plain(comment);
        }, "/API/Subscribe/addComment");

        // Keyword suggestions of the city: the city's market, then the boroughs, districts and areas whose name holds
        // the keyword for second-hand (sell) and rent listings, and the complexes (complex), each with the filter key
        // its list takes (fitler / cms_filter), its count and its place's location {lat, lon}, a district typed 城区
        // (the screens put their own "search the word" row first).
        // housetype (sell, rent, complex, borough) keeps that kind alone, without the market row; complex also
        // answers the districts (城区, filter region) with their complexes' count and middle. The map's search
        // (is_map) is answered a failure when nothing matches (its screen then says 未找到相关房源).
        s.route(req -> {
            String keyword = req.get("keyword").trim();
            String city = req.get("city");
            String kind = req.get("housetype");
            JsonArray list = new JsonArray();
            if (!keyword.isEmpty()) {
                if (kind.isEmpty()) {
                    JsonObject c = d.find("cities", "city", city);
                    if (c != null && str(c, "city_name").contains(keyword)) {
                        JsonObject market = suggestion("city", str(c, "city_name"), "城市", "行情", "", str(c, "id"), "");
                        market.addProperty("sell_price", String.valueOf(Math.round(d.inCity("houses", city).stream()
                                .mapToDouble(h -> num(h, "average_price")).average().orElse(0))));
                        list.add(market);
                    }
                }
                for (String[] listings : new String[][]{{"sell", "houses", "二手房"}, {"rent", "rents", "租房"}}) {
                    if (!kind.isEmpty() && !kind.equals(listings[0]) && !("borough".equals(kind) && "sell".equals(listings[0]))) {
                        continue;
                    }
                    for (JsonObject b : d.inCity("boroughs", city)) {
                        if (str(b, "name").contains(keyword)) {
                            JsonObject row = suggestion(listings[0], str(b, "name"), "小区", listings[2], "borough_id", str(b, "id"),
                                    String.valueOf(count(d, listings[1], "borough_id", str(b, "id"))));
                            row.addProperty("sell_price", str(b, "avg"));
                            row.addProperty("cityarea_name", str(b, "cityarea_name"));
                            row.addProperty("cityarea2_name", str(b, "cityarea2_name"));
                            row.add("location", location(num(b, "lat"), num(b, "lng")));
                            list.add(row);
                        }
                    }
                    if ("borough".equals(kind)) {
                        continue;
                    }
                    for (JsonObject a : d.inCity("areas", city)) {
                        if (str(a, "name").contains(keyword)) {
                            boolean district = num(a, "pid") == 0;
                            String field = district ? "cityarea_id" : "cityarea2_id";
                            JsonObject row = suggestion(listings[0], str(a, "name"), district ? "城区" : "商圈", listings[2], field,
                                    str(a, "id"), String.valueOf(count(d, listings[1], field, str(a, "id"))));
                            row.addProperty("pid", str(a, "pid"));
                            row.add("location", middle(d, listings[1], field, str(a, "id")));
                            list.add(row);
                        }
                    }
                }
                if ("complex".equals(kind)) {
                    for (JsonObject a : d.inCity("areas", city)) {
                        if (num(a, "pid") == 0 && str(a, "name").contains(keyword)) {
                            JsonObject row = suggestion("complex", str(a, "name"), "城区", "新房", "region", str(a, "id"),
                                    String.valueOf(count(d, "newhouses", "region_id", str(a, "id"))));
                            JsonObject at = middle(d, "newhouses", "region_id", str(a, "id"));
                            row.add("location", at != null ? at : middle(d, "boroughs", "cityarea_id", str(a, "id")));
                            list.add(row);
                        }
                    }
                }
                if (kind.isEmpty() || "complex".equals(kind)) {
                    for (JsonObject c : d.inCity("newhouses", city)) {
                        if (str(c, "name").contains(keyword)) {
                            JsonObject row = suggestion("complex", str(c, "name"), "楼盘", "新房", "", str(c, "id"), "1");
                            row.addProperty("complex_price", str(c.getAsJsonObject("price"), "price") + str(c.getAsJsonObject("price"), "unit"));
                            row.addProperty("cityarea_name", str(c, "region"));
                            row.addProperty("cityarea2_name", str(c, "cate_circle"));
                            row.add("location", location(num(c, "lat"), num(c, "lng")));
                            list.add(row);
                        }
                    }
                }
            }
            if (list.size() == 0 && !req.get("is_map").isEmpty()) {
                return new StubApiServer.Failure("1013", "未找到相关房源");
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        }, "/home/v1/Search/search");
        // Boroughs of the city whose name or address holds the word (the entrust form's borough search).
        s.route(req -> {
            JsonArray list = new JsonArray();
            String word = req.get("word").trim();
            for (JsonObject b : d.inCity("boroughs", req.get("city"))) {
                if (!word.isEmpty() && StubData.matches(word, b, "name", "address")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(b, "id"));
                    item.addProperty("other_id", str(b, "id"));
                    item.addProperty("keyword", str(b, "name"));
                    item.addProperty("name", str(b, "name"));
                    item.addProperty("type_id", "3");
                    item.addProperty("type_name", "小区");
                    item.addProperty("addr", str(b, "address"));
                    item.addProperty("borough_address", str(b, "address"));
                    for (String key : new String[]{"cityarea_id", "cityarea_name", "cityarea2_id", "cityarea2_name"}) {
                        item.addProperty(key, str(b, key));
                    }
                    item.addProperty("logogram", str(b, "cityarea2_name"));
                    item.addProperty("property_list", "普通住宅");
                    list.add(item);
                }
            }
            return list;
        }, "/API/Search/guessword");
        s.route(req -> {
            Map<String, String> params = new HashMap<>();
            params.put("city", req.get("city"));
            params.put("keyword", req.get("keyword"));
            StubApiServer.Req search = new StubApiServer.Req("POST", "", params);
            JsonObject data = new JsonObject();
            data.addProperty("sell", String.valueOf(HouseRoutes.search(d, "houses", search).size()));
            data.addProperty("rent", String.valueOf(HouseRoutes.search(d, "rents", search).size()));
            int complexes = 0;
            for (JsonObject c : d.inCity("newhouses", req.get("city"))) {
                if (StubData.matches(req.get("keyword"), c, "name", "address", "region")) {
                    complexes++;
                }
            }
            data.addProperty("complex", String.valueOf(complexes));
            return data;
        }, "/home/v1/Search/searchCount");
        // Hot words: the city's boroughs with most listings, each as a filter of the second-hand list (house_type 4)
        // by its borough (fitler borough_id, id the borough's).
        s.route(req -> {
            List<JsonObject> boroughs = d.inCity("boroughs", req.get("city"));
            StubData.sort(boroughs, "house_count", true);
            JsonArray list = new JsonArray();
            for (JsonObject b : StubData.slice(boroughs, 0, 6)) {
                JsonObject word = new JsonObject();
                word.addProperty("id", str(b, "id"));
                word.addProperty("title", str(b, "name"));
                word.addProperty("house_type", "4");
                word.addProperty("fitler", "borough_id");
                list.add(word);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        }, "/home/v1/Search/hotSearchWord");

        // Videos: of a city, by type (or category), maker (source_id), borough and title, newest first, by page /
        // pageLen (or limit).
        s.route(req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : d.inCity("videos", req.get("city"))) {
                if ((req.get("type", req.get("category")).isEmpty() || req.get("type", req.get("category")).equals(str(v, "type")))
                        && (req.get("source_id").isEmpty() || req.get("source_id").equals(str(v, "source_id")))
                        && (req.get("borough_id").isEmpty() || req.get("borough_id").equals(str(v, "borough_id")))
                        && StubData.matches(req.get("title"), v, "title")) {
                    found.add(NewHouseShortcutRoutes.video(d, v));
                }
            }
            found.sort((a, b) -> str(b, "ctime").compareTo(str(a, "ctime")));
            return StubData.array(StubData.page(found, req.getInt("page", 1), req.getInt("pageLen", req.getInt("limit", 10))));
        }, "/newhouse/api/v2/video/searchvideo");

        videos(s, d);
    }

    /** Video likes, favourites and comments of the run, and the videos read with them. */
    private static void videos(StubApiServer s, StubData d) {
        // Publishing a short video: the categories (the kinds of the videos there are), the upload of its file or
        // cover (an address on this server), and the video with its borough, kept for the run.
        s.route(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject v : d.all("videos")) {
                JsonObject category = new JsonObject();
                category.addProperty("id", str(v, "type"));
                category.addProperty("tag", "1".equals(str(v, "type")) ? "小区视频" : "3".equals(str(v, "type")) ? "新房视频" : "房源视频");
                if (!list.contains(category)) {
                    list.add(category);
                }
            }
            return list;
        }, "/c_api/api/v1/video/category/list");
        s.route(req -> {
            if (req.get("file_stream").isEmpty()) {
                return new StubApiServer.Failure("1017", "请选择文件");
            }
            JsonObject data = new JsonObject();
            data.addProperty("target_url", s.url() + "/uploads/" + d.newId() + "/" + req.get("file_stream"));
            return data;
        }, "/v1/upload/file");
        s.route(req -> {
            for (String key : new String[]{"title", "video", "image", "category"}) {
                if (req.get(key).trim().isEmpty()) {
                    return new StubApiServer.Failure("1018", "视频信息不完整");
                }
            }
            JsonObject video = new JsonObject();
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                video.addProperty(p.getKey(), p.getValue());
            }
            video.addProperty("id", d.newId());
            d.written("published_videos").add(video);
            JsonObject data = new JsonObject();
            data.addProperty("id", str(video, "id"));
            data.addProperty("tag", req.get("category"));
            return data;
        }, "/c_api/api/v1/video/create");

        s.route(req -> {
            JsonObject v = d.find("videos", "id", req.get("id"));
            if (v == null) {
                return new StubApiServer.Failure("1014", "视频不存在");
            }
            String user = UserRoutes.userKey(req);
            d.written("video_history").removeIf(h -> user.equals(str(h, "user")) && str(v, "id").equals(str(h, "id")));
            JsonObject seen = new JsonObject();
            seen.addProperty("user", user);
            seen.addProperty("id", str(v, "id"));
            d.written("video_history").add(seen);
            JsonObject data = videoItem(v);
            // The listing the video shows (type 1: on sale, 2: for rent) and the city's other videos, its borough's first.
            JsonObject house = "3".equals(str(v, "type")) ? null
                    : d.find("1".equals(str(v, "type")) ? "houses" : "rents", "borough_id", str(v, "borough_id"));
            if (house != null) {
                JsonObject bound = new JsonObject();
                bound.addProperty("id", str(house, "id"));
                bound.addProperty("pic", str(house, "house_thumb"));
                bound.addProperty("full_text", str(house, "house_title"));
                bound.addProperty("house_totalarea", str(house, "house_totalarea"));
                bound.addProperty("house_room_name", str(house, "house_room") + "室" + str(house, "house_hall") + "厅");
                bound.addProperty("min_price", str(house, "house_price"));
                data.add("house", bound);
            }
            // A new-house video (type 3) shows its complex (borough_id holds the complex's id): name, place, price and
            // its sale status first among its tags (the app colours the first tag with titleColor and bgColor).
            JsonObject complex = "3".equals(str(v, "type")) ? d.find("newhouses", "id", str(v, "borough_id")) : null;
            if (complex != null) {
                JsonObject bound = new JsonObject();
                bound.addProperty("cms_id", str(complex, "id"));
                bound.addProperty("pic", str(complex, "thumb"));
                bound.addProperty("complex_name", str(complex, "name"));
                bound.addProperty("address", str(complex, "region") + "-" + str(complex, "cate_circle"));
                JsonObject price = new JsonObject();
                price.addProperty("nounit_price", str(complex.getAsJsonObject("price"), "price") + str(complex.getAsJsonObject("price"), "unit"));
                bound.add("price", price);
                JsonObject status = complex.getAsJsonObject("status").deepCopy();
                status.addProperty("ename", "cate_status");
                status.addProperty("titleColor", str(status, "title_color"));
                status.addProperty("bgColor", str(status, "bg_color"));
                JsonArray tags = new JsonArray();
                tags.add(status);
                tags.addAll(complex.getAsJsonArray("tag").deepCopy());
                bound.add("tag", tags);
                data.add("new_house", bound);
            }
            List<JsonObject> others = d.inCity("videos", str(v, "city"));
            others.removeIf(o -> str(o, "id").equals(str(v, "id")));
            others.sort((a, b) -> Boolean.compare(!str(a, "borough_id").equals(str(v, "borough_id")), !str(b, "borough_id").equals(str(v, "borough_id"))));
            JsonArray related = new JsonArray();
            for (JsonObject o : StubData.slice(others, 0, 4)) {
                related.add(videoItem(o));
            }
            data.add("related", related);
            data.addProperty("like_num", String.valueOf(d.written("video_like").stream().filter(l -> str(v, "id").equals(str(l, "id"))).count()));
            data.addProperty("is_like", mine(d, "video_like", user, str(v, "id")) != null);
            data.addProperty("is_collection", mine(d, "video_collect", user, str(v, "id")) != null);
            return StubApiServer.plain(data);
        }, "/n_resource/v1/video/videoDetail");
        // The videos the caller opened, newest first.
        s.route(req -> {
            List<JsonObject> seen = new ArrayList<>();
            for (JsonObject h : d.written("video_history")) {
                if (UserRoutes.userKey(req).equals(str(h, "user"))) {
                    seen.add(0, videoItem(d.find("videos", "id", str(h, "id"))));
                }
            }
            return StubApiServer.plain(StubData.array(StubData.page(seen, req.getInt("page", 1), req.getInt("pageLen", 10))));
        }, "/n_resource/v1/browse");
        s.route(req -> toggle(d, "video_like", req, req.get("id"), true), "/n_resource/v1/video/like");
        s.route(req -> toggle(d, "video_like", req, req.get("id"), false), "/n_resource/v1/video/cancelLike");
        s.route(req -> toggle(d, "video_collect", req, req.get("video_id"), true), "/n_resource/v1/collection/add");
        s.route(req -> toggle(d, "video_collect", req, req.get("video_id"), false), "/n_resource/v1/collection/delete");
        s.route(req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : d.written("video_collect")) {
                JsonObject v = d.find("videos", "id", str(c, "id"));
                if (UserRoutes.userKey(req).equals(str(c, "user")) && v != null) {
                    mine.add(videoItem(v));
                }
            }
            return StubApiServer.plain(StubData.array(StubData.page(mine, req.getInt("page", 1), req.getInt("pageLen", 10))));
        }, "/n_resource/v1/collection");
        // The city's videos by type, borough and title, by page / pageLen.
        s.route(req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : d.inCity("videos", req.get("city"))) {
                if ((req.get("type").isEmpty() || req.get("type").equals(str(v, "type")))
                        && (req.get("borough_id").isEmpty() || req.get("borough_id").equals(str(v, "borough_id")))
                        && StubData.matches(req.get("title"), v, "title")) {
                    list.add(videoItem(v));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.page(list, req.getInt("page", 1), req.getInt("pageLen", 10))));
            return StubApiServer.plain(data);
        }, "/n_resource/v1/video/videoList");
        // Brokers' videos of a house (its borough's videos), by page / pageLen.
        s.route(req -> {
            JsonObject house = d.find("houses", "id", req.get("house_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : d.inCity("videos", req.get("city"))) {
                if (house != null && str(house, "borough_id").equals(str(v, "borough_id"))) {
                    list.add(BoroughRoutes.brokerVideo(v));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.add("list", StubData.array(StubData.page(list, req.getInt("page", 1), req.getInt("pageLen", 10))));
            return data;
        }, "/n_resource/v1/video");
        s.route(req -> {
            if (req.get("content").trim().isEmpty()) {
                return new StubApiServer.Failure("1009", "请填写评论内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", req.get("video_id"));
            comment.addProperty("content", req.get("content"));
            comment.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            JsonObject author = new JsonObject();
            for (JsonObject u : d.written("users")) {
                if (UserRoutes.userKey(req).equals(str(u, "userId"))) {
                    author.addProperty("nickname", str(u, "nickname"));
                    author.addProperty("headimgurl", str(u, "headimgurl"));
                }
            }
            comment.add("user", author);
            d.written("video_comment").add(comment);
            return StubApiServer.plain(comment);
        }, "/n_resource/v1/comment/add");
        s.route(req -> {
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : d.written("video_comment")) {
                if (req.get("video_id").equals(str(c, "id"))) {
                    comments.add(0, c);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubData.array(StubData.page(comments, req.getInt("page", 1), req.getInt("pageLen", 10))));
            return StubApiServer.plain(data);
        }, "/n_resource/v1/comment/list");
    }

    private static JsonObject videoItem(JsonObject v) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(v, "id"));
        item.addProperty("title", str(v, "title"));
        item.addProperty("video_url", str(v, "video"));
        item.addProperty("cover_url", str(v, "image"));
        item.addProperty("type", str(v, "type"));
        item.addProperty("type_text", "1".equals(str(v, "type")) ? "小区视频" : "3".equals(str(v, "type")) ? "新房视频" : "房源视频");
        item.addProperty("video_time", str(v, "video_time"));
        JsonObject author = new JsonObject();
        author.addProperty("name", str(v.getAsJsonObject("kol_info"), "auth_name"));
        author.addProperty("head_pic", str(v.getAsJsonObject("kol_info"), "thumb"));
        item.add("author", author);
        return item;
    }

    private static JsonObject mine(StubData d, String kind, String user, String id) {
        for (JsonObject w : d.written(kind)) {
            if (user.equals(str(w, "user")) && id.equals(str(w, "id"))) {
                return w;
            }
        }
        return null;
    }

    /** Adds or removes the caller's mark (like, favourite) on a video. */
    private static Object toggle(StubData d, String kind, StubApiServer.Req req, String id, boolean on) {
        String user = UserRoutes.userKey(req);
        if (user.isEmpty()) {
            return new StubApiServer.Failure("401", "请先登录");
        }
        if (d.find("videos", "id", id) == null) {
            return new StubApiServer.Failure("1014", "视频不存在");
        }
        JsonObject existing = mine(d, kind, user, id);
        if (on && existing == null) {
            JsonObject mark = new JsonObject();
            mark.addProperty("user", user);
            mark.addProperty("id", id);
            d.written(kind).add(mark);
        } else if (!on && existing != null) {
            d.written(kind).remove(existing);
        }
        return StubApiServer.plain(new JsonObject());
    }

    static JsonObject newsPage(StubData d, StubApiServer.Req req, boolean mostRead) {
        String keyword = req.get("keywords", req.get("search"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : d.inCity("news", req.get("city"))) {
            if ((req.get("modular").isEmpty() || req.get("modular").equals(str(n, "modular")))
                    && StubData.matches(keyword, n, "title", "description")) {
                found.add(n);
            }
        }
        if (mostRead) {
            StubData.sort(found, "views", true);
        } else {
            found.sort((a, b) -> str(b, "inputtime").compareTo(str(a, "inputtime")));
        }
        JsonObject data = new JsonObject();
        // inputtime in seconds, as the news rows read it
        JsonArray list = new JsonArray();
        for (JsonObject n : StubData.slice(found, req.getInt("pageStart", 1) - 1, req.getInt("pageLimit", 10))) {
            JsonObject item = n.deepCopy();
            item.addProperty("inputtime", seconds(str(n, "inputtime")));
            list.add(item);
        }
        data.add("list", list);
        data.addProperty("count", found.size());
        return data;
    }

    /** A news time ("2026-12-02 09:00", Beijing time) in seconds; seconds stay as they are. */
    static String seconds(String time) {
        if (time.isEmpty() || time.matches("\\d+")) {
            return time;
        }
        return String.valueOf(java.time.LocalDateTime.parse(time.replace(' ', 'T'))
                .toEpochSecond(java.time.ZoneOffset.ofHours(8)));
    }

    /** A suggestion row: its kind (house_type), the name, its type, the listings' label, the filter key and id, the count. */
    private static JsonObject suggestion(String kind, String name, String type, String label, String filterKey, String id, String count) {
        JsonObject item = new JsonObject();
        item.addProperty("house_type", kind);
        item.addProperty("keyword", name);
        item.addProperty("type_name", type);
        item.addProperty("housetype", label);
        item.addProperty("fitler", filterKey);
        item.addProperty("cms_filter", filterKey);
        item.addProperty("other_id", id);
        item.addProperty("house_count", count);
        return item;
    }

    /** A row's place: {lat, lon}. */
    private static JsonObject location(double lat, double lon) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lon", lon);
        return location;
    }

    /** An area's place: the middle of its listings of the file, or of its boroughs where it has none of them. */
    private static JsonObject middle(StubData d, String file, String field, String id) {
        for (String from : new String[]{file, "boroughs"}) {
            double[] sum = new double[3];
            for (JsonObject o : d.all(from)) {
                if (id.equals(str(o, field))) {
                    sum[0] += num(o, "lat");
                    sum[1] += num(o, "lng");
                    sum[2]++;
                }
            }
            if (sum[2] > 0) {
                return location(sum[0] / sum[2], sum[1] / sum[2]);
            }
        }
        return null;
    }

    private static int count(StubData d, String file, String field, String value) {
        int n = 0;
        for (JsonObject o : d.all(file)) {
            if (value.equals(str(o, field))) {
                n++;
            }
        }
        return n;
    }
}
