// Stand-in for the uar SDK's start-up UarInitializer (private library, not served here): keeps the
// application context for the SDK's utilities.
package lib.uar.core.init;

import android.content.Context;

import common.uar.base.util.AppUtils;

public class UarInitializer {

    public static void init(Context context) {
        AppUtils.init(context);
    }
}
