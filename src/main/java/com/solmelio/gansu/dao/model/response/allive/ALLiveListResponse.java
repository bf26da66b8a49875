/*
 * Reply type that extends BaseResponse unchanged and only supplies the constructors and CREATOR
 * needed to move it through a Parcel.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class ALLiveListResponse extends BaseResponse {

    public ALLiveListResponse() {
    }

    protected ALLiveListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ALLiveListResponse> CREATOR = new Creator<ALLiveListResponse>() {
        @Override
        public ALLiveListResponse createFromParcel(Parcel source) {
            return new ALLiveListResponse(source);
        }

        // newArray returns an array of the requested size with every slot null.
        @Override
        public ALLiveListResponse[] newArray(int size) {
            return new ALLiveListResponse[size];
        }
    };
}
