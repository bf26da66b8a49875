/*
 * Declares the contract for an Rtf list screen covering live lists, choice lists, VOD lists, a VOD
 * classification flag, channel levels and radio channels. Each Presenter request takes one params
 * object, except requestChannelLevel, which takes none. The View declares one handler per result
 * type.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RtfListWrapper {
    interface View extends IBaseView<RtfListWrapper.Presenter> {
        void handleLiveListResult(LiveListResult result);

        void handleChoiceListResult(ChoiceListResult result);

        void handleVodClassificationResult(VodProgramBaseResult result);

        void handleVodIsClassification(VodIsClassificationResult result);

        void handleChannelLevelResult(RtfChannelLevelListResponse response);

        void handleRadioChannelList(RtfChannelListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestLiveList(LiveListParams params);

        void requestChoiceList(ChoiceListParams params);

        /**
         * Shares ChoiceListParams with requestChoiceList and requestVodNoCategoryList. The only
         * View handler for VodProgramBaseResult is handleVodClassificationResult.
         */
        void requestVodClassificationList(ChoiceListParams params);

        /**
         * Same params type as the classification list request above, and no View handler with a
         * separate result type is declared for it.
         */
        void requestVodNoCategoryList(ChoiceListParams params);

        /**
         * Uses LiveListParams, the same type as requestLiveList, while its
         * VodIsClassificationResult has its own handler.
         */
        void requestVodIsClassification(LiveListParams params);

        /**
         * Takes no arguments, so this request carries no caller input. Its result type,
         * RtfChannelLevelListResponse, is taken by handleChannelLevelResult.
         */
        void requestChannelLevel();

        void requestRadioChannelList(CommonListParams params);
    }
}
