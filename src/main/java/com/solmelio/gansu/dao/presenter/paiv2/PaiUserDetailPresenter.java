/*
 * Presenter for a user's detail page that loads the profile and subscribes to or unsubscribes from
 * that user. Requests go through the base request with a logic class. handleSuccessReply routes
 * each reply by comparing the url with those class names, casting it to PaiUserBean for the detail
 * or CommonResponse for subscription changes. Errors pass to the view unchanged; start registers
 * the presenter with the view and starts the base class, and stop stops it.
 */
package com.solmelio.gansu.dao.presenter.paiv2;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.paiv2.PaiAddSubscribeLogic;
import com.solmelio.gansu.dao.logic.paiv2.PaiDelSubscribeLogic;
import com.solmelio.gansu.dao.logic.paiv2.PaiUserDetailLogic;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiUserDetailParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.paiv2.PaiUserDetailWrapper;

public class PaiUserDetailPresenter extends BasePresenter implements PaiUserDetailWrapper.Presenter {

    private final Context mContext;
    private PaiUserDetailWrapper.View mView;

    public PaiUserDetailPresenter(Context context, PaiUserDetailWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void addSubscribe(PaiAddSubscribeParams params) {
        request(params, PaiAddSubscribeLogic.class);
    }

    @Override
    public void delSubscribe(PaiAddSubscribeParams params) {
        // Unsubscribing reuses PaiAddSubscribeParams, and only the logic class differs from
        // addSubscribe; that class name is how the reply is told apart.
        request(params, PaiDelSubscribeLogic.class);
    }

    @Override
    public void handleError(boolean isSuccess, String url, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, url, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String url, T t, P params) {

        // A url matching none of the three logic classes is ignored.
        if (TextUtils.equals(url, PaiUserDetailLogic.class.getName())) {
            mView.handleUerDetail((PaiUserBean) t);
        } else if (TextUtils.equals(url, PaiAddSubscribeLogic.class.getName())) {
            mView.handleAddSubscribe((CommonResponse) t);
        } else if (TextUtils.equals(url, PaiDelSubscribeLogic.class.getName())) {
            mView.handleDelSubscribe((CommonResponse) t);
        }
    }

    @Override
    public void requestUserDetail(PaiUserDetailParams params) {
        request(params, PaiUserDetailLogic.class);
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
