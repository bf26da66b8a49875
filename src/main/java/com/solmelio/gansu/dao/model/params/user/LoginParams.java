/*
 * Builds the one-tap login request from three strings that are added to BaseParam's map under
 * their field names and written to a Parcel after the base data. Callers set the fields before
 * calling getMap, since getMap reads them at call time.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 一键登录请求参数
// ****************************************************************

public class LoginParams extends BaseParam {
    private String deviceToken;
    private String gyuid;
    private String token;

    public LoginParams() {
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getGyuid() {
        return this.gyuid;
    }

    public void setGyuid(String gyuid) {
        this.gyuid = gyuid;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs first so the base entries are already in the shared map; a base key named like one
        // of the three below would be replaced.
        super.getMap();
        // HashMap accepts null values, so an unset field is still sent as a key with a null value.
        this.map.put("deviceToken", this.deviceToken);
        this.map.put("gyuid", this.gyuid);
        this.map.put("token", this.token);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order deviceToken, gyuid, token here must match the reads in the constructor below.
        dest.writeString(this.deviceToken);
        dest.writeString(this.gyuid);
        dest.writeString(this.token);
    }

    protected LoginParams(Parcel in) {
        super(in);
        this.deviceToken = in.readString();
        this.gyuid = in.readString();
        this.token = in.readString();
    }

    public static final Creator<LoginParams> CREATOR = new Creator<LoginParams>() {
        @Override
        public LoginParams createFromParcel(Parcel source) {
            return new LoginParams(source);
        }

        @Override
        public LoginParams[] newArray(int size) {
            return new LoginParams[size];
        }
    };
}
