package com.brisaria.jst.mch.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/** An object's fields that are set, as request parameters under the fields' names. */
public class MapConverter {

    public static Map<String, String> toMap(Object object) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(object).getAsJsonObject().entrySet()) {
            map.put(field.getKey(), field.getValue().getAsString());
        }
        return map;
    }
}
