package com.solmelio.alrecord.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Pinyin of a text, one lower-case entry per character; characters that are not Chinese stay as they are,
 * e.g. "兰州A" gives ["lan", "zhou", "a"].
 */
public class PinyinUtils {
    private static Transliterator hanLatin;

    public static List<String> toPinyinList(String text) {
        List<String> pinyin = new ArrayList<>();
        if (text == null) {
            return pinyin;
        }
        if (hanLatin == null) {
            hanLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        for (int i = 0; i < text.length(); i++) {
            pinyin.add(hanLatin.transliterate(String.valueOf(text.charAt(i))).trim().toLowerCase(Locale.ROOT));
        }
        return pinyin;
    }
}
