/*
 * Presents the news search screen. Each request method hands its params to the inherited request
 * together with one logic class. handleSuccessReply later matches the returned class name against
 * those same logic classes to pick which view callback gets the cast response. Errors go straight
 * to the view unchanged. start registers this presenter with the view and then calls onStart, and
 * stop only calls onStop.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.GetChannelAllContentsLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.news.SearchNewsByContentTypeLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.SearchNewsByContentTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.SearchNewsFragmentWrapper;

public class SearchNewsFragmentPresenter extends BasePresenter implements SearchNewsFragmentWrapper.Presenter {
    /**
     * View that receives every result and error; it is set once in the constructor and never
     * replaced.
     */
    private SearchNewsFragmentWrapper.View mView;

    public SearchNewsFragmentPresenter(Context context, SearchNewsFragmentWrapper.View v) {
        super(context);
        this.mView = v;
    }

    @Override
    public void start() {
        // Registering with the view comes before onStart, so the view already holds its presenter
        // when the base lifecycle begins.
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
     * The response and req casts in each branch hold only because each logic class is paired with
     * one params type and one result type in the request methods below. A class name that matches
     * no branch is ignored.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T response,
                                                                                     P req) {
        if (FollowMediaLogic.class.getName().equals(className)) {
            // Subscribe and unsubscribe both use FollowMediaParams, so the view gets the original
            // params back to tell which media item changed.
            mView.handleAddSubscribe((CommonResponse) response, (FollowMediaParams) req);
        } else if (DelFollowMediaLogic.class.getName().equals(className)) {
            mView.handleDelSubscribe((CommonResponse) response, (FollowMediaParams) req);
        } else if (RequestNewsPropertiesLogic.class.getName().equals(className)) {
            mView.handleNewsPropertiesResult((NewsPropertiesResult) response);
        } else if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(className)
                || SearchNewsByContentTypeLogic.class.getName().equalsIgnoreCase(className)) {
            // Channel contents and content-type search both end in this one callback with a
            // NewsContentResult. These two name checks ignore case, unlike the branches above.
            mView.handleSearchNewsResult((NewsContentResult) response);
        }
    }

    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams params) {
        request(params, RequestNewsPropertiesLogic.class);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        request(params, GetChannelAllContentsLogic.class);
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
    public void searchNewsByContentType(SearchNewsByContentTypeParams params) {
        request(params, SearchNewsByContentTypeLogic.class);
    }
}
