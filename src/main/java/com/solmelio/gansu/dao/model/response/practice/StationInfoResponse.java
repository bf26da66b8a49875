/*
 * Response type with no fields beyond BaseResponse; it gives the reply its own class, and CREATOR
 * rebuilds it from a parcel through the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The institutes affiliated to an institute.
 */
public class StationInfoResponse extends BaseResponse {

    public StationInfoResponse() {
    }

    protected StationInfoResponse(Parcel in) {
        // Only the superclass reads from the parcel, matching the inherited writeToParcel, which
        // this class does not override.
        super(in);
    }

    public static final Parcelable.Creator<StationInfoResponse> CREATOR = new Parcelable.Creator<StationInfoResponse>() {
        @Override
        public StationInfoResponse createFromParcel(Parcel source) {
            return new StationInfoResponse(source);
        }

        @Override
        public StationInfoResponse[] newArray(int size) {
            return new StationInfoResponse[size];
        }
    };
}
