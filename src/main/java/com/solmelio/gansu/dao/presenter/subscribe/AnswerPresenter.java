/*
 * Pages through the current user's answer list. refresh asks for page 1, and loadMore asks for the
 * page held in the inherited pageNum. handleSuccessReply advances pageNum and gives the list to
 * the view as either a refresh or an append, chosen by the page number of the request that
 * produced the reply. The user id is read from UserManager on each call.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.VAnswerListByUserLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerParams;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AnswerWrapper;

public class AnswerPresenter extends BasePresenter implements AnswerWrapper.Presenter {

    private AnswerWrapper.View mView;

    public AnswerPresenter(Context context, AnswerWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        if (VAnswerListByUserLogic.class.getName().equals(logicName)) {
            AnswerParams params = (AnswerParams) request;
            //第一页: 刷新   其他: 上拉加载
            if (params.getPageNum() == 1) {
                pageNum = 2;
                AnswerResponse subscribeResponse = (AnswerResponse) response;
                mView.handleRefreshList(subscribeResponse.getList());
            } else {
                pageNum++;
                AnswerResponse commentResponse = (AnswerResponse) response;
                mView.handleLoadMoreList(commentResponse.getList());
            }
        }
    }

    @Override
    public void loadMore() {
        // pageNum changes only when a reply arrives, so two loadMore calls made before any reply
        // both ask for the same page.
        request(new AnswerParams(UserManager.getInstance().getUserId(), pageNum, pageSize)
                , VAnswerListByUserLogic.class);
    }

    @Override
    public void refresh() {
        request(new AnswerParams(UserManager.getInstance().getUserId(), 1, pageSize)
                , VAnswerListByUserLogic.class);
    }

    @Override
    public void start() {
        // The view is bound to this presenter before the base start hook runs.
        mView.setPresenter(this);
        onStart(context);

    }

    @Override
    public void stop() {
        onStop(context);
    }
}
