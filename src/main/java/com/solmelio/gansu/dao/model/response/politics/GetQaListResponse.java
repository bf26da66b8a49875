/*
 * Declares a question page response as a BaseResponse with no added fields. It parcels through the
 * inherited layout and rebuilds with super(in).
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * A page of questions.
 */
public class GetQaListResponse extends BaseResponse {

    public GetQaListResponse() {
    }

    /**
     * Reads nothing beyond the superclass part, matching the inherited writeToParcel.
     */
    protected GetQaListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetQaListResponse> CREATOR = new Parcelable.Creator<GetQaListResponse>() {
        @Override
        public GetQaListResponse createFromParcel(Parcel source) {
            return new GetQaListResponse(source);
        }

        @Override
        public GetQaListResponse[] newArray(int size) {
            return new GetQaListResponse[size];
        }
    };
}
