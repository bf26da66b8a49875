/*
 * Parameters for the user-info request with an optional userId that joins BaseParam's map only
 * when it has text, and that always travels in the Parcel after the base data.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 获取用户信息请求参数
// ****************************************************************

public class UserInfoParams extends BaseParam {
    /**
     * Public field, so callers assign it directly; there is no setter.
     */
    public String userId;

    public UserInfoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An explicit userId overrides the one of the stored user
        if (!TextUtils.isEmpty(this.userId)) {
            // Reached only when userId is neither null nor "", since TextUtils.isEmpty covers
            // both; otherwise the map keeps only what super.getMap() put there.
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written even when null or empty, so the read side below always finds a string slot to
        // consume.
        dest.writeString(this.userId);
    }

    protected UserInfoParams(Parcel in) {
        super(in);
        this.userId = in.readString();
    }

    public static final Creator<UserInfoParams> CREATOR = new Creator<UserInfoParams>() {
        @Override
        public UserInfoParams createFromParcel(Parcel source) {
            return new UserInfoParams(source);
        }

        @Override
        public UserInfoParams[] newArray(int size) {
            return new UserInfoParams[size];
        }
    };
}
