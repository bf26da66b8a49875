/*
 * Contract for the quick-switch video screen: the presenter loads a video list and toggles praise
 * and subscription, and the view receives the list and the praise outcomes. Praise handlers
 * receive the NewsAddPraiseParams together with the bean, so each result can be tied to its
 * request.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.VideoSwitchParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 视频快切 契约接口
 */
public interface VideoSwitchWrapper {
    interface View extends IBaseView<Presenter> {
        void handleVideoSwitchList(NewsContentResult newsDetailResult);
        //处理点赞结果
        void handleAddPraise(NewsPraiseBean bean,NewsAddPraiseParams params);
        //处理取消点赞结果
        void handleCancelPraise(NewsPraiseBean bean,NewsAddPraiseParams params);
    }

    interface Presenter extends IBasePresenter {
        //请求视频快切列表
        void requestVideoSwitchList(VideoSwitchParams params);

        //点赞
        void addPraise(NewsAddPraiseParams params);
        //取消点赞
        void cancelPraise(NewsAddPraiseParams params);

        /**
         * Subscription add and delete take FollowMediaParams, but View declares no result handlers
         * for them.
         */
        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);

    }
}
