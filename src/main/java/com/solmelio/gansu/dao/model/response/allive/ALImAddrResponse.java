/*
 * Parcelable reply type that adds nothing to BaseResponse, so its parcel holds only the base part.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class ALImAddrResponse extends BaseResponse {

    public ALImAddrResponse() {
    }

    protected ALImAddrResponse(Parcel in) {
        super(in);
    }

    /**
     * Android looks this field up by name when rebuilding the object from a parcel.
     */
    public static final Creator<ALImAddrResponse> CREATOR = new Creator<ALImAddrResponse>() {
        @Override
        public ALImAddrResponse createFromParcel(Parcel source) {
            return new ALImAddrResponse(source);
        }

        @Override
        public ALImAddrResponse[] newArray(int size) {
            return new ALImAddrResponse[size];
        }
    };
}
