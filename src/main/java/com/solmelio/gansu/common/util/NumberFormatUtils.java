package com.solmelio.gansu.common.util;

import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Display formatting of counts and texts, and small input checks.
 */
public class NumberFormatUtils {

    /**
     * Counts for display: 9999 stays "9999", 12345 becomes "1.2万", 123456789 becomes "1.2亿".
     */
    public static String formatLongCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        boolean yi = count >= 100000000L;
        String text = String.format(Locale.CHINA, "%.1f", count / (yi ? 100000000.0 : 10000.0));
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + (yi ? "亿" : "万");
    }

    public static String formatCount(int count) {
        return formatLongCount(count);
    }

    /**
     * The formatted count, or {@code label} (e.g. "点赞") while the count is zero.
     */
    public static String formatCount(int count, String label) {
        return count <= 0 ? label : formatLongCount(count);
    }

    public static String formatLiveCount(int count) {
        return formatLongCount(count);
    }

    public static String formatNumber(int count) {
        return formatLongCount(count);
    }

    public static String formatNum(int count) {
        return formatLongCount(count);
    }

    public static String format(int count) {
        return formatLongCount(count);
    }

    /**
     * Null-safe, trimmed text.
     */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }

    public static String formatText(String text) {
        return ShareTextUtils.toPlainText(text);
    }

    /**
     * Html.fromHtml output without the trailing blank lines that block tags leave.
     */
    public static CharSequence formatSpanned(Spanned spanned) {
        if (spanned == null) {
            return "";
        }
        int end = spanned.length();
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return new SpannableStringBuilder(spanned, 0, end);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d+");
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    /**
     * Letters and digits only, with at least one of each.
     */
    public static boolean isLetterDigit(String text) {
        return text != null && text.matches("(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z0-9]+");
    }

    public static String getText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static String colorToHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * {@code text} wrapped in a font tag of colour {@code hexColor}, for Html.fromHtml.
     */
    public static String colorText(String hexColor, String text) {
        return "<font color='" + hexColor + "'>" + TextUtils.htmlEncode(text) + "</font>";
    }

    /**
     * {@code text} with every occurrence of {@code keyword} (ignoring case) in {@code color}.
     */
    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text == null ? "" : text;
        }
        SpannableString span = new SpannableString(text);
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int index = lower.indexOf(key);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lower.indexOf(key, index + key.length());
        }
        return span;
    }

    public static CharSequence getHighlightText(int color, String text, String keyword) {
        return highlightKeyword(color, text, keyword);
    }

    /**
     * The mini-app link carried in a pop-up's out url, URL-decoded.
     */
    public static String parseMiniProgramPath(String outUrl) {
        String path = UrlUtils.decode(outUrl);
        return path == null ? "" : path.trim();
    }

    /**
     * Percent-encodes spaces and non-ASCII characters (e.g. Chinese file names) of a download url.
     */
    public static String formatUrl(String url) {
        return url == null ? null : Uri.encode(url, ":/?#[]@!$&'()*+,;=%-._~");
    }

    /**
     * The phone number as sent in request fields; {@link PhoneUtils#decrypt} reverses it.
     */
    public static String encrypt(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Group {@code index} of "a,b;c,d" style text ("c,d" -> [c, d] for index 1); empty when absent.
     */
    public static List<String> parseParams(String text, int index) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        String[] groups = text.split(";");
        if (index < 0 || index >= groups.length) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(groups[index].split(",")));
    }
}
