/*
 * Declares the contract for a matrix detail screen. It has one request for the media matrix list,
 * taking the same MatrixListParams as MatrixListWrapper, and one request for news content.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.MatrixListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMatrixNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

public interface MatrixDetailWrapper {
    interface View extends IBaseView<MatrixDetailWrapper.Presenter> {
        /**
         * Receives the List of nested MediaMatrixResponse items rather than the whole
         * MediaMatrixListResponse, so the View works with the items alone.
         */
        void handleMediaMatrixList(List<MediaMatrixListResponse.MediaMatrixResponse> mediaMatrixResponses);
        void handleNews(NewsContentResult newsContentResult);
    }

    interface Presenter extends IBasePresenter {
        void requestMediaMatrixList(MatrixListParams commonListParams);
        void requestNews(MediaMatrixNewsParams mediaMatrixNewsParams);

    }
}
