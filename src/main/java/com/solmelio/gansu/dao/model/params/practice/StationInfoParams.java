/*
 * A parameter type for a station information request with no fields of its own. Its map, Parcel
 * content and describeContents are inherited, and the Creator rebuilds instances through the
 * protected Parcel constructor.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 站所信息请求参数
// ****************************************************************

public class StationInfoParams extends BaseParam {
    public StationInfoParams() {
    }

    protected StationInfoParams(Parcel in) {
        // No fields beyond the base ones are read.
        super(in);
    }

    public static final Creator<StationInfoParams> CREATOR = new Creator<StationInfoParams>() {
        @Override
        public StationInfoParams createFromParcel(Parcel source) {
            return new StationInfoParams(source);
        }

        @Override
        public StationInfoParams[] newArray(int size) {
            // The new array holds only nulls. The Parcel fills its slots when it reads a typed
            // array.
            return new StationInfoParams[size];
        }
    };
}
