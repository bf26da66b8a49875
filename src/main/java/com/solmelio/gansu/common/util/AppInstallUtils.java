/*
 * Answers questions about this app and other packages by handing each one to another source:
 * process names come from the package name or the running-process list, install checks from the
 * package manager, name and version from AppContext, and screen size from DensityUtils2. Several
 * methods are aliases that return the same result. getAppName reads the global context, so
 * AppContext.init must have run first.
 */
package com.solmelio.gansu.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.List;

/**
 * Package, process and screen facts about this app and other installed apps.
 */
public class AppInstallUtils {

    /**
     * The main process runs under the package name.
     */
    public static String getMainProcessName(Context context) {
        // Nothing is looked up here: the result is the package name, whichever process calls this.
        return context.getPackageName();
    }

    public static String getProcessName(Context context) {
        return getMainProcessName(context);
    }

    /**
     * Name of the process this code runs in, or null when the system does not list it.
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager is treated like an empty list, so the method falls through to
        // null instead of throwing.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Matches on the pid of the calling process; the first entry with that pid wins.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, because only whether the call throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static String getAppName() {
        Context context = AppContext.getContext();
        // If AppContext.init has not run, the context is null and this line throws a
        // NullPointerException.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        return AppContext.getVersionName(context);
    }

    public static String getAppVersionName(Context context) {
        return AppContext.getVersionName(context);
    }

    public static int getAppVersionCode(Context context) {
        return AppContext.getVersionCode(context);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils2.getScreenHeight(context);
    }
}
