/*
 * Collects a comment, a numeric sex and a user name for the profile update request, turning them
 * into map entries after BaseParam's own and into Parcel data after the base fields. Only setters
 * are offered, so the values cannot be read back from outside.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 修改用户信息请求参数
// ****************************************************************

public class ModifyUserInfoParams extends BaseParam {
    private String comment;
    /**
     * Holds 0 until setSex is called, because int fields default to zero.
     */
    private int sex;
    private String userName;

    public ModifyUserInfoParams() {
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("comment", this.comment);
        // String.valueOf never yields null here; for example sex 1 becomes "1", and an unset sex
        // is sent as "0".
        this.map.put("sex", String.valueOf(this.sex));
        // The map key is all lower case "username" though the field is userName.
        this.map.put("username", this.userName);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.comment);
        // Written as an int between the two strings; the constructor reads comment, sex, userName
        // in this order.
        dest.writeInt(this.sex);
        dest.writeString(this.userName);
    }

    protected ModifyUserInfoParams(Parcel in) {
        super(in);
        this.comment = in.readString();
        this.sex = in.readInt();
        this.userName = in.readString();
    }

    public static final Creator<ModifyUserInfoParams> CREATOR = new Creator<ModifyUserInfoParams>() {
        @Override
        public ModifyUserInfoParams createFromParcel(Parcel source) {
            return new ModifyUserInfoParams(source);
        }

        @Override
        public ModifyUserInfoParams[] newArray(int size) {
            return new ModifyUserInfoParams[size];
        }
    };
}
