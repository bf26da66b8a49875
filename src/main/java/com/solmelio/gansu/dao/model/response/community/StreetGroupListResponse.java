/*
 * Reply type holding only the BaseResponse part; it gives that part its own CREATOR so it can be
 * rebuilt from a Parcel.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The groups of communities.
 */
public class StreetGroupListResponse extends BaseResponse {

    public StreetGroupListResponse() {
    }

    /**
     * Reads the base part and nothing more, matching the inherited writeToParcel.
     */
    protected StreetGroupListResponse(Parcel in) {
        super(in);
    }

    /**
     * Looked up by name when the object is unparcelled.
     */
    public static final Parcelable.Creator<StreetGroupListResponse> CREATOR = new Parcelable.Creator<StreetGroupListResponse>() {
        @Override
        public StreetGroupListResponse createFromParcel(Parcel source) {
            return new StreetGroupListResponse(source);
        }

        @Override
        public StreetGroupListResponse[] newArray(int size) {
            return new StreetGroupListResponse[size];
        }
    };
}
