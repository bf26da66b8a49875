/*
 * Declares the contract for a VOD program detail screen. The Presenter requests live info, the VOD
 * program list and activity data, and reports a play count. The methods match
 * RftWithOutLiveWrapper, except that the program list comes back here as ProgramListResult rather
 * than ChoiceListResult.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ProgramVodDetailWrapper {
    interface View extends IBaseView<ProgramVodDetailWrapper.Presenter> {
        void handleRTFLiveInfo(RTFLiveInfoResult result);

        void handleVodProgramList(ProgramListResult result);

        void handleActivityResult(RftBaseActivityResult result);

    }

    interface Presenter extends IBasePresenter {
        void requestRTFLiveInfo(RTFLiveInfoParams params);

        /**
         * Takes ProgramListParams, the same type RftWithOutLiveWrapper.requestProgramList uses.
         */
        void requestVodProgramList(ProgramListParams params);

        void requestActivityResult(RftActivityParams params);

        /**
         * Returns void, and none of this View's own handlers takes a play-count result.
         */
        void addPlayCount(AddPlayCountParams params);
    }
}
