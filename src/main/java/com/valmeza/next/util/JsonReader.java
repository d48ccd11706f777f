/*
 * Reads fields from Gson trees without throwing: each reader returns null, an empty string or the
 * caller's default when the object, key or value is missing, JSON null, or the wrong type.
 * readObject also accepts an object that arrives as a JSON string and reparses it, so callers can
 * pass its result straight into readString, readLong or readInt, which accept a null object.
 */
package com.valmeza.next.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Safe field reads for backend JSON (handles {@code data: "{...}"} double-encoding).
 */
public final class JsonReader {

    private JsonReader() {
    }

    public static JsonObject readObject(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return element.getAsJsonObject();
        }
        if (element.isJsonPrimitive()) {
            // Only text that starts with { after trimming is reparsed; other primitives such as
            // numbers or plain strings return null.
            String raw = element.getAsString().trim();
            if (raw.startsWith("{")) {
                try {
                    JsonElement parsed = JsonParser.parseString(raw);
                    if (parsed.isJsonObject()) {
                        return parsed.getAsJsonObject();
                    }
                } catch (Exception ignored) {
                    // Malformed JSON text yields null instead of passing on Gson's parse
                    // exception.
                    return null;
                }
            }
        }
        return null;
    }

    public static String readString(JsonObject object, String key) {
        if (object == null || key == null) {
            return "";
        }
        JsonElement el = object.get(key);
        if (el == null || el.isJsonNull()) {
            return "";
        }
        try {
            // Numbers and booleans come back as text, so 42 reads as "42"; a nested object throws
            // here and gives an empty string.
            return el.getAsString();
        } catch (Exception ignored) {
            return "";
        }
    }

    public static long readLong(JsonObject object, String key, long defaultValue) {
        if (object == null || key == null || !object.has(key) || object.get(key).isJsonNull()) {
            return defaultValue;
        }
        try {
            // A numeric string such as "15" also converts; non-numeric text throws and yields
            // defaultValue.
            return object.get(key).getAsLong();
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    public static int readInt(JsonObject object, String key, int defaultValue) {
        if (object == null || key == null || !object.has(key) || object.get(key).isJsonNull()) {
            return defaultValue;
        }
        try {
            return object.get(key).getAsInt();
        } catch (Exception ignored) {
            return defaultValue;
        }
    }
}
