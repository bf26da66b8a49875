/*
 * Request parameters that hold only the parent's fields. Everything except describeContents and
 * CREATOR is inherited, and the Parcel constructor reads nothing beyond super(in).
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 只带公共字段的请求参数
 */
public class CommonParams extends BaseParam {
    public CommonParams() {
    }

    protected CommonParams(Parcel in) {
        super(in);
    }

    /**
     * Returning 0 says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommonParams> CREATOR = new Creator<CommonParams>() {
        @Override
        public CommonParams createFromParcel(Parcel source) {
            return new CommonParams(source);
        }

        @Override
        public CommonParams[] newArray(int size) {
            return new CommonParams[size];
        }
    };
}
