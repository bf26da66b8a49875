package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.user.ServiceBean;

/**
 * Asks the main screen to open the mini program of a service.
 */
public class MiniAppEvent {

    private ServiceBean serviceBean;

    public MiniAppEvent(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }
}
