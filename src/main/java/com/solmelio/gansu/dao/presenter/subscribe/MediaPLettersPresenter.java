/*
 * Requests one message's detail through MediaMessageDetailLogic. A successful reply is cast to
 * QueryQuestionDetailResponse and passed to handleQueryMessageDetail; any other logic name is
 * ignored. Errors are forwarded unchanged, and start binds the view before onStart.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.MediaMessageDetailLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMessageDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaPLettersWrapper;

/**
 * 私信详情
 */
public class MediaPLettersPresenter extends BasePresenter implements MediaPLettersWrapper.Presenter {

    /**
     * Assigned only in the constructor; every callback goes to this view.
     */
    private MediaPLettersWrapper.View mView;

    public MediaPLettersPresenter(Context context, MediaPLettersWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        // The four values are passed on in order, untouched.
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        // The detail reply is typed as QueryQuestionDetailResponse, so MediaMessageDetailLogic
        // must reply with that type or the cast throws.
        if (MediaMessageDetailLogic.class.getName().equals(logicName)) {
            mView.handleQueryMessageDetail((QueryQuestionDetailResponse) response);
        }
    }

    @Override
    public void queryMessageDetail(MediaMessageDetailParams params) {
        // MediaMessageDetailParams are sent as given.
        request(params, MediaMessageDetailLogic.class);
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
