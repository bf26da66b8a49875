/*
 * Drives a media-browsing screen: subscribing to and unsubscribing from media, loading media
 * groups by code, loading the media inside a group, and loading a cloud matrix list. Each request
 * method names one logic class for the inherited request. handleSuccessReply matches the returned
 * class name against those classes, casts the response and calls the matching view method. Only
 * successful replies are dispatched there; errors are forwarded unchanged through handleError.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestGroupListByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestGsCloudMatrixListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeMoreWrapper;

public class SubscribeMorePresenter extends BasePresenter implements SubscribeMoreWrapper.Presenter {
    private SubscribeMoreWrapper.View mView;
    private final Context mContext;

    public SubscribeMorePresenter(Context context, SubscribeMoreWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean success, String uniqueTag, int code, String msg) {
        // Passes errors straight to the view with the tag untouched, so the view must match the
        // tag itself.
        mView.handleError(success, uniqueTag, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (FollowMediaLogic.class.getName().equals(clsName)) {
            // 增加订阅
            FollowMediaParams followMediaParams = (FollowMediaParams) params;
            mView.handleAddSubscribe((CommonResponse) response , followMediaParams);
        } else if (DelFollowMediaLogic.class.getName().equals(clsName)) {
            // 取消订阅
            FollowMediaParams followMediaParams = (FollowMediaParams) params;
            mView.handleDelSubscribe((CommonResponse) response, followMediaParams);
        } else if (RequestGroupListByCodeLogic.class.getName().equals(clsName)) {
            // 根据媒体类别拉取媒体分类列表
            mView.handleGroupListByCode((MediaGroupListResult) response);
        } else if (RequestGroupMediaListByCodeLogic.class.getName().equals(clsName)) {
            // Any class name not listed in this chain produces no view call.
            mView.handleGroupMediaListByCode((SubscribeRecommendListResult) response);
        }   else if (RequestGsCloudMatrixListLogic.class.getName().equals(clsName)) {
            // The cloud matrix list arrives as the same result type and goes to the same view
            // method as the group list, so the view cannot tell the two apart from the call.
            mView.handleGroupListByCode((MediaGroupListResult) response);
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
    public void requestGroupListByCode(GetGroupListByCodeParams getGroupListByCodeParams) {
        request(getGroupListByCodeParams, RequestGroupListByCodeLogic.class);
    }

    @Override
    public void requestGroupMediaList(MediaItemListParams mediaItemListParams) {
        request(mediaItemListParams, RequestGroupMediaListByCodeLogic.class);
    }

    @Override
    public void requestGsCloudMatrixList() {
        // Uses the request overload that takes only the logic class and sends no parameters
        // object.
        request(RequestGsCloudMatrixListLogic.class);
    }

    @Override
    public void start() {
        // Forwards the context stored in the constructor to the base lifecycle hook.
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
