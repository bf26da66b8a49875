/*
 * Pairs an audio list screen with its presenter. handleAudioListResult is the only list callback,
 * so the four list requests all share it, and the view can't tell them apart by callback. The news
 * and media-content detail lookups return their params along with the result. Adding and
 * cancelling praise, for both news and media content, report through two shared callbacks keyed by
 * id.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.GetAudioListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 音频列表 契约接口
 */
public interface AudioListWrapper {
    interface View extends IBaseView<Presenter> {
        //音频列表（普通、专题、关注、最新）
        void handleAudioListResult(NewsContentResult result);

        /**
         * The params come back with the result, letting the view match a reply to the item it
         * asked about.
         */
        void handleNewsDetailResult(NewsDetailResult result, NewsDetailParams params);

        void handleMediaDetail(MediaBean result, MediaContentDetailParams params);

        //id 为新闻 id 或媒体号内容 id
        void handleAddPraise(NewsPraiseBean result, String id);

        void handleCancelPraise(NewsPraiseBean result, String id);
    }

    interface Presenter extends IBasePresenter {
        void requestAudioList(GetAudioListParams params);

        void requestTopicAudioList(GetTopicAudioAroundParams params);

        void getAudiosByAttention(GetAudiosByAttentionParams params);

        void getAudiosByLatest(GetSubscribeAudioAroundParams params);

        void requestNewsDetailResult(NewsDetailParams params);

        void requestMediaDetail(MediaContentDetailParams params);

        /**
         * The view declares only handleAddPraise and handleCancelPraise, so news praise here and
         * media praise below share those two callbacks.
         */
        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        void requestAddMediaPraise(AddPraiseParams params);

        void requestCancelMediaPraise(AddPraiseParams params);
    }
}
