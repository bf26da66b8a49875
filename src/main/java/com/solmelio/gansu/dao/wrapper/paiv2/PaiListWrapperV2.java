/*
 * Declares the contract for a pai list screen. The Presenter requests the general or user pai
 * list, a media id, a can-pai check and a channel link. The View declares one handler per result
 * type. All requests return void, so results cannot be read from the calls themselves.
 */
package com.solmelio.gansu.dao.wrapper.paiv2;

import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.paiv2.RequestPaiListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PaiListWrapperV2 {
    interface View extends IBaseView<PaiListWrapperV2.Presenter> {
        void handlePaiList(RequestPaiListResponse requestPaiListResponse);

        void handleRegisterMediaId(MediaIdCreateResponse response);

        void handleCanPaipai(CanPaiPaiResponse canPaiPaiResponse);

        /**
         * Receives the LinkChannelParams of the request along with the response, which lets the
         * View tell which link request a response answers.
         */
        void handleLinkChannel(LinkChannelParams params, LinkChannelResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestPaiList(RequestPaiListParams params);

        /**
         * Takes the same CommonParams type as requestCanPaiPai, from the subscribe params package.
         */
        void requestMediaId(CommonParams params);

        void requestCanPaiPai(CommonParams commonParams);

        /**
         * Uses the same RequestPaiListParams as requestPaiList, and the View declares only
         * handlePaiList for RequestPaiListResponse, so both list requests meet the View through
         * one handler type.
         */
        void requestUserPaiList(RequestPaiListParams params);

        void requestLinkChannel(LinkChannelParams params);
    }

}
