/*
 * A pool of three daemon threads runs the downloads, so at most three transfer at once and later
 * calls wait in its queue. download streams the body through fetch into a ".tmp" sibling and
 * renames it onto the target only after the whole read completes. The target name that isCached
 * checks therefore appears only for finished files. Everyone shares the single instance from
 * getInstance.
 */
package com.solmelio.gansu.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solmelio.gansu.common.net.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a URL into a directory, under the file name taken from the URL, on a background
 * thread. Progress is reported on that thread; success and failure on the main thread.
 */
public class Downloader {

    public interface DownloadListener {
        void onSuccess(File file);

        void onFailure();

        void onProgress(int progress);
    }

    private static final Downloader INSTANCE = new Downloader();

    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "Downloader");
        thread.setDaemon(true);
        return thread;
    });

    public static Downloader getInstance() {
        return INSTANCE;
    }

    /**
     * Last path segment of the URL, without query or fragment.
     */
    public static String getFileName(String url) {
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean isCached(String url, String dir) {
        return !TextUtils.isEmpty(url) && new File(dir, getFileName(url)).exists();
    }

    public void download(final String url, final String dir, final DownloadListener listener) {
        executor.execute(() -> {
            File target = new File(dir, getFileName(url));
            File temp = new File(dir, target.getName() + ".tmp");
            try {
                fetch(url, temp, listener);
                if (target.exists()) {
                    target.delete();
                }
                // The old target is removed above so the rename does not have to overwrite it; a
                // failed rename is thrown so the catch below reports failure.
                if (!temp.renameTo(target)) {
                    throw new IOException("cannot rename " + temp + " to " + target);
                }
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(target));
                }
            } catch (Exception e) {
                LogUtils.log("Downloader", "download " + url + " failed: " + e);
                // Removes the partial file so a later call starts fresh.
                temp.delete();
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(listener::onFailure);
                }
            }
        });
    }

    private void fetch(String url, File file, DownloadListener listener) throws IOException {
        File parent = file.getParentFile();
        // mkdirs returns false when the directory already exists, so isDirectory separates that
        // case from a real failure.
        if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("cannot create " + parent);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(DownloadManager.resolve(url)).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            // Any status outside 200-299 fails the download.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length; progress then stays 0 until the final
            // 100.
            long total = connection.getContentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // With total 2000 and 500 bytes read, progress is 500*100/2000 = 25. The long
                    // arithmetic keeps done*100 from overflowing on large files.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (listener != null && progress != lastProgress) {
                        lastProgress = progress;
                        listener.onProgress(progress);
                    }
                }
            }
            // Ensures the listener ends on 100 even when the length was unknown or the last chunk
            // did not reach it.
            if (listener != null && lastProgress != 100) {
                listener.onProgress(100);
            }
        } finally {
            connection.disconnect();
        }
    }
}
