/*
 * Defines the contract for user messages: marking all as read and loading a message list, each
 * with its own View callback.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface UserMsgWrapper {

    interface View extends IBaseView<Presenter>{

        void handleReadAllMsg(CommonResponse response);
        void handleMsgList(MsgListResponse response);

    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes no argument; its outcome arrives as a CommonResponse.
         */
        void readAllMsg();

        void requestMsgList(CommonListParams params);
    }
}
