/*
 * Carries one VodProgramBean and, optionally, the list of programs that goes with it.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

import java.util.List;

public class ChangeVodProgramEvent {

    private VodProgramBean vodProgramBean;

    /**
     * With this constructor list stays null, and getList returns it as is, so receivers must check
     * it for null.
     */
    public ChangeVodProgramEvent(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    private List<VodProgramBean> list;

    public List<VodProgramBean> getList() {
        return list;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public void setList(List<VodProgramBean> list) {
        this.list = list;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getList.
     */
    public ChangeVodProgramEvent(VodProgramBean vodProgramBean, List<VodProgramBean> list) {
        this.vodProgramBean = vodProgramBean;
        this.list = list;
    }
}
