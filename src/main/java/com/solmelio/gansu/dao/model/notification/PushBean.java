package com.solmelio.gansu.dao.model.notification;

/**
 * A push payload; custom carries what to open.
 */
public class PushBean {

    private PushCustomBean custom;

    public PushCustomBean getCustom() {
        return custom;
    }
}
