/*
 * Gives the status-and-message reply a Parcelable CREATOR so it can travel inside a Bundle. All
 * field reading is left to BaseResponse, whose parcel order matches its writeToParcel.
 */
package com.solmelio.gansu.common.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reply that carries nothing but status and msg.
 */
public class CommonResponse extends BaseResponse {

    public CommonResponse() {
    }

    protected CommonResponse(Parcel in) {
        super(in);
    }

    /**
     * Bundle.getParcelable and Parcel.readParcelable find this field to rebuild the reply on the
     * receiving side.
     */
    public static final Parcelable.Creator<CommonResponse> CREATOR = new Parcelable.Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel source) {
            return new CommonResponse(source);
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };
}
