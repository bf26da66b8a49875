package com.solmelio.gansu.main.helper;

import android.os.Build;

/**
 * Tells how picked media are addressed on this system.
 */
public class ModeChecker {

    /**
     * From Android 10 on (scoped storage) picked media come as content URIs, not file paths.
     */
    public static boolean isUriMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
