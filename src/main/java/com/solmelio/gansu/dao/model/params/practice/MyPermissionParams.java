/*
 * A field-less parameter type for a permission request. The base class provides the map, the
 * Parcel writing and describeContents. This class contributes only the protected Parcel
 * constructor and the Creator that calls it.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 我的机构请求参数
// ****************************************************************

public class MyPermissionParams extends BaseParam {
    public MyPermissionParams() {
    }

    protected MyPermissionParams(Parcel in) {
        // Nothing past the base fields is expected in the Parcel.
        super(in);
    }

    public static final Creator<MyPermissionParams> CREATOR = new Creator<MyPermissionParams>() {
        @Override
        public MyPermissionParams createFromParcel(Parcel source) {
            return new MyPermissionParams(source);
        }

        @Override
        public MyPermissionParams[] newArray(int size) {
            return new MyPermissionParams[size];
        }
    };
}
