/*
 * Pairs the community home screen with its presenter through two requests. requestStreets looks up
 * streets from RequestSpecifyStreetParams, and the view receives the best one.
 * requestCommunityListResult loads the boards for CommunityChannelParams, and they arrive through
 * setCommunityChannelList. A failed board load has its own callback, apart from the shared
 * handleError.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.dao.model.params.community.CommunityChannelParams;
import com.solmelio.gansu.dao.model.params.community.RequestSpecifyStreetParams;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.StreetBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

/**
 * 社区首页 契约接口：定位街道与其板块
 */
public interface CommunityWrapper {

    interface View extends IBaseView<Presenter> {
        //最优街道，无结果时为 null
        void handleOptimalStreet(StreetBean streetBean);

        void setCommunityChannelList(List<CommunityChannelBean> beans);

        //板块请求失败
        void setCommunityChannelErrpr();
    }

    interface Presenter extends IBasePresenter {
        void requestStreets(RequestSpecifyStreetParams params);

        void requestCommunityListResult(CommunityChannelParams params);
    }
}
