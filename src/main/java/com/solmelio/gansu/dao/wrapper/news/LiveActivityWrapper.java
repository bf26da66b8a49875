/*
 * Pairs the requests of a live-event detail screen with their handlers: article detail, report and
 * selection lists, activity info, praise counts, live comments and reservations. The screen
 * implements View and calls Presenter, and each request has a handler of like name, e.g.
 * requestLiveChooseList with handleLiveChoseList. handleLiveComment also takes
 * AddLiveCommentParams, so the comment just sent is on hand when its response comes in.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.live.LiveActivityParams;
import com.solmelio.gansu.dao.model.params.live.LivePraiseCountParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 直播详情 契约接口
 */
public interface LiveActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult result);

        void handleLiveReportList(LiveReportListResult result);

        void handleLiveChoseList(LiveChoseListResponse response);

        void handleActivityResult(LiveActivityBaseResult result);

        void handlePraiseCountResult(LivePraiseCountResult result);

        void handleLiveComment(CommonResponse response, AddLiveCommentParams params);

        //预约、取消预约
        void handleDoAdvance(DoAdvanceResult result);

        /**
         * Uses the same DoAdvanceResult as handleDoAdvance, so only the handler called tells a
         * cancel from a reservation.
         */
        void handleCancelAdvance(DoAdvanceResult result);

        /**
         * Praise outcomes use NewsPraiseBean, the same type MediaContentDetailWrapper's praise
         * handlers take.
         */
        void handleAddPraise(NewsPraiseBean bean);

        void handleCancelPraise(NewsPraiseBean bean);
    }

    interface Presenter extends IBasePresenter {
        void requestNewsDetailResult(NewsDetailParams params);

        void requestLiveReportList(LiveReportParams params);

        /**
         * Takes CarouseListParams, the same type RecommNewsWrapper uses for its banner request.
         */
        void requestLiveChooseList(CarouseListParams params);

        void requestActivityResult(LiveActivityParams params);

        void requestPraiseCountResult(LivePraiseCountParams params);

        void addLiveComment(AddLiveCommentParams params);

        void requestDoAdvance(DoAdvanceParams params);

        void requestCancelAdvance(DoAdvanceParams params);
    }
}
