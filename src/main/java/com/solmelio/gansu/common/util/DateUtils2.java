package com.solmelio.gansu.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss", also without seconds or time of day)
 * turned into display text: relative times ("3分钟前"), reformatted dates, durations and
 * countdowns. Text that does not parse is shown as it is.
 */
public class DateUtils2 {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PATTERNS = {DEFAULT_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long SECOND = 1000;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String fmt(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Millis of {@code time} read with {@code pattern}, 0 when it is empty or does not match.
     */
    private static long toMillis(String time, String pattern) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String raw(String time) {
        return time == null ? "" : time;
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static boolean isThisYear(long millis) {
        return fmt(millis, "yyyy").equals(fmt(System.currentTimeMillis(), "yyyy"));
    }

    /**
     * Under a minute "刚刚", then "N分钟前", "N小时前"; older or future times as a date (the year
     * only when it is not this year), with hour and minute when {@code withTime}.
     */
    private static String friendly(long millis, boolean withTime) {
        long diff = System.currentTimeMillis() - millis;
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        } else if (diff >= 0 && diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff >= 0 && diff < DAY) {
            return diff / HOUR + "小时前";
        }
        String pattern = isThisYear(millis) ? "MM-dd" : "yyyy-MM-dd";
        return fmt(millis, withTime ? pattern + " HH:mm" : pattern);
    }

    private static String friendly(String time, boolean withTime) {
        long millis = parseToMillis(time);
        return millis == 0 ? raw(time) : friendly(millis, withTime);
    }

    /**
     * {@code today} for a time on the current day, {@code thisYear} for one earlier this year,
     * {@code older} otherwise.
     */
    private static String byRecency(String time, String today, String thisYear, String older) {
        long millis = parseToMillis(time);
        if (millis == 0) {
            return raw(time);
        }
        boolean isToday = startOfDay(millis) == startOfDay(System.currentTimeMillis());
        return fmt(millis, isToday ? today : isThisYear(millis) ? thisYear : older);
    }

    public static long parseToMillis(String time) {
        for (String pattern : PATTERNS) {
            long millis = toMillis(time, pattern);
            if (millis != 0) {
                return millis;
            }
        }
        return 0;
    }

    public static long parseTime(String time) {
        return parseToMillis(time);
    }

    /**
     * A null pattern accepts any of the server formats.
     */
    public static long parseTime(String time, String pattern) {
        return pattern == null ? parseToMillis(time) : toMillis(time, pattern);
    }

    public static long parseDate(String time) {
        return parseToMillis(time);
    }

    public static long dateToMillis(String time, String pattern) {
        return parseTime(time, pattern);
    }

    public static Date toDate(String time) {
        return new Date(parseToMillis(time));
    }

    public static boolean isValidDate(String time) {
        return toMillis(time, DEFAULT_PATTERN) != 0;
    }

    public static boolean isThisYear(String time) {
        long millis = parseToMillis(time);
        return millis != 0 && isThisYear(millis);
    }

    public static boolean isCurrentYear(String time) {
        return isThisYear(time);
    }

    public static boolean isSameDay(String time, String other) {
        return startOfDay(parseToMillis(time)) == startOfDay(parseToMillis(other));
    }

    /**
     * 1 when {@code time} is later than now, 0 when equal, -1 when earlier or unreadable.
     */
    public static int compareWithNow(String time) {
        return Long.signum(parseToMillis(time) - System.currentTimeMillis());
    }

    public static String formatTime(String time, boolean withTime) {
        return friendly(time, withTime);
    }

    public static String formatTime(long millis, boolean withTime) {
        return friendly(millis, withTime);
    }

    public static String formatTime(String time) {
        return friendly(time, true);
    }

    public static String formatFriendlyTime(String time, boolean withTime) {
        return friendly(time, withTime);
    }

    public static String formatFriendlyTime(long millis, boolean withTime) {
        return friendly(millis, withTime);
    }

    public static String formatPublishTime(String time, boolean withTime) {
        return friendly(time, withTime);
    }

    public static String formatDateTime(String time, boolean withTime) {
        return friendly(time, withTime);
    }

    public static String formatDate(String time, boolean withTime) {
        return friendly(time, withTime);
    }

    public static String formatCommentTime(String time) {
        return friendly(time, true);
    }

    public static String formatTime(String time, String today, String thisYear, String older) {
        return byRecency(time, today, thisYear, older);
    }

    public static String formatPublishTime(String time, String today, String thisYear, String older) {
        return byRecency(time, today, thisYear, older);
    }

    public static String formatCreateTime(String time, String today, String thisYear, String older) {
        return byRecency(time, today, thisYear, older);
    }

    /**
     * {@code time} rewritten with {@code pattern}.
     */
    public static String formatDate(String time, String pattern) {
        long millis = parseToMillis(time);
        return millis == 0 ? raw(time) : fmt(millis, pattern);
    }

    public static String formatDate(String time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(String time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatPattern(String time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String format(String time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String format(Date date, String pattern) {
        return fmt(date.getTime(), pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return fmt(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return fmt(millis, pattern);
    }

    public static String millisToDate(long millis, String pattern) {
        return fmt(millis, pattern);
    }

    /**
     * {@code time} read with {@code pattern} and shown as "yyyy-MM-dd HH:mm".
     */
    public static String formatDateWithPattern(String time, String pattern) {
        long millis = toMillis(time, pattern);
        return millis == 0 ? raw(time) : fmt(millis, "yyyy-MM-dd HH:mm");
    }

    public static String convertDateFormat(String time, String fromPattern, String toPattern) {
        long millis = toMillis(time, fromPattern);
        return millis == 0 ? raw(time) : fmt(millis, toPattern);
    }

    public static String getCurrentTime() {
        return fmt(System.currentTimeMillis(), DEFAULT_PATTERN);
    }

    /**
     * Day name of today, e.g. "星期一".
     */
    public static String getWeekText() {
        return fmt(System.currentTimeMillis(), "EEEE");
    }

    /**
     * Query suffix that makes each request for a static file unique, so no cached copy is used.
     */
    public static String getTimeSuffix() {
        return "?t=" + System.currentTimeMillis();
    }

    /**
     * Heading for a day: "今天", "昨天", else the date (with the year when not this year).
     */
    public static String getDateText(String time) {
        long millis = parseToMillis(time);
        if (millis == 0) {
            return raw(time);
        }
        long days = (startOfDay(System.currentTimeMillis()) - startOfDay(millis)) / DAY;
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        }
        return fmt(millis, isThisYear(millis) ? "MM月dd日" : "yyyy年MM月dd日");
    }

    /**
     * Time left until {@code endTime}, e.g. "2天3小时", "5小时12分钟", "8分钟"; "0" once it has
     * passed or when it cannot be read.
     */
    public static String getRemainingTime(String endTime) {
        long left = parseToMillis(endTime) - System.currentTimeMillis();
        if (parseToMillis(endTime) == 0 || left <= 0) {
            return "0";
        } else if (left >= DAY) {
            return left / DAY + "天" + left % DAY / HOUR + "小时";
        } else if (left >= HOUR) {
            return left / HOUR + "小时" + left % HOUR / MINUTE + "分钟";
        }
        return Math.max(1, left / MINUTE) + "分钟";
    }

    public static String formatDateOrZero(String endTime) {
        return getRemainingTime(endTime);
    }

    /**
     * Milliseconds as "mm:ss" (minutes may exceed 59).
     */
    public static String formatDuration(long millis) {
        long seconds = millis / SECOND;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Milliseconds as "HH:mm:ss".
     */
    public static String formatDurationWithHour(long millis) {
        long seconds = millis / SECOND;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Playback position in milliseconds: "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String formatTime(int millis) {
        return millis >= HOUR ? formatDurationWithHour(millis) : formatDuration(millis);
    }

    public static String formatCountdown(int millis) {
        return formatDuration(millis);
    }
}
