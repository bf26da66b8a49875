/*
 * Response type that adds no fields to BaseResponse, so parceling it reads and writes only what
 * the superclass handles, through the inherited writeToParcel and this constructor.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * A page of practice activities.
 */
public class PracticeActionResponse extends BaseResponse {

    public PracticeActionResponse() {
    }

    protected PracticeActionResponse(Parcel in) {
        // Only the superclass data is read, matching the inherited writeToParcel; a new field must
        // be read here after super(in).
        super(in);
    }

    public static final Parcelable.Creator<PracticeActionResponse> CREATOR = new Parcelable.Creator<PracticeActionResponse>() {
        @Override
        public PracticeActionResponse createFromParcel(Parcel source) {
            return new PracticeActionResponse(source);
        }

        @Override
        public PracticeActionResponse[] newArray(int size) {
            return new PracticeActionResponse[size];
        }
    };
}
