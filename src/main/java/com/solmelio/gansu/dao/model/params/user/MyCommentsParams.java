/*
 * Parameters for listing the user's comments; it holds nothing beyond BaseListParam, which
 * supplies all of its request and Parcel state.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

//***************************************************************
//* 功能: 我的评论请求参数
// ****************************************************************

public class MyCommentsParams extends BaseListParam {
    public MyCommentsParams() {
    }

    /**
     * Reads exactly what the inherited writeToParcel produced.
     */
    protected MyCommentsParams(Parcel in) {
        super(in);
    }

    /**
     * Android reaches this field to recreate instances from a Parcel.
     */
    public static final Creator<MyCommentsParams> CREATOR = new Creator<MyCommentsParams>() {
        @Override
        public MyCommentsParams createFromParcel(Parcel source) {
            return new MyCommentsParams(source);
        }

        @Override
        public MyCommentsParams[] newArray(int size) {
            return new MyCommentsParams[size];
        }
    };
}
