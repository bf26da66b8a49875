/*
 * Turns text that may carry HTML markup into trimmed plain text through Html.fromHtml; every
 * public method gives the same result, so null or empty input yields an empty string, never null.
 */
package com.solmelio.gansu.common.util;

import android.text.Html;
import android.text.TextUtils;

/**
 * Plain text for share titles and summaries: HTML tags and entities removed, ends trimmed.
 */
public class ShareTextUtils {

    public static String toPlainText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Html.fromHtml(text).toString().trim();
    }

    public static String formatTitle(String title) {
        return toPlainText(title);
    }

    public static String processTitle(String title) {
        return toPlainText(title);
    }

    public static String cleanText(String text) {
        return toPlainText(text);
    }

    public static String formatText(String text) {
        return toPlainText(text);
    }
}
