package com.brirovia.analytics.sdkdb.convertes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Turns an event's parameters map into JSON text and back. Null in gives null out. A whole number
 * reads back as a Long, so it keeps every digit.
 */
public class OFMapConverter {
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public String mapToString(HashMap<String, Object> map) {
        return map == null ? null : gson.toJson(map);
    }

    public HashMap<String, Object> stringToMap(String json) {
        return json == null ? null : gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
    }
}
