/*
 * Parameters for resetting a password; without fields of its own it sends and parcels only what
 * BaseParam holds.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 重置密码请求参数
// ****************************************************************

public class RetrievePwdParams extends BaseParam {
    public RetrievePwdParams() {
    }

    /**
     * Reads just the base data, matching the inherited writeToParcel.
     */
    protected RetrievePwdParams(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this field to rebuild instances from a Parcel.
     */
    public static final Creator<RetrievePwdParams> CREATOR = new Creator<RetrievePwdParams>() {
        @Override
        public RetrievePwdParams createFromParcel(Parcel source) {
            return new RetrievePwdParams(source);
        }

        @Override
        public RetrievePwdParams[] newArray(int size) {
            return new RetrievePwdParams[size];
        }
    };
}
