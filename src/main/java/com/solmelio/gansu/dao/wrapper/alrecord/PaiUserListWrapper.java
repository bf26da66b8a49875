/*
 * Declares the contract between a user-list screen and its presenter. There are three list
 * queries: requestUserList, requestFollowList and requestFansList. All three take
 * RequestUserListParams, and the View has a single list callback that takes a PaiUserListResponse.
 * Adding and removing a subscription each have their own callback.
 */
package com.solmelio.gansu.dao.wrapper.alrecord;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestUserListParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PaiUserListWrapper {

    interface View extends IBaseView<Presenter> {
        void handlePaiUserList(PaiUserListResponse response);
        /**
         * Subscribe and unsubscribe results arrive as a generic CommonResponse, paired with the
         * PaiAddSubscribeParams that were sent. Both actions use the same params type, so the
         * params are what tell the view which item the response concerns.
         */
        void handleAddSubscribe(PaiAddSubscribeParams params,CommonResponse response);
        void handleDelSubscribe(PaiAddSubscribeParams params,CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestUserList(RequestUserListParams params);
        void requestFollowList(RequestUserListParams params);
        void requestFansList(RequestUserListParams params);
        void addSubscribe(PaiAddSubscribeParams params);
        void delSubscribe(PaiAddSubscribeParams params);
    }
}
