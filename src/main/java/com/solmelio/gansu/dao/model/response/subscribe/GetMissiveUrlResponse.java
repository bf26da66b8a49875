/*
 * Holds only the BaseResponse fields: the Parcel constructor defers entirely to the base class and
 * writeToParcel is inherited, so the read and write layouts match without any code here.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetMissiveUrlResponse extends BaseResponse {

    public GetMissiveUrlResponse() {
    }

    protected GetMissiveUrlResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetMissiveUrlResponse> CREATOR = new Parcelable.Creator<GetMissiveUrlResponse>() {
        @Override
        public GetMissiveUrlResponse createFromParcel(Parcel source) {
            return new GetMissiveUrlResponse(source);
        }

        @Override
        public GetMissiveUrlResponse[] newArray(int size) {
            return new GetMissiveUrlResponse[size];
        }
    };
}
