/*
 * Holds the request side of the politics home page: getPoliticCarouses needs no params, while
 * getQaIndexList takes GetQaIndexListParams.
 */
package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;

/**
 * 问政首页 请求接口，结果见 NewPoliticWrapper.View
 */
public interface PoliticListWrapper {

    interface Presenter extends IBasePresenter {
        //轮播图
        void getPoliticCarouses();

        //政务指数排名榜
        void getQaIndexList(GetQaIndexListParams params);
    }
}
