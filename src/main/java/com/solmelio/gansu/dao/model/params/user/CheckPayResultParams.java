/*
 * Carries a pay-result query with no fields beyond BaseParam, so both its request map and its
 * Parcel layout come entirely from the base class.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 查询支付结果请求参数
// ****************************************************************

public class CheckPayResultParams extends BaseParam {
    public CheckPayResultParams() {
    }

    /**
     * Delegates the whole read to BaseParam, which stays in step with the inherited writeToParcel
     * because this class writes nothing extra.
     */
    protected CheckPayResultParams(Parcel in) {
        super(in);
    }

    /**
     * Android reads this public static field to recreate instances from a Parcel.
     */
    public static final Creator<CheckPayResultParams> CREATOR = new Creator<CheckPayResultParams>() {
        @Override
        public CheckPayResultParams createFromParcel(Parcel source) {
            return new CheckPayResultParams(source);
        }

        @Override
        public CheckPayResultParams[] newArray(int size) {
            return new CheckPayResultParams[size];
        }
    };
}
