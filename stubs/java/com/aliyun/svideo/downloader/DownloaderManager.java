// Stand-in for Aliyun short-video UI kit's DownloaderManager (not served here): init sets up the served
// FileDownloader library that the kit's downloads run on.
package com.aliyun.svideo.downloader;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

public class DownloaderManager {
    private static final DownloaderManager INSTANCE = new DownloaderManager();

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        FileDownloader.setup(context.getApplicationContext());
    }
}
