// Stand-in for Aliyun short-video SDK's AlivcSdkCore (not served here): the recording/editing SDK is not
// rebuilt, so registering does nothing.
package com.aliyun.svideosdk;

import android.content.Context;

public class AlivcSdkCore {

    public static void register(Context context) {
    }
}
