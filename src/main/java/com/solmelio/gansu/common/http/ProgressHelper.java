package com.solmelio.gansu.common.http;

/**
 * Upload progress of a request body.
 */
public class ProgressHelper {

    public interface ProgressCallback {
        /**
         * @param done true once the whole body is written
         */
        void onProgress(long currentSize, long totalSize, boolean done);
    }
}
