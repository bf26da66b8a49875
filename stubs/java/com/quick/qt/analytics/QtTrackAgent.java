// Stand-in for QuickTracking's QtTrackAgent (not served here): analytics are not rebuilt, so page and event
// reports go nowhere.
package com.quick.qt.analytics;

import android.content.Context;

import java.util.Map;

public class QtTrackAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void setPageProperty(Context context, String pageName, Map<String, Object> properties) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params, String pageName) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onKillProcess(Context context) {
    }
}
