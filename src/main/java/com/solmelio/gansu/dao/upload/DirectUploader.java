/*
 * Uploads a file into one slot of an OSSConfigBean, where a slot is the same index in the
 * objectName and fileUrl lists. The name-based upload resolves that index and passes it to the
 * index-based upload. The index-based upload checks the index, reads the slot's name and URL, and
 * then queues the post.
 */
package com.solmelio.gansu.dao.upload;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.common.net.RequestBuilder2;
import com.solmelio.gansu.dao.api2.LiveApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads a local file into a slot of an OSSConfigBean on a background thread: a multipart post
 * (fields objectName and file) to the slot's file URL, through the app's HTTP client, with
 * progress. The listener is called on that thread.
 */
public class DirectUploader {
    private static final DirectUploader INSTANCE = new DirectUploader();
    /**
     * The executor has one worker thread, so queued uploads run one at a time, in the order they
     * were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DirectUploader getInstance() {
        return INSTANCE;
    }

    public void upload(OSSConfigBean bean, String objectName, String filePath, OnUploadListener listener) {
        // indexOf gives the first slot whose name equals objectName. With names [a, b] and
        // objectName b, the index is 1. A missing name, a null bean or a null name list gives -1,
        // which leads to onConfigFailure.
        upload(bean, bean == null || bean.getObjectName() == null ? -1 : bean.getObjectName().indexOf(objectName), filePath, listener);
    }

    void upload(OSSConfigBean bean, final int index, String filePath, final OnUploadListener listener) {
        List<String> urls = bean == null ? null : bean.getFileUrl();
        // The index must be below the sizes of both lists. A bad slot calls onConfigFailure at
        // once on the caller's thread, not on the worker thread.
        if (index < 0 || urls == null || index >= urls.size() || index >= bean.getObjectName().size()) {
            listener.onConfigFailure();
            return;
        }
        final String objectName = bean.getObjectName().get(index);
        final String url = urls.get(index);
        executor.execute(() -> {
            CommonResponse response = RequestUtils.requestData(CommonResponse.class,
                    DownloadManager.getInstance().create(LiveApi.class).postFileToUrl(url,
                            RequestBuilder2.createProgressBody(Collections.singletonMap("objectName", objectName),
                                    Collections.<String, Object>singletonMap("file", filePath),
                                    (currentSize, totalSize, done) -> listener.onProgress(index, currentSize, totalSize))));
            // Success needs a non-null response whose _success flag is set and whose status is
            // 200. Anything else, including a null response, ends in onFailure with the same
            // index.
            if (response != null && response._success && response.status == 200) {
                listener.onSuccess(index, objectName, url);
            } else {
                listener.onFailure(index);
            }
        });
    }
}
