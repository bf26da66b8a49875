/*
 * Sends subscription-screen requests for media news lists, live lists, recommended content, media
 * follow and unfollow, and push URLs, and returns each reply to one view. Each public request
 * method pairs its parameters with one logic class and calls the inherited request. Replies come
 * back to handleSuccessReply keyed by that class's fully qualified name, which picks the cast and
 * the view callback. Failures go straight through handleError. start attaches this presenter to
 * the view before running the base start hook, and stop only runs the stop hook.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetRecommendContentListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestPushUrlLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchLiveTypeLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetRecommendContentListParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaNewsListWrapper;

public class MediaNewsListPresenter extends BasePresenter implements MediaNewsListWrapper.Presenter {
    /**
     * Set once in the constructor, and every success and error callback in this class goes to it.
     */
    private MediaNewsListWrapper.View mView;

    public MediaNewsListPresenter(Context context, MediaNewsListWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    /**
     * 错误处理
     *
     * @param success          业务是否处理成功
     * @param logicName        逻辑处理类名
     * @param errorCode        错误码
     * @param errorDescription 错误信息
     */
    @Override
    public void handleError(boolean success, String logicName, int errorCode, String errorDescription) {
        // Errors are forwarded unchanged, so the view must tell operations apart by logicName.
        mView.handleError(success, logicName, errorCode, errorDescription);
    }

    /**
     * 成功数据统一处理接口
     *
     * @param logicName logic名称
     * @param response  response返回实体
     * @param params    请求参数实体
     * @param <T>
     * @param <P>
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The by-type list and the recommended list both reply with NewsContentResult and share
        // handleMediaNewsList. A null logicName matches no branch in this chain, so the reply is
        // dropped.
        if (TextUtils.equals(GetMediaNewsListByTypeLogic.class.getName(), logicName) || GetRecommendContentListLogic.class.getName().equals(logicName)) {
            NewsContentResult response1 = (NewsContentResult) response;
            // A reply whose list is null is reported as an error using the response's own success
            // flag, code and message. A list that is present but empty still reaches
            // handleMediaNewsList.
            if (response1.getList() != null) {
                mView.handleMediaNewsList(response1);
            } else {
                mView.handleError(response._success, logicName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(SearchLiveTypeLogic.class.getName(), logicName)) {
            // The live list is passed on without the null-list check used above.
            mView.handleLiveList((NewsContentResult) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            // The request's FollowMediaParams travel back with the response so the view knows
            // which media was followed, and the cancel branch does the same.
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (TextUtils.equals(RequestPushUrlLogic.class.getName(), logicName)) {
            // Here params come first and the response second, the reverse of the follow callbacks.
            mView.handlePushUrl((RequestPushUrlParams) params, (GetPushUrlResult) response);
        }
    }

    /**
     * 获取媒体资讯
     *
     * @param params
     */
    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {
        // Each request method only chooses the logic class. Its reply reaches the view only if
        // that class also has a branch in handleSuccessReply.
        request(params, GetMediaNewsListByTypeLogic.class);
    }

    @Override
    public void requestLiveList(SearchLiveTypeParams params) {
        request(params, SearchLiveTypeLogic.class);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestRecommendContentList(GetRecommendContentListParams params) {
        request(params, GetRecommendContentListLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestPushUrl(RequestPushUrlParams params) {
        request(params, RequestPushUrlLogic.class);
    }

    @Override
    public void start() {
        // The view gets its presenter reference before the base start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}
