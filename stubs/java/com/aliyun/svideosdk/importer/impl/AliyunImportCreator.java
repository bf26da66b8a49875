// Stand-in for Aliyun short-video SDK's AliyunImportCreator (not served here).
package com.aliyun.svideosdk.importer.impl;

import android.content.Context;

import com.aliyun.svideosdk.importer.AliyunIImport;

public class AliyunImportCreator {

    public static AliyunIImport getImportInstance(Context context) {
        return new AliyunIImport();
    }
}
