/*
 * Connects a subscription keyword-search screen to the network layer. Each request method passes
 * its params and a logic class to the inherited request. handleSuccessReply then sends the reply
 * to the matching view callback by comparing logicName with that class's fully qualified name.
 * Failures from every request reach the view through handleError. The context and view are fixed
 * at construction, and start and stop pass the context to the base lifecycle hooks.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestKeywordListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestStyleCardMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchMediaItemLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeSearchKeywordNewWrapper;

public class SubscribeSearchKeywordNewPresenter extends BasePresenter implements SubscribeSearchKeywordNewWrapper.Presenter{

    /**
     * Kept separately so that start and stop can hand the same context to onStart and onStop.
     */
    private final Context mContext;
    private SubscribeSearchKeywordNewWrapper.View mView;

    public SubscribeSearchKeywordNewPresenter(Context context, SubscribeSearchKeywordNewWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    /**
     * There is one error path for every request, so the view gets no logic name telling it which
     * call failed.
     */
    @Override
    public void handleError(boolean isNetWorkError, String exceptionMag, int code, String msg) {
        mView.handleError(isNetWorkError, exceptionMag, code, msg);
    }

    /**
     * The branches are checked in order and a logicName that matches none of them, including null,
     * is dropped without a callback. Each cast assumes the reply type that belongs to that logic
     * class, so a mismatch throws ClassCastException. The follow and unfollow branches also hand
     * the original FollowMediaParams back, pairing each result with the request that caused it.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        if(FollowMediaLogic.class.getName().equals(logicName)){
            mView.handleAddSubscribe((CommonResponse) resp, (FollowMediaParams) params);
        }else if(DelFollowMediaLogic.class.getName().equals(logicName)){
            mView.handleDelSubscribe((CommonResponse) resp, (FollowMediaParams) params);
        }else if(SearchMediaItemLogic.class.getName().equals(logicName)){
            mView.handleMediaList((SubscribeRecommendListResult) resp);
        }else if(RequestStyleCardMediaLogic.class.getName().equals(logicName)){
            // Both this branch and the keyword-list branch carry a NewsContentResult, and only the
            // logic name decides which callback receives it.
            mView.handleStyleCardMediaResult((NewsContentResult) resp);
        }else if(RequestKeywordListLogic.class.getName().equals(logicName)){
            mView.handleSearchListResult((NewsContentResult) resp);
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestMediaList(SearchMediaItemParams params) {
        request(params, SearchMediaItemLogic.class);
    }

    @Override
    public void requestSearchList(HotListParams params) {
        request(params, RequestKeywordListLogic.class);
    }

    /**
     * This takes the same params type as requestMediaList, but the different logic class sends its
     * reply to handleStyleCardMediaResult instead of handleMediaList.
     */
    @Override
    public void requestStyleCardMedia(SearchMediaItemParams params) {
        request(params, RequestStyleCardMediaLogic.class);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
