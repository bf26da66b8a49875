/*
 * Holds nine string settings for the personal page: a nick font, five button values, level font
 * and border, and an integral font. All nine are written to a Parcel in declaration order and read
 * back in the same order by the Parcel constructor.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalFont implements Parcelable {
    /**
     * Nothing in this class applies this default. A null button field stays null in the getters
     * and after parceling.
     */
    public static final String DEFAULT_BTN = "#17C6A3";

    private String nickFont;
    private String updateBtn;
    private String logoutBtn;
    private String loginBtn;
    private String registerBtn;
    private String otherBtn;
    private String levelFont;
    private String levelBorder;
    private String integralFont;

    /**
     * Leaves all nine fields null until setters fill them.
     */
    public PersonalFont() {

    }

    public String getNickFont() {
        return nickFont;
    }


    public String getUpdateBtn() {
        return updateBtn;
    }


    public String getLogoutBtn() {
        return logoutBtn;
    }


    public String getLoginBtn() {
        return loginBtn;
    }


    public String getRegisterBtn() {
        return registerBtn;
    }


    public String getOtherBtn() {
        return otherBtn;
    }


    public void setNickFont(String nickFont) {
        this.nickFont = nickFont;
    }


    public void setUpdateBtn(String updateBtn) {
        this.updateBtn = updateBtn;
    }


    public void setLogoutBtn(String logoutBtn) {
        this.logoutBtn = logoutBtn;
    }


    public void setLoginBtn(String loginBtn) {
        this.loginBtn = loginBtn;
    }


    public void setRegisterBtn(String registerBtn) {
        this.registerBtn = registerBtn;
    }


    public void setOtherBtn(String otherBtn) {
        this.otherBtn = otherBtn;
    }

    /**
     * levelFont, levelBorder and integralFont are the last three values in the parcel. New fields
     * should be appended after integralFont in both writeToParcel and the Parcel constructor.
     */
    public String getLevelFont() {
        return levelFont;
    }

    public void setLevelFont(String levelFont) {
        this.levelFont = levelFont;
    }

    public String getLevelBorder() {
        return levelBorder;
    }

    public void setLevelBorder(String levelBorder) {
        this.levelBorder = levelBorder;
    }

    public String getIntegralFont() {
        return integralFont;
    }

    public void setIntegralFont(String integralFont) {
        this.integralFont = integralFont;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset values survive a
        // round trip unchanged.
        dest.writeString(this.nickFont);
        dest.writeString(this.updateBtn);
        dest.writeString(this.logoutBtn);
        dest.writeString(this.loginBtn);
        dest.writeString(this.registerBtn);
        dest.writeString(this.otherBtn);
        dest.writeString(this.levelFont);
        dest.writeString(this.levelBorder);
        dest.writeString(this.integralFont);
    }

    /**
     * Same nine reads in the same order as writeToParcel. Because every value is a string, a
     * swapped pair would not fail but would silently exchange two settings.
     */
    protected PersonalFont(Parcel in) {
        this.nickFont = in.readString();
        this.updateBtn = in.readString();
        this.logoutBtn = in.readString();
        this.loginBtn = in.readString();
        this.registerBtn = in.readString();
        this.otherBtn = in.readString();
        this.levelFont = in.readString();
        this.levelBorder = in.readString();
        this.integralFont = in.readString();
    }

    /**
     * Must stay public, static, final and named CREATOR so the framework can unmarshal
     * PersonalFont by reflection.
     */
    public static final Creator<PersonalFont> CREATOR = new Creator<PersonalFont>() {
        @Override
        public PersonalFont createFromParcel(Parcel source) {
            return new PersonalFont(source);
        }

        @Override
        public PersonalFont[] newArray(int size) {
            return new PersonalFont[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
