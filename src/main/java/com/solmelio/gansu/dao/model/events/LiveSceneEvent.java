package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.live.LiveReportBean;

/**
 * Switches the live player to the scene of this report.
 */
public class LiveSceneEvent {

    private LiveReportBean liveReportBean;

    public LiveSceneEvent(LiveReportBean liveReportBean) {
        this.liveReportBean = liveReportBean;
    }

    public LiveReportBean getLiveReportBean() {
        return liveReportBean;
    }
}
