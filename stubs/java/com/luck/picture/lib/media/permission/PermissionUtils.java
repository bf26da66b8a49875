// Stand-in for the media.permission.PermissionUtils of the app's PictureSelector fork (not served here):
// only its init is called, and the permission checks it prepares are done by the app's own helpers.
package com.luck.picture.lib.media.permission;

import android.content.Context;

public class PermissionUtils {

    public static void init(Context context) {
    }
}
