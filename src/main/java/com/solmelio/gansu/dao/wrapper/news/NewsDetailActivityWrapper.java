/*
 * Contract between a detail screen's view and presenter that repeats DetailWrapper's detail,
 * praise, collect, related-content and tracking actions. It adds two text paths. The View gains
 * showHtmlTxt for a NewsContentTextBean and handleArticlesTxtInfo for a
 * GetArticlesTxtInfoResponse. The Presenter gains getWebHtmeTxt, which takes a URL, and
 * requestArticlesTxtInfo, which takes GetArticlesTxtInfoParams.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.gsStat.BuryPointParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentTextBean;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * 详情 契约接口
 */
public interface NewsDetailActivityWrapper {
    /**
     * The first six handlers match DetailWrapper.View in name and parameter types, so one
     * implementation pattern serves both contracts.
     */
    interface View extends IBaseView<Presenter> {
        //处理详情结果
        void handleNewsDetailResult(NewsDetailResult result);
        //相关推荐
        void handleRelatedContent(NewsContentResult result);
        //点赞结果
        void handleAddPraise(NewsPraiseBean bean);
        //收藏
        void handleAddCollect(CommonResponse response);
        //取消收藏
        void handleCancelCollect(CommonResponse response);
        //处理取消点赞结果
        void handleCancelPraise(NewsPraiseBean bean);

        /**
         * Receives a NewsContentTextBean from the news response model rather than a String.
         */
        void showHtmlTxt(NewsContentTextBean res);

        /**
         * 返回文章详情txt
         */
        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response);
    }

    /**
     * setContentType and buryPoint have no handler on View. The other request methods pair by name
     * with a View handler.
     */
    interface Presenter extends IBasePresenter {
        //请求新闻详情
        void requestNewsDetailResult(NewsDetailParams params);

        //设置内容类型
        void setContentType(int type);

        //点赞
        void addPraise(NewsAddPraiseParams params);

        //请求相关推荐结果
        void requestRelatedContent(GetRelatedRecomListParams params);

        /**
         * Takes the page URL as a plain String, unlike the params objects used by most request
         * methods here.
         */
        void getWebHtmeTxt(String url);

        //收藏
        void addCollect(AddCollectParams params);

        //取消收藏
        void cancelCollect(CancelCollectParams params);

        //取消点赞
        void cancelPraise(NewsAddPraiseParams params);

        //打点
        void buryPoint(BuryPointParams params);

        /**
         * 文章详情txt
         */
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);
    }
}
