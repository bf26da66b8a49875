/*
 * Parameters for marking one message read; it adds no fields, so BaseParam alone decides its
 * request map and Parcel layout.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 单条消息已读请求参数
// ****************************************************************

public class ReadSingleMsgParams extends BaseParam {
    public ReadSingleMsgParams() {
    }

    /**
     * Reads exactly the base data the inherited writeToParcel writes.
     */
    protected ReadSingleMsgParams(Parcel in) {
        super(in);
    }

    /**
     * Android uses this public static field to recreate instances after a Parcel round trip.
     */
    public static final Creator<ReadSingleMsgParams> CREATOR = new Creator<ReadSingleMsgParams>() {
        @Override
        public ReadSingleMsgParams createFromParcel(Parcel source) {
            return new ReadSingleMsgParams(source);
        }

        @Override
        public ReadSingleMsgParams[] newArray(int size) {
            return new ReadSingleMsgParams[size];
        }
    };
}
