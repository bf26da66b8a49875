/*
 * Connects a screen listing the questions a media account has received to the server.
 * requestQuestionList hands the params to the base request under QueryQuestionByMediaLogic. The
 * matching reply comes back through handleSuccessReply and reaches the view as a
 * QueryQuestionByCodeBean, while handleError forwards failures to the view unchanged. start gives
 * the view this presenter and then calls the base onStart with the constructor's context; stop
 * calls the base onStop.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.QueryQuestionByMediaLogic;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;

/**
 * 媒体号收到的问政列表
 */
public class QueryQuestionByMediaPresenter extends BasePresenter implements QueryQuestionByMediaWrapper.Presenter {

    /**
     * Final, so this is the one view this presenter serves, set once in the constructor and used
     * by every callback.
     */
    private final QueryQuestionByMediaWrapper.View mView;

    public QueryQuestionByMediaPresenter(Context context, QueryQuestionByMediaWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        // The check compares against the fully qualified class name, so the logic name must be
        // exactly that string. A reply from any other logic is ignored, and the cast throws
        // ClassCastException if this logic answers with another type.
        if (QueryQuestionByMediaLogic.class.getName().equals(logicName)) {
            mView.handleQuestionList((QueryQuestionByCodeBean) response);
        }
    }

    @Override
    public void requestQuestionList(QueryQuestionByMediaParams params) {
        request(params, QueryQuestionByMediaLogic.class);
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
