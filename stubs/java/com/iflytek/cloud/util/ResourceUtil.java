// Stand-in for iFlytek MSC's ResourceUtil (not served here): builds the engine's resource path string.
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {

    public enum RESOURCE_TYPE {
        assets
    }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return "fo|" + type + "|" + context.getPackageName() + "|" + path;
    }
}
