/*
 * Contract for a news list fragment whose presenter fetches many kinds of content: channel info,
 * news lists, banners, style cards, site-code lists, properties, version, live programs,
 * institutes, 24-hour hot lists and recommendations. It also toggles follow and advance states.
 * Several results share NewsContentResult: the news list, banner, style card, style card contents,
 * local list and recommendations. For those, the handler name rather than the type tells them
 * apart, so an implementer must route each request to the right handler.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsBySiteCodeParams;
import com.solmelio.gansu.dao.model.params.news.GetRecommendInfoParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 新闻列表 契约接口
 */
public interface NewsFragmentWrapper {
    /**
     * The follow, hot-24 and recommendation handlers receive the request params along with the
     * response. The other handlers get the response alone.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * Pairs by name with requestChannelInfo and receives a ChannelInfoResponse.
         */
        void handleChannelInfo(ChannelInfoResponse response);

        //处理新闻列表结果
        void handleNewsListResult(NewsContentResult result);

        /**
         * 处理首页上方图片
         */
        void handleBannerResult(NewsContentResult result);

        /**
         * 处理首页 上方图片 以及 下方文字
         */
        void handleStyleCardResult(NewsContentResult result);

        /**
         * Shares NewsContentResult with handleStyleCardResult and is named to pair with
         * requestStyleCardContents.
         */
        void handleStyleCardContents(NewsContentResult result);

        /**
         * 地方频道列表结果
         *
         * @param result 内容结果
         */
        void handleLocalNewsListResult(NewsContentResult result);


        /**
         * Pairs with requestNewsVersion and receives a NewsVersionResponse.
         */
        void handleNewsVersionResult(NewsVersionResponse response);


        /**
         * Pairs with requestNewsPropertiesResult.
         */
        void handleNewsPropertiesResult(NewsPropertiesResult result);
        //添加关注
        void handleAddFollowSubscribe(CommonResponse commonResponse,FollowMediaParams params);
        //取消关注
        void handleCancelFollowSubscribe(CommonResponse commonResponse,FollowMediaParams params);

        /**
         * Both advance handlers take the same DoAdvanceResult type, so only the method name
         * separates a set result from a cancel result.
         */
        void handleDoAdvance(DoAdvanceResult doAdvanceResult);

        /**
         * Counterpart of requestCancelAdvance.
         */
        void handleCancelAdvance(DoAdvanceResult doAdvanceResult);

        /**
         * Pairs with requestLiveProgram, although the response type comes from the practice
         * response package.
         */
        void handleNewsLiveProgramList(NewsLiveProgramResponse response);
        //处理我的机构列表
        void handleInstituteList(MyInstituteResponse response);

        /**
         * Receives the Hot24Params alongside the Hot24ListBean, so a handler can check which
         * request a list belongs to.
         */
        void handleHot24Response(Hot24ListBean response, Hot24Params params);

        /**
         * Takes a GetRecommendInfoParams alongside the result, the same type that
         * requestRecommendInfoList accepts.
         */
        void handleRecommendInfoList(NewsContentResult resp, GetRecommendInfoParams localParams);
    }

    /**
     * Most requests pair with a View handler by name. requestChannelAllContents has no View
     * handler named after it.
     */
    interface Presenter extends IBasePresenter {

        /**
         * Takes ChannelInfoParams from the main params package rather than the news one.
         */
        void requestChannelInfo(ChannelInfoParams params);

        //请求新闻列表
        void requestNewsListResult(NewsContentListParams params);

        /**
         * Also takes its params from the main package; its name pairs with
         * handleNewsVersionResult.
         */
        void requestNewsVersion(NewsVersionParams params);

        //请求首页图片
        void requestBannerResult(CarouseListParams params);

        /**
         * 获取首页卡片
         */
        void requestStyleCardResult(NewsStyleCardParams params);

        /**
         * Uses its own StyleCardContentsParams, separate from the NewsStyleCardParams of
         * requestStyleCardResult.
         */
        void requestStyleCardContents(StyleCardContentsParams params);

        //请求本地新闻列表结果
        void requestNewsBySiteCode(GetNewsBySiteCodeParams params);

        /**
         * 获取新闻属性
         */
        void requestNewsPropertiesResult(NewsPropertiesParams params);

        //添加关注
        void addFollowSubscribe(FollowMediaParams params);

        //取消关注
        void cancelFollowSubscribe(FollowMediaParams params);

        /**
         * Set and cancel share DoAdvanceParams, imported from the live params package.
         */
        void requestDoAdvance(DoAdvanceParams params);

        /**
         * Same params type as requestDoAdvance; its name pairs with handleCancelAdvance.
         */
        void requestCancelAdvance(DoAdvanceParams params);
        //请求直播节目列表
        void requestLiveProgram(NewsLiveProgramParams params);
        //请求我的机构列表
        void requestMyInstituteList(MyPermissionParams params);

        /**
         * Its params type is the one that handleHot24Response receives back.
         */
        void requestHot24List(Hot24Params params);

        /**
         * The parameter is named localParams, like the one on handleRecommendInfoList.
         */
        void requestRecommendInfoList(GetRecommendInfoParams localParams);
        void requestChannelAllContents(GetChannelAllContentsParams params);
    }
}
