/*
 * Response type that adds no fields to BaseResponse; it gives this reply its own class and its own
 * CREATOR for passing through a Parcel.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The user's reservations on a date.
 */
public class MySubsHistoryResponse extends BaseResponse {

    public MySubsHistoryResponse() {
    }

    protected MySubsHistoryResponse(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this static CREATOR by name when unparceling, and createFromParcel hands
     * the whole parcel to the protected constructor.
     */
    public static final Parcelable.Creator<MySubsHistoryResponse> CREATOR = new Parcelable.Creator<MySubsHistoryResponse>() {
        @Override
        public MySubsHistoryResponse createFromParcel(Parcel source) {
            return new MySubsHistoryResponse(source);
        }

        @Override
        public MySubsHistoryResponse[] newArray(int size) {
            return new MySubsHistoryResponse[size];
        }
    };
}
