/*
 * Defines the screen and presenter contract for the subscription recommendation "more" page. The
 * Presenter side takes request calls, most of them with a parameter object. The View side receives
 * results through handle callbacks. View is typed to Presenter through IBaseView, which ties the
 * two nested interfaces to each other.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 订阅推荐更多
 */

public interface SubscribeMoreWrapper {

    interface View extends IBaseView<Presenter> {

        void handleGroupListByCode(MediaGroupListResult response);

        void handleGroupMediaListByCode(SubscribeRecommendListResult response);

        /**
         * Add and delete callbacks get back the same FollowMediaParams type the requests take, so
         * an implementation can pass the original params along and the view can tell which media
         * item the response concerns.
         */
        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);

        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {

        void requestGroupListByCode(GetGroupListByCodeParams params);

        void requestGroupMediaList(MediaItemListParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);

        /**
         * Takes no argument, unlike the other four requests here.
         */
        void requestGsCloudMatrixList();
    }
}
