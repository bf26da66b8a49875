// Stand-in for DCloud uni-MP SDK's MenuActionSheetItem (not served here): one capsule menu entry; the
// mini-program host is not rebuilt, so nothing reads it.
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {

    public MenuActionSheetItem(String title, String id) {
    }
}
