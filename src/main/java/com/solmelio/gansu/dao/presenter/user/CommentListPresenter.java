/*
 * Serves a comments screen with two request paths, each with its own params type:
 * requestCommentList goes through MyCommentListLogic and requestMediaCommentList through
 * MMCommentListLogic. handleSuccessReply tells the replies apart by logic name and sends each one
 * to its own view callback with its own response type, so both lists share one presenter. Failures
 * from either request reach the same handleError on the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.MMCommentListLogic;
import com.solmelio.gansu.dao.logic.user.MyCommentListLogic;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.CommentListWrapper;

/**
 * Pages through the signed-in user's comments on news and on media content. The screens keep the
 * page number themselves.
 */
public class CommentListPresenter extends BasePresenter implements CommentListWrapper.Presenter {

    /**
     * Set once in the constructor; every callback in this class goes to this view.
     */
    private CommentListWrapper.View mView;

    public CommentListPresenter(Context context, CommentListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestCommentList(MyCommentsParams params) {
        request(params, MyCommentListLogic.class);
    }

    @Override
    public void requestMediaCommentList(CommentListParams params) {
        request(params, MMCommentListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // Each branch casts to the response type of its own logic. A name that matches neither
        // branch is dropped, so any new request added here also needs its own branch.
        if (logicEquals(logicName, MyCommentListLogic.class)) {
            mView.handleCommentListResult((CommentListResult) resp);
        } else if (logicEquals(logicName, MMCommentListLogic.class)) {
            mView.handleMediaCommentListResult((MyMediaComment) resp);
        }
    }

    @Override
    public void handleError(boolean isNetWorkError, String exceptionMag, int code, String msg) {
        mView.handleError(isNetWorkError, exceptionMag, code, msg);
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
