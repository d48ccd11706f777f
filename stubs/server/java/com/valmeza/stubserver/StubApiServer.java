// Stand-in for the app's HTTP API servers (oldapi, api, wx, trend, map, ymd, cfymd and the H5 host), which can't be
// had here: a local HTTP server on 127.0.0.1 (okhttp3 MockWebServer) that answers from the JSON files in
// stubs/server/data and computes each answer from the request. Writes are kept in memory for the run.
package com.valmeza.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StubApiServer {

    /** Answer of one path: the data of the Result envelope, or a {@link Raw} body. */
    public interface Route {
        Object answer(Req req);
    }

    /** A body sent as it is (entities the services parse without the Result envelope). */
    public static class Raw {
        final int status;
        final String body;

        Raw(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A failed call in the envelope: errcode and message. */
    public static class Failure {
        final String errcode;
        final String message;

        Failure(String errcode, String message) {
            this.errcode = errcode;
            this.message = message;
        }
    }

    /** One request: method, path (lower case, without the /addon/V3_1_4 suffix) and its merged params. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Req(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public String get(String key, String fallback) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public double getDouble(String key) {
            try {
                return Double.parseDouble(get(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final Gson GSON = new Gson();

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    final StubData data;

    private StubApiServer(StubData data) {
        this.data = data;
        StartRoutes.register(this);
        HouseRoutes.register(this);
        HomeRoutes.register(this);
        HomeSectionRoutes.register(this);
        DetailRoutes.register(this);
        ListingRoutes.register(this);
        NewHouseRoutes.register(this);
        NewHouseRoutes.registerUser(this);
        ComplexRoutes.register(this);
        WriteRoutes.register(this);
        ContentRoutes.register(this);
        MapRoutes.register(this);
        BoroughRoutes.register(this);
        CompareMapRoutes.register(this);
        UserRoutes.register(this);
        ChatRoutes.register(this);
        NextRoutes.register(this);
        NewHouseShortcutRoutes.register(this);
        BrokerRoutes.register(this);
        CaptchaRoutes.register(this);
        MarketRoutes.register(this);
    }

    /** Loads the data files and starts the server on 127.0.0.1 on a free port. */
    public static StubApiServer start() {
        StubApiServer stub = new StubApiServer(StubData.load());
        stub.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return stub.dispatchRequest(request);
            }
        });
        try {
            stub.server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("StubApiServer: serving the app's API at " + stub.url());
        return stub;
    }

    /** The server's address, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /**
     * Points every host of the app at this server through its own host settings: ConfigManager's stored hosts
     * (each Domain-Name key reads one of them) and the host of the remote config file. Call after the Application
     * is created (it runs ConfigManager.init, which starts the setters' cache afresh). ConfigManager is reached by
     * name, so the server compiles with the tests while the app's classes are still coming into the build.
     */
    public void pointApp() {
        try {
            Class<?> type = Class.forName("com.zhuge.common.network.ConfigManager");
            Object config = type.getMethod("getInstance").invoke(null);
            for (String setter : new String[]{"setHost", "setZgHost", "setWeixinHost", "setMapHost", "setTrendHost",
                    "setYmdHost", "setCfYmdHost", "setH5HostConfig"}) {
                type.getMethod(setter, String.class).invoke(config, url());
            }
            type.getMethod("setHost", String.class, String.class).invoke(config, type.getField("CONFIG_HOST").get(null), url());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's ConfigManager is not in the build", e);
        }
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            // already stopped
        }
    }

    void route(Route route, String... paths) {
        for (String path : paths) {
            routes.put(normalize(path), route);
        }
    }

    static String normalize(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        if (p.endsWith("/addon/v3_1_4")) {
            p = p.substring(0, p.length() - "/addon/v3_1_4".length());
        }
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private MockResponse dispatchRequest(RecordedRequest request) {
        Req req = new Req(request.getMethod(), normalize(request.getPath()), params(request));
        Route route = routes.get(req.path);
        if (route == null) {
            route = routes.get(req.path.substring(0, req.path.lastIndexOf('/') + 1) + "*"); // a folder's files
        }
        if (route == null) {
            System.out.println("StubApiServer: no answer for " + req.method + " " + request.getPath());
            return json(404, envelope("404", "no such endpoint: " + req.path, null));
        }
        Object answer;
        try {
            synchronized (this) {
                answer = route.answer(req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, envelope("500", String.valueOf(e), null));
        }
        if (answer instanceof MockResponse) {
            return (MockResponse) answer; // NEXT: a WebSocket upgrade or a file of the files host
        }
        if (answer instanceof Raw) {
            return json(((Raw) answer).status, ((Raw) answer).body);
        }
        if (answer instanceof Failure) {
            return json(200, envelope(((Failure) answer).errcode, ((Failure) answer).message, null));
        }
        return json(200, envelope("0", "success", answer));
    }

    /** The envelope com.zhuge.net.bean.Result reads: success is errcode "0", and also error 0 with code 200. */
    static String envelope(String errcode, String message, Object data) {
        JsonObject root = new JsonObject();
        boolean ok = "0".equals(errcode);
        root.addProperty("errcode", errcode);
        root.addProperty("errmsg", message);
        root.addProperty("error", ok ? 0 : 1);
        root.addProperty("code", ok ? 200 : Integer.parseInt(errcode));
        root.addProperty("message", message);
        root.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return root.toString();
    }

    /** A raw body with code 200 / error 0 around data, for the entities that carry their own code field. */
    static Raw plain(Object data) {
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.addProperty("error", 0);
        root.addProperty("message", "success");
        root.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return new Raw(200, root.toString());
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body);
    }

    /** Query, form body and JSON body params merged; a JSON body's values are kept as their JSON text. */
    private static Map<String, String> params(RecordedRequest request) {
        Map<String, String> params = new LinkedHashMap<>();
        String path = request.getPath();
        int q = path.indexOf('?');
        if (q >= 0) {
            parseForm(path.substring(q + 1), params);
        }
        String body = request.getBody().readUtf8();
        String type = request.getHeader("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.contains("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        } else if (type.contains("json") && body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (type.contains("multipart/form-data")) {
            parseMultipart(body, params);
        }
        return params;
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                into.put(key, value);
            }
        }
    }

    /** The text parts of a multipart body (name → value); file parts keep their file name. */
    private static void parseMultipart(String body, Map<String, String> into) {
        for (String part : body.split("\r\n--")) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            int file = part.indexOf("filename=\"");
            String value = file >= 0 && file < head
                    ? part.substring(file + 10, part.indexOf('"', file + 10))
                    : part.substring(head + 4).replaceAll("\r\n$", "");
            into.put(key, value);
        }
    }
}
