/*
 * Parameter class without fields of its own; its map and Parcel content come from the base class
 * alone.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 获取媒体信息
 */
public class MediaInfoParams extends BaseParam {
    public MediaInfoParams() {
    }

    /**
     * Defers fully to the base constructor, since there is nothing extra to read.
     */
    protected MediaInfoParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaInfoParams> CREATOR = new Creator<MediaInfoParams>() {
        @Override
        public MediaInfoParams createFromParcel(Parcel source) {
            return new MediaInfoParams(source);
        }

        @Override
        public MediaInfoParams[] newArray(int size) {
            return new MediaInfoParams[size];
        }
    };
}
