/*
 * A BaseParam subclass with no fields, whose map building and parcelling are wholly inherited.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 获取入驻媒体号信息
 */
public class RegisterMediaDetailParams extends BaseParam {
    public RegisterMediaDetailParams() {
    }

    /**
     * Reads nothing of its own, which matches the inherited writeToParcel.
     */
    protected RegisterMediaDetailParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray lets Android allocate a typed array when a list of these objects is unparcelled.
     */
    public static final Creator<RegisterMediaDetailParams> CREATOR = new Creator<RegisterMediaDetailParams>() {
        @Override
        public RegisterMediaDetailParams createFromParcel(Parcel source) {
            return new RegisterMediaDetailParams(source);
        }

        @Override
        public RegisterMediaDetailParams[] newArray(int size) {
            return new RegisterMediaDetailParams[size];
        }
    };
}
