/*
 * A paged list request that uses only the inherited fields. getMap, writeToParcel and the page
 * values all come from the parent, and the Parcel constructor reads only the parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * 认证信息列表
 */
public class AuthInfoParams extends BaseListParam {
    public AuthInfoParams() {
    }

    protected AuthInfoParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needed so that unparcelling gives back this subclass.
     */
    public static final Creator<AuthInfoParams> CREATOR = new Creator<AuthInfoParams>() {
        @Override
        public AuthInfoParams createFromParcel(Parcel source) {
            return new AuthInfoParams(source);
        }

        @Override
        public AuthInfoParams[] newArray(int size) {
            return new AuthInfoParams[size];
        }
    };
}
