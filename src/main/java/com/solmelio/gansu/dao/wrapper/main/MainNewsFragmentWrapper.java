/*
 * Declares the contract for the main news screen. Its requests cover channel lists, hot search,
 * the CanPaiPai check, media id registration and channel linking, and each of these has a View
 * callback that takes its response type. cacheChannelResult has no callback and takes a result the
 * caller already holds.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MainNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleChannelResult(ChannelListResult bean);
        void handleHotSearchResult(GetHotSearchListResponse response);
        void handleCanPaiPai(CanPaiPaiResponse response);
        void handleRegisterMediaId(MediaIdCreateResponse response);
        /**
         * The LinkChannelParams come back with the response so the view can match it to the
         * channel that was linked.
         */
        void handleLinkChannel(LinkChannelParams object, LinkChannelResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestChannelResult(ChannelListParams object);
        void requestHotSearch(GetHotSearchListParams object);
        /**
         * Takes both the request params and the ChannelListResult, so a stored list stays tied to
         * the params that produced it.
         */
        void cacheChannelResult(ChannelListParams channelListParams, ChannelListResult data);
        void requestCanPaiPai(CommonParams object);
        void requestMediaId(CommonParams object);
        void requestLinkChannel(LinkChannelParams object);
    }

}
