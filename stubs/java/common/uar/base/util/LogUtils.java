// Stand-in for the uar statistics SDK's LogUtils (private library, not served here): logs through android.util.Log.
package common.uar.base.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "uar";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
