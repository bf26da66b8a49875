package com.solmelio.gansu.dao.upload;

import android.content.Context;

import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;

/**
 * Uploads a file into the slot at a given position of the config set by withConfig.
 */
public class UploadBuilder {
    private OSSConfigBean config;

    public static UploadBuilder getInstance() {
        return new UploadBuilder();
    }

    public UploadBuilder withConfig(OSSConfigBean config) {
        this.config = config;
        return this;
    }

    public void upload(Context context, int position, String objectName, String filePath, OnUploadListener listener) {
        DirectUploader.getInstance().upload(config, position, filePath, listener);
    }
}
