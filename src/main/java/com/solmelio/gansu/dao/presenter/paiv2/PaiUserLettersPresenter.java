/*
 * Presenter for a user's letter list. requestUserLetters sends list params through the base
 * request with RequestUserLettersLogic. When the url equals that class name, handleSuccessReply
 * passes the reply to the view, cast to UserLettersResponse. Errors go to the view as they arrive;
 * start hands the view this presenter and starts the base class, and stop stops it with the same
 * context.
 */
package com.solmelio.gansu.dao.presenter.paiv2;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.paiv2.RequestUserLettersLogic;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.paiv2.UserLettersResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.paiv2.PaiUserLettersWrapper;

public class PaiUserLettersPresenter extends BasePresenter implements PaiUserLettersWrapper.Presenter {

    private final Context mContext;
    private PaiUserLettersWrapper.View mView;

    public PaiUserLettersPresenter(Context context, PaiUserLettersWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean isSuccess, String url, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, url, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String url, T t, P params) {
        // Only this logic's replies are handled, and any other url yields no callback.
        if (TextUtils.equals(url, RequestUserLettersLogic.class.getName())) {
            mView.handleUserLetters((UserLettersResponse) t);
        }
    }

    @Override
    public void requestUserLetters(CommonListParams commonListParams) {
        request(commonListParams, RequestUserLettersLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(mContext);
    }

    @Override
    public void stop() {
        this.onStop(mContext);
    }
}
