/*
 * Handles the result of the first OSS upload (the video, index 0) for ShortVideoCommitActivity. On
 * success it checks whether the activity's image zip at zipDir + zipName exists. If it does not,
 * the post is submitted at once on the UI thread. If it does, the zip is uploaded as index 1 under
 * the bean's second object name, and the post is submitted only after that succeeds. A failure in
 * either upload closes the loading dialog and shows a failure toast. The progress and
 * config-failure callbacks do nothing.
 */
package com.solmelio.alrecord.activity;

import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;

class OssUploadListener implements OnUploadListener {
    final ShortVideoCommitActivity activity;
    final OSSConfigBean bean;



    OssUploadListener(ShortVideoCommitActivity activity, OSSConfigBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onProgress(int index, long currentSize, long totalSize) {

    }

    @Override
    public void onSuccess(int index, String objectName, String result) {
        if (!FileUtils.isFileExists(activity.zipDir + activity.zipName)) {
            activity.runOnUiThread(() -> activity.submitPaipai(bean.getFileUrl()));
        } else {
            // 视频上传完成后继续上传图片压缩包
            activity.mPresenter.setUpLoadImg(bean, 1, bean.getObjectName().get(1), activity.zipDir + activity.zipName, new OnUploadListener() {
                @Override
                public void onProgress(int index, long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(int index, String objectName, String result) {
                    activity.runOnUiThread(() -> activity.submitPaipai(bean.getFileUrl()));
                }

                @Override
                public void onFailure(int index) {
                    LoadingDialog.dismiss();
                    ToastUtils2.showShort("上传失败");
                }

                @Override
                public void onConfigFailure() {

                }
            }, 3);
        }
    }

    @Override
    public void onFailure(int index) {
        LoadingDialog.dismiss();
        ToastUtils2.showShort("上传失败");
    }

    @Override
    public void onConfigFailure() {

    }


}
