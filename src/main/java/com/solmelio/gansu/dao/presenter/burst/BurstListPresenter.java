/*
 * Loads the user's own tips page by page. The caller builds MyBurstParams, so the page number is
 * chosen outside this class. The presenter only sends those params with RequestMyBurstLogic, hands
 * the MyBurstResult reply to the view and forwards failures untouched.
 */
package com.solmelio.gansu.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.burst.RequestMyBurstLogic;
import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.burst.BurstListWrapper;

/**
 * Presenter for the pages of the user's own news tips (爆料).
 */
public class BurstListPresenter extends BasePresenter implements BurstListWrapper.Presenter {

    private final BurstListWrapper.View mView;

    public BurstListPresenter(Context context, BurstListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestMyBurst(MyBurstParams params) {
        request(params, RequestMyBurstLogic.class);
    }

    /**
     * A reply is recognised by its logic class name alone and any other name is ignored. A request
     * type added to this presenter gets no view callback until it has its own branch here.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (RequestMyBurstLogic.class.getName().equals(clsName)) {
            mView.handleMyBurstResult((MyBurstResult) response);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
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
