/*
 * Declares a search contract. The Presenter takes a refresh flag, a category and a keyword, and
 * the View receives a list of CommunityListBean items together with a refresh flag.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

public interface CommunitySearchWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * The isRefresh flag appears on both sides of the contract, so a presenter can hand the
         * caller's flag back to the view along with the data.
         */
        void setNeighborTotalList(boolean isRefresh,List<CommunityListBean> data);

    }

    interface Presenter extends IBasePresenter {

        void requestSearchCommunity(boolean isRefresh, String category, String keyword);

    }
}
