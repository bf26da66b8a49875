/*
 * Drives a leader list screen: it links itself to the view on start, sends list requests through
 * the inherited request call tagged with RequestLeaderListLogic, and passes replies back to the
 * view. A reply is matched by comparing its request code with that logic class's full name, and
 * errors go straight to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.leader;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.leader.RequestLeaderListLogic;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.leader.LeaderListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.leader.LeaderListFragmentWrapper;

public class LeaderListFragmentPresenter extends BasePresenter implements LeaderListFragmentWrapper.Presenter {
    private LeaderListFragmentWrapper.View mView;

    public LeaderListFragmentPresenter(Context context, LeaderListFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isRequest, String requestCode, int errorCode, String errorMsg) {
        mView.handleError(isRequest, requestCode, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestCode, T response, P params) {
        // Any other request code is ignored here, so a reply for a logic class not checked below
        // does nothing in this presenter.
        if (RequestLeaderListLogic.class.getName().equals(requestCode)) {
            // The cast assumes RequestLeaderListLogic always replies with a LeaderListResponse.
            mView.handleLeaderListResponse((LeaderListResponse) response);
        }
    }

    @Override
    public void requestLeaderList(CommonListParams params) {
        request(params, RequestLeaderListLogic.class);
    }

    @Override
    public void start() {
        // The view is linked first, then onStart runs with the context kept by the base class.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
