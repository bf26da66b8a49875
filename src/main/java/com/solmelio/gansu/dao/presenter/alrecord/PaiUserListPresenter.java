/*
 * Loads user lists and follows or unfollows users for a view. Three list requests and two
 * subscribe requests each pass their params and a logic class to the base request.
 * handleSuccessReply matches classId with logicEquals and casts the reply to the type that branch
 * expects. Errors are forwarded to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.paiv2.PaiAddSubscribeLogic;
import com.solmelio.gansu.dao.logic.paiv2.PaiDelSubscribeLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestFansListLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestFollowListLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestUserListLogic;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestUserListParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.alrecord.PaiUserListWrapper;

public class PaiUserListPresenter extends BasePresenter implements PaiUserListWrapper.Presenter {

    private final PaiUserListWrapper.View mView;

    public PaiUserListPresenter(Context context, PaiUserListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void requestUserList(RequestUserListParams params) {
        request(params, RequestUserListLogic.class);
    }

    @Override
    public void requestFansList(RequestUserListParams params) {
        request(params, RequestFansListLogic.class);
    }

    @Override
    public void requestFollowList(RequestUserListParams params) {
        request(params, RequestFollowListLogic.class);
    }

    @Override
    public void addSubscribe(PaiAddSubscribeParams params) {
        // Subscribing and unsubscribing take the same PaiAddSubscribeParams and differ only in the
        // logic class sent.
        request(params, PaiAddSubscribeLogic.class);
    }

    @Override
    public void delSubscribe(PaiAddSubscribeParams params) {
        request(params, PaiDelSubscribeLogic.class);
    }

    @Override
    public void handleError(boolean isNet, String error, int code, String msg) {
        mView.handleError(isNet, error, code, msg);
    }

    /**
     * 返回请求的结果
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String classId, T baseResult, P baseParams) {
        // The user, fans and follow lists all arrive as PaiUserListResponse and reach the same
        // handlePaiUserList, so the callback does not say which list was loaded.
        if (logicEquals(classId, RequestUserListLogic.class) ||
                logicEquals(classId, RequestFansListLogic.class) ||
                logicEquals(classId, RequestFollowListLogic.class)) {
            mView.handlePaiUserList((PaiUserListResponse) baseResult);
        } else if (logicEquals(classId, PaiAddSubscribeLogic.class)) {
            // The params sent with the subscribe request come back with the reply, so the view
            // gets the user it acted on alongside the CommonResponse. Unsubscribe below does the
            // same with the same params type.
            mView.handleAddSubscribe((PaiAddSubscribeParams) baseParams, (CommonResponse) baseResult);
        } else if (logicEquals(classId, PaiDelSubscribeLogic.class)) {
            mView.handleDelSubscribe((PaiAddSubscribeParams) baseParams, (CommonResponse) baseResult);
        }
    }

    @Override
    public void start() {
        // The view is given this presenter before the base onStart runs.
        mView.setPresenter(this);
        onStart(context);

    }

    @Override
    public void stop() {
        onStop(context);
    }
}
