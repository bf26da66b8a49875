/*
 * Holds the phone number for a verification-code request, adding it to BaseParam's map after the
 * base entries and to the Parcel after the base fields.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 发送验证码请求参数
// ****************************************************************

public class SendCodeParams extends BaseParam {
    private String phone;

    public SendCodeParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An unset phone goes in as a null value under "phone", since HashMap allows nulls; the
        // number is put exactly as set, with no format check.
        this.map.put("phone", this.phone);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, so the constructor reads it last, after super(in) has consumed the base
        // data.
        dest.writeString(this.phone);
    }

    protected SendCodeParams(Parcel in) {
        super(in);
        this.phone = in.readString();
    }

    public static final Creator<SendCodeParams> CREATOR = new Creator<SendCodeParams>() {
        @Override
        public SendCodeParams createFromParcel(Parcel source) {
            return new SendCodeParams(source);
        }

        @Override
        public SendCodeParams[] newArray(int size) {
            return new SendCodeParams[size];
        }
    };
}
