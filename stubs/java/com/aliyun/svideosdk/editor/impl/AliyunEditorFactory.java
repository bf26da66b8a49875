// Stand-in for Aliyun short-video SDK's AliyunEditorFactory (not served here).
package com.aliyun.svideosdk.editor.impl;

import android.net.Uri;

import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.aliyun.svideosdk.editor.EditorCallBack;

public class AliyunEditorFactory {

    public static AliyunIEditor creatAliyunEditor(Uri projectUri, EditorCallBack callBack) {
        return new AliyunIEditor();
    }
}
