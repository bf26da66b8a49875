/*
 * Parameters for the points-detail request; it adds nothing to BaseListParam, so whatever that
 * base writes, reads and maps is the whole of this type.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

//***************************************************************
//* 功能: 积分明细请求参数
// ****************************************************************

public class IntegralDetailParams extends BaseListParam {
    public IntegralDetailParams() {
    }

    /**
     * Reads only what BaseListParam wrote, in step with the inherited writeToParcel.
     */
    protected IntegralDetailParams(Parcel in) {
        super(in);
    }

    /**
     * This public static field lets Android recreate instances after parceling.
     */
    public static final Creator<IntegralDetailParams> CREATOR = new Creator<IntegralDetailParams>() {
        @Override
        public IntegralDetailParams createFromParcel(Parcel source) {
            return new IntegralDetailParams(source);
        }

        @Override
        public IntegralDetailParams[] newArray(int size) {
            return new IntegralDetailParams[size];
        }
    };
}
