// Stand-in for the QQ Connect SDK's Tencent class (not served here): QQ sign-in and sharing are not
// rebuilt; the app only reports the user's privacy consent to it.
package com.tencent.tauth;

public class Tencent {
    public static void setIsPermissionGranted(boolean granted) {
    }
}
