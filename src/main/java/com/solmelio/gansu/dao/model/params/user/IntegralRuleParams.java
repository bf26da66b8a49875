/*
 * Parameters for fetching the points rules, carrying only what BaseParam holds, so no override of
 * getMap or writeToParcel is needed.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 积分规则请求参数
// ****************************************************************

public class IntegralRuleParams extends BaseParam {
    public IntegralRuleParams() {
    }

    /**
     * Nothing beyond the base is read, which matches the inherited write side.
     */
    protected IntegralRuleParams(Parcel in) {
        super(in);
    }

    /**
     * newArray allocates an array of null references of the requested size.
     */
    public static final Creator<IntegralRuleParams> CREATOR = new Creator<IntegralRuleParams>() {
        @Override
        public IntegralRuleParams createFromParcel(Parcel source) {
            return new IntegralRuleParams(source);
        }

        @Override
        public IntegralRuleParams[] newArray(int size) {
            return new IntegralRuleParams[size];
        }
    };
}
