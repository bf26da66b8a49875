/*
 * A field-less parameter type for a praise request. It inherits its map, its Parcel writing and
 * describeContents, and supplies only the Creator that rebuilds it through the protected
 * constructor.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 活动点赞请求参数
// ****************************************************************

public class PraiseParams extends BaseParam {
    public PraiseParams() {
    }

    protected PraiseParams(Parcel in) {
        // Only base fields are consumed.
        super(in);
    }

    public static final Creator<PraiseParams> CREATOR = new Creator<PraiseParams>() {
        @Override
        public PraiseParams createFromParcel(Parcel source) {
            return new PraiseParams(source);
        }

        @Override
        public PraiseParams[] newArray(int size) {
            return new PraiseParams[size];
        }
    };
}
