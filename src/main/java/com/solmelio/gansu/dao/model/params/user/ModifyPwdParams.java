/*
 * Carries the old and new password for a change-password request, taking them only through setters
 * and emitting them from getMap and the Parcel methods. Both values go into BaseParam's map after
 * the base entries.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 修改密码请求参数
// ****************************************************************

public class ModifyPwdParams extends BaseParam {
    private String oldPass;
    private String newPass;

    public ModifyPwdParams() {
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A password that was never set is put as a null value rather than left out.
        this.map.put("oldPass", this.oldPass);
        this.map.put("newPass", this.newPass);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // oldPass is written before newPass; the Parcel constructor reads them back in this same
        // order, so swapping one side alone would swap the two passwords.
        dest.writeString(this.oldPass);
        dest.writeString(this.newPass);
    }

    protected ModifyPwdParams(Parcel in) {
        super(in);
        this.oldPass = in.readString();
        this.newPass = in.readString();
    }

    public static final Creator<ModifyPwdParams> CREATOR = new Creator<ModifyPwdParams>() {
        @Override
        public ModifyPwdParams createFromParcel(Parcel source) {
            return new ModifyPwdParams(source);
        }

        @Override
        public ModifyPwdParams[] newArray(int size) {
            return new ModifyPwdParams[size];
        }
    };
}
