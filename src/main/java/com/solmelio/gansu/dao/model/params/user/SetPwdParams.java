/*
 * Holds a single password for the set-password request, which getMap adds under "pass" after
 * BaseParam's entries and which the Parcel methods carry after the base fields.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 设置密码请求参数
// ****************************************************************

public class SetPwdParams extends BaseParam {
    private String pass;

    public SetPwdParams() {
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A password that was never set still produces a "pass" key with a null value.
        this.map.put("pass", this.pass);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The constructor reads pass directly after super(in), so this write must follow the base
        // write with nothing in between.
        dest.writeString(this.pass);
    }

    protected SetPwdParams(Parcel in) {
        super(in);
        this.pass = in.readString();
    }

    public static final Creator<SetPwdParams> CREATOR = new Creator<SetPwdParams>() {
        @Override
        public SetPwdParams createFromParcel(Parcel source) {
            return new SetPwdParams(source);
        }

        @Override
        public SetPwdParams[] newArray(int size) {
            return new SetPwdParams[size];
        }
    };
}
