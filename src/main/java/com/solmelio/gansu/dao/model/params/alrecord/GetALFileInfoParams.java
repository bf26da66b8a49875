/*
 * Parameters for the upload file info request that add no fields of their own, so the map and
 * parcel contents come entirely from the base class.
 */
package com.solmelio.gansu.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：上传文件信息参数
 */
public class GetALFileInfoParams extends BaseParam {
    public GetALFileInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads only the base state, matching the inherited writeToParcel, which this class does not
     * override.
     */
    protected GetALFileInfoParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetALFileInfoParams> CREATOR = new Parcelable.Creator<GetALFileInfoParams>() {
        @Override
        public GetALFileInfoParams createFromParcel(Parcel source) {
            return new GetALFileInfoParams(source);
        }

        @Override
        public GetALFileInfoParams[] newArray(int size) {
            return new GetALFileInfoParams[size];
        }
    };
}
