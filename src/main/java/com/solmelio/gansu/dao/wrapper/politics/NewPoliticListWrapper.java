/*
 * Pairs the requests of a typed politics Q&A list with their handlers: the Presenter fetches a
 * content list, a unit list and a Q&A detail, and the View receives each response. All three
 * handlers are empty defaults, so a screen overrides only the ones it uses, and a response whose
 * handler is not overridden is dropped with no error.
 */
package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaDetailParams;
import com.solmelio.gansu.dao.model.params.politics.GetUnitListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 问政列表（按类型） 契约接口
 */
public interface NewPoliticListWrapper {

    /** A screen takes the answers to what it asks for: the lists, the search's units, the detail. */
    interface View extends IBaseView<Presenter> {
        default void handleContentList(GetContentListResponse response) {
        }

        default void handleUnitList(GetUnitListResponse response) {
        }

        default void handleQaDetail(GetQaDetailResponse response) {
        }
    }

    interface Presenter extends IBasePresenter {
        /**
         * Its response arrives in handleContentList as a GetContentListResponse.
         */
        void getContentList(GetContentListParams params);

        void getUnitList(GetUnitListParams params);

        void getQaDetail(GetQaDetailParams params);
    }
}
