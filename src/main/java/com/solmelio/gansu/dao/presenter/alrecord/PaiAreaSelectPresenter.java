/*
 * Sends a challenge area request for a view and routes the reply back to it. requestChallengeArea
 * passes the params and a logic class to the base presenter's request. A successful reply is
 * matched in handleSuccessReply by comparing classId with that class's full name, then cast and
 * given to the view. Errors go straight to the view, and start hands the view this presenter
 * before the base onStart runs.
 */
package com.solmelio.gansu.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.record.RequestChallengeAreaLogic;
import com.solmelio.gansu.dao.model.params.alrecord.ChallengeAreaParams;
import com.solmelio.gansu.dao.model.response.alrecord.ChallengeAreaListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.alrecord.PaiAreaSelectWrapper;

public class PaiAreaSelectPresenter extends BasePresenter implements PaiAreaSelectWrapper.Presenter {
    private final PaiAreaSelectWrapper.View mView;

    public PaiAreaSelectPresenter(Context context, PaiAreaSelectWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void requestChallengeArea(final ChallengeAreaParams challengeAreaParams) {
        request(challengeAreaParams, RequestChallengeAreaLogic.class);
    }

    @Override
    public void handleError(boolean isNet, String error, int code, String msg) {
        mView.handleError(isNet, error, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String classId, T
            baseResult, P baseParams) {
        // Replies from any other logic class are ignored; only this one is cast to
        // ChallengeAreaListResponse.
        if (TextUtils.equals(classId, RequestChallengeAreaLogic.class.getName())) {
            mView.handleChallengeArea((ChallengeAreaListResponse) baseResult);
        }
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
