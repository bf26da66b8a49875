/*
 * Wraps one PopNewsBean for delivery to a receiver; setBean can swap the bean after the event is
 * built.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.news.PopNewsBean;

public class FloatEvent {

    private PopNewsBean bean;

    public FloatEvent(PopNewsBean bean) {
        this.bean = bean;
    }

    public PopNewsBean getBean() {
        return bean;
    }

    public void setBean(PopNewsBean bean) {
        this.bean = bean;
    }
}
