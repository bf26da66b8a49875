// Stand-in for Umeng Share's UMShareConfig (not served here): the option the app sets before a sign-in.
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
