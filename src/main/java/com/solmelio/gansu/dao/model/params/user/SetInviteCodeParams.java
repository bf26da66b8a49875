/*
 * Carries an invite code for the set-invite-code request; setInviteCode stores it, getMap adds it
 * after the base entries, and the Parcel methods write and read it after the base data.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 设置邀请码请求参数
// ****************************************************************

public class SetInviteCodeParams extends BaseParam {
    private String inviteCode;

    public SetInviteCodeParams() {
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The code is put as given, null included; a base entry with the key inviteCode would be
        // replaced.
        this.map.put("inviteCode", this.inviteCode);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay the final write, since the constructor reads inviteCode right after super(in)
        // and nothing follows it.
        dest.writeString(this.inviteCode);
    }

    protected SetInviteCodeParams(Parcel in) {
        super(in);
        this.inviteCode = in.readString();
    }

    public static final Creator<SetInviteCodeParams> CREATOR = new Creator<SetInviteCodeParams>() {
        @Override
        public SetInviteCodeParams createFromParcel(Parcel source) {
            return new SetInviteCodeParams(source);
        }

        @Override
        public SetInviteCodeParams[] newArray(int size) {
            return new SetInviteCodeParams[size];
        }
    };
}
