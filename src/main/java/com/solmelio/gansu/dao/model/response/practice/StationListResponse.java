/*
 * Response type that declares no fields, so a parcel round trip carries only the BaseResponse
 * data, read here and written by the inherited writeToParcel.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * A list of practice stations.
 */
public class StationListResponse extends BaseResponse {

    public StationListResponse() {
    }

    protected StationListResponse(Parcel in) {
        // New fields would need reading here after super(in), in the same order an overriding
        // writeToParcel writes them.
        super(in);
    }

    public static final Parcelable.Creator<StationListResponse> CREATOR = new Parcelable.Creator<StationListResponse>() {
        @Override
        public StationListResponse createFromParcel(Parcel source) {
            return new StationListResponse(source);
        }

        @Override
        public StationListResponse[] newArray(int size) {
            return new StationListResponse[size];
        }
    };
}
