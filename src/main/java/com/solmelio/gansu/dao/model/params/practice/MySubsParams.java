/*
 * A field-less parameter type for a subscription request. All request and Parcel content is
 * inherited from the base class, and only the Creator and its Parcel constructor are declared
 * here.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 我的预约请求参数
// ****************************************************************

public class MySubsParams extends BaseParam {
    public MySubsParams() {
    }

    protected MySubsParams(Parcel in) {
        // Base fields only are read.
        super(in);
    }

    public static final Creator<MySubsParams> CREATOR = new Creator<MySubsParams>() {
        @Override
        public MySubsParams createFromParcel(Parcel source) {
            return new MySubsParams(source);
        }

        @Override
        public MySubsParams[] newArray(int size) {
            return new MySubsParams[size];
        }
    };
}
