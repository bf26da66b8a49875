/*
 * Declares the contract for a user detail screen: fetch a PaiUserBean, then add or remove a
 * subscription, both with the same PaiAddSubscribeParams type.
 */
package com.solmelio.gansu.dao.wrapper.paiv2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiUserDetailParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PaiUserDetailWrapper {
    interface View extends IBaseView<PaiUserDetailWrapper.Presenter> {
        void handleUerDetail(PaiUserBean userBean);
        /**
         * Add and remove results both arrive as a bare CommonResponse with no params attached, so
         * a View that needs to know which subscription changed has to keep that itself.
         */
        void handleAddSubscribe(CommonResponse addSubscribeResponse);
        void handleDelSubscribe(CommonResponse addSubscribeResponse);
    }
    interface Presenter extends IBasePresenter {
        void requestUserDetail(PaiUserDetailParams userDetailParams);
        void addSubscribe(PaiAddSubscribeParams addSubscribeParams);
        void delSubscribe(PaiAddSubscribeParams addSubscribeParams);
    }

}
