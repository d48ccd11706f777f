/*
 * Converts an object to another type by serializing it to JSON with Gson and parsing that JSON
 * back as the target class or array class. Any exception during conversion gives null.
 */
package com.zhuge.common.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObjectUtil {
    public static <T> T changeT(Object str, Class<T> target) {
        try {
            Gson gson = new Gson();
            String s = gson.toJson(str);
            // Fields are matched by JSON name, e.g. a map {"name":"a"} becomes a target whose name
            // field is "a"; target fields with no match keep their defaults.
            return gson.fromJson(s, target);
        } catch (Exception e) {
            String message = e.getMessage();
        }
        return null;
    }
    public static <T> ArrayList<T> changeToList(Object str, Class<T[]> target) {
        try {
            Gson gson = new Gson();
            String s = gson.toJson(str);
            List<T> t = Arrays.asList(gson.fromJson(s, target));
            if (t == null) {
                return null;
            }
            // The array from Gson is wrapped by Arrays.asList and copied into a new ArrayList so
            // that the result can grow.
            return new ArrayList<>(t);
        } catch (Exception e) {
            String message = e.getMessage();
        }
        return null;
    }
}
