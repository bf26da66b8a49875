/*
 * Loads the live list for a screen. requestXcList sends the params through the base request under
 * RequestXcLiveListLogic, handleSuccessReply hands a matching reply to the view as an XcLiveBean,
 * and handleError forwards failures untouched. start gives the view this presenter before the base
 * onStart runs, and stop calls the base onStop with the same context.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.RequestXcLiveListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.XcLiveListParams;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.XcWrapper;

/**
 * 香城直播列表
 */
public class XcListPresenter extends BasePresenter implements XcWrapper.Presenter {

    private XcWrapper.View mView;

    public XcListPresenter(Context context, XcWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        // Matches on the logic's fully qualified name; a reply under any other name falls through
        // and nothing reaches the view.
        if (RequestXcLiveListLogic.class.getName().equals(logicName)) {
            mView.handleXcList((XcLiveBean) response);
        }
    }

    @Override
    public void requestXcList(XcLiveListParams params) {
        request(params, RequestXcLiveListLogic.class);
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
