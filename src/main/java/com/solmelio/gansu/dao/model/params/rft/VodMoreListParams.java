/*
 * Request parameters for a further video-on-demand list, with no fields of their own; the request
 * map and parceling come entirely from BaseListParam.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

//***************************************************************
//* 功能: 更多点播列表请求参数
// ****************************************************************

public class VodMoreListParams extends BaseListParam {
    public VodMoreListParams() {
    }

    protected VodMoreListParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android recreate this concrete type from a Parcel; the protected constructor reads only
     * inherited data.
     */
    public static final Creator<VodMoreListParams> CREATOR = new Creator<VodMoreListParams>() {
        @Override
        public VodMoreListParams createFromParcel(Parcel source) {
            return new VodMoreListParams(source);
        }

        @Override
        public VodMoreListParams[] newArray(int size) {
            return new VodMoreListParams[size];
        }
    };
}
