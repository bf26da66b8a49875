/*
 * Per-day sign-in state: signed picks the icons, stateText the label.
 */
package com.solmelio.gansu.me.model;

public class SignInItem {

    public boolean signed;
    public String stateText;
}
