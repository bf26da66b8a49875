/*
 * Downloads a single file. The constructors read the local path and the address from the bundle
 * keys "download_file_path" and "download_url". invokeLogic then passes both values, together with
 * downloadProcessCallback, to the live manager's downloadFile inside a concurrent task.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.main.DownloadResponse;

/**
 * 下载文件，进度经 downloadProcessCallback 回传
 */
public class DownloadLogic extends BaseLogic {
    /**
     * Local target path, used exactly as given, with no check for null or an existing file.
     */
    private String filePath;
    private String fileUrl;

    /**
     * Fails at once if the bundle is null. An absent key leaves its field null, and that null
     * reaches downloadFile.
     */
    public DownloadLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        filePath = bundle.getString("download_file_path");
        fileUrl = bundle.getString("download_url");
    }

    /**
     * Messenger variant with the same bundle keys, so both entry points build identical requests.
     */
    protected DownloadLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        filePath = bundle.getString("download_file_path");
        fileUrl = bundle.getString("download_url");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<DownloadResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getLiveManager()
                        .downloadFile(filePath, fileUrl, downloadProcessCallback);
            }
        });
    }
}
