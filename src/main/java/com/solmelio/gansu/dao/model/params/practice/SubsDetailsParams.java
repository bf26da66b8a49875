/*
 * Booking-details request parameters that add nothing to BaseParam, so the request map and parcel
 * layout are exactly the parent's.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 预约详情请求参数
// ****************************************************************

public class SubsDetailsParams extends BaseParam {
    public SubsDetailsParams() {
    }

    protected SubsDetailsParams(Parcel in) {
        super(in);
    }

    /**
     * Needed so Android can recreate a SubsDetailsParams from a Parcel; it delegates to the
     * protected constructor, which reads only inherited fields.
     */
    public static final Creator<SubsDetailsParams> CREATOR = new Creator<SubsDetailsParams>() {
        @Override
        public SubsDetailsParams createFromParcel(Parcel source) {
            return new SubsDetailsParams(source);
        }

        @Override
        public SubsDetailsParams[] newArray(int size) {
            return new SubsDetailsParams[size];
        }
    };
}
