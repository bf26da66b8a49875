package com.solmelio.gansu.core.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具类，提供对各种设备的状态栏样式控制
 * 支持沉浸式状态栏、透明状态栏、颜色设置等功能
 */
public class StatusBarUtil {
    // 设备品牌标识
    private static final String XIAOMI_BRAND = "Xiaomi";
    private static final String MEIZU_BRAND = "Meizu";
    private static final String OPPO_BRAND = "OPPO";
    private static final String SAMSUNG_BRAND = "samsung";

    private static final int DEFAULT_STATUS_BAR_HEIGHT_DP = 16;
    // 导航栏背景标识符
    private static final String NAVIGATION_BAR_BACKGROUND = "navigationBarBackground";

    /**
     * 根据状态栏颜色计算传给状态栏着色方法的附加值
     * @param color 状态栏颜色，-1为白色
     * @return 白色状态栏在 Android 6.0 以下且非小米、魅族、OPPO 设备上返回 50，否则返回 0
     */
    private static int getStatusBarAlpha(int color) {
        // Color.WHITE is opaque white (0xFFFFFFFF), so only fully opaque white matches; a
        // translucent white does not.
        boolean isWhite = (color == Color.WHITE);
        // All three conditions must hold. Example: white on API 22 with another brand gives 50;
        // the same color on API 23 gives 0. setStatusBarColor only calls this from API 21, so in
        // practice 50 is returned only on API 21–22.
        boolean needsCompensation = isWhite && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            && !isXiaomi() && !isMeizu() && !isOppo();
        return needsCompensation ? 50 : 0;
    }

    /**
     * 通过反射获取系统属性 qemu.hw.mainkeys 的值
     * @return 属性值
     */
    private static String getMainKeysProperty() {
        // Returns null below KitKat, or when the reflective call fails, because every Throwable is
        // swallowed.
        String mainKeys = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // 通过反射获取系统属性方法
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
                getMethod.setAccessible(true);
                // SystemProperties.get is static, so it is invoked with a null target.
                mainKeys = (String) getMethod.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable ignored) {
                // 忽略异常
            }
        }
        return mainKeys;
    }

    /**
     * 获取虚拟导航栏高度
     * @param context 上下文
     * @return 导航栏高度（像素）
     */
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 without reading the dimension when no bar is detected. With an Activity the
        // decor view is scanned; other contexts use the system config value.
        if (hasNavigationBar(context)) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取状态栏颜色
     * @param activity 活动
     * @return 状态栏颜色值
     */
    public static int getStatusBarColor(Activity activity) {
        // From API 21 the window's own color is read. On KitKat the color comes from the fake
        // status bar view, and only when its background is a ColorDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return activity.getWindow().getStatusBarColor();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View statusBar = decor.findViewById(R.id.statusbarutil_fake_status_bar_view);
            if (statusBar != null) {
                Drawable background = statusBar.getBackground();
                if (background instanceof ColorDrawable) {
                    return ((ColorDrawable) background).getColor();
                }
            }
        }
        // Black is returned below KitKat, when the fake view is absent, or when its background is
        // not a plain color.
        return Color.BLACK;
    }

    /**
     * 获取状态栏高度
     * @param context 上下文
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        try {
            // Reads the internal dimen id by reflection. Any failure is only logged and the height
            // stays 0, so callers get 0 rather than an exception.
            Class<?> statusBarClass = Class.forName("com.android.internal.R$dimen");
            Object object = statusBarClass.newInstance();
            int height = Integer.parseInt(statusBarClass.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 检查是否有虚拟导航栏（适用于Android 4.0及以上）
     * @param context 上下文
     * @return true:有导航栏，false:无导航栏
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the name is unknown. The fallback then treats any device
        // without a permanent menu key as having a navigation bar.
        if (id != 0) {
            // For an Activity the answer comes from scanning the decor view; any other Context
            // uses the system config value.
            boolean showNavigationBar = resources.getBoolean(id);
            if (!(context instanceof Activity)) {
                return showNavigationBar;
            }
            // 通过 DecorView 中的导航栏背景判断
            return hasNavigationBarBackground((Activity) context);
        }
        // fallback
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }


    /**
     * hide system ui
     */
    public static void hideSystemUi(@NonNull final Activity Caller) {
        View decor = Caller.getWindow().getDecorView();
        int state = decor.getSystemUiVisibility();
        // The bits are OR-ed into the current flags, so flags set elsewhere survive.
        // IMMERSIVE_STICKY lets a swipe reveal the bars briefly before they hide again.
        state |= (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decor.setSystemUiVisibility(state);
    }

    private static boolean isMeizu() {
        return MEIZU_BRAND.equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static boolean isXiaomi() {
        return XIAOMI_BRAND.equalsIgnoreCase(Build.MANUFACTURER);
    }


    /**
     * Returns true if the decor view has a child whose id is named navigationBarBackground.
     */
    public static boolean hasNavigationBarBackground(@NonNull final Activity Caller) {
        ViewGroup parent = (ViewGroup) (Caller.getWindow().getDecorView());

        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                String packageName = parent.getChildAt(i).getContext().getPackageName();

                // Only direct children of the decor view are checked. NO_ID is skipped
                // because it has no resource entry name to look up.
                if (parent.getChildAt(i).getId() != View.NO_ID && NAVIGATION_BAR_BACKGROUND.equals(Caller.getResources().getResourceEntryName(parent.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isOppo() {
        return OPPO_BRAND.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 设置Android 5.0及以上版本的状态栏颜色
     * @param activity 活动
     * @param color 状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The alpha is 0 except for white below API 23 on the unlisted brands; see
            // getStatusBarAlpha. Below API 21 nothing is applied.
            int statusBarAlpha = getStatusBarAlpha(color);
            StatusBarUtils.setColor(activity, color, statusBarAlpha);
        }
    }

    /**
     * 设置深色状态栏（针对不同厂商）
     * @param activity 活动
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setDarkStatusBar(Activity activity) {
        // All three are applied in turn. Each vendor call swallows its failure where the reflected
        // class or fields are absent, and the framework flag only acts from API 23.
        setMiuiDarkMode(activity, true); // 小米
        setMeizuDarkMode(activity, true); // 魅族
        setStatusBarDarkFlag(activity, true); // 原生
    }

    /**
     * 设置透明导航栏
     * @param activity 活动
     */
    public static void setTransparentNavigationBar(@NonNull final Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();

        // The layout flags let content extend under the navigation bar. STABLE keeps the insets
        // constant while the bars show and hide.
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        systemUiVisibility |= (View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        systemUiVisibility |= (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decorView.setSystemUiVisibility(systemUiVisibility);

        //设置导航栏颜色透明 api>=21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared; while it is set, the window ignores
            // setNavigationBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else {
            //针对4.4 透明导航栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 设置透明状态栏
     *
     * @param activity 活动
     */
    public static void setTransparentStatusBar(@NonNull final Activity activity) {
        applyTransparentStatusBar(activity.getWindow());
    }

    /**
     * apply translucent status bar for any activity
     */
    public static void applyTransparentStatusBar(Window window) {
        View decorView = window.getDecorView();
        // This replaces all existing system UI flags instead of OR-ing, so flags set earlier, such
        // as hide-navigation, are cleared.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // 设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is cleared for the same reason.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //针对4.4 透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 清除深色状态栏
     * @param activity 活动
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void clearDarkStatusBar(Activity activity) {
        setMiuiDarkMode(activity, false); // 小米
        setMeizuDarkMode(activity, false); // 魅族
        setStatusBarDarkFlag(activity, false); // 原生
    }

    /**
     * 设置小米状态栏深色模式
     * @param activity 活动
     * @param darkmode 是否深色模式
     */
    private static void setMiuiDarkMode(@NonNull final Activity activity, boolean darkmode) {
        Class clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            // Where this class or field does not exist, the exception is swallowed and the window
            // is left unchanged.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The mask is always the dark-mode bit, so a value of 0 clears only that bit. Other
            // extra flags are untouched.
            setExtraFlags.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {

        }
    }

    /**
     * 设置魅族状态栏深色模式
     * @param activity 活动
     * @param dark 是否深色模式
     */
    private static void setMeizuDarkMode(@NonNull final Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag constant is static and read with a null target; meizuFlags is an instance
            // field of these params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets or clears only the dark-icon bit and keeps the other bits of meizuFlags.
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The modified params take effect only once they are passed back to the window.
            window.setAttributes(lp);
        } catch (Exception e) {

        }
    }

    /**
     * 设置浅色导航栏
     * @param activity 活动
     */
    public static void setLightNavigationBar(Activity activity) {
        // The light navigation bar flag exists from API 26; older versions are left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            int ui = window.getDecorView().getSystemUiVisibility();
            ui |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.getDecorView().setSystemUiVisibility(ui);
        }
    }

    /**
     * 清除浅色导航栏
     * @param activity 活动
     */
    public static void clearLightNavigationBar(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            int ui = window.getDecorView().getSystemUiVisibility();
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.getDecorView().setSystemUiVisibility(ui);
        }
    }

    /**
     * 设置当前activity 导航的颜色
     * @param activity 活动
     * @param color 导航栏颜色
     */
    public static void setNavigationBarColor(@NonNull final Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(color);
        }
    }

    /**
     * 设置状态栏深色标识（原生实现）
     * @param activity 活动
     * @param dark 是否深色模式
     */
    private static void setStatusBarDarkFlag(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        int visibility = window.getDecorView().getSystemUiVisibility();

        // From API 23, "dark" means dark icons, which is what the LIGHT_STATUS_BAR flag requests.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 支持set status bar icon text color darkMode
            if (dark) {
                visibility = visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility = visibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Flags are read, modified and written back, so unrelated flags survive. Below API 23,
        // which has no framework flag for dark status bar icons, the value is written back unchanged.
        window.getDecorView().setSystemUiVisibility(visibility);
    }

    /**
     * 调整视图以适应状态栏（使视图顶部与状态栏齐平）
     * @param context 上下文
     * @param view 需要调整的视图
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void adjustViewForStatusBar(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 安全地获取布局参数
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only explicit pixel heights grow. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
            // negative and left alone. Example: a 48px height with a 72px status bar becomes
            // 120px.
            if (layoutParams != null && layoutParams.height > 0) {
                layoutParams.height += getStatusBarHeight(context);
            }

            // 安全地获取填充值并修改
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();
            // Top padding grows by the same amount so content sits below the status bar. Each call
            // adds the height again, so calling twice shifts the view twice.
            paddingTop = paddingTop + getStatusBarHeight(context);
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }
}
