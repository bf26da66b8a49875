/*
 * An empty BaseParam subclass, so describeContents, writeToParcel and getMap all come from the
 * base.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 绑定手机号请求参数
// ****************************************************************

public class BindPhoneParams extends BaseParam {
    public BindPhoneParams() {
    }

    /**
     * Restores only the base state, the counterpart of the inherited writeToParcel.
     */
    protected BindPhoneParams(Parcel in) {
        super(in);
    }

    /**
     * Android finds this factory through the field name CREATOR when unmarshalling.
     */
    public static final Creator<BindPhoneParams> CREATOR = new Creator<BindPhoneParams>() {
        @Override
        public BindPhoneParams createFromParcel(Parcel source) {
            return new BindPhoneParams(source);
        }

        @Override
        public BindPhoneParams[] newArray(int size) {
            return new BindPhoneParams[size];
        }
    };
}
