/*
 * Declares the view/presenter contract for a content detail screen. Most presenter methods take a
 * params object for one action: loading the detail, related recommendations, praise, collect,
 * their cancellations, and tracking. The View declares handlers for the detail, related content,
 * praise and collect results. IBaseView is parameterized with this Presenter, which binds the two
 * nested interfaces.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.gsStat.BuryPointParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * 详情 契约接口
 */
public interface DetailWrapper {
    /**
     * Praise callbacks receive a typed NewsPraiseBean, while the collect callbacks receive only a
     * bare CommonResponse.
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
    }

    /**
     * requestHtml, setContentType and buryPoint have no matching handler on View. The other
     * request methods each pair by name with a handle method that carries the corresponding result
     * type.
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
        //获取web html 内容
        void requestHtml(String url);
        //收藏
        void addCollect(AddCollectParams params);
        //取消收藏
        void cancelCollect(CancelCollectParams params);
        //取消点赞
        void cancelPraise(NewsAddPraiseParams params);
        //打点
        void buryPoint(BuryPointParams params);
    }
}
