package com.solmelio.gansu.core.utils;

import android.content.Context;

/**
 * Overlay permission check of the list players; the same check as PermissionUtils2.
 */
public class FloatPermissionUtils {

    public static boolean hasPermission(Context context) {
        return PermissionUtils2.checkFloatPermission(context);
    }
}
