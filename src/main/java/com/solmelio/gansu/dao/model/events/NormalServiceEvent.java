/*
 * Carries a list of ServiceBean entries together with an isDrag flag.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.user.ServiceBean;

import java.util.List;

public class NormalServiceEvent {

    private boolean isDrag;

    private List<ServiceBean> list;

    /**
     * Keeps the caller's list reference, so later changes to that list are seen by receivers.
     */
    public NormalServiceEvent(boolean isDrag, List<ServiceBean> list) {
        this.isDrag = isDrag;
        this.list = list;
    }

    public List<ServiceBean> getList() {
        return list;
    }

    public boolean isDrag() {
        return isDrag;
    }

    public void setDrag(boolean drag) {
        isDrag = drag;
    }

    public void setList(List<ServiceBean> list) {
        this.list = list;
    }

    /**
     * Leaves isDrag false, making this the same as passing false to the two-argument constructor.
     */
    public NormalServiceEvent(List<ServiceBean> list) {
        this.list = list;
    }
}
