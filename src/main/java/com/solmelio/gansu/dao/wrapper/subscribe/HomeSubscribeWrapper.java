/*
 * Declares the contract for a home subscription screen: recommended media list, batch follow
 * through NewsSubscribeParams, channel list, and adding or removing a subscription for a single
 * media. Batch-follow results arrive as a bare CommonResponse, while single add and remove results
 * come with their FollowMediaParams.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.news.NewsSubscribeParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface HomeSubscribeWrapper {
    interface View extends IBaseView<HomeSubscribeWrapper.Presenter> {
        void handleRecommendListResult(SubscribeRecommendListResult commentResult);//资讯订阅
        void handlePatchFollowResult(CommonResponse patchFollowResult);
        void handleChannelResult(ChannelListResult result);//频道列表
        /**
         * Passing the FollowMediaParams back with the response lets the View tell which media an
         * add or remove result belongs to.
         */
        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);
        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {
        void requestRecommendList(RecommendMediaListParams params);
        /**
         * Takes NewsSubscribeParams from the news params package. Its handler,
         * handlePatchFollowResult, gets no params back.
         */
        void requestPatchFollow(NewsSubscribeParams params);

        void requestChannelResult(ChannelListParams params);

        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
    }

}
