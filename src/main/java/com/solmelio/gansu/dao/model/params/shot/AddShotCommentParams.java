/*
 * Shot comment request parameters with no fields of their own; they reuse BaseParam for the
 * request map and parceling and declare describeContents.
 */
package com.solmelio.gansu.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：镜头评论参数
 */
public class AddShotCommentParams extends BaseParam {
    public AddShotCommentParams() {
    }

    /**
     * Returning 0 tells Android the flattened object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    protected AddShotCommentParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds an AddShotCommentParams from a Parcel using only the parent's data.
     */
    public static final Parcelable.Creator<AddShotCommentParams> CREATOR = new Parcelable.Creator<AddShotCommentParams>() {
        @Override
        public AddShotCommentParams createFromParcel(Parcel source) {
            return new AddShotCommentParams(source);
        }

        @Override
        public AddShotCommentParams[] newArray(int size) {
            return new AddShotCommentParams[size];
        }
    };
}
