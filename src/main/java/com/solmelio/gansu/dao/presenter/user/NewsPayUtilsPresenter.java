/*
 * Drives the payment flows for news and media content. Each action pairs its params with a logic
 * class and hands both to the inherited request method. handleSuccessReply then chooses a view
 * callback by comparing the reply's logic string against those class names. Content pay, reward
 * pay, question watch pay and question fee return PayResponse, while the two pay-result checks
 * return CommonResponse. start registers this presenter on the view before calling the base
 * onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.CreateQuestionFeeLogic;
import com.solmelio.gansu.dao.logic.user.MediaCheckPayResultLogic;
import com.solmelio.gansu.dao.logic.user.MediaContentPayLogic;
import com.solmelio.gansu.dao.logic.user.MediaRewardPayLogic;
import com.solmelio.gansu.dao.logic.user.NewsCheckPayResultLogic;
import com.solmelio.gansu.dao.logic.user.NewsContentPayLogic;
import com.solmelio.gansu.dao.logic.user.NewsRewardPayLogic;
import com.solmelio.gansu.dao.logic.user.QuestionWatchPayLogic;
import com.solmelio.gansu.dao.model.params.user.CheckPayResultParams;
import com.solmelio.gansu.dao.model.params.user.ContentPayParams;
import com.solmelio.gansu.dao.model.params.user.CreateQuestionFeeParams;
import com.solmelio.gansu.dao.model.params.user.QuestionWatchPayParams;
import com.solmelio.gansu.dao.model.params.user.RewardPayParams;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.NewsPayWrapper;

public class NewsPayUtilsPresenter extends BasePresenter implements NewsPayWrapper.Presenter {

    /**
     * The view that gets every success and error callback; it is assigned only in the constructor.
     */
    private NewsPayWrapper.View mView;

    public NewsPayUtilsPresenter(Context context, NewsPayWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void createQuestionFee(CreateQuestionFeeParams params) {
        request(params, CreateQuestionFeeLogic.class);
    }

    @Override
    public void handleError(boolean need, String requestName, int errorCode, String msg) {
        // Passes every error to the view unchanged, whichever of the eight requests produced it.
        mView.handleError(need, requestName, errorCode, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T t, P p) {
        // TextUtils.equals returns false for a null logic, so a null name matches no branch and
        // the reply is dropped. The argument order differs between branches, but this has no
        // effect because equality is symmetric.
        if (TextUtils.equals(logic, NewsContentPayLogic.class.getName())) {
            mView.handleNewsContentPay((PayResponse) t);
        } else if (TextUtils.equals(logic, MediaContentPayLogic.class.getName())) {
            mView.handleMediaContentPay((PayResponse) t);
        } else if (TextUtils.equals(logic, MediaRewardPayLogic.class.getName())) {
            mView.handleMediaRewardPay((PayResponse) t);
        } else if (TextUtils.equals(logic, NewsRewardPayLogic.class.getName())) {
            mView.handleNewsRewardPay((PayResponse) t);
        } else if (TextUtils.equals(NewsCheckPayResultLogic.class.getName(), logic)) {
            // Both pay-result checks reply with CommonResponse rather than PayResponse, so their
            // callbacks take the plain response type.
            mView.handleNewsCheckPayResult((CommonResponse) t);
        } else if (TextUtils.equals(MediaCheckPayResultLogic.class.getName(), logic)) {
            mView.handleMediaCheckPayResult((CommonResponse) t);
        } else if (TextUtils.equals(QuestionWatchPayLogic.class.getName(),logic)) {
            // QuestionWatchPayLogic is the logic class that mediaQuestionWatchPay sends, so its
            // reply goes to handleMediaQuestionWatchPay.
            mView.handleMediaQuestionWatchPay((PayResponse) t);
        } else if (TextUtils.equals(CreateQuestionFeeLogic.class.getName(),logic)) {
            mView.handleCreateQuestionFee((PayResponse) t);
        }
    }

    @Override
    public void mediaCheckPayResult(CheckPayResultParams params) {
        // News and media share the params types CheckPayResultParams, ContentPayParams and
        // RewardPayParams. Only the logic class chosen here decides which logic runs and which
        // callback gets the reply.
        request(params, MediaCheckPayResultLogic.class);
    }

    @Override
    public void mediaContentPay(ContentPayParams params) {
        request(params, MediaContentPayLogic.class);
    }

    @Override
    public void mediaQuestionWatchPay(QuestionWatchPayParams params) {
        // The reply arrives as a PayResponse at handleMediaQuestionWatchPay.
        request(params, QuestionWatchPayLogic.class);
    }

    @Override
    public void mediaRewardPay(RewardPayParams params) {
        request(params, MediaRewardPayLogic.class);
    }

    @Override
    public void newsCheckPayResult(CheckPayResultParams params) {
        request(params, NewsCheckPayResultLogic.class);
    }

    @Override
    public void newsContentPay(ContentPayParams params) {
        request(params, NewsContentPayLogic.class);
    }

    @Override
    public void newsRewardPay(RewardPayParams params) {
        request(params, NewsRewardPayLogic.class);
    }

    @Override
    public void start() {
        // The presenter is registered on the view before onStart, so the view already holds it by
        // the time the base start logic runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
