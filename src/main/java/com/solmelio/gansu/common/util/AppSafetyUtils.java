/*
 * Reports an unsafe environment when any listed su binary path exists or any listed hook framework
 * class can be loaded. The first hit returns true; otherwise the result is false.
 */
package com.solmelio.gansu.common.util;

import java.io.File;

/**
 * Checks whether the app runs on a rooted system or under a hooking framework.
 */
public class AppSafetyUtils {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/su/bin/su",
            "/data/local/bin/su", "/data/local/xbin/su"};
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge",
            "com.saurik.substrate.MS$2"};

    public static boolean isUnsafeEnvironment() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        for (String name : HOOK_CLASSES) {
            try {
                // Passing false for initialize only checks that the class can be found, without
                // running its static initializer.
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (ClassNotFoundException ignored) {
                // not present
            }
        }
        return false;
    }
}
