/*
 * Declares the managed-institutes response as a BaseResponse subtype with no added fields. It
 * parcels through the inherited layout and a CREATOR that calls super(in).
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The institutes the user may manage.
 */
public class MyInstituteResponse extends BaseResponse {

    public MyInstituteResponse() {
    }

    /**
     * The superclass owns every value in the parcel, so nothing else is read here.
     */
    protected MyInstituteResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MyInstituteResponse> CREATOR = new Parcelable.Creator<MyInstituteResponse>() {
        @Override
        public MyInstituteResponse createFromParcel(Parcel source) {
            return new MyInstituteResponse(source);
        }

        @Override
        public MyInstituteResponse[] newArray(int size) {
            return new MyInstituteResponse[size];
        }
    };
}
