package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 问政列表（按类型） 契约接口
 */
public interface NewPoliticListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleContentList(GetContentListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getContentList(GetContentListParams params);
    }
}
