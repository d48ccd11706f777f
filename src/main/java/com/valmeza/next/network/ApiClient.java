/*
 * Sends HTTP requests through one shared OkHttp client and turns each response into an
 * ApiEnvelope. Each URL is built from the active environment's CRM, AI or auth base address plus a
 * path. JSON posts go through createJsonBody and applyCrmHeaders, while form posts go through
 * postAuthForm, which adds default fields and headers; every route ends in executeInternal.
 * executeInternal throws an ApiException for any unsuccessful status except 422, then hands the
 * body text to ApiResponseParser, which by default also rejects a business code other than 200.
 * Only the first SessionManager passed to getInstance is kept, and tokens are read from it each
 * time a request is built.
 */
package com.valmeza.next.network;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmeza.next.config.AppEnvironment;
import com.valmeza.next.session.SessionManager;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 门面：按激活环境拼接 URL；按需附带 token/Authorization。
 * HTTP 失败或业务码异常时抛 {@link ApiException}。
 */
public class ApiClient {

    /**
     * Used for connect, read and write. executeInternal compares against this exact value to
     * decide whether it can reuse the shared client.
     */
    private static final long DEFAULT_TIMEOUT_MS = 30_000;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ApiClient instance;

    private final SessionManager sessionManager;
    private final OkHttpClient client;

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private ApiClient(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Only the first call's SessionManager is used; once instance is set, later arguments are
     * ignored.
     */
    public static ApiClient getInstance(SessionManager sessionManager) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(sessionManager);
                }
            }
        }
        return instance;
    }

    /** CRM 业务 POST；attachAuth 为 true 时附带 Authorization。 */
    public ApiEnvelope postCrm(String path, Object body, boolean attachAuth) throws IOException, ApiException {
        return postCrm(path, body, attachAuth, DEFAULT_TIMEOUT_MS);
    }

    /**
     * A timeout other than the default makes executeInternal build a derived client for this call
     * only; for example, 60000 gives a 60 s limit for connect, read and write.
     */
    public ApiEnvelope postCrm(String path, Object body, boolean attachAuth, long timeoutMs)
            throws IOException, ApiException {
        String url = joinUrl(AppEnvironment.getActive().getCrmBaseUrl(), path);
        Request.Builder rb = new Request.Builder()
                .url(url)
                .post(createJsonBody(body));
        applyCrmHeaders(rb, attachAuth);
        return execute(rb.build(), timeoutMs);
    }

    /** CRM POST：业务码≠200 时不抛异常，由调用方解析 code。 */
    public ApiEnvelope postCrmAllowingBusinessError(
            String path, Object body, boolean attachAuth, long timeoutMs) throws IOException, ApiException {
        String url = joinUrl(AppEnvironment.getActive().getCrmBaseUrl(), path);
        Request.Builder rb = new Request.Builder()
                .url(url)
                .post(createJsonBody(body));
        applyCrmHeaders(rb, attachAuth);
        // The request is the same as in postCrm, and HTTP failures still throw; only the final
        // parse skips the code-200 check.
        return executeAllowingBusinessError(rb.build(), timeoutMs);
    }

    public ApiEnvelope postCrmMultipart(String path, MultipartBody multipart, boolean attachAuth)
            throws IOException, ApiException {
        String url = joinUrl(AppEnvironment.getActive().getCrmBaseUrl(), path);
        Request.Builder rb = new Request.Builder()
                .url(url)
                .post(multipart);
        applyCrmHeaders(rb, attachAuth);
        // Drops the JSON Content-Type that applyCrmHeaders just added, so the request carries the
        // multipart body's own content type with its boundary.
        rb.removeHeader("Content-Type");
        return execute(rb.build(), DEFAULT_TIMEOUT_MS);
    }

    public ApiEnvelope postAi(String path, Object body, boolean attachAuth) throws IOException, ApiException {
        String url = joinUrl(AppEnvironment.getActive().getAiBaseUrl(), path);
        Request.Builder rb = new Request.Builder()
                .url(url)
                .post(createJsonBody(body));
        // AI endpoints reuse the CRM header set: a JSON content type plus an optional bearer.
        applyCrmHeaders(rb, attachAuth);
        return execute(rb.build(), DEFAULT_TIMEOUT_MS);
    }

    public ApiEnvelope postAuthForm(String path, Map<String, String> fields, boolean attachAuth)
            throws IOException, ApiException {
        // The caller's map is copied rather than modified, and its fields come first, in their
        // order, ahead of the defaults.
        Map<String, String> allFields = new LinkedHashMap<>();
        if (fields != null) {
            allFields.putAll(fields);
        }
        if (attachAuth) {
            // The raw token goes in the form body, and the bearer form goes in the Authorization
            // header below. It is skipped when the caller already set token or the session has
            // none.
            putIfAbsent(allFields, "token", sessionManager.getRawToken());
        }
        // Defaults fill only keys the caller left out, so a caller's platformType replaces "4".
        putIfAbsent(allFields, "platformType", "4");
        putIfAbsent(allFields, "appName", "jjr");
        putIfAbsent(allFields, "s_os", "Android");
        putIfAbsent(allFields, "appVersion", "6.0.0.0");

        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : allFields.entrySet()) {
            // Entries with a null key or value are dropped, not sent. A null value still counts as
            // present for putIfAbsent, so it also suppresses that default.
            if (entry.getKey() == null || entry.getValue() == null) continue;
            form.add(entry.getKey(), entry.getValue());
        }
        String url = joinUrl(AppEnvironment.getActive().getAuthBaseUrl(), path);
        Request.Builder rb = new Request.Builder()
                .url(url)
                .post(form.build());
        rb.header("appkey", "android");
        rb.header("User-Agent", systemUserAgent());
        if (attachAuth) {
            String bearer = sessionManager.getBearerToken();
            if (!TextUtils.isEmpty(bearer)) {
                rb.header("Authorization", bearer);
            }
        }
        return execute(rb.build(), DEFAULT_TIMEOUT_MS);
    }

    /** 供外部复用同一 OkHttp 客户端。 */
    public OkHttpClient getHttpClient() {
        return client;
    }

    /**
     * addHeader appends rather than replaces, but every caller passes a fresh builder, so each
     * header appears once. Authorization is added only for a non-empty bearer.
     */
    private void applyCrmHeaders(Request.Builder builder, boolean attachAuth) {
        builder.addHeader("Content-Type", "application/json");
        if (attachAuth) {
            String bearer = sessionManager.getBearerToken();
            if (bearer != null && !bearer.isEmpty()) {
                builder.addHeader("Authorization", bearer);
            }
        }
    }

    private ApiEnvelope execute(Request request, long timeoutMs) throws IOException, ApiException {
        return executeInternal(request, timeoutMs, false);
    }

    private ApiEnvelope executeAllowingBusinessError(Request request, long timeoutMs)
            throws IOException, ApiException {
        return executeInternal(request, timeoutMs, true);
    }

    private ApiEnvelope executeInternal(Request request, long timeoutMs, boolean allowBusinessError)
            throws IOException, ApiException {
        // The default timeout reuses the shared client. Any other value derives a client from it
        // with the three timeouts overridden for this call.
        OkHttpClient httpClient = (timeoutMs == DEFAULT_TIMEOUT_MS)
                ? client
                : client.newBuilder()
                        .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                        .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                        .build();
        // try-with-resources closes the response on every path, including the throw below.
        try (Response response = httpClient.newCall(request).execute()) {
            // The body is read before the status check so the error message can quote it; a
            // missing body becomes "".
            String text = response.body() != null ? response.body().string() : "";
            // 422 不视为 HTTP 失败，仍按响应信封解析，由 code 表达业务结果。
            if (!response.isSuccessful() && response.code() != 422) {
                // Gives, for example, "请求失败(500) /api/x: server text", without the colon part when
                // no message could be extracted.
                throw new ApiException(response.code(), formatHttpError(request, response.code(), text));
            }
            if (allowBusinessError) {
                return ApiResponseParser.parseEnvelopeAllowingBusinessError(text);
            }
            return ApiResponseParser.parseEnvelope(text);
        }
    }

    /**
     * A null body is sent as "{}". Otherwise Gson converts the object to a JSON tree, so it must
     * serialize to an object, not an array or a primitive.
     */
    private RequestBody createJsonBody(Object body) {
        String json = body == null
                ? "{}"
                : ApiResponseParser.toJsonObject(body).toString();
        return RequestBody.create(json, JSON);
    }

    private static String formatHttpError(Request request, int code, String responseBody) {
        String path = request.url().encodedPath();
        String serverMessage = extractServerMessage(responseBody);
        if (TextUtils.isEmpty(serverMessage)) {
            return "请求失败(" + code + ") " + path;
        }
        return "请求失败(" + code + ") " + path + ": " + serverMessage;
    }

    /**
     * Returns "" for null, blank or HTML-like bodies (a leading "<"). For a JSON object it returns
     * the message or msg field. In every other case, including a JSON object with neither field,
     * it returns the trimmed text cut to 120 characters.
     */
    private static String extractServerMessage(String responseBody) {
        if (responseBody == null) return "";
        String trimmed = responseBody.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("<")) return "";
        if (trimmed.startsWith("{")) {
            try {
                JsonElement parsed = JsonParser.parseString(trimmed);
                if (parsed.isJsonObject()) {
                    String message = firstNonEmptyJsonString(parsed.getAsJsonObject(), "message", "msg");
                    if (!TextUtils.isEmpty(message)) return message;
                }
            } catch (Exception ignored) {
                // 解析失败时退回截断后的原文
            }
        }
        return trimmed.length() > 120 ? trimmed.substring(0, 120) : trimmed;
    }

    /**
     * Returns the first non-empty string among the keys, in order. A field that getAsString cannot
     * convert, such as an array or object, throws and is skipped.
     */
    private static String firstNonEmptyJsonString(JsonObject object, String... keys) {
        if (object == null || keys == null) return "";
        for (String key : keys) {
            JsonElement element = object.get(key);
            if (element == null || element.isJsonNull()) continue;
            try {
                String value = element.getAsString();
                if (!TextUtils.isEmpty(value)) return value;
            } catch (Exception ignored) {
                // 跳过无法转为字符串的字段
            }
        }
        return "";
    }

    /**
     * Adds nothing if the key is already present, even when it maps to null, or if the value is
     * null or empty; so an empty session token never adds a token field.
     */
    private static void putIfAbsent(Map<String, String> map, String key, String value) {
        if (!map.containsKey(key) && !TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Falls back to "Android" when the JVM http.agent property is unset or empty.
     */
    private static String systemUserAgent() {
        String agent = System.getProperty("http.agent");
        return TextUtils.isEmpty(agent) ? "Android" : agent;
    }

    private static String joinUrl(String base, String path) {
        if (path == null) path = "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        if (!path.startsWith("/")) path = "/" + path;
        String head = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        return head + path;
    }
}
