/*
 * Requests an AI-generated comment. requestAIComment sends AICommentParams with AICommentLogic,
 * and a successful reply from that logic reaches the view as an AICommentResponse. start registers
 * this presenter with the view before onStart, stop calls onStop, and errors are forwarded
 * unchanged.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.AICommentLogic;
import com.solmelio.gansu.dao.model.params.news.AICommentParams;
import com.solmelio.gansu.dao.model.response.news.AICommentResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.CommentAIWrapper;

public class CommentAIPresenter extends BasePresenter implements CommentAIWrapper.Presenter {

    private CommentAIWrapper.View mView;

    public CommentAIPresenter(Context context, CommentAIWrapper.View v) {
        super(context);
        this.mView = v;
    }

    @Override
    public void requestAIComment(AICommentParams params) {
        request(params, AICommentLogic.class);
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

    /**
     * requestCode holds the logic class name the reply is matched on. Any other name is ignored,
     * and the request params are not passed on to the view.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestCode,
                                                                                     T o,
                                                                                     P requestParamsBase) {
        if (TextUtils.equals(requestCode, AICommentLogic.class.getName())) {
            mView.handleAIComment((AICommentResponse) o);
        }
    }

    /**
     * errorCode fills the slot other presenters call skipType and is forwarded in that same
     * position.
     */
    @Override
    public void handleError(boolean isLocal, String requestCode, int errorCode, String errorMsg) {
        mView.handleError(isLocal, requestCode, errorCode, errorMsg);
    }
}
