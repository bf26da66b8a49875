package com.solmelio.gansu.common.util.font;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.solmelio.gansu.common.util.SpUtils;

/**
 * Display pattern (normal / elder "old" pattern with larger text) and the text sizes that follow it.
 */
public class FontSizeUtils {
    /**
     * True while the elder pattern is on; read from preferences at start-up.
     */
    public static boolean patternMode;

    public static boolean getMode(Context context, String key) {
        return SpUtils.getBoolean(context, key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SpUtils.putBoolean(context, key, value);
    }

    /**
     * Sets the text size in px: {@code normalPx} in the normal pattern, {@code largePx} in the elder pattern.
     */
    public static void adjustTextSize(TextView textView, int normalPx, int largePx) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, patternMode ? largePx : normalPx);
        }
    }

    public static void applyAutoSize(TextView textView, int normalPx, int largePx) {
        adjustTextSize(textView, normalPx, largePx);
    }

    public static void applyTextSize(TextView textView, int normalPx, int largePx) {
        adjustTextSize(textView, normalPx, largePx);
    }

    public static void setTextSizeRange(TextView textView, int normalPx, int largePx) {
        adjustTextSize(textView, normalPx, largePx);
    }

    public static void setAutoSizeRange(TextView textView, int normalPx, int largePx) {
        adjustTextSize(textView, normalPx, largePx);
    }
}
