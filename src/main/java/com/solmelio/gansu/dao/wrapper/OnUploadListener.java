package com.solmelio.gansu.dao.wrapper;

/**
 * Progress and outcome of uploading one file into a slot (index) of an OSSConfigBean.
 */
public interface OnUploadListener {

    void onProgress(int index, long currentSize, long totalSize);

    /**
     * @param result the URL the uploaded file is served at
     */
    void onSuccess(int index, String objectName, String result);

    void onFailure(int index);

    /**
     * The config holds no slot for the file.
     */
    void onConfigFailure();
}
