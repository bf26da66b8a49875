/*
 * Parameters for registering by phone number; without fields of its own it sends and parcels only
 * what BaseParam holds.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 手机号注册请求参数
// ****************************************************************

public class PhoneRegisterParams extends BaseParam {
    public PhoneRegisterParams() {
    }

    /**
     * Adding a field means writing it in writeToParcel and reading it here in the same order after
     * super(in).
     */
    protected PhoneRegisterParams(Parcel in) {
        super(in);
    }

    /**
     * newArray returns arrays whose slots are null.
     */
    public static final Creator<PhoneRegisterParams> CREATOR = new Creator<PhoneRegisterParams>() {
        @Override
        public PhoneRegisterParams createFromParcel(Parcel source) {
            return new PhoneRegisterParams(source);
        }

        @Override
        public PhoneRegisterParams[] newArray(int size) {
            return new PhoneRegisterParams[size];
        }
    };
}
