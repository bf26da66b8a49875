/*
 * Reads and writes one private SharedPreferences file; the primitive getters fall back to a
 * default such as an empty string or false when a key is missing. Lists and maps go through Gson
 * as JSON strings, so a value written with putObject, putList or putMap is read back with
 * getObject, getList or getMap under the same key. Writes use apply, so they return before
 * reaching disk, while later reads in the process already see the new value.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * App settings in one SharedPreferences file; lists, maps and objects are stored as JSON.
 */
public class SpUtils {
    private static final String FILE_NAME = "gansu_config";
    private static final Gson GSON = new Gson();

    /**
     * Goes through the application context so any Context passed in reaches the same named file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    /**
     * Any value is serialised to JSON and stored as a string, so getString on the same key returns
     * that JSON text.
     */
    public static void putObject(Context context, String key, Object value) {
        putString(context, key, GSON.toJson(value));
    }

    /**
     * The list stored by {@link #putObject} under {@code key}, or null when there is none.
     */
    public static <T> List<T> getObject(Context context, String key, Class<T> clazz) {
        // null as the default, not the empty-string overload, so a missing key and a stored empty
        // string both end in the null return below.
        String json = getString(context, key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, new ListType(clazz));
    }

    public static void putList(Context context, String key, List<?> list) {
        putObject(context, key, list);
    }

    public static void saveList(Context context, String key, List<String> list) {
        putList(context, key, list);
    }

    public static void putStringList(Context context, String key, List<String> list) {
        putList(context, key, list);
    }

    /**
     * The stored list, or a new empty list; never null.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        List<T> list = getObject(context, key, clazz);
        // Missing or empty data gives a fresh ArrayList, so callers can add to the result without
        // a null check.
        return list == null ? new ArrayList<>() : list;
    }

    public static List<String> getList(Context context, String key) {
        return getList(context, key, String.class);
    }

    public static List<String> getStringList(Context context, String key) {
        return getList(context, key, String.class);
    }

    public static <T> List<T> getDataList(Context context, String key, Class<T> clazz) {
        return getList(context, key, clazz);
    }

    public static void putMap(Context context, String key, Map<String, String> map) {
        putObject(context, key, map);
    }

    /**
     * The map stored by {@link #putMap}, keeping its order, or null when there is none.
     */
    public static Map<String, String> getMap(Context context, String key) {
        String json = getString(context, key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the Map<String, String> type arguments at
        // runtime, so Gson parses the values as strings.
        return GSON.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
