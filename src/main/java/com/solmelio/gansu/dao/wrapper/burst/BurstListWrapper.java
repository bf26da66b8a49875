/*
 * Pairs the screen that lists the user's own tip-offs with its presenter. requestMyBurst takes
 * MyBurstParams, and the view gets the answer back as a MyBurstResult.
 */
package com.solmelio.gansu.dao.wrapper.burst;

import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 我的爆料列表 契约接口
 */
public interface BurstListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMyBurstResult(MyBurstResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestMyBurst(MyBurstParams params);
    }
}
