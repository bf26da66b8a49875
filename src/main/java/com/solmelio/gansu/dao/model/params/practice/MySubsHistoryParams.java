/*
 * A parameter type for a subscription-history request, with no fields of its own. It inherits its
 * map, Parcel writing and describeContents, and adds the Creator used to rebuild instances from a
 * Parcel.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 预约记录请求参数
// ****************************************************************

public class MySubsHistoryParams extends BaseParam {
    public MySubsHistoryParams() {
    }

    protected MySubsHistoryParams(Parcel in) {
        // Restores only base state.
        super(in);
    }

    public static final Creator<MySubsHistoryParams> CREATOR = new Creator<MySubsHistoryParams>() {
        @Override
        public MySubsHistoryParams createFromParcel(Parcel source) {
            return new MySubsHistoryParams(source);
        }

        @Override
        public MySubsHistoryParams[] newArray(int size) {
            return new MySubsHistoryParams[size];
        }
    };
}
