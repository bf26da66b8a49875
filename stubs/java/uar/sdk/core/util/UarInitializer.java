// Stand-in for the uar SDK core's UarInitializer (private library, not served here): the context is the one
// handed to lib.uar.core.init.UarInitializer / AppUtils.init.
package uar.sdk.core.util;

import android.content.Context;

import common.uar.base.util.AppUtils;

public class UarInitializer {

    public static Context getContext() {
        return AppUtils.getContext();
    }

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }
}
