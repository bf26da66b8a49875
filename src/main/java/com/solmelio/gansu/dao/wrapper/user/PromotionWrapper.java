/*
 * Defines the contract for the promotion screen: fetching the app download page, setting an invite
 * code and reading the invite count. Each request has one View callback for its result.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.InviteNumParams;
import com.solmelio.gansu.dao.model.params.user.PromotionParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;
import com.solmelio.gansu.dao.model.response.user.GetInviteNumResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PromotionWrapper {


    interface View extends IBaseView<Presenter> {

        void handleRequestAppUrlResult(GetDownloadPageResult result);

        /**
         * Gets the SetInviteCodeParams back with the response, so the view knows which code was
         * submitted.
         */
        void handleSetInviteCodeResult(SetInviteCodeParams params, CommonResponse response);

        void handleInviteNumResult(GetInviteNumResult result);
    }


    interface Presenter extends IBasePresenter {
        void requestAppUrl(PromotionParams params);

        void setInviteCode(SetInviteCodeParams params);

        void requestInviteNum(InviteNumParams params);
    }


}
