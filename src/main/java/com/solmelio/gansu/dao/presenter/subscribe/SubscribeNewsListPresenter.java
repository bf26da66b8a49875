/*
 * Supplies a subscription news screen with hot, followed, searched and cloud-recommended news
 * lists, news properties, recommended media, and subscribe or unsubscribe actions. Each request
 * method hands its parameters and one logic class to the inherited request. On success,
 * handleSuccessReply compares the returned class name against those same classes, casts the
 * response to the type that call produces and calls the matching view method. Errors bypass that
 * dispatch and are forwarded unchanged through handleError. A class name with no branch is
 * ignored.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestFollowListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestGsCloudRecommendListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestHotListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestRecommendListLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchNewsByCodeLogic;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GsCloudMediaListParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeNewsListWrapper;

public class SubscribeNewsListPresenter extends BasePresenter implements SubscribeNewsListWrapper.Presenter {
    private SubscribeNewsListWrapper.View mView;
    private final Context mContext;

    public SubscribeNewsListPresenter(Context context, SubscribeNewsListWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean success, String uniqueTag, int code, String msg) {
        mView.handleError(success, uniqueTag, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // Calling equals on a class-name constant and calling TextUtils.equals behave the same
        // here: both return false, rather than throwing, for a null clsName.
        if (RequestHotListLogic.class.getName().equals(clsName)) {
            mView.handleHotListResult((NewsContentResult) response);
        } else if (RequestFollowListLogic.class.getName().equals(clsName)) {
            // Followed-media news uses the same result type as the hot list but has its own view
            // method.
            mView.handleFollowListResult((NewsContentResult) response);
        }else if (SearchNewsByCodeLogic.class.getName().equals(clsName)){
            // Search results come through the same NewsContentResult type as the hot list but to a
            // separate view method, so the view can keep the two apart.
            mView.handleSearchListResult((NewsContentResult) response);
        } else if (TextUtils.equals(FollowMediaLogic.class.getName(), clsName)) {
            // 增加订阅
            mView.handleAddSubscribe((CommonResponse) response , (FollowMediaParams) params);
        } else if (TextUtils.equals(DelFollowMediaLogic.class.getName(), clsName)) {
            // 取消订阅
            mView.handleDelSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (RequestNewsPropertiesLogic.class.getName().equals(clsName)) {
            mView.handleNewsPropertiesResult((NewsPropertiesResult) response);
        } else if (RequestRecommendListLogic.class.getName().equals(clsName)) {
            mView.handleRecommendListResult((SubscribeRecommendListResult) response);
        } else if (RequestGsCloudRecommendListLogic.class.getName().equals(clsName)) {
            // Cloud recommendations reuse handleHotListResult, so both feeds fill the view the
            // same way and the view cannot tell from the call which request returned.
            mView.handleHotListResult((NewsContentResult) response);
        }
    }

    @Override
    public void requestHotList(HotListParams hotListParams) {
        request(hotListParams, RequestHotListLogic.class);
    }

    @Override
    public void requestFollowList(FollowListParams followListParams) {
        request(followListParams, RequestFollowListLogic.class);
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams, DelFollowMediaLogic.class);
    }

    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams newsPropertiesParams) {
        request(newsPropertiesParams, RequestNewsPropertiesLogic.class);
    }

    @Override
    public void requestRecommendList(RecommendMediaListParams recommendMediaListParams) {
        // The reply arrives as SubscribeRecommendListResult and goes to handleRecommendListResult.
        request(recommendMediaListParams, RequestRecommendListLogic.class);
    }

    @Override
    public void searchNewsByCode(HotListParams hotListParams){
        // Takes the same parameter type as requestHotList but a different logic class, so its
        // reply goes to handleSearchListResult instead.
        request(hotListParams, SearchNewsByCodeLogic.class);
    }

    @Override
    public void requestGsCloudRecommendList(GsCloudMediaListParams gsCloudMediaListParams) {
        request(gsCloudMediaListParams, RequestGsCloudRecommendListLogic.class);
    }

    @Override
    public void start() {
        // start and stop pass the stored context to the base class lifecycle hooks.
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
