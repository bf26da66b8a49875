/*
 * Declares a one-request contract: the Presenter fetches user letters from a CommonListParams, and
 * the View has a single handler for the UserLettersResponse.
 */
package com.solmelio.gansu.dao.wrapper.paiv2;

import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.paiv2.UserLettersResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PaiUserLettersWrapper {
    interface View extends IBaseView<PaiUserLettersWrapper.Presenter> {
        void handleUserLetters(UserLettersResponse userLettersResponse);

    }
    interface Presenter extends IBasePresenter {
        /**
         * CommonListParams is the same generic list params type that
         * RtfListWrapper.requestRadioChannelList takes.
         */
        void requestUserLetters(CommonListParams commonListParams);
    }

}
