/*
 * Declares the politics code-list response as a BaseResponse with no extra fields. It parcels only
 * what the superclass writes, and rebuilds through super(in).
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The code list (question types, areas) of the politics service.
 */
public class GetCodeListResponse extends BaseResponse {

    public GetCodeListResponse() {
    }

    /**
     * Needs no reads of its own, because writeToParcel is inherited unchanged and this type holds
     * no state.
     */
    protected GetCodeListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetCodeListResponse> CREATOR = new Parcelable.Creator<GetCodeListResponse>() {
        @Override
        public GetCodeListResponse createFromParcel(Parcel source) {
            return new GetCodeListResponse(source);
        }

        @Override
        public GetCodeListResponse[] newArray(int size) {
            return new GetCodeListResponse[size];
        }
    };
}
