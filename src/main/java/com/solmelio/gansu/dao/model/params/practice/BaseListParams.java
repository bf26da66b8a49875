/*
 * A field-less list-request parameter type whose map, paging, parcelling and describeContents all
 * come from the list base class. Only the Creator, written with the inherited Creator type name,
 * is added here.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

//***************************************************************
//* 功能: 实践基地列表请求参数
// ****************************************************************

public class BaseListParams extends BaseListParam {
    public BaseListParams() {
    }

    protected BaseListParams(Parcel in) {
        // Reads back the base list fields written by the inherited writeToParcel.
        super(in);
    }

    public static final Creator<BaseListParams> CREATOR = new Creator<BaseListParams>() {
        @Override
        public BaseListParams createFromParcel(Parcel source) {
            return new BaseListParams(source);
        }

        @Override
        public BaseListParams[] newArray(int size) {
            return new BaseListParams[size];
        }
    };
}
