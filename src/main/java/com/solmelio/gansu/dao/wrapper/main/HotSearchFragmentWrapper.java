/*
 * Pairs the hot-search fragment with its presenter. requestHotSearch takes GetHotSearchListParams,
 * the view receives the answer as a GetHotSearchListResponse, and failures go through the shared
 * handleError.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface HotSearchFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleHotSearchResult(GetHotSearchListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestHotSearch(GetHotSearchListParams params);
    }
}
