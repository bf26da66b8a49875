/*
 * Sends the two requests of a live report screen through the inherited request machinery and
 * routes the replies back to the view. postReportInfo submits the caller's ALAddInformParams,
 * while postReportPhone sends no params at all. Each reply comes back to handleSuccessReply tagged
 * with the logic class name, and that name picks both the view callback and the cast. Failures
 * never take that path; they reach handleError, which forwards them untouched.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.AddInformLogic;
import com.solmelio.gansu.dao.logic.allive.RequestReportPhoneLogic;
import com.solmelio.gansu.dao.model.params.allive.ALAddInformParams;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALLiveReportWrapper;

/**
 * Presenter for reporting a live: the report phone line and the report itself.
 */
public class ALLiveReportPresenter extends BasePresenter implements ALLiveReportWrapper.Presenter {

    private final ALLiveReportWrapper.View mView;

    public ALLiveReportPresenter(Context context, ALLiveReportWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void postReportInfo(ALAddInformParams params) {
        request(params, AddInformLogic.class);
    }

    @Override
    public void postReportPhone() {
        request(RequestReportPhoneLogic.class);
    }

    /**
     * A reply is matched by its logic class name. A name that matches neither branch is dropped
     * silently. A response of another type than the cast expects would throw ClassCastException.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (AddInformLogic.class.getName().equals(clsName)) {
            mView.handlePostReportInfo((CommonResponse) response);
        } else if (RequestReportPhoneLogic.class.getName().equals(clsName)) {
            mView.handlePostReportPhone((ReportPhoneBean) response);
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
