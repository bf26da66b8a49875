/*
 * Holds an optional phone number; isHasPhone tells receivers whether one was supplied.
 */
package com.solmelio.gansu.dao.model.events;

import android.text.TextUtils;

public class LoginSuccessWithPhoneEvent {

    private String phone;

    /**
     * Leaves phone null, so isHasPhone returns false.
     */
    public LoginSuccessWithPhoneEvent() {
    }

    public String getPhone() {
        return phone;
    }

    /**
     * True only when phone is non-null and non-empty; a string of only spaces still counts as
     * present.
     */
    public boolean isHasPhone() {
        return !TextUtils.isEmpty(phone);

    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public LoginSuccessWithPhoneEvent(String phone) {
        this.phone = phone;
    }
}
