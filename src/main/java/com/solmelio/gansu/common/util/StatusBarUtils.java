package com.solmelio.gansu.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solmelio.gansu.core.utils.StatusBarUtil;

/**
 * Status bar styles by name. "Light" status bar means dark icons for a light background,
 * "dark" means light icons for a dark or image background.
 */
public class StatusBarUtils {

    /**
     * Dark icons when {@code darkIcons}, else light icons.
     */
    public static void setLightMode(Context context, boolean darkIcons) {
        Activity activity = (Activity) context;
        if (darkIcons) {
            StatusBarUtil.setDarkStatusBar(activity);
        } else {
            StatusBarUtil.clearDarkStatusBar(activity);
        }
    }

    public static void setLightMode(Context context) {
        setLightMode(context, true);
    }

    public static void setDarkMode(Context context) {
        setLightMode(context, false);
    }

    public static void setLightStatusBar(Context context, boolean darkIcons) {
        setLightMode(context, darkIcons);
    }

    public static void setStatusBarDarkFont(Context context, boolean darkIcons) {
        setLightMode(context, darkIcons);
    }

    public static void setStatusBarDarkMode(Context context, boolean darkIcons) {
        setLightMode(context, darkIcons);
    }

    public static void setStatusBarLightMode(Context context, boolean darkIcons) {
        setLightMode(context, darkIcons);
    }

    public static void setStatusBarTextDark(Context context, boolean darkIcons) {
        setLightMode(context, darkIcons);
    }

    public static void setStatusBarLight(Context context) {
        setLightMode(context, true);
    }

    public static void setStatusBarDark(Context context) {
        setLightMode(context, false);
    }

    public static void setOpaqueStyle(Context context) {
        setLightMode(context, true);
    }

    public static void setTransparentStyle(Context context) {
        setLightMode(context, false);
    }

    /**
     * Light icons while the poster card is open.
     */
    public static void applyOpenStyle(Context context) {
        setLightMode(context, false);
    }

    /**
     * Back to the day/night icons when the poster card closes.
     */
    public static void applyCloseStyle(Context context) {
        setLightMode(context, !NightModeHelper.getInstance().isNightMode());
    }

    /**
     * Content drawn under a transparent status bar, icons dark by day and light at night.
     */
    public static void initStatusBar(Activity activity) {
        applyStatusBar(activity);
        setLightMode(activity, !NightModeHelper.getInstance().isNightMode());
    }

    public static void setupStatusBar(Activity activity) {
        initStatusBar(activity);
    }

    /**
     * Content drawn under a transparent status bar.
     */
    public static void applyStatusBar(Activity activity) {
        StatusBarUtil.applyTransparentStatusBar(activity.getWindow());
    }

    public static void setTransparentStatusBar(Activity activity) {
        StatusBarUtil.setTransparentStatusBar(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Status bar colour {@code color} darkened by {@code alpha} (0-255, 0 leaves it unchanged).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            float keep = 1 - alpha / 255f;
            window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + 0.5f),
                    (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f)));
        }
    }
}
