/*
 * Shot details request parameters that add no fields to BaseParam and only declare
 * describeContents and a creator.
 */
package com.solmelio.gansu.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：镜头详情参数
 */
public class ShotDetailsParams extends BaseParam {
    public ShotDetailsParams() {
    }

    /**
     * 0 states that no file descriptors are included in the parceled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    protected ShotDetailsParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild a ShotDetailsParams, not a plain BaseParam, from a Parcel.
     */
    public static final Parcelable.Creator<ShotDetailsParams> CREATOR = new Parcelable.Creator<ShotDetailsParams>() {
        @Override
        public ShotDetailsParams createFromParcel(Parcel source) {
            return new ShotDetailsParams(source);
        }

        @Override
        public ShotDetailsParams[] newArray(int size) {
            return new ShotDetailsParams[size];
        }
    };
}
