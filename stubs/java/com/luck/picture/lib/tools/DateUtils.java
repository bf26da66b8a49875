// Stand-in for PictureSelector's DateUtils (2.x API): a duration in ms as mm:ss.
package com.luck.picture.lib.tools;

import java.util.Locale;

public class DateUtils {

    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000f);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
