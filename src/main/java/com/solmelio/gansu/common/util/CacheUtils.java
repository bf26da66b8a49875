/*
 * Measures and clears the internal and the external cache directory. Either may be null, for
 * example when external storage is unavailable, and is then counted as 0 or skipped. The size is
 * the recursive sum of file lengths.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Units step by 1024: 1536 bytes gives "1.50KB", and 3145728 bytes gives "3.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024f * 1024 * 1024));
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            // A null directory, or one that listFiles cannot read, is skipped. Each child is
            // deleted through FileUtils.deleteFile.
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    FileUtils.deleteFile(child);
                }
            }
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A file gives its length and a directory the sum of its children, so a directory that
        // cannot be listed counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
