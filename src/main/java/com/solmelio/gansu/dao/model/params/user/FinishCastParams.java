/*
 * Parameters for ending a submission; with no fields of its own it relies on BaseParam for its
 * request map and Parcel contents.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 结束供稿请求参数
// ****************************************************************

public class FinishCastParams extends BaseParam {
    public FinishCastParams() {
    }

    protected FinishCastParams(Parcel in) {
        super(in);
    }

    /**
     * Android rebuilds instances through this field; createFromParcel hands the Parcel straight to
     * the protected constructor.
     */
    public static final Creator<FinishCastParams> CREATOR = new Creator<FinishCastParams>() {
        @Override
        public FinishCastParams createFromParcel(Parcel source) {
            return new FinishCastParams(source);
        }

        @Override
        public FinishCastParams[] newArray(int size) {
            return new FinishCastParams[size];
        }
    };
}
