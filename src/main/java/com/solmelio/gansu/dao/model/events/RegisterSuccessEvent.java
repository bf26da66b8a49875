package com.solmelio.gansu.dao.model.events;

/**
 * Registration finished for this phone number.
 */
public class RegisterSuccessEvent {

    private String phone;

    public RegisterSuccessEvent(String phone) {
        this.phone = phone;
    }
}
