/*
 * Each presenter request pairs with one view callback: requestEntryList with
 * handleEntryListResult, and the cancel, apply-refund, cancel-refund and reason-detail requests
 * with handleCancelApply, handleApplyRefund, handleCancelRefund and handleReasonDetail. These last
 * four all take the same EntryParams. The three state-changing calls answer with a plain
 * CommonResponse, while the list and the reason detail have result types of their own.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * My sign-ups: the list, cancelling a sign-up, asking for and withdrawing a refund, and the
 * refund explanation.
 */
public interface EntryListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleEntryListResult(EntryListResult result);
        void handleCancelApply(CommonResponse response);
        void handleApplyRefund(CommonResponse response);
        void handleCancelRefund(CommonResponse response);
        void handleReasonDetail(EntryReasonDetail result);
    }

    interface Presenter extends IBasePresenter {
        void requestEntryList(EntryListParams params);
        void requestCancelApply(EntryParams params);
        void requestApplyRefund(EntryParams params);
        void requestCancelRefund(EntryParams params);
        void requestReasonDetail(EntryParams params);
    }
}
