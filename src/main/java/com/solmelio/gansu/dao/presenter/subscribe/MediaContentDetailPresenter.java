/*
 * Backs a media content detail screen. It fetches the detail and the article text, and adds or
 * removes praise, collection and follow, each mapped to one logic class passed to the inherited
 * request method. handleSuccessReply compares logicName with each logic class name in turn,
 * including GetRelatedRecomListLogic for related content. It casts the response to that logic's
 * type before calling one view method. The view is bound in the constructor, and start and stop
 * hand the stored context to the base lifecycle hooks.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.GetArticlesTxtInfoLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.NotifyFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.logic.uar.GetRelatedRecomListLogic;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * desc :媒体详情页
 */
public class MediaContentDetailPresenter extends BasePresenter implements MediaContentDetailWrapper.Presenter {
    /**
     * Kept so that start and stop use the constructor's context.
     */
    private final Context mContext;
    private MediaContentDetailWrapper.View mView;

    public MediaContentDetailPresenter(Context mContext, MediaContentDetailWrapper.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;
        // Binding here means the view holds this presenter as soon as the presenter is built,
        // before start is called.
        mView.setPresenter(this);
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        // Branches are tried in order and at most one matches. A reply from an unlisted logic gets
        // no callback, and a response of the wrong type throws ClassCastException.
        if (GetRelatedRecomListLogic.class.getName().equals(logicName)) {
            //查询推荐新闻
            mView.handleRelatedContent((NewsContentResult) response);
        } else if (GetArticlesTxtInfoLogic.class.getName().equals(logicName)) {
            //获取文章文本信息
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) response);
        } else if (RequestMediaContentDetailLogic.class.getName().equals(logicName)) {
            //查询媒体详情
            mView.handleContentDetail((MediaBean) response);
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            //添加点赞
            NewsPraiseBean res = (NewsPraiseBean) response;
            // Adding and removing praise both reply with a NewsPraiseBean, while collect and
            // follow reply with a CommonResponse.
            mView.handleAddPraise(res);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            //取消点赞
            mView.handleDelPraise((NewsPraiseBean) response);
        } else if (MediaAddCollectLogic.class.getName().equals(logicName)) {
            //添加收藏
            mView.handleAddCollect((CommonResponse) response);
        } else if (MediaDelCollectLogic.class.getName().equals(logicName)) {
            //取消收藏
            mView.handleDelCollect((CommonResponse) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            //添加媒体关注
            mView.handleFollowMedia((CommonResponse) response);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            //取消媒体关注
            mView.handleDelMedia((CommonResponse) response);
        }
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void requestRelatedContent(GetRelatedRecomListParams params) {
        BaseApplication.instance().isContains("TCAudienceActivity");
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        // The text info reply arrives as a GetArticlesTxtInfoResponse in handleArticlesTxtInfo.
        request(params, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void requestContentDetail(MediaContentDetailParams params) {
        // The detail reply is cast to MediaBean before it reaches handleContentDetail.
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // Adding and removing praise take the same AddPraiseParams type and differ only in the
        // logic class, which decides the reply branch.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        // Adding and removing a collection share MediaAddCollectParams in the same way, and both
        // replies are CommonResponse.
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // Following and unfollowing share FollowMediaParams; their replies go to handleFollowMedia
        // and handleDelMedia.
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelMedia(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void notifyFollowMedia(FollowMediaParams params) {
        request(params, NotifyFollowMediaLogic.class);
    }
}
