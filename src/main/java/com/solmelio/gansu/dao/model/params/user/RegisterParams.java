/*
 * Parameters for registration that reuse BaseParam for every field, map entry and Parcel value.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 注册请求参数
// ****************************************************************

public class RegisterParams extends BaseParam {
    public RegisterParams() {
    }

    /**
     * Nothing beyond super(in) is read, in step with the inherited write.
     */
    protected RegisterParams(Parcel in) {
        super(in);
    }

    /**
     * Creator used by Android to rebuild instances; newArray allocates null-filled arrays.
     */
    public static final Creator<RegisterParams> CREATOR = new Creator<RegisterParams>() {
        @Override
        public RegisterParams createFromParcel(Parcel source) {
            return new RegisterParams(source);
        }

        @Override
        public RegisterParams[] newArray(int size) {
            return new RegisterParams[size];
        }
    };
}
