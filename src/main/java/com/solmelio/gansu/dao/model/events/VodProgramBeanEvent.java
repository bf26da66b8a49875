/*
 * Carries one VodProgramBean together with an int state code that can be set after construction.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

public class VodProgramBeanEvent {
    public int getState() {
        return state;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    private VodProgramBean vodProgramBean;

    private int state;


    /**
     * The only constructor; state starts at 0, so a receiver cannot tell an unset state from one
     * set to 0.
     */
    public VodProgramBeanEvent(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }


}
