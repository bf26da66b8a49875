/*
 * Parameter class with no fields of its own: its map and Parcel content come from the base class,
 * and the Parcel constructor only hands the Parcel to the base constructor.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 判断名称是否可以使用
 */
public class MediaCheckRegisterParams extends BaseParam {
    public MediaCheckRegisterParams() {
    }

    protected MediaCheckRegisterParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<MediaCheckRegisterParams> CREATOR = new Creator<MediaCheckRegisterParams>() {
        @Override
        public MediaCheckRegisterParams createFromParcel(Parcel source) {
            return new MediaCheckRegisterParams(source);
        }

        @Override
        public MediaCheckRegisterParams[] newArray(int size) {
            return new MediaCheckRegisterParams[size];
        }
    };
}
