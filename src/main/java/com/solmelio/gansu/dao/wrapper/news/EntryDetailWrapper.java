/*
 * Pairs the requests of a sign-up detail screen with their handlers: the Presenter fetches the
 * entry detail and a server timestamp. The timestamp request is named requestVoteTimeStamp, while
 * its handler is handleEntryTimeStamp with a TimeStampResult.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.EntryDetailParams;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 报名详情 契约接口
 */
public interface EntryDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleEntryDetailResult(EntryDetailResult result);

        //服务器时间戳
        void handleEntryTimeStamp(TimeStampResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestEntryDetailResult(EntryDetailParams params);

        void requestVoteTimeStamp();
    }
}
