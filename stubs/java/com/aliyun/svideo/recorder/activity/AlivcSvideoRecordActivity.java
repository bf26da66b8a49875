// Stand-in for Aliyun short-video UI kit's AlivcSvideoRecordActivity (not served here): short-video recording
// is not rebuilt, so starting it only says that it is not available and records nothing.
package com.aliyun.svideo.recorder.activity;

import android.content.Context;
import android.widget.Toast;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

public class AlivcSvideoRecordActivity {

    public static void startRecord(Context context, AlivcRecordInputParam param, boolean isUpload, String userId) {
        Toast.makeText(context, "短视频录制暂不可用", Toast.LENGTH_SHORT).show();
    }
}
