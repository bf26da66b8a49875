package com.solmelio.gansu.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Build-time settings (SDK keys, channel) read from the manifest's application meta-data.
 */
public class ConfigUtils {

    private static Bundle metaData;

    /**
     * The meta-data value as text (numbers included), or null when the key is not set.
     */
    public static String getConfig(String key) {
        if (metaData == null) {
            Context context = AppContext.getContext();
            try {
                metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.log("ConfigUtils", "no application info: " + e.getMessage());
            }
        }
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static String getValue(String key) {
        return getConfig(key);
    }

    public static String getString(String key) {
        return getConfig(key);
    }

    public static String get(String key) {
        return getConfig(key);
    }
}
