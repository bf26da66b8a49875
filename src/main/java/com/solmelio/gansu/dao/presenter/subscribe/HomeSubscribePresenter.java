/*
 * Drives the subscription home screen. It requests the channel list, recommended media, batch
 * follows, and single follows or unfollows, each through the inherited request method with a
 * matching logic class. handleSuccessReply sends each reply to one view callback by comparing
 * logicName with that class's name. start and stop hand the constructor's context to the base
 * lifecycle hooks.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.main.RequestChannelListLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestPatchFollowLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestRecommendListLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.news.NewsSubscribeParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.HomeSubscribeWrapper;

/**
 * desc : 订阅首页
 */
public class HomeSubscribePresenter extends BasePresenter implements HomeSubscribeWrapper.Presenter {


    private HomeSubscribeWrapper.View mView;
    /**
     * Stored so that start and stop use the constructor's context.
     */
    private final Context mContext;

    public HomeSubscribePresenter(Context context, HomeSubscribeWrapper.View view) {
        super(context);
        mContext = context;
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        // Each branch casts the response to its logic's response type, and a wrong type throws
        // ClassCastException. A reply from an unlisted logic is dropped.
        if (RequestPatchFollowLogic.class.getName().equals(logicName)) {
            //批量关注
            mView.handlePatchFollowResult((CommonResponse) response);
        } else if (RequestRecommendListLogic.class.getName().equals(logicName)) {
            //推荐订阅列表
            mView.handleRecommendListResult((SubscribeRecommendListResult) response);
        } else if (RequestChannelListLogic.class.getName().equals(logicName)) {
            //频道列表
            mView.handleChannelResult((ChannelListResult) response);
        } else if (TextUtils.equals(FollowMediaLogic.class.getName(), logicName)) {
            // The add and delete replies use the params of their own request.
            mView.handleAddSubscribe((CommonResponse) response, (FollowMediaParams) request);
        } else if (TextUtils.equals(DelFollowMediaLogic.class.getName(), logicName)) {
            // The request is cast back to FollowMediaParams, so the view receives the same params
            // type that requestDelSubscribe was given.
            mView.handleDelSubscribe((CommonResponse) response, (FollowMediaParams) request);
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
    public void requestChannelResult(ChannelListParams channelListParams) {
        // Channel replies come back as a ChannelListResult through handleChannelResult.
        request(channelListParams, RequestChannelListLogic.class);
    }

    @Override
    public void requestPatchFollow(NewsSubscribeParams params) {
        // Batch follow replies arrive as a CommonResponse in handlePatchFollowResult.
        request(params, RequestPatchFollowLogic.class);
    }

    @Override
    public void requestRecommendList(RecommendMediaListParams params) {
        request(params, RequestRecommendListLogic.class);
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        // Pairs with the FollowMediaLogic branch, which hands these same params back to
        // handleAddSubscribe.
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }
}
