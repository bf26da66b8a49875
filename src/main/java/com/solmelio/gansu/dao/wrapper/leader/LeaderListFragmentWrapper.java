/*
 * Declares the contract for a leader list screen. The Presenter takes the shared CommonListParams
 * type in requestLeaderList, and the View receives a LeaderListResponse in
 * handleLeaderListResponse.
 */
package com.solmelio.gansu.dao.wrapper.leader;

import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.leader.LeaderListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * LeaderListFragmentWrapper
 * @describe 领导集合
 */
public interface LeaderListFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        void handleLeaderListResponse(LeaderListResponse result);

    }

    interface Presenter extends IBasePresenter {

        void requestLeaderList(CommonListParams params);

    }

}
