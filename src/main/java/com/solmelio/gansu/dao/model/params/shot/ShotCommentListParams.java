/*
 * Shot comment list request parameters adding no fields to BaseListParam; parceling and the
 * request map are the parent's.
 */
package com.solmelio.gansu.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：镜头评论列表参数
 */
public class ShotCommentListParams extends BaseListParam {
    public ShotCommentListParams() {
    }

    /**
     * 0 marks the contents as holding no file descriptors, so Android needs no special handling
     * when parceling them.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    protected ShotCommentListParams(Parcel in) {
        super(in);
    }

    /**
     * Recreates a ShotCommentListParams from a Parcel through the constructor that reads only
     * inherited data.
     */
    public static final Parcelable.Creator<ShotCommentListParams> CREATOR = new Parcelable.Creator<ShotCommentListParams>() {
        @Override
        public ShotCommentListParams createFromParcel(Parcel source) {
            return new ShotCommentListParams(source);
        }

        @Override
        public ShotCommentListParams[] newArray(int size) {
            return new ShotCommentListParams[size];
        }
    };
}
