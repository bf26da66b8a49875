/*
 * Carries the phone number, verification code and device token for logging in by code, as a
 * BaseParam map or a Parcel. getMap fills the parent's entries first and then adds the three
 * values, null ones included, so the map always has all three keys. Writing and reading the Parcel
 * share one order: parent data, phone, authCode, deviceToken.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 验证码登录请求参数
// ****************************************************************

public class LoginByCodeParams extends BaseParam {
    private String phone;
    private String authCode;
    private String deviceToken;

    public String getAuthCode() {
        return this.authCode;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("phone", this.phone);
        this.map.put("authCode", this.authCode);
        // The device token is sent with the login; when it is not set it is put as null rather
        // than left out.
        this.map.put("deviceToken", this.deviceToken);
        return this.map;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.authCode);
        dest.writeString(this.deviceToken);
    }

    public LoginByCodeParams() {
    }

    /**
     * The read order must stay phone, authCode, deviceToken. Because all three are strings, a
     * swapped order would not fail but would quietly mix up the values.
     */
    protected LoginByCodeParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.authCode = in.readString();
        this.deviceToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LoginByCodeParams> CREATOR = new Parcelable.Creator<LoginByCodeParams>() {
        @Override
        public LoginByCodeParams createFromParcel(Parcel source) {
            return new LoginByCodeParams(source);
        }

        @Override
        public LoginByCodeParams[] newArray(int size) {
            return new LoginByCodeParams[size];
        }
    };
}
