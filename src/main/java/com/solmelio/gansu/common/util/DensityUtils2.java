/*
 * Converts dp and sp to pixels and back, and reads screen and status-bar sizes. The conversions
 * that take no Context call metrics() afresh each time, so they pick up init as soon as it runs
 * and still work before it. The methods that do take a Context read that context's own resources
 * and skip metrics() entirely.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp/sp/px conversion and screen sizes. Conversions use the context given to init, else the
 * application context, else the system metrics.
 */
public class DensityUtils2 {

    private static Context sContext;

    public static void init(Context context) {
        // The application context is stored so the static field holds no Activity.
        sContext = context.getApplicationContext();
    }

    private static DisplayMetrics metrics() {
        Context context = sContext != null ? sContext : AppContext.getContext();
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 is 27.5, giving 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()) + 0.5f);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        // Same rounding in reverse: 100px at density 3 is 33.3, giving 33.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int spToPx(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()) + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system defines no such dimen, and 0 is then reported as
        // the height.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
