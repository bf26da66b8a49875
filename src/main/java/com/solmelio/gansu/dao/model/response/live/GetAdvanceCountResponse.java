/*
 * Adds no fields to BaseResponse and only gives the type its own class and CREATOR, so a Parcel
 * rebuilds it as this class. writeToParcel is inherited, so the Parcel constructor reads just what
 * BaseResponse wrote.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetAdvanceCountResponse extends BaseResponse {

    public GetAdvanceCountResponse() {
    }

    protected GetAdvanceCountResponse(Parcel in) {
        super(in);
    }

    public static final Creator<GetAdvanceCountResponse> CREATOR = new Creator<GetAdvanceCountResponse>() {
        @Override
        public GetAdvanceCountResponse createFromParcel(Parcel source) {
            return new GetAdvanceCountResponse(source);
        }

        @Override
        public GetAdvanceCountResponse[] newArray(int size) {
            return new GetAdvanceCountResponse[size];
        }
    };
}
