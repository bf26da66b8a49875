package com.solmelio.gansu.core.utils;

import com.solmelio.gansu.common.util.FileUtils;

/**
 * Downloads files such as the news detail template into the directories that FileUtils keeps.
 */
public class DownloadUtils {

    public interface DownloadCallback extends FileUtils.Callback {
    }

    /**
     * Where the news detail template and its web style files live.
     */
    public static String getHtmlDir() {
        return FileUtils.getCacheDir();
    }

    public static String getDownloadDir() {
        return FileUtils.getDownloadDir();
    }

    public static void downloadFile(String url, String fileName, String downloadDir, String targetDir,
                                    DownloadCallback callback) {
        FileUtils.download(url, fileName, downloadDir, targetDir, callback);
    }
}
