/*
 * Drives a sign-up list screen and the actions on one record. The list request and four actions
 * each pass their params to the base request under a distinct logic class. Cancel apply, apply
 * refund and cancel refund all take EntryParams and all answer with CommonResponse, so only the
 * logic name checked in handleSuccessReply keeps their results apart. The reason-detail request
 * also takes EntryParams but answers with EntryReasonDetail. Failures from any of the five
 * requests go to a single handleError on the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.ApplyEntryRefundLogic;
import com.solmelio.gansu.dao.logic.news.CancelEntryApplyLogic;
import com.solmelio.gansu.dao.logic.news.CancelEntryRefundLogic;
import com.solmelio.gansu.dao.logic.news.EntryReasonDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestEntryListLogic;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.EntryListWrapper;

/**
 * My sign-ups: the list and the actions on one sign-up record, each reported to its own callback.
 */
public class EntryListPresenter extends BasePresenter implements EntryListWrapper.Presenter {

    private EntryListWrapper.View mView;

    public EntryListPresenter(Context context, EntryListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestEntryList(EntryListParams params) {
        request(params, RequestEntryListLogic.class);
    }

    @Override
    public void requestCancelApply(EntryParams params) {
        // This call shares EntryParams and a CommonResponse reply with the two refund calls; only
        // the logic class marks which action it is.
        request(params, CancelEntryApplyLogic.class);
    }

    @Override
    public void requestApplyRefund(EntryParams params) {
        request(params, ApplyEntryRefundLogic.class);
    }

    @Override
    public void requestCancelRefund(EntryParams params) {
        request(params, CancelEntryRefundLogic.class);
    }

    @Override
    public void requestReasonDetail(EntryParams params) {
        request(params, EntryReasonDetailLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // The branches are checked in turn. The three CommonResponse branches can't be told apart
        // by type, so each logic must stay paired with its own view callback. A name that matches
        // no branch is dropped without notice.
        if (logicEquals(logicName, RequestEntryListLogic.class)) {
            mView.handleEntryListResult((EntryListResult) resp);
        } else if (logicEquals(logicName, CancelEntryApplyLogic.class)) {
            mView.handleCancelApply((CommonResponse) resp);
        } else if (logicEquals(logicName, ApplyEntryRefundLogic.class)) {
            mView.handleApplyRefund((CommonResponse) resp);
        } else if (logicEquals(logicName, CancelEntryRefundLogic.class)) {
            mView.handleCancelRefund((CommonResponse) resp);
        } else if (logicEquals(logicName, EntryReasonDetailLogic.class)) {
            mView.handleReasonDetail((EntryReasonDetail) resp);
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
