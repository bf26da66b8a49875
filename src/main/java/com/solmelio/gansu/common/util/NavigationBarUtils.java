/*
 * Works out how many pixels the system navigation bar takes up. getNavigationBarHeightCompat adds
 * a check for Xiaomi manufacturers on top of getNavigationBarHeightSafe.
 * getNavigationBarHeightSafe returns 0 when a brand-specific global setting reports gesture
 * navigation; otherwise it checks either the activity's bar view or the system dimen. Any non-zero
 * height comes from the platform's navigation_bar_height dimen, and the view check only decides
 * between that value and 0.
 */
package com.solmelio.gansu.common.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

/**
 * 导航栏工具类
 */
public class NavigationBarUtils {

    /**
     * 获取导航栏高度，导航栏未显示时返回0
     */
    public static int getNavigationBarHeight(Activity activity){
        if (hasNavigationBar(activity)){
            return getNavigationBarHeightFromResources(activity);
        }
        return 0;
    }

    /**
     * 判断当前窗口是否显示导航栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        // Looks up the platform's navigation bar background view in this activity. A missing view,
        // or one that is GONE or INVISIBLE, counts as no bar.
        View decorView = activity.findViewById(android.R.id.navigationBarBackground);
        if (decorView == null) {
            return false;
        }
        int visibility = decorView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            return false;
        }
        return true;
    }

    /**
     * 从系统资源获取导航栏高度
     */
    public static int getNavigationBarHeightFromResources(Context context){
        //获取系统定义的dimen值
        int resourceId = context.getResources().
                getIdentifier("navigation_bar_height","dimen","android");
        // getIdentifier returns 0 when the platform defines no such dimen, and that case yields a
        // height of 0.
        if (resourceId > 0){
            //根据返回的id得到对应的尺寸值
            return context.getResources().getDimensionPixelSize(resourceId);
        }else {
            return 0;
        }
    }

    /**
     * 系统是否开启手势导航
     */
    public static boolean isGestureNavigationEnabled(Context context){
        // Reads an integer global setting under the key for this brand, defaulting to 0 when it is
        // unset; any non-zero value counts as gesture navigation.
        return Settings.Global.getInt(
                context.getContentResolver(),getNavigationBarGestureKey(),0)!= 0;
    }

    /**
     * 安全获取导航栏高度
     * 根据手势模式判断是否返回0
     */
    public static int getNavigationBarHeightSafe(Context context){
        if (isGestureNavigationEnabled(context)){
            return 0;
        }else {
            // With an Activity the bar view is checked; other contexts use the system value.
            return context instanceof Activity ? getNavigationBarHeight((Activity) context)
                    : getNavigationBarHeightFromResources(context);
        }
    }
    /**
     * 获取导航栏手势Key（按手机品牌区分）
     */
    public static String getNavigationBarGestureKey() {
        // Matches Build.BRAND case-insensitively. An empty brand, HUAWEI and every unlisted brand
        // all share the same key, and vivo and OPPO share another.
        String manufacturer = Build.BRAND;

        if (TextUtils.isEmpty(manufacturer)) {
            return "navigationbar_is_min";
        }

        if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            // 华为手机
            return "navigationbar_is_min";
        } else if (manufacturer.equalsIgnoreCase("XIAOMI")) {
            // 小米手机
            return "force_fsg_nav_bar";
        } else if (manufacturer.equalsIgnoreCase("VIVO")) {
            // vivo
            return "navigation_gesture_on";
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            // OPPO
            return "navigation_gesture_on";
        }
        // 其他
        return "navigationbar_is_min";
    }

    /**
     * 获取导航栏高度（兼容所有机型）
     */
    public static int getNavigationBarHeightCompat(Context context){
        //小米虚拟键特殊处理
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)){
            // This check uses Build.MANUFACTURER, whereas getNavigationBarGestureKey uses
            // Build.BRAND. When the brand is also Xiaomi, this same flag makes
            // getNavigationBarHeightSafe return 0, so while the flag is set this branch returns
            // the dimen height instead. A missing dimen falls through to the safe lookup.
            ContentResolver resolver = context.getContentResolver();
            int force = Settings.Global.getInt(resolver,"force_fsg_nav_bar",0);
            // When the flag is non-zero, the resource height is returned without checking that the
            // bar view is visible.
            if (force != 0){
                Resources res = context.getResources();
                int resId = res.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resId > 0) {
                    return res.getDimensionPixelSize(resId);
                }
            }

        }
        // 手势模式返回0，常规模式动态获取高度
        return getNavigationBarHeightSafe(context);
    }
}
