/*
 * New-notice list request parameters with no fields of their own, so everything sent or parceled
 * comes from BaseListParam.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

//***************************************************************
//* 功能: 新公告列表请求参数
// ****************************************************************

public class NewMessageListParams extends BaseListParam {
    public NewMessageListParams() {
    }

    protected NewMessageListParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds a NewMessageListParams from a Parcel; the protected constructor reads only what the
     * parent wrote.
     */
    public static final Creator<NewMessageListParams> CREATOR = new Creator<NewMessageListParams>() {
        @Override
        public NewMessageListParams createFromParcel(Parcel source) {
            return new NewMessageListParams(source);
        }

        @Override
        public NewMessageListParams[] newArray(int size) {
            return new NewMessageListParams[size];
        }
    };
}
