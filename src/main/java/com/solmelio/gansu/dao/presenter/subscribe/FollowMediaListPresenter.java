/*
 * Requests a followed-media list through RequestFollowMediaListLogic. A successful reply is cast
 * to SubscribeRecommendListResult and passed to handleFollowMediaList; replies under any other
 * logic name are ignored. Errors are forwarded unchanged, and start binds the view before onStart.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.RequestFollowMediaListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.FollowMediaListWrapper;

/**
 * 已关注媒体号列表
 */
public class FollowMediaListPresenter extends BasePresenter implements FollowMediaListWrapper.Presenter {

    /**
     * Assigned only in the constructor, so callbacks always reach the view given there.
     */
    private FollowMediaListWrapper.View mView;

    public FollowMediaListPresenter(Context context, FollowMediaListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        // All four values are forwarded unchanged.
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        // The reply is cast to SubscribeRecommendListResult, a recommend-list type, so that logic
        // must reply with that type or the cast throws.
        if (RequestFollowMediaListLogic.class.getName().equals(logicName)) {
            mView.handleFollowMediaList((SubscribeRecommendListResult) response);
        }
    }

    @Override
    public void requestFollowMediaList(FollowMediaListParams params) {
        // Params are sent as given; paging, if any, is carried in the params object.
        request(params, RequestFollowMediaListLogic.class);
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
