/*
 * Parameters for asking whether accounts need merging; the class declares no state, so parceling
 * and the request map fall back to BaseParam.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 是否需要合并账号请求参数
// ****************************************************************

public class IsNeedMergeParams extends BaseParam {
    public IsNeedMergeParams() {
    }

    protected IsNeedMergeParams(Parcel in) {
        super(in);
    }

    /**
     * Android uses this field when unparceling; createFromParcel delegates to the protected
     * constructor, which reads only the base data.
     */
    public static final Creator<IsNeedMergeParams> CREATOR = new Creator<IsNeedMergeParams>() {
        @Override
        public IsNeedMergeParams createFromParcel(Parcel source) {
            return new IsNeedMergeParams(source);
        }

        @Override
        public IsNeedMergeParams[] newArray(int size) {
            return new IsNeedMergeParams[size];
        }
    };
}
