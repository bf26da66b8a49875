/*
 * Parameters for submitting a tip-off that declare no fields, so the map and parcel contents are
 * entirely those of the base class.
 */
package com.solmelio.gansu.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：提交爆料参数
 */
public class UploadBurstInfoParams extends BaseParam {
    public UploadBurstInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads only the base state, matching the inherited writeToParcel.
     */
    protected UploadBurstInfoParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<UploadBurstInfoParams> CREATOR = new Parcelable.Creator<UploadBurstInfoParams>() {
        @Override
        public UploadBurstInfoParams createFromParcel(Parcel source) {
            return new UploadBurstInfoParams(source);
        }

        @Override
        public UploadBurstInfoParams[] newArray(int size) {
            return new UploadBurstInfoParams[size];
        }
    };
}
