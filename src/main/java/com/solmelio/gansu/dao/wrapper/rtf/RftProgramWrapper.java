/*
 * Pairs the requests of a broadcast detail page's sub-pages with their handlers: program guide,
 * on-demand list and chat room, with one Presenter request per result type. The View's handlers
 * are empty defaults, so a response whose handler a page does not override goes nowhere, with no
 * error.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.rft.AddRTFCommandParams;
import com.solmelio.gansu.dao.model.params.rft.EPGParams;
import com.solmelio.gansu.dao.model.params.rft.MessageListParams;
import com.solmelio.gansu.dao.model.params.rft.VodProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 广电详情页的子页（节目单、点播列表、聊天室） 契约接口。Each page overrides only the results it asks for.
 */
public interface RftProgramWrapper {
    interface View extends IBaseView<RftProgramWrapper.Presenter> {
        default void handleEPG(EPGResult result) {
        }

        default void handleVodProgramList(VodProgramListResult result) {
        }

        default void handleMessageList(MessageListResult result) {
        }

        default void handleAddCommand(CommonResponse response) {
        }
    }

    interface Presenter extends IBasePresenter {
        void requestEPG(EPGParams params);

        void requestVodProgramList(VodProgramListParams params);

        void requestMessageList(MessageListParams params);

        /**
         * Its result reaches handleAddCommand as a CommonResponse rather than a dedicated result
         * type.
         */
        void addCommand(AddRTFCommandParams params);
    }
}
