/*
 * Connects the older subscription keyword-search screen to the network layer. Every public request
 * method forwards its params with one logic class to the inherited request. handleSuccessReply
 * picks the view callback by matching logicName against those classes' fully qualified names.
 * Errors from any call go to handleError. The constructor stores the context and view, which start
 * and stop then use for the base lifecycle.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestStyleCardMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchMediaByKeywordLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;

public class SubscribeSearchKeywordPresenter extends BasePresenter implements SubscribeSearchKeywordWrapper.Presenter{

    /**
     * Kept separately so that start and stop can hand the same context to onStart and onStop.
     */
    private final Context mContext;
    private SubscribeSearchKeywordWrapper.View mView;

    public SubscribeSearchKeywordPresenter(Context context, SubscribeSearchKeywordWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean isNetWorkError, String exceptionMag, int code, String msg) {
        mView.handleError(isNetWorkError,exceptionMag,code,msg);
    }

    /**
     * A logicName outside this chain, null included, produces no callback. Each cast assumes the
     * reply type produced by that logic class. The keyword search and the search by code both end
     * in handleMediaList with a SubscribeRecommendListResult, so the view cannot tell from the
     * callback which search filled the list.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        if(FollowMediaLogic.class.getName().equals(logicName)){
            mView.handleAddSubscribe((CommonResponse) resp, (FollowMediaParams) params);
        }else if(DelFollowMediaLogic.class.getName().equals(logicName)){
            mView.handleDelSubscribe((CommonResponse) resp, (FollowMediaParams) params);
        }else if(SearchMediaByKeywordLogic.class.getName().equals(logicName)){
            mView.handleMediaList((SubscribeRecommendListResult) resp);
        }else if(RequestStyleCardMediaLogic.class.getName().equals(logicName)){
            mView.handleStyleCardMediaResult((NewsContentResult) resp);
        }else if(RequestGroupMediaListByCodeLogic.class.getName().equals(logicName)){
            mView.handleMediaList((SubscribeRecommendListResult) resp);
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

    /**
     * Uses the same SearchMediaParams as searchMediaByKeyword, but the style-card logic sends its
     * reply to handleStyleCardMediaResult.
     */
    @Override
    public void requestStyleCardMedia(SearchMediaParams params) {
        request(params, RequestStyleCardMediaLogic.class);
    }

    /**
     * Queries by code with MediaItemListParams instead of a keyword, but its results come back
     * through the same handleMediaList.
     */
    @Override
    public void searchMediaByCode(MediaItemListParams params) {
        request(params, RequestGroupMediaListByCodeLogic.class);
    }

    @Override
    public void searchMediaByKeyword(SearchMediaParams params) {
        request(params, SearchMediaByKeywordLogic.class);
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
