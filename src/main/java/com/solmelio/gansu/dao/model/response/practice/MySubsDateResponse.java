/*
 * Declares the reservation-dates response as a BaseResponse subtype without fields of its own.
 * Parceling is inherited and rebuilt through super(in).
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The dates of the user's reservations.
 */
public class MySubsDateResponse extends BaseResponse {

    public MySubsDateResponse() {
    }

    /**
     * Reads exactly the superclass layout, because writeToParcel is not overridden here.
     */
    protected MySubsDateResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MySubsDateResponse> CREATOR = new Parcelable.Creator<MySubsDateResponse>() {
        @Override
        public MySubsDateResponse createFromParcel(Parcel source) {
            return new MySubsDateResponse(source);
        }

        @Override
        public MySubsDateResponse[] newArray(int size) {
            return new MySubsDateResponse[size];
        }
    };
}
