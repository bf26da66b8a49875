/*
 * A request parameter type with no fields of its own, so its request map and Parcel contents come
 * entirely from BaseParam.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 获取验证码
 */
public class MediaSendAuthCodeParams extends BaseParam {
    public MediaSendAuthCodeParams() {
    }

    /**
     * Only the base state is read back, which matches the inherited writeToParcel because nothing
     * extra is written here.
     */
    protected MediaSendAuthCodeParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this factory by the exact field name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<MediaSendAuthCodeParams> CREATOR = new Creator<MediaSendAuthCodeParams>() {
        @Override
        public MediaSendAuthCodeParams createFromParcel(Parcel source) {
            return new MediaSendAuthCodeParams(source);
        }

        @Override
        public MediaSendAuthCodeParams[] newArray(int size) {
            return new MediaSendAuthCodeParams[size];
        }
    };
}
