// Stand-in for com.google.gson.jpush.Gson, the copy of Gson shaded inside the JPush jar (not served).
// It hands every call on to com.google.gson.Gson (gson 2.8.9).
package com.google.gson.jpush;

import java.lang.reflect.Type;

public final class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
