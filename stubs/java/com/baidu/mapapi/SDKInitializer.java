// Stand-in for Baidu Map SDK's SDKInitializer (not served here): maps are not rebuilt, so the init calls
// do nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
