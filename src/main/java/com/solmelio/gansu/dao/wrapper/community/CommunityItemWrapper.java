/*
 * Pairs a board's post list with its presenter. The presenter takes the refresh flag and the board
 * id, and the view gets the same flag back with the list, which tells a first-page load from a
 * next-page load.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

/**
 * 社区板块帖子列表 契约接口
 */
public interface CommunityItemWrapper {

    interface View extends IBaseView<Presenter> {
        void setCommunityListList(boolean isRefresh, List<CommunityListBean> list);
    }

    interface Presenter extends IBasePresenter {
        //isRefresh 为 true 时从第一页加载，否则加载下一页
        void requestCommunityListResult(boolean isRefresh, String plateId);
    }
}
