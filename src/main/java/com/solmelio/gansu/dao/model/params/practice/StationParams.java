/*
 * Station-list request parameters that declare no fields of their own, so the request map and
 * parceling come wholly from BaseParam and only the concrete type differs.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 站所列表请求参数
// ****************************************************************

public class StationParams extends BaseParam {
    public StationParams() {
    }

    protected StationParams(Parcel in) {
        super(in);
    }

    /**
     * Android uses this static CREATOR to rebuild a StationParams rather than a plain BaseParam
     * when the object comes back out of a Parcel.
     */
    public static final Creator<StationParams> CREATOR = new Creator<StationParams>() {
        @Override
        public StationParams createFromParcel(Parcel source) {
            return new StationParams(source);
        }

        @Override
        public StationParams[] newArray(int size) {
            return new StationParams[size];
        }
    };
}
