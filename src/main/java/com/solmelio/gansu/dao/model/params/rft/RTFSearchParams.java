/*
 * Search request parameters with no fields of their own, so the request map and parcel layout are
 * those of BaseListParam.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

//***************************************************************
//* 功能: 点播搜索请求参数
// ****************************************************************

public class RTFSearchParams extends BaseListParam {
    public RTFSearchParams() {
    }

    protected RTFSearchParams(Parcel in) {
        super(in);
    }

    /**
     * Android calls this to rebuild an RTFSearchParams from a Parcel, via the constructor that
     * reads only inherited data.
     */
    public static final Creator<RTFSearchParams> CREATOR = new Creator<RTFSearchParams>() {
        @Override
        public RTFSearchParams createFromParcel(Parcel source) {
            return new RTFSearchParams(source);
        }

        @Override
        public RTFSearchParams[] newArray(int size) {
            return new RTFSearchParams[size];
        }
    };
}
