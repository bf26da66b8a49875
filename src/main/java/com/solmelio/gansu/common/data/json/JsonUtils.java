/*
 * Wraps one shared Gson instance for beans and for lists. parseObject and parseArray are plain
 * aliases of fromJson and fromJsonList. A parse failure is logged with the target class name
 * before null is returned.
 */
package com.solmelio.gansu.common.data.json;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.solmelio.gansu.common.util.LogUtils;

import java.util.List;

/**
 * Gson helpers. Text that does not parse gives null.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            LogUtils.error("JsonUtils " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Reads the bean from the query parameters of a link, one field per parameter.
     */
    public static <T> T fromJson(Uri uri, Class<T> cls) {
        // Each parameter goes in as a JSON string, so Gson has to read it into the field's type.
        // For example, ?id=5&name=a becomes {"id":"5","name":"a"}. A repeated parameter keeps only
        // its first value.
        JsonObject object = new JsonObject();
        for (String name : uri.getQueryParameterNames()) {
            object.addProperty(name, uri.getQueryParameter(name));
        }
        return fromJson(object.toString(), cls);
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        try {
            // getParameterized builds the type List of cls at run time. This makes the elements
            // cls objects instead of the generic maps Gson would produce without element type
            // information.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            LogUtils.error("JsonUtils list of " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> List<T> parseArray(String json, Class<T> cls) {
        return fromJsonList(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
