/*
 * Paged contract for the collected media list: refresh and loadMore deliver their pages to
 * handleRefreshList and handleLoadMoreList, and deleteCollection, which takes a media type along
 * with the content ids, answers through handleDeleteSuccess with the response and a content id.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

public interface CollectionMediaWrapper {

    interface View extends IBaseView<Presenter> {
        void handleRefreshList(List<CollectionMediaBean> list);
        void handleLoadMoreList(List<CollectionMediaBean> list);
        void handleDeleteSuccess(CommonResponse response, String contentId);
    }

    interface Presenter extends IBasePresenter {
        void refresh();
        void loadMore();
        void deleteCollection(String contentIds, String mediaType);
    }
}
