package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;

/**
 * Appointment tapped on a recommended live.
 */
public class RecommendAdvanceEvent {

    private NewsLiveBean liveBean;

    public RecommendAdvanceEvent(NewsLiveBean liveBean) {
        this.liveBean = liveBean;
    }
}
