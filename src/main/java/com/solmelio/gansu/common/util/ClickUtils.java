package com.solmelio.gansu.common.util;

import android.os.SystemClock;

/**
 * Guards against repeated taps and detects a second tap on the same tab.
 */
public class ClickUtils {

    private static final long FAST_CLICK_INTERVAL = 1000;
    private static final long DOUBLE_CLICK_INTERVAL = 500;

    private static long lastClickTime = Long.MIN_VALUE / 2;
    private static long lastTabClickTime = Long.MIN_VALUE / 2;
    private static int lastTabIndex = -1;

    /**
     * True when the previous accepted click was less than a second ago; such a click is not
     * accepted and does not restart the interval.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True when the tab at {@code index} was also the one tapped less than half a second ago;
     * the next tap then starts a new pair.
     */
    public static boolean isDoubleClick(int index) {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = index == lastTabIndex && now - lastTabClickTime < DOUBLE_CLICK_INTERVAL;
        lastTabIndex = index;
        lastTabClickTime = isDouble ? Long.MIN_VALUE / 2 : now;
        return isDouble;
    }

    public static boolean isFastDoubleClick(int index) {
        return isDoubleClick(index);
    }

    public static boolean isFastClick(int index) {
        return isDoubleClick(index);
    }
}
