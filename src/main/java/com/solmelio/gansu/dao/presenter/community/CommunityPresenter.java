/*
 * Drives the community home through two requests. requestStreets sends RequestSpecifyStreetParams
 * for the street matching a position, and requestCommunityListResult sends CommunityChannelParams
 * for the boards. Replies are told apart by logic class name; the street reply is unwrapped to its
 * data and the board reply to its list before reaching the view. Errors are split by the same
 * name, so a board failure and a street failure reach different view callbacks.
 */
package com.solmelio.gansu.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.community.RequestCommunityChannelLogic;
import com.solmelio.gansu.dao.logic.community.RequestSpecifyStreetLogic;
import com.solmelio.gansu.dao.model.params.community.CommunityChannelParams;
import com.solmelio.gansu.dao.model.params.community.RequestSpecifyStreetParams;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.SpecifyStreetResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunityWrapper;

/**
 * Presenter for the community home: the street for the current position and its boards.
 */
public class CommunityPresenter extends BasePresenter implements CommunityWrapper.Presenter {

    private final CommunityWrapper.View mView;

    public CommunityPresenter(Context context, CommunityWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestStreets(RequestSpecifyStreetParams params) {
        request(params, RequestSpecifyStreetLogic.class);
    }

    @Override
    public void requestCommunityListResult(CommunityChannelParams params) {
        request(params, RequestCommunityChannelLogic.class);
    }

    /**
     * Each branch passes only the inner getData() or getList() value, so the view never receives
     * the response wrapper itself.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (RequestSpecifyStreetLogic.class.getName().equals(clsName)) {
            mView.handleOptimalStreet(((SpecifyStreetResponse) response).getData());
        } else if (RequestCommunityChannelLogic.class.getName().equals(clsName)) {
            mView.setCommunityChannelList(((CommunityChannelBean) response).getList());
        }
    }

    /**
     * A failed board request has its own callback; every other failure goes to handleError.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // The failing logic name is compared with the board logic's class name, just as the
        // success path does. A board failure reaches the view as the bare callback, without the
        // error code or message.
        if (RequestCommunityChannelLogic.class.getName().equals(requestLogic)) {
            mView.setCommunityChannelErrpr();
        } else {
            mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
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
