/*
 * Fetches one list through AuthInfoListLogic. A successful reply is cast to AuthInfoResponse and
 * handed to the view's handleReviewList; any other logic name is ignored. Failures go to the view
 * unchanged, and start binds the view to this presenter before onStart runs.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.AuthInfoListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AuthInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AuthInfoWrapper;

/**
 * 媒体号认证申请记录
 */
public class AuthInfoPresenter extends BasePresenter implements AuthInfoWrapper.Presenter {

    /**
     * Not final, but within this class it is assigned only in the constructor.
     */
    private AuthInfoWrapper.View mView;

    public AuthInfoPresenter(Context context, AuthInfoWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        // The four values pass through in order; tip, type and responseInfo are not inspected
        // here.
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        if (AuthInfoListLogic.class.getName().equals(logicName)) {
            mView.handleReviewList((AuthInfoResponse) response);
        }
    }

    @Override
    public void requestReviewList(AuthInfoParams params) {
        // The params object is passed on unchanged; the reply returns through handleSuccessReply.
        request(params, AuthInfoListLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
