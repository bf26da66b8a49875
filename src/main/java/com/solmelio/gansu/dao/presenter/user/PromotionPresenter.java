/*
 * Serves the promotion and invite screen with three requests: the download page, the invite count
 * and setting an invite code. Each action hands its params and a logic class to the inherited
 * request method. handleSuccessReply routes the reply to a view callback by matching the reply's
 * logic string against those class names. start first registers this presenter on the view, then
 * calls the base onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.GetDownloadPageLogic;
import com.solmelio.gansu.dao.logic.user.GetInviteNumLogic;
import com.solmelio.gansu.dao.logic.user.SetInviteCodeLogic;
import com.solmelio.gansu.dao.model.params.user.InviteNumParams;
import com.solmelio.gansu.dao.model.params.user.PromotionParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;
import com.solmelio.gansu.dao.model.response.user.GetInviteNumResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.PromotionWrapper;

/**
 * 推广有奖表征层实现
 **/
public class PromotionPresenter extends BasePresenter implements PromotionWrapper.Presenter {

    /**
     * The view that receives every callback; it is set only in the constructor.
     */
    private PromotionWrapper.View mView;

    public PromotionPresenter (Context context, PromotionWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError (boolean need, String requestName, int errorCode, String msg) {
        // Forwards errors from all three requests to the view unchanged.
        mView.handleError(need, requestName, errorCode, msg);
    }

    @Override
    protected<T extends BaseResponse, P extends Parcelable > void handleSuccessReply(String logic,
                                                                                 T t, P p) {
        // A name that matches none of the three classes is ignored. The first two checks use
        // TextUtils.equals, which returns false for null, and the third compares with the class
        // name's equals, which also returns false for null.
        if (TextUtils.equals(GetDownloadPageLogic.class.getName(),logic)){
            mView.handleRequestAppUrlResult((GetDownloadPageResult)t);
        }else if (TextUtils.equals(GetInviteNumLogic.class.getName(), logic)) {
            mView.handleInviteNumResult((GetInviteNumResult) t);
        } else if (SetInviteCodeLogic.class.getName().equals(logic)) {
            // Setting an invite code also passes the original SetInviteCodeParams back, so the
            // callback has both the submitted params and the CommonResponse.
            mView.handleSetInviteCodeResult((SetInviteCodeParams) p ,(CommonResponse)t );
        }
    }

    @Override
    public void requestAppUrl (PromotionParams params) {
        // The reply reaches handleRequestAppUrlResult as a GetDownloadPageResult.
        request(params , GetDownloadPageLogic.class);
    }

    @Override
    public void requestInviteNum (InviteNumParams params) {
        request(params, GetInviteNumLogic.class);
    }

    @Override
    public void setInviteCode (SetInviteCodeParams params) {
        request(params, SetInviteCodeLogic.class);
    }

    @Override
    public void start () {
        // The presenter is registered on the view before onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop () {
        onStop(context);
    }
}
