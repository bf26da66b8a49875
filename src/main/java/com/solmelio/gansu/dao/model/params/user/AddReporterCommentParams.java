/*
 * Adds no fields to BaseParam and does not override describeContents, so parcelling, its flags and
 * map building are all inherited.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 添加供稿评论请求参数
// ****************************************************************

public class AddReporterCommentParams extends BaseParam {
    public AddReporterCommentParams() {
    }

    /**
     * Delegates entirely to the base Parcel constructor.
     */
    protected AddReporterCommentParams(Parcel in) {
        super(in);
    }

    /**
     * Returns this subclass from a Parcel, so the restored object keeps its concrete type.
     */
    public static final Creator<AddReporterCommentParams> CREATOR = new Creator<AddReporterCommentParams>() {
        @Override
        public AddReporterCommentParams createFromParcel(Parcel source) {
            return new AddReporterCommentParams(source);
        }

        @Override
        public AddReporterCommentParams[] newArray(int size) {
            return new AddReporterCommentParams[size];
        }
    };
}
