// Stand-in for iFlytek MSC's SpeechUtility (not served here): speech is not rebuilt, so creating the
// utility registers nothing.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static void createUtility(Context context, String params) {
    }
}
