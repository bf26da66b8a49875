/*
 * Adds no fields to BaseResponse. Parcelling goes through the inherited writeToParcel and
 * super(in), and CREATOR only hands the Parcel to that constructor to build an instance or an
 * array.
 */
package com.solmelio.gansu.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The comments of a show-live replay.
 */
public class CommentListResponse extends BaseResponse {

    public CommentListResponse() {
    }

    protected CommentListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CommentListResponse> CREATOR = new Parcelable.Creator<CommentListResponse>() {
        @Override
        public CommentListResponse createFromParcel(Parcel source) {
            return new CommentListResponse(source);
        }

        @Override
        public CommentListResponse[] newArray(int size) {
            return new CommentListResponse[size];
        }
    };
}
