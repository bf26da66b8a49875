package com.solmelio.gansu.dao.global;

import com.solmelio.gansu.common.util.AppContext;

import java.io.File;

/**
 * App-wide constants, folders and a few values shared between screens.
 */
public class AppConstants {
    /**
     * Key of the behaviour statistics (placeholder, like the other keys in the code).
     */
    public static final String APP_KEY = "YOUR_UAR_APP_KEY";
    public static final String DEFAULT_VALUE = "";

    public static final String PAGE_VIDEO_DETAIL = "视频详情";

    public static final String externalFilesDir = AppContext.getContext().getExternalFilesDir(null).getAbsolutePath();
    /**
     * Downloaded splash ad pictures and videos.
     */
    public static final String adCachePath = externalFilesDir + File.separator + "AD";
    /**
     * Downloaded title bar background picture.
     */
    public static final String hpbCachePath = externalFilesDir + File.separator + "HPB";

    /**
     * Id of the topic opened last; statistics report it as the parent of the pages opened from it.
     */
    public static String lastTopicId;
    /**
     * Class name of the main screen, set when it is created; views tinted only there compare with it.
     */
    public static String mainActivityClassName = "MainActivity";
    /**
     * Recommendation position of the recommend channel shown last.
     */
    public static String recPosId;
    /**
     * True while the own short video list screen is started.
     */
    public static boolean myPaiListStarted;
}
