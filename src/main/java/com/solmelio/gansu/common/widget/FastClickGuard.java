package com.solmelio.gansu.common.widget;

import android.os.SystemClock;

/**
 * Tells a repeated tap: true when the previous tap was less than 500 ms ago.
 */
public class FastClickGuard {

    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
