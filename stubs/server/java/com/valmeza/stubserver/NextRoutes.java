// Stand-in for the AI-agent client's API (com.valmeza.next: its crm and auth hosts), which can't be had here: the
// city and industry dictionaries, public experts with their knowledge lists, captcha + SMS log-in (the codes are
// "shown" by printing them), registration, point packages and point orders, all kept for the run. The chat, the
// drawer's shortcuts and the avatar are in NextChatRoutes, the voice records in NextVoiceRoutes.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import static com.valmeza.stubserver.StubData.str;

public class NextRoutes {

    private static final String DATA = "{"
            + "'cities':[{'id':1,'city_id':320100,'city_name':'南京市','lat':32.06,'lng':118.80},"
            + "{'id':2,'city_id':310100,'city_name':'上海市','lat':31.23,'lng':121.47},"
            + "{'id':3,'city_id':330100,'city_name':'杭州市','lat':30.27,'lng':120.16}],"
            + "'industries':[{'id':1,'name':'装修建材'},{'id':2,'name':'房产经纪'},{'id':3,'name':'教育培训'}],"
            + "'skills':["
            + "{'id':101,'name':'装修顾问小林','author_name':'林晓','author_user_id':9001,'city_id':320100,"
            + "'city_name':'南京','industry_id':1,'use_count':368,'desc':'十年家装经验，帮你算清预算、选对材料。',"
            + "'greeting':'你好，我是装修顾问小林，想先聊预算还是选材？',"
            + "'questions':[{'question':'老房翻新大概要花多少钱？'},{'question':'瓷砖怎么选不踩坑？'}]},"
            + "{'id':102,'name':'置业顾问老周','author_name':'周航','author_user_id':9002,'city_id':320100,"
            + "'city_name':'南京','industry_id':2,'use_count':120,'desc':'熟悉南京各板块新房与二手房行情。',"
            + "'greeting':'你好，我是老周，想了解哪个板块？','questions':[{'question':'河西现在什么价位？'}]},"
            + "{'id':103,'name':'沪上家装管家','author_name':'陈默','author_user_id':9003,'city_id':310100,"
            + "'city_name':'上海','industry_id':1,'use_count':56,'desc':'上海老公房改造。','greeting':'你好，我是陈默。'},"
            + "{'id':104,'name':'杭城学业规划','author_name':'吴桐','author_user_id':9004,'city_id':330100,"
            + "'city_name':'杭州','industry_id':3,'use_count':12,'desc':'升学与课程规划。','greeting':'你好，我是吴桐。'}],"
            + "'knowledge':[{'id':501,'skill_id':101,'title':'家装预算清单','desc':'水电、泥瓦、木作分项报价','doc_num':12},"
            + "{'id':502,'skill_id':101,'title':'建材选购指南','desc':'瓷砖、地板、涂料','doc_num':8},"
            + "{'id':503,'skill_id':102,'title':'南京板块地图','desc':'各板块均价与配套','doc_num':5}],"
            + "'company_knowledge':[{'skill_id':101,'name':'林晓装饰公司介绍','description':'资质与案例','doc_num':3}],"
            + "'packages':[{'id':1,'points':100,'amount':9.9,'status':1,'expire_date':''},"
            + "{'id':2,'points':600,'amount':49,'status':1,'expire_date':''},"
            + "{'id':3,'points':2000,'amount':129,'status':0,'expire_date':''}],"
            + "'channel_no':'CH-0012'}";

    /** The segments (a..g) lit for each digit on the captcha image. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /**
     * What a person reads: the code on the newest captcha image (phone null) or the SMS code sent to a phone.
     * Tests that drive the log-in read it here, as PhoneLoginTest reads the SMS codes.
     */
    public static String codeShown(StubApiServer s, String phone) {
        List<JsonObject> captchas = s.data.written("next_captcha");
        if (phone == null) {
            return captchas.isEmpty() ? "" : str(captchas.get(captchas.size() - 1), "code");
        }
        return s.data.smsCodes.get(phone);
    }

    /** What the server kept of a kind of write ("next_voice_session", "next_dialogue", …), as a person's data. */
    public static List<JsonObject> kept(StubApiServer s, String kind) {
        synchronized (s) {
            return new ArrayList<>(s.data.written(kind));
        }
    }

    static void register(StubApiServer s) {
        StubData d = s.data;
        JsonObject data = JsonParser.parseString(DATA).getAsJsonObject();
        Random random = new Random();

        s.route(req -> data.getAsJsonArray("cities"), "/crm/user/mini/public/cityList");
        s.route(req -> page(list(data, "industries"), req.getInt("from", 1), req.getInt("size", 50)),
                "/crm/user/mini/public/industryList");
        // The city nearest to the point.
        s.route(req -> {
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject city : list(data, "cities")) {
                double dLat = StubData.num(city, "lat") - req.getDouble("lat");
                double dLng = StubData.num(city, "lng") - req.getDouble("lng");
                if (dLat * dLat + dLng * dLng < best) {
                    best = dLat * dLat + dLng * dLng;
                    nearest = city;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("city_name", str(nearest, "city_name"));
            return answer;
        }, "/crm/user/mini/public/cityByLoc");

        // Public experts by city, industry and keyword, a page at a time ("from" is the page number).
        s.route(req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject skill : list(data, "skills")) {
                if ((req.get("city_id").isEmpty() || req.get("city_id").equals(str(skill, "city_id")))
                        && (req.get("industry_id").isEmpty() || req.get("industry_id").equals(str(skill, "industry_id")))
                        && StubData.matches(req.get("keyword"), skill, "name", "author_name", "desc")) {
                    found.add(skill);
                }
            }
            return page(found, req.getInt("from", 1), req.getInt("size", 3));
        }, "/crm/user/mini/public/skillList");
        s.route(req -> {
            List<JsonObject> skill = bySkill(data, "skills", "id", req.get("skill_id"));
            return skill.isEmpty() ? new StubApiServer.Failure("404", "专家不存在") : skill.get(0);
        }, "/crm/user/mini/public/skillInfo");
        s.route(req -> page(bySkill(data, "knowledge", "skill_id", req.get("skill_id")), 1, 50),
                "/crm/user/mini/public/knowledgeList");
        s.route(req -> page(bySkill(data, "company_knowledge", "skill_id", req.get("skill_id")), 1, 50),
                "/crm/user/mini/public/companyKnowledgeList");

        // Log-in: a captcha image with 4 digits, an SMS code for the phone once the captcha is read right, then
        // a user per phone number.
        s.route(req -> {
            String code = String.format("%04d", random.nextInt(10000));
            JsonObject captcha = new JsonObject();
            captcha.addProperty("captcha_id", d.newId());
            captcha.addProperty("code", code);
            d.written("next_captcha").add(captcha);
            System.out.println("StubApiServer: captcha " + str(captcha, "captcha_id") + " shows " + code);
            JsonObject answer = new JsonObject();
            answer.addProperty("captcha_id", str(captcha, "captcha_id"));
            answer.addProperty("image_base64", "data:image/png;base64," + captchaPng(code));
            answer.addProperty("expire_sec", 300);
            return answer;
        }, "/crm/pub/captcha/image");
        s.route(req -> {
            if (!req.get("phone").matches("1\\d{10}")) {
                return new StubApiServer.Failure("422", "手机号格式错误");
            }
            JsonObject captcha = null;
            for (JsonObject c : d.written("next_captcha")) {
                if (str(c, "captcha_id").equals(req.get("captcha_id"))) {
                    captcha = c;
                }
            }
            if (captcha == null || !str(captcha, "code").equals(req.get("captcha_code").trim())) {
                return new StubApiServer.Failure("4001", "图文验证码错误");
            }
            d.written("next_captcha").remove(captcha);
            d.sendCode(req.get("phone"));
            JsonObject answer = new JsonObject();
            answer.addProperty("need_sms", 1);
            answer.addProperty("expire_sec", 60);
            return answer;
        }, "/crm/pub/sms/sendCode");
        s.route(req -> {
            if (!d.useCode(req.get("phone"), req.get("sms_code"))) {
                return new StubApiServer.Failure("4002", "短信验证码错误");
            }
            JsonObject user = user(d, req.get("phone"));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("user_id", Integer.parseInt(d.newId()));
                user.addProperty("user_mobile", req.get("phone"));
                user.addProperty("login_account", req.get("phone"));
                user.addProperty("is_register", 0);
                d.written("next_user").add(user);
            }
            user.addProperty("token", Long.toHexString(random.nextLong()));
            return user;
        }, "/crm/pub/user/login");
        // A user following an expert after logging in on its card, kept for the run.
        s.route(req -> {
            if (bySkill(data, "skills", "id", req.get("skill_id")).isEmpty()) {
                return new StubApiServer.Failure("404", "专家不存在");
            }
            JsonObject bound = new JsonObject();
            bound.addProperty("skill_id", req.get("skill_id"));
            bound.addProperty("mobile", req.get("mobile"));
            d.written("next_bind").add(bound);
            return bound;
        }, "/crm/user/mini/public/bindSkill");
        // The caller's own expert: a user registered in this run has none.
        s.route(req -> null, "/crm/miniApp/user/skillInfo");
        s.route(req -> {
            JsonObject user = user(d, req.get("user_mobile"));
            if (user == null) {
                return new StubApiServer.Failure("401", "请先登录");
            }
            for (String key : new String[]{"real_name", "city_id", "industry_id", "industry_name", "industry_desc"}) {
                user.addProperty(key, req.get(key));
            }
            user.addProperty("is_register", 1);
            return user;
        }, "/crm/miniApp/user/update");
        // Paid rights (type 5: commissions) come with a paid point order, and none is paid here: the Alipay
        // stand-in answers unpaid.
        s.route(req -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("auth", 0);
            return answer;
        }, "/crm/miniApp/user/auth");

        // The official account's log-in QR code: a new one-time scene for each request, kept for the run.
        s.route(req -> {
            JsonObject scene = new JsonObject();
            scene.addProperty("scene", "mp" + d.newId());
            d.written("next_mp_qr").add(scene);
            JsonObject answer = new JsonObject();
            answer.addProperty("qr_code_url", "https://mp.estate.example/qr?scene=" + str(scene, "scene"));
            return answer;
        }, "/crm/miniApp/share/mpLoginQr");

        // Point packages; an order must name an open package at its price; paying an order gives the order
        // string the Alipay SDK takes.
        s.route(req -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("channel_no", str(data, "channel_no"));
            answer.addProperty("is_channel_no", 1);
            answer.add("list", data.getAsJsonArray("packages"));
            return answer;
        }, "/crm/app/point/config/list");
        s.route(req -> {
            for (JsonObject pkg : list(data, "packages")) {
                if (str(pkg, "id").equals(req.get("point_id")) && "1".equals(str(pkg, "status"))
                        && StubData.num(pkg, "points") == req.getDouble("points")
                        && StubData.num(pkg, "amount") == req.getDouble("amount")) {
                    JsonObject order = pkg.deepCopy();
                    order.addProperty("order_no", "P" + d.newId());
                    order.addProperty("channel_no", req.get("channel_no"));
                    d.written("next_order").add(order);
                    return order;
                }
            }
            return new StubApiServer.Failure("400", "套餐不存在或价格已变");
        }, "/crm/app/point/order/add");
        s.route(req -> {
            for (JsonObject order : d.written("next_order")) {
                if (str(order, "order_no").equals(req.get("order_number"))) {
                    JsonObject answer = new JsonObject();
                    // The order string holds only the trade number, amount and subject, with no
                    // app id, method or signature, unlike the signed order string that the Alipay
                    // SDK takes for a real payment.
                    answer.addProperty("info", "out_trade_no=" + str(order, "order_no") + "&total_amount="
                            + str(order, "amount") + "&subject=" + str(order, "points") + "积分");
                    return answer;
                }
            }
            return new StubApiServer.Failure("404", "订单不存在");
        }, "/crm/mini/point/packageOrder/pay");

        NextChatRoutes.register(s, data);
        NextVoiceRoutes.register(s);
    }

    static List<JsonObject> list(JsonObject data, String key) {
        List<JsonObject> list = new ArrayList<>();
        data.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static List<JsonObject> bySkill(JsonObject data, String key, String field, String skillId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list(data, key)) {
            if (str(o, field).equals(skillId)) {
                found.add(o);
            }
        }
        return found;
    }

    private static JsonObject page(List<JsonObject> all, int page, int size) {
        JsonObject answer = new JsonObject();
        answer.add("list", StubData.array(StubData.page(all, page, size)));
        answer.addProperty("total", all.size());
        return answer;
    }

    static JsonObject user(StubData d, String phone) {
        for (JsonObject user : d.written("next_user")) {
            if (str(user, "user_mobile").equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** The code drawn as seven-segment digits (no fonts needed), as a base64 PNG. */
    private static String captchaPng(String code) {
        BufferedImage image = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        int[][] bars = {{2, 0, 12, 3}, {13, 2, 3, 14}, {13, 17, 3, 14}, {2, 29, 12, 3}, {0, 17, 3, 14},
                {0, 2, 3, 14}, {2, 15, 12, 3}};
        for (int i = 0; i < code.length(); i++) {
            int lit = SEGMENTS[code.charAt(i) - '0'];
            for (int seg = 0; seg < 7; seg++) {
                if ((lit >> seg & 1) != 0) {
                    g.fillRect(6 + 24 * i + bars[seg][0], 4 + bars[seg][1], bars[seg][2], bars[seg][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
