/*
 * Parameters for fetching the download page; the class only wires BaseParam's constructors and the
 * Parcelable creator, so its data is whatever the base carries.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 获取下载页请求参数
// ****************************************************************

public class PromotionParams extends BaseParam {
    public PromotionParams() {
    }

    /**
     * Reads base fields only, matching the inherited write.
     */
    protected PromotionParams(Parcel in) {
        super(in);
    }

    /**
     * Android looks this field up by name when unparceling.
     */
    public static final Creator<PromotionParams> CREATOR = new Creator<PromotionParams>() {
        @Override
        public PromotionParams createFromParcel(Parcel source) {
            return new PromotionParams(source);
        }

        @Override
        public PromotionParams[] newArray(int size) {
            return new PromotionParams[size];
        }
    };
}
