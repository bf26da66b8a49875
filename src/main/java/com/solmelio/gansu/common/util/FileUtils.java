package com.solmelio.gansu.common.util;

import android.content.Context;

import java.io.File;

/**
 * File helpers and the app's download and web-style directories.
 */
public class FileUtils {

    public interface Callback {
        void onFinish();
    }

    /**
     * Directory of the article template and its web styles (webStyle.zip is unpacked here);
     * null when the class is loaded before the application has started.
     */
    public static final String cacheDir = AppContext.getContext() == null ? null : getCacheDir();

    public static String getCacheDir() {
        return new File(AppContext.getContext().getFilesDir(), "webStyle").getPath();
    }

    public static String getDownloadDir() {
        return getDownloadDir(AppContext.getContext());
    }

    public static String getDownloadDir(Context context) {
        return new File(context.getCacheDir(), "download").getPath();
    }

    /**
     * Downloads {@code url} into downloadDir, then moves it to targetDir/fileName. onFinish runs
     * on the main thread whether or not that worked.
     */
    public static void download(String url, final String fileName, String downloadDir, final String targetDir, final Callback callback) {
        Downloader.getInstance().download(url, downloadDir, new Downloader.DownloadListener() {
            @Override
            public void onSuccess(File file) {
                File target = new File(targetDir, fileName);
                ensureParentDir(target);
                if (target.exists()) {
                    target.delete();
                }
                if (!file.renameTo(target)) {
                    LogUtils.log("FileUtils", "cannot move " + file + " to " + target);
                }
                callback.onFinish();
            }

            @Override
            public void onFailure() {
                callback.onFinish();
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean exists(String path) {
        return isFileExists(path);
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void ensureParentDir(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean delete(File file) {
        return deleteFile(file);
    }

    /**
     * Extension after the last dot of the name, without the dot; "" when there is none.
     */
    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
