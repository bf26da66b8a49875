// Stand-in for Constants of Aliyun's short-video UI kit (not served): the kit's working directory on storage.
package com.aliyun.svideo.base;

import android.content.Context;

import java.io.File;

public class Constants {

    public static class SDCardConstants {

        /**
         * The app's external files directory (internal files when storage is absent), ending in a separator.
         */
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir(null);
            return (dir != null ? dir : context.getFilesDir()).getPath() + File.separator;
        }
    }
}
