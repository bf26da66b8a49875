/*
 * Payment contract in which each of the eight presenter calls has a view callback of matching
 * name. Content and reward payments come in news and media forms; the two forms of each kind share
 * one params type and answer with a PayResponse. The media question-watch payment and
 * createQuestionFee also answer with a PayResponse. The two check-pay-result calls, one for news
 * and one for media, share CheckPayResultParams and answer with a CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.CheckPayResultParams;
import com.solmelio.gansu.dao.model.params.user.ContentPayParams;
import com.solmelio.gansu.dao.model.params.user.CreateQuestionFeeParams;
import com.solmelio.gansu.dao.model.params.user.QuestionWatchPayParams;
import com.solmelio.gansu.dao.model.params.user.RewardPayParams;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface NewsPayWrapper {

    interface View extends IBaseView<Presenter> {
        void handleNewsContentPay(PayResponse response);
        void handleMediaContentPay(PayResponse response);
        void handleNewsRewardPay(PayResponse response);
        void handleMediaRewardPay(PayResponse response);
        void handleNewsCheckPayResult(CommonResponse response);
        void handleMediaCheckPayResult(CommonResponse response);
        void handleMediaQuestionWatchPay(PayResponse response);
        void handleCreateQuestionFee(PayResponse response);
    }

    interface Presenter extends IBasePresenter {
        void newsContentPay(ContentPayParams params);
        void mediaContentPay(ContentPayParams params);
        void newsRewardPay(RewardPayParams params);
        void mediaRewardPay(RewardPayParams params);
        void newsCheckPayResult(CheckPayResultParams params);
        void mediaCheckPayResult(CheckPayResultParams params);
        /**
         * Has no news counterpart, unlike the content, reward and check calls above it.
         */
        void mediaQuestionWatchPay(QuestionWatchPayParams params);
        void createQuestionFee(CreateQuestionFeeParams params);
    }
}
