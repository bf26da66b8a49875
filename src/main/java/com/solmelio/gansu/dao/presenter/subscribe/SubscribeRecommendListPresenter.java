/*
 * Backs a recommended-media screen: media lists, other media, banner carousels, cloud channels,
 * and subscribe or unsubscribe actions. Each request method sends its parameters with one logic
 * class through the inherited request, and handleSuccessReply picks the view method by the class
 * name that comes back. The two overloads of requestRecommendList reach different logic classes
 * but report to the same view method. Errors are forwarded unchanged through handleError.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.RequestMediaBannerResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewCloudChannelResultLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaOtherLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestRecommendListLogic;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.NewCloudChannelListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeRecommendListWrapper;

public class SubscribeRecommendListPresenter extends BasePresenter implements SubscribeRecommendListWrapper.Presenter {
    private SubscribeRecommendListWrapper.View mView;
    private final Context mContext;

    public SubscribeRecommendListPresenter(Context context, SubscribeRecommendListWrapper.View view) {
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
        if (RequestGroupMediaListByCodeLogic.class.getName().equals(clsName)) {
            // Group media list replies go to handleRecommendListResult, the same view method used
            // for RequestRecommendListLogic further down.
            mView.handleRecommendListResult((SubscribeRecommendListResult) response);
        } else if (FollowMediaLogic.class.getName().equals(clsName)) {
            // 增加订阅
            mView.handleAddSubscribe((CommonResponse) response);
        } else if (DelFollowMediaLogic.class.getName().equals(clsName)) {
            // 取消订阅
            mView.handleDelSubscribe((CommonResponse) response);
        } else if (MediaOtherLogic.class.getName().equals(clsName)) {
            // Other-media lists share the SubscribeRecommendListResult type but have their own
            // view method.
            mView.handleMediaOtherListResult((SubscribeRecommendListResult) response);
        } else if (RequestMediaBannerResultLogic.class.getName().equals(clsName)) {
            // Banner carousels come back as news content.
            mView.handleCarousesResult((NewsContentResult) response);
        } else if (RequestNewCloudChannelResultLogic.class.getName().equals(clsName)) {
            mView.handleNewCloudChannelResult((NewCloudChannelListResponse) response);
        } else if (RequestRecommendListLogic.class.getName().equals(clsName)) {
            mView.handleRecommendListResult((SubscribeRecommendListResult) response);
        }
    }

    @Override
    public void requestRecommendList(MediaItemListParams recommendMediaListParams) {
        // The argument's static type picks the overload at compile time. A MediaItemListParams
        // comes here and uses the group media logic, while a RecommendMediaListParams goes to the
        // overload further down.
        request(recommendMediaListParams, RequestGroupMediaListByCodeLogic.class);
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
    public void requestMediaOtherList(RecommendMediaListParams recommendMediaListParams) {
        request(recommendMediaListParams, MediaOtherLogic.class);
    }

    @Override
    public void requestCarouses(CarouseListParams carouseListParams) {
        // This method and requestNewCloudChannel take the same parameter type, so only the method
        // called decides which logic class runs and which view method receives the reply.
        request(carouseListParams, RequestMediaBannerResultLogic.class);
    }

    @Override
    public void requestNewCloudChannel(CarouseListParams carouseListParams) {
        request(carouseListParams, RequestNewCloudChannelResultLogic.class);
    }

    @Override
    public void requestRecommendList(RecommendMediaListParams recommendMediaListParams) {
        // Uses the same view callback as the other overload, so the view cannot tell which of the
        // two requests produced a result.
        request(recommendMediaListParams, RequestRecommendListLogic.class);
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
