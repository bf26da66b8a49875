/*
 * Requests the hot-search words. requestHotSearch passes the caller's GetHotSearchListParams with
 * RequestHotSearchLogic. The reply is matched through the inherited logicEquals helper rather than
 * a direct class-name comparison, then handed to the view as a GetHotSearchListResponse. Errors go
 * to the view with their four values unchanged.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.uar.RequestHotSearchLogic;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.HotSearchFragmentWrapper;

/**
 * Loads the hot-search words for the hot-search list.
 */
public class HotSearchFragmentPresenter extends BasePresenter implements HotSearchFragmentWrapper.Presenter {

    private HotSearchFragmentWrapper.View mView;

    public HotSearchFragmentPresenter(Context context, HotSearchFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestHotSearch(GetHotSearchListParams params) {
        request(params, RequestHotSearchLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        if (logicEquals(logicName, RequestHotSearchLogic.class)) {
            mView.handleHotSearchResult((GetHotSearchListResponse) resp);
        }
    }

    @Override
    public void handleError(boolean isNetWorkError, String exceptionMag, int code, String msg) {
        mView.handleError(isNetWorkError, exceptionMag, code, msg);
    }

    /**
     * Gives the view this presenter before the inherited start hook runs with the inherited
     * context. stop runs only the matching stop hook and makes no view call.
     */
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
