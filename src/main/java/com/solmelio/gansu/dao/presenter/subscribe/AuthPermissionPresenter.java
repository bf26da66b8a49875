/*
 * Requests a service list through MediaServiceLogic with the subscribe package's CommonParams. A
 * successful reply is cast to MediaServiceListResponse and passed to the view's
 * handleGetMediaService. Errors are forwarded unchanged, and start binds the view before onStart.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.MediaServiceLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaServiceListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AuthPermissionWrapper;

/**
 * 媒体号服务权限列表
 */
public class AuthPermissionPresenter extends BasePresenter implements AuthPermissionWrapper.Presenter {

    /**
     * Assigned only in the constructor; the receiver of the single success callback and of errors.
     */
    private AuthPermissionWrapper.View mView;

    public AuthPermissionPresenter(Context context, AuthPermissionWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        // Forwards every failure as received, with no check on tip or type.
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        // Only MediaServiceLogic is matched; any other name produces no callback.
        if (MediaServiceLogic.class.getName().equals(logicName)) {
            mView.handleGetMediaService((MediaServiceListResponse) response);
        }
    }

    @Override
    public void getMediaService(CommonParams params) {
        // CommonParams here comes from the subscribe package, not the rtf CommonListParams.
        request(params, MediaServiceLogic.class);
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
