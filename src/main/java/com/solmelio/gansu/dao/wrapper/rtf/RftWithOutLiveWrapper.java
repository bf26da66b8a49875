/*
 * Declares the contract for an Rft screen without a live view, built like ProgramVodDetailWrapper:
 * live info, program list, activity data and a play count, each sent as its own params object.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RftWithOutLiveWrapper {
    interface View extends IBaseView<RftWithOutLiveWrapper.Presenter> {
        void handleRTFLiveInfo(RTFLiveInfoResult result);

        void handleChoiceListResult(ChoiceListResult result);

        void handleActivityResult(RftBaseActivityResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestRTFLiveInfo(RTFLiveInfoParams params);

        /**
         * Takes the same ProgramListParams as ProgramVodDetailWrapper.requestVodProgramList, yet
         * this View declares handleChoiceListResult with ChoiceListResult for list results.
         */
        void requestProgramList(ProgramListParams params);

        void requestActivityResult(RftActivityParams params);

        /**
         * Returns void and has no result handler of its own in this View.
         */
        void addPlayCount(AddPlayCountParams params);
    }
}
