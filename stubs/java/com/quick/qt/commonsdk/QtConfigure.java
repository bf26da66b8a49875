// Stand-in for QuickTracking's QtConfigure (analytics SDK, not served here): set-up calls that do nothing;
// no analytics data leaves the app.
package com.quick.qt.commonsdk;

import android.content.Context;

public class QtConfigure {

    public static void setCustomDomain(String primary, String standby) {
    }

    public static void resetStorePath() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
