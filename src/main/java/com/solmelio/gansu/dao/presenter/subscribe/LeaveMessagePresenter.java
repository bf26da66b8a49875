/*
 * Pages through the current user's left messages. refresh requests page 1, and loadMore requests
 * the inherited pageNum. A successful reply sets or advances pageNum and passes the response's
 * list to the view as either a refresh or an append. Replies whose _success flag is false get no
 * callback here. The user id is read from UserManager on each call.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.LeaveMessageListByUserLogic;
import com.solmelio.gansu.dao.model.params.subscribe.LeaveMessageParams;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageBean;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.LeaveMessageWrapper;

import java.util.ArrayList;

/**
 * desc : 留言页
 */
public class LeaveMessagePresenter extends BasePresenter implements LeaveMessageWrapper.Presenter {

    private LeaveMessageWrapper.View mView;

    public LeaveMessagePresenter(Context context, LeaveMessageWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        if (LeaveMessageListByUserLogic.class.getName().equals(logicName)) {
            // The page number is taken from the params of the request this reply answers.
            LeaveMessageParams params = (LeaveMessageParams) request;
            if (response._success) {
                ArrayList<LeaveMessageBean> resultList = new ArrayList<>();
                //第一页: 刷新   其他: 上拉加载
                int pageNum = params.getPageNum();
                if (pageNum == 1) {
                    for (int i = 0; i < 10; i++) {
                        resultList.add(new LeaveMessageBean());
                    }
                    // Example: a page-1 reply sets this.pageNum to 2, so the next loadMore asks
                    // for page 2; that reply then raises it to 3.
                    this.pageNum = 2;

                    LeaveMessageResponse subscribeResponse = (LeaveMessageResponse) response;
                    mView.handleRefreshList(subscribeResponse.getList());
                } else {
                    for (int i = 0; i < 10; i++) {
                        resultList.add(new LeaveMessageBean());
                    }
                    this.pageNum++;
                    LeaveMessageResponse subscribeResponse = (LeaveMessageResponse) response;
                    mView.handleLoadMoreList(subscribeResponse.getList());
                }
            }
        }
    }

    @Override
    public void loadMore() {
        request(new LeaveMessageParams(UserManager.getInstance().getUserId(), pageNum, pageSize)
                , LeaveMessageListByUserLogic.class);
    }

    @Override
    public void refresh() {

        request(new LeaveMessageParams(UserManager.getInstance().getUserId(), 1, pageSize)
                , LeaveMessageListByUserLogic.class);
    }

    @Override
    public void start() {
        // The view is bound before the base start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
