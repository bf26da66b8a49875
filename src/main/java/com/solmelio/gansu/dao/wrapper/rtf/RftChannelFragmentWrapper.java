/*
 * Pairs the requests of a broadcast channel list screen with their handlers: the Presenter fetches
 * the area list and channels by code or by region.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.rft.GetChannelInAreaParams;
import com.solmelio.gansu.dao.model.params.rft.GetRftChannelListByRegionParams;
import com.solmelio.gansu.dao.model.params.rft.RtfChannelByCodeParams;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 广电频道列表 契约接口：按分级编码、按区域、区域列表
 */
public interface RftChannelFragmentWrapper {
    interface View extends IBaseView<RftChannelFragmentWrapper.Presenter> {
        void handleChannelInArea(GanSuAreaListResponse response);

        void handleChannelListByCode(RtfChannelListResponse response);

        /**
         * Shares RtfChannelListResponse with handleChannelListByCode, so only the method called
         * shows which lookup produced the list.
         */
        void handleChannelListByRegion(RtfChannelListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestChannelInArea(GetChannelInAreaParams params);

        void requestChannelListByCode(RtfChannelByCodeParams params);

        void requestChannelListByRegion(GetRftChannelListByRegionParams params);
    }
}
