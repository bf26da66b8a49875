// Stand-in for Aliyun short-video SDK's AliyunIImport (not served here): project import is not rebuilt, so
// no project file is written and its path is empty.
package com.aliyun.svideosdk.importer;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;

public class AliyunIImport {

    public void setVideoParam(AliyunVideoParam param) {
    }

    public void addMediaClip(AliyunClip clip) {
    }

    public String generateProjectConfigure() {
        return "";
    }

    public void release() {
    }
}
