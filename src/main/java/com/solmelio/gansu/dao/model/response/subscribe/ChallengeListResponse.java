/*
 * Response subclass with no fields of its own; its Parcel form is exactly that of BaseResponse,
 * and CREATOR rebuilds it through the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ChallengeListResponse extends BaseResponse {

    public ChallengeListResponse() {
    }

    protected ChallengeListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ChallengeListResponse> CREATOR = new Parcelable.Creator<ChallengeListResponse>() {
        @Override
        public ChallengeListResponse createFromParcel(Parcel source) {
            return new ChallengeListResponse(source);
        }

        @Override
        public ChallengeListResponse[] newArray(int size) {
            return new ChallengeListResponse[size];
        }
    };
}
