package com.solmelio.gansu.core.cast;

import org.fourthline.cling.model.meta.Device;

/**
 * Mutable holder for a Device service, its position and display name. Nothing is checked, and unset
 * fields stay null or 0.
 */
public class CastDeviceItem {
    private Device<?, ?, ?> service;
    private int position;
    private String name;

    public Device<?, ?, ?> getService() {
        return service;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public void setService(Device<?, ?, ?> service) {
        this.service = service;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

}
