/*
 * Backs the user message screen with two requests: loading a page of the message list and marking
 * all messages read. Each action hands a logic class, and params where needed, to the inherited
 * request method. handleSuccessReply matches the reply's logic string against those class names to
 * pick the view callback. start registers this presenter on the view before the base onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.ReadAllMsgLogic;
import com.solmelio.gansu.dao.logic.user.RequestMsgListLogic;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.UserMsgWrapper;

public class UserMsgPresenter extends BasePresenter implements UserMsgWrapper.Presenter {

    /**
     * The view that receives every callback; it is set only in the constructor.
     */
    private UserMsgWrapper.View mView;

    public UserMsgPresenter(Context context, UserMsgWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean need, String requestName, int errorCode, String msg) {
        mView.handleError(need, requestName, errorCode, msg);
    }

    @Override
    protected<T extends BaseResponse, P extends Parcelable > void handleSuccessReply(String logic,
                                                                                 T t, P p) {
        // Calls equals on logic itself, so this branch needs a non-null logic name; a name
        // matching neither class is ignored.
        if (logic.equals(RequestMsgListLogic.class.getName())) {
            mView.handleMsgList((MsgListResponse) t);
        } else if (logic.equals(ReadAllMsgLogic.class.getName())){
            mView.handleReadAllMsg((CommonResponse) t);
        }
    }

    @Override
    public void readAllMsg() {
        // Uses the request overload that takes only a logic class, because marking all messages
        // read sends no params. The reply still reaches handleReadAllMsg as a CommonResponse.
        request(ReadAllMsgLogic.class);
    }

    @Override
    public void requestMsgList(CommonListParams params) {
        // The CommonListParams choose which page of messages is loaded, and the reply arrives as a
        // MsgListResponse.
        request(params, RequestMsgListLogic.class);
    }


    @Override
    public void start() {
        // The presenter is registered on the view before the base onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
