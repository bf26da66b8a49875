// Stand-in for NotchScreenUtil of Aliyun's short-video UI kit (not served): whether the window reports a
// display cutout.
package com.aliyun.svideo.music.utils;

import android.app.Activity;
import android.view.WindowInsets;

public class NotchScreenUtil {

    public static boolean checkNotchScreen(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
