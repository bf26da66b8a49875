package com.solmelio.gansu.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solmelio.gansu.common.CommonBuildConfig;
import com.solmelio.gansu.common.base.BaseApplication;

/**
 * Global access to the application context and the app's version.
 */
public class AppContext {

    private static BaseApplication sApplication;

    public static void init(BaseApplication application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static String getString(int resId) {
        return sApplication.getString(resId);
    }

    public static boolean isDebugMode() {
        return CommonBuildConfig.DEBUG;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * versionName from the package; the build constant when the manifest sets none.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : CommonBuildConfig.VERSION_NAME;
    }

    public static String versionName(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionCode != 0 ? info.versionCode : CommonBuildConfig.VERSION_CODE;
    }

    /**
     * Compares the installed version with {@code version} part by part ("8.0.1" against "8.1"):
     * -1 when the installed one is older, 1 when newer, 0 when equal or version is empty.
     */
    public static int compareVersion(String version) {
        if (version == null || version.trim().isEmpty()) {
            return 0;
        }
        return compareVersions(getVersionName(getContext()), version.trim());
    }

    /** Compares two versions part by part: -1 when a is older than b, 1 when newer, 0 when equal. */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff < 0 ? -1 : 1;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        String digits = parts[index].replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
