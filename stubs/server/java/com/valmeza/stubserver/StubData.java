// Stand-in for the app's API servers: the data files under stubs/server/data, and what the run writes.
package com.valmeza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class StubData {

    private final Map<String, JsonElement> files = new HashMap<>();
    /** Records the run writes, per kind ("collect", "subscribe", "feedback", "history", …). */
    final Map<String, List<JsonObject>> written = new HashMap<>();
    /** SMS codes "sent" to phone numbers, until used. */
    final Map<String, String> smsCodes = new HashMap<>();
    private final java.util.Random random = new java.util.Random();
    private int nextId = 1000;

    static StubData load() {
        File dir = new File(System.getProperty("stub.data.dir", "stubs/server/data"));
        File[] jsons = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (jsons == null) {
            throw new IllegalStateException("no data files in " + dir.getAbsolutePath());
        }
        StubData data = new StubData();
        for (File file : jsons) {
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                data.files.put(file.getName().replace(".json", ""), JsonParser.parseString(text));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    JsonObject object(String file) {
        return files.get(file).getAsJsonObject();
    }

    /** Every record of a data file that holds an array. */
    List<JsonObject> all(String file) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : files.get(file).getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The records of one city (field "city"); an empty city gives all. */
    List<JsonObject> inCity(String file, String city) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(file)) {
            if (city == null || city.isEmpty() || city.equals(str(o, "city"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The first record whose field equals value, or null. */
    JsonObject find(String file, String field, String value) {
        for (JsonObject o : all(file)) {
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> written(String kind) {
        List<JsonObject> list = written.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            written.put(kind, list);
        }
        return list;
    }

    /** "Sends" a 6-digit code to a phone: printed to the log and kept until used. */
    void sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("StubApiServer: SMS code for " + mobile + " is " + code);
    }

    /** Whether the code is the one sent to the phone; a matching code is used up. */
    boolean useCode(String mobile, String code) {
        boolean ok = code != null && code.trim().equals(smsCodes.get(mobile));
        if (ok) {
            smsCodes.remove(mobile);
        }
        return ok;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    /** Items from a 0-based offset. */
    static List<JsonObject> slice(List<JsonObject> list, int offset, int limit) {
        if (offset < 0) {
            offset = 0;
        }
        if (offset >= list.size() || limit <= 0) {
            return Collections.emptyList();
        }
        return new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + limit)));
    }

    /** Page of a 1-based page number. */
    static List<JsonObject> page(List<JsonObject> list, int page, int size) {
        return slice(list, (Math.max(page, 1) - 1) * size, size);
    }

    static void sort(List<JsonObject> list, String field, boolean desc) {
        Comparator<JsonObject> byField = Comparator.comparingDouble(o -> num(o, field));
        list.sort(desc ? byField.reversed() : byField);
    }

    /** Whether the text holds the keyword (empty keyword: yes). */
    static boolean matches(String keyword, JsonObject o, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (str(o, field).contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    /** Whether value lies in one of the ranges "min-max,min-max" (an empty bound is open). */
    static boolean inRanges(double value, String ranges) {
        if (ranges == null || ranges.trim().isEmpty()) {
            return true;
        }
        for (String range : ranges.split(",")) {
            String[] bounds = range.trim().split("-", -1);
            double min = bounds[0].trim().isEmpty() ? Double.NEGATIVE_INFINITY : parse(bounds[0]);
            double max = bounds.length < 2 || bounds[1].trim().isEmpty() ? Double.POSITIVE_INFINITY : parse(bounds[1]);
            if (value >= min && value <= max) {
                return true;
            }
        }
        return false;
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
