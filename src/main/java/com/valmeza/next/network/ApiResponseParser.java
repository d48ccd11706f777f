/*
 * Parses response text into ApiEnvelope objects with one shared Gson instance and helps extract
 * the data field as an object or a list of objects. parseEnvelope builds on
 * parseEnvelopeAllowingBusinessError and adds the rule that code must be 200. Both throw
 * ApiException for a blank body or a JSON null.
 */
package com.valmeza.next.network;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiResponseParser {

    private static final Gson GSON = new Gson();

    private ApiResponseParser() {
    }

    public static ApiEnvelope parseEnvelope(String body) throws ApiException {
        ApiEnvelope envelope = parseEnvelopeAllowingBusinessError(body);
        // For a code other than 200, the exception carries the envelope's message, or "请求失败" when
        // that message is blank after trimming.
        if (envelope.getCode() != 200) {
            String msg = envelope.getMessage();
            throw new ApiException(envelope.getCode(), isEmpty(msg) ? "请求失败" : msg);
        }
        return envelope;
    }

    /** 解析响应信封但不校验业务码。 */
    public static ApiEnvelope parseEnvelopeAllowingBusinessError(String body) throws ApiException {
        if (body == null || body.trim().isEmpty()) {
            throw new ApiException("请求失败");
        }
        // Gson returns null for the text "null"; malformed JSON throws Gson's own runtime
        // exception here, not ApiException.
        ApiEnvelope envelope = GSON.fromJson(body, ApiEnvelope.class);
        if (envelope == null) {
            throw new ApiException("数据解析失败，请重试");
        }
        return envelope;
    }

    public static JsonObject requireObject(ApiEnvelope envelope) throws ApiException {
        JsonElement data = envelope.getData();
        // A missing field, null, an array and a primitive all fail the same way.
        if (data == null || data.isJsonNull() || !data.isJsonObject()) {
            throw new ApiException("数据解析失败，请重试");
        }
        return data.getAsJsonObject();
    }

    public static JsonObject optionalObject(ApiEnvelope envelope) {
        JsonElement data = envelope.getData();
        if (data == null || data.isJsonNull() || !data.isJsonObject()) {
            return null;
        }
        return data.getAsJsonObject();
    }

    /**
     * Accepts a bare array, or an object that wraps one under the first of list, items, records,
     * rows or data to hold an array; for example, {"rows":[…],"total":3} yields the rows. Array
     * elements that aren't objects are dropped. Any other input gives an immutable empty list.
     */
    public static List<JsonObject> parseList(JsonElement list) {
        if (list == null || list.isJsonNull()) {
            return Collections.emptyList();
        }
        if (list.isJsonArray()) {
            return toObjectList(list.getAsJsonArray());
        }
        if (list.isJsonObject()) {
            JsonObject obj = list.getAsJsonObject();
            String[] wrapperKeys = {"list", "items", "records", "rows", "data"};
            for (String key : wrapperKeys) {
                JsonElement nested = obj.get(key);
                if (nested != null && nested.isJsonArray()) {
                    return toObjectList(nested.getAsJsonArray());
                }
            }
        }
        return Collections.emptyList();
    }

    public static <T> T fromJson(JsonObject obj, Class<T> type) {
        return GSON.fromJson(obj, type);
    }

    public static <T> T fromJson(JsonElement element, Class<T> type) {
        return GSON.fromJson(element, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Throws IllegalStateException when the value does not serialize to a JSON object, for example
     * a List or a String.
     */
    public static JsonObject toJsonObject(Object value) {
        return GSON.toJsonTree(value).getAsJsonObject();
    }

    private static List<JsonObject> toObjectList(JsonArray array) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : array) {
            if (element != null && element.isJsonObject()) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
