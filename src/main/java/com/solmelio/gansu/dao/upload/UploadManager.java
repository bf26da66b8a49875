/*
 * Keeps one shared instance and hands each upload on to DirectUploader, which finds the slot whose
 * name equals objectName and uploads the file there.
 */
package com.solmelio.gansu.dao.upload;

import android.content.Context;

import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;

/**
 * Uploads a file into the slot of the config named by objectName.
 */
public class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void upload(Context context, OSSConfigBean bean, String objectName, String filePath, OnUploadListener listener) {
        DirectUploader.getInstance().upload(bean, objectName, filePath, listener);
    }
}
