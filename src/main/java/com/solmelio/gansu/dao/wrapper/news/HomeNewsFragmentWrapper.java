/*
 * Extends the news-list contract with vote and topic-finance requests, so a home feed carries
 * every NewsFragmentWrapper method plus these.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.NewsVoteIdsParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;

import java.util.List;

/**
 * 首页新闻列表 契约接口：新闻列表之外加投票与专题财经信息
 */
public interface HomeNewsFragmentWrapper {
    interface View extends NewsFragmentWrapper.View {
        void handleVoteResult(CommonResponse response);

        //position 为列表中投票项的位置
        void handleVoteDetail(VoteDetailListBean bean, int position);

        /**
         * Takes a list position like handleVoteDetail, which identifies the list item the finance
         * result belongs to.
         */
        void handleTopicFinanceResult(NewsContentResult result, int position);
    }

    interface Presenter extends NewsFragmentWrapper.Presenter {
        void requestTopicFinanceInfo(TopicInfoParams params);

        /**
         * The position passed here has the same meaning as the one handleVoteDetail receives, so
         * the vote result can land on the right list item.
         */
        void requestVoteDetail(NewsVoteParams params, List<VoteItemBean> voteItemBeans, int position);

        void requestVoteResult(NewsVoteIdsParams params);
    }
}
