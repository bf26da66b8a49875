/*
 * Adds no data to BaseResponse. The inherited writeToParcel writes everything, super(in) reads it
 * back, and CREATOR builds instances and arrays from that constructor.
 */
package com.solmelio.gansu.dao.model.response.uar;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The user's recommended labels.
 */
public class GetLabelListResponse extends BaseResponse {

    public GetLabelListResponse() {
    }

    protected GetLabelListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetLabelListResponse> CREATOR = new Parcelable.Creator<GetLabelListResponse>() {
        @Override
        public GetLabelListResponse createFromParcel(Parcel source) {
            return new GetLabelListResponse(source);
        }

        @Override
        public GetLabelListResponse[] newArray(int size) {
            return new GetLabelListResponse[size];
        }
    };
}
