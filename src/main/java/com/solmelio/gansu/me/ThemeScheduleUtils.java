package com.solmelio.gansu.me;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks the seasonal theme for a date when the theme follows the calendar: spring from March,
 * summer from June, autumn from September and winter from December. The index is one into
 * ThemeUtils.THEMES.
 */
public class ThemeScheduleUtils {

    public static int getThemeIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month >= 3 && month <= 5) {
            return 1;
        } else if (month >= 6 && month <= 8) {
            return 2;
        } else if (month >= 9 && month <= 11) {
            return 3;
        }
        return 4;
    }
}
