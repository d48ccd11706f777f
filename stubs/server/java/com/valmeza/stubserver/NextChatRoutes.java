// Stand-in for the AI-agent client's AI host (com.valmeza.next), which can't be had here: the expert chat over a
// WebSocket (/zfb), whose answers are looked up in this server's boroughs, listings, complexes and news by the words
// of the question (no AI engine), the dialogue kept for the run with its history pages, the drawer's shortcuts, and
// the default avatar of the files host.
package com.valmeza.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static com.valmeza.stubserver.StubData.str;

class NextChatRoutes {

    /** The drawer's shortcuts: pages of the H5 host (paths the app joins onto it); "sort" orders them. */
    private static final String NAVIGATION = "["
            + "{'id':1,'title':'我的佣金','url':'/#/commission','sort':2,'custom_data':{'icon_color':'#F5A623'}},"
            + "{'id':2,'title':'知识库','url':'/#/knowledge-skills','sort':1,'custom_data':{'color':'#4A90E2'}},"
            + "{'id':3,'title':'AI报告','link':'/#/ai-report','sort':3}]";

    /** The file behind AppConstants.DEFAULT_AVATAR_PATH on the files host. */
    static final String DEFAULT_AVATAR = "/aicrm/20260715/user79_1784115033535_77482d7e000f2919.png";

    static void register(StubApiServer s, JsonObject next) {
        StubData d = s.data;
        // The socket of a logged-in user (openid "12_" + phone): each question is answered in parts, then "done".
        s.route(req -> {
            JsonObject user = NextRoutes.user(d, req.get("openid").replaceFirst("^12_", ""));
            if (user == null) {
                return new MockResponse().setResponseCode(401);
            }
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket socket, String text) {
                    List<String> parts;
                    synchronized (s) {
                        parts = ask(d, next, user, JsonParser.parseString(text).getAsJsonObject());
                    }
                    if (parts == null) {
                        socket.send(event("error", "登录信息已失效，请重新登录"));
                        return;
                    }
                    for (String part : parts) {
                        socket.send(event("message", part));
                    }
                    socket.send(event("done", ""));
                }

                @Override
                public void onClosing(WebSocket socket, int code, String reason) {
                    socket.close(code, reason);
                }
            });
        }, "/zfb");

        // One user's dialogue with one expert, newest first, a page at a time.
        s.route(req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : d.written("next_dialogue")) {
                if (str(record, "user_id").equals(req.get("user_id"))
                        && str(record, "skill_owner_id").equals(req.get("skill_owner_id"))) {
                    found.add(0, record);
                }
            }
            int size = req.getInt("size", 10);
            JsonObject answer = new JsonObject();
            answer.add("list", StubData.array(StubData.page(found, req.getInt("page", 1), size)));
            answer.addProperty("page", req.getInt("page", 1));
            answer.addProperty("pages", (found.size() + size - 1) / size);
            answer.addProperty("total", found.size());
            return answer;
        }, "/chat/expert/dialogue/record");
        // The user's conversations: one row per expert, its last message, the latest conversation first.
        s.route(req -> {
            Map<String, JsonObject> last = new LinkedHashMap<>();
            List<JsonObject> records = d.written("next_dialogue");
            for (int i = records.size() - 1; i >= 0; i--) {
                if (str(records.get(i), "user_id").equals(req.get("user_id"))) {
                    last.putIfAbsent(str(records.get(i), "skill_id"), records.get(i));
                }
            }
            JsonObject answer = new JsonObject();
            List<JsonObject> groups = new ArrayList<>(last.values());
            answer.add("list", StubData.array(StubData.page(groups, req.getInt("page", 1), req.getInt("size", 10))));
            answer.addProperty("total", groups.size());
            return answer;
        }, "/chat/expert/dialogue/record/group");

        s.route(req -> JsonParser.parseString(NAVIGATION), "/crm/miniApp/navigation/list");

        s.route(req -> {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xB8C0D6));
            g.fillOval(0, 0, 96, 96);
            g.dispose();
            return png(image);
        }, DEFAULT_AVATAR);
    }

    /** The picture as a PNG answer. */
    static MockResponse png(BufferedImage image) {
        Buffer png = new Buffer();
        try {
            ImageIO.write(image, "png", png.outputStream());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(png);
    }

    /**
     * Answers a question of the chat payload for the user the socket was opened for, and keeps both messages.
     * The answer is one line per borough, complex or news item the question names; null when the payload's token or
     * expert is not the user's.
     */
    private static List<String> ask(StubData d, JsonObject next, JsonObject user, JsonObject payload) {
        List<String> parts = new ArrayList<>();
        JsonObject skill = null;
        for (JsonObject o : NextRoutes.list(next, "skills")) {
            if (str(o, "id").equals(str(payload, "skill_id"))) {
                skill = o;
            }
        }
        if (skill == null || !("Bearer " + str(user, "token")).equals(str(payload, "token"))) {
            return null;
        }
        String question = str(payload, "question");
        for (JsonObject b : d.all("boroughs")) {
            if (names(question, b, "borough_name", "cityarea2_name")) {
                double min = Double.MAX_VALUE;
                int count = 0;
                for (JsonObject h : d.all("houses")) {
                    if (str(h, "borough_id").equals(str(b, "borough_id"))) {
                        count++;
                        min = Math.min(min, StubData.num(h, "house_price"));
                    }
                }
                parts.add(str(b, "borough_name") + "（" + str(b, "cityarea_name") + "·" + str(b, "cityarea2_name")
                        + "）：均价" + str(b, "avg") + "元/㎡，在售二手房" + count + "套"
                        + (count > 0 ? "，" + (int) min + "万起" : "") + "。");
            }
        }
        for (JsonObject c : d.all("newhouses")) {
            if (names(question, c, "name", "cate_circle")) {
                JsonObject price = c.getAsJsonObject("price");
                parts.add(str(c, "name") + "（" + str(c, "region") + "·" + str(c, "cate_circle") + "，"
                        + str(c.getAsJsonObject("status"), "name") + "）：均价" + str(price, "price") + str(price, "unit")
                        + "，户型" + str(c, "house_area") + "，开盘" + str(c, "open_time") + "。");
            }
        }
        for (JsonObject n : d.all("news")) {
            String city = str(d.find("cities", "city", str(n, "city")), "city_name");
            if (!city.isEmpty() && question.contains(city) && sharesWord(question.replace(city, ""), str(n, "title"))) {
                parts.add("资讯《" + str(n, "title") + "》（" + str(n, "inputtime") + "）。");
            }
        }
        if (parts.isEmpty()) {
            parts.add("暂时没有找到与“" + question + "”相关的小区、楼盘或资讯，换个小区或楼盘名称试试。");
        }
        keep(d, user, skill, 1, question);
        keep(d, user, skill, 2, String.join("\n", parts));
        for (int i = 1; i < parts.size(); i++) {
            parts.set(i, "\n" + parts.get(i));
        }
        return parts;
    }

    /** Whether the question names one of the record's fields (two characters at least). */
    private static boolean names(String question, JsonObject o, String... fields) {
        for (String field : fields) {
            String value = str(o, field);
            if (value.length() >= 2 && question.contains(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sharesWord(String question, String title) {
        for (int i = 0; i + 2 <= question.length(); i++) {
            if (title.contains(question.substring(i, i + 2))) {
                return true;
            }
        }
        return false;
    }

    private static void keep(StubData d, JsonObject user, JsonObject skill, int role, String content) {
        JsonObject record = new JsonObject();
        record.addProperty("id", Long.parseLong(d.newId()));
        record.addProperty("user_id", str(user, "user_id"));
        record.addProperty("skill_id", str(skill, "id"));
        record.addProperty("skill_owner_id", str(skill, "author_user_id"));
        record.addProperty("skill_name", str(skill, "name"));
        record.addProperty("sender_role", role);
        record.addProperty("content", content);
        record.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        d.written("next_dialogue").add(record);
    }

    private static String event(String type, String content) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("content", content);
        return event.toString();
    }
}
