/*
 * A parameter type for an enrollment request with no fields of its own. Request content and
 * parcelling are inherited, describeContents is not overridden, and the Creator uses the
 * unqualified inherited Creator type.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 活动报名请求参数
// ****************************************************************

public class EnrollParam extends BaseParam {
    public EnrollParam() {
    }

    protected EnrollParam(Parcel in) {
        // Base fields only.
        super(in);
    }

    public static final Creator<EnrollParam> CREATOR = new Creator<EnrollParam>() {
        @Override
        public EnrollParam createFromParcel(Parcel source) {
            return new EnrollParam(source);
        }

        @Override
        public EnrollParam[] newArray(int size) {
            return new EnrollParam[size];
        }
    };
}
