/*
 * Declares the contract between a publishing screen and its presenter. It has three request and
 * callback pairs with their own params and response types: createALPaipai, mediaUploadFile and the
 * OSS configuration. Publishing itself reports back only through a generic CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.alrecord;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.alrecord.CreateALPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PublishPaipaiWrapper {

    interface View extends IBaseView<Presenter> {
        void handleCreateALPaipai(CreatPaipaiResponse response);
        void handleMediaUploadFile(InputFileResponse response);
        /**
         * Unlike creation and file upload, publishing has no dedicated response type; the view
         * gets a CommonResponse.
         */
        void handlePublishPaiPai(CommonResponse response);
        void handleOSSConfigResult(OSSConfigBean bean);
    }

    interface Presenter extends IBasePresenter {
        void createALPaipai(CreateALPaipaiParams params);
        void mediaUploadFile(UploadFileParams params);
        void publishPaiPai(PublishPaipaiParams params);
        /**
         * Takes two plain strings instead of a params object. Its result type on the View side is
         * OSSConfigBean, received through handleOSSConfigResult.
         */
        void setOSSConfig(String configId, String appId);
    }

}
