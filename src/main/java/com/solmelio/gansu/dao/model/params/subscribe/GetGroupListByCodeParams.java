/*
 * Carries one group code for a group list request. setCode stores it and getMap adds it under
 * "code". The code is parcelled after the parent's data and read back in the Parcel constructor.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 按群code获取群列表
 */
public class GetGroupListByCodeParams extends BaseParam {
    private String code;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The key is put even when the code is unset, so the map holds null for it.
        this.map.put("code", this.code);
        return this.map;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
    }

    public GetGroupListByCodeParams() {
    }

    /**
     * Reads the parent's data first and then the single code string, the same order writeToParcel
     * uses.
     */
    protected GetGroupListByCodeParams(Parcel in) {
        super(in);
        this.code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetGroupListByCodeParams> CREATOR = new Creator<GetGroupListByCodeParams>() {
        @Override
        public GetGroupListByCodeParams createFromParcel(Parcel source) {
            return new GetGroupListByCodeParams(source);
        }

        @Override
        public GetGroupListByCodeParams[] newArray(int size) {
            return new GetGroupListByCodeParams[size];
        }
    };
}
