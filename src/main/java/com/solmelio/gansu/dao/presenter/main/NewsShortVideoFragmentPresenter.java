/*
 * Presenter for a short video screen. Each method sends a params object with a logic class through
 * the base presenter's request. handleSuccessReply then sends each reply to a view callback chosen
 * by that logic's class name. Several logics share one callback: list-shaped replies all go to
 * handleNewsListResult, and news and media collect share their add and cancel callbacks. Besides
 * the view, the only state is contentID, recorded by the media collect calls.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.IsSubscribeLogic;
import com.solmelio.gansu.dao.logic.allive.LiveDetailLogic;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.OtherSiteLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestStyleCardContentsLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.ObtainAllPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.NewsShortVideoFragmentWrapper;

public class NewsShortVideoFragmentPresenter extends BasePresenter implements NewsShortVideoFragmentWrapper.Presenter {

    /**
     * Receives all replies and errors; set in the constructor and handed this presenter in start.
     */
    private NewsShortVideoFragmentWrapper.View mView;

    /**
     * Content id of the last media collect or uncollect call; set before the request is sent and
     * exposed through getContentID, but not read when the reply arrives.
     */
    private String contentID;


    public NewsShortVideoFragmentPresenter(Context context, NewsShortVideoFragmentWrapper.View view) {
        super(context);
        mView = view;
    }

    /**
     * Registers with the view first so it has its presenter before onStart runs.
     */
    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * Errors from any logic reach the view here, as do ObtainAllPai replies that carry no list.
     */
    @Override
    public void handleError(boolean replaceView, String logicName, int result, String msg) {
        mView.handleError(replaceView, logicName, result, msg);
    }

    /**
     * Logic names that match no branch are dropped silently. The news list, style card contents
     * and ObtainAllPai replies all reach handleNewsListResult.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T t, P p) {
        //其他站点 数据
        if (OtherSiteLogic.class.getName().equals(logicName)) {
            // The site value from the request params is passed along so the view knows which site
            // the info belongs to.
            OtherSiteParams params = (OtherSiteParams) p;
            mView.handleOtherSiteInfo((OtherSiteResult) t,params.getOtherSite());
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), logicName)) {
            mView.handleMediaDetail((MediaBean) t);
        } else if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            mView.handleNewsDetailResult((NewsDetailResult) t);
        } else if (RequestNewsListResultLogic.class.getName().equals(logicName)) {
            mView.handleNewsListResult((NewsContentResult) t);
        } else if (AddCollectLogic.class.getName().equals(logicName)
                || MediaAddCollectLogic.class.getName().equals(logicName)) {
            // The content id comes from the params, not the reply, so the view can update the item
            // the request named.
            AddCollectParams collectParams = (AddCollectParams) p;
            mView.handleAddCollect((CommonResponse) t, collectParams.getContentId());
        } else if (CancelCollectLogic.class.getName().equals(logicName)
                || MediaDelCollectLogic.class.getName().equals(logicName)) {
            CancelCollectParams cancelCollectParams = (CancelCollectParams) p;
            mView.handleCancelCollect((CommonResponse) t, cancelCollectParams.getContentIds());
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            // Praise replies carry their params so the view can match the result to the news item
            // it concerns.
            mView.handleAddPraise((NewsPraiseBean) t, (NewsAddPraiseParams) p);
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) t, (NewsAddPraiseParams) p);
        } else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), logicName)) {
            // A reply with no list is turned into a failure: handleError with replaceView true and
            // the reply's own code and message.
            NewsContentResult result = (NewsContentResult) t;
            if (result.getList() != null) {
                mView.handleNewsListResult((NewsContentResult) t);
            } else {
                mView.handleError(true, logicName, result._responseCode, result._response);
            }
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)
                || MediaDelPraiseLogic.class.getName().equals(logicName)) {
            // 视频点赞结果不做处理
        }//关注号
        else if (TextUtils.equals(FollowMediaLogic.class.getName(), logicName)) {
            // Params come back with follow, live detail and subscription replies so the view knows
            // which item each result belongs to.
            mView.handleFollowMedia((CommonResponse) t, (FollowMediaParams) p);
        } else if (LiveDetailLogic.class.getName().equals(logicName)) {
            mView.handLiveDetail((AlLiveDetailResponse) t, (LiveDetailParams) p);
        } //直播订阅状态
        else if (TextUtils.equals(IsSubscribeLogic.class.getName(), logicName)) {
            mView.handleLiveSubscribe((IsSubscribeResponse) t, (IsSubscribeParams) p);
        }
        //样式卡片内容列表 数据
        else if (RequestStyleCardContentsLogic.class.getName().equals(logicName)) {
            mView.handleNewsListResult((NewsContentResult) t);
        }
    }

    @Override
    public void requestNewsListResult(NewsContentListParams newsContentListParams) {
        request(newsContentListParams, RequestNewsListResultLogic.class);
    }

    /**
     * Does nothing: no banner request is sent from this presenter.
     */
    @Override
    public void requestBannerResult(CarouseListParams bannerParams) {
    }

    /**
     * Its reply is shown through handleNewsListResult, the same as a plain list.
     */
    @Override
    public void requestStyleCardContents(StyleCardContentsParams styleCardContentsParams) {
        request(styleCardContentsParams, RequestStyleCardContentsLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams followMediaParams) {
        request(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams mediaContentDetailParams) {
        request(mediaContentDetailParams, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams paramsParams) {
        request(paramsParams, AddCollectLogic.class);
    }

    /**
     * Stores the content id before sending, so getContentID reports it while the request runs; any
     * later media collect call overwrites it.
     */
    @Override
    public void mediaAddCollect(MediaAddCollectParams paramsParams) {
        contentID=paramsParams.getContentId();
        request(paramsParams, MediaAddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams paramsParams) {
        request(paramsParams, CancelCollectLogic.class);
    }

    /**
     * Takes the same params type as adding and records the content id the same way.
     */
    @Override
    public void mediaDelCollect(MediaAddCollectParams paramsParams) {
        contentID=paramsParams.getContentId();
        request(paramsParams, MediaDelCollectLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams newsDetailParams) {
        request(newsDetailParams, RequestNewsDetailLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    /**
     * The media praise replies, for adding and for removing, are received but ignored in
     * handleSuccessReply.
     */
    @Override
    public void mediaAddPraise(AddPraiseParams addPraiseParams) {
        request(addPraiseParams, MediaAddPraiseLogic.class);

    }

    @Override
    public void mediaDelPraise(AddPraiseParams addPraiseParams) {
        request(addPraiseParams, MediaDelPraiseLogic.class);
    }

    @Override
    public void getLiveDetail(LiveDetailParams params) {
        request(params, LiveDetailLogic.class);
    }

    @Override
    public void isSubscribe(IsSubscribeParams params) {
        request(params, IsSubscribeLogic.class);
    }
    /**
     * 其他站点 详情数据
     *
     * @param otherSiteParams
     */
    @Override
    public void requestOtherSiteInfo(OtherSiteParams otherSiteParams) {
        request(otherSiteParams, OtherSiteLogic.class);
    }

    public String getContentID() {
        return contentID;
    }

    /**
     * Replaces the recorded id; the next mediaAddCollect or mediaDelCollect overwrites it again.
     */
    public void setContentID(String contentID) {
        this.contentID = contentID;
    }
}
