// Stand-in for the Gson copy inside the Tingyun SDK (com.networkbench.com.google.gson); hands on to com.google.gson.
package com.networkbench.com.google.gson;

import java.lang.reflect.Type;

public final class Gson {

    /**
     * Only three methods exist here, each handed to a default com.google.gson.Gson.
     */
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        try {
            return gson.fromJson(json, classOfT);
        } catch (com.google.gson.JsonSyntaxException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (com.google.gson.JsonSyntaxException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
