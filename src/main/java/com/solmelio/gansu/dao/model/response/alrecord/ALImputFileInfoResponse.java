/*
 * Parcelable reply that holds nothing beyond BaseResponse; it only wires the base parcel reader
 * and writer to its own CREATOR.
 */
package com.solmelio.gansu.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ALImputFileInfoResponse extends BaseResponse {

    public ALImputFileInfoResponse() {
    }

    /**
     * Reads only the base part, so it mirrors the inherited writeToParcel; a field added here
     * alone would break that pairing.
     */
    protected ALImputFileInfoResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ALImputFileInfoResponse> CREATOR = new Parcelable.Creator<ALImputFileInfoResponse>() {
        @Override
        public ALImputFileInfoResponse createFromParcel(Parcel source) {
            return new ALImputFileInfoResponse(source);
        }

        @Override
        public ALImputFileInfoResponse[] newArray(int size) {
            return new ALImputFileInfoResponse[size];
        }
    };
}
