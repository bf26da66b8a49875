/*
 * Pairs a live-report screen with its presenter. The presenter submits a report or fetches the
 * report phone number, and the view receives each result through its own callback: a
 * CommonResponse for the report and a ReportPhoneBean for the phone.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.ALAddInformParams;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 直播举报 契约接口
 */
public interface ALLiveReportWrapper {
    interface View extends IBaseView<Presenter> {
        void handlePostReportInfo(CommonResponse response);

        void handlePostReportPhone(ReportPhoneBean bean);
    }

    interface Presenter extends IBasePresenter {
        //提交举报
        void postReportInfo(ALAddInformParams params);

        //获取举报电话
        void postReportPhone();
    }
}
