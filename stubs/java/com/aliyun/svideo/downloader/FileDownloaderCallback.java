// Stand-in for FileDownloaderCallback of Aliyun's short-video UI kit (not served): the download callbacks a
// caller overrides; each does nothing by default.
package com.aliyun.svideo.downloader;

import com.liulishuo.filedownloader.BaseDownloadTask;

public class FileDownloaderCallback {

    public void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress) {
    }

    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
    }

    public void onFinish(int downloadId, String path) {
    }

    public void onError(BaseDownloadTask task, Throwable e) {
    }
}
