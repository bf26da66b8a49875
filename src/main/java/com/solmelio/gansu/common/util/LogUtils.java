/*
 * Wraps android.util.Log. The many aliases all end in log, i, w or e, and each of these passes the
 * message through String.valueOf, so a null message is logged as the text "null" rather than
 * handed to Log as null.
 */
package com.solmelio.gansu.common.util;

import android.util.Log;

/**
 * Logcat helpers; calls without a tag log under {@link #TAG}.
 */
public class LogUtils {
    private static final String TAG = "GanSu";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void print(String msg, int a, int b, int c) {
        // Appends the three numbers, so print("pos", 1, 2, 3) logs "pos 1, 2, 3".
        log(msg + " " + a + ", " + b + ", " + c);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(Throwable t) {
        // Passing t as the third argument makes Log append its stack trace.
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logError(String msg) {
        error(msg);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t) {
        error(t);
    }
}
