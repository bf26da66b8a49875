/*
 * Downloads several files in one request. Both constructors read a target directory from
 * "download_file_path" and an address list from "download_url" in the bundle. invokeLogic then
 * passes both values, together with the inherited downloadProcessCallback, to the live manager's
 * downloadFiles inside a background task.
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

import java.util.List;

/**
 * 批量下载文件到同一目录，文件名取自各地址的最后一段
 */
public class BatchDownloadLogic extends BaseLogic {
    private String saveDir;
    private List<String> fileUrls;

    /**
     * The bundle is dereferenced directly, so it must not be null. A missing key yields null from
     * Bundle, and that null is passed to downloadFiles as it is.
     */
    public BatchDownloadLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        saveDir = bundle.getString("download_file_path");
        fileUrls = bundle.getStringArrayList("download_url");
    }

    /**
     * Performs the same field setup for callers that reply through a Messenger instead of a
     * callback list.
     */
    protected BatchDownloadLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        saveDir = bundle.getString("download_file_path");
        fileUrls = bundle.getStringArrayList("download_url");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<DownloadResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The list is handed over whole. Nothing here checks for an empty list or for
                // duplicate addresses.
                return NewsRepository.getInstance(context).getLiveManager()
                        .downloadFiles(saveDir, fileUrls, downloadProcessCallback);
            }
        });
    }
}
