/*
 * Declares the contract for a child channel screen. There are two requests: channels by code,
 * whose callback takes a ChannelListResult, and channel linking, whose callback gets the original
 * LinkChannelParams back with the LinkChannelResponse.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ChildChannelWrapper {

    interface View extends IBaseView<Presenter> {
        void handleChannelListByCode(ChannelListResult bean);
        /**
         * Taking the params back alongside the response lets the view know which channel a link
         * response belongs to.
         */
        void handleLinkChannel(LinkChannelParams object, LinkChannelResponse response);

    }

    interface Presenter extends IBasePresenter {
        void requestChannelListByCode(ChannelListParams object);
        void requestLinkChannel(LinkChannelParams object);
    }
}
