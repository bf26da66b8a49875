package com.solmelio.gansu.common.util;

import android.widget.TextView;

/**
 * Text styling shared by scrolling titles and list footers: the text is drawn bold, which also
 * works for Chinese fonts without a bold face.
 */
public class EditTextUtil {

    public static void applyStyle(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
        textView.invalidate();
    }

    public static void applyFont(TextView textView) {
        applyStyle(textView);
    }

    public static void setTextStyle(TextView textView) {
        applyStyle(textView);
    }
}
