/*
 * Declares the contract for a list screen and its presenter. The Presenter side holds the requests
 * and the View side holds the callbacks, and the View is tied to this Presenter type through
 * IBaseView. There are five list requests: requestPaiList, requestMyPaiList, requestUserPaiList,
 * requestAllPaiList and requestCollectList. They use three different params types, but the View
 * declares only one list callback, handlePaiList, which takes a NewsContentResult. The other three
 * requests each have a callback named for them.
 */
package com.solmelio.gansu.dao.wrapper.alrecord;

import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PaiListWrapper {

    interface View extends IBaseView<Presenter> {
        void handlePaiList(NewsContentResult bean);
        void handleCanPaipai(CanPaiPaiResponse response);
        void handleRegisterMediaId(MediaIdCreateResponse response);
        /**
         * Receives the LinkChannelParams it was asked with along with the response, so the view
         * can match each answer to the channel request that produced it.
         */
        void handleLinkChannel(LinkChannelParams object, LinkChannelResponse response);

    }

    interface Presenter extends IBasePresenter {
        void requestPaiList(RequestPaiListParams object);
        /**
         * requestCanPaiPai and requestMediaId both take the same CommonParams type. Their
         * callbacks are handleCanPaipai and handleRegisterMediaId, each with its own response
         * type.
         */
        void requestCanPaiPai(CommonParams object);
        void requestMediaId(CommonParams object);
        void requestLinkChannel(LinkChannelParams object);
        /**
         * 获取我的拍拍列表
         * @param object
         */
        void requestMyPaiList(GetMyPaipaiParams object);
        /**
         * 获取用户拍拍列表
         * @param object
         */
        void requestUserPaiList(RequestPaiListParams object);

        /**
         * 获取所有拍拍列表
         * @param params
         */
        void requestAllPaiList(ObtainAllPaiParams params);

        /**
         * 获取收藏列表
         * @param object
         */
        void requestCollectList(RequestPaiListParams object);
    }
}
