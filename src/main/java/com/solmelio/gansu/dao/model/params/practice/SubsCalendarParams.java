/*
 * Booking request parameters with no fields of their own, so everything sent or parceled is what
 * BaseParam provides; the class gives the request a distinct type and creator.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 预约请求参数
// ****************************************************************

public class SubsCalendarParams extends BaseParam {
    public SubsCalendarParams() {
    }

    protected SubsCalendarParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds a SubsCalendarParams from a Parcel by handing it to the protected constructor,
     * which reads only the parent's data.
     */
    public static final Creator<SubsCalendarParams> CREATOR = new Creator<SubsCalendarParams>() {
        @Override
        public SubsCalendarParams createFromParcel(Parcel source) {
            return new SubsCalendarParams(source);
        }

        @Override
        public SubsCalendarParams[] newArray(int size) {
            return new SubsCalendarParams[size];
        }
    };
}
