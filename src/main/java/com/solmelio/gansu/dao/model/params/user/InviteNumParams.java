/*
 * Wraps the invite code for binding it to the account, adding it to the common BaseParam map and
 * Parcel. getMap runs the parent first and then puts inviteCode, even when it is null, so the key
 * is always present. The parcel constructor reads the code right after the parent's data, matching
 * writeToParcel.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 绑定邀请码请求参数
// ****************************************************************

public class InviteNumParams extends BaseParam {
    private String inviteCode;

    public String getInviteCode() {
        return this.inviteCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put after the parent's entries, so it replaces any "inviteCode" value already in the
        // shared map.
        this.map.put("inviteCode", this.inviteCode);
        return this.map;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.inviteCode);
    }

    public InviteNumParams() {
    }

    protected InviteNumParams(Parcel in) {
        super(in);
        this.inviteCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InviteNumParams> CREATOR = new Parcelable.Creator<InviteNumParams>() {
        @Override
        public InviteNumParams createFromParcel(Parcel source) {
            return new InviteNumParams(source);
        }

        @Override
        public InviteNumParams[] newArray(int size) {
            return new InviteNumParams[size];
        }
    };
}
