/*
 * Parameter class with no fields of its own, so its request map and Parcel content are those of
 * the base class.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 机构下媒体号列表
 */
public class MediaGroupListParams extends BaseParam {
    public MediaGroupListParams() {
    }

    /**
     * Only passes the Parcel to the base constructor, matching the inherited writeToParcel.
     */
    protected MediaGroupListParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaGroupListParams> CREATOR = new Creator<MediaGroupListParams>() {
        @Override
        public MediaGroupListParams createFromParcel(Parcel source) {
            return new MediaGroupListParams(source);
        }

        @Override
        public MediaGroupListParams[] newArray(int size) {
            return new MediaGroupListParams[size];
        }
    };
}
