/*
 * Defines the contract for editing a user's profile. It covers sending a verification code,
 * uploading a head image, text and image moderation, and saving changes. The View receives each
 * result through a handle callback, and the moderation callbacks also carry the request params.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ModifyUserInfoWrapper {
    interface View extends IBaseView<Presenter>{
        void handleSendCodeResult(CommonResponse response);

        void handleUploadHeadImgResult(UploadHeadImgResult result);

        void handleModifyUserInfoResult(CommonResponse result);

        /**
         * Passing ModerationParams back lets the view match a verdict to the text or image it
         * submitted.
         */
        void handleModerationTextResult(ModerationParams params, ModerationResponse result);

        void handleModerationImageResult(ModerationParams params, ModerationResponse result);
    }

    interface Presenter extends IBasePresenter{

        /**
         * Image and text moderation share ModerationParams, so the method chosen, not the params
         * type, decides the check.
         */
        void moderationImageContent(ModerationParams params);
        void moderationTextContent(ModerationParams params);
        void sendCode(SendCodeParams params);

        void uploadHeadImg(UploadHeadImgParams params);

        /**
         * The save result arrives as a plain CommonResponse through handleModifyUserInfoResult.
         */
        void modifyUserInfo(ModifyUserInfoParams params);
    }
}
