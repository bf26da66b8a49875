// Stand-in for MusicLoader of Aliyun's short-video UI kit (not served): downloads a track with the served
// FileDownloader into the kit's music folder. The kit's online music catalogue is not rebuilt, so loading
// more of it adds nothing.
package com.aliyun.svideo.music.music;

import android.content.Context;

import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.base.http.custom.MusicBeanResponse;
import com.aliyun.svideo.downloader.FileDownloaderCallback;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class MusicLoader {
    private final Context context;

    public MusicLoader(Context context) {
        this.context = context;
    }

    public void downloadMyMusic(MusicBeanResponse music, FileDownloaderCallback callback) {
        String path = Constants.SDCardConstants.getDir(context) + "music" + File.separator + music.getUuid();
        FileDownloader.getImpl().create(music.getUrl()).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                callback.onStart(task.getId(), soFarBytes, totalBytes, 0);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                callback.onProgress(task.getId(), soFarBytes, totalBytes, task.getSpeed(),
                        totalBytes > 0 ? (int) (100L * soFarBytes / totalBytes) : 0);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                callback.onFinish(task.getId(), task.getTargetFilePath());
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                callback.onError(task, e);
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        }).start();
    }

    public void loadMoreOnlineMusic() {
    }
}
