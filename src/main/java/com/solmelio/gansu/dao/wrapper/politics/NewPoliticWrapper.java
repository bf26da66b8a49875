/*
 * Holds the result side of the politics home page: carousel items arrive as NewsContentResult, the
 * type the news screens use, and the ranking list as GetQaIndexListResponse.
 */
package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 问政首页 契约接口，请求见 PoliticListWrapper.Presenter
 */
public interface NewPoliticWrapper {

    interface View extends IBaseView<PoliticListWrapper.Presenter> {
        void handlePoliticCarouses(NewsContentResult result);

        void handleQaIndexList(GetQaIndexListResponse response);
    }
}
