package com.solmelio.gansu.dao.model.events;

/**
 * Appointment state of a live (isAppointment 1 booked, 0 not).
 */
public class LiveAdvanceEvent {

    private String id;

    private int isAppointment;

    public LiveAdvanceEvent(String id, int isAppointment) {
        this.id = id;
        this.isAppointment = isAppointment;
    }

    public int getIsAppointment() {
        return isAppointment;
    }
}
