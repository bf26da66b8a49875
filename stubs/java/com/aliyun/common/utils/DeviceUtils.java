// Stand-in for Aliyun short-video SDK's DeviceUtils (not served here): dp to px and the screen metrics.
package com.aliyun.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getScreenPix(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
