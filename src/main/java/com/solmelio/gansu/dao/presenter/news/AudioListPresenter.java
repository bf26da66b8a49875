/*
 * Drives an audio list screen along with its detail and praise actions. Every request method pairs
 * its params with one logic class, and replies are matched back by that class's name. News detail
 * replies get an extra check in handleReply: an unsuccessful call or a status other than 200
 * becomes a view error before the base handling runs. handleSuccessReply then routes each result
 * type to a view callback, and four different list sources all end in handleAudioListResult. start
 * registers the presenter with the view before onStart.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.GetAudioListLogic;
import com.solmelio.gansu.dao.logic.news.GetTopicAudioListLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetAudiosByAttentionLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetSubscribeAudioAroundLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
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
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.AudioListWrapper;

public class AudioListPresenter extends BasePresenter implements AudioListWrapper.Presenter {

    /**
     * Receives every result and error; it is set once in the constructor.
     */
    private AudioListWrapper.View mView;

    public AudioListPresenter(Context context, AudioListWrapper.View v) {
        super(context);
        this.mView = v;
    }

    /**
     * Audio from followed sources; the reply is shown through the same list callback as the other
     * list requests.
     */
    @Override
    public void getAudiosByAttention(GetAudiosByAttentionParams params) {
        request(params, GetAudiosByAttentionLogic.class);
    }

    @Override
    public void getAudiosByLatest(GetSubscribeAudioAroundParams params) {
        request(params, GetSubscribeAudioAroundLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void handleError(boolean isLocal, String className, int skipType, String msg) {
        mView.handleError(isLocal, className, skipType, msg);
    }

    /**
     * Only RequestNewsDetailLogic replies are examined here. For them, either failure check
     * returns early, so super.handleReply is not called for a failed detail.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String className, T response, P req) {
        if (RequestNewsDetailLogic.class.getName().equals(className)) {
            // A failed call is reported with the response's own _response text and the skipType
            // from the request, so the view acts on the same skip type it asked for.
            if (!response._success) {
                mView.handleError(false, className, ((NewsDetailParams) req).getSkipType(), response._response);

                return;
            }
            // A reply flagged _success can still carry a status other than 200. For example,
            // status 500 with an article detail present reports the article detail's _response
            // text; without it, the outer response's text is used.
            if (response.status != 200) {
                NewsDetailResult detailResult = (NewsDetailResult) response;
                String resp = detailResult._response;
                if (detailResult.getArticleDetailResult() != null) {
                    resp = detailResult.getArticleDetailResult()._response;
                }
                mView.handleError(false, className, ((NewsDetailParams) req).getSkipType(), resp);
                return;
            }
        }
        // Detail replies that passed both checks, and every reply from other logic classes,
        // continue to the base handling.
        super.handleReply(className, response, req);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T response,
                                                                                     P req) {
        // Branch order does not matter, since each compares against a distinct logic class name.
        // The casts rely on the params and result types paired in the request methods below.
        if (GetAudioListLogic.class.getName().equals(className)) {
            mView.handleAudioListResult((NewsContentResult) response);
        } else if (RequestNewsDetailLogic.class.getName().equals(className)) {
            NewsDetailResult result = (NewsDetailResult) response;
            mView.handleNewsDetailResult(result, (NewsDetailParams) req);
        } else if (NewsAddPraiseLogic.class.getName().equals(className)) {
            // News praise and media praise share handleAddPraise and handleCancelPraise. News
            // params supply getId while media params supply getContentId, so the view receives one
            // item id either way.
            NewsAddPraiseParams params = (NewsAddPraiseParams) req;
            mView.handleAddPraise((NewsPraiseBean) response, params.getId());
        } else if (NewsCancelPraiseLogic.class.getName().equals(className)) {
            NewsAddPraiseParams params = (NewsAddPraiseParams) req;
            mView.handleCancelPraise((NewsPraiseBean) response, params.getId());
        } else if (TextUtils.equals(className, MediaAddPraiseLogic.class.getName())) {
            AddPraiseParams params = (AddPraiseParams) req;
            mView.handleAddPraise((NewsPraiseBean) response, params.getContentId());
        } else if (TextUtils.equals(className, MediaDelPraiseLogic.class.getName())) {
            AddPraiseParams params = (AddPraiseParams) req;
            mView.handleCancelPraise((NewsPraiseBean) response, params.getContentId());
        } else if (TextUtils.equals(className, RequestMediaContentDetailLogic.class.getName())) {
            MediaContentDetailParams params = (MediaContentDetailParams) req;
            // The params are passed along so the view knows which media content the detail belongs
            // to.
            mView.handleMediaDetail((MediaBean) response, params);
        } else if (TextUtils.equals(className, GetTopicAudioListLogic.class.getName())) {
            // Topic, attention and latest audio lists all arrive as NewsContentResult and feed the
            // same list callback, so the callback alone does not reveal which source a page came
            // from.
            mView.handleAudioListResult((NewsContentResult) response);
        } else if (TextUtils.equals(className, GetAudiosByAttentionLogic.class.getName())) {
            mView.handleAudioListResult((NewsContentResult) response);
        } else if (TextUtils.equals(className, GetSubscribeAudioAroundLogic.class.getName())){
            mView.handleAudioListResult((NewsContentResult) response);
        }
    }

    /**
     * Media praise uses AddPraiseParams for both adding and cancelling; its getContentId
     * identifies the item in the reply.
     */
    @Override
    public void requestAddMediaPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestCancelMediaPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestAudioList(GetAudioListParams params) {
        request(params, GetAudioListLogic.class);
    }

    @Override
    public void requestTopicAudioList(GetTopicAudioAroundParams params) {
        request(params, GetTopicAudioListLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    /**
     * News praise uses NewsAddPraiseParams for both adding and cancelling; only the logic class
     * differs.
     */
    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }
}
