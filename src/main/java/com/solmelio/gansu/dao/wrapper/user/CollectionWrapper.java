/*
 * Paged contract for the collection list: refresh and loadMore take no arguments and their pages
 * arrive at handleRefreshList and handleLoadMoreList, while deleteCollection takes a content id
 * string and answers through handleDeleteSuccess.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

public interface CollectionWrapper {

    interface View extends IBaseView<Presenter> {
        void handleRefreshList(List<CollectionBean> list);
        void handleLoadMoreList(List<CollectionBean> list);
        void handleDeleteSuccess(CommonResponse response, String contentIds);
    }

    interface Presenter extends IBasePresenter {
        void refresh();
        void loadMore();
        void deleteCollection(String contentIds);
    }
}
