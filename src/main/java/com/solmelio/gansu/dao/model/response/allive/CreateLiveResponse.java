/*
 * Reply type that keeps only the BaseResponse state and gives Android a CREATOR so it can be
 * rebuilt from a Parcel.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class CreateLiveResponse extends BaseResponse {

    public CreateLiveResponse() {
    }

    /**
     * Reads nothing beyond the base part, matching the inherited writeToParcel.
     */
    protected CreateLiveResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CreateLiveResponse> CREATOR = new Creator<CreateLiveResponse>() {
        @Override
        public CreateLiveResponse createFromParcel(Parcel source) {
            return new CreateLiveResponse(source);
        }

        @Override
        public CreateLiveResponse[] newArray(int size) {
            return new CreateLiveResponse[size];
        }
    };
}
