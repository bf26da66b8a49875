/*
 * Drives the publish flow for a view: fetching upload config, uploading files through one of three
 * uploaders, recording media uploads, creating a pai and publishing it. Server calls go through
 * the base request with a logic class. handleSuccessReply sends each reply to its matching view
 * callback by comparing classId with the logic class name. An upload needs an OSSConfigBean, which
 * is the type that setOSSConfig's reply delivers to the view.
 */
package com.solmelio.gansu.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.upload.DirectUploader;
import com.solmelio.gansu.dao.upload.UploadBuilder;
import com.solmelio.gansu.dao.upload.UploadManager;
import com.solmelio.gansu.dao.logic.paiv2.CreatePaiLogic;
import com.solmelio.gansu.dao.logic.record.MediaUploadFileLogic;
import com.solmelio.gansu.dao.logic.record.PublishPaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.OSSConfigLogic;
import com.solmelio.gansu.dao.model.params.alrecord.CreateALPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.params.subscribe.OSSConfigParams;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;
import com.solmelio.gansu.dao.wrapper.alrecord.PublishPaipaiWrapper;

public class PublishPaipaiPresenter extends BasePresenter implements PublishPaipaiWrapper.Presenter {
    private PublishPaipaiWrapper.View mView;

    public PublishPaipaiPresenter(Context context, PublishPaipaiWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void mediaUploadFile(UploadFileParams params) {
        request(params, MediaUploadFileLogic.class);
    }

    @Override
    public void createALPaipai(CreateALPaipaiParams params) {
        // Creating uses CreatePaiLogic, and its reply reaches the view as CreatPaipaiResponse.
        // Publishing below uses a separate logic and returns only a CommonResponse.
        request(params, CreatePaiLogic.class);
    }

    @Override
    public void publishPaiPai(PublishPaipaiParams params) {
        request(params, PublishPaiPaiLogic.class);
    }

    @Override
    public void setOSSConfig(String fileName, String channel) {
        // The channel argument goes into the params as the channel type, beside the file name.
        OSSConfigParams params = new OSSConfigParams();
        params.setFileName(fileName);
        params.setChannelType(channel);
        request(params, OSSConfigLogic.class);
    }

    /**
     * The upload is handed to an uploader obtained from getInstance rather than to request, and it
     * is given the onUploadListener passed in. cropPosition is used only by the UploadBuilder
     * branch, and context is not passed to DirectUploader.
     */
    public void setUpLoadImg(OSSConfigBean bean, int cropPosition, String filePath, String progressTag, OnUploadListener onUploadListener, int uploaderType) {
        // uploaderType picks the uploader. 1 uses UploadBuilder with the given config. 3 uses
        // DirectUploader. Any other value, 0 and 2 included, falls through to UploadManager.
        switch (uploaderType) {
            case 1:
                UploadBuilder.getInstance().withConfig(bean).upload(context,cropPosition, filePath, progressTag, onUploadListener);
                break;
            case 3:
                DirectUploader.getInstance().upload(bean, filePath, progressTag, onUploadListener);
                break;
            default:
                UploadManager.getInstance().upload(context, bean, filePath, progressTag, onUploadListener);
                break;
        }
    }

    /**
     * 返回请求的结果
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String classId, T baseResult, P baseParams) {
        // Only these four classes are routed; a reply with any other classId is dropped without a
        // view call.
        if (MediaUploadFileLogic.class.getName().equals(classId)) {
            mView.handleMediaUploadFile((InputFileResponse) baseResult);
        } else if (CreatePaiLogic.class.getName().equals(classId)) {
            mView.handleCreateALPaipai((CreatPaipaiResponse) baseResult);
        } else if (PublishPaiPaiLogic.class.getName().equals(classId)) {
            mView.handlePublishPaiPai((CommonResponse) baseResult);
        } else if (OSSConfigLogic.class.getName().equals(classId)) {
            mView.handleOSSConfigResult((OSSConfigBean) baseResult);
        }
    }

    @Override
    protected void handleUploadProcess(String classId, long currentSize, long contentLength, boolean done) {

    }

    @Override
    public void handleError(boolean isNet, String error, int code, String msg) {
        mView.handleError(isNet, error, code, msg);
    }

    @Override
    public void start() {
        // As in the other presenters, the view gets this presenter before onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
