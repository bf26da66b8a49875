/*
 * Gathers the profile and token strings from a third-party sign-in into one request object. Each
 * of the nine fields is added to BaseParam's map under a key equal to its field name, and written
 * to and read from a Parcel after the base data. getMap, writeToParcel and the Parcel constructor
 * all list the fields in the same order, headimg through oauthConsumerKey, and the two Parcel
 * methods must keep that order identical.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 第三方登录请求参数
// ****************************************************************

public class ThirdLoginParams extends BaseParam {
    private String headimg;
    /**
     * Kept as a String, unlike the int sex of the profile update request, so it is sent exactly as
     * set.
     */
    private String sex;
    private String username;
    private String openid;
    private String type;
    private String deviceToken;
    private String refreshToken;
    private String accessToken;
    private String oauthConsumerKey;

    public ThirdLoginParams() {
    }

    public String getHeadimg() {
        return this.headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOpenid() {
        return this.openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOauthConsumerKey() {
        return this.oauthConsumerKey;
    }

    public void setOauthConsumerKey(String oauthConsumerKey) {
        this.oauthConsumerKey = oauthConsumerKey;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries go in first; because every key below is put unconditionally, unset
        // fields appear in the map with null values instead of being left out.
        super.getMap();
        this.map.put("headimg", this.headimg);
        this.map.put("sex", this.sex);
        this.map.put("username", this.username);
        this.map.put("openid", this.openid);
        this.map.put("type", this.type);
        this.map.put("deviceToken", this.deviceToken);
        this.map.put("refreshToken", this.refreshToken);
        // The two tokens and the consumer key are copied into the map as plain values alongside
        // the profile fields.
        this.map.put("accessToken", this.accessToken);
        this.map.put("oauthConsumerKey", this.oauthConsumerKey);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings follow the base data; inserting or dropping one here without the same
        // change in the constructor shifts every later field, for example type would receive the
        // deviceToken value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.headimg);
        dest.writeString(this.sex);
        dest.writeString(this.username);
        dest.writeString(this.openid);
        dest.writeString(this.type);
        dest.writeString(this.deviceToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.accessToken);
        dest.writeString(this.oauthConsumerKey);
    }

    protected ThirdLoginParams(Parcel in) {
        // Reads in the write order above so each string lands back in its own field.
        super(in);
        this.headimg = in.readString();
        this.sex = in.readString();
        this.username = in.readString();
        this.openid = in.readString();
        this.type = in.readString();
        this.deviceToken = in.readString();
        this.refreshToken = in.readString();
        this.accessToken = in.readString();
        this.oauthConsumerKey = in.readString();
    }

    /**
     * Android rebuilds instances through this field, each one via the Parcel constructor.
     */
    public static final Creator<ThirdLoginParams> CREATOR = new Creator<ThirdLoginParams>() {
        @Override
        public ThirdLoginParams createFromParcel(Parcel source) {
            return new ThirdLoginParams(source);
        }

        @Override
        public ThirdLoginParams[] newArray(int size) {
            return new ThirdLoginParams[size];
        }
    };
}
