package com.solmelio.gansu.core.cast;

import h.d.a.k.w.c_2;

/**
 * Mutable holder for a c_2 service, its position and display name. Nothing is checked, and unset
 * fields stay null or 0.
 */
public class CastDeviceItem {
    private c_2<?, ?, ?> service;
    private int position;
    private String name;

    public c_2<?, ?, ?> getService() {
        return service;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public void setService(c_2<?, ?, ?> service) {
        this.service = service;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

}
